/*
 * Resets style state for a given instrument type. It fetches the style for that type from the song
 * repository, then in one store update installs that style and rebuilds the per-part values from
 * the initial value source. The save is deferred, so the repository call happens on subscription,
 * and each subscription calls it again. Chord, part and text lists end empty, and both chord slots
 * end null.
 */
package app.style2

import app.di.InjectorHolder
import app.initial.MusicComponentApi
import app.model3.InstrumentType
import app.source.SongRepository
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate

class InitializeStyleStateUC(
    private val appStateStore: AppStore = InjectorHolder.component().appStore(),
    private val styleRepo: SongRepository = InjectorHolder.component().songRepository(),
    private val initialValue: MusicComponentApi = InjectorHolder.component().musicComponentApi()
) : StyleStateInitUC {

    private val styleMapper: (InstrumentType) -> io.reactivex.Completable = { instType ->
        io.reactivex.Single.defer {
            // The repository result is cast to a Single of an optional style; an empty optional
            // means there is no style for this type.
            styleRepo.saveSong(instType) as io.reactivex.Single<java.util.Optional<app.style.Style>>
        }.flatMapCompletable { style ->
            dispatchUpdate(appStateStore) {
                // Style data is set first, so the initial value getters below see the new style
                // when they read the same state.
                it.style.setStyleData(style.orElse(null))
                // The style is marked stopped whatever its state was before.
                it.style.setStarted(false)
                // With no style, the tempo keeps its previous value.
                if (style.isPresent) {
                    val styleData = style.get()
                    it.metronome.tempo.set(styleData.defaultBPM)
                }

                // Reset the style's per-part values from the initial value source.
                it.style.setPartChannelValue(initialValue.getPartChannelValue(it))
                it.style.setPartSpeed(initialValue.getPartSpeed(it))
                it.style.setPartKey(initialValue.getPartKey(it))
                it.style.setPartLevel(initialValue.getPartLevel(it))
                it.style.setMusicalPosition(initialValue.getMusicalPosition(it))
                it.style.setPartCycle(initialValue.getPartCycle(it))
                it.style.setPartVelocity(initialValue.getPartVelocity(it))
                it.style.setUniqueChord(initialValue.getUniqueChord(it))
                it.style.setPartWeight(initialValue.getPartWeight(it))
                it.style.setPartStatus(initialValue.getPartStatus(it))
                it.style.setPartPhrase(initialValue.getPartPhrase(it))
                it.style.setPartPan(initialValue.getPartPan(it))
                it.style.setPartSustain(initialValue.getPartSustain(it))
                it.style.setPartTempo(initialValue.getPartTempo(it))
                it.style.setPartLoop(initialValue.getPartLoop(it))
                it.style.setPartEnabled(initialValue.getPartEnabled(it))
                it.style.setPartTone2(initialValue.getPartTone2(it))
                // Leftover chords, parts and text from the previous style are dropped.
                it.style.setChordList(ArrayList())
                it.style.setChordEventList(ArrayList())
                it.style.setCurrentChord(null)
                it.style.setNextChord(null)
                it.style.setPartList(ArrayList())
                it.style.setText("")
                it.style.setTextList(ArrayList())
            }
        }
    }

    override fun initializeStyleState(instType: InstrumentType): io.reactivex.Completable {
        return enhanceCompletable(styleMapper(instType), "InitializeStyleStateOnModelChangeUC")
    }
}
