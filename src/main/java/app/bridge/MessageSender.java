/*
 * Sends a batch of raw MIDI packets; the Completable signals completion or an error.
 */
package app.bridge;

import java.util.List;

import app.connection3.MIDIRawPacket;

import io.reactivex.Completable;

public interface MessageSender {

    Completable send(
            List<MIDIRawPacket> values
    );

}
