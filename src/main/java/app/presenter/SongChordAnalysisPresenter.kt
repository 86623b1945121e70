/*
 * Publishes the state of the song-wide chord analysis settings screen. Each AppState emitted by
 * store.stream passes through ChordAnalysisStateMapper.toState, which fills the settings from
 * SettingsMenus builders. distinctUntilChanged then drops any emission whose hash matches the
 * previous one.
 */
package app.presenter

import app.action2.SongChordAnalysisSettings
import app.state.AppState
import app.store.AppStore
import app.dialog.TextFormatter
import app.autofire.StateHolder
import app.song.AnalysisAction
import io.reactivex.Observable

/**
 * 歌全体のコード解析の設定の状態を表す presenter.
 */
class SongChordAnalysisPresenter ( store: AppStore,
                                   localize: TextFormatter
) : StateHolder {

    /**
     * distinctUntilChanged compares only the Int key, so a new settings value whose hashCode
     * equals the last one is not emitted.
     */
    override val state = store.stream
        .map(ChordAnalysisStateMapper(
                store,
                localize
        )::toState)
        .distinctUntilChanged(
                ChordAnalysisHashMapper::toHashCode)

    // ################################################################################
    //  内部クラス
    // --------------------------------------------------------------------------------

    /**
     * 歌全体のコード解析の設定の状態を生成する mapper.
     */
    class ChordAnalysisStateMapper(
            private val store: AppStore,
            private val localize: TextFormatter
    ) {
        fun toState(appState: AppState): SongChordAnalysisSettings {

            // screenIsReAnalysis reads store.currentState at the moment of mapping rather than the
            // appState argument, so it reflects whatever the store holds when this runs; the other
            // four fields come from appState.
            return SongChordAnalysisSettings(

                    screenIsReAnalysis = store.currentState.song.chordAnalysisMode == AnalysisAction.ReAnalysis,

                    reAnalysisState = SettingsMenus.buildTempoMeterState(appState, localize),

                    detailSettingState = SettingsMenus.buildKeySignatureState(appState,localize),

                    detailSettingTab = SettingsMenus.buildDetailSettingState( appState,localize),

                    reAnalysisTab = SettingsMenus.buildReAnalysisState( appState,localize)
            )

        }
    }


    /**
     *
     * 歌全体のコード解析の設定の状態からハッシュ値を生成するクラス.
     */
    object ChordAnalysisHashMapper {
        /**
         * ハッシュ値を生成する。
         *
         * @param state 状態
         * @return ハッシュ値
         */
        fun toHashCode(state: SongChordAnalysisSettings): Int {
            // The key is whatever hashCode SongChordAnalysisSettings defines.
            return state.hashCode()
        }
    }

    // ################################################################################
    //  Companion
    // --------------------------------------------------------------------------------
    companion object {
        val TAG = "SongChordAnalysisSettingPresenter"
    }
}
