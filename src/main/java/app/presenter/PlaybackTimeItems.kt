/*
 * Builds the slider-area state for the playback position display and picks one of three forms in
 * selectTimeItem. An audio-playable song gets an elapsed/total clock with a continuous slider. A
 * connected MIDI or analysed song, when allowed, gets a measure counter with a stepped slider.
 * Anything else gets an empty state. Each builder reads only the passed AppState and returns a new
 * PositionSliderAreaState, so the functions share no state and need no call order.
 */
package app.presenter

import app.action2.ActionType
import app.action2.HorizontalDivisionSliderState
import app.action2.LeftOriginSliderState
import app.action2.PositionSliderAreaState
import app.action2.SPAction
import app.autofire.seekMeasure
import app.autofire.seekTime
import app.settings7.ReceiveSendMode
import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import kotlin.math.floor
import kotlin.math.max

/**
 * Time/measure/empty three-way dispatch driven by `isTimeDisplayEnabled` /
 * `isMeasureDisplay`.
 */
object PlaybackTimeItems {
    /**
     * Public entry point; the choice between time, measure and empty display is made in
     * selectTimeItem.
     */
    fun buildTimeItem(appState: AppState): PositionSliderAreaState = selectTimeItem(appState)

    fun isTimeDisplayEnabled(appState: AppState): Boolean {
        return appState.song.songMode.isAudioPlayable
    }

    /**
     * Example: playPosition 125.7 and duration 200.0 give floor(125.7/60)=2 and 125.7%60=5.7
     * truncated to 5, so "02:05". The total is 3 and 20, so "03:20", and the slider value is
     * 125.7/200 = 0.6285.
     */
    fun buildElapsedTime(appState: AppState): PositionSliderAreaState {
        // A missing or negative position becomes 0.0, so the minute and second fields never turn
        // negative.
        val elapsedTime: Double = max(appState.song.playPosition ?: 0.0, 0.0)
        // With no known duration the divisor is 1.0, so the slider value equals the elapsed
        // seconds.
        val totalTime: Double = appState.song.duration ?: 1.0

        val elapsedMinutes = floor(elapsedTime / 60).toLong()
        val totalMinutes = floor(totalTime / 60).toLong()

        // Seconds are truncated, not rounded, and minutes are not capped, so 6000 seconds renders
        // as "100:00".
        val remainingElapsedText: String =
            "%02d".format(elapsedMinutes) + ":" + "%02d".format((elapsedTime % 60).toLong())
        val totalTimeText: String =
            "%02d".format(totalMinutes) + ":" + "%02d".format((totalTime % 60).toLong())

        return PositionSliderAreaState(
            remainingElapsedTimeString = remainingElapsedText,
            totalTimeString = totalTimeText,
            elapsedTimeSliderState =
                LeftOriginSliderState(
                    value = elapsedTime / totalTime,
                    visible = true,
                    actionType = ActionType.SeekAudioSongPosition,
                    onAction = SPAction.seekTime(),
                ),
        )
    }

    fun emptyTimeItem(appState: AppState): PositionSliderAreaState =
        PositionSliderAreaState()

    /**
     * A null hasSetupMeasure yields the empty state. When it is true, a pickup measure exists and
     * every measure number is shifted down by one. Example: current measure 3 and end measure 10
     * (one-based) show "002" and "009".
     */
    fun buildMeasureItem(appState: AppState): PositionSliderAreaState {
        val showPickup = appState.song.hasSetupMeasure ?: return emptyTimeItem(appState)

        // Missing positions default to measure 1, beat 1.0, which is measure 0 after a pickup
        // shift.
        val write = appState.song.currentPosition ?: MusicalPosition.fromOneBased(1, 1.0)
        val read = appState.song.endPosition ?: MusicalPosition.fromOneBased(1, 1.0)

        val writeMeasure = (if (showPickup) write.oneBasedMeasure - 1 else write.oneBasedMeasure)
        val readMeasure = if (showPickup) read.oneBasedMeasure - 1 else read.oneBasedMeasure

        val writeZeroBasedMeasure = if (showPickup) write.zeroBasedMeasure - 1 else write.zeroBasedMeasure
        val readZeroBasedMeasure = if (showPickup) read.zeroBasedMeasure - 1 else read.zeroBasedMeasure

        // A shifted measure of 0 is rendered as "-001", not "000". The slider value and division
        // count are clamped at 0, so a pickup shift on zero-based measure 0 still gives 0. The
        // slider is shown only in SendAndReceive mode.
        return PositionSliderAreaState(
            remainingElapsedTimeString = if (writeMeasure == 0L) "-001" else "%03d".format(writeMeasure),
            totalTimeString = "%03d".format(readMeasure),
            measureSliderState =
                HorizontalDivisionSliderState(
                    value = if (writeZeroBasedMeasure < 0) 0L else writeZeroBasedMeasure,
                    divisionsCount = if (readZeroBasedMeasure < 0) 0L else readZeroBasedMeasure,
                    visible = appState.spec.receiveSendMode == ReceiveSendMode.SendAndReceive,
                    actionType = ActionType.SeekMidiSongPosition,
                    onAction = SPAction.seekMeasure(),
                    isEnabled = true,
                ),
        )
    }

    /**
     * The time check runs first, so an audio-playable song shows the clock even when
     * isMeasureDisplay would also be true.
     */
    fun selectTimeItem(appState: AppState): PositionSliderAreaState =
        if (isTimeDisplayEnabled(appState)) {
            buildElapsedTime(appState)
        } else if (isMeasureDisplay(appState)) {
            buildMeasureItem(appState)
        } else {
            emptyTimeItem(appState)
        }

    /**
     * Measure display needs a live connection and a receive/send mode other than No. After that,
     * MIDI overdub/play mode requires a known MIDI song duration, and any other mode requires
     * analysis data.
     */
    fun isMeasureDisplay(appState: AppState): Boolean {
        if (!appState.connection.isConnected) {
            return false
        }

        if (appState.spec.receiveSendMode == ReceiveSendMode.No) {
            return false
        }

        return if (appState.song.songMode.isMidiOverdubOrPlay) {
            appState.song.midiSongDuration != null
        } else {
            appState.song.analysisData != null
        }
    }
}
