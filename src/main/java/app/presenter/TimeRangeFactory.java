/*
 * Combines the song's per-staff page number and total page count with a ScorePositionState for the
 * playing beat, built the same way as OffsetFactory.createOffset.
 */
package app.presenter;

import app.action2.ScorePageNumberAndPositionPresenterState;
import app.action2.ScorePositionState;
import app.state.AppState;

public abstract class TimeRangeFactory {
    public static final ScorePageNumberAndPositionPresenterState timeRange(AppState state) {
        return createTimeRange(state);
    }

    public static final ScorePageNumberAndPositionPresenterState createTimeRange(AppState state) {
        return new ScorePageNumberAndPositionPresenterState(state.getSong().getPageNumberForEachStaffs(), state.getSong().getTotalPageNumberForEachStaffs(), new ScorePositionState(true, state.getSong().getPlayingBeatPosition(), kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap());
    }
}
