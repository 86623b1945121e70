package actions;

import app.state.AppState;
import app.state.LocalBackupState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Completable;

public interface ActionChain {
    /**
     * input is the new value; condition reads the current one from the state and onSuccess writes
     * one into it; onError, when given, updates the local backup.
     */
    <T> Completable chainAction(Completable action, T input, Function1<? super AppState, ? extends T> condition, Function2<? super AppState, ? super T, Unit> onSuccess, Function1<? super LocalBackupState, Unit> onError);
}
