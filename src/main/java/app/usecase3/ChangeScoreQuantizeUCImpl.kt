/*
 * Sets the song's score quantize note value in the store, but only when the current connection
 * kind allows score quantize. Otherwise the deferred Completable fails with
 * LogicError.IllegalCondition.
 */
package app.usecase3

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

class ChangeScoreQuantizeUCImpl (
    private val store: AppStore = InjectorHolder.injector.appStore()
) :
    NoteValueSetter {
    /**
     * Because of defer, the connection check runs at subscription, and its throw reaches the
     * subscriber as an error.
     */
    override fun setNoteValue(value: NoteValue): Completable =
        Completable
            .defer { doChangeScoreQuantize(value) }
            .enhanceCompletable("ChangeScoreQuantizeUCImpl.change value $value")

    private fun doChangeScoreQuantize(value: NoteValue): Completable {
        // 変更できない接続状態での呼び出しは論理エラー
        if (!store.currentState().song.connectionKind().allowsScoreQuantize()) {
            throw LogicError.IllegalCondition("ありえない条件での値の変更")
        }

        // 値を設定
        return CompletableTasks.fromAction {
            // The store update happens only when the returned action runs, after the check has
            // passed.
            store.update { store -> store.song.scoreQuantize().set(value) }
        }
    }
}
