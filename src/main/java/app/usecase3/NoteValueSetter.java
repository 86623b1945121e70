package app.usecase3;

import com.dalratix.kotlinmusiccomponentlib.NoteValue;

import ze.b_2;

/**
 * Takes a NoteValue passed in by the caller.
 */
public interface NoteValueSetter {
    b_2 setNoteValue(NoteValue noteValue);
}
