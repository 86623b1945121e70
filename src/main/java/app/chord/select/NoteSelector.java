package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.ChordType;
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName;

import ze.b_2;

public interface NoteSelector {

    /**
     * setTick takes a raw long tick; notes are added and removed by UniqueNoteName, never by
     * index.
     */
    b_2 setTick(long tick);

    b_2 nextNote();

    b_2 previousNote();

    b_2 clearSelection();

    b_2 addNote(UniqueNoteName note);

    b_2 removeLast();

    b_2 toggleSelection();

    b_2 removeNote(UniqueNoteName note);

    b_2 setChord(ChordType chordType);

    b_2 undo();
}
