/*
 * Posted to the UI thread by RhythmSelectResultHandler when starting the rhythm fails. It redraws
 * the play button image and shows an alert only if MediaSessionCompat.E5 returns non-null for the
 * error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager

class ShowRhythmSelectErrorAction(
    private val fragmentRef: WeakReference<MetronomeFragment>,
    private val error: Throwable
): () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.let { fragment ->
            fragment.updatePlayButtonImage()
            MediaSessionCompat.E5(error)?.let {
                ErrorAlertManager.sharedInstance.showErrorAlert(it)
            }
        }
    }
}
