/*
 * Receives a boolean flag for one RegistVoiceCategory as a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagSubscriber {
    Completable onFlag(RegistVoiceCategory category, boolean flag);
}
