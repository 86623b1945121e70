/*
 * Routes mixer actions pushed into one PublishSubject to the use case that applies them: part
 * on/off, pan, reverb type, reverb depth and volume. The constructor subscribes 83 chains to the
 * subject, and each chain keeps only one ActionType, so an action reaches at most one use case and
 * an action of any other type has no effect. Per-part pan, reverb-depth and volume actions go
 * through throttle and then flatMap. Toggles and default requests go through concatMap on the bare
 * value, and reverb type goes through a 500 ms debounce. Callers get the subject as an Observer
 * from currentState and feed it actions with onNext; since every chain is attached during
 * construction, each action sent afterwards is seen by every chain.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.throttle
import app.mixing.ChangePanUseCase
import app.mixing.ChangePartOnOffUseCase
import app.mixing.ChangeVolumeUC
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import usecase.ChangeReverbDepthUseCase
import usecase.ChangeReverbTypeUseCase
import java.util.concurrent.TimeUnit

/**
 * The five use cases are plain constructor parameters, not properties, so they stay reachable only
 * through the lambdas captured in init and cannot be replaced after construction.
 */
class MixerActionBinder(
    changePartOnOffUC: ChangePartOnOffUseCase,
    changePanUC: ChangePanUseCase,
    changeReverbTypeUC: ChangeReverbTypeUseCase,
    changeReverbDepthUC: ChangeReverbDepthUseCase,
    changeVolumeUC: ChangeVolumeUC,
) : StateSource {

    /**
     * Holds all 83 subscriptions made in init; disposing it would detach every chain from
     * actionSubject at once, after which actions pushed in would reach no use case.
     */
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject keeps no history, so an action reaches only the chains subscribed at the
     * moment it is sent, which is why every chain is attached in init. As an Observer it follows
     * the Rx contract: onNext must not be called from two threads at the same time. An onError or
     * onComplete from a caller would end all 83 chains for good.
     */
    private val actionSubject =
        PublishSubject.create<SPAction>()
    /**
     * Typed only as ObservableSource<*>, so callers using this property can subscribe but get no
     * onNext.
     */
    override fun currentState(): Observer<SPAction>
        = actionSubject

    /**
     * PublishSubject delivers each action synchronously, on the thread that called onNext, to the
     * subscribers in the order they were added, so every action is tested by all 83 filter
     * predicates one after another. Each filter tests a different ActionType, so at most one chain
     * passes a given action, and reordering these blocks does not change which use case runs.
     */
    init {

        // concatMap subscribes to the source returned by changePartOnOffUC only after the previous
        // one has completed, so toggles are applied one at a time in the order they were sent. If
        // a returned source never completes, later toggles wait behind it indefinitely. Only
        // it.value reaches the use case, and the mapper runs on the caller's thread. subscribe()
        // has no error handler, so an error ends this chain and RxJava passes it to
        // RxJavaPlugins.onError, after which later toggles go unhandled.
        actionSubject.filter { it.type == ActionType.TogglePartOnOff }
            .map { it.value }
            .concatMap { changePartOnOffUC(it) }
            .subscribe()
            .addTo(disposables)

        // Pan: one throttled stream per song channel and style part
        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongOverall })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        // Each song channel has its own filter and its own throttle call, so the input to every
        // throttle holds actions of one type only. flatMap subscribes to each source the use case
        // returns as soon as that source arrives, without waiting for the earlier one, so pan
        // calls for the same channel can overlap and complete in any order, unlike the concatMap
        // chains.
        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh1 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh2 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh3 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh4 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh5 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh6 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh7 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh8 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh9 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh10 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh11 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh12 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh13 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh14 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh15 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanSongCh16 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        // Style parts repeat the song layout under their own ActionTypes. A style action never
        // matches a song-channel filter, so song Ch1 pan and style Rhythm1 pan go into separate
        // throttle inputs even though both end in changePanUC.
        throttle(actionSubject.filter { it.type == ActionType.SetPartPanStyleOverall })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanStyleRhythm1 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanStyleRhythm2 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanStyleBass })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanStyleChord1 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanStyleChord2 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanStylePad })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanStylePhrase1 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartPanStylePhrase2 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        // SetDefaultPartPan skips throttle and passes only it.value through concatMap, so every
        // default request reaches changePanUC, one at a time and in the order it was sent, unless
        // an earlier error has ended the chain.
        actionSubject.filter { it.type == ActionType.SetDefaultPartPan }
            .map { it.value }
            .concatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        // debounce holds each value and emits it only after 500 ms pass with no newer
        // SetMixerReverbType action; a newer action replaces the held one. For example, values
        // sent at 0, 200 and 400 ms produce a single emission, the 400 ms value, at about 900 ms.
        // The emission happens on a Schedulers.computation() thread, so changeReverbTypeUC is
        // invoked there, not on the thread that called onNext, and concatMap then runs the
        // returned sources one after another.
        actionSubject.filter { it.type == ActionType.SetMixerReverbType }
            .map { it.value }
            .debounce(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .concatMap { changeReverbTypeUC(it) }
            .subscribe()
            .addTo(disposables)

        // Reverb depth: one throttled stream per song channel and style part
        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongOverall })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        // Reverb depth repeats the pan layout with changeReverbDepthUC. flatMap again lets a new
        // depth call start before an earlier one for the same channel has finished. An error from
        // one of these chains ends only that chain: the subject and the other chains keep running.
        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh1 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh2 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh3 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh4 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh5 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh6 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh7 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh8 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh9 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh10 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh11 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh12 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh13 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh14 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh15 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthSongCh16 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        // The style overall depth has a chain of its own, apart from each style part, so overall
        // and per-part depth actions are never combined in one throttle input.
        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthStyleOverall })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthStyleRhythm1 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthStyleRhythm2 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthStyleBass })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthStyleChord1 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthStyleChord2 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthStylePad })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthStylePhrase1 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartReverbDepthStylePhrase2 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        // Default reverb depth, like the other default requests, bypasses throttle and feeds
        // it.value through concatMap, so each request starts only after the source from the
        // previous one completes.
        actionSubject.filter { it.type == ActionType.SetDefaultPartReverbDepth }
            .map { it.value }
            .concatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        // Volume: one throttled stream per song channel and style part
        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongOverall })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        // Volume per song channel follows the same throttle-then-flatMap form. Because each chain
        // is separate, volume changes on several channels are handled by separate chains rather
        // than one shared queue, and a stalled use-case source on one channel does not hold back
        // another.
        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh1 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh2 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh3 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh4 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh5 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh6 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh7 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh8 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh9 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh10 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh11 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh12 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh13 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh14 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh15 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeSongCh16 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        // SetPartVolumeStyleOverall has a chain separate from every style part, so the overall
        // style volume and the per-part volumes never share a throttle input.
        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeStyleOverall })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeStyleRhythm1 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeStyleRhythm2 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeStyleBass })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeStyleChord1 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeStyleChord2 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeStylePad })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeStylePhrase1 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == ActionType.SetPartVolumeStylePhrase2 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        // Last chain: default volume requests pass it.value through concatMap, so they run one
        // after another in the order sent. An ActionType outside these 83 filters passes through
        // the subject with no effect.
        actionSubject.filter { it.type == ActionType.SetDefaultPartVolume }
            .map { it.value }
            .concatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)
    }
}
