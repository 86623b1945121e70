/*
 * Holds a table's visible-cell updater and, on each "updateModelByDevice" notification, calls its
 * updateVisibility with false. refreshCells supplies the updater, and finalize removes the
 * observer.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.TableUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName

class VoiceSettingRevSelectUpdateTrigger: TableUpdateTrigger {
    /**
     * Held weakly so the trigger never keeps the table alive; until refreshCells sets it,
     * notifications do nothing.
     */
    var updatableRef: WeakReference<VisibleCellUpdatable>? = null
    val lifeDetector = LifeDetector("VoiceSettingRevSelectUpdateTrigger")
    /**
     * Token from addObserver, kept so finalize unregisters this exact registration.
     */
    var observer: Any

    init {
        // 通知から自身を保持し続けないよう弱参照で受け取る
        val weakSelf = WeakReference(this)
        MediaSessionCompat.f2(NotificationName)
        observer = NotificationCenter.shared.addObserver("updateModelByDevice", null) { _ ->
            weakSelf.get()?.updatableRef?.get()?.updateVisibility(false)
        }
    }

    protected fun finalize() {
        NotificationCenter.shared.removeObserver(this.observer)
    }

    /**
     * Replaces any earlier updater; null stops later notifications from reaching a table.
     */
    override fun refreshCells(ref: WeakReference<VisibleCellUpdatable>?) {
        this.updatableRef = ref
    }
}
