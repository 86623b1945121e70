package app.presenter

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase3.PlaybackCommands
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2
import ze.o_2

class MidiEditEffects2(executeMIDIEditUC: PlaybackCommands) : StateSource {

    private val actionSubject = c_2.p1<SPAction>()
    private val disposables = a_2()

    /**
     * This chain is built once at construction and registered with disposables. Only
     * SetupMidiEditExecute actions pass MidiEditActionFilter, and each one runs play() through
     * SerialProcessor.process.
     */
    init {
        actionSubject
            .j0(MidiEditActionFilter)
            .z(ExecuteMidiEditMapper(executeMIDIEditUC))
            .N0()
            .a(disposables)
    }

    /**
     * This returns actionSubject itself, which is the same object the init chain reads from.
     */
    override fun currentState(): o_2<SPAction> {
        return actionSubject
    }

    object MidiEditActionFilter : k_2<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.SetupMidiEditExecute
        }
    }

    class ExecuteMidiEditMapper(private val executeMIDIEditUC: PlaybackCommands) :
        i_2<SPAction, n_2> {
        override fun apply(value: SPAction): n_2 {
            return SerialProcessor.process(executeMIDIEditUC.play()).M()
        }
    }

}
