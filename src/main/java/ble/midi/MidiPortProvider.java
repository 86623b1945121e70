/*
 * Output-side contract keyed by MIDIOutID: create a port source, open a MessageSender, and observe
 * single ids or whole id lists.
 */
package ble.midi;

import app.bridge.MessageSender;
import app.connection3.MIDIOutID;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface MidiPortProvider {

    Completable createPortSource(MIDIOutID portKey);
    Single<MessageSender> openPort(MIDIOutID portKey);
    Observable<MIDIOutID> observeInput();
    Observable<List<MIDIOutID>> observeOutput();
}
