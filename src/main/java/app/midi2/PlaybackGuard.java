/*
 * Checks that a song part can be played against the app state, throwing a CoreError singleton
 * instead of returning a flag. The connection is checked first, then that the song is loaded, then
 * a per-part spec flag. ensurePlayable only delegates to checkPlayable.
 */
package app.midi2;

import com.dalratix.sp_front.core.error.CoreError;

import app.settings7.AutoSaveToggle;
import app.settings7.GlowFlag;
import app.settings7.TagFlag;
import app.song.SongPart;
import app.state.AppState;

public abstract class PlaybackGuard {

    public static final void ensurePlayable(SongPart part, AppState appState) throws CoreError.NoSpecAbility, CoreError.NotConnected, CoreError.Unexpected {
        checkPlayable(part, appState);
    }

    public static final void checkPlayable(SongPart part, AppState appState) throws CoreError.NoSpecAbility, CoreError.NotConnected, CoreError.Unexpected {
        // A disconnected device is reported as NotConnected even when the song is also unloaded,
        // because this check runs first.
        if (!appState.getConnection().isConnected()) {
            throw CoreError.NotConnected.INSTANCE;
        }

        // Only isLoaded is required here, whereas AvailabilityChecker requires isPlayable.
        if (!appState.getSong().getLoadState().isLoaded()) {
            throw CoreError.Unexpected.INSTANCE;
        }

        // Right, Left and Backing each need their own spec flag equal to Yes; any other flag value
        // throws NoSpecAbility. A null part throws NullPointerException at the switch.
        switch (part) {

            case Right:
                if (appState.getSpec().getTagFlag() != TagFlag.Yes)
                    throw CoreError.NoSpecAbility.INSTANCE;
                break;

            case Left:
                if (appState.getSpec().getGlowFlag() != GlowFlag.Yes)
                    throw CoreError.NoSpecAbility.INSTANCE;
                break;

            case Backing:
                if (appState.getSpec().getAutoSaveToggle() != AutoSaveToggle.Yes)
                    throw CoreError.NoSpecAbility.INSTANCE;
                break;

            // Any other part needs no spec flag and passes.
            default:
                break;

        }

    }

}
