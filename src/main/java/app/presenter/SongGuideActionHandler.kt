/*
 * Sends guide on/off actions pushed into one subject to the flag control, which sets the song
 * guide flag to true or false; both pipelines are set up in init and run through SerialProcessor.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.midi2.FlagControl
import io.reactivex.rxkotlin.addTo

class SongGuideActionHandler(
    changeMIDISongGuideOnOffUC: FlagControl,
) : StateSource {
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Property initializers and init run in declaration order, so actionSubject and disposables
     * already exist when these subscriptions are made.
     */
    init {
        // concatMap starts the next setFlag processing only after the previous one completes, so
        // repeated actions are handled in arrival order.
        actionSubject.filter { action -> action.type == ActionType.SetGuideOn }
            .concatMap { action ->
                SerialProcessor.process(
                    action = changeMIDISongGuideOnOffUC.setFlag(true)
                ).toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(disposables) }

        actionSubject.filter { action -> action.type == ActionType.SetGuideOff }
            .concatMap { action ->
                SerialProcessor.process(
                    action = changeMIDISongGuideOnOffUC.setFlag(false)
                ).toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(disposables) }
    }

    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject
}
