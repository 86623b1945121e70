/*
 * Refreshes the whole recording screen by queuing the song icon, record format, part view, record
 * icon and new-record icon updates through runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class RecordingDisplayUpdateAction(private val fragmentRef: WeakReference<RecordingMainFragment>) : (() -> Unit) {
    override fun invoke() {
        val fragment = fragmentRef.get()
        if (fragment == null) {
            return
        }

        CommonUtility.runOnUiThread(SongIconUpdater(WeakReference(fragment), fragment))//Song動作更新
        CommonUtility.runOnUiThread(RecFormatSegmentUpdater(WeakReference(fragment), fragment))
        CommonUtility.runOnUiThread(PartViewUpdateAction(WeakReference(fragment)))
        CommonUtility.runOnUiThread(RecordingIconUpdater(WeakReference(fragment)))//Rec動作更新
        CommonUtility.runOnUiThread(NewRecordingIconUpdateAction(WeakReference(fragment)))//NewRec動作更新

        // Called directly rather than queued through runOnUiThread; nothing here runs once the
        // weak reference is cleared.
        fragment.updateChannelStatusViews()
    }
}
