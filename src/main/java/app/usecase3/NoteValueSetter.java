/*
 * Sets a NoteValue through one call whose outcome is a returned Completable.
 */
package app.usecase3;

import com.dalratix.kotlinmusiccomponentlib.NoteValue;

import io.reactivex.Completable;

public interface NoteValueSetter {
    Completable setNoteValue(NoteValue noteValue);
}
