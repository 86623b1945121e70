/*
 * Wires app state and the demo use cases together at construction, with one subscription per
 * concern. Sync changes become play-toggle requests. Finished songs go either to the next
 * selection or to next requests, depending on the all-repeat flag. Loss of readiness becomes a
 * stop request, and the current demo becomes a load request. Auto-start triggers open the demo
 * screen. All subscriptions are held in one composite and released together on finalize.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class DemoConnector(
    demoSelectUC: DemoSelectUC,
    demoPlayLoadUC: DemoPlayLoadUC,
    appStateStore: Store<AppState>,
    demoAutoStartTriggerUC: DemoAutoStartTriggerUC,
    moveToDemoScreenForAutoStartUC: MoveToDemoScreenForAutoStartUC
) {

    private val disposables = CompositeDisposable()

    init {
        // distinctUntilChanged forwards only real changes of the sync flag, not every state
        // emission.
        val isSynced = appStateStore.observe()
            .map { it.isSynced }
            .distinctUntilChanged()
        MediaSessionCompat.I4(isSynced, 1)
            .subscribe(
                { demoPlayLoadUC.playToggleRequests.onNext(it) },
                { demoPlayLoadUC.playToggleRequests.onError(it) },
                { demoPlayLoadUC.playToggleRequests.onComplete() },
                { demoPlayLoadUC.playToggleRequests.onSubscribe(it) }
            )
            .addTo(disposables)

        val repeatMode = appStateStore.observe()
            .map { it.isDemoAllRepeat }

        // Both song-finished streams use the same combination, and the repeat flag splits them, so
        // each finished song takes exactly one of the two paths.
        val nextSongTriggerWhenAllRepeat = MediaSessionCompat.b6(demoPlayLoadUC.observeSongFinished(), repeatMode)
            .filter { (_, isAllRepeat) -> isAllRepeat }
        nextSongTriggerWhenAllRepeat
            .concatMap {
                demoSelectUC.selectNext()
                    .toObservable<Unit>()
            }
            .subscribe()
            .addTo(disposables)

        val nextSongTriggerWhenNotAllRepeat = MediaSessionCompat.b6(demoPlayLoadUC.observeSongFinished(), repeatMode)
            .filter { (_, isAllRepeat) -> !isAllRepeat }
            .map { Unit }
        nextSongTriggerWhenNotAllRepeat
            .subscribe(
                { demoPlayLoadUC.nextRequests.onNext(it) },
                { demoPlayLoadUC.nextRequests.onError(it) },
                { demoPlayLoadUC.nextRequests.onComplete() },
                { demoPlayLoadUC.nextRequests.onSubscribe(it) }
            )
            .addTo(disposables)

        // Each false value from isReady, including repeated ones, sends a stop request.
        demoPlayLoadUC.isReady
            .filter { !it }
            .map { Unit }
            .subscribe(
                { demoPlayLoadUC.stopRequests.onNext(it) },
                { demoPlayLoadUC.stopRequests.onError(it) },
                { demoPlayLoadUC.stopRequests.onComplete() },
                { demoPlayLoadUC.stopRequests.onSubscribe(it) }
            )
            .addTo(disposables)

        // A default Demo acts as the cleared value. A current demo equal to it is sent as a null
        // wrapper, the same as having no demo.
        val demoForClear = Demo()
        appStateStore.observe()
            .map { state -> NullableWrapper<Demo?>(state.currentDemo?.takeIf { it != demoForClear }) }
            // The wrapper has no equals: compared by its demo, so another part of the state changing (the audio
            // player's start, as play starts) doesn't load the demo again, stopping its play.
            .distinctUntilChanged { old, new -> old.value == new.value }
            .subscribe(
                { demoPlayLoadUC.demoRequests.onNext(it) },
                { demoPlayLoadUC.demoRequests.onError(it) },
                { demoPlayLoadUC.demoRequests.onComplete() },
                { demoPlayLoadUC.demoRequests.onSubscribe(it) }
            )
            .addTo(disposables)

        // Executions may overlap. An error from execute is dropped for that trigger only, so later
        // triggers still run.
        demoAutoStartTriggerUC.triggers
            .flatMap { moveToDemoScreenForAutoStartUC.execute().onErrorComplete().toObservable<Unit>() }
            .subscribe({}, {})
            .addTo(disposables)
    }

    /**
     * The subscriptions are released only here, when the object is finalized. No other method
     * disposes them.
     */
    protected fun finalize(){
        if(!disposables.isDisposed)disposables.dispose()
    }
}
