/*
 * Applies an AudioFormat filter and returns a Completable with no result value.
 */
package app.usecase2;

import app.filter.AudioFormat;
import io.reactivex.Completable;

public interface FilterControl {
    Completable applyFilter(AudioFormat audioformat);
}
