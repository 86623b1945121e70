/*
 * Applies a boolean flag to one RegistVoiceCategory as a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagApplier {
    Completable applyFlag(RegistVoiceCategory category, boolean flag);
}
