package app.bridge;

import io.reactivex.Observable;

/**
 * Adds primary and secondary channels on top of the hub and its output channel.
 */
public interface ChannelHost extends SignalHub, ChannelSource {

    Observable getPrimaryChannel();

    Observable getSecondaryChannel();


    /**
     * The primary and secondary channels carry the MIDI ins and outs that disconnect; these are
     * them under the names the disconnect signals read them by.
     */
    @SuppressWarnings("unchecked")
    default Observable<app.connection3.MIDIInID> getDisconnectedMidiIn() {
        return getPrimaryChannel();
    }

    @SuppressWarnings("unchecked")
    default Observable<app.connection3.MIDIOutID> getDisconnectedMidiOut() {
        return getSecondaryChannel();
    }
}
