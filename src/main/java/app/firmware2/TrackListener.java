/*
 * Callback that receives an InstrumentType together with a Converter and returns nothing.
 */
package app.firmware2;

import app.model3.InstrumentType;
import app.settings7.Converter;

public interface TrackListener {
    void onTrackEvent(InstrumentType instrumentType, Converter converter);
}
