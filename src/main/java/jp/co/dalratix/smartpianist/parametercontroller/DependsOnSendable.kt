package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Sends the depends-on-main setting; the completion gets the send's error, or null.
 */
interface DependsOnSendable {
    fun sendDependsOnMain(dependsOnMain: Boolean, completion: (KotlinErrorType?) -> Unit)
}
