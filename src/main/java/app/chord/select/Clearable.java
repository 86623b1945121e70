package app.chord.select;

import io.reactivex.Completable;

/**
 * Single-method interface; clear returns a Completable like the other select commands.
 */
public interface Clearable {

    Completable clear();
}
