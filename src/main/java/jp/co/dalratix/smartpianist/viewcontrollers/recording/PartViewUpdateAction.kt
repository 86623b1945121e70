/*
 * Queues the style part and record button updaters, then the voice icon and track/channel label
 * actions for each guide part, each holding its own weak reference to the fragment. It returns
 * early when the fragment is gone or song recording is not available.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecParamID
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class PartViewUpdateAction(private val fragmentRef: WeakReference<RecordingMainFragment>) : (() -> Unit) {
    override fun invoke() {
        val fragment = fragmentRef.get()
        if (fragment == null || !RecordingPartUtility.isSongRecordingAvailable()) {
            return
        }

        CommonUtility.runOnUiThread(SelectStylePartUpdater(WeakReference(fragment), fragment))
        CommonUtility.runOnUiThread(SelectStyleRecButtonUpdater(WeakReference(fragment), fragment))
        // partMain から partLeft までの各パートを更新
        for (i in RecParamID.partMain.index..RecParamID.partLeft.index) {
            // Relies on each ID's index matching its position in values(), so the loop visits
            // every ID declared from partMain through partLeft.
            val recParamID = RecParamID.values()[i]
            CommonUtility.runOnUiThread(GuidePartVoiceUpdateAction(WeakReference(fragment), recParamID))
            CommonUtility.runOnUiThread(GuidePartVoiceRecPartUpdateAction(WeakReference(fragment), fragment, recParamID))
        }
    }
}
