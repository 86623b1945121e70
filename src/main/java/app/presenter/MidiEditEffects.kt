/*
 * Turns MIDI-edit mix actions into use-case calls. Callers push SPAction values into the subject
 * returned by currentState(), and the init block splits that stream by action type into four
 * subscriptions, all kept in one CompositeDisposable.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process as toSerialFlowable
import app.usecase3.ChannelSetter
import app.usecase3.PlaybackCommands
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class MidiEditEffects (
    changeMIDIEditMixUC: ChannelSetter,
    executeMIDIEditUC: PlaybackCommands

) : StateSource {

    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun currentState(): io.reactivex.Observer<SPAction> = getCurrentState()

    fun getCurrentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    /**
     * This block must come after the actionSubject declaration, because Kotlin runs initializers
     * in order and the subject would still be null here otherwise.
     */
    init {
        // A null value10 or intValue, or a value with no matching MIDIChannel, makes a !! throw
        // and ends this subscription; concatMap runs setChannel calls one after another.
        val toggleDisp  = actionSubject
            .filter() { it.type == ActionType.ToggleSelectedTrackForMix }
            .map() { MIDIChannel.fromZeroBasedValue( it.value10!!.intValue!! )!! }
            .concatMap() { changeMIDIEditMixUC.setChannel( it ).toSerialFlowable().toObservable<Any>() }
            .subscribe()
        toggleDisp.addTo( disposables )

        // Debounced for 500 ms: if values 3 and 5 arrive 200 ms apart, only 5 reaches setTick, 500
        // ms after it arrived.
        val tickDisp = actionSubject
            .filter() { it.type == ActionType.SetMidieditMixBaseChannel }
            .map { it.value10!!.intValue!! }
            .debounce( 500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
            .concatMap() { changeMIDIEditMixUC.setTick( it ).toSerialFlowable().toObservable<Any>() }
            .subscribe()
        tickDisp.addTo( disposables )

        // add throttle
        val setDestChannelDisp  = actionSubject
            .filter() { it.type == ActionType.SetMidieditMixDestinationChannel }
            .map() { it.value10!!.intValue!! }
            .debounce( 500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
            .flatMap() { changeMIDIEditMixUC.setOutChannel( MIDIChannel.fromZeroBasedValue( it )!! ).toSerialFlowable().toObservable<Any>() }
            .subscribe()
        setDestChannelDisp.addTo( disposables )

        // The action's value is ignored; each ExecuteMidieditMix action only triggers seekToStart.
        val executeDisp  = actionSubject
            .filter() { it.type == ActionType.ExecuteMidieditMix }
            .concatMap() { executeMIDIEditUC.seekToStart().toSerialFlowable().toObservable<Any>() }
            .subscribe()
        executeDisp.addTo( disposables )
    }
}
