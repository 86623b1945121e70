package app.source;

import java.util.List;

import app.entity2.VoiceMainCategory;
import app.model3.InstrumentType;

/**
 * Returns a raw List synchronously, so element types are unchecked.
 */
public interface ItemProvider {
    List provideItems(VoiceMainCategory category, InstrumentType type);
}
