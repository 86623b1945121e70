/*
 * Reacts to the result of a beat change. On success it may switch the rhythm view mode and may
 * start metronome playback. On failure it shows an alert and refreshes the picker. Each Rx
 * subscription is added to the fragment's disposables, so the fragment owns them.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import app.common.ui.rx.metronome.callback.EmptySuccessConsumer
import app.common.ui.rx.metronome.callback.MetronomePlayStatusErrorConsumer

import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 拍子選択した際の処理完了時のコールバック。
 *
 * @property fragmentRef [MetronomeFragment] への参照
 */
internal class BeatSelectCompletion(
    private val fragmentRef: WeakReference<MetronomeFragment>
) : (KotlinErrorType?) -> Unit {

    override fun invoke(error: KotlinErrorType?) {
        val fragment = fragmentRef.get() ?: return
        // A null error means the beat was set; any non-null error takes the alert path.
        if (error == null) {
            fragment.run {
                if (isRhythmStartStopAvailable()) {
                    // The view mode is changed to false only when isRhythmStartStopAvailable
                    // returns true.
                    DependencySetup.shared.changeRhythmViewModeUC.changeViewMode(false).subscribe()
                        .addTo(disposables)
                }
                if (rhythmController.isPlayable()) {
                    // Playback status is set to true only if the rhythm controller reports it is
                    // playable. Errors go to MetronomePlayStatusErrorConsumer, which holds the
                    // same weak fragment reference.
                    DependencySetup.shared.changeMetronomePlayStatusUC.changePlayStatus(true)
                        .subscribe(
                            EmptySuccessConsumer.INSTANCE,
                            MetronomePlayStatusErrorConsumer(fragmentRef)
                        )
                        .addTo(disposables)
                }
            }
        } else {
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
            // The picker is refreshed after the alert so it is redrawn following the failed
            // change.
            fragment.updateSelectPicker()
        }
    }
}
