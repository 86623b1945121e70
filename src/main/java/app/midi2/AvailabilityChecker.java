/*
 * Decides from the app state whether features are available, returning a flag instead of throwing.
 * isAvailable only forwards to checkAvailable.
 */
package app.midi2;

import app.settings7.AccessLevel;
import app.state.AppState;

public abstract class AvailabilityChecker {

    public static final boolean isAvailable(AppState appState) {
        return checkAvailable(appState);
    }

    /**
     * Checks run in order: connection, then a playable song, then access level not No. The first
     * failing check returns false.
     */
    public static final boolean checkAvailable(AppState appState) {
        if (!appState.getConnection().isConnected()) {
            return false;
        }

        if (!appState.getSong().getLoadState().isPlayable()) {
            return false;
        }

        if (appState.getSpec().getAccessLevel() == AccessLevel.No) {
            return false;
        }

        return true;
    }

}
