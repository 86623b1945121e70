/*
 * Computes a short list of candidate chords for a tatum and writes it to song.alternateChords. It
 * completes without writing anything when no analyzed structure exists. The default candidate is
 * the input structure's last chord at or before the tatum. When a chord-and-key result exists, the
 * list is built from its top candidate, the default and one-shot corrections. Otherwise it is the
 * default plus the provider's two most probable alternates.
 */
package app.chord.select

import app.di.InjectorHolder
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinaccellib.ChordAndKeyCorrector
import com.dalratix.kotlinaccellib.CorrectChordInputElement
import com.dalratix.kotlinaccellib.KotlinAccel
import com.dalratix.kotlinmahalib.AlternateChordProvider
import com.dalratix.kotlinmahalib.AlternateChordProviderImpl
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.firstKey
import io.reactivex.Completable

/**
 * Builds the candidate chords for a tatum and stores them in the song state.
 */
class ChordCandidateProviderImpl(
        val store: AppStore = InjectorHolder.injector.appStore(),
        val chordAndKeyCorrector: ChordAndKeyCorrector = KotlinAccel(
                InjectorHolder.injector.analysisEngineResource().fileUri,
                InjectorHolder.injector.analysisEngineResource().artworkUri
        ),
        val alternateChordProvider: AlternateChordProvider = AlternateChordProviderImpl()
) : TatumSetter {
    override fun setTatum(tatum: Tatum): Completable = Completable.defer {
        store.currentState().song.ralreRixData?.analyzedStructure?.let { structure ->
            buildCandidates(tatum, structure).let {
                store.dispatchUpdate { dstState -> dstState.song.alternateChords = it.toMutableList() }
            }
        } ?: Completable.complete()
    }

    /**
     * @return A non empty list of [UniqueChord]
     */
    private fun buildCandidates(tatum: Tatum, structure: MusicStructure): List<UniqueChord> {
        val inputStructure = store.currentState().song.ralreRixData!!.inputStructure!!
        // Throws when no input entry at or before the tatum has a chord, so a default must exist.
        val defaultSelectedUniqueChord: UniqueChord =
                inputStructure.tatumRelatedInfoSequence.last {
                    it.tatum.index <= tatum.index && it.chord != null
                }.chord!!

        // Sorted with the highest probability first and spelled in the analyzed structure's first
        // key, so take(2) below keeps the two most likely.
        val alternateProviderResult: List<UniqueChord> =
                alternateChordProvider.list(defaultSelectedUniqueChord.unUnique).sortedByDescending {
                    it.probability
                }.map {
                    it.chord.toUnique(structure.firstKey)
                }

        // This is null when there is no chord-and-key result. It is just the default when no
        // element at or before the tatum has alternatives. Otherwise it holds top, default and
        // corrections, deduplicated and cut to three: top C, default C and corrections [C, Am, F]
        // give [C, Am, F].
        val correctChordOneShotResult: List<UniqueChord>? =
                store.currentState().song.ralreRixData?.let { ralreRixData ->
                    ralreRixData.chordAndKeyResult?.let { chordAndKeyResult ->
                        chordAndKeyResult.elements.findLast {
                            it.tatum.index <= tatum.index && it.alternativeChords.isNotEmpty()
                        }?.getTopCandidate()?.let { topCandidate ->
                            correctChords(inputStructure, tatum, topCandidate).let { correctedChords ->
                                listOf(topCandidate.toUnique(structure.firstKey), defaultSelectedUniqueChord) + correctedChords
                            }.distinct().take(3)
                        } ?: listOf(defaultSelectedUniqueChord)
                    }
                }

        return if (correctChordOneShotResult == null)
            listOf(defaultSelectedUniqueChord) + alternateProviderResult.take(2)
        else
            correctChordOneShotResult
    }

    /**
     * Needs an entry whose tatum equals the given tatum and has a non-null feature. It sends a
     * single-element input and returns the corrections, most probable first, spelled in the passed
     * structure's first key.
     */
    private fun correctChords(structure: MusicStructure, tatum: Tatum, chord: Chord): List<UniqueChord> =
        structure.tatumRelatedInfoSequence.first { it.tatum == tatum }.let { tatumRelatedInfo ->
            val input =
                    listOf(CorrectChordInputElement.from(tatum, tatumRelatedInfo.feature!!, chord))
            val correctedChords: List<UniqueChord> =
                    chordAndKeyCorrector.correctChordOneShot(input).sortedByDescending {
                        it.probability
                    }.map {
                        it.chord.toUnique(structure.firstKey)
                    }

            return correctedChords
        }
}
