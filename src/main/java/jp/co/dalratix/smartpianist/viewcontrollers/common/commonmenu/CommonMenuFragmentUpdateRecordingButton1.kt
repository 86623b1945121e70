/*
 * Chooses which recording icon change to post to the UI thread, based on the recording control
 * status read from the shared SongRecController.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import java.lang.ref.WeakReference

internal class CommonMenuFragmentUpdateRecordingButton1(
    private val weakFragment: WeakReference<CommonMenuFragment>
): Function0<Unit> {

    override fun invoke() {
        val fragment = weakFragment.get() ?: return

        when (SongRecController.instance.recordingControlSelector!!.getSongControlStatus().ordinal) {
            // Status ordinal 4 posts the change to the stop icon, whatever the view state.
            4 -> {
                CommonUtility.runOnUiThread(CommonMenuFragmentRecordingIconChangeToStopLambda(WeakReference(fragment)))
            }
            else -> {
                val notRecordingView = fragment.binding.notRecordingView
                // The wait icon is posted only when logoImage is a direct child of
                // notRecordingView; otherwise nothing happens.
                if ((0 until notRecordingView.childCount).map { notRecordingView.getChildAt(it) }.firstOrNull { it == fragment.binding.logoImage } == null) return
                CommonUtility.runOnUiThread(CommonMenuFragmentRecordingIconChangeToWaitLambda(WeakReference(fragment)))
            }
        }
    }
}
