package app.usecase3;

import com.dalratix.kotlinmidirulelib.MIDIChannel;

import ze.b_2;

/**
 * setTick takes a long; the two channel setters take MIDIChannel values.
 */
public interface ChannelSetter {
    b_2 setChannel(MIDIChannel channel);

    b_2 setTick(long channel);

    b_2 setOutChannel(MIDIChannel midiChannel);

    b_2 reset();
}
