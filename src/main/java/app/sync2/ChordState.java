/*
 * Exposes one no-argument sync call whose result is a Completable.
 */
package app.sync2;

import io.reactivex.Completable;

public interface ChordState {

  Completable sync();

}
