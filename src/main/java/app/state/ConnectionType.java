/*
 * Three link kinds plus None; all() returns a fresh array in declaration order.
 */
package app.state;

public enum ConnectionType {

    Wifi,
    Usb,
    Ble,
    None;

    ConnectionType() {
    }

    public static final ConnectionType[] all() {
        return new ConnectionType[]{Wifi, Usb, Ble, None};
    }
}
