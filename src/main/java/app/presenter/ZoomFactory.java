/*
 * Maps a zoom value to a SpeedRate, and separately to a display scale.
 */
package app.presenter;

import app.filter.SpeedRate;

public abstract class ZoomFactory {
    public static final SpeedRate zoomLevel(SpeedRate.Companion sPositionRate, float f) {
        return findZoomLevel(sPositionRate, f);
    }

    public static final float zoomFactor(float f) {
        return zoomToScale(f);
    }

    public static final SpeedRate findZoomLevel(SpeedRate.Companion sPositionRate,
                                                float zoom) {
        // Shifts the zoom by 0.5 before the lookup, so a zoom of 0.5 asks for rate 1.0. A null
        // result throws AssertionError with the zoom value appended.
        SpeedRate positionRate = sPositionRate.fromRate(0.5f + zoom);
        if (positionRate != null) {
            return positionRate;
        }
        throw new AssertionError("範囲外の値が指定されました: " + zoom);
    }

    public static final float zoomToScale(float zoom) {
        // Linear in the zoom value: a zoom of 0 gives 0.25, and a zoom of 1 gives 2.0.
        return (zoom + 0.14285715f) * 1.75f;
    }
}
