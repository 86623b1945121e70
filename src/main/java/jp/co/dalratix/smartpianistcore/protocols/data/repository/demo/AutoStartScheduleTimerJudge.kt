/*
 * Decides from app state and play status whether a demo should start automatically.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

interface AutoStartScheduleTimerJudge {
    fun shouldAutoStart(state: AppState, variousPlayStatusForDemo: VariousPlayStatusForDemo): Boolean
}
