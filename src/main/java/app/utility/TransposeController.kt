/*
 * Turns transpose actions pushed into one publish subject into calls on the position-control use
 * case. Slider moves are offset by 12 and forwarded, and resets clear state. Taps are batched per
 * 250 ms window, and held buttons repeat through the two auto-fire controllers. Each pipeline is
 * subscribed in init and kept in one shared composite disposable.
 */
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

  override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

  private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

  private val disposables = io.reactivex.disposables.CompositeDisposable()

  init {
    actionSubject.filter { it.type == ActionType.ActionTypeSetTransposeSongForMidi }
            .throttle()
            .flatMap {
              // Subtracting 12 centres the slider, so slider 15 gives 3 and slider 12 gives 0. The
              // flag stays true until the drag completes. flatMap lets these calls overlap rather
              // than queue.
              changeTransposeSongUC.seekPosition((it.value10!!.sliderValue!!.value.toInt() - 12).toLong(), it.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted).eagerSerial(false).toObservable<Any>()
            }
            .subscribe().addTo(disposables)

    actionSubject
            .filter { it.type == ActionType.ActionTypeSetTransposeSongForAudio || it.type == ActionType.SetDefaultTransposeSong }
            .throttle()
            .concatMap {
              // Audio slider moves and default resets share one concatMap, so a reset waits behind
              // any earlier seek. The filter above lets only these two types through, so the else
              // branch cannot run.
              when {
                it.type == ActionType.ActionTypeSetTransposeSongForAudio -> changeTransposeSongUC.seekPosition((it.value10!!.sliderValue!!.value.toInt() - 12).toLong(), it.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted).eagerSerial().toObservable<Any>()
                it.type == ActionType.SetDefaultTransposeSong -> changeTransposeSongUC.clearState().eagerSerial().toObservable<Any>()
                else -> throw AssertionError()
              }
            }
            .subscribe().addTo(disposables)

    // Increment taps are grouped into 250 ms windows on the Android main thread. The number
    // emitted for each window becomes the step passed to setShuffle, so there is one call per
    // window rather than one per tap.
    actionSubject.filter { it.type == ActionType.IncrementTransposeSong }
            .countPerWindow(250, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap { changeTransposeSongUC.setShuffle(it.toLong(), false).eagerSerial().toObservable<Any>() }
            .subscribe().addTo(disposables)

    // Decrement taps are batched the same way, but go to setRepeat instead.
    actionSubject.filter { it.type == ActionType.DecrementTransposeSong }
            .countPerWindow(250, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap { changeTransposeSongUC.setRepeat(it.toLong(), false).eagerSerial().toObservable<Any>() }
            .subscribe().addTo(disposables)

    // Start and stop actions are reduced to Unit signals, because autoFire below only needs to
    // know when each hold begins and ends.
    val incFire = actionSubject
        .filter { it.type == ActionType.ActionTypeStartContinuousIncrementSong }
        .map { }

    val incCancel = actionSubject
        .filter { it.type == ActionType.ActionTypeStopContinuousIncrementSong }
        .map { }

    val decFire = actionSubject
        .filter { it.type == ActionType.ActionTypeStartContinuousDecrementTransposeSong }
        .map { }

    val decCancel = actionSubject
        .filter { it.type == ActionType.ActionTypeStopContinuousDecrementTransposeSong }
        .map { }

    incAccelerator.autoFire(
            incFire, incCancel
        ).flatMap {
          // Each auto-fire emission steps by 1. The flag is true only for AutoFiring emissions.
          changeTransposeSongUC.setShuffle(1, it.type == AutoFireController.AutoFireType.AutoFiring).eagerSerial(false).toObservable<Any>()
        }
            .subscribe().addTo(disposables)

    decAccelerator.autoFire(
            decFire, decCancel
        ).flatMap {
          changeTransposeSongUC.setRepeat(1, it.type == AutoFireController.AutoFireType.AutoFiring).eagerSerial(false).toObservable<Any>()
        }
            .subscribe().addTo(disposables)
  }
}
