/*
 * Throws CoreError.NoSpecAbility when the spec's center mode is No; any other center mode passes
 * without effect. ensureSpecAbility only forwards to requireSpecAbility.
 */
package app.midi2;

import com.dalratix.sp_front.core.error.CoreError;

import app.settings7.CenterMode;
import app.state.AppState;

public abstract class SpecAbilityGuard {

    public static final void ensureSpecAbility(AppState appState) throws CoreError.NoSpecAbility {
        requireSpecAbility(appState);
    }

    public static final void requireSpecAbility(AppState appState) throws CoreError.NoSpecAbility {
        if (appState.getSpec().getCenterMode() == CenterMode.No) {
            throw CoreError.NoSpecAbility.INSTANCE;
        }
    }

}
