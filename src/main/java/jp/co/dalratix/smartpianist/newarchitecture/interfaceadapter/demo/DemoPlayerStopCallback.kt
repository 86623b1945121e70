/*
 * Runs when the demo screen stops, clearing DemoController's busy flag before it completes the
 * pending screen-change Completable.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.CompletableEmitter

import jp.co.dalratix.smartpianist.parametercontroller.demo.DemoController

/**
 * デモ画面のonStop呼び出し用Callback
 */
class DemoPlayerStopCallback(private val emitter: CompletableEmitter): () -> Unit {
    override fun invoke() {
        DemoController.instance.busy = false
        emitter.onComplete()
    }
}
