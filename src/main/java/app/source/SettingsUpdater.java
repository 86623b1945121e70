/*
 * Declares a synchronous LocalBackupState getter and two Completable writes: one through a
 * function over the state, one taking a whole state.
 */
package app.source;

import kotlin.jvm.functions.Function1;

import app.state.LocalBackupState;

import io.reactivex.Completable;

public interface SettingsUpdater {
    LocalBackupState getState();

    Completable update(Function1<? super LocalBackupState, kotlin.Unit> transform);

    Completable apply(LocalBackupState state);
}
