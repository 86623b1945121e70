/*
 * Applies a SongDisplayMode value and reports the outcome through a returned Completable.
 */
package app.usecase3;

import app.model3.SongDisplayMode;
import io.reactivex.Completable;

public interface Applier2 {
    Completable apply(SongDisplayMode display);
}
