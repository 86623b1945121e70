/*
 * Publishes a boolean flag for a RegistVoiceCategory as a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagPublisher {
    Completable publishFlag(RegistVoiceCategory category, boolean flag);
}
