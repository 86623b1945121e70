/*
 * Handles a failed beat change by refreshing the play button image and then showing an alert for
 * the error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager

/**
 * 拍子選択変更エラーのコールバック。
 *
 * @property fragmentRef [MetronomeFragment] への参照
 * @property error エラー
 */
internal class BeatSelectChangeErrorTask(
    private val fragmentRef: WeakReference<MetronomeFragment>,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        // If the fragment has already been released, nothing is refreshed and no alert is shown.
        val fragment = fragmentRef.get() ?: return
        // The button is refreshed even when the error produces no alert type.
        fragment.updatePlayButtonImage()
        val errorType = MediaSessionCompat.E5(error)
        // An alert appears only when MediaSessionCompat.E5 returns a non-null value for this
        // error.
        errorType?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
    }
}
