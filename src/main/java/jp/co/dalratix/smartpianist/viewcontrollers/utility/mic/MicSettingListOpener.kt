/*
 * Opens a child table with one selectable row for each mic preset from MicController.instance.
 * Each row has name, selected-state and title providers, and runs MicPresetSelectAction on click.
 * Before the table is attached, it gets a title, an update trigger tied weakly to the parent
 * fragment, and the position to reveal.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.ParameterSelectCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

class MicSettingListOpener(
        private val fragment: UtilityMicFragment,
        private val controller: MicController
) : () -> Unit {

    override fun invoke() {
        val micController = MicController.instance
        val parameterConfigs = micController.getMicPresetList().map { info ->
            ParameterSelectCellConfig(
                { MicPresetNameProvider(info)().toString() },
                MicPresetSelectedProvider(micController, info),
                MicPresetTitleProvider(fragment, info)
            ).apply { clickHandler = MicPresetSelectAction(fragment, info) }
        }
        val nextViewController = CellConfigTableFragment().apply {
            setSectionConfigs(listOf(DefaultSectionConfig(null, parameterConfigs)))
            title = Localize.getMessage(R.string.mic_setting_and_preset)
            // The weak reference keeps the trigger from holding the parent fragment in memory.
            val weakVC = WeakReference<VisibleCellUpdatable>(fragment)
            addUpdateTrigger(MicControllerTrigger(weakVC))

            val presetList = controller.getMicPresetList()
            val presetInfo = controller.getCurrentMicPreset()
            // The index is the current preset's position in the injected controller's list, found
            // by equality; indexOf yields -1 if the preset is absent, for example when the list is
            // empty.
            pendingPath = IndexPath(presetList.indexOf(presetInfo), 0)
        }
        fragment.setupChildFragment(nextViewController, fragment)
    }
}
