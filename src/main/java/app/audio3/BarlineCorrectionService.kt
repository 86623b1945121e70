/*
 * Corrects a song's barlines from its saved analysis on subscription. It looks up the stored
 * analysis data, converts its input structure to barline inputs and runs the chord-and-key
 * corrector. The corrector result then goes to AnalysisCommands.applyBarlineResult.
 */
package app.audio3

import ca.AudioSongID as AudioSongId
import app.di.InjectorHolder
import app.repository.AnalysisDataRepo
import app.rx.enhanceCompletable
import app.ralrerix.AudioAnalysisData
import com.dalratix.kotlinaccellib.BarlineCorrectorResult
import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorError
import com.dalratix.kotlinaccellib.rxchordandkeycorrector.RxChordAndKeyCorrector
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.CompletableSource

class BarlineCorrectionService(
	private val analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo(),
	private val chordAndKeyCorrector: () -> RxChordAndKeyCorrector = { InjectorHolder.injector.rxChordAndKeyCorrector() },
	private val updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = InjectorHolder.injector.updateAudioAnalysisDataRepoAndStateSS()
) : CorrectBarlineSSProtocol {
	companion object {
		/**
		 * Absent analysis data or a null inputStructure throws an AssertionError, which reaches
		 * the caller as an error. Only ChordAndKeyCorrectorError is turned into completion.
		 */
		private fun correctBarlineFromRepo(
			analysisDataRepo: AnalysisDataRepo,
			audioSongID: AudioSongId,
			chordAndKeyCorrector: () -> RxChordAndKeyCorrector,
			updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands
		): CompletableSource =
			analysisDataRepo.find(audioSongID)
				.flatMap { analysisData: Optional<AudioAnalysisData> ->
					analysisData.orElse(null)?.inputStructure ?: throw AssertionError("確実にMusicStructureがあるはず")
					// The null check on the line above guarantees that get() and !! succeed here.
					val inputs = analysisData.get().inputStructure!!.toBalineInputs()
					// Each run gets its corrector from the factory, and the cast below assumes
					// that the emitted value is a BarlineCorrectorResult.
					chordAndKeyCorrector().correctBarLine(inputs)
				}.flatMapCompletable { updateAudioAnalysisDataRepoAndStateSS.applyBarlineResult(audioSongID, it as BarlineCorrectorResult) }
				.onErrorResumeNext { err -> when (err) {
					// A failed correction leaves the barlines as they are
					is ChordAndKeyCorrectorError -> Completable.complete()
					else -> Completable.error(err)
				} }
	}


	// Deferring makes the repo lookup happen on each subscription instead of at applyContext time.
	private val correctFunction: (AudioSongId) -> Completable = { audioSongID ->
		Completable.defer {

			correctBarlineFromRepo(analysisDataRepo, audioSongID, chordAndKeyCorrector, updateAudioAnalysisDataRepoAndStateSS)
		}
	}

	override fun applyContext(id: AudioSongId): Completable {
		return correctFunction(id).enhanceCompletable("CorrectBarlineSS ${id}")
	}
}
