/*
 * Connects UI input subjects to the demo use cases with RxJava. Play/pause events, together with
 * the use case's isPlaying, feed two subscriptions, slider values feed a third, and close requests
 * feed demoSelectUC.select. Every subscription is made in init and collected in one
 * CompositeDisposable, which finalize disposes.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoPlayLoadUC
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoSelectUC

class DemoPlayerController(demoPlayLoadUC: DemoPlayLoadUC, demoSelectUC: DemoSelectUC) {
    /**
     * Callers push events with onNext; a PublishSubject delivers only events sent after
     * subscription, and the subscriptions are made in init, so events sent after construction are
     * delivered.
     */
    val onPlayPause = PublishSubject.create<Unit>()
    val sliderChanged = PublishSubject.create<Float>()
    val closeRequest = PublishSubject.create<Unit>()
    /**
     * Holds the four subscriptions made in init; once disposed, it immediately disposes anything
     * added later.
     */
    val disposables = CompositeDisposable()

    init {
        // Both play/pause chains start from the same onPlayPause and isPlaying sources; only their
        // filter, map and handler objects differ, so those decide which chain handles a given
        // event.
        MediaSessionCompat.b6(onPlayPause, demoPlayLoadUC.isPlaying)
            .filter(PlayPauseFilter)
            .map(PlayPauseMap)
            .subscribe(
                PlayPauseSuccess(demoPlayLoadUC),
                PlayPauseError(demoPlayLoadUC),
                PlayPauseComplete(demoPlayLoadUC),
                PlayPauseNext(demoPlayLoadUC)
            ).addTo(disposables)

        // A separate subscription, so each event reaches both chains independently.
        MediaSessionCompat.b6(onPlayPause, demoPlayLoadUC.isPlaying)
            .filter(PausePlayFilter)
            .map(PausePlayMap)
            .subscribe(
                PausePlaySuccess(demoPlayLoadUC),
                PausePlayError(demoPlayLoadUC),
                PausePlayComplete(demoPlayLoadUC),
                PausePlayNext(demoPlayLoadUC)
            ).addTo(disposables)

        // combineLatest emits nothing until sliderChanged and the position updates have each
        // emitted once, then emits on every later value from either.
        val position = Observable.combineLatest(
            sliderChanged, demoPlayLoadUC.observePositionUpdates(),
            PositionCombiner
        )
        // sliderChanged is passed both directly and inside position, so each slider event reaches
        // this call by two paths.
        MediaSessionCompat.b6(sliderChanged, position)
            .map(SliderMap)
            .subscribe(
                SliderSuccess(demoPlayLoadUC),
                SliderError(demoPlayLoadUC),
                SliderComplete(demoPlayLoadUC),
                SliderNext(demoPlayLoadUC)
            ).addTo(disposables)

        // One selection runs at a time; close requests arriving meanwhile are dropped
        MediaSessionCompat.n2(
            closeRequest
                .map(CloseMap)
                .toFlowable(BackpressureStrategy.DROP)
                .flatMap({ w ->
                    demoSelectUC.select(w.value).toObservable<Unit>()
                        .toFlowable(BackpressureStrategy.DROP)
                }, 1)
                .toObservable()
        )
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Disposes all four subscriptions; the check skips the call when it has already run.
     */
    fun finalize() {
        if (disposables.isDisposed.not()) disposables.dispose()
    }
}
