/*
 * Handles a RegistVoiceCategory paired with one PBPart as a Completable.
 */
package app.registration;

import app.model3.PBPart;
import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface PairHandler {
    Completable handlePair(RegistVoiceCategory category, PBPart part);
}
