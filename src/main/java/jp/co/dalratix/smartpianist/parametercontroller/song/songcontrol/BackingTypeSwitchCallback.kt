/*
 * Serves as the completion of a preceding step that reports an optional error, and on success
 * starts the backing switch for the stored type with fallback enabled. The audio switch reports
 * through DelegateNotifyCallbackAlt bound to pendingController. The style switch reports through
 * DelegateNotifyCallback bound to the referenced controller. Either wrapper forwards the result,
 * notifies delegates and dismisses progress.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class BackingTypeSwitchCallback(
    private val reference: WeakReference<BackingController>,
    private val callback: (BackingTypeResult) -> Unit,
    private val type: BackingType,
    private val pendingController: BackingController,
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        // If the referenced controller is gone, nothing happens: callback is not invoked and
        // progress is not dismissed.
        val strongSelf = reference.get() ?: return
        if (error == null) {
            when (type) {
                BackingType.audio ->
                    BackingController.setBackingTypeAudioAndLss(
                        strongSelf,
                        true,
                        DelegateNotifyCallbackAlt(
                            callback,
                            pendingController,
                            type
                        )
                    )
                BackingType.style ->
                    BackingController.setBackingTypeStyleAndLss(
                        strongSelf,
                        true,
                        DelegateNotifyCallback(callback, strongSelf, type)
                    )
            }
        } else {
            // No switch is attempted here, and no wrapper will run, so progress is dismissed
            // directly before reporting failedToStopSong.
            ProgressManager.shared.dismissDelay(0.5)
            callback(BackingTypeResult.failedToStopSong)
        }
    }
}
