package app.usecase3;

import com.dalratix.kotlinmidirulelib.MIDIChannel;

import ze.b_2;

/**
 * Subset of ChannelSetter: the channel setter and reset only.
 */
public interface ChannelControl {
    b_2 setChannel(MIDIChannel channel);
    b_2 reset();
}
