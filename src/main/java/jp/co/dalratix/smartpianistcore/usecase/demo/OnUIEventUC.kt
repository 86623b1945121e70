/*
 * Subscribes at construction to UI events and runs the demo auto-start trigger update for each
 * one; finalize disposes the subscription.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.disposables.CompositeDisposable
import jp.co.dalratix.smartpianistcore.protocols.UIEventSensor

class OnUIEventUC(
    uiEventSensor: UIEventSensor,
    demoAutoStartTriggerUC: DemoAutoStartTriggerUC
) {
    private val disposables = CompositeDisposable()

    init {
        val d = uiEventSensor.onEvent
            .flatMapCompletable { demoAutoStartTriggerUC.update() }
            .subscribe({}, {})

        disposables.add(d)
    }

    fun finalize() {
        if (!disposables.isDisposed) disposables.dispose()
    }
}
