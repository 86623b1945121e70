/*
 * Works only while the weakly held fragment is still alive and no firmware update is running; it
 * then detaches the shared controller's listener and clears its cached json firmware files.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateController
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateFileManager

internal class CheckFirmUpdateAction(private val fragmentRef: WeakReference<UtilitySystemFragment>) : () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.let { fragment ->
            if (!FirmUpdateController.defaultInstance.isUpdating()) {
                val controller = FirmUpdateController.defaultInstance
                controller.firmUpdateListener = null
                controller.fileManager.removeCacheFiles(FirmUpdateFileManager.FirmFileType.json)
            }
        }
    }
}
