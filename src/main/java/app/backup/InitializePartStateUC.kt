/*
 * Rebuilds all per-part keyboard state for a given instrument type. initialize hands off to one
 * InstrumentTypeMapper, built once when the use case is constructed. The mapper loads three voices
 * in parallel: main from the current piano's id, and left and layer through KeyboardLayerHelper.
 * VoiceTripleMapper then writes those voices and every group of part values in a single store
 * update. After that it loads the voice sets for main, layer and left in that order, and finally
 * applies the style defaults for the current main section.
 */
package app.backup

import app.backup.KeyboardLayerHelper.getKeyboardLayer
import app.backup.KeyboardLayerHelper.getKeyboardLeft
import app.di.injector
import app.entity2.Voice
import app.initial.MusicComponentApi
import app.model3.InstrumentType
import app.rx.enhanceCompletable
import app.settings7.SongSection
import app.source.SongDataSource
import app.state.KeyboardPart
import app.state.TextAlignment
import app.store.AppStateStore
import app.store.dispatchUpdate
import app.style2.SetStyleDefaultsUseCase
import io.reactivex.functions.Function3
import io.reactivex.functions.Function
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Single

class InitializePartStateUC(
    store: AppStateStore = injector.appStore,
    initialValue: MusicComponentApi = injector.musicComponentApi,
    voiceRepo: SongDataSource = injector.songDataSource,
    initializeVoiceSetSS: ChangeStyleStartStopUseCase = injector.changeStyleStartStopUseCase,
    updateStyleParametersDefaultValuesSS: SetStyleDefaultsUseCase = injector.setStyleDefaultsUseCase,
) : SoundBoostType {

  class InstrumentTypeMapper(
      private val voiceRepo: SongDataSource,
      private val store: AppStateStore,
      private val initializeVoiceSetSS: ChangeStyleStartStopUseCase,
      private val initialValue: MusicComponentApi,
      private val updateStyleParametersDefaultValuesSS: SetStyleDefaultsUseCase,
  ) : (InstrumentType) -> Completable {

    /**
     * Lets the mapper serve as the plain function value held in instrumentTypeHandler.
     */
    override fun invoke(instrumentType: InstrumentType): Completable {
      return createForInstrument(instrumentType)
    }

    /**
     * store.state is read inside the lambda passed to Single.g rather than directly in
     * createForInstrument.
     */
    fun createForInstrument(instrumentType: InstrumentType): Completable {
      // Deferring means each subscription reads the piano and spec as they are when it subscribes.
      // Reading them here instead would freeze them at the moment the Completable is built.
      return Single
          .defer {
            buildVoiceFlow(
                voiceRepo, store, instrumentType)
          }
          .flatMapCompletable(
              VoiceTripleMapper(
                  store,
                  initializeVoiceSetSS,
                  initialValue,
                  updateStyleParametersDefaultValuesSS))
    }

    private fun buildVoiceFlow(
        voiceRepo: SongDataSource,
        store: AppStateStore,
        instrumentType: InstrumentType
    ): Single<Triple<Optional<Voice>, Optional<Voice>, Optional<Voice>>> {
      // With no current piano, -1L is passed to getDataById as the id.
      val piano = store.state.piano.currentPiano
      // zip emits only once all three lookups succeed. If any of them fails, the Single fails and
      // none of the state writes or voice-set loads below run.
      return Single.zip(
          voiceRepo.getDataById(piano?.id ?: -1L),
          getKeyboardLeft(voiceRepo, store.state.spec, instrumentType),
          getKeyboardLayer(voiceRepo, store.state.spec, instrumentType),
          VoiceTripleCombiner)
    }

    /**
     * Keeps argument order main, left, layer, matching the sources given to Single.K.
     */
    object VoiceTripleCombiner :
        Function3<Optional<Voice>,
            Optional<Voice>,
            Optional<Voice>,
            Triple<Optional<Voice>,
                Optional<Voice>,
                Optional<Voice>>> {
      override fun apply(
          mainVoice: Optional<Voice>,
          leftVoice: Optional<Voice>,
          layerVoice: Optional<Voice>
      ): Triple<Optional<Voice>, Optional<Voice>, Optional<Voice>> {
        return Triple(mainVoice, leftVoice, layerVoice)
      }
    }

    /**
     * Turns the loaded voice triple into a store update followed by the voice-set and style steps.
     * It holds the same collaborators as its outer mapper.
     */
    class VoiceTripleMapper(
        private val store: AppStateStore,
        private val initializeVoiceSetSS: ChangeStyleStartStopUseCase,
        private val initialValue: MusicComponentApi,
        private val updateStyleParametersDefaultValuesSS: SetStyleDefaultsUseCase,
    ) : Function<Triple<Optional<Voice>,
        Optional<Voice>,
        Optional<Voice>>,
        Completable> {

      override fun apply(
          voices: Triple<Optional<Voice>,
              Optional<Voice>,
              Optional<Voice>>)
          : Completable {
        return onVoicesLoaded(voices)
      }

      private fun onVoicesLoaded(voices: Triple<Optional<Voice>, Optional<Voice>, Optional<Voice>>)
      : Completable {
        // An empty Optional becomes null through orElse, so setVoice receives null when a voice
        // was not found.
        val mainVoice = voices.first
        val leftVoice = voices.second
        val layerVoice = voices.third
        // Every write happens in one dispatchUpdate lambda. Each initialValue getter receives the
        // same state object `it`, which the earlier lines in this lambda have already changed.
        return dispatchUpdate(store) {

          /**
           * Set voices
           */
          it.part.setVoice(KeyboardPart.KeyboardMain, mainVoice.orElse(null))
          it.part.setVoice(KeyboardPart.KeyboardLayer, layerVoice.orElse(null))
          it.part.setVoice(KeyboardPart.KeyboardLeft, leftVoice.orElse(null))

          /**
           * Set key layers
           */
          for (keyLayerPart in KeyboardPart.keyLayerParts()) {
            it.part.setKeyLayer(
                keyLayerPart,
                initialValue.getPartKeyLayer(it, keyLayerPart))
          }

          /**
           * Set cycle values
           */
          for (cycleValuePart in KeyboardPart.cycleValueParts()) {
            it.part.setCycleValue(
                cycleValuePart,
                initialValue.getPartCycleValue(it, cycleValuePart))
          }

          /**
           * Set layer values
           */
          for (layerValuePart in KeyboardPart.layerValueParts()) {
            it.part.setLayerValue(
                layerValuePart,
                initialValue.getPartLayerValue(it, layerValuePart))
          }

          /**
           * Set alignment values
           */
          for (textAlignment in TextAlignment.values()) {
            // Unlike the other loops, this one covers every TextAlignment constant rather than a
            // KeyboardPart subset.
            it.part.setOptionValue(
                textAlignment,
                initialValue.getPartOptionValue(it, textAlignment))
          }

          /**
           * Set loop layer values
           */
          for (loopLayerPart in KeyboardPart.loopLayerParts()) {
            it.part.setLoopLayer(
                loopLayerPart,
                initialValue.getPartLoopLayer(it, loopLayerPart))
          }

          /**
           * Set title values
           */
          for (title in KeyboardPart.titleParts()) {
            it.part.setTitleValue(
                title,
                initialValue.getPartTitleValue(it, title))
          }
        }
            /**
             * Initialize voices
             */
            .andThen(initializeVoiceSetSS.loadAndSetVoiceSet(KeyboardPart.KeyboardMain, true, false))
            .andThen(initializeVoiceSetSS.loadAndSetVoiceSet(KeyboardPart.KeyboardLayer, true, false))
            .andThen(initializeVoiceSetSS.loadAndSetVoiceSet(KeyboardPart.KeyboardLeft, true, false))
            .andThen(Completable.defer {
              // Deferred so that the style state is read only after the three voice-set loads have
              // completed.
              resolveStyleDefaults(
                  store,
                  updateStyleParametersDefaultValuesSS)
            })
      }

      private fun resolveStyleDefaults(
          store: AppStateStore,
          updateStyleParametersDefaultValuesSS: SetStyleDefaultsUseCase)
      : Completable {
        // The cast throws ClassCastException if the section is not a SongSection; no current style
        // or no defaults for the section returns Completable.complete().
        val section = store.state.style.mainSection.value as SongSection
        val currentStyle = store.state.style.currentStyle
            ?: return Completable.complete()
        // Defaults are looked up by the current main section. A section with no entry ends the
        // flow without calling setDefaults.
        val stateChanges = currentStyle.sectionDefaultValues[section]
            ?: return Completable.complete()
        return updateStyleParametersDefaultValuesSS.setDefaults(stateChanges, true)
      }
    }
  }

  /**
   * Built once per use case and reused by every initialize call, so all calls share the same
   * collaborators.
   */
  private val instrumentTypeHandler: (InstrumentType) -> Completable =
      InstrumentTypeMapper(
          voiceRepo,
          store,
          initializeVoiceSetSS,
          initialValue,
          updateStyleParametersDefaultValuesSS)

  override fun initialize(instrumentType: InstrumentType): Completable {
    return instrumentTypeHandler(instrumentType)
        .enhanceCompletable("InitializePartStateOnModelChangeUC")
  }
}
