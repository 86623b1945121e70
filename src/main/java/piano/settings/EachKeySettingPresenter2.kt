package piano.settings

import app.disposable.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import qf.addTo
import usecase.ChangeEachKeySettingUC
import app.action2.ActionType
import app.action2.SPAction
import xf.c_2
import ze.o_2

class EachKeySettingPresenter2(
    changeEachKeySettingUC: ChangeEachKeySettingUC
): StateSource {

    private val actionSubject = c_2.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // Only ResetEachKeySetting actions pass, and their payload is never read, so every such
        // action triggers a full reset.
        actionSubject
            .filter { e -> e.type == ActionType.ResetEachKeySetting }
            .z {
                process(changeEachKeySettingUC.reset())
                    .M()
            }
            .subscribe()
            .addTo(disposables)
    }

    override val currentState: o_2<SPAction>
        get() = actionSubject
}
