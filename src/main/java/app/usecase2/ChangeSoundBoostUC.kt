/*
 * change takes an AudioEffectType, toggle takes nothing, and both return Completables.
 */
package app.usecase2

import app.settings7.AudioEffectType
import io.reactivex.Completable

interface ChangeSoundBoostUC {
    fun change(value: AudioEffectType): Completable

    fun toggle(): Completable
}
