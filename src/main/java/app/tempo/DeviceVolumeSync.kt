/*
 * Keeps the store's device output volume in step with the volume controller. On construction it
 * subscribes to ratioState and writes each emitted value into the store through the serial queue.
 */
package app.tempo

import io.reactivex.disposables.CompositeDisposable
import app.store.AppStore
import app.store.dispatchUpdate
import app.di.InjectorHolder
import app.wifi.RatioControl
import app.rx.enhanceCompletable as enhance
import io.reactivex.rxkotlin.addTo
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor as applySerialQueue

/**
 * [DeviceVolumeController] の volume の変化をアプリのストアに連携する。
 */
class DeviceVolumeSync(
    store: AppStore = InjectorHolder.injector().appStore(),
    deviceVolumeController: RatioControl = InjectorHolder.injector().deviceVolumeController(),
    bravaLor: BravaLor = InjectorHolder.injector().bravaLor(),
) {
    /**
     * Owns the ratioState subscription made in init.
     */
    private val disposables = CompositeDisposable()

    init {
        // volume の変化をストアへ反映
        deviceVolumeController.ratioState.concatMap { volume ->
            store.dispatchUpdate {
                // concatMap waits for each store update to complete before it starts the next, so
                // volumes are written in the order they arrive.
                it.device.outputVolume = volume
            }.enhance("OnDeviceVolumeUC $volume").applySerialQueue(bravaLor).toObservable<Any>()
        }.subscribe().addTo(disposables)
    }
}
