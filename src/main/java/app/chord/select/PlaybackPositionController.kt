/*
 * Converts a musical position or a time value into a playback position, choosing the rule by the
 * current song mode, and writes the result into the song state of the app store. Each public
 * operation wraps its work in Completable.defer, so the song state is read when the Completable is
 * subscribed, not when the method is called. A private resolver tests the song mode in a fixed
 * order, and the first matching check picks the strategy. A null result completes without
 * dispatching anything. The helpers read the analyzed structure, tempo map, MIDI position and
 * duration, audio position and timing clock count from the same state, and most fall back to a
 * fixed start position when that data is missing.
 */
package app.chord.select

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.song.PlaybackState2
import app.state.PedalAssignMode
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import io.reactivex.Completable
import kotlin.math.min

class PlaybackPositionController(
    private val store: AppStore = InjectorHolder.injector().appStore
) : TempoControl {

    override fun setTempoAt(midiSongPosition: MusicalPosition): Completable =
        Completable.defer {
            // The mode decides whether the given position is passed through, clamped to an end, or
            // dropped as null so that no update happens.
            val position = resolvePositionForMode(midiSongPosition)
                ?: return@defer Completable.complete()
            store.dispatchUpdate {
                it.song.setPlaybackPosition(position)
            }
        }.enhanceCompletable("updatePlaybackDetailedPositionSS.update $midiSongPosition")

    override fun setTempo(time: Double): Completable =
        Completable.defer {
            val position = resolveTimePosition(time) ?: return@defer Completable.complete()
            // The A-B loop adjustment runs after the time is converted, so it compares musical
            // positions against point B.
            val adjusted = applyLoopPosition(position)
            store.dispatchUpdate { state ->
                state.song.setPlaybackPosition(adjusted)
            }
        }

    override fun adjustTempo(time: Double): Completable =
        Completable.defer {
            // Both seek resolvers return null until the time reaches the end of the content,
            // unless their data is missing. Outside those fallbacks, this dispatches only for
            // seeks at or past the end.
            val position = resolveSeekTime(time) ?: return@defer Completable.complete()
            store.dispatchUpdate { state ->
                state.song.setPlaybackPosition(position)
            }
        }

    override fun resetTempo(): Completable =
        Completable.defer {
            // No input is taken: the position is rebuilt from the current MIDI position or audio
            // position plus the timing clock count.
            val position = resolveCurrentPosition() ?: return@defer Completable.complete()
            store.dispatchUpdate {
                it.song.setPlaybackPosition(position)
            }
        }

    private fun resolveCurrentPosition(): MusicalPosition? {
        val state = store.state.song
        return when {
            state.songMode.isPresetOrUserPlayOrPdf() -> resolveBeatPosition()
            state.songMode.isMidiOverdubOnly() -> resolveSongPosition()
            state.songMode.isStyleBackingPlay() -> currentBeatPosition()
            // This mode shares resolveBeatPosition with the play modes but skips the duration
            // check that the MIDI overdub branch applies.
            state.songMode.isPresetOrUserMidiAudioOverdub() -> resolveBeatPosition()
            state.songMode.isStyleBackingRecord() -> resolveStructurePosition()
            else -> null
        }
    }

    private fun resolveTimePosition(time: Double): MusicalPosition? {
        val state = store.state.song
        return when {
            state.songMode.isDemoOrUserAudioPlay() -> musicalPositionFromStart(time)
            state.songMode.isAudioOverdubRec() -> musicalPositionBeforeEnd(time)
            else -> null
        }
    }

    private fun resolveSeekTime(time: Double): MusicalPosition? {
        val state = store.state.song
        return when {
            state.songMode.isPresetOrUserMidiAudioOverdub() -> resolveTimeOnBeat(time)
            state.songMode.isStyleBackingRecord() -> resolveTimeAfterLength(time)
            else -> null
        }
    }

    private fun musicalPositionFromStart(time: Double): MusicalPosition {
        val state = store.state.song
        val structure = state.ralreRixData?.analyzedStructure
            ?: return MusicalPosition.beginning
        val tempoMap = state.ralreRixData!!.tempoMap!!
        // timeToMusicalPosition clamps the time into 0..structure length, so a time beyond the end
        // maps to the end position.
        val musical = timeToMusicalPosition(time, structure, tempoMap)
        return MusicalPosition.fromZeroBased(
            musical.zeroBasedMeasure,
            musical.zeroBasedBeat
        )
    }

    // At or past the end, the position is moved slightly before the last beat.
    private fun musicalPositionBeforeEnd(time: Double): MusicalPosition {
        val state = store.state.song
        val structure = state.ralreRixData?.analyzedStructure
            ?: return MusicalPosition.beginning
        val tempoMap = state.ralreRixData!!.tempoMap!!
        // Only a time strictly before the end converts directly. A time equal to the length is
        // handled as the end.
        if (structure.length > time) {
            val musical = timeToMusicalPosition(time, structure, tempoMap)
            return MusicalPosition.fromZeroBased(
                musical.zeroBasedMeasure,
                musical.zeroBasedBeat
            )
        }
        // For example, an end at measure 7 beat 2.5 gives measure 7 beat 2.49, just inside the
        // content.
        val musical = timeToMusicalPosition(structure.length, structure, tempoMap)
        return when {
            // An end that converts to the very beginning cannot step backward, so a fixed measure
            // 1 beat 0.99 is used instead.
            musical == MusicalPosition.beginning -> MusicalPosition.fromZeroBased(1, 0.99)
            musical.zeroBasedBeat != 0.0 -> MusicalPosition.fromZeroBased(
                musical.zeroBasedMeasure,
                musical.zeroBasedBeat - 0.01
            )
            else -> {
                // On a bar line this takes the last time signature in the sequence, or 4/4 if it
                // has none. In 3/4 the result is beat 2.99 of the previous zero-based measure.
                val timeSignature = structure.tatumRelatedInfoSequence
                    .lastOrNull { it.timeSignature != null }?.timeSignature ?: TimeSignature.fourFour
                MusicalPosition.fromZeroBased(
                    musical.zeroBasedMeasure - 1,
                    (timeSignature.numerator - 0.01).toDouble()
                )
            }
        }
    }

    private fun resolveBeatPosition(): MusicalPosition? {
        val state = store.state.song
        // A missing MIDI position or structure yields the beginning, but a measure with no
        // matching bar line makes computeBeatFraction return null, and then there is no update.
        val quantize = state.midiSongPosition ?: return MusicalPosition.beginning
        val structure = state.smfAnalysisResult?.musicStructure
            ?: return MusicalPosition.beginning
        val fraction = computeBeatFraction(quantize, structure) ?: return null
        val beatIndex = quantize.zeroBasedBeat.toInt()
        // Example: beat 2.7, clock count 12, denominator 4. A beat spans 96/4 = 24 counts, so the
        // fraction is 0.5 and the result is beat 2.5. A fraction of 1.0 or more is capped at 0.99
        // so the position never reaches the next beat.
        val offset = if (fraction >= 1.0) 0.99 else fraction
        return MusicalPosition.fromZeroBased(
            quantize.zeroBasedMeasure,
            beatIndex + offset
        )
    }

    private fun resolveSongPosition(): MusicalPosition? {
        val state = store.state.song
        val quantize = state.midiSongPosition ?: return MusicalPosition.beginning
        val right = state.midiSongDuration ?: return MusicalPosition.beginning
        // At or past the MIDI duration the position is rejected, so playback past the end is not
        // moved.
        if (quantize >= right) return null
        return resolveBeatPosition()
    }

    private fun resolveTimeOnBeat(time: Double): MusicalPosition? {
        val state = store.state.song
        val structure = state.smfAnalysisResult?.musicStructure
            ?: return MusicalPosition.beginning
        val nextInfo = structure.tatumRelatedInfoSequence.lastOrNull { it.beat != null }
            ?: return MusicalPosition.beginning
        // Null until the time reaches the tatum position of the last entry that carries a beat.
        // From then on the result is the duration's measure with its beat plus 0.99; for example,
        // beat 3.0 becomes 3.99.
        if (nextInfo.tatum.position > time) return null
        val right = state.midiSongDuration ?: return MusicalPosition.beginning
        return MusicalPosition.fromZeroBased(
            right.zeroBasedMeasure,
            right.zeroBasedBeat + 0.99
        )
    }

    private fun filterPositionByTatum(position: MusicalPosition): MusicalPosition? {
        val state = store.state.song
        val structure = state.smfAnalysisResult?.musicStructure
            ?: return MusicalPosition.beginning
        val tempo = state.audioSongPosition ?: return MusicalPosition.beginning
        val nextInfo = structure.tatumRelatedInfoSequence.lastOrNull { it.beat != null }
            ?: return MusicalPosition.beginning
        // The check uses the audio song position, not the argument. Once playback is at or past
        // the last beat's tatum, every incoming position is dropped.
        if (nextInfo.tatum.position <= tempo) return null
        return position
    }

    private fun clampToLastPosition(position: MusicalPosition): MusicalPosition {
        val right = store.state.song.midiSongDuration ?: return MusicalPosition.beginning
        // A position at or beyond the MIDI duration is pinned to the duration; earlier positions
        // pass unchanged.
        return if (right <= position) {
            MusicalPosition.fromZeroBased(right.zeroBasedMeasure, right.zeroBasedBeat)
        } else {
            position
        }
    }

    private fun timeToMusicalPosition(
        time: Double,
        structure: MusicStructure,
        tempoMap: TempoMap
    ): MusicalPosition =
        if (time < 0) {
            MusicalPosition.fromZeroBased(0, 0.0)
        } else {
            tempoMap.musicalPosition(min(time, structure.length))
        }

    private fun currentBeatPosition(): MusicalPosition {
        val state = store.state.song
        val quantize = state.midiSongPosition ?: return MusicalPosition.beginning
        // This divides by the denominator, defaulting to 4, as computeBeatFraction does.
        val denominator = state.ralreRixData?.analysisConfig?.timeSignature?.denominator?.toLong() ?: 4L
        val progress = state.timingClockCount?.toDouble() ?: 0.0
        val fraction = progress / (96.0 / denominator)
        // Unlike resolveBeatPosition, this needs no bar line lookup, so it never returns null.
        val beatIndex = quantize.zeroBasedBeat.toInt()
        val offset = if (fraction >= 1.0) 0.99 else fraction
        return MusicalPosition.fromZeroBased(quantize.zeroBasedMeasure, beatIndex + offset)
    }

    private fun resolveTimeAfterLength(time: Double): MusicalPosition? {
        val state = store.state.song
        val structure = state.ralreRixData?.analyzedStructure
            ?: return MusicalPosition.beginning
        // A time up to and including the structure length yields null. Only a time beyond it snaps
        // to the end of the structure.
        if (structure.length >= time) return null
        val tempoMap = state.ralreRixData!!.tempoMap!!
        val musical = timeToMusicalPosition(structure.length, structure, tempoMap)
        return MusicalPosition.fromZeroBased(musical.zeroBasedMeasure, musical.zeroBasedBeat)
    }

    private fun clampToStructureLength(position: MusicalPosition): MusicalPosition? {
        val state = store.state.song
        val structure = state.ralreRixData?.analyzedStructure
            ?: return MusicalPosition.fromZeroBased(1, 0.0)
        val tempo = state.audioSongPosition ?: return MusicalPosition.fromZeroBased(1, 0.0)
        // Once the audio position passes the structure length, incoming positions are dropped.
        return if (structure.length < tempo) {
            null
        } else {
            MusicalPosition.fromZeroBased(position.zeroBasedMeasure, position.zeroBasedBeat)
        }
    }

    private fun resolveStructurePosition(): MusicalPosition? {
        val state = store.state.song
        val structure = state.ralreRixData?.analyzedStructure
            ?: return MusicalPosition.beginning
        val tempo = state.audioSongPosition ?: return MusicalPosition.beginning
        // This uses the same end guard as clampToStructureLength, but missing data yields
        // MusicalPosition.beginning here.
        return if (structure.length < tempo) {
            null
        } else {
            currentBeatPosition()
        }
    }

    // Returns a position just before the given one, stepping back into the previous measure on a bar line.
    private fun previousBarPosition(
        structure: MusicStructure,
        position: MusicalPosition
    ): MusicalPosition {
        if (position.zeroBasedBeat != 0.0) {
            return MusicalPosition.fromZeroBased(
                position.zeroBasedMeasure,
                position.zeroBasedBeat - 0.01
            )
        }
        // A bar line at measure 0 has nothing before it, so it is returned unchanged. The same
        // happens when no tatum carries this measure's bar line.
        if (position.zeroBasedMeasure == 0L) return position
        val currentTatumInfo = structure.tatumRelatedInfoSequence.firstOrNull {
            it.barLine?.index == position.zeroBasedMeasure
        }
        val currentTatum = currentTatumInfo?.tatum
            ?: return position
        // Only signatures strictly before the bar's tatum count, so a change that starts on this
        // bar is ignored. Example: bar 4 with 3/4 in effect before it gives measure 3, beat 2.99.
        val timeSignature = structure.tatumRelatedInfoSequence.lastOrNull {
            it.timeSignature != null && it.tatum.index < currentTatum.index
        }?.timeSignature ?: TimeSignature.fourFour
        return MusicalPosition.fromZeroBased(
            position.zeroBasedMeasure - 1,
            (timeSignature.numerator - 0.01).toDouble()
        )
    }

    private fun computeBeatFraction(
        position: MusicalPosition,
        structure: MusicStructure
    ): Double? {
        val currentTatumInfo = structure.tatumRelatedInfoSequence.firstOrNull {
            it.barLine?.index == position.zeroBasedMeasure
        } ?: return null
        val denominator = structure.tatumRelatedInfoSequence.lastOrNull {
            // The comparison is inclusive here, so a signature starting on this bar sets the
            // denominator. Without a signature the denominator is 4, giving 24 counts per beat.
            it.timeSignature != null && it.tatum.index <= currentTatumInfo.tatum.index
        }?.timeSignature?.denominator?.toLong() ?: 4L
        val progress = store.state.song.timingClockCount?.toDouble() ?: 0.0
        return progress / (96.0 / denominator)
    }

    private fun resolvePositionForMode(position: MusicalPosition): MusicalPosition? {
        val state = store.state.song
        return when {
            state.songMode.isPresetOrUserPlayOrPdf() -> position
            state.songMode.isMidiOverdubOnly() -> clampToLastPosition(position)
            // Style backing play takes the position as is, rebuilt from its zero-based measure and
            // beat, with no clamping.
            state.songMode.isStyleBackingPlay() ->
                MusicalPosition.fromZeroBased(position.zeroBasedMeasure, position.zeroBasedBeat)
            state.songMode.isPresetOrUserMidiAudioOverdub() -> filterPositionByTatum(position)
            state.songMode.isStyleBackingRecord() -> clampToStructureLength(position)
            else -> null
        }
    }

    // While A-B repeat is playing, positions at or past point B are moved just before it.
    private fun applyLoopPosition(position: MusicalPosition): MusicalPosition {
        val state = store.state.song
        val pointB = state.abRepeatRange?.pointB
        val structure = state.ralreRixData?.analyzedStructure
        // Without A-B mode on, a point B and an analyzed structure, the position is left alone.
        if (state.abRepeatMode != PedalAssignMode.ABOn || pointB == null || structure == null) {
            return position
        }
        if (state.playbackState != PlaybackState2.Playing) return position
        // Example: point B at measure 8 beat 1.0 turns any later position into measure 8 beat
        // 0.99. A point B on the bar line of measure 8 in 4/4 gives measure 7 beat 3.99.
        if (position < pointB) return position
        return previousBarPosition(structure, pointB)
    }
}
