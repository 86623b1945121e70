/*
 * Offers an execute taking a String and a no-argument reset, both returning Completable.
 */
package app.usecase;

import io.reactivex.Completable;

public interface ResetSource {

  Completable execute(String blank);

  Completable reset();
}
