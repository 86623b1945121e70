/*
 * Two connection kinds, each with a fixed buffer size: 256 for Usb and 17 for Ble; getAll returns
 * a new array holding both.
 */
package app.connection;

import kotlin.NoWhenBranchMatchedException;

public enum ConnectionType {
    Usb,
    Ble;

    public final int getBufferSize() {
        switch (this) {
            case Usb:
                return 256;
            case Ble:
                return 17;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static ConnectionType[] getAll() {
        return new ConnectionType[]{Usb, Ble};
    }
}
