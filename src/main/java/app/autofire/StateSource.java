/*
 * Declares a single accessor that returns a raw RxJava Observer.
 */
package app.autofire;

import io.reactivex.Observer;

public interface StateSource {
    Observer currentState();
}
