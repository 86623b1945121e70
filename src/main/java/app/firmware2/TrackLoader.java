package app.firmware2;

import app.model3.InstrumentType;
import io.reactivex.Single;

/**
 * Loading is keyed only by InstrumentType; no other argument selects what is loaded.
 */
public interface TrackLoader {
    Single loadTrack(InstrumentType instrumentType);
}
