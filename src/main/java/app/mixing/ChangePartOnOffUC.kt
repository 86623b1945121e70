/*
 * Switches a keyboard part on or off on the instrument and writes the same flag into the store
 * through a backed-up control action. A toggle runs its steps one after another: switch off the
 * exclusive partner, switch this part, maybe re-apply the main voice, load the part's voice set,
 * then send an analytics event. turnOff runs only the switch and the main-voice check.
 */
package app.mixing

import actions.ActionChain
import actions.BackedUpValueControls
import app.backup.AnalyticsSender
import app.backup.ChangeStyleStartStopUseCase
import app.di.InjectorHolder.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.LayerLeftExclusive
import app.settings7.TimbreToggle
import app.settings7.TrackToggle
import app.settings7.VoiceToggle
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.Completable

class ChangePartOnOffUC(
  private val instrument: MidiControlSurface = injector.instrument(),
  private val store: AppStore = injector.store(),
  private val control: ActionChain = injector.control(),
  private val changePartVoiceAndReversalUC: ChangePartVoiceUseCase = injector.changePartVoiceAndReversalUC(),
  private val sendAnalyticsSS: AnalyticsSender = injector.sendAnalyticsSS(),
  private val initializeVoiceSetSS: ChangeStyleStartStopUseCase = injector.initializeVoiceSetSS(),
) : ChangePartOnOffUseCase {
  override fun toggle(part: KeyboardPart): Completable =
    Completable.defer {
      val state = store.state()
      part.checkAbility(state.spec)
      // Inverts the current flag. The same value goes to the instrument and to withBackup,
      // together with a reader and a writer of the part's flag in the state.
      val newOnOff = !state.part.getOnOffOf(part).isOn()
      // Each step starts only after the previous one completes. However, syncPairedPart and
      // applyPartSetting read the store while this list is built, before the switch runs.
      Completable.concat(listOf(syncPairedPart(part), BackedUpValueControls.withBackup(
        control,
        instrument.setPartOnOff(newOnOff, part, false, false),
        newOnOff,
        { it.part.getOnOffOf(part).isOn() },
        { s, v -> s.part.setOnOffState(part, v) },
      ), turnOn(part),
        applyPartSetting(part),
        setLayerLeftPart(part, newOnOff)))
    }.enhanceCompletable("ChangePartOnOffUC.toggle part $part")

  fun turnOff(part: KeyboardPart): Completable =
    Completable.defer {
      val state = store.state()
      part.checkAbility(state.spec)
      BackedUpValueControls.withBackup(
        control,
        instrument.setPartOnOff(false, part, false, false),
        false,
        { it.part.getOnOffOf(part).isOn() },
        { s, v -> s.part.setOnOffState(part, v) },
      ).andThen(
        turnOn(part),
      )
    }.enhanceCompletable("ChangePartOnOffUC.off part: $part")

  // With reversal enabled, re-applies the main voice when the layer voice number is below the main one.
  private fun turnOn(part: KeyboardPart): Completable =
    Completable.defer {
      val state = store.state()

      // Acts only when track toggle is Yes, the part is a keyboard part other than left, and
      // timbre or voice toggle is Yes.
      if (state.spec.trackToggle != TrackToggle.Yes) return@defer Completable.complete()
      if (!KeyboardPart.Parts.keyboardParts().contains(part)) return@defer Completable.complete()
      if (part == KeyboardPart.KeyboardLeft) return@defer Completable.complete()
      if (state.spec.timbreToggle != TimbreToggle.Yes && state.spec.voiceToggle != VoiceToggle.Yes) return@defer Completable.complete()
      // Example: a layer voice id of 3 and a main voice id of 7 re-applies voice 7 to the main
      // part. A missing voice makes !! throw, which fails the completable.
      if (state.part.voiceOf(KeyboardPart.KeyboardLayer)!!.id < state.part.voiceOf(KeyboardPart.KeyboardMain)!!.id) {
        return@defer changePartVoiceAndReversalUC.checkAndChange(state.part.voiceOf(KeyboardPart.KeyboardMain)!!.id,
          KeyboardPart.KeyboardMain,
          false)
      }
      Completable.complete()
    }

  // Layer and left part are exclusive when the spec says so: the other one is turned off.
  private fun syncPairedPart(part: KeyboardPart): Completable {
    val state = store.state()
    val otherPart = when (part) {
      KeyboardPart.KeyboardLayer -> {
        KeyboardPart.KeyboardLeft
      }

      KeyboardPart.KeyboardLeft -> {
        KeyboardPart.KeyboardLayer
      }

      else -> return Completable.complete()
    }
    // So toggling layer while left is on, with the pair exclusive, turns left off first.
    if (state.spec.layerLeftExclusive == LayerLeftExclusive.Yes && state.part.getOnOffOf(otherPart).isOn()) {
      return turnOff(otherPart)
    }
    return Completable.complete()
  }

  private fun applyPartSetting(part: KeyboardPart): Completable =
    if (part !in KeyboardPart.Parts.keyboardParts()) Completable.complete() else
      (store.state().let { state ->
        if (store.state().spec.trackToggle == TrackToggle.Yes && state.part.voiceOf(KeyboardPart.KeyboardLayer)!!.id < state.part.voiceOf(
            KeyboardPart.KeyboardMain)!!.id) Completable.complete()
        else initializeVoiceSetSS.loadAndSetVoiceSet(part, !state.connection.isConnected(), false)
      })

  private fun setLayerLeftPart(part: KeyboardPart, on: Boolean): Completable =
    Completable.defer {
      // Only switching layer or left on sends an event.
      when {
        !on -> Completable.complete()
        part === KeyboardPart.KeyboardLayer -> sendAnalyticsSS.sendEvent("LayerPartOn")
        part === KeyboardPart.KeyboardLeft -> sendAnalyticsSS.sendEvent("LeftPartOn")
        else -> Completable.complete()
      }
    }

}
