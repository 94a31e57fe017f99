/*
 * Holds the settings layout's views that have ids, plus the two layout variables: the
 * SettingsViewModel whose LiveData the layout reads, and the SettingsFragment it can call back.
 * inflate builds the view tree and hands the root to FragmentSettingsBindingImpl, the concrete
 * subclass. Callers then set both variables and a lifecycle owner, in that order, as
 * SettingsFragment does. Until the owner is set, the base class follows none of the viewmodel's
 * LiveData.
 */
package uk.co.velrovan.vmixtally.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.velrovan.vmixtally.R;
import uk.co.velrovan.vmixtally.ui.settings.SettingsFragment;
import uk.co.velrovan.vmixtally.ui.settings.SettingsViewModel;

/**
 * Binding of fragment_settings: the views that have ids, and the viewmodel and controller
 * variables. FragmentSettingsBindingImpl does the binding itself.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button connectButton;
    @NonNull
    public final LinearLayout connectingBox;
    @NonNull
    public final ImageView crossImage;
    @NonNull
    public final LinearLayout inputBox;
    @NonNull
    public final Spinner inputSpinner;
    @NonNull
    public final LinearLayout nextBox;
    @NonNull
    public final Button showTallyBtn;
    @NonNull
    public final LinearLayout statusBox;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final ImageView tickImage;

    @Bindable
    protected SettingsViewModel mViewmodel;

    @Bindable
    protected SettingsFragment mController;

    /**
     * localFieldCount sets how many LiveData slots the base keeps observers for. Each view is
     * stored once here, and the final fields never change afterwards.
     */
    protected FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button connectButton, LinearLayout connectingBox, ImageView crossImage, LinearLayout inputBox,
            Spinner inputSpinner, LinearLayout nextBox, Button showTallyBtn, LinearLayout statusBox,
            TextView statusText, TextView textView2, TextView textView3, TextView textView4, ImageView tickImage) {
        super(bindingComponent, root, localFieldCount);
        this.connectButton = connectButton;
        this.connectingBox = connectingBox;
        this.crossImage = crossImage;
        this.inputBox = inputBox;
        this.inputSpinner = inputSpinner;
        this.nextBox = nextBox;
        this.showTallyBtn = showTallyBtn;
        this.statusBox = statusBox;
        this.statusText = statusText;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tickImage = tickImage;
    }

    public abstract void setViewmodel(@Nullable SettingsViewModel viewmodel);

    public abstract void setController(@Nullable SettingsFragment controller);

    /**
     * When attachToRoot is true, root must not be null, because root.addView is called on it.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached even when it will be attached, so root still supplies
        // layout parameters and the view is then added by hand.
        View view = inflater.inflate(R.layout.fragment_settings, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // No DataBindingComponent is passed. The binding is built with null for it.
        return new FragmentSettingsBindingImpl(null, view);
    }
}
