/*
 * An AudioOutput that also accepts a MidiMessageBatch as its message provider.
 */
package app.wifi;

import io.reactivex.Completable;

public interface MidiOutput extends AudioOutput {
    Completable setMIDIMessageProvider(MidiMessageBatch provider);
}
