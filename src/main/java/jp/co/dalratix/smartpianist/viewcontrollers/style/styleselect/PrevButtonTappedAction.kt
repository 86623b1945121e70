/*
 * Runs on a worker thread after a row's accessory button is tapped and toggles playback for that
 * row. Two inputs pick one of four controller actions: whether the controller is playing, and
 * whether the tapped row is the current style's row. The interaction lock taken by the caller is
 * released in every case. Any returned error is shown on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import android.view.View

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PrevButtonTappedAction(
    private val fragment: StyleSelectDetailFragment,
    private val view: View,
    private val path: IndexPath
): () -> Unit {

    override fun invoke() {

        val threadSafeSelf = fragment
        val threadSafePath = path

        var error: KotlinErrorType? = null

        // getCurrentIndexPath is null when no style is selected or the style is not in the list,
        // so equals is then false.
        val equals = threadSafePath == threadSafeSelf.getCurrentIndexPath()
        val isPlaying = threadSafeSelf.styleController.isPlaying

        try {
            // Playing this row stops it. Playing another row switches to it synchronously. Idle on
            // another row selects it through the high-level sender. Idle on this row starts
            // playback.
            Pair(isPlaying, equals).let { current ->
            when(current) {
                    Pair(true, true) -> {
                        error = threadSafeSelf.styleController.stopSync(false)
                    }

                    Pair(true, false) -> {
                        val style = threadSafeSelf.styleList[threadSafePath.row]

                        // ensureMainSection runs first, and an error from it skips the select.
                        error = threadSafeSelf.styleController.ensureMainSection()
                        if(error == null) {
                            error = threadSafeSelf.styleController.selectStyleSync(style)
                        }
                    }

                    Pair(false, false) -> {
                        val style = threadSafeSelf.styleList[threadSafePath.row]

                        error = threadSafeSelf.styleController.ensureMainSection()
                        if(error == null) {
                            error = threadSafeSelf.styleController.selectStyle(style, DependencySetup.shared.highLevelPCRSender)
                        }
                    }

                    Pair(false, true) -> {
                        error = threadSafeSelf.styleController.ensureMainSection()
                        if(error == null) {
                            error = threadSafeSelf.styleController.playSync(false)
                        }
                    }
                }
            }
        } finally {
            // Unlocking in finally frees the UI even when the controller call or the styleList
            // lookup throws.
            InteractionLockManager.shared.unlock()
            // Only a returned error reaches the alert. A thrown exception still propagates after
            // the unlock.
            error?.let {
                CommonUtility.runOnUiThread(PrevButtonTappedBodyAction(it, threadSafeSelf))
            }
        }
    }
}
