/*
 * Declares three Single lookups: a String per MIDI channel, an optional String per voice, an
 * optional VoiceIcon per program number.
 */
package app.source;

import com.dalratix.kotlinmidirulelib.MIDIChannel;
import com.dalratix.kotlinmidirulelib.MIDIVoice;

import io.reactivex.Single;

public interface MidiMapper {
    Single<String> mapChannel(MIDIChannel channel);

    Single<java.util.Optional<String>> mapVoice(MIDIVoice voice);

    Single<java.util.Optional<app.entity2.VoiceIcon>> mapProgram(long program);
}
