/*
 * Exposes a single raw, untyped Observable stream through observe.
 */
package app.usecase;

import io.reactivex.Observable;

public interface StateSource {

  Observable observe();

}
