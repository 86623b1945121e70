/*
 * Supplies a UsbSession, the session type the device and endpoint factories accept.
 */
package app.midi;

public interface SessionProvider {

    UsbSession getSession();
}
