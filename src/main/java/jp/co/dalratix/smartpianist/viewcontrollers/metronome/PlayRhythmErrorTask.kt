/*
 * Runs after the rhythm play button fails. It restores the play button image and then shows an
 * alert for the error when one can be derived.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager

/**
 * リズムの再生ボタン押下後にエラーが発生した際に実行されるタスク。
 *
 * @property fragmentRef [MetronomeFragment] への参照
 * @property error エラー情報
 */
internal class PlayRhythmErrorTask(
    private val fragmentRef: WeakReference<MetronomeFragment>,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        // Once the fragment is released, the task does nothing, including showing no alert.
        val fragment = fragmentRef.get() ?: return
        // The image is refreshed before the alert and even when no alert follows.
        fragment.updatePlayButtonImage()
        val errorType = MediaSessionCompat.E5(error)
        // An alert is shown only when MediaSessionCompat.E5 yields a non-null value for the error.
        errorType?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
    }
}
