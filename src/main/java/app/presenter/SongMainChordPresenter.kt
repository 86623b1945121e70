/*
 * Produces the chord view state from the app store stream in two stages. ChordInputMapper gathers
 * the song, spec, settings and tick fields that the chord panel depends on into a ChordState. An
 * input whose hash code equals the previous one is dropped. createPanel then builds the panel with
 * the MIDI and audio builders, and the output is filtered the same way before it is emitted.
 */
package app.presenter

import app.action2.SongMainChordPresenterState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.settings7.DitherFlag
import app.state.AppState
import app.store.AppStore

class SongMainChordPresenter(
  store: AppStore,
  localize: TextFormatter,
  chordDataMakerForMIDI: ChordSheetBuilder,
  chordDataMakerForAudio: BeatAnalyzer) : StateHolder {

  object ChordInputMapper : (AppState) -> ChordState {

    override fun invoke(state: AppState): ChordState {

      // The analysis-derived values are null or false when SMF or audio analysis is absent.
      val chords = state.song.smfAnalysisResult?.musicStructure
      val tempoMap = state.song.tempoMap
      val useSetup = state.song.smfAnalysisResult?.hasSetupMeasure ?: false
      val enforceQ = state.song.showLyricOnChordView.isEnabled()
      val needOffset = state.song.isEditing
      val chordOffset = state.song.smfAnalysisResult?.offsetMeasure
      val freeChords = state.song.ralreRixData?.analyzedStructure
      val audioBeats = state.song.ralreRixData?.analysisConfig?.timeSignature?.numerator
      val guides = state.song.songMode
      val dither = state.spec.ditherFlag == DitherFlag.Yes
      val opening = state.utility.settings.language
      val align = state.song.initialPlaybackPositionBarForChord
      // Elapsed ticks are part of the input, so advancing playback time changes it. The later
      // output filter decides whether the panel itself changed.
      val pressure = state.elapsedTicks

      // Arguments are positional, so their order must match ChordState's constructor.
      return ChordState(
        chords,
        tempoMap,
        useSetup,
        enforceQ,
        needOffset,
        chordOffset,
        freeChords,
        audioBeats,
        guides,
        dither,
        opening,
        align,
        pressure
      )
    }
  }

  object ChordInputHasher : (ChordState) -> Int {

    /**
     * Inputs are compared only by hash code, so two inputs with the same hash count as unchanged.
     */
    override fun invoke(state: ChordState) = state.hashCode()
  }

  class ChordStateMapper(
    private val localize: TextFormatter,
    private val chordDataMakerForMIDI: ChordSheetBuilder,
    private val chordDataMakerForAudio: BeatAnalyzer) : (ChordState) -> SongMainChordPresenterState {

    /**
     * Both builders are passed through, and createPanel receives the whole input.
     */
    override fun invoke(state: ChordState) = createPanel(state, localize, chordDataMakerForMIDI,
      chordDataMakerForAudio)
  }

  object ChordStateHasher : (SongMainChordPresenterState) -> Int {

    /**
     * Output panels are deduplicated by hash code in the same way as the inputs.
     */
    override fun invoke(state: SongMainChordPresenterState) = state.hashCode()
  }

  override val state = store.stream
    .map(ChordInputMapper)
    .distinctUntilChanged(ChordInputHasher)
    .map(
      ChordStateMapper(localize, chordDataMakerForMIDI, chordDataMakerForAudio))
    .distinctUntilChanged(ChordStateHasher)

  companion object {

    private val tag = "SongMainChordPresenter"

    // NonNull
    fun getTag() = tag
  }
}
