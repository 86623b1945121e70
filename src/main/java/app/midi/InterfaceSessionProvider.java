/*
 * Supplies an InterfaceSession, the session type the device and endpoint factories accept.
 */
package app.midi;

public interface InterfaceSessionProvider {

    InterfaceSession getInterfaceSession();
}
