/*
 * Routes pattern settings actions to three use cases. Actions pushed through the Observer from
 * currentState reach three pipelines subscribed in init, and each pipeline picks one action type:
 * recommended pattern toggles, melody suppressor toggles and arrangement backing changes.
 * Arrangement backing changes carry a numeric id that is mapped to an ArrangementType. Only the
 * recommended pattern pipeline is rate limited; the other two run their calls strictly in arrival
 * order.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.flatMapDropping
import app.autofire.process
import app.autofire.throttle
import app.audio3.ToggleControl
import app.mapping.findAudioBackingById
import app.song.ArrangementType
import app.usecase3.MultiControl
import app.usecase3.PlaylistSetter
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class PatternSettingsActionHandler(
    changeMelodySuppressorOnOffUC: MultiControl,
    changeArrangementBackingUC: PlaylistSetter,
    changeRecommendedPatternOnOffUC: ToggleControl,
) : StateSource {
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    init {
        actionSubject.filter(RecommendedPatternFilter)
            .throttle(500, TimeUnit.MILLISECONDS, false)
            .flatMapDropping {
                changeRecommendedPatternOnOffUC.toggle()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(MelodySuppressorFilter)
            .concatMap {
                changeMelodySuppressorOnOffUC.toggle()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(ArrangementBackingFilter)
            .map(ArrangementBackingMapper)
            .concatMap {
                // The mapped ArrangementType is passed as is to setPlaylist, one call at a time.
                changeArrangementBackingUC.setPlaylist(it)
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
    object RecommendedPatternFilter: io.reactivex.functions.Predicate<SPAction>{
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleRecommendedPattern
        }
    }
    object MelodySuppressorFilter: io.reactivex.functions.Predicate<SPAction>{
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleArrangementMelodySuppressor
        }
    }
    object ArrangementBackingFilter: io.reactivex.functions.Predicate<SPAction>{
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetArrangementBacking
        }
    }
    object ArrangementBackingMapper: io.reactivex.functions.Function<SPAction, ArrangementType>{
        override fun apply(action: SPAction): ArrangementType {
            // A null value or longValue throws here, which terminates the backing pipeline for all
            // later SetArrangementBacking actions.
            return ArrangementType.findAudioBackingById(action.value!!.longValue!!)
        }
    }
}
