package app.registration;

import app.model3.VoiceCategory;
import io.reactivex.Completable;

/**
 * Its signature matches FlagSetter, but the type is separate and not interchangeable.
 */
public interface FlagApplier {
    Completable applyFlag(VoiceCategory category, boolean flag);
}
