package app.backup

import app.state.AppState

/** Tells which song parts the score settings can apply to. */
interface SettingConditionProvider {
    fun getPartStates(state: AppState): SongSettingScorePartCondition
}
