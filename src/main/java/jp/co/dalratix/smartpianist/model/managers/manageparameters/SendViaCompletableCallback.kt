/*
 * Turns a send result into a Completable signal: success completes the emitter, and otherwise the
 * result's error is converted to an exception and emitted.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import io.reactivex.CompletableEmitter

class SendViaCompletableCallback(
    val emitter: CompletableEmitter
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        result as PCRResult

        if (result.success) {
            emitter.onComplete()
        } else {
            emitter.onError(result.error!!.toException())
        }
    }
}
