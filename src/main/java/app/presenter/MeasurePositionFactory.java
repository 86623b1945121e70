/*
 * Converts the song's detailed playback position into a zero-based measure and beat for the chord
 * playback display.
 */
package app.presenter;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import app.action2.ChordPlaybackPositionState;
import app.state.AppState;

public abstract class MeasurePositionFactory {
    public static final ChordPlaybackPositionState measurePosition(AppState state) {
        return buildMeasurePosition(state);
    }

    public static final ChordPlaybackPositionState emptyMeasurePosition() {
        return new ChordPlaybackPositionState(0L, 0.0d, kotlin.collections.MapsKt.emptyMap());
    }

    public static final ChordPlaybackPositionState buildMeasurePosition(AppState state) {
        MusicalPosition position = state.getSong().getPlaybackDetailedPosition();
        // With no position, the result is measure 0 and beat 0.0, the same as
        // emptyMeasurePosition.
        if (position == null) {
            return emptyMeasurePosition();
        }
        // The beat is stored as a double, so a position that falls between beats is kept
        // fractional.
        return new ChordPlaybackPositionState(position.getZeroBasedMeasure(), position.getZeroBasedBeat(), kotlin.collections.MapsKt.emptyMap());
    }
}
