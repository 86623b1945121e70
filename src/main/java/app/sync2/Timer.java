/*
 * Exposes one no-argument sync call that returns a Completable.
 */
package app.sync2;

import io.reactivex.Completable;

public interface Timer {

  Completable sync();

}
