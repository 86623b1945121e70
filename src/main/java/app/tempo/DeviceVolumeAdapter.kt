/*
 * Implements ChangeDeviceVolumeUC by passing the requested ratio straight to the controller's
 * setRatio and returning that Completable unchanged.
 */
package app.tempo

import com.dalratix.kotlinutilitylib.Ratio
import app.di.InjectorHolder
import app.wifi.RatioControl
import io.reactivex.Completable

class DeviceVolumeAdapter(
    private val deviceVolumeController: RatioControl = InjectorHolder.injector().deviceVolumeController(),
) : ChangeDeviceVolumeUC {
    override fun changeVolume(ratio: Ratio): Completable {
        return deviceVolumeController.setRatio(ratio)
    }
}
