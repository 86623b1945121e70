/*
 * Handles a click on the metronome play button by toggling one of two things through a use case:
 * the rhythm when fragment.isBellOnOffEnabled() is true, and the metronome otherwise. In both
 * branches the error callback reaches the fragment only through a WeakReference, so an error that
 * arrives after the fragment is collected is dropped. Each subscription is added to
 * fragment.disposables.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.support.v4.media.session.MediaSessionCompat
import android.view.View

import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager

class PlayButtonClickHandler(private val fragment: MetronomeFragment): (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isBellOnOffEnabled()) {
            val reference = WeakReference(fragment)
            // The requested state is the negation of playing xor sync-start. For example, playing
            // with sync start off gives !(true xor false) = false, a stop request, and stopped
            // with sync start off gives true.
            DependencySetup.shared.changeRhythmPlayStatusUC.changePlayStatus(
                !(fragment.rhythmController.isRhythmPlaying() xor fragment.rhythmController.isSyncStartOn())
            ).subscribe({}, { error ->
                CommonUtility.runOnUiThread {
                    // On an error the fragment is re-read on the UI thread, and its button image
                    // is redrawn only if the fragment still exists.
                    reference.get()?.let { weakSelf ->
                        weakSelf.updatePlayButtonImage()
                        MediaSessionCompat.E5(error)?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
                    }
                }
            }).addTo(fragment.disposables)
        } else {
            val reference = WeakReference(fragment)
            val actionController = DependencySetup.shared.changeMetronomePlayStatusUC

            // The current isPlaying flag is read once from the store and the opposite is
            // requested. With take(1) and singleOrError, a stream that ends empty becomes an error
            // that goes to the handler below.
            DependencySetup.shared.appStateStore.observe().map { appState -> appState.metronomeState.isPlaying }.take(1L).singleOrError().flatMapCompletable { isPlaying ->
                actionController.changePlayStatus(!isPlaying)
            }.subscribe({}, { error ->
                CommonUtility.runOnUiThread {
                    reference.get()?.let { weakSelf ->
                        weakSelf.updatePlayButtonImage()
                        MediaSessionCompat.E5(error)?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
                    }
                }
            }).addTo(fragment.disposables)
            fragment.observePlayButtonImage()
        }
    }
}
