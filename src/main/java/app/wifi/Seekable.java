package app.wifi;

import app.filter.SpeedRate;

import ze.k_2;

/**
 * Position is read as k_2; listeners are registered with type SpeedRate.
 */
public interface Seekable {
    k_2 getPosition();

    void addListener(SpeedRate listener);
}
