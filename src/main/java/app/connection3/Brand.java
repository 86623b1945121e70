/*
 * Names the supported brands; all() builds a fresh array of both constants on each call.
 */
package app.connection3;

public enum Brand {
    Yamaha,
    Unknown;

    private Brand() {
    }

    public static final Brand[] all() {
        return new Brand[]{Yamaha, Unknown};
    }
}
