/*
 * Has the same applyFlag signature as FlagApplier, returning a Completable.
 */
package app.registration;

import app.model3.RegistVoiceCategory;
import io.reactivex.Completable;

public interface FlagSetter {
    Completable applyFlag(RegistVoiceCategory category, boolean flag);
}
