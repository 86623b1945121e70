package app.store;

import app.state.AppState;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the app state. update runs the function on the current state and then tells the
 * observers of states() about it, one change after another.
 */
public interface AppStore {
    AppState state();

    void update(Function1<? super AppState, Unit> updateFunction);

    Observable<AppState> states();

    Observable<AppState> throttledStates();

    default AppState getState() {
        return state();
    }

    default AppState currentState() {
        return state();
    }

    default AppState getCurrentState() {
        return state();
    }

    default AppState current() {
        return state();
    }

    default AppState getCurrent() {
        return state();
    }

    /**
     * The screens' states, at most one per throttle window; getFastStream gives every change.
     */
    default Observable<AppState> getStream() {
        return throttledStates();
    }

    default Observable<AppState> getFastStream() {
        return states();
    }

    default void dispatch(Function1<? super AppState, Unit> updateFunction) {
        update(updateFunction);
    }

    default AppState getAppState() {
        return state();
    }

    default void mutate(Function1<? super AppState, Unit> updateFunction) {
        update(updateFunction);
    }

    /**
     * The state, for callers that read it by calling the store.
     */
    default AppState invoke() {
        return state();
    }

    default void modify(Function1<? super AppState, Unit> updateFunction) {
        update(updateFunction);
    }

    default void updateState(Function1<? super AppState, Unit> updateFunction) {
        update(updateFunction);
    }

    // Every state from the current one on, under the name the idle transition reads the current one by
    default Observable<AppState> observe() {
        return states();
    }
}
