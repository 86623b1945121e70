/*
 * Registers itself with the shared mixer controller when constructed. When the mic part changes,
 * it asks the current table target to update its visibility. The target is held weakly and can be
 * replaced through refreshCells. If the target has been collected, nothing happens.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.TableUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class MixerTrigger(private var targetUpdatable: WeakReference<VisibleCellUpdatable>?)
    : TableUpdateTrigger, MixerControllerDelegate {

    init {
        // Registration in init means callbacks can arrive as soon as construction ends.
        MixerController.shared.addDelegate(this)
    }

    override fun refreshCells(targetUpdatable: WeakReference<VisibleCellUpdatable>?) {
        this.targetUpdatable = targetUpdatable
    }

    override fun onPartChanged(id: Int, part: Part) {
        // Only changes to the mic part are acted on; the id is not consulted.
        if (part == Part.mic) {
            targetUpdatable?.get()?.updateVisibility(false)
        }
    }

    override fun onReset() {
    }
}
