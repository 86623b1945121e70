package app.usecase3;

import app.model3.InstrumentType;
import ze.b_2;

/**
 * Same shape as Applier, taking an InstrumentType.
 */
public interface Applier3 {
    b_2 apply(InstrumentType instrument);
}
