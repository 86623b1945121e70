/*
 * Callback that clears the current selection with a reset. When that finishes, it shows the error
 * captured at construction, if there is one. It then passes that same captured error to the
 * optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ClearSong(
    private val selectorInternal: SongControlSelectorInternal,
    private val errorType: KotlinErrorType?,
    private val callback: ((KotlinErrorType?) -> Unit)?
) : Function1<KotlinErrorType?, Unit> {
    override fun invoke(p1: KotlinErrorType?) {
        selectorInternal.changeSongSelection(
            null,
            true
        ) {
            ErrorAlertManager.sharedInstance.showErrorIfPresent(errorType!!)
            callback?.invoke(errorType)
        }
    }
}
