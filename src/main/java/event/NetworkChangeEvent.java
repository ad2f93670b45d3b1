package event;

/** Posted when the device's network changes: 1 none, 2 Wi-Fi, 3 mobile data. */
public class NetworkChangeEvent {
    private final int networkType;

    public NetworkChangeEvent(int networkType) {
        this.networkType = networkType;
    }

    public int getNetworkType() {
        return networkType;
    }
}
