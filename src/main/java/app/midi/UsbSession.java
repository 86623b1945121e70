/*
 * Manages MIDI input ports: lists MIDIInIDs in an endpoint group, connects or opens one as an
 * InputSource, exposes status streams, and disconnects.
 */
package app.midi;

import java.util.List;

import app.connection3.MIDIInID;

import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface UsbSession {

    Observable getStatus();

    Single<? extends app.bridge.InputSource> openPort(MIDIInID id);

    Completable connectPort(MIDIInID id);

    void disconnect();

    List<MIDIInID> listEndpoints(UsbEndpointGroup group);

    Observable getInputState();

    Observable getOutputState();

    // The id lists under the names the USB device manager reads them by
    @SuppressWarnings("unchecked")
    default Observable<List<MIDIInID>> getInIDs() {
        // Unchecked recast of the raw status Observable; mismatched element types fail only when a
        // subscriber uses an item, as a ClassCastException.
        return getStatus();
    }

    @SuppressWarnings("unchecked")
    default Observable<List<MIDIInID>> getConnectedInIDs() {
        return getOutputState();
    }

    @SuppressWarnings("unchecked")
    default Observable<MIDIInID> getDisconnectedInIDs() {
        return getInputState();
    }
}
