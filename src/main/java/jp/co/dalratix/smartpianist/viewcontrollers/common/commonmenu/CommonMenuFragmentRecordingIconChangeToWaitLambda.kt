/*
 * Puts the recording indicator back into its waiting state. It hides both the center and right
 * sections and stops both blink animators, whichever one was running. It then sets whether the
 * logo image is enabled from the current song kind. The fragment is held weakly, and nothing
 * happens once it has been collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import android.view.View
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

class CommonMenuFragmentRecordingIconChangeToWaitLambda(
    private val weakFragment: WeakReference<CommonMenuFragment>
) : () -> Unit {
    override fun invoke() {
        val fragment = weakFragment.get() ?: return
        
        // UI変更
        fragment.binding.centerSection.visibility = View.GONE
        fragment.binding.rightSection.visibility = View.GONE

        // アニメーション停止（OFF）
        fragment.recStopType1BlinkAnimator.setBlinking(false, 1.0f, 0.1f, 500)
        fragment.recStopType2BlinkAnimator.setBlinking(false, 1.0f, 0.1f, 500)

        // ボタン状態の制御ロジック
        val songControlSelector = SongRecController.instance.songControlSelector!!
        val songKind = songControlSelector.songKind
        
        when (songKind) {
            // For an lss song, the logo stays disabled until song setup has finished; for every
            // other kind, it is enabled.
            SelectSongKind.lss -> {
                val setupFinished = SongSetupWrapper.shared.isSetupFinished()
                fragment.binding.logoImage.isEnabled = setupFinished
            }
            else -> {
                fragment.binding.logoImage.isEnabled = true
            }
        }
    }
}
