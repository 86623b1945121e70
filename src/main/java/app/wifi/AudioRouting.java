/*
 * Exposes the current route as an Observable Optional, along with the audio input and the
 * MIDI-syncable output.
 */
package app.wifi;

import io.reactivex.Observable;

public interface AudioRouting {
    Observable<java.util.Optional<app.filter.AudioRoute>> getCurrentRoute();

    AudioReceiver getAudioIn();

    MidiOutput getMIDISyncableAudioOut();
}
