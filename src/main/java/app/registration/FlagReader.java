package app.registration;

import app.model3.VoiceCategory;
import io.reactivex.Completable;

/**
 * It takes a voice category and boolean and returns a Completable, not the flag.
 */
public interface FlagReader {
    Completable readFlag(VoiceCategory category, boolean flag);
}
