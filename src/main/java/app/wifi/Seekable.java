package app.wifi;

import app.filter.SpeedRate;

import io.reactivex.Observable;

/**
 * Position is read as Observable; listeners are registered with type SpeedRate.
 */
public interface Seekable {
    Observable<Double> getPosition();

    void addListener(SpeedRate listener);
}
