/*
 * Robolectric tests that drive the real activity: they type into the fields, click, and read view
 * state, while a VmixServer plays the mixer. The connection runs on a real background thread, and
 * Robolectric keeps the main looper paused. Tests therefore idle it to run posted updates and
 * rebinds, and poll with await for results from the thread. Each test gets a fresh activity and
 * viewmodel, and stopVmix closes any server the test started.
 */
package uk.co.velrovan.vmixtally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import uk.co.velrovan.vmixtally.ui.settings.SettingsViewModel;
import vmix.VmixServer;

/** The app as MainActivity opens it: the settings screen through the real binding, and the tally screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private SettingsViewModel viewModel;
    private VmixServer vmix;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume, so SettingsFragment is added.
        // Idling then runs the first posted rebind.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Uses the same activity key as the fragments, so this is the screen's own viewmodel.
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(SettingsViewModel.class);
    }

    @After
    public void stopVmix() throws IOException {
        if (vmix != null) {
            vmix.close();
        }
    }

    private EditText field(int layoutId) {
        // The enabled state and the text live on the EditText inside each TextInputLayout.
        return ((TextInputLayout) activity.findViewById(layoutId)).getEditText();
    }

    private Button connectButton() {
        return activity.findViewById(R.id.connectButton);
    }

    private String statusText() {
        return text(R.id.statusText);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void connectTo(String address, int port) {
        field(R.id.addressLayout).setText(address);
        field(R.id.portLayout).setText("" + port);
        connectButton().performClick();
        // The viewmodel's changes only post a rebind to the main looper. Idling applies them
        // before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run what the connection thread posts until the condition holds. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds, before the final assertion fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void assertFailedState() {
        assertTrue(shown(R.id.crossImage));
        assertFalse(shown(R.id.tickImage));
        assertFalse(shown(R.id.inputBox));
        assertTrue(field(R.id.addressLayout).isEnabled());
        assertTrue(field(R.id.portLayout).isEnabled());
        assertTrue(connectButton().isEnabled());
        assertEquals("Connect", connectButton().getText().toString());
    }

    private void assertStartState() {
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
        // 8099 is the viewmodel's default port, shown through the binding.
        assertEquals("8099", field(R.id.portLayout).getText().toString());
        assertStartState();
    }

    @Test
    public void typingSetsAddressAndPort() {
        field(R.id.addressLayout).setText("vmix.local");
        field(R.id.portLayout).setText("1234");
        assertEquals("vmix.local", viewModel.getAddress());
        assertEquals(1234, viewModel.getPort());

        // Text that is not a number leaves the port at its last value, 1234.
        field(R.id.portLayout).setText("12a");
        assertEquals(1234, viewModel.getPort());
    }

    @Test
    public void connectListsInputsAndDisconnectReturnsToStart() throws Exception {
        vmix = new VmixServer(0, Arrays.asList("Black", "Camera 1", "Camera 2"));
        connectTo("127.0.0.1", vmix.getPort());
        await(() -> shown(R.id.tickImage));

        assertEquals("Connected to 127.0.0.1:" + vmix.getPort(), statusText());
        assertFalse(shown(R.id.connectingBox));
        Spinner inputs = activity.findViewById(R.id.inputSpinner);
        assertEquals(3, inputs.getAdapter().getCount());
        // Spinner items are Input objects whose toString is the title, so item 2 is the third
        // input.
        assertEquals("Camera 2", inputs.getAdapter().getItem(2).toString());
        assertTrue(shown(R.id.inputBox));
        assertTrue(shown(R.id.nextBox));
        assertEquals("Disconnect", connectButton().getText().toString());
        assertTrue(connectButton().isEnabled());

        // disconnect runs at once on the main thread. The idle only flushes the rebind.
        connectButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStartState();
        assertFalse(viewModel.isConnected());

        connectButton().performClick();
        await(() -> shown(R.id.tickImage));
        // The connection was already made, so whether the stream ends or throws, the reason stays
        // "Connection lost".
        vmix.close();
        await(() -> shown(R.id.crossImage));
        assertEquals("Connection lost", statusText());
        assertFailedState();
    }

    @Test
    public void invalidFieldsShowErrorsAndConnectNothing() {
        TextInputLayout address = activity.findViewById(R.id.addressLayout);
        TextInputLayout port = activity.findViewById(R.id.portLayout);
        // A single space trims to empty, so only the address error shows and no socket is created.
        connectTo(" ", 8099);
        assertNotNull(address.getError());
        assertNull(port.getError());
        assertFalse(viewModel.isConnected());
        assertFalse(shown(R.id.statusBox));

        // Port 0 fails the 1 to 65535 check, and the address error from the last call is cleared.
        connectTo("127.0.0.1", 0);
        assertNull(address.getError());
        assertNotNull(port.getError());
        assertFalse(viewModel.isConnected());
        assertFalse(shown(R.id.statusBox));
        assertTrue(connectButton().isEnabled());
    }

    @Test
    public void failedConnectionsShowCrossAndReason() throws Exception {
        // A loopback listener that accepts nothing yet. The screen stays in its connecting state
        // until the test answers.
        ServerSocket notVmix = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        connectTo("127.0.0.1", notVmix.getLocalPort());
        assertFalse(field(R.id.addressLayout).isEnabled());
        assertFalse(field(R.id.portLayout).isEnabled());
        assertFalse(connectButton().isEnabled());
        assertTrue(shown(R.id.statusBox));
        assertTrue(shown(R.id.connectingBox));
        assertEquals("Connecting to 127.0.0.1:" + notVmix.getLocalPort() + "\u2026", statusText());

        try (Socket client = notVmix.accept()) {
            // An HTTP status line does not match "XML <digits>", so talk fails before connected is
            // set.
            client.getOutputStream().write("HTTP/1.0 400 Bad Request\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            await(() -> shown(R.id.crossImage));
        }
        assertEquals("Could not connect: not a vMix reply", statusText());
        assertFailedState();

        // With the listener closed the next attempt is refused. The message text comes from the
        // platform, so only "refused" is checked.
        notVmix.close();
        // In the failed state the button is enabled and no socket is held, so this click connects
        // again.
        connectButton().performClick();
        await(() -> statusText().contains("refused"));
        assertFailedState();
    }

    private void showTally(int position) {
        ((Spinner) activity.findViewById(R.id.inputSpinner)).setSelection(position);
        activity.findViewById(R.id.showTallyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertTally(String state, int colour) {
        assertEquals(state, text(R.id.tallyText));
        // The test assumes the tally text sits directly in the fragment's root, which is the view
        // whose background TallyFragment sets.
        View screen = (View) activity.findViewById(R.id.tallyText).getParent();
        assertEquals(activity.getColor(colour), ((ColorDrawable) screen.getBackground()).getColor());
    }

    @Test
    public void showTallyFollowsTheChosenInput() throws Exception {
        vmix = new VmixServer(0, Arrays.asList("Black", "Camera 1", "Camera 2"));
        connectTo("127.0.0.1", vmix.getPort());
        await(() -> shown(R.id.tickImage));

        showTally(1);
        assertEquals("Camera 1", text(R.id.inputTitle));
        // The tally arrives from the connection thread, so the text is polled instead of read at
        // once.
        await(() -> text(R.id.tallyText).equals("PREVIEW"));
        assertTally("PREVIEW", R.color.tally_preview);

        // A second client sends Cut to the server. The test then expects the chosen input's tally
        // to turn to PROGRAM on the first connection.
        try (Socket mixer = new Socket(InetAddress.getLoopbackAddress(), vmix.getPort())) {
            mixer.getOutputStream().write("FUNCTION Cut\r\n".getBytes(StandardCharsets.UTF_8));
            await(() -> text(R.id.tallyText).equals("PROGRAM"));
        }
        assertTally("PROGRAM", R.color.tally_program);

        // Back pops the tally screen. The connection stays open because the viewmodel belongs to
        // the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.isConnected());
        showTally(2);
        assertEquals("Camera 2", text(R.id.inputTitle));
        // No await is needed: the viewmodel already holds the latest tally and hands it over when
        // observing starts. The test expects Camera 2 to be off after the cut.
        assertTally("OFF", R.color.tally_off);
    }
}
