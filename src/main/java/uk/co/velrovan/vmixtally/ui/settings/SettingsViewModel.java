package uk.co.velrovan.vmixtally.ui.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of the settings screen. */
public class SettingsViewModel extends ViewModel {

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

    public SettingsViewModel() {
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
}
