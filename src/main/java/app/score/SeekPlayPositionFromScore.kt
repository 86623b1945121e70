/*
 * Moves playback to a score beat. It seeks the audio song by ratio in demo or user-audio modes,
 * seeks the MIDI song by MusicalPosition in other target modes, and does nothing otherwise. Song
 * state is read when the Completable is subscribed, not when it is built.
 */
package app.score

import app.audio3.RatioFlag
import app.di.InjectorHolder
import app.midi2.PositionControl
import app.rx.enhanceCompletable
import app.settings7.ReceiveSendMode
import app.store.AppStore
import io.reactivex.Completable

/**
 * 楽譜上の beat を再生エンジン（Audio&MIDI）の再生位置へ反映させるユースケース。
 *
 * Audio 側は楽曲全体に対する Ratio で、MIDI 側は MusicalPosition でシークする。
 */
class SeekPlayPositionFromScore(
	val store: AppStore = InjectorHolder.injector.appStore,
	val audioSong: RatioFlag = InjectorHolder.injector.audioSong,
	val midiSong: PositionControl = InjectorHolder.injector.midiSong,
) : SeekPlayPositionUseCase {

	// ── Public API ──────────────────────────────────────────────────────────

	override fun seek(beat: Long): Completable =
		Completable
			.defer {
				// Reading the state inside defer means each subscription uses the current song.
				val song = store.state.song
				when {
					// シーク対象外のモードでは何もしない。
					!song.sessionMode.isAudioOrPlaybackTarget -> Completable.complete()
					// isDemoOrUserAudioPlay の場合は audioSong 側で Ratio によりシークする。
					song.sessionMode.isDemoOrUserAudioPlay -> {
						audioSong.applyRatio(
							ScorePositions.tatumRatioAt(song, beat),
							true
						)
					}
					// それ以外は MIDI 側で MusicalPosition によりシークする。
					else -> seekMidi(beat)
				}
			}.enhanceCompletable("SeekPlayPositionFromScoreUC.seek")

	// ── Helpers ─────────────────────────────────────────────────────────────

	fun seekMidi(beat: Long): Completable {
		val song = store.state.song
		// The MIDI seek runs only in SendAndReceive mode; in any other mode it completes without
		// moving.
		if (store.state.spec.receiveSendMode != ReceiveSendMode.SendAndReceive) {
			return Completable.complete()
		}
		// Adds the beats before the first bar line, which are non-zero only in style backing play.
		val leadingTatums = ScorePositions.getLeadingTatumCount(song)
		return midiSong.moveTo(ScorePositions.musicalPositionAt(song, beat + leadingTatums))
	}
}
