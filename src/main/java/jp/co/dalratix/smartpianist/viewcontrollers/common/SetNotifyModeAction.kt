package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Callable that casts its argument to KotlinErrorType, passes it to the optional callback, and
 * throws on other types.
 */
class SetNotifyModeAction(private val callback: ((KotlinErrorType) -> Unit)?) : (Any) -> Unit {

    override fun invoke(value: Any) {

        val error = value as KotlinErrorType

        callback?.invoke(error)

    }

}
