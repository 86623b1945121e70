/*
 * Snapshots four arrangement settings of the song on enter and, on exit, starts audio analysis
 * only when any of them changed. The four saved fields are the only state linking the two calls,
 * so exit relies on enter's task having run first. If it has not, the saved nulls count as a
 * change unless the current values are null too. Analysis errors are added to the store's error
 * list rather than failing the exit.
 */
package app.action

import app.audio3.FlagSetter
import app.audio3.StartStopControl
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.ralrerix.LampTiming
import app.ralrerix.NoteDivision
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

public class EnterExitSongSettingArrangementSSImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector.analyzeAudioSS(),
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector.analysisQueueSS(),
) : EnterExitSongSettingArrangementSS {
    private var savedBoolA: Boolean? = null
    private var savedObjA: NoteDivision? = null
    private var savedBoolB: Boolean? = null
    private var savedObjB: LampTiming? = null

    /**
     * 現在のアレンジ設定を保存する。
     */
    override fun enter(): Completable {
        return CompletableTasks.fromTask() {
            savedBoolA = this.store.state().song.streamLights.value
            savedObjA = this.store.state().song.streamLightsSpeed.value as NoteDivision
            savedBoolB = this.store.state().song.guideLamp.value
            savedObjB = this.store.state().song.guideLampTiming.value as LampTiming
        }
    }

    /**
     * アレンジ設定が変更されていればオーディオを解析する。
     */
    override fun exit(): Completable {
        // The comparison runs when exit() is called, not on subscription. Flags are compared with
        // == and the two option values with ===, so an equal but distinct option object counts as
        // a change.
        return if ((savedBoolA == this.store.state().song.streamLights.value) &&
                (savedObjA === this.store.state().song.streamLightsSpeed.value) &&
                (savedBoolB == this.store.state().song.guideLamp.value) &&
                (savedObjB === this.store.state().song.guideLampTiming.value)) {
            Completable.complete()
        } else {
            enhanceCompletable(Completable.defer() { runExit() }, "EnterExitSongSettingArrangementSS exit")
        }
    }

    /**
     * analysisQueue SSのAPIに処理を渡す
     */
    private fun runExit(): CompletableSource {
        val source = this.analyzeAudioSS.start()
                .onErrorResumeNext(ArrangementErrorHandler(this))
        // applyFlag(source, false) receives the already error-handled source, and its result is
        // returned.
        return this.analysisQueueSS.applyFlag(source, false)
    }

    private class ArrangementErrorHandler(
        private val _parent: EnterExitSongSettingArrangementSSImpl
    ) : Function<Throwable, CompletableSource> {

        override fun apply(error: Throwable) : CompletableSource {
            return dispatchUpdate(this._parent.store) {
                it.errors.add(error as CoreError)
            }
        }
    }
}
