/*
 * Exposes two raw, untyped Observable streams through observe and observeAll.
 */
package app.usecase;

import io.reactivex.Observable;

public interface ConnectStateSource {

  Observable observe();

  Observable observeAll();

}
