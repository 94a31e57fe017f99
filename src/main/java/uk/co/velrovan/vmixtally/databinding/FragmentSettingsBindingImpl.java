/*
 * Binds the settings screen's views to a SettingsViewModel and a SettingsFragment controller,
 * tracking in one long of dirty bits which parts of the screen need refreshing. Setting the view
 * model or controller, or any of the thirteen LiveData values the view model exposes changing, ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears those
 * bits, re-reads only the affected values, re-registers LiveData observers and pushes the results
 * into the views. Data also flows back: text watchers on the address and port fields call the view
 * model's setters, and the connect button's click is forwarded to the controller.
 */
package uk.co.velrovan.vmixtally.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.velrovan.vmixtally.R;

/**
 * Implements the callback Listener interface so that the click listener built in the constructor
 * can route presses back into _internalCallbackOnClick, where the current controller is looked up.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements uk.co.velrovan.vmixtally.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so the value handed to mapBindings for includes is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view ids to binding slots 13 to 17; these views have ids but no bound expressions,
     * while slots 0 to 12 are filled by mapBindings from the layout's bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must agree with the indexes the private constructor reads from the
        // bindings array, so the casts there land on the right view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.textView3, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.inputSpinner, 16);
        sViewsWithIds.put(R.id.showTallyBtn, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mSettingsLayout;
    /**
     * Views held only by this implementation: each TextInputLayout receives its field's error
     * message, and each TextInputEditText carries text in both directions.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mAddressLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mAddressField;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mPortLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mPortField;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mConnectButtonClick;
    // listeners
    private androidx.databinding.InverseBindingListener mAddressFieldTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher attached in executeBindings on every edit of the address
        // field; it copies the field's text into the view model, and when no view model is bound
        // the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.address
            //         is viewmodel.setAddress(addressText)
            java.lang.String addressText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mAddressField);
            // localize variables for thread safety
            // viewmodel
            uk.co.velrovan.vmixtally.ui.settings.SettingsViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                viewmodel.setAddress(addressText);
            }
        }
    };
    /**
     * Port counterpart of the address listener; the field's text and the view model's current port
     * are both handed to parse, and its result goes to setPort.
     */
    private androidx.databinding.InverseBindingListener mPortFieldTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.port
            //         is viewmodel.setPort(parse(portText, viewmodel.getPort()))
            java.lang.String portText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mPortField);
            // localize variables for thread safety
            // viewmodel
            uk.co.velrovan.vmixtally.ui.settings.SettingsViewModel viewmodel = mViewmodel;
            // With no view model bound, getPort cannot be called, so the whole update is skipped
            // and the typed port is not stored.
            if (viewmodel != null) {
                viewmodel.setPort(parse(portText, viewmodel.getPort()));
            }
        }
    };

    /**
     * Starts with all 64 bits set; the constructor's invalidateAll then replaces this with 0x8000.
     * Bits 0 to 15 follow the flag mapping at the end of the class, and every read or write of
     * this field happens while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 18 slots, indexes 0 to 17, which the
     * private constructor then casts into typed view fields.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to the base class is the number of LiveData observation slots; it matches the
     * localFieldId cases 0 to 12 in onFieldChange and the slot numbers given to
     * updateLiveDataRegistration.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            );
        // Tags that bound views carried for mapping are cleared once each view has been placed in
        // its field.
        this.connectButton.setTag(null);
        this.connectingBox.setTag(null);
        this.crossImage.setTag(null);
        this.inputBox.setTag(null);
        this.mSettingsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mSettingsLayout.setTag(null);
        this.mAddressLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mAddressLayout.setTag(null);
        this.mAddressField = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mAddressField.setTag(null);
        this.mPortLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mPortLayout.setTag(null);
        this.mPortField = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mPortField.setTag(null);
        this.nextBox.setTag(null);
        this.statusBox.setTag(null);
        this.statusText.setTag(null);
        this.tickImage.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mConnectButtonClick = new uk.co.velrovan.vmixtally.generated.callback.OnClickListener(this, 1);
        // Sets bit 15 so that the first binding pass writes every view and attaches the click
        // listener and both text watchers.
        invalidateAll();
    }

    /**
     * Replaces all bits rather than ORing, since 0x8000 alone is enough: every test mask in
     * executeBindings contains 0x8000, so a full invalidate runs every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the controller bit 14, even though a
     * controller-only change writes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the view model and 1 is the controller; any other id returns false to tell
     * the caller this layout has no such variable, and a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((uk.co.velrovan.vmixtally.ui.settings.SettingsViewModel) variable);
        }
        else if (1 == variableId) {
            setController((uk.co.velrovan.vmixtally.ui.settings.SettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 13 (0x2000) sits in every read mask, so a new view model makes the next pass re-read all
     * thirteen LiveData values plus address and port; the observers on the old model's LiveData
     * are swapped by updateLiveDataRegistration during that pass, not here.
     */
    @Override
    public void setViewmodel(@Nullable uk.co.velrovan.vmixtally.ui.settings.SettingsViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 14 (0x4000) appears in no mask in executeBindings, so the rebind requested here writes
     * no view; _internalCallbackOnClick reads mController when the button is pressed, so a new
     * controller takes effect at once.
     */
    @Override
    public void setController(@Nullable uk.co.velrovan.vmixtally.ui.settings.SettingsFragment controller) {
        this.mController = controller;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration, and slot n sets bit 1
     * shifted left by n, e.g. slot 10 (statusText) sets 0x400; returning true tells the base class
     * a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPortEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisplayNextButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelDisplayConnectingBox((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelDisplayTick((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelAddressError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelDisplayInputs((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelConnectButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelConnectButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelDisplayCross((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelPortError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelAddressEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewmodelDisplayStatusBox((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these thirteen handlers acts only for fieldId 0, the whole-value change a LiveData
     * reports; any other fieldId leaves the flags untouched and returns false, so no rebind
     * follows.
     */
    private boolean onChangeViewmodelPortEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelPortEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayNextButton(androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayNextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers; only the bit differs, here 0x4 for the connecting box.
     */
    private boolean onChangeViewmodelDisplayConnectingBox(androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayConnectingBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayTick(androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayTick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddressError(androidx.lifecycle.LiveData<java.lang.String> viewmodelAddressError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayInputs(androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayInputs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConnectButtonText(androidx.lifecycle.LiveData<java.lang.String> viewmodelConnectButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConnectButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelConnectButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayCross(androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayCross, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to 0x200, which gates both the port error read and the write to mPortLayout.
     */
    private boolean onChangeViewmodelPortError(androidx.lifecycle.LiveData<java.lang.String> viewmodelPortError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStatusText(androidx.lifecycle.LiveData<java.lang.String> viewmodelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddressEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelAddressEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Highest slot, 12, maps to 0x1000; together with bit 13 this gives the 0xb000 mask used for
     * the status box.
     */
    private boolean onChangeViewmodelDisplayStatusBox(androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayStatusBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads every value whose bits are dirty, then it writes each
     * view whose bits are dirty, so a view is only touched when its input was re-read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAddress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelPortEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayNextButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayConnectingBox = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayTick = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayInputs = null;
        java.lang.String viewmodelConnectButtonTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayCross = null;
        java.lang.String viewmodelStatusTextValue = null;
        java.lang.String viewmodelPortText = null;
        boolean viewmodelPortEnabledAndroidxLifecycleLiveDataValueBoolean = false;
        boolean viewmodelDisplayNextButtonAndroidxLifecycleLiveDataValueBoolean = false;
        boolean viewmodelDisplayConnectingBoxAndroidxLifecycleLiveDataValueBoolean = false;
        boolean viewmodelDisplayTickAndroidxLifecycleLiveDataValueBoolean = false;
        boolean viewmodelDisplayInputsAndroidxLifecycleLiveDataValueBoolean = false;
        boolean viewmodelConnectButtonEnabledAndroidxLifecycleLiveDataValueBoolean = false;
        boolean viewmodelDisplayCrossAndroidxLifecycleLiveDataValueBoolean = false;
        boolean viewmodelAddressEnabledAndroidxLifecycleLiveDataValueBoolean = false;
        boolean viewmodelDisplayStatusBoxAndroidxLifecycleLiveDataValueBoolean = false;
        java.lang.String viewmodelAddressErrorValue = null;
        // Reading both fields once keeps the whole pass working on the same objects even if
        // setViewmodel or setController runs meanwhile.
        uk.co.velrovan.vmixtally.ui.settings.SettingsViewModel viewmodel = mViewmodel;
        uk.co.velrovan.vmixtally.ui.settings.SettingsFragment controller = mController;
        int viewmodelDisplayNextButtonVisibility = 0;
        int viewmodelDisplayConnectingBoxVisibility = 0;
        int viewmodelDisplayTickVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelAddressError = null;
        java.lang.String viewmodelPortErrorValue = null;
        int viewmodelDisplayInputsVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelConnectButtonText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelConnectButtonEnabled = null;
        int viewmodelDisplayCrossVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelPortError = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelStatusText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelAddressEnabled = null;
        int viewmodelPort = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisplayStatusBox = null;
        int viewmodelDisplayStatusBoxVisibility = 0;

        // 0xbfff is every bit from 0 to 15 except bit 14, so a controller-only change (0x4000)
        // skips the read phase and then fails every write test, leaving the screen as it was.
        if ((dirtyFlags & 0xbfffL) != 0) {


            // Each read block uses the same mask shape: 0x8000 (full invalidate) plus 0x2000 (new
            // view model) plus the slot's own bit, here 0x1 for portEnabled, giving 0xa001.
            if ((dirtyFlags & 0xa001L) != 0) {

                    // A null view model leaves the LiveData null, and registering null in slot 0
                    // drops observation of whatever was there, so an old model's changes stop
                    // reaching this binding.
                    if (viewmodel != null) {
                        // read viewmodel.portEnabled
                        viewmodelPortEnabled = viewmodel.getPortEnabled();
                    }
                    // Registration runs on every pass that enters the block, which is how
                    // observers follow a swapped view model to its new LiveData objects.
                    updateLiveDataRegistration(0, viewmodelPortEnabled);


                    // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                    // leaves the port field disabled.
                    if (viewmodelPortEnabled != null) {
                        // read viewmodel.portEnabled.getValue()
                        viewmodelPortEnabledAndroidxLifecycleLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPortEnabled.getValue());
                    }
            }

            // Address and port come from plain getters, not LiveData, so they have no slot and are
            // refreshed only on a full invalidate or a new view model; other changes to them do
            // not reach the fields until then.
            if ((dirtyFlags & 0xa000L) != 0) {

                    // Worked case: with no view model the port stays 0 and the field shows "0"; a
                    // port of 8088 becomes the text "8088".
                    if (viewmodel != null) {
                        // read viewmodel.address
                        viewmodelAddress = viewmodel.getAddress();
                        // read viewmodel.port
                        viewmodelPort = viewmodel.getPort();
                    }


                    // read ("" + viewmodel.port)
                    viewmodelPortText = ("") + (viewmodelPort);
            }

            if ((dirtyFlags & 0xa002L) != 0) {

                    // The Boolean value is mapped to VISIBLE when true and to GONE when false or
                    // null, so a hidden box takes no layout space.
                    if (viewmodel != null) {
                        // read viewmodel.displayNextButton
                        viewmodelDisplayNextButton = viewmodel.getDisplayNextButton();
                    }
                    updateLiveDataRegistration(1, viewmodelDisplayNextButton);


                    if (viewmodelDisplayNextButton != null) {
                        // read viewmodel.displayNextButton.getValue()
                        viewmodelDisplayNextButtonAndroidxLifecycleLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisplayNextButton.getValue());
                    }


                if((dirtyFlags & 0xa002L) != 0) {
                    if(viewmodelDisplayNextButtonAndroidxLifecycleLiveDataValueBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read ((viewmodel.displayNextButton.getValue()) ? View.VISIBLE : View.GONE)
                    viewmodelDisplayNextButtonVisibility = ((viewmodelDisplayNextButtonAndroidxLifecycleLiveDataValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0xa004 adds slot 2's bit 0x4; the same bits gate the visibility write for the
            // connecting box.
            if ((dirtyFlags & 0xa004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.displayConnectingBox
                        viewmodelDisplayConnectingBox = viewmodel.getDisplayConnectingBox();
                    }
                    updateLiveDataRegistration(2, viewmodelDisplayConnectingBox);


                    if (viewmodelDisplayConnectingBox != null) {
                        // read viewmodel.displayConnectingBox.getValue()
                        viewmodelDisplayConnectingBoxAndroidxLifecycleLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisplayConnectingBox.getValue());
                    }


                if((dirtyFlags & 0xa004L) != 0) {
                    if(viewmodelDisplayConnectingBoxAndroidxLifecycleLiveDataValueBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read ((viewmodel.displayConnectingBox.getValue()) ? View.VISIBLE : View.GONE)
                    viewmodelDisplayConnectingBoxVisibility = ((viewmodelDisplayConnectingBoxAndroidxLifecycleLiveDataValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0xa008 uses slot 3 (0x8) for the tick image, mapped to VISIBLE or GONE like the
            // other display flags.
            if ((dirtyFlags & 0xa008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.displayTick
                        viewmodelDisplayTick = viewmodel.getDisplayTick();
                    }
                    updateLiveDataRegistration(3, viewmodelDisplayTick);


                    if (viewmodelDisplayTick != null) {
                        // read viewmodel.displayTick.getValue()
                        viewmodelDisplayTickAndroidxLifecycleLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisplayTick.getValue());
                    }


                if((dirtyFlags & 0xa008L) != 0) {
                    if(viewmodelDisplayTickAndroidxLifecycleLiveDataValueBoolean) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read ((viewmodel.displayTick.getValue()) ? View.VISIBLE : View.GONE)
                    viewmodelDisplayTickVisibility = ((viewmodelDisplayTickAndroidxLifecycleLiveDataValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Error strings are passed on unchanged, so a null value here clears the address error
            // when written.
            if ((dirtyFlags & 0xa010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.addressError
                        viewmodelAddressError = viewmodel.getAddressError();
                    }
                    updateLiveDataRegistration(4, viewmodelAddressError);


                    if (viewmodelAddressError != null) {
                        // read viewmodel.addressError.getValue()
                        viewmodelAddressErrorValue = viewmodelAddressError.getValue();
                    }
            }

            // Slot 5 (0x20) drives the visibility of the input box.
            if ((dirtyFlags & 0xa020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.displayInputs
                        viewmodelDisplayInputs = viewmodel.getDisplayInputs();
                    }
                    updateLiveDataRegistration(5, viewmodelDisplayInputs);


                    if (viewmodelDisplayInputs != null) {
                        // read viewmodel.displayInputs.getValue()
                        viewmodelDisplayInputsAndroidxLifecycleLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisplayInputs.getValue());
                    }


                if((dirtyFlags & 0xa020L) != 0) {
                    if(viewmodelDisplayInputsAndroidxLifecycleLiveDataValueBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read ((viewmodel.displayInputs.getValue()) ? View.VISIBLE : View.GONE)
                    viewmodelDisplayInputsVisibility = ((viewmodelDisplayInputsAndroidxLifecycleLiveDataValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The button text is read as a String with no unboxing, so a null value reaches
            // setText as null.
            if ((dirtyFlags & 0xa040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.connectButtonText
                        viewmodelConnectButtonText = viewmodel.getConnectButtonText();
                    }
                    updateLiveDataRegistration(6, viewmodelConnectButtonText);


                    if (viewmodelConnectButtonText != null) {
                        // read viewmodel.connectButtonText.getValue()
                        viewmodelConnectButtonTextValue = viewmodelConnectButtonText.getValue();
                    }
            }

            // Slot 7 (0x80); a missing value unboxes to false and leaves the connect button
            // disabled.
            if ((dirtyFlags & 0xa080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.connectButtonEnabled
                        viewmodelConnectButtonEnabled = viewmodel.getConnectButtonEnabled();
                    }
                    updateLiveDataRegistration(7, viewmodelConnectButtonEnabled);


                    if (viewmodelConnectButtonEnabled != null) {
                        // read viewmodel.connectButtonEnabled.getValue()
                        viewmodelConnectButtonEnabledAndroidxLifecycleLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConnectButtonEnabled.getValue());
                    }
            }

            // Slot 8 (0x100) drives the cross image, mirroring the tick image's handling with its
            // own bit.
            if ((dirtyFlags & 0xa100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.displayCross
                        viewmodelDisplayCross = viewmodel.getDisplayCross();
                    }
                    updateLiveDataRegistration(8, viewmodelDisplayCross);


                    if (viewmodelDisplayCross != null) {
                        // read viewmodel.displayCross.getValue()
                        viewmodelDisplayCrossAndroidxLifecycleLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisplayCross.getValue());
                    }


                if((dirtyFlags & 0xa100L) != 0) {
                    if(viewmodelDisplayCrossAndroidxLifecycleLiveDataValueBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read ((viewmodel.displayCross.getValue()) ? View.VISIBLE : View.GONE)
                    viewmodelDisplayCrossVisibility = ((viewmodelDisplayCrossAndroidxLifecycleLiveDataValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Slot 9 (0x200); as with the address error, a null value clears the port error.
            if ((dirtyFlags & 0xa200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.portError
                        viewmodelPortError = viewmodel.getPortError();
                    }
                    updateLiveDataRegistration(9, viewmodelPortError);


                    if (viewmodelPortError != null) {
                        // read viewmodel.portError.getValue()
                        viewmodelPortErrorValue = viewmodelPortError.getValue();
                    }
            }

            // Slot 10 (0x400) holds the status text, written as-is into the status TextView.
            if ((dirtyFlags & 0xa400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.statusText
                        viewmodelStatusText = viewmodel.getStatusText();
                    }
                    updateLiveDataRegistration(10, viewmodelStatusText);


                    if (viewmodelStatusText != null) {
                        // read viewmodel.statusText.getValue()
                        viewmodelStatusTextValue = viewmodelStatusText.getValue();
                    }
            }

            // Slot 11 (0x800); a missing value disables the address field.
            if ((dirtyFlags & 0xa800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.addressEnabled
                        viewmodelAddressEnabled = viewmodel.getAddressEnabled();
                    }
                    updateLiveDataRegistration(11, viewmodelAddressEnabled);


                    if (viewmodelAddressEnabled != null) {
                        // read viewmodel.addressEnabled.getValue()
                        viewmodelAddressEnabledAndroidxLifecycleLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddressEnabled.getValue());
                    }
            }

            // 0xb000 is 0x8000 plus 0x2000 plus slot 12's bit 0x1000, which falls in the same hex
            // digit as bit 13 and so reads differently from the other masks.
            if ((dirtyFlags & 0xb000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.displayStatusBox
                        viewmodelDisplayStatusBox = viewmodel.getDisplayStatusBox();
                    }
                    updateLiveDataRegistration(12, viewmodelDisplayStatusBox);


                    if (viewmodelDisplayStatusBox != null) {
                        // read viewmodel.displayStatusBox.getValue()
                        viewmodelDisplayStatusBoxAndroidxLifecycleLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisplayStatusBox.getValue());
                    }


                if((dirtyFlags & 0xb000L) != 0) {
                    if(viewmodelDisplayStatusBoxAndroidxLifecycleLiveDataValueBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read ((viewmodel.displayStatusBox.getValue()) ? View.VISIBLE : View.GONE)
                    viewmodelDisplayStatusBoxVisibility = ((viewmodelDisplayStatusBoxAndroidxLifecycleLiveDataValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa040L) != 0) {

            // The write phase repeats the read masks, so when only the status text LiveData fires
            // (dirty bits 0x400) only the status text is rewritten and this button keeps its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectButton, viewmodelConnectButtonTextValue);
        }
        // Bit 15 alone gates this block, so the click listener and text watchers are attached on a
        // full invalidate but not again on a view model swap; they read mViewmodel and mController
        // when they fire.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.connectButton.setOnClickListener(mConnectButtonClick);
            // Null is passed for the before, on and after text callbacks, leaving the inverse
            // listener as the only reaction, which runs its onChange after each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mAddressField, null, null, null, mAddressFieldTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mPortField, null, null, null, mPortFieldTextAttrChanged);
        }
        // Enabled state comes from the unboxed LiveData value, false when the view model or its
        // value is missing.
        if ((dirtyFlags & 0xa080L) != 0) {

            this.connectButton.setEnabled((viewmodelConnectButtonEnabledAndroidxLifecycleLiveDataValueBoolean));
        }
        // Visibility values were computed in the read phase; here they are only applied, under the
        // same mask.
        if ((dirtyFlags & 0xa004L) != 0) {

            this.connectingBox.setVisibility((viewmodelDisplayConnectingBoxVisibility));
        }
        if ((dirtyFlags & 0xa100L) != 0) {

            this.crossImage.setVisibility((viewmodelDisplayCrossVisibility));
        }
        if ((dirtyFlags & 0xa020L) != 0) {

            this.inputBox.setVisibility((viewmodelDisplayInputsVisibility));
        }
        // A null message from the view model removes any error currently shown under the address
        // field.
        if ((dirtyFlags & 0xa010L) != 0) {

            // The error goes on the TextInputLayout (mAddressLayout), not on the edit text inside it.
            this.mAddressLayout.setError(viewmodelAddressErrorValue);
        }
        // Writes the model's address and port back into the fields; TextViewBindingAdapter.setText
        // leaves a field alone when the new text matches what it already shows, so a rewrite after
        // the user typed does not reset the cursor.
        if ((dirtyFlags & 0xa000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAddressField, viewmodelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPortField, viewmodelPortText);
        }
        // Address field enablement follows slot 11 and only changes when that bit or bits 13 or 15
        // are dirty.
        if ((dirtyFlags & 0xa800L) != 0) {

            this.mAddressField.setEnabled((viewmodelAddressEnabledAndroidxLifecycleLiveDataValueBoolean));
        }
        // The port error is shown on its TextInputLayout, like the address error.
        if ((dirtyFlags & 0xa200L) != 0) {

            this.mPortLayout.setError(viewmodelPortErrorValue);
        }
        // Port field enablement follows slot 0; a missing value disables it.
        if ((dirtyFlags & 0xa001L) != 0) {

            this.mPortField.setEnabled((viewmodelPortEnabledAndroidxLifecycleLiveDataValueBoolean));
        }
        // Shows or hides the next box using the VISIBLE or GONE value derived in the read phase.
        if ((dirtyFlags & 0xa002L) != 0) {

            this.nextBox.setVisibility((viewmodelDisplayNextButtonVisibility));
        }
        // Uses the 0xb000 mask, matching the read block for slot 12.
        if ((dirtyFlags & 0xb000L) != 0) {

            this.statusBox.setVisibility((viewmodelDisplayStatusBoxVisibility));
        }
        // Status text is applied only when slot 10 or bits 13 or 15 are dirty.
        if ((dirtyFlags & 0xa400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewmodelStatusTextValue);
        }
        // Last write of the pass; the tick image uses slot 3's visibility value.
        if ((dirtyFlags & 0xa008L) != 0) {

            this.tickImage.setVisibility((viewmodelDisplayTickVisibility));
        }
    }
    /**
     * The constructor creates a single click callback with source id 1, and every press goes to
     * connectButtonClicked on the controller read at that moment; with no controller bound, the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        uk.co.velrovan.vmixtally.ui.settings.SettingsFragment controller = mController;
        if (controller != null) {
            controller.connectButtonClicked();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.portEnabled
        flag 1 (0x2L): viewmodel.displayNextButton
        flag 2 (0x4L): viewmodel.displayConnectingBox
        flag 3 (0x8L): viewmodel.displayTick
        flag 4 (0x10L): viewmodel.addressError
        flag 5 (0x20L): viewmodel.displayInputs
        flag 6 (0x40L): viewmodel.connectButtonText
        flag 7 (0x80L): viewmodel.connectButtonEnabled
        flag 8 (0x100L): viewmodel.displayCross
        flag 9 (0x200L): viewmodel.portError
        flag 10 (0x400L): viewmodel.statusText
        flag 11 (0x800L): viewmodel.addressEnabled
        flag 12 (0x1000L): viewmodel.displayStatusBox
        flag 13 (0x2000L): viewmodel
        flag 14 (0x4000L): controller
        flag 15 (0x8000L): null
    flag mapping end*/
}
