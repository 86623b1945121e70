/*
 * Maps 1 to Type1 and 2 to Type2; 0 and every other value give Off.
 */
package app.settings5

import app.settings7.AudioEffectType

fun AudioEffectType.Companion.toSwitchType(value: Long): AudioEffectType {
    return when (value) {
        0L -> AudioEffectType.Off
        1L -> AudioEffectType.Type1
        2L -> AudioEffectType.Type2
        else -> AudioEffectType.Off
    }
}
