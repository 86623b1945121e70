/*
 * Exposes the app's readiness, enablement and support state, and lets callers watch it through
 * completion signals.
 */
package app.platform;

import io.reactivex.Completable;

import com.dalratix.sp_front.SettingScreenType;

public interface AppStateProvider {

    Completable observeState();

    Completable observeDevice(SettingScreenType device);

    boolean isReady();

    boolean isEnabled2();

    boolean isSupported();

}
