package uk.co.velrovan.vmixtally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.velrovan.vmixtally.ui.settings.SettingsViewModel;

/** The settings screen as MainActivity opens it, through the real binding. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private MainActivity activity;
    private SettingsViewModel viewModel;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(SettingsViewModel.class);
    }

    private EditText field(int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getEditText();
    }

    private Button connectButton() {
        return activity.findViewById(R.id.connectButton);
    }

    private void assertStartState() {
        assertEquals("8099", field(R.id.portLayout).getText().toString());
        assertTrue(field(R.id.addressLayout).isEnabled());
        assertTrue(field(R.id.portLayout).isEnabled());
        assertTrue(connectButton().isEnabled());
        assertEquals("Connect", connectButton().getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.statusBox).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.inputBox).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nextBox).getVisibility());
    }

    @Test
    public void startShowsSettingsScreen() {
        assertEquals("", field(R.id.addressLayout).getText().toString());
        assertStartState();
    }

    @Test
    public void typingSetsAddressAndPort() {
        field(R.id.addressLayout).setText("vmix.local");
        field(R.id.portLayout).setText("1234");
        assertEquals("vmix.local", viewModel.getAddress());
        assertEquals(1234, viewModel.getPort());

        field(R.id.portLayout).setText("12a");
        assertEquals(1234, viewModel.getPort());
    }
}
