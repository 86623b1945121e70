/*
 * Exposes two raw, untyped Observable streams: observe and observeAll.
 */
package app.usecase;

import io.reactivex.Observable;

public interface WifiStateSource {

  Observable observe();

  Observable observeAll();

}
