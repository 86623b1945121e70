/*
 * Exposes a single raw, untyped Observable through observe.
 */
package app.usecase;

import io.reactivex.Observable;

public interface ParamStateSource {

  Observable observe();

}
