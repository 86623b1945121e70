package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.state.toSerialFlowable
import app.usecase3.ChannelSetter
import app.usecase3.PlaybackCommands
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class MidiEditEffects (
    changeMIDIEditMixUC: ChannelSetter,
    executeMIDIEditUC: PlaybackCommands

) : StateSource {

    /**
     * Every action is pushed here; getCurrentState returns this same object, and all four chains
     * below read from it.
     */
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun getCurrentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    init {
        // The action value is a zero-based channel index. A missing value10 or intValue, or an
        // index that fromZeroBasedValue rejects, throws at the !!.
        val toggleDisp  = actionSubject
            .j0() { it.type == ActionType.ToggleSelectedTrackForMix }
            .x0() { MIDIChannel.fromZeroBasedValue( it.value10!!.intValue!! )!! }
            .z() { changeMIDIEditMixUC.setChannel( it ).toSerialFlowable().M() }
            .N0()
        toggleDisp.a( disposables )

        // The raw int goes to setTick unchanged. Only this chain and the destination-channel chain
        // pass a 500 ms interval to Q.
        val tickDisp = actionSubject
            .j0() { it.type == ActionType.SetMidieditMixBaseChannel }
            .x0 { it.value10!!.intValue!! }
            .Q( 500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
            .z() { changeMIDIEditMixUC.setTick( it ).toSerialFlowable().M() }
            .N0()
        tickDisp.a( disposables )

        // add throttle
        val setDestChannelDisp  = actionSubject
            .j0() { it.type == ActionType.SetMidieditMixDestinationChannel }
            .x0() { it.value10!!.intValue!! }
            .Q( 500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
            .k0() { changeMIDIEditMixUC.setOutChannel( MIDIChannel.fromZeroBasedValue( it )!! ).toSerialFlowable().M() }
            .N0()
        setDestChannelDisp.a( disposables )

        // Execute only calls seekToStart; the action's value is never read.
        val executeDisp  = actionSubject
            .j0() { it.type == ActionType.MixMidiEditExecute }
            .z() { executeMIDIEditUC.seekToStart().toSerialFlowable().M() }
            .N0()
        executeDisp.a( disposables )
    }
}
