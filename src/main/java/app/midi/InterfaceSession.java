/*
 * Manages MIDI output interfaces: lists MIDIOutIDs in an endpoint group, connects or opens one as
 * a MessageSender, exposes state streams, and disconnects all.
 */
package app.midi;

import java.util.List;

import app.connection3.MIDIOutID;

import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface InterfaceSession {

    List<MIDIOutID> listEndpoints(UsbEndpointGroup group);

    Completable connectInterface(MIDIOutID id);

    Single<? extends app.bridge.MessageSender> openInterface(MIDIOutID id);

    Observable getState();

    Observable getInputState();

    Observable getOutputState();

    void disconnectAll();

    // The id lists under the names the USB device manager reads them by
    @SuppressWarnings("unchecked")
    default Observable<List<MIDIOutID>> getOutIDs() {
        // Recasts the raw output-state Observable without checks; a wrong element type surfaces
        // only as a ClassCastException where a subscriber uses the item.
        return getOutputState();
    }

    @SuppressWarnings("unchecked")
    default Observable<List<MIDIOutID>> getConnectedOutIDs() {
        return getInputState();
    }

    @SuppressWarnings("unchecked")
    default Observable<MIDIOutID> getDisconnectedOutIDs() {
        return getState();
    }
}
