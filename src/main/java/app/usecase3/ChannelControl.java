/*
 * Sets a MIDIChannel or resets it, and each call returns a Completable for the outcome.
 */
package app.usecase3;

import com.dalratix.kotlinmidirulelib.MIDIChannel;

import io.reactivex.Completable;

public interface ChannelControl {
    Completable setChannel(MIDIChannel channel);
    Completable reset();
}
