/*
 * Timer task that, when run, resets isPatternSelectTracked on the fragment if it still exists; the
 * weak reference does not keep the fragment alive.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

import java.lang.ref.WeakReference
import java.util.TimerTask

class PatternSelectTask internal constructor(private val fragmentRef: WeakReference<ArrangeVariationSelectFragment>) :
    TimerTask() {
    override fun run() {
        val arrangePatternSelectFragment = fragmentRef.get()
        if (arrangePatternSelectFragment != null) {
            arrangePatternSelectFragment.isPatternSelectTracked = false
        }
    }

}
