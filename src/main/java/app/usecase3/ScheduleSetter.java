/*
 * Sets a schedule from a ChordQuality and returns a Completable.
 */
package app.usecase3;

import app.state.ChordQuality;
import io.reactivex.Completable;

public interface ScheduleSetter {
    Completable setSchedule(ChordQuality quality);
}
