/*
 * Handles the outcome of setting a rhythm type. A null type means success, and any other value is
 * an error to report. On success it may switch the rhythm view mode, and it starts the rhythm if
 * the metronome is playing. A failure to start is posted to the UI thread as a
 * ShowRhythmSelectErrorAction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RhythmSelectResultHandler(private val fragmentRef: WeakReference<MetronomeFragment>): (KotlinErrorType?) -> Unit {
    override fun invoke(type: KotlinErrorType?) {
        fragmentRef.get()?.let { fragment ->
            if (type == null) {
                if (fragment.isRhythmStartStopAvailable()) {
                    DependencySetup.shared.changeRhythmViewModeUC.changeViewMode(true).subscribe().addTo(fragment.disposables)
                }

                // The rhythm start is requested only when the metronome is already playing, and
                // its subscription joins fragment.disposables.
                if (fragment.metronomeController.isPlaying())
                    DependencySetup.shared.changeRhythmPlayStatusUC.changePlayStatus(true).subscribe({}, { error ->
                        CommonUtility.runOnUiThread(ShowRhythmSelectErrorAction(fragmentRef, error))
                    }).addTo(fragment.disposables)
            } else {
                // On failure the alert is shown first, and then updateSelectPicker refreshes the
                // picker.
                ErrorAlertManager.sharedInstance.showErrorAlert(type)
                fragment.updateSelectPicker()
            }
        }
    }
}
