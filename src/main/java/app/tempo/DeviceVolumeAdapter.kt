package app.tempo

import com.dalratix.kotlinutilitylib.Ratio
import app.di.InjectorHolder
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.DeviceVolumeController
import io.reactivex.Completable

class DeviceVolumeAdapter(
    private val deviceVolumeController: DeviceVolumeController = InjectorHolder.injector().deviceVolumeController(),
) : ChangeDeviceVolumeUC {
    /**
     * Forwards the ratio to the controller unchanged; no range check is done here.
     */
    override fun changeVolume(ratio: Ratio): Completable {
        return deviceVolumeController.setRatio(ratio)
    }
}
