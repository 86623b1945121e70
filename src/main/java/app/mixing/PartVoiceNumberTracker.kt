/*
 * Listens to the instrument's part voice number events from construction on and stores a voice
 * icon for each reported part. Each event pairs a part id with a program number. The id becomes a
 * part, adjusted for reversal, and the program number is mapped to an icon that is written into
 * the store. concatMap handles one event at a time in arrival order, and the single subscription
 * is held in subscriptions.
 */
package app.mixing

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder.injector
import app.dialog.MidiControlSurface
import app.keyboard.LayerMapper
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.AbilitySpec
import app.settings7.LayerPartVoiceNumber
import app.settings7.LeftPartVoiceNumber
import app.settings7.MainPartVoiceNumber
import app.settings7.SongPartVoiceNumber
import app.settings7.StylePartVoiceNumber
import app.source.MidiMapper
import app.state.KeyboardPart
import app.midi.parameter.spPartFromId
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable

/**
 * tracks the voiceNo for each part
 *
 * */
class PartVoiceNumberTracker(
  instrument: MidiControlSurface = injector.instrument(),
  store: AppStore = injector.store(),
  voiceIconRepo: MidiMapper = injector.voiceIconRepo(),
  partConsideringReversal: LayerMapper = injector.partConsideringReversal(),
  bravaLor: BravaLor = injector.bravaLor(),
) : AudioRecordingModeStep {
  private val subscriptions = CompositeDisposable()

  init {
    instrument.onPartVoiceNumber
      .concatMap { value ->
        val state = store.state()
        val part = partConsideringReversal.mapLayer(state, KeyboardPart.Parts.spPartFromId(value.first.toULong()))
        isPartEnabled(store.state().spec, part)
          .let {
            // Events for parts whose ability is not Yes become an empty observable and are
            // dropped. An empty icon result stores null for the part.
            if (!it) Observable.empty()
            else voiceIconRepo.mapProgram(value.second).flatMapCompletable { icon ->
              dispatchUpdate(store) { it.part.putVoiceIcon(part, icon.orElse(null)) }
            }.enhanceCompletable("OnPartVoiceNumberChangeUC $value")
              .applyBravaLor(bravaLor)
              .toObservable<Any>()
          }
      }.subscribe().addTo(subscriptions)
  }

  /**
   * Main, layer and left each have their own flag. Other parts are checked as style parts before
   * song channel parts, and any remaining part counts as disabled.
   */
  private fun isPartEnabled(f: AbilitySpec, part: KeyboardPart): Boolean =
    when (part) {
      KeyboardPart.KeyboardMain -> f.mainPartVoiceNumber == MainPartVoiceNumber.Yes
      KeyboardPart.KeyboardLayer -> f.layerPartVoiceNumber == LayerPartVoiceNumber.Yes
      KeyboardPart.KeyboardLeft -> f.leftPartVoiceNumber == LeftPartVoiceNumber.Yes
      else -> when {
        part in KeyboardPart.Parts.styleParts() -> f.stylePartVoiceNumber == StylePartVoiceNumber.Yes
        part in KeyboardPart.Parts.songChannelParts() -> f.songPartVoiceNumber == SongPartVoiceNumber.Yes
        else -> false
      }
    }
}
