package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.processSerially
import app.autofire.StateSource
import app.disposable.a_2
import app.usecase2.ChangeDependsOnMainVoiceUC
import qf.a
import xf.c_2
import ze.o_2

class MainVoiceDependsPresenter(changeDependsOnMainVoiceUC: ChangeDependsOnMainVoiceUC) : StateSource {
    private val disposables = a_2()
    val actionSubject = c_2.p1<SPAction>()

    init {
        // Only the action type is checked and its payload is never read, so each
        // ToggleDependsOnMainVoice action calls toggle() once.
        actionSubject.j0 { it.type == ActionType.ToggleDependsOnMainVoice }
            .z { changeDependsOnMainVoiceUC.toggle().processSerially().M() }
            .N0()
            .a(disposables)
    }

    override fun currentState(): o_2<SPAction> = actionSubject
}
