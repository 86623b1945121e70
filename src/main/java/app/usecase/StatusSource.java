/*
 * Provides one raw Observable, without an element type, via observe.
 */
package app.usecase;

import io.reactivex.Observable;

public interface StatusSource {

  Observable observe();

}
