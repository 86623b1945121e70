package app.wifi;

import app.filter.PitchOffsetCent;
import app.filter.SpeedRate;

import ze.b_2;

/**
 * Speed is readable through getSpeedRate; pitch can only be set, via setPlayPitch.
 */
public interface TimeStretcher extends Referenceable {
    b_2 reset();

    SpeedRate getSpeedRate();

    void setInput(Referenceable relay);

    b_2 setPlayPitch(PitchOffsetCent offset);

    b_2 setSpeedRate(SpeedRate speed);
}
