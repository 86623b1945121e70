/*
 * Extends ChannelControl and redeclares its setChannel and reset with the same signatures. It adds
 * setTick, which takes a long, and setOutChannel, which takes a MIDIChannel, and all four return
 * Completables.
 */
package app.usecase3;

import com.dalratix.kotlinmidirulelib.MIDIChannel;

import io.reactivex.Completable;

public interface ChannelSetter extends ChannelControl {
    Completable setChannel(MIDIChannel channel);

    Completable setTick(long channel);

    Completable setOutChannel(MIDIChannel midiChannel);

    Completable reset();
}
