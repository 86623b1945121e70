/*
 * Moves MIDI song playback to a musical position as an ordered chain of three steps: seeking the
 * instrument's song position together with the store's play position through withBackup, moving
 * the score beat position, and updating the detailed playback position to the floored beat.
 * scrollTo does only the first step, and also clears the running flag and zeroes the elapsed time;
 * moveTo runs scrollTo before the two beat updates. Both methods treat CoreError.UnknownRuntime
 * specially: they reset their part to MusicalPosition.beginning and then still emit the original
 * error. Any other error passes through unchanged.
 */
package app.midi2

import actions.ActionChain
import actions.BackedUpValueControls.withBackup
import app.chord.select.TempoControl
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.score.UpdatePlayBeatPositionSS
import app.song.PlaybackState2
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeMidiSongPlayPosition(
    private val instrument: MidiControlSurface = InjectorHolder.injector().instrument(),
    private val control: ActionChain = InjectorHolder.injector().control(),
    private val updatePlayBeatPosition: UpdatePlayBeatPositionSS = InjectorHolder.injector().updatePlayBeatPosition(),
    private val store: AppStore = InjectorHolder.injector().store(),
    private val updatePlaybackDetailedPositionSS: TempoControl = InjectorHolder.injector().updatePlaybackDetailedPosition()
) : PositionControl {
    /**
     * Concat subscribes the steps strictly in sequence, so a failing scroll means the beat and
     * detailed position updates never run; scrollTo is deferred, so its store work waits until
     * that subscription.
     */
    override fun moveTo(position: MusicalPosition): Completable {
        val scroll = scrollTo(position)
        val updatePlayBeat = updatePlayBeatPosition.moveToPosition(position)
        val updatePlaybackPosition = updatePlaybackDetailedPositionSS.update(position.beatFloored())

        return enhanceCompletable(
            Completable
                .concat(listOf(scroll, updatePlayBeat, updatePlaybackPosition))
                .onErrorResumeNext { error ->
                    if ((error as? CoreError) != CoreError.UnknownRuntime) {
                        Completable.error(error)
                    } else {
                        // On an unknown runtime error, move the beat positions back to the beginning and still report the error.
                        Completable.concat(
                            listOf(
                                updatePlayBeatPosition.moveToPosition(MusicalPosition.beginning),
                                updatePlaybackDetailedPositionSS.update(MusicalPosition.beginning),
                                Completable.error(error)
                            )
                        )
                    }
                },
            "ChangeMIDISongPlayPositionUC.changeSongAndScoreAndChordPosition position $position"
        )
    }

    override fun scrollTo(position: MusicalPosition): Completable {
        return enhanceCompletable(
            Completable.defer {
                Completable.concat(
                    listOf(
                        buildSongPositionChange(position),
                        dispatchUpdate(store) { update ->
                            update.war.setRunning(false)
                            update.war.setElapsedTime(0L)
                        }
                    )
                ).onErrorResumeNext { error ->
                    store.update { it.war.setRunning(false) }
                    if ((error as? CoreError) != CoreError.UnknownRuntime) {
                        Completable.error(error)
                    } else {
                        // On an unknown runtime error, stop playback, move the song back to the beginning and still report the error.
                        store.update {
                            // Elapsed time and the Stopped state are written only on the
                            // UnknownRuntime path; other errors leave the playback state as it
                            // was.
                            it.war.setElapsedTime(0L)
                            it.war.setPlaybackState(PlaybackState2.Stopped)
                        }
                        // The error comes after the reset, so subscribers still see the failure;
                        // if the reset itself fails, its error is the one reported.
                        Completable.concat(listOf(buildSongPositionChange(MusicalPosition.beginning), Completable.error(error)))
                    }
                }
            },
            "ChangeMIDISongPlayPositionUC.changeSongPosition position $position"
        )
    }

    /**
     * Pairs the instrument seek with the store's war.playPosition, passing withBackup a getter and
     * a setter for that field together with the target position.
     */
    private fun buildSongPositionChange(position: MusicalPosition) = withBackup(
        control,
        instrument.setMidiSongPosition(position, false, false),
        position,
        { it.war.playPosition() }
    ) { state, newPosition -> state.war.setPlayPosition(newPosition) }

}
