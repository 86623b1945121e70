/*
 * Keeps the visible style-setting cells in step with seven parameter ids. Construction registers
 * one handler per id with the shared UIUpdateTrigger. Each handler calls updateVisibility(false)
 * on whatever VisibleCellUpdatable was last handed to refreshCells. Both links are weak, so the
 * registered handlers keep neither this trigger nor the cells alive, and a handler does nothing
 * once either has been collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.TableUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable

class StyleSettingStyleUpdateTrigger : TableUpdateTrigger {
    /**
     * Set only by refreshCells; while it is null, every handler returns without acting.
     */
    var cellUpdatable: WeakReference<VisibleCellUpdatable>? = null
    /**
     * One owner token shared by all seven registrations, passed as the first registerHandler
     * argument.
     */
    val lock: Any = kotlin.Any()

    init {
        // Handlers capture this weak reference instead of this, so registration does not pin the
        // trigger in memory.
        val reference = WeakReference<StyleSettingStyleUpdateTrigger>(this)
        UIUpdateTrigger.shared.registerHandler(lock, Pid.INTRO_ON_OFF, StyleSettingStyleUpdateTrigger1(reference))
        UIUpdateTrigger.shared.registerHandler(lock, Pid.ENDING_ON_OFF, StyleSettingStyleUpdateTrigger2(reference))
        UIUpdateTrigger.shared.registerHandler(lock, Pid.DYNAMICS_CNT_ON_OFF, StyleSettingStyleUpdateTrigger3(reference))
        UIUpdateTrigger.shared.registerHandler(lock, Pid.AUTO_SECTION_CHANGE, StyleSettingStyleUpdateTrigger4(reference))
        UIUpdateTrigger.shared.registerHandler(lock, Pid.SEC_CHANGE_TIMING, StyleSettingStyleUpdateTrigger5(reference))
        UIUpdateTrigger.shared.registerHandler(lock, Pid.SEC_CHANGE_SENSITIVITY, StyleSettingStyleUpdateTrigger6(reference))
        UIUpdateTrigger.shared.registerHandler(lock, Pid.STYLE_TEMPO_RESET, StyleSettingStyleUpdateTrigger7(reference))
    }

    /**
     * Replaces the target; passing null stops updates until a new reference arrives.
     */
    override fun refreshCells(updatable: WeakReference<VisibleCellUpdatable>?) {
        cellUpdatable = updatable
    }
}
