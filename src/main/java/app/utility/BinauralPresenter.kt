package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.eagerSerial
import app.usecase2.ToggleControlT

class BinauralPresenter(changeBinauralUC: ToggleControlT) : StateSource {

  override fun currentState(): ze.o_2<SPAction> = actionSubject

  private val actionSubject = xf.c_2.p1<SPAction>()

  private val disposables = af.a_2()

  init {
    qf.a_2.a(
        actionSubject
            .j0 { it.type == ActionType.ToggleBinaural }
            .z {
              // No argument is passed, so each ToggleBinaural action flips the current setting.
              changeBinauralUC.toggle()
                  .eagerSerial()
                  .M()
            }
            .N0(),
        disposables
    )
  }
}
