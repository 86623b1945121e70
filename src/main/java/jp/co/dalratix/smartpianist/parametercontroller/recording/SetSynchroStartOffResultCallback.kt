/*
 * Forwards an error type, or null for success, to an optional callback; with no callback the
 * result is dropped.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SetSynchroStartOffResultCallback (private val callback: ((KotlinErrorType?)->Unit)?) : (KotlinErrorType?) ->Unit {

    override fun invoke(type: KotlinErrorType?) {
        if (callback != null) callback(type)
    }

}
