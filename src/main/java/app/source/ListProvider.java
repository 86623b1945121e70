/*
 * Declares returning a raw List for an InstrumentType and KeyboardPart.
 */
package app.source;

import java.util.List;

import app.model3.InstrumentType;
import app.state.KeyboardPart;

public interface ListProvider {
    List listItems(InstrumentType type, KeyboardPart keyboardPart);
}
