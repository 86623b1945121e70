/*
 * Converts an app.song ABRepeatRange into the PBABRepeatRange model type.
 */
package app.registration;

import app.model3.PBABRepeatRange;
import app.song.ABRepeatRange;

public interface ItemConverter {
    PBABRepeatRange convert(ABRepeatRange range);
}
