package app.wifi;

import ze.k_2;

/**
 * Exposes the current route plus the input and MIDI-syncable output endpoints.
 */
public interface AudioRouting {
    k_2 getCurrentRoute();

    AudioReceiver getAudioIn();

    MidiOutput getMIDISyncableAudioOut();
}
