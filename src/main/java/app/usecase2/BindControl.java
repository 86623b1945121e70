package app.usecase2;

import app.settings7.AudioEffectType;
import ze.b_2;

/**
 * bind takes an AudioEffectType, and toggle is a separate, argument-free call.
 */
public interface BindControl {
    b_2 bind(AudioEffectType audioEffectType);
    b_2 toggle();
}
