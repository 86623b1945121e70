/*
 * When a registration is played back, picks the analysis step to run for the current song.
 * Completable.defer runs the checks at subscription, so they read the store state of that moment.
 * It completes at once if the registration can't be read, no song is loaded, or the song is a PDF.
 * Songs with audio go to the linking analysis; other songs run the score-draw toggle.
 */
package app.registration

import app.di.InjectorHolder
import app.midi2.ToggleSwitch
import app.model3.RegistrationDataState
import app.rx.enhanceCompletable
import app.session3.Registration
import app.settings7.DitherFlag
import app.store.AppStore
import io.reactivex.Completable

class AnalyzeSongForRegistSSImpl(val store: AppStore = InjectorHolder.component().appStore(), val registLoadChecker: AccessChecker = InjectorHolder.component().registLoadChecker(), val createScoreDrawDataSS: ToggleSwitch = InjectorHolder.component().createScoreDrawDataSS(), val requestLinkingAnalyzeAudioSS: LinkingAnalyzeAudioSS = RequestLinkingAnalyzeAudioSSImpl()) : PlaybackCallback {
	@Suppress("UNUSED_PARAMETER")
	override fun onPlayback(registration: Registration, serializedRegistrationData: RegistrationDataState): Completable {
		// Each early exit returns an already-complete Completable, so callers see success rather
		// than an error when nothing is analyzed.
		return Completable.defer {
			if(!registLoadChecker.canRead(store, registration)){
				return@defer Completable.complete();
			}
			val songItem = store.state.song.currentSong ?: return@defer Completable.complete();
			if(songItem.isPdf){
				return@defer Completable.complete();
			}
			// Songs with an audio source go through the linking analysis
			if (songItem.audioSource != null) {
				return@defer requestLinkingAnalyzeAudioSS.execute();
			}
			// Preset MIDI is skipped only when ditherFlag is anything other than Yes; with Yes, a
			// preset MIDI song still reaches the score-draw toggle.
			if (store.state.spec.ditherFlag != DitherFlag.Yes && songItem.isPresetMidi) {
				return@defer Completable.complete();
			}
			return@defer createScoreDrawDataSS.toggle();
		}.enhanceCompletable("AnalyzeSongForRegistSSImpl.execute");
	}
}
