package app.action

import app.di.InjectorHolder
import app.usecase2.SchedulerControls
import ze.b_2

class ClearSelectPickerAction(
    private val changeMasterEQUC: SchedulerControls = InjectorHolder.injector.changeMasterEq(),
) : MasterEq {

    override fun clearSelectPicker(): b_2 {
        // Combines clearSelection with clearSelectPicker from the same use case.
        return changeMasterEQUC.clearSelection().e(changeMasterEQUC.clearSelectPicker())
    }
}
