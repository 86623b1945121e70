/*
 * Feeds the audio song chord settings screen with fixed string resource ids and three streams read
 * from the app state store: whether simple chord mode is on, the names of the chord types in use,
 * and whether any type is in use. Several screen-facing properties are getters that return the
 * same Observables as the titles and the switch stream, so screen bindings and internal names stay
 * in step. Only the switch stream is shared between subscribers. The two chord type streams open a
 * separate store subscription for each subscriber.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import io.reactivex.Observable

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class SongSettingChordAudioPresenter(appStateStore: Store<AppState>) {
    val scoreViewTitle: Observable<Int> = Observable.just(R.string.LSKey_UI_Song_Setting_Score_View)
    val chordAnalysisTitle: Observable<Int> = Observable.just(R.string.LSKey_UI_ChordAnalysis)
    val simpleChordExplanation: Observable<Int> = Observable.just(R.string.chord_audio_simple_chord_explanation)
    val detailSettingTitle: Observable<Int> = Observable.just(R.string.LSKey_UI_DetailSetting_Title)

    /**
     * True only while the mode is exactly simpleChord; any other mode reads as off. autoConnect
     * with no count connects on the first subscription and keeps that store subscription alive
     * even after every subscriber leaves.
     */
    val chordAudioEnabledShared: Observable<Boolean>

    /** The rows of the chord settings of an audio song: section title, switch, detail and description. */
    val simpleChordSectionTitle: Observable<Int>
        get() = scoreViewTitle
    val simpleChordSw: Observable<Boolean>
        get() = chordAudioEnabledShared
    val simpleChordTitle: Observable<Int>
        get() = chordAnalysisTitle
    val simpleChordDetailTitle: Observable<Int>
        get() = detailSettingTitle

    /** The chord types the simple chords are made of, by name. */
    val simpleChordDetailValue: Observable<String>

    /** False while no chord type is chosen (the description then says so). */
    val simpleChordDescription: Observable<Boolean>

    // chordAudioEnabledSharedと同じObservableを返す
    val chordAudioEnabledCopy: Observable<Boolean>
        get() = chordAudioEnabledShared

    init {
        // 最新の値を1つ保持して共有する
        chordAudioEnabledShared = appStateStore.observe()
                .map { state -> state.simpleChordState.mode == SimpleChordMode.simpleChord }
                .distinctUntilChanged()
                .replay(1)
                .autoConnect()
        // Sorting by ordinal makes the text follow enum declaration order, whatever order the
        // state holds. For example, a state holding minor then major yields "major, minor".
        // distinctUntilChanged compares the joined strings, so a change that keeps the same text
        // emits nothing.
        simpleChordDetailValue = appStateStore.observe()
                .map { state -> state.simpleChordState.useTypes.sortedBy { it.ordinal }.joinToString(", ") { it.name } }
                .distinctUntilChanged()
        // Emits only when the state switches between having no chord types and having at least
        // one.
        simpleChordDescription = appStateStore.observe()
                .map { state -> state.simpleChordState.useTypes.isNotEmpty() }
                .distinctUntilChanged()
    }
}
