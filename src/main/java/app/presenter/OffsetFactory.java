/*
 * Wraps the song's playing beat position in a ScorePositionState whose flag is always true.
 */
package app.presenter;

import app.action2.ScorePositionState;
import app.state.AppState;

public abstract class OffsetFactory {
    public static final ScorePositionState offset(AppState state) {
        return createOffset(state);
    }

    public static final ScorePositionState createOffset(AppState state) {
        long offset = state.getSong().getPlayingBeatPosition();
        return new ScorePositionState(true, offset, kotlin.collections.MapsKt.emptyMap());
    }
}
