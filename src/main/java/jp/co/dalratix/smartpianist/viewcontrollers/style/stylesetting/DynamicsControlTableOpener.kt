/*
 * Builds and shows a selection table for the dynamics control setting. On each invocation, every
 * entry of types becomes a ParameterSelectCellConfig wired to DynamicsTitleProvider,
 * DynamicsSelectedProvider and DynamicsClickHandler, each bound to the controller and that type.
 * All cells go into one untitled section of a new CellConfigTableFragment, which is then attached
 * as a child of the given StyleSettingStyleFragment. The table and its cells are rebuilt on every
 * call.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleDynamicsControlType
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.ParameterSelectCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

class DynamicsControlTableOpener(val types: List<StyleDynamicsControlType>, val controller: StyleController, val fragment: StyleSettingStyleFragment): () -> Unit {
    override operator fun invoke() {
        val cellConfigs =
            types.map { type ->
                ParameterSelectCellConfig(
                    DynamicsTitleProvider(type),
                    DynamicsSelectedProvider(controller, type),
                    null
                ).also { it.clickHandler = DynamicsClickHandler(controller, type) }
            }
        val tableFragment = CellConfigTableFragment().also{ tableFragment ->
            tableFragment.showDoneButton = true
            tableFragment.setSectionConfigs(listOf(DefaultSectionConfig(null, cellConfigs)))
            tableFragment.title = Localize.getMessage(2131821269)
            tableFragment.onLoadCallback = DynamicsControlSelectHandler(fragment)
            tableFragment.addUpdateTrigger(StyleSettingStyleUpdateTrigger())
            // The row of the controller's current dynamics type becomes the pending path; indexOf
            // yields -1 when that type is not in types.
            tableFragment.pendingPath = IndexPath(types.indexOf(controller.dynamicsControlType), 0)
        }

        fragment.attachChild(tableFragment, fragment)
    }
}
