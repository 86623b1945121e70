package app.registration;

import app.model3.VoiceCategory;
import io.reactivex.Completable;

/**
 * Its flag signature matches the other Flag interfaces, yet the type is separate.
 */
public interface FlagPublisher {
    Completable publishFlag(VoiceCategory category, boolean flag);
}
