package app.source;

import kotlin.jvm.functions.Function1;

import app.state.LocalBackupState;

import ze.b_2;

/**
 * The whole state can be replaced with apply or derived with update.
 */
public interface SettingsUpdater {
    LocalBackupState getState();

    /**
     * The transform is a raw Function1, so its argument and result types are not checked at
     * compile time.
     */
    b_2 update(Function1 transform);

    b_2 apply(LocalBackupState state);
}
