/*
 * Exposes getDisconnected as an Observable stream of Kotlin Unit values.
 */
package app.usecase;

import io.reactivex.Observable;

public interface RealmObjectUtils {

  Observable<kotlin.Unit> getDisconnected();

}
