/*
 * Listens to the shared MicController and asks the current table screen to refresh when mic
 * settings change. On construction it registers one observer per MicController handler list, all
 * with the same lock object. Each observer reaches the screen only through weak references, so
 * neither this trigger nor the screen is kept alive by the registrations. Input-level events are
 * handled differently from the rest: they also push the new level into the visible level-meter row
 * on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.TableUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable

/**
 * Observer of [MicController].
 */
class MicControllerTrigger(targetUpdatable: WeakReference<VisibleCellUpdatable>?) :
    TableUpdateTrigger {
    /**
     * Can be replaced later through refreshCells, and every observer reads it at event time, so
     * events go to whichever screen was set most recently.
     */
    var target: WeakReference<VisibleCellUpdatable>? = targetUpdatable
    /**
     * Passed with every addObserver call below.
     */
    val lock = Any()

    init {
        // The observer lambdas capture this weak reference instead of `this`, so once the trigger
        // is collected, get() returns null and the callbacks do nothing.
        val weakSelf = WeakReference(this)
        MicController.instance.micInputLevelHandlers.addObserver(arrayOf<Void>(), lock) {
            weakSelf.get()?.apply {
                // Passes false, while every other handler below passes true.
                target?.get()?.updateVisibility(false)

                target?.get()?.let {
                    // Only a UtilityMicFragment has the level row to update; other targets get
                    // just the updateVisibility call.
                    if (it is UtilityMicFragment) {
                        with(it) {
                            for (cell in tableView!!.visibleCells()) {
                                val indexPath = tableView!!.indexPathForCell(cell)
                                // A visible cell may not map to an index path; such cells are
                                // skipped rather than compared.
                                if (indexPath == null) {
                                    continue
                                }
                                if (indexPath == micInputLevelIndexPath) {
                                    // The meter update is posted to the UI thread because this
                                    // observer may be called from another thread.
                                    CommonUtility.runOnUiThread(
                                        UpdateMicInputLevelCellAction(
                                            this,
                                            cell,
                                            indexPath
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each remaining setting change only asks the target to refresh with true.
        MicController.instance.micPresetTypeHandlers.addObserver(arrayOf<Void>(), lock) {
            weakSelf.get()?.apply {
                target?.get()?.updateVisibility(true)
            }
        }
        MicController.instance.micNoiseGateHandlers.addObserver(arrayOf<Void>(), lock) {
            weakSelf.get()?.apply {
                target?.get()?.updateVisibility(true)
            }
        }
        MicController.instance.vocalHarmonyHandlers.addObserver(arrayOf<Void>(), lock) {
            weakSelf.get()?.apply {
                target?.get()?.updateVisibility(true)
            }
        }
        MicController.instance.vocalHarmonyOnOffHandlers.addObserver(arrayOf<Void>(), lock) {
            weakSelf.get()?.apply {
                target?.get()?.updateVisibility(true)
            }
        }
        MicController.instance.vocalEffectOnOffHandlers.addObserver(arrayOf<Void>(), lock) {
            weakSelf.get()?.apply {
                target?.get()?.updateVisibility(true)
            }
        }
        MicController.instance.leadVocalVolumeHandlers.addObserver(arrayOf<Void>(), lock) {
            weakSelf.get()?.apply {
                target?.get()?.updateVisibility(true)
            }
        }
        MicController.instance.harmonyVolumeHandlers.addObserver(arrayOf<Void>(), lock) {
            weakSelf.get()?.apply {
                target?.get()?.updateVisibility(true)
            }
        }
    }

    /**
     * Can be called directly to refresh with true without waiting for a controller event.
     */
    fun refreshVisibleCells() {
        target?.get()?.updateVisibility(true)
    }

    /**
     * Only swaps the target used by later events; it does not refresh anything itself.
     */
    override fun refreshCells(target: WeakReference<VisibleCellUpdatable>?) {
        this.target = target
    }
}
