package app.registration;

import app.model3.VoiceCategory;
import io.reactivex.Completable;

/**
 * It takes a voice category and boolean flag and returns a Completable.
 */
public interface FlagDispatcher {
    Completable dispatchFlag(VoiceCategory category, boolean flag);
}
