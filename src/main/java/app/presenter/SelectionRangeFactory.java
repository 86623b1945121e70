/*
 * Derives the A-B repeat selection for the presenter from song state. createSelectionRange returns
 * the empty range when A-B repeat mode is Off, when no range is stored, or when the session mode
 * allows neither using nor editing A-B repeat. Otherwise it reports which ends are set, with their
 * zero-based measure and beat. createSelectionRangeFromState only delegates.
 */
package app.presenter;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import app.action2.ChordABRepeatPresenterState;
import app.song.ABRepeatRange;
import app.song.SessionMode;
import app.state.AppState;
import app.state.PedalAssignMode;

public abstract class SelectionRangeFactory {

        public static final ChordABRepeatPresenterState createSelectionRange(AppState state) {
                // Mode Off wins even when a range is still stored, so a leftover range is not
                // shown.
                if (state.getSong().getAbRepeatMode() == PedalAssignMode.Off) {
                        return emptySelectionRange();
                }
                ABRepeatRange aBRepeatRange = state.getSong().getAbRepeatRange();
                if (aBRepeatRange == null) {
                        return emptySelectionRange();
                }
                SessionMode sessionMode = state.getSong().getSessionMode();
                // This branch and the editable one build identical states, so either flag alone is
                // enough to expose the range.
                if (sessionMode.isABRepeatAvailable()) {
                    MusicalPosition mp = aBRepeatRange.getStart();
                    MusicalPosition mp2 = aBRepeatRange.getEnd();
                    // An unset end reports measure 0 and beat 0.0, and its flag is false to tell
                    // it apart from a real position at the start. Example: start at zero-based
                    // measure 3, beat 1.5, with no end gives (true, false, 3, 1.5, 0, 0.0).
                    return new ChordABRepeatPresenterState(
                            aBRepeatRange.getStart() != null,
                            aBRepeatRange.getEnd() != null,
                            mp != null ? mp.getZeroBasedMeasure() : 0L,
                            mp != null ? mp.getZeroBasedBeat() : 0.0,
                            mp2 != null ? mp2.getZeroBasedMeasure() : 0L,
                            mp2 != null ? mp2.getZeroBasedBeat() : 0.0,
                            kotlin.collections.MapsKt.emptyMap());
                }
                if (sessionMode.isABRepeatEditable()) {
                    MusicalPosition mp = aBRepeatRange.getStart();
                    MusicalPosition mp2 = aBRepeatRange.getEnd();
                    return new ChordABRepeatPresenterState(
                            aBRepeatRange.getStart() != null,
                            aBRepeatRange.getEnd() != null,
                            mp != null ? mp.getZeroBasedMeasure() : 0L,
                            mp != null ? mp.getZeroBasedBeat() : 0.0,
                            mp2 != null ? mp2.getZeroBasedMeasure() : 0L,
                            mp2 != null ? mp2.getZeroBasedBeat() : 0.0,
                            kotlin.collections.MapsKt.emptyMap());
                }
                // Reached when the session mode neither supports nor edits A-B repeat, even though
                // a range exists.
                return emptySelectionRange();

        }

        public static final ChordABRepeatPresenterState createSelectionRangeFromState(AppState state) {
                return createSelectionRange(state);
        }

        public static final ChordABRepeatPresenterState emptySelectionRange() {
                // Both flags are false and all positions are zero, the same shape as the unset-end
                // fallback above.
                return new ChordABRepeatPresenterState(false, false, 0L, 0.0d, 0L, 0.0d, kotlin.collections.MapsKt.emptyMap());
        }
}
