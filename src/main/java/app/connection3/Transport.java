/*
 * Names the three transports; all() returns a new array of them in declaration order on each call.
 */
package app.connection3;

public enum Transport {
    Usb,
    Ble,
    YamahaRTP;

    private Transport() {
    }

    public static final Transport[] all() {
        return new Transport[]{Usb, Ble, YamahaRTP};
    }
}
