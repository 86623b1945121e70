package app.tempo

import com.dalratix.kotlinutilitylib.Ratio
import app.di.InjectorHolder
import device.DeviceVolumeController
import ze.b_2

class DeviceVolumeAdapter(
    private val deviceVolumeController: DeviceVolumeController = InjectorHolder.injector().deviceVolumeController(),
) : ChangeDeviceVolumeUC {
    /**
     * Forwards the ratio to the controller unchanged; no range check is done here.
     */
    override fun changeVolume(ratio: Ratio): b_2 {
        return deviceVolumeController.setRatio(ratio)
    }
}
