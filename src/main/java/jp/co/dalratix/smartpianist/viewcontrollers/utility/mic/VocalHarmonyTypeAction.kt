/*
 * Opens the vocal harmony selection list as a child of the mic screen. It builds one cell config
 * per harmony and puts them in a single untitled section. It then attaches a trigger that holds
 * the mic fragment only weakly, preselects the current harmony's row when it is found, sets the
 * title and pushes the new fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

class VocalHarmonyTypeAction(val fragment: UtilityMicFragment, val micController: MicController) : () -> Unit {

    override fun invoke() {
        val items = MicController.instance.getVocalHarmonyList()
        val cellConfigs: List<VocalHarmonyCellConfig> = items.map { item -> VocalHarmonyCellConfig(item) }
        val nextFragment = CellConfigTableFragment()
        nextFragment.setSectionConfigs(listOf(DefaultSectionConfig(null, cellConfigs)))
        nextFragment.addUpdateTrigger(MicControllerTrigger(WeakReference(fragment)))

        val harmonyList = micController.getVocalHarmonyList()
        // indexOfFirst gives -1 when no harmony has the current id, so no row is preselected; with
        // harmonies A, B, C and current B, the pending path is IndexPath(1, 0).
        val index = harmonyList.indexOfFirst { it.id == micController.getCurrentVocalHarmony().id}
        if (index >= 0) {
            nextFragment.pendingPath = IndexPath(index, 0)
        }
        nextFragment.setTitle(Localize.getMessage(R.string.IDS_SmartPianist_UT_Harmony_title_haremonylist))
        fragment.setupChildFragment(nextFragment, fragment)
    }
}
