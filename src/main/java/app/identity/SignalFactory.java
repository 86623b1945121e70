/*
 * For a device and an in/out pair, gives a Single of an optional ConnectionMaterial, which may be
 * empty.
 */
package app.identity;

import app.connection3.MIDIDevice;
import app.connection3.MIDIInOutIDPair;
import io.reactivex.Single;

public interface SignalFactory {
    Single<java.util.Optional<app.connection3.ConnectionMaterial>> create(MIDIDevice device, MIDIInOutIDPair pair);
}
