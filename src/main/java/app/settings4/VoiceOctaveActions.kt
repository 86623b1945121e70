package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import app.disposable.a_2
import app.autofire.StateSource
import app.autofire.process
import app.mixing.ChangeVoiceOctaveUseCase
import qf.a
import app.state.KeyboardPart
import xf.c_2
import ze.o_2

/**
 * Turns incoming octave actions into use-case calls. There is one pipeline per action type, and
 * every subscription is collected in disposables.
 */
class VoiceOctaveActions(changeVoiceOctaveUseCase: ChangeVoiceOctaveUseCase): StateSource {

    private val actionSubject = c_2.p1<SPAction>()
    override val currentState: o_2<SPAction> = actionSubject
    private val disposables = a_2()

    init {
        actionSubject.j0 { it.type == ActionType.SetPartOctaveMain }
                .z {
                    // The payload and its intValue must be present. A missing one throws here
                    // instead of being skipped.
                    it.payload!!.intValue!!.let {
                        changeVoiceOctaveUseCase.change(it, KeyboardPart.KeyboardMain)
                                .process()
                                .M()
                    }
                }
                .N0()
                .a(disposables)

        // Same as the main pipeline, but it targets the layer part only.
        actionSubject.j0 { it.type == ActionType.SetPartOctaveLayer }
                .z {
                    it.payload!!.intValue!!.let {
                        changeVoiceOctaveUseCase.change(it, KeyboardPart.KeyboardLayer)
                                .process()
                                .M()
                    }
                }
                .N0()
                .a(disposables)

        // Same again, but it targets the left part only.
        actionSubject.j0 { it.type == ActionType.SetPartOctaveLeft }
                .z {
                    it.payload!!.intValue!!.let {
                        changeVoiceOctaveUseCase.change(it, KeyboardPart.KeyboardLeft)
                                .process()
                                .M()
                    }
                }
                .N0()
                .a(disposables)

        actionSubject.j0 { it.type == ActionType.SetKeyboardOctave }
                .z {
                    // Unlike the per-part actions, this one passes the value to changeAll rather
                    // than naming a single KeyboardPart.
                    it.payload!!.intValue!!.let {
                        changeVoiceOctaveUseCase.changeAll(it)
                                .process()
                                .M()
                    }
                }
                .N0()
                .a(disposables)
    }
}
