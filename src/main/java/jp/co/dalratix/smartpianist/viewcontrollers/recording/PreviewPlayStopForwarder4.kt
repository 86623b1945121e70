/*
 * Relays each KotlinErrorType to the optional wrapped callback; when that callback is null,
 * nothing happens at all.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PreviewPlayStopForwarder4 constructor(private val callback: Function1<KotlinErrorType, Unit>?) : Function1<KotlinErrorType, Unit> {
    override fun invoke(type: KotlinErrorType) {
        this.callback?.invoke(type)
    }
}
