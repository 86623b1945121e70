/*
 * Builds the tap action for the auto power-off cell, which opens a child list of the supported
 * power-off types. Each type becomes a ParameterSelectCellConfig showing its label, with a
 * selected-state provider and a click action both bound to AutoPowerOffController.instance. The
 * list fragment gets an update trigger built from the parent's dropbox controller and
 * firmware-update protocol, one section, a title and a pending row for the current type. Only then
 * is it attached as a child.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffController
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.ParameterSelectCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

internal fun autoPowerOffCellConfigAction(fragmentRef: WeakReference<UtilitySystemFragment>): () -> Unit = {
    fragmentRef.get()?.let { fragment ->
        val infos = AutoPowerOffController.instance.supportedTypes().map {
            val config = ParameterSelectCellConfig(
                { it.label },
                AutoPowerOffSelectedProvider(it, AutoPowerOffController.instance),
                null
            )
            config.clickHandler = AutoPowerOffSelectAction(AutoPowerOffController.instance, it)
            config
        }
        val selectedVC = CellConfigTableFragment()
        selectedVC.addUpdateTrigger(UtilitySystemTrigger(
            dropboxController = fragment.dropboxController,
            firmUpdateConnection = fragment.firmUpdateProtocol
        ))
        selectedVC.setSectionConfigs(listOf(DefaultSectionConfig(null, infos)))
        // The title is forced non-null with !!, so a null result from t1 throws here, before the
        // child is attached.
        selectedVC.setTitle(MediaSessionCompat.t1(UtilitySystemMenu.autoPowerOffSelect)!!)

        // supportedTypes() is called a second time, so the row index is right only if it returns
        // the same order as above; indexOf gives -1 when the current type is not listed.
        val index = AutoPowerOffController.instance.supportedTypes().indexOf(
            AutoPowerOffController.instance.currentType()
        )
        selectedVC.pendingPath = IndexPath(index, 0)
        fragment.attachChildFragment(selectedVC, fragment)
    }
}
