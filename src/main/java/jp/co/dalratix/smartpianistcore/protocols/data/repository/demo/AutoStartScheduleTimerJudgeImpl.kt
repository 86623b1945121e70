/*
 * Decides whether a demo may start on its own by running a series of guards, where the first one
 * that fails returns false.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart

class AutoStartScheduleTimerJudgeImpl: AutoStartScheduleTimerJudge {
    override fun shouldAutoStart(state: AppState, variousPlayStatusForDemo: VariousPlayStatusForDemo): Boolean {
        val demo = state.demo
        if (!demo.autoStartEnable) {
            return false
        }
        if (demo.autoStart == DemoAutoStart.off) {
            return false
        }
        // Busy covers song, audio, style, rhythm or metronome activity, as judged by the passed
        // checker.
        if (variousPlayStatusForDemo.isBusy(state)) {
            return false
        }
        if (state.connectionState.connectionType == ConnectionType.ble) {
            return false
        }
        // Starts only when no demo is already current.
        return if (state.demo.current == null) {
            true
        } else {
            false
        }
    }
}
