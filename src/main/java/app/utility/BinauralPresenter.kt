/*
 * Passes ToggleBinaural actions that arrive on a publish subject to the toggle use case, one at a
 * time and in arrival order. All other action types are ignored.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.eagerSerial
import app.usecase2.ToggleControlT
import io.reactivex.rxkotlin.addTo

class BinauralPresenter(changeBinauralUC: ToggleControlT) : StateSource {

  override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

  private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

  private val disposables = io.reactivex.disposables.CompositeDisposable()

  init {
    actionSubject
            .filter { it.type == ActionType.ToggleBinaural }
            .concatMap {
              changeBinauralUC.toggle()
                  .eagerSerial()
                  .toObservable<Any>()
            }
            .subscribe().addTo(disposables)
  }
}
