/*
 * Takes a Kotlin Function0 action to schedule and returns a Completable; also exposes a long
 * reference value.
 */
package app.audioengine;

import kotlin.jvm.functions.Function0;

import io.reactivex.Completable;

public interface StateHolder {

  Completable scheduleStateChangeAction(Function0 scheduleAction);

  long getRef();

}
