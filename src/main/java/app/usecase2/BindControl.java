/*
 * Binds an AudioEffectType or toggles, and each operation returns a Completable with no value.
 */
package app.usecase2;

import app.settings7.AudioEffectType;
import io.reactivex.Completable;

public interface BindControl {
    Completable bind(AudioEffectType audioEffectType);
    Completable toggle();
}
