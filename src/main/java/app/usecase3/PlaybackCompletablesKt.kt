/*
 * Completable helpers that stop, pause or resume instrument playback and then record the change in
 * the store. Five of them follow one pattern: they are deferred, act only when a spec flag is Yes
 * and a matching state flag is true, send a command to the instrument and only then clear that
 * flag. If the gate fails, they complete without doing anything. stopAllPlayback and
 * sendSongStopIfPlaying instead set the song playback state to Stopped.
 */
package app.usecase3

import app.audio3.PlayerControl
import app.dialog.MidiControlSurface
import app.settings7.AbilitySpec
import app.settings7.AccentFlag
import app.settings7.MonoFlag
import app.settings7.PauseBehavior
import app.settings7.PlayState
import app.settings7.ShuffleFlag
import app.settings7.ToggleSetting
import app.settings7.TransportState
import app.settings7.TransportState2
import app.settings7.VelocityToggle
import app.song.PlaybackState2 as PlaybackState
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

 fun stopSongPlayback(
	store: AppStore,
	instrument: MidiControlSurface
): Completable = Completable.defer {
	if (
		store.state.spec.monoFlag == MonoFlag.Yes &&
		store.state.rhythm.isPlaying
	) {
		// The flag is cleared only after the instrument command completes; if the command errors,
		// isPlaying stays true.
		instrument.stopSongMidi(false, false).andThen(store.dispatchUpdate {
			it.rhythm.isPlaying = false
		})
	} else Completable.complete()
}

 fun stopLoopPlayback(
	store: AppStore,
	instrument: MidiControlSurface
): Completable = Completable.defer {
	if (
		store.state.spec.accentFlag == AccentFlag.Yes &&
		store.state.style.synchroStartWaiting.value
	) {
		// This is the same gate-then-clear pattern, keyed on accentFlag and the style's
		// synchroStartWaiting value.
		instrument.sendStyleSyncStart(false, false).andThen(store.dispatchUpdate {
			it.style.synchroStartWaiting.value = false
		})
	} else Completable.complete()
}

 fun stopAllPlayback(
	store: AppStore,
	player: PlayerControl
): Completable {
	// This function is not deferred, so both Completables are built when it is called. concat
	// subscribes to them in order, so the store update runs only after setLooping completes.
	return Completable.concat(
		listOf(player.setLooping(false),
			store.dispatchUpdate { it.song.setPlaybackState(PlaybackState.Stopped) },)
	)
}

 fun stopSongWithPlayer(
	store: AppStore,
	instrument: MidiControlSurface
): Completable = Completable.defer {
	sendSongStopIfPlaying(store) { spec ->
		when {
			// pauseBehavior is checked first, so when both settings are enabled only
			// stopSongPlayer is sent. When neither is enabled, no command is sent, but the state
			// is still set to Stopped by sendSongStopIfPlaying.
			spec.pauseBehavior != PauseBehavior.No -> instrument.stopSongPlayer(TransportState.Stop, true)
			spec.velocityToggle != VelocityToggle.No -> instrument.stopSongSequence(TransportState2.Stop, false)
			else -> Completable.complete()
		}
	}
}

 fun sendSongStopIfPlaying(
	store: AppStore,
	sendMidiSongStop: (AbilitySpec) -> Completable
): Completable {
	// State is read when this function is called rather than on subscription; stopSongWithPlayer
	// wraps it in defer to read state at subscription.
	val song = store.state.song
	val spec = store.state.spec
	// Only Playing or Paused lead to a stop command. Any other state returns without calling
	// sendMidiSongStop or touching the store.
	if (song.playbackState !in listOf(PlaybackState.Playing, PlaybackState.Paused))
		return Completable.complete()
	return sendMidiSongStop(spec)
		.andThen(store.dispatchUpdate { it.song.setPlaybackState(PlaybackState.Stopped) })
}

 fun pausePlayback(
	store: AppStore,
	instrument: MidiControlSurface
): Completable = Completable.defer {
	// This follows the same pattern for pausing, keyed on toggleSetting and the metronome's
	// isPlaying.
	if (
		store.state.spec.toggleSetting == ToggleSetting.Yes &&
		store.state.metronome.isPlaying
	) {
		instrument.pauseSongMidi(false, false).andThen(store.dispatchUpdate {
			it.metronome.isPlaying = false
		})
	} else Completable.complete()
}

 fun resumePlayback(
	store: AppStore,
	instrument: MidiControlSurface
): Completable = Completable.defer {
	// Resuming clears isSyncStartEnabled rather than setting a playing flag.
	if (store.state.spec.shuffleFlag == ShuffleFlag.Yes && store.state.rhythm.isSyncStartEnabled) {
		instrument.resumeSongMidi(
			false,
			false
		).andThen(
			store.dispatchUpdate {
				it.rhythm.isSyncStartEnabled = false
			}
		)
	} else Completable.complete()
}

 fun stopAndSendSong(
	store: AppStore,
	instrument: MidiControlSurface
): Completable = Completable.defer {
	// This is keyed on accentFlag like stopLoopPlayback, but it checks style.isPlaying and sends a
	// Stop PlayState.
	if (store.state.spec.accentFlag == AccentFlag.Yes && store.state.style.isPlaying) {
		instrument.sendSongState(
			PlayState.Stop,
			false
		).andThen(
			store.dispatchUpdate {
				it.style.isPlaying = false
			}
		)
	} else Completable.complete()
}
