package app.firmware2;

import app.model3.InstrumentType;
import ze.q_2;

/**
 * Loading is keyed only by InstrumentType; no other argument selects what is loaded.
 */
public interface TrackLoader {
    q_2 loadTrack(InstrumentType instrumentType);
}
