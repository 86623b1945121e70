/*
 * Stateless error handler: a null error does nothing. Any non-null KotlinErrorType, the
 * invalid-audio-format type included, is shown through ErrorAlertManager's shared instance.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object ViewWillAppearErrorAction : (KotlinErrorType?) -> Unit {
	override fun invoke(errorType: KotlinErrorType?) {
		errorType?.let {
			val isInvalidFormat = it == KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_INVALID_AUDIO_FORMAT
			String.format("stopAllPlayingWithResetABRepeat: %s: %s", it, isInvalidFormat)
			ErrorAlertManager.sharedInstance.showErrorAlert(it)
		}
	}
}
