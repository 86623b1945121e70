/*
 * Sends the soft pedal on/off setting of the main, layer and left keyboard parts to the instrument
 * when a sync covers the Other category and the spec reports PedalPartOnOffSupport.Yes. The public
 * method defers the build to subscription time and tags it through splain. The build reads one
 * soft setting from the pedal state and turns its three values into three instrument writes run
 * one after another.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.settings7.PedalPartOnOffSupport
import app.settings7.ControlChange2 as PedalType
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** get the value from the state and send each to the instrument. */
class SyncSendPedalPartOnOffSoft internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : PedalPartOnOffSoftSender {

  override fun sendPedalPartOnOffSoft(categories: Set<PartKind>): Completable {
    return Completable.defer { buildPedalPartOnOffSoft(categories) }
        .splain("SyncSendPedalPartOnOffSoftSS")
  }

  /** @return the soft pedal writes of the main, layer and left keyboard parts */
  private fun buildPedalPartOnOffSoft(categories: Set<PartKind>): Completable {
    if (PartKind.Other !in categories) {
      return Completable.complete()
    }
    val parms: AppState = store.state()
    if (parms.spec.pedalPartOnOffSupport != PedalPartOnOffSupport.Yes) {
      return Completable.complete()
    }
    // nn holds one value per keyboard part; each is sent with its own KeyboardPart and the fixed
    // PedalType.Soft.
    val nn = parms.utility.pedalState.getSoftSetting().mainLayerLeft
    val buildWrites: Array<Completable> = arrayOf(
        instrument.pedalPartOnOffSoft(
            keyOn = nn.main.value,
            part = KeyboardPart.KeyboardMain,
            state = PedalType.Soft,
            split = false,
            duo = false
        ),
        instrument.pedalPartOnOffSoft(
            keyOn = nn.layer.value,
            part = KeyboardPart.KeyboardLayer,
            state = PedalType.Soft,
            split = false,
            duo = false
        ),
        instrument.pedalPartOnOffSoft(
            keyOn = nn.left.value,
            part = KeyboardPart.KeyboardLeft,
            state = PedalType.Soft,
            split = false,
            duo = false
        ),
    )
    // concat subscribes to the writes in array order, main then layer then left, each after the
    // one before completes; an error in one stops the rest.
    return Completable.concat(buildWrites.asList())
  }
}
