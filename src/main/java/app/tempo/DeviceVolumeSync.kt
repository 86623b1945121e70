package app.tempo

import io.reactivex.disposables.CompositeDisposable
import app.store.AppStore
import app.store.dispatchUpdate
import app.di.InjectorHolder
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.DeviceVolumeController
import logging.enhance
import io.reactivex.rxkotlin.addTo
import app.bravalor.BravaLor
import queue.applySerialQueue

/**
 * [DeviceVolumeController] の volume の変化をアプリのストアに連携する。
 */
class DeviceVolumeSync(
    store: AppStore = InjectorHolder.injector().appStore(),
    deviceVolumeController: DeviceVolumeController = InjectorHolder.injector().deviceVolumeController(),
    bravaLor: BravaLor = InjectorHolder.injector().bravaLor(),
) {
    private val disposables = CompositeDisposable()

    init {
        // volume の変化をストアへ反映
        deviceVolumeController.volumeState().concatMap { volume ->
            store.dispatchUpdate {
                it.device.setVolume(volume)
            }.enhance("OnDeviceVolumeUC $volume").applySerialQueue(bravaLor).toObservable<Any>()
        }.subscribe().addTo(disposables)
    }
}
