/*
 * Holds every piece of settings-screen state as LiveData and runs one TCP connection to vMix.
 * connect checks the fields, stores a fresh socket and starts a thread in talk. That thread asks
 * for the XML state, parses the inputs, then subscribes to tally lines. Each result is handed to
 * the main thread through onMain, which drops it unless that socket is still the current one.
 * disconnect clears the socket before closing it, so late posts from the dying thread never reach
 * the screen. Every path back to idle goes through showStart.
 */
package uk.co.velrovan.vmixtally.ui.settings;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** State of the settings screen, and the connection to vMix's TCP API. */
public class SettingsViewModel extends ViewModel {

    /**
     * Bounds the connect and the wait for the XML reply. Tally reading later runs with no timeout.
     */
    private static final int TIMEOUT_MS = 5000;

    /**
     * The connection thread posts every LiveData change through this handler, because setValue
     * must run on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The connection being made or held; null when there is none. Only the main thread uses it. */
    private Socket socket;

    /**
     * Updated as the user types, through setAddress and setPort. connect copies both values, so
     * later edits don't touch an attempt already running.
     */
    private String address = "";
    /** vMix's TCP API port. */
    private int port = 8099;

    private final MutableLiveData<Boolean> addressEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> portEnabled = new MutableLiveData<>();
    private final MutableLiveData<String> addressError = new MutableLiveData<>();
    private final MutableLiveData<String> portError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> connectButtonEnabled = new MutableLiveData<>();
    private final MutableLiveData<String> connectButtonText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> displayStatusBox = new MutableLiveData<>();
    private final MutableLiveData<Boolean> displayConnectingBox = new MutableLiveData<>();
    private final MutableLiveData<Boolean> displayTick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> displayCross = new MutableLiveData<>();
    private final MutableLiveData<String> statusText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> displayInputs = new MutableLiveData<>();
    private final MutableLiveData<Boolean> displayNextButton = new MutableLiveData<>();
    /**
     * Set only on a successful connect. showStart doesn't reset it, so the last list stays while
     * its box is hidden.
     */
    private final MutableLiveData<List<Input>> inputs = new MutableLiveData<>();
    /** vMix's last TALLY OK digits, one per input in number order: 1 program, 2 preview, 0 off. */
    private final MutableLiveData<String> tally = new MutableLiveData<>();

    /**
     * Gives each display LiveData a value before any view observes it. addressError, portError,
     * statusText and inputs start null.
     */
    public SettingsViewModel() {
        showStart();
    }

    private void showStart() {
        addressEnabled.setValue(true);
        portEnabled.setValue(true);
        connectButtonEnabled.setValue(true);
        connectButtonText.setValue("Connect");
        displayStatusBox.setValue(false);
        displayConnectingBox.setValue(false);
        displayTick.setValue(false);
        displayCross.setValue(false);
        displayInputs.setValue(false);
        displayNextButton.setValue(false);
        // An empty tally makes an open TallyFragment fall back to OFF.
        tally.setValue("");
    }

    public boolean isConnected() {
        // Non-null from the moment connect passes its checks, so a connection still being made
        // counts as connected.
        return socket != null;
    }

    /** Checks address and port, then connects to vMix on a background thread. */
    public void connect() {
        // Trimmed so an address of only spaces counts as empty. For example, " " shows the address
        // error and nothing connects.
        String host = address.trim();
        int port = this.port;
        addressError.setValue(host.isEmpty() ? "Enter the address of the vMix computer" : null);
        // Both errors are set on every call, so a field that is now valid loses its old message.
        // Port 0 or 70000 is rejected and 8099 passes.
        portError.setValue(port < 1 || port > 65535 ? "Enter a port from 1 to 65535" : null);
        // portError holds what was just set, because setValue on the main thread takes effect at
        // once.
        if (host.isEmpty() || portError.getValue() != null) {
            return;
        }
        addressEnabled.setValue(false);
        portEnabled.setValue(false);
        connectButtonEnabled.setValue(false);
        displayStatusBox.setValue(true);
        displayConnectingBox.setValue(true);
        displayTick.setValue(false);
        displayCross.setValue(false);
        statusText.setValue("Connecting to " + host + ":" + port + "\u2026");
        // Stored before the thread starts, so posts from this attempt match this.socket until
        // disconnect or a newer connect replaces it.
        Socket socket = new Socket();
        this.socket = socket;
        new Thread(() -> talk(socket, host, port)).start();
    }

    /** Runs off the main thread: reads vMix's inputs, then follows its tally until the connection closes. */
    private void talk(Socket socket, String host, int port) {
        // Once this is true, a failure keeps the reason "Connection lost" instead of becoming
        // "Could not connect".
        boolean connected = false;
        String reason = "Connection lost";
        try {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            // Stops a server that accepts the connection but never answers from hanging the
            // thread. It fails after five seconds.
            socket.setSoTimeout(TIMEOUT_MS);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            send(socket, "XML");
            String reply = in.readLine();
            // The reply must look like "XML 1234", followed by exactly that many bytes of XML.
            // Allowing at most nine digits keeps parseInt below the int limit, since 999999999 is
            // less than 2147483647.
            if (reply == null || !reply.matches("XML \\d{1,9}")) {
                throw new IOException("not a vMix reply");
            }
            // substring(4) skips "XML ". readFully waits for every byte, or throws EOFException,
            // an IOException, if the stream ends first.
            byte[] xml = new byte[Integer.parseInt(reply.substring(4))];
            in.readFully(xml);
            List<Input> found = parseInputs(xml);
            connected = true;
            // showConnected runs only if this socket is still current when the main thread gets to
            // it.
            onMain(socket, () -> showConnected(host, port, found));
            // No timeout from here on. Tally lines arrive only when the tally changes, so a quiet
            // mixer must not end the connection.
            socket.setSoTimeout(0);
            send(socket, "SUBSCRIBE TALLY");
            for (String line; (line = in.readLine()) != null; ) {
                // Other lines, such as replies to commands, are skipped. For example, "TALLY OK
                // 0120" posts "0120".
                if (line.startsWith("TALLY OK ")) {
                    String digits = line.substring("TALLY OK ".length());
                    onMain(socket, () -> tally.setValue(digits));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            if (!connected) {
                // For example, a closed port gives "Could not connect: " plus the exception's
                // message, and a wrong header gives "Could not connect: not a vMix reply".
                reason = "Could not connect: " + (e instanceof UnknownHostException ? "unknown host " : "") + e.getMessage();
            }
        }
        String failure = reason;
        // Reached on every way out, including after disconnect has closed this socket. In that
        // case onMain finds this.socket changed and drops the update, so a chosen disconnect shows
        // no cross.
        onMain(socket, () -> {
            // disconnect resets to the start state first. The lines after it then show the status
            // box again with the cross and the reason.
            disconnect();
            displayStatusBox.setValue(true);
            displayCross.setValue(true);
            statusText.setValue(failure);
        });
    }

    /** Runs the update on the main thread, unless the connection has been dropped meanwhile. */
    private void onMain(Socket socket, Runnable update) {
        main.post(() -> {
            // Compares identity, so a result from an older attempt never reaches the screen of a
            // newer one.
            if (this.socket == socket) {
                update.run();
            }
        });
    }

    private void showConnected(String host, int port, List<Input> found) {
        inputs.setValue(found);
        displayConnectingBox.setValue(false);
        displayTick.setValue(true);
        statusText.setValue("Connected to " + host + ":" + port);
        displayInputs.setValue(true);
        displayNextButton.setValue(true);
        connectButtonText.setValue("Disconnect");
        connectButtonEnabled.setValue(true);
    }

    /** Closes the connection and returns the screen to its start state. */
    public void disconnect() {
        Socket socket = this.socket;
        // Cleared before close, so anything the thread posts from here on is dropped by onMain.
        this.socket = null;
        if (socket != null) {
            try {
                // Closing makes the thread's blocked read throw, which ends talk.
                socket.close();
            } catch (IOException ignored) {
                // Closed either way.
            }
        }
        showStart();
    }

    @Override
    protected void onCleared() {
        // Runs when the activity's ViewModelStore is cleared, so the connection thread does not
        // outlive the screen.
        disconnect();
    }

    private static void send(Socket socket, String command) throws IOException {
        // Each command ends with CRLF.
        socket.getOutputStream().write((command + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    private static List<Input> parseInputs(byte[] xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(xml), "UTF-8");
        List<Input> found = new ArrayList<>();
        // Takes every input element at any depth, in document order, using its number and title
        // attributes.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("input")) {
                found.add(new Input(Integer.parseInt(parser.getAttributeValue(null, "number")),
                        parser.getAttributeValue(null, "title")));
            }
        }
        return found;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public MutableLiveData<Boolean> getAddressEnabled() {
        return addressEnabled;
    }

    public MutableLiveData<Boolean> getPortEnabled() {
        return portEnabled;
    }

    public MutableLiveData<String> getAddressError() {
        return addressError;
    }

    public MutableLiveData<String> getPortError() {
        return portError;
    }

    public MutableLiveData<Boolean> getConnectButtonEnabled() {
        return connectButtonEnabled;
    }

    public MutableLiveData<String> getConnectButtonText() {
        return connectButtonText;
    }

    public MutableLiveData<Boolean> getDisplayStatusBox() {
        return displayStatusBox;
    }

    public MutableLiveData<Boolean> getDisplayConnectingBox() {
        return displayConnectingBox;
    }

    public MutableLiveData<Boolean> getDisplayTick() {
        return displayTick;
    }

    public MutableLiveData<Boolean> getDisplayCross() {
        return displayCross;
    }

    public MutableLiveData<String> getStatusText() {
        return statusText;
    }

    public MutableLiveData<Boolean> getDisplayInputs() {
        return displayInputs;
    }

    public MutableLiveData<Boolean> getDisplayNextButton() {
        return displayNextButton;
    }

    public MutableLiveData<List<Input>> getInputs() {
        return inputs;
    }

    public MutableLiveData<String> getTally() {
        return tally;
    }

    /** One of vMix's inputs; the spinner shows its title. */
    public static class Input {
        /**
         * TallyFragment reads tally digit number - 1 for this input.
         */
        public final int number;
        public final String title;

        Input(int number, String title) {
            this.number = number;
            this.title = title;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
