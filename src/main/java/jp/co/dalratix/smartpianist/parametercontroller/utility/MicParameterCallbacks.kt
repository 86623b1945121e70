package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianistcore.KotlinErrorType

// Completions of the mic settings the app writes. A write the instrument has taken refreshes the
// same handlers as a change that comes from the instrument; the result then goes to the caller.

class MicNoiseGateCallback(
    private val completion: (KotlinErrorType?) -> Unit,
    private val controller: MicController
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) controller.micNoiseGateHandlers.allHandlers().forEach { it() }
        completion(error)
    }
}

class SetEffectOnOffCompletion(
    private val completion: (KotlinErrorType) -> Unit,
    private val controller: MicController
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) controller.vocalEffectOnOffHandlers.allHandlers().forEach { it() } else completion(error)
    }
}

class SetHarmonyOnOffCompletion(
    private val completion: (KotlinErrorType) -> Unit,
    private val controller: MicController
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) controller.vocalHarmonyOnOffHandlers.allHandlers().forEach { it() } else completion(error)
    }
}

class SetMicPresetTypeCompletion(
    private val controller: MicController,
    private val completion: (KotlinErrorType?) -> Unit
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) controller.micPresetTypeHandlers.allHandlers().forEach { it() }
        completion(error)
    }
}

/**
 * Completion of switching the instrument's input-level notifications: the level shown starts again
 * from the value the controller was reset to.
 */
object MicInputLevelNotification : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        MicController.instance.micInputLevelHandlers.allHandlers().forEach { it() }
    }
}

/**
 * Result of sending a vocal harmony type, as (success, error): a type the instrument has taken
 * refreshes the vocal harmony handlers; the error, unknown when none came, goes to the caller.
 */
class SetVocalHarmonyCompletion(
    private val controller: MicController,
    private val completion: (KotlinErrorType?) -> Unit
) : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, error: Any?) {
        if (success) {
            controller.vocalHarmonyHandlers.allHandlers().forEach { it() }
            completion(null)
        } else {
            completion(error as? KotlinErrorType ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
        }
    }
}
