/*
 * Declares listing VoiceSubCategory items for a VoiceMainCategory and an InstrumentType.
 */
package app.source;

import java.util.List;

import app.entity2.VoiceMainCategory;
import app.model3.InstrumentType;

public interface ItemProvider {
    List<app.entity2.VoiceSubCategory> provideItems(VoiceMainCategory category, InstrumentType type);
}
