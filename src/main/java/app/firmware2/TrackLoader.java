/*
 * Loads the Mic list for a given InstrumentType as a Single.
 */
package app.firmware2;

import app.entity.Mic;
import app.model3.InstrumentType;
import io.reactivex.Single;
import java.util.List;

public interface TrackLoader {
    Single<List<Mic>> loadTrack(InstrumentType instrumentType);
}
