package app.bridge;

import io.reactivex.Observable;

/**
 * Same base as ChannelHost, but with primary and secondary sessions instead of channels.
 */
public interface SessionHost extends SignalHub, ChannelSource {

    Observable getPrimarySession();

    Observable getSecondarySession();

    /**
     * The primary and secondary sessions carry the MIDI ins and outs that disconnect; these are
     * them under the names the USB disconnect signals read them by.
     */
    @SuppressWarnings("unchecked")
    default Observable<app.connection3.MIDIInID> getDisconnectedMIDIInIds() {
        return getPrimarySession();
    }

    @SuppressWarnings("unchecked")
    default Observable<app.connection3.MIDIOutID> getDisconnectedMIDIOutIds() {
        return getSecondarySession();
    }

}
