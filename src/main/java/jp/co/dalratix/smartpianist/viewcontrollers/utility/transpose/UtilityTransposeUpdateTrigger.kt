/*
 * Refreshes a visible-cell table whenever any of the four transpose parameters changes. The
 * constructor registers one handler per parameter id on the shared UI update trigger, and each
 * handler asks the current target to update its visibility. The target is set through
 * refreshCells, and until it is non-null the handlers do nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.transpose

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.TableUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable

class UtilityTransposeUpdateTrigger(var targetUpdatable: WeakReference<VisibleCellUpdatable>?) : TableUpdateTrigger {
    /**
     * Owner token passed with each handler registration.
     */
    val lock = Any()
    init {
        // Handlers hold only a weak reference, so once this trigger is collected they stop acting.
        val ref = WeakReference(this)
        val pids = listOf(Pid.KEYBOARD_TRANSPOSE, Pid.SONG_TRANSPOSE, Pid.AUDIO_TRANSPOSE, Pid.MASTER_TRANSPOSE)
        pids.forEach {
            UIUpdateTrigger.shared.registerHandler(lock, it) {
                ref.get()?.apply {
                    targetUpdatable?.get()?.updateVisibility(false)
                }
            }
        }
    }

    override fun refreshCells(updatable: WeakReference<VisibleCellUpdatable>?) {
        this.targetUpdatable = updatable
    }
}
