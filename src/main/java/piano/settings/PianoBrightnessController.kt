/*
 * Pushes actions sent to the shared subject into the brightness use case, acting only on
 * SetBrightness and SetDefaultBrightness and ignoring every other action type. Slider actions are
 * throttled, and their index is turned into a value through StepTable. Reset requests run one
 * after another. Both pipelines are subscribed at construction and held in disposables.
 */
package piano.settings

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.ThrottleUtils
import app.mapping.StepTable
import io.reactivex.rxkotlin.addTo
import usecase.ChangeBrightnessUseCase
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class PianoBrightnessController(changeBrightnessUC: ChangeBrightnessUseCase) : StateSource {

  override fun currentState(): Observer<SPAction> = this.actionSubject

  private val actionSubject = PublishSubject.create<SPAction>()

  private val disposables = CompositeDisposable()

  init {
    this.actionSubject
      .filter { it.type == ActionType.SetBrightness }
      .let { ThrottleUtils.throttle(it) }
      .flatMap {
        // Both !! operators throw when the action carries no slider payload, and that error ends
        // this subscription.
        val vmValue = it.value10!!.divisionSliderValue!!
        val isCompleted = vmValue.changeEvent != SliderChangeEvent.DragCompleted
        SerialProcessor.process(changeBrightnessUC.change(StepTable.valueAt(vmValue.index), isCompleted), false).toObservable<Any>()
      }
      .subscribe()
      .addTo(this.disposables)

    // concatMap starts the next reset only after the previous one completes, so resets never
    // overlap.
    this.actionSubject
      .filter { it.type == ActionType.SetDefaultBrightness }
      .concatMap { SerialProcessor.process(changeBrightnessUC.setDefaultBrightness()).toObservable<Any>() }
      .subscribe()
      .addTo(this.disposables)
  }
}
