package app.presenter;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import app.action2.SPMusicalPosition;

public abstract class MusicalPositionConverter {

        public static final MusicalPosition convertToMusicalPosition(SPMusicalPosition mp) {
                return zeroBasedToMusicalPosition(mp);
        }

        /**
         * The measure and beat of the SPMusicalPosition are read as zero-based, matching the
         * getZeroBasedMeasure/getZeroBasedBeat values used elsewhere.
         */
        public static final MusicalPosition zeroBasedToMusicalPosition(SPMusicalPosition mp) {
                return MusicalPosition.Companion.fromZeroBased(mp.getMeasure(), mp.getBeat());
        }
}
