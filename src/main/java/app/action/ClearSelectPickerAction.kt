/*
 * Runs resumeAll on the scheduler controls and, only after it completes, pauseAll. If resumeAll
 * fails, pauseAll is never subscribed.
 */
package app.action

import app.di.InjectorHolder
import app.usecase2.SchedulerControls
import io.reactivex.Completable

class ClearSelectPickerAction(
    private val changeMasterEQUC: SchedulerControls = InjectorHolder.injector.changeMasterEq(),
) : MasterEq {

    override fun clearSelectPicker(): Completable {
        return changeMasterEQUC.resumeAll().andThen(changeMasterEQUC.pauseAll())
    }
}
