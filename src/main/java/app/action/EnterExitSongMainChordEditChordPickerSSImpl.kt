/*
 * On enter, dispatches one store update that seeds the chord picker with the song's current chord
 * and clears the chord picker flag.
 */
package app.action

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import io.reactivex.Completable

/**
 * コード選択ステート中の初期化処理。
 */
public class EnterExitSongMainChordEditChordPickerSSImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
) : EnterExitSongMainChordEditChordPickerSS {

    private object InitChordPickerAction: (AppState) -> Unit {
        private fun initChordPicker(state: AppState) {
            // コードが未設定の場合は noChord を使う
            val preBitChord = state.song.currentChord()
            // With no current chord, the picker starts from C with ChordType.noChord and a null
            // third argument, so it is never given a null chord here.
            state.song.setPickerChord((preBitChord ?: UniqueChord(UniqueNoteName.C, ChordType.noChord, null)))

            with (state.song) { setChordPickerFlag(false) }
        }

        /**
         * コード選択の状態を初期化する。
         */
        override fun invoke(_parent: AppState) {
            return this.initChordPicker(_parent)
        }
    }

    override fun enter(): Completable {
        // Not deferred: dispatchUpdate is called as soon as enter() is, and the same stateless
        // action object is used on every call.
        return enhanceCompletable(dispatchUpdate(this.store, InitChordPickerAction), "EnterExitSongMainChordEditChordPickerSS enter")
    }
}
