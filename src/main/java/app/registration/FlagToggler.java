package app.registration;

import app.model3.VoiceCategory;
import io.reactivex.Completable;

/**
 * It receives the boolean flag explicitly along with the voice category.
 */
public interface FlagToggler {
    Completable toggleFlag(VoiceCategory category, boolean flag);
}
