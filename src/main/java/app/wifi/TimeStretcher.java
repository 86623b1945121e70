/*
 * A referenceable node that takes another node as input and sets speed and pitch asynchronously.
 * getSpeedRate reads the speed synchronously.
 */
package app.wifi;

import app.filter.PitchOffsetCent;
import app.filter.SpeedRate;

import io.reactivex.Completable;

public interface TimeStretcher extends Referenceable {
    Completable reset();

    SpeedRate getSpeedRate();

    void setInput(Referenceable relay);

    Completable setPlayPitch(PitchOffsetCent offset);

    Completable setSpeedRate(SpeedRate speed);
}
