/*
 * Handles the result of a trim step. With no error it refreshes the play button and then prepares
 * the trim file name; otherwise it shows an error alert.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class TrimButtonErrorAction(private val fragment: AudioEditFragment) : (KotlinErrorType?) -> Unit {
	override fun invoke(errorType: KotlinErrorType?) {
		fragment.apply {
			if (errorType == null) {
				refreshPlayButton()
				prepareTrimFileName()
			} else ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
		}
	}
}
