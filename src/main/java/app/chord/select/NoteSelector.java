/*
 * Edits a note selection at a tick: move between notes, add or remove named notes, toggle or clear
 * the selection, apply a chord type, and undo, each command returning a Completable.
 */
package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.ChordType;
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName;

import io.reactivex.Completable;

public interface NoteSelector {

    Completable setTick(long tick);

    Completable nextNote();

    Completable previousNote();

    Completable clearSelection();

    Completable addNote(UniqueNoteName note);

    Completable removeLast();

    Completable toggleSelection();

    Completable removeNote(UniqueNoteName note);

    Completable setChord(ChordType chordType);

    Completable undo();
}
