/*
 * On enter, runs in order a style toggle, a song repeat call and a metronome stop for whichever of
 * those parts the store reports as playing, then refreshes the demo list for the connection's
 * instrument type; exit does nothing. Completable.concat starts each step only after the previous
 * one completes, and an error from any of the first three ends the chain. A failed list update is
 * turned into an error entry in the store, so the chain still completes.
 */
package app.action

import app.demo2.DemoListUpdater
import app.demo2.UpdateDemoListQueue
import app.di.InjectorHolder
import app.metronome.MetronomeStartStopUC
import app.rx.enhanceCompletable
import app.song.PlaybackState2
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.style2.ChangeStyleStartStopUC
import app.usecase3.LoopControl
import app.wifi.AudioRouting
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.CompletableSource

public class EnterExitDemoMainSSImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val changeStyleStartStopUC: ChangeStyleStartStopUC = InjectorHolder.injector.changeStyleStartStopUC(),
    private val metronomeStartStopUC: MetronomeStartStopUC = InjectorHolder.injector.metronomeStartStopUC(),
    private val songPlayUC: LoopControl = InjectorHolder.injector.songPlayUC(),
    private val updateDemoListSS: DemoListUpdater = InjectorHolder.injector.updateDemoListSS(),
    private val systemAudioService: AudioRouting = InjectorHolder.injector.systemAudioService(),
    private val updateDemoListQueue: UpdateDemoListQueue = InjectorHolder.injector.updateDemoListQueue(),
) : DemoMain {
    private val stopEnsembleCompletableSubject: PublishSubject<Completable> = PublishSubject.create()

    override fun enter(): Completable {
        // Deferring means the store is read when the returned Completable is subscribed, not when
        // enter() is called, so the playing flags reflect the state at that moment.
        return enhanceCompletable(Completable.defer() { mergeExitSteps() }, "EnterExitDemoMainSSImpl entry")
    }

    override fun exit(): Completable {
        return Completable.complete()
    }

    private fun mergeExitSteps(): CompletableSource {
        // Each step reads the store when this list is built. A step whose part is not playing
        // contributes Completable.complete() instead of a use-case call.
        return Completable.concat(
            listOf(
                resetStyle(),
                stopSongPlay(),
                stopMetronome(),
                downloadPros(),
            )
        )
    }

    private fun resetStyle(): Completable {
        return if (store.state().style.isPlaying()) changeStyleStartStopUC.toggle() else Completable.complete()
    }

    private fun stopSongPlay(): Completable {
        // Only the Playing mode leads to songPlayUC.setRepeat(true); any other mode skips this
        // step.
        return if (store.state().song.activeInstPlayMode == PlaybackState2.Playing) {
            songPlayUC.setRepeat(true)
        } else {
            Completable.complete()
        }
    }

    private fun stopMetronome(): Completable {
        return if (store.state().metronome.isPlaying()) metronomeStartStopUC.stop() else Completable.complete()
    }

    // demoList を更新する
    private fun downloadPros(): Completable {
        // The extra defer delays reading connection.instrumentType until concat reaches this step,
        // after the three earlier steps have completed.
        return Completable.defer() { downloadFromNetwork() }
    }

    private fun downloadFromNetwork(): CompletableSource {
        val source =  updateDemoListSS.update(store.state().connection.instrumentType)
                .onErrorResumeNext(DownloadFailureHandler(this))
        // The error-handled source goes to updateDemoListQueue.relay, and what relay returns
        // becomes the final step of the chain.
        return updateDemoListQueue.relay(source)
    }

    // 更新に失敗した場合はエラーをストアに追加して完了させる。
    private class DownloadFailureHandler(
        private val _parent: EnterExitDemoMainSSImpl
    ) : Function<Throwable, CompletableSource> {

        /**
         * The throwable is ignored: every failure maps to the same
         * CoreError.FailedToDownloadDemoResource entry, and the returned dispatch completes in
         * place of the error.
         */
        override fun apply(_whatever: Throwable): CompletableSource {
            return dispatchUpdate(this._parent.store, AddDownloadFailedError)
        }

        /**
         * デモリソースのダウンロード失敗エラーを追加する
         */
        private object AddDownloadFailedError: (AppState) -> Unit {
            private fun addError(_xform: AppState) {
                _xform.errors.add(CoreError.FailedToDownloadDemoResource)
            }

            override fun invoke(_xform: AppState) {
                return addError(_xform)
            }
        }

    }

}
