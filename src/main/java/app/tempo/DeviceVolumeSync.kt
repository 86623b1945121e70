package app.tempo

import app.disposable.a_2
import app.store.AppStore
import app.store.dispatchUpdate
import app.di.InjectorHolder
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.DeviceVolumeController
import logging.enhance
import qf.a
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
    private val disposables = a_2()

    init {
        // volume の変化をストアへ反映
        deviceVolumeController.volumeState().z { volume ->
            store.dispatchUpdate {
                it.device.setVolume(volume)
            }.enhance("OnDeviceVolumeUC $volume").applySerialQueue(bravaLor).M()
        }.N0().a(disposables)
    }
}
