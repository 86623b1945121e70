package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.StateSource
import app.autofire.eagerSerial
import app.autofire.throttle
import app.holder.countPerWindow
import app.usecase2.PositionControls
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

class TransposeController(
    changeTransposeSongUC: PositionControls,
    private val incAccelerator: AutoFireController,
    private val decAccelerator: AutoFireController
) : StateSource {

  /**
   * Returns the same object that every pipeline in init starts from.
   */
  override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

  /**
   * Must stay declared above init, because Kotlin runs initializers in textual order and init
   * reads this.
   */
  private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

  private val disposables = io.reactivex.disposables.CompositeDisposable()

  init {
    actionSubject.j0 { it.type == ActionType.ActionTypeSetTransposeSongForMidi }
            .throttle()
            .k0 {
              // The slider value minus 12 gives a signed offset: 0 gives -12, 12 gives 0, 24 gives
              // +12. The second argument is false only on DragCompleted. Throws if value10 or
              // sliderValue is null.
              changeTransposeSongUC.seekPosition((it.value10!!.sliderValue!!.value20.toInt() - 12).toLong(), it.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted).eagerSerial(false).M()
            }
            .N0().addTo(disposables)

    actionSubject
            .j0 { it.type == ActionType.ActionTypeSetTransposeSongForAudio || it.type == ActionType.SetDefaultTransposeSong }
            .throttle()
            .z {
              // Any type other than these two throws AssertionError.
              when {
                it.type == ActionType.ActionTypeSetTransposeSongForAudio -> changeTransposeSongUC.seekPosition((it.value10!!.sliderValue!!.value20.toInt() - 12).toLong(), it.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted).eagerSerial().M()
                it.type == ActionType.SetDefaultTransposeSong -> changeTransposeSongUC.clearState().eagerSerial().M()
                else -> throw AssertionError()
              }
            }
            .N0().addTo(disposables)

    // The count per 250 ms window becomes the step, so three taps in one window make one call with
    // 3.
    actionSubject.j0 { it.type == ActionType.IncrementTransposeSong }
            .countPerWindow(250, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .z { changeTransposeSongUC.setShuffle(it.toLong(), false).eagerSerial().M() }
            .N0().addTo(disposables)

    actionSubject.j0 { it.type == ActionType.DecrementTransposeSong }
            .countPerWindow(250, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .z { changeTransposeSongUC.setRepeat(it.toLong(), false).eagerSerial().M() }
            .N0().addTo(disposables)

    // Start and stop actions for each direction pair into fire and cancel for that direction's
    // accelerator.
    val incFire = actionSubject
        .j0 { it.type == ActionType.ActionTypeStartContinuousIncrementSong }
        .x0 { }

    val incCancel = actionSubject
        .j0 { it.type == ActionType.ActionTypeStopContinuousIncrementSong }
        .x0 { }

    val decFire = actionSubject
        .j0 { it.type == ActionType.ActionTypeStartContinuousDecrementTransposeSong }
        .x0 { }

    val decCancel = actionSubject
        .j0 { it.type == ActionType.ActionTypeStopContinuousDecrementTransposeSong }
        .x0 { }

    incAccelerator.autoFire(
            incFire, incCancel
        ).k0 {
          // Each event steps by 1; the flag is true only for AutoFiring events.
          changeTransposeSongUC.setShuffle(1, it.type == AutoFireController.EventType.AutoFiring).eagerSerial(false).M()
        }
            .N0().addTo(disposables)

    decAccelerator.autoFire(
            decFire, decCancel
        ).k0 {
          changeTransposeSongUC.setRepeat(1, it.type == AutoFireController.EventType.AutoFiring).eagerSerial(false).M()
        }
            .N0().addTo(disposables)
  }
}
