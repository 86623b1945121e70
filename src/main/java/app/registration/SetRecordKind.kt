package app.registration

import app.model3.RegistSystemGroup
import app.settings7.AudioEffectType
import app.state.AppState

internal class SetRecordKind(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        // The stored type code goes through AudioEffectType.fromType before it is assigned.
        it.utility.soundBoostType.setValue(AudioEffectType.fromValue(group.soundBoostType.value.toLong())!!)
    }
}

/**
 * The sound boost type as the registration stores it, the inverse of AudioEffectType.fromValue
 * above.
 */
fun AudioEffectType.toValue(): app.model3.SoundBoostTypeValue = app.model3.SoundBoostTypeValue.fromValue(value.toInt())
