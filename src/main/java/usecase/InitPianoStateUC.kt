/*
 * Rebuilds the piano section of the app state when the instrument type changes. The repository is
 * asked for all voices and for the default voice of the given type. Both Singles are zipped into a
 * pair, and that pair becomes one store update that replaces the selectable list, the selected
 * piano, the lid position and each piano setting set in the block. Nothing is fetched until the
 * returned Completable is subscribed, because the zip is built inside Single.defer.
 */
package usecase

import app.store.AppStore
import app.store.dispatchUpdate
import app.model3.InstrumentType
import app.di.injector
import app.model2.EnumValue
import app.initial.MusicComponentApi
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import app.layout.Piano
import app.repository.PianoRepository
import app.rx.enhanceCompletable
import app.settings7.ScreenState as LidPosition

internal class InitPianoStateUC(
    private val store: AppStore = injector().appStore,
    private val initialValue: MusicComponentApi = injector().musicComponentApi,
    private val pianoRepo: PianoRepository = injector().pianoRepository,
) : InitPianoStateUseCase {

    override fun execute(instType: InstrumentType): Completable = onModelChange(instType)
        .enhanceCompletable("InitializePianoStateOnModelChangeUC")

    private val onModelChange: (InstrumentType) -> Completable =
        { buildState(it) }

    private fun buildState(instType: InstrumentType): Completable = Single.defer {
        // Single.zip waits for both sources; if either one fails, the whole Completable fails and
        // no update is dispatched.
        Single.zip(
            pianoRepo.observeAllVoices(), pianoRepo.observeVoicesByInstrumentType(instType),
            { pianos, defaultPiano -> pianos to defaultPiano },
        )
    }.flatMapCompletable(PianoDataSourceZipMapper(store, initialValue))

    // Resets the piano part of the app state from the loaded pianos and their initial values.
    private class PianoDataSourceZipMapper(
        private val store: AppStore,
        private val initialValue: MusicComponentApi,
    ) : Function<Pair<List<Piano>, Optional<Piano>>, CompletableSource> {
        override fun apply(zip: Pair<List<Piano>, Optional<Piano>>): CompletableSource = map(zip)
        fun map(zip: Pair<List<Piano>, Optional<Piano>>): CompletableSource {
            val (allPianos, defaultPiano) = zip
            return store.dispatchUpdate { state ->
                val p = state.piano
                p.setSelectablePianos(allPianos.toMutableList())
                // An empty Optional leaves no piano selected.
                p.setPiano(defaultPiano.getOrNull())
                // When pianos exist, the lid position comes from the first piano in the list, not
                // from the selected default piano.
                p.setLidPosition(if (allPianos.isNotEmpty()) {
                    initialValue.getPartName(allPianos.first().lidPosition, state)
                } else {
                    // With no pianos, an EnumValue over all lid positions is built whose value and
                    // default are both the first entry; for entries [X, Y] that gives value X and
                    // default X.
                    LidPosition.entries
                        .toList()
                        .let {
                            val firstPosition = it.first()
                            EnumValue.create(
                                possibleValues = it,
                                value = firstPosition,
                                defaultValue = firstPosition,
                            )
                        }
                })
                // The remaining settings come from initialValue getters that receive the same
                // state object the earlier setters in this block were called on, so moving these
                // calls above those setters changes the state the getters are given.
                p.setBrightness(initialValue.getPartDetail(state))
                p.setVrm(initialValue.getPartTone(state))
                p.setApv(initialValue.getPartVelocityValue(state))
                p.setDamperResonance(initialValue.getPartGroupIndex(state))
                p.setDamperResonanceOnOff(initialValue.getPartTime(state))
                p.setDamperNoise(initialValue.getPartMode(state))
                p.setAliquotResonance(initialValue.getPartAttack(state))
                p.setStringResonance(initialValue.getPartTitle(state))
                p.setKeyOffSampling(initialValue.getPartOwner(state))
                p.setBodyResonance(initialValue.getPartTie(state))
                p.setKeyboardTouchCurve(initialValue.getPartX(state))
                p.setKeyboardFixVelocity(initialValue.getPartRelease(state))
                p.setEachKeySetting(initialValue.getPartChannel(state))
            }
        }
    }
}
