/*
 * Redraws the beat button and picker after a metronome notification, but only while the rhythm is
 * disabled in the current app state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * メトロノーム制御からの通知受信時に、リズムの状態に応じて表示を更新するタスク。
 *
 * @property fragmentRef [MetronomeFragment] への参照
 */
internal class SyncStateCheckTask(
    private val fragmentRef: WeakReference<MetronomeFragment>
) : () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return
        fragment.apply {
            isRhythmStartStopAvailable()
            // The state is read from the store when the task runs, not when the task was created.
            val appState: AppState = DependencySetup.shared.appStateStore.current
            // While the rhythm is enabled, the beat button and picker are left unchanged.
            if (!appState.rhythm.enabled) {
                updateBeatButton()
                updateSelectPicker()
            }
        }
    }
}
