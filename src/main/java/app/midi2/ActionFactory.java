/*
 * Produces one action whose outcome is a Completable with no value.
 */
package app.midi2;

import io.reactivex.Completable;

public interface ActionFactory {

    Completable createAction();

}
