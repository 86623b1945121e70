/*
 * Hands each KotlinErrorType to the wrapped callback when one was given, otherwise ignores the
 * call.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PreviewPlayStopForwarder3 constructor(private val callback: Function1<KotlinErrorType, Unit>?) : Function1<KotlinErrorType, Unit> {
    override fun invoke(type: KotlinErrorType) {
        this.callback?.invoke(type)
    }
}
