package app.usecase2;

import app.model3.InstrumentType;
import ze.b_2;

/**
 * Turns selection on or off for a single InstrumentType per call.
 */
public interface SelectionControl {
    b_2 setSelected(InstrumentType instrumentType, boolean flag);
}
