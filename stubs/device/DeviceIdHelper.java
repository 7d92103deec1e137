package device;

/**
 * Stand-in for the crash SDK's device registration: the server-assigned device id ("did") and the
 * store it is saved in. No registration server is contacted; the id stays null until
 * {@link #setDeviceId} reports one.
 */
public final class DeviceIdHelper {

    private static final DeviceIdHelper INSTANCE = new DeviceIdHelper();
    private static final Store STORE = new Store();

    private volatile String deviceId;

    public static DeviceIdHelper getInstance() {
        return INSTANCE;
    }

    public static Store getStore() {
        return STORE;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** What a finished registration hands back. */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public static final class Store {
        public volatile String savedDeviceId;

        public void saveDeviceId(String did) {
            savedDeviceId = did;
        }
    }
}
