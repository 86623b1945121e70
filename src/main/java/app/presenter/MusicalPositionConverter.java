package app.presenter;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import app.action2.SPMusicalPosition;

public abstract class MusicalPositionConverter {

        public static final MusicalPosition convertToMusicalPosition(SPMusicalPosition mp) {
                return zeroBasedToMusicalPosition(mp);
        }

        /**
         * The SPMusicalPosition's measure is one-based (findBarPosition's bar number), its beat
         * zero-based within the bar.
         */
        public static final MusicalPosition zeroBasedToMusicalPosition(SPMusicalPosition mp) {
                return MusicalPosition.Companion.fromZeroBased(mp.getMeasure() - 1, mp.getBeat());
        }
}
