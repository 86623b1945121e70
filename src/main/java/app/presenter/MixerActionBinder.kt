package app.presenter

import app.autofire.StateSource
import app.autofire.throttle
import app.mixing.ChangePanUseCase
import app.mixing.ChangePartOnOffUseCase
import app.mixing.ChangeVolumeUC
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import usecase.ChangeReverbDepthUseCase
import usecase.ChangeReverbTypeUseCase
import java.util.concurrent.TimeUnit

/**
 * Routes the single SPAction stream to the mixer use cases, with one filtered subscription per
 * action type. Every pan, reverb-depth and volume target gets its own throttle call on its own
 * filtered source, so rapid changes on one channel or part never share throttle state with
 * another. On/off, resets and reverb type bypass throttle.
 */
class MixerActionBinder(
    changePartOnOffUC: ChangePartOnOffUseCase,
    changePanUC: ChangePanUseCase,
    changeReverbTypeUC: ChangeReverbTypeUseCase,
    changeReverbDepthUC: ChangeReverbDepthUseCase,
    changeVolumeUC: ChangeVolumeUC,
) : StateSource {

    /**
     * Collects every subscription made in init, so all routes share one owner.
     */
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject keeps no history, so an action emitted before a route subscribes is never
     * replayed to it. All routes subscribe in init, so they see every action pushed after
     * construction. Each action is delivered synchronously on the emitting thread, to the routes
     * in subscription order.
     */
    private val actionSubject =
        PublishSubject.create<SPAction>()
    /**
     * Typed only as ObservableSource, so callers using this property can subscribe but get no
     * onNext.
     */
    override fun currentState(): ObservableSource<SPAction>
        = actionSubject

    /**
     * Every action is tested by every filter below. Each action type must be matched by exactly
     * one route: a type matched twice would reach its use case twice, and a type matched by none
     * is silently dropped. A new SPActionType therefore needs its own route here.
     */
    init {

        // concatMap starts each on/off change only after the previous one completes, so toggles
        // are applied in arrival order. Only value is passed on, not the whole action.
        actionSubject.filter { it.type == SPActionType.SET_PART_ON_OFF }
            .map { it.value }
            .concatMap { changePartOnOffUC(it) }
            .subscribe()
            .addTo(disposables)

        // Pan: one throttled stream per song channel and style part
        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_OVERALL })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        // flatMap subscribes to each change as soon as throttle emits it. Two changes on the same
        // channel can therefore overlap and finish in either order. Unlike the reset route, the
        // item from throttle goes to the use case as is, without unwrapping value.
        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH1 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH2 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH3 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH4 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH5 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH6 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH7 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH8 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH9 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH10 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH11 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH12 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH13 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH14 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH15 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_SONG_CH16 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        // Style parts follow the same pattern as the song channels, with one route and one
        // throttle per part.
        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_STYLE_OVERALL })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_STYLE_RHYTHM1 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_STYLE_RHYTHM2 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_STYLE_BASS })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_STYLE_CHORD1 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_STYLE_CHORD2 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_STYLE_PAD })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_STYLE_PHRASE1 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_PAN_STYLE_PHRASE2 })
            .flatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        // Resets are not throttled, so none is dropped or delayed by a throttle window. concatMap
        // keeps them in order among themselves only. A throttled pan change still in flight on its
        // own route is not ordered against a reset and can finish after it.
        actionSubject.filter { it.type == SPActionType.RESET_PART_PAN }
            .map { it.value }
            .concatMap { changePanUC(it) }
            .subscribe()
            .addTo(disposables)

        // debounce forwards a reverb type only after 500 ms pass with no newer type action. Each
        // new action restarts the wait and discards the pending one. For example, selections at 0,
        // 200 and 400 ms produce a single call with the 400 ms value at about 900 ms. That value
        // is emitted on a computation-scheduler thread, so changeReverbTypeUC is invoked there
        // rather than on the caller's thread.
        actionSubject.filter { it.type == SPActionType.SET_REVERB_TYPE }
            .map { it.value }
            .debounce(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .concatMap { changeReverbTypeUC(it) }
            .subscribe()
            .addTo(disposables)

        // Reverb depth: one throttled stream per song channel and style part
        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_OVERALL })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        // flatMap lets depth changes on one channel overlap and complete out of order. The whole
        // item from throttle is passed on, not its value.
        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH1 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH2 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH3 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH4 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH5 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH6 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH7 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH8 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH9 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH10 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH11 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH12 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH13 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH14 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH15 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_SONG_CH16 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        // The style parts' reverb depth uses one route and one throttle per part, as the song
        // channels do.
        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_STYLE_OVERALL })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_STYLE_RHYTHM1 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_STYLE_RHYTHM2 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_STYLE_BASS })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_STYLE_CHORD1 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_STYLE_CHORD2 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_STYLE_PAD })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_STYLE_PHRASE1 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_REVERB_DEPTH_STYLE_PHRASE2 })
            .flatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        // Depth resets skip throttle and run one at a time in arrival order. They are not ordered
        // against throttled depth changes still in flight on the per-target routes.
        actionSubject.filter { it.type == SPActionType.RESET_REVERB_DEPTH }
            .map { it.value }
            .concatMap { changeReverbDepthUC(it) }
            .subscribe()
            .addTo(disposables)

        // Volume: one throttled stream per song channel and style part
        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_OVERALL })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        // flatMap lets volume changes on one channel overlap and complete out of order. The whole
        // item from throttle is passed on, not its value.
        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH1 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH2 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH3 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH4 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH5 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH6 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH7 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH8 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH9 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH10 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH11 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH12 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH13 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH14 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH15 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_SONG_CH16 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        // The style parts' volume uses one route and one throttle per part, as the song channels
        // do.
        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_STYLE_OVERALL })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_STYLE_RHYTHM1 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_STYLE_RHYTHM2 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_STYLE_BASS })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_STYLE_CHORD1 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_STYLE_CHORD2 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_STYLE_PAD })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_STYLE_PHRASE1 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        throttle(actionSubject.filter { it.type == SPActionType.SET_PART_VOLUME_STYLE_PHRASE2 })
            .flatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)

        // Volume resets skip throttle and run one at a time in arrival order. They are not ordered
        // against throttled volume changes still in flight on the per-target routes.
        actionSubject.filter { it.type == SPActionType.RESET_PART_VOLUME }
            .map { it.value }
            .concatMap { changeVolumeUC(it) }
            .subscribe()
            .addTo(disposables)
    }
}
