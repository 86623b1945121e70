/*
 * Keeps a cell table's visible rows in step with master tune, scale tune type and scale tune base
 * note changes. At construction it registers three handlers with UIUpdateTrigger.shared under its
 * own lock, and each one calls updateVisibility(true) on targetUpdatable. Because each handler
 * looks up targetUpdatable when it fires, refreshCells can swap the target, and later updates go
 * to the new one.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.TableUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable

class MasterTuneUpdateTrigger(var targetUpdatable: WeakReference<VisibleCellUpdatable>?): TableUpdateTrigger {
    private val lock : Any = Any()

    // region initializer

    init {
        // The handlers hold the trigger only weakly, so once it is collected they do nothing; a
        // null or cleared targetUpdatable also skips the update.
        WeakReference(this).let { weakSelf ->
            UIUpdateTrigger.shared.registerHandler (lock, Pid.MASTER_TUNE) {
                weakSelf.get()?.targetUpdatable?.get()?.updateVisibility(true)
            }

            // 再生するスケールが変更されたとき
            UIUpdateTrigger.shared.registerHandler (lock, Pid.SCALE_TUNE_TYPE) {
                weakSelf.get()?.let { updateTrigger ->
                    val ctrlr = MasterTuneController.instance
                    // The type is read back from the shared MasterTuneController at the time the
                    // handler fires, not taken from the update itself.
                    if (ctrlr.getScaleTuneType() != ScaleTuneType.typeEdited) { // typeEdited以外のときにだけdisplayUpdateする
                        updateTrigger.targetUpdatable?.get()?.updateVisibility(true)
                    }
                }
            }

            // 基準音が変更されたとき
            UIUpdateTrigger.shared.registerHandler (lock, Pid.SCALE_TUNE_BASS) {
                weakSelf.get()?.targetUpdatable?.get()?.updateVisibility(true)
            }
        }
    }

    // endregion initializer

    // region override TableUpdateTrigger

    override fun refreshCells (targetUpdatable: WeakReference<VisibleCellUpdatable>?) {
        this.targetUpdatable = targetUpdatable
    }

    // endregion override TableUpdateTrigger

}
