package app.usecase3;

import app.state.ChordQuality;
import ze.b_2;

/**
 * The schedule is set from a ChordQuality value.
 */
public interface ScheduleSetter {
    b_2 setSchedule(ChordQuality quality);
}
