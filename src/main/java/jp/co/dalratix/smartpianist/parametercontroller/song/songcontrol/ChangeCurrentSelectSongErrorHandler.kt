/*
 * Receives the result of the play request made during a song change: it shows an alert when there
 * is an error, then always finishes the change, passing the error or null through to completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ChangeCurrentSelectSongErrorHandler (
    private val owner: SongController,
    private val completion: ((KotlinErrorType?) -> Unit)?
    ) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorType: KotlinErrorType?) {
        errorType?.let {
            ErrorAlertManager.sharedInstance.showErrorAlert(it)
        }
        finishSongChange(owner, completion, false, errorType)
    }
}
