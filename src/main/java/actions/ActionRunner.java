/*
 * Declares running a Completable action with an AppState predicate, a Boolean-and-state transform
 * and a CoreError, returning a Completable.
 */
package actions;

import com.dalratix.sp_front.core.error.CoreError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Completable;

public interface ActionRunner {
    Completable runAction(Completable action, Function1<app.state.AppState, Boolean> predicate, Function2<Boolean, app.state.AppState, app.state.AppState> transform, CoreError error);
}
