package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * A no-op result handler that does nothing.
 */
object MicInputLevelNotificationCallback : (KotlinErrorType?) -> Unit {

    /**
     * Both null and any error are discarded.
     */
    override fun invoke(p1: KotlinErrorType?) {}

}
