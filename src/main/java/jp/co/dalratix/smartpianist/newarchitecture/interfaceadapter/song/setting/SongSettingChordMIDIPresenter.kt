/*
 * Feeds the MIDI song chord settings screen with fixed string resource ids and a lyric switch
 * state read from the app state store. The screen reads these through getters that return the same
 * Observables as the title and state properties.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import io.reactivex.Observable

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class SongSettingChordMIDIPresenter(appStateStore: Store<AppState>) {
    val scoreViewTitle: Observable<Int> = Observable.just(R.string.LSKey_UI_Song_Setting_Score_View)
    val chordLyricTitle: Observable<Int> = Observable.just(R.string.LSKey_UI_Lyric)
    val chordLyricExplanation: Observable<Int> = Observable.just(R.string.chord_midi_simple_chord_explanation)

    val chordLyricEnabled: Observable<Boolean>

    /** The rows of the chord settings of a MIDI song under the names its screen reads them. */
    val lyricSectionTitle: Observable<Int>
        get() = scoreViewTitle
    val showLyricSw: Observable<Boolean>
        get() = chordLyricEnabled
    val showLyricTitle: Observable<Int>
        get() = chordLyricTitle
    val lyricDescription: Observable<Int>
        get() = chordLyricExplanation

    init {
        // Emits only when the flag changes. The stream is not shared, so each subscriber gets its
        // own store subscription.
        chordLyricEnabled = appStateStore.observe()
                .map { state -> state.songState.showChordScreenLyric }
                .distinctUntilChanged()
    }

}
