/*
 * Two-call contract to start and stop, with no return values.
 */
package ble.midi;

public interface MidiLifecycle {

    void start();

    void stop();
}
