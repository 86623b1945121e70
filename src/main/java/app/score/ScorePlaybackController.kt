/*
 * Turns seek requests, given as a musical position or as seconds, into a beat offset stored as
 * playingBeatPosition and, when score updating by playback is on, into new per-staff page numbers.
 * Each request runs as a Completable through CompletableTasks and reads the store afresh. The
 * music structure comes from the cloud analysis in audio-with-backing mode and from the SMF
 * analysis otherwise. A timer subscription made at construction flips isUpdateScoreByPlayback,
 * which gates the page update in applySeek.
 */
package app.score

import app.di.InjectorHolder
import io.reactivex.rxkotlin.addTo
import app.holder.CompletableTasks
import app.song.SongState
import app.store.AppStore
import app.usecase3.StartStopAction
import app.usecase3.StreamPlayer
import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import kotlin.math.max

class ScorePlaybackController(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    timer: StreamPlayer = InjectorHolder.injector.streamPlayer(),
) : UpdatePlayBeatPositionSS {

    /**
     * Keeps the timer subscription made in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Start and Stop only toggle isUpdateScoreByPlayback; any other timer event throws.
        timer.timerEvent.subscribe { timerEvent ->
            when (timerEvent) {
                // While playback runs the flag is false, so seeks still move playingBeatPosition
                // but leave page numbers alone.
                StartStopAction.Start -> store.dispatch { updateFunction ->
                    updateFunction.song.isUpdateScoreByPlayback = false
                }
                StartStopAction.Stop -> store.dispatch { updateFunction ->
                    updateFunction.song.isUpdateScoreByPlayback = true
                }
                else -> throw AssertionError()
            }
        }.addTo(disposables)
    }

    /**
     * Finishes without change when no structure exists for the current mode.
     */
    override fun moveToPosition(position: MusicalPosition): io.reactivex.Completable {
        return CompletableTasks.fromTask {
            val structure = findMusicStructure() ?: return@fromTask
            val song = store.state().song
            val offset = resolveTickCount(song)
            applySeek(structure, position, offset)
        }
    }

    override fun seekToTime(timeSeconds: Double): io.reactivex.Completable {
        return CompletableTasks.fromTask {
            val song = store.state().song
            val analysis = song.ralreRixData ?: return@fromTask
            val structure = analysis.analyzedStructure ?: return@fromTask
            val tempoMap = analysis.tempoMap!!
            // No seek happens while pageNumberForEachStaffs is empty.
            if (song.pageNumberForEachStaffs.isEmpty()) return@fromTask
            // The time is clamped to the structure's span before it becomes a position.
            val position = clampToPosition(structure, timeSeconds, tempoMap)
            // Here pickup beats are always subtracted, unlike moveToPosition, which checks
            // the session mode.
            val offset = countTatumsBeforeBar(structure)
            applySeek(structure, position, offset)
        }
    }

    private fun findMusicStructure(): MusicStructure? {
        val song = store.state().song
        val isCloudMode = song.songMode.isAudioPlayWithBacking()
        return if (isCloudMode) {
            song.ralreRixData?.analyzedStructure
        } else {
            song.smfAnalysisResult?.musicStructure
        }
    }

    /**
     * Gives 0 with no structure or outside audio-with-backing mode, otherwise the number of pickup
     * beats before the first bar line.
     */
    private fun resolveTickCount(song: SongState): Long {
        val structure = findMusicStructure() ?: return 0L
        if (!song.songMode.isAudioPlayWithBacking()) return 0L
        return countTatumsBeforeBar(structure)
    }

    private fun applySeek(
        structure: MusicStructure,
        position: MusicalPosition,
        tickCount: Long,
    ) {
        // The offset is stored first; the flag is then read from the state taken before that
        // dispatch.
        val tickOffset = computeTickOffset(structure, position, tickCount)

        val oldSong = store.state().song
        store.dispatch { it.song.playingBeatPosition = tickOffset }
        if (!oldSong.isUpdateScoreByPlayback) return

        val newDistribution = distributeCounts(oldSong, tickOffset)
        // An empty distribution leaves pageNumberForEachStaffs as it was.
        if (newDistribution.isEmpty()) return
        store.dispatch { it.song.pageNumberForEachStaffs = newDistribution.toMutableList() }
    }

    /**
     * Finds the tatum on the target bar line, adds the beat within the bar to its beat index and
     * subtracts the pickup count, floored at 0: beat index 16, beat 2, pickup 1 gives 17.
     */
    private fun computeTickOffset(
        structure: MusicStructure,
        position: MusicalPosition,
        previousTickCount: Long,
    ): Long {
        val song = store.state().song
        val isForwardAvailable = song.smfAnalysisResult?.hasSetupMeasure ?: false
        val positionBarIndex = position.zeroBasedMeasure + if (isForwardAvailable) 1 else 0
        val beatInBar = position.zeroBasedBeat.toLong()
        val tatum = structure.tatumRelatedInfoSequence
            .firstOrNull { it.barLine == BarLine(positionBarIndex) }
        val lastBeatTatum = structure.tatumRelatedInfoSequence
            .lastOrNull { it.beat != null }
            ?: return 0L
        // When the bar is not found, the last tatum that has a beat is used instead.
        val requiredBeat = (tatum ?: lastBeatTatum).beat!!
        return max(requiredBeat.index + beatInBar - previousTickCount, 0L)
    }

    /**
     * Returns the staff of the first beat region at or past the offset, or null when there is none
     * or draw data is missing.
     */
    private fun findStaffNumberAt(tickPosition: Long): Long? {
        val staff = store.state().song.scoreDrawData ?: return null
        val beatRegions = staff.beatRegions ?: return null
        return beatRegions.firstOrNull { it.beat.index >= tickPosition }?.region?.staffNumber
    }

    /**
     * Counts tatums with a beat whose index lies below the first bar line's tatum: beats at tatums
     * 0 and 2 with the first bar at tatum 4 give 2; no bar line gives 0.
     */
    private fun countTatumsBeforeBar(structure: MusicStructure): Long {
        val sequence = structure.tatumRelatedInfoSequence
        val barLineIndex = sequence.firstOrNull { it.barLine != null }?.tatum?.index
            ?: return 0L
        return max(
            sequence.filter { it.beat != null && it.tatum.index < barLineIndex }.count().toLong(),
            0L
        )
    }

    /**
     * Without any beat tatum the time is converted unclamped.
     */
    private fun clampToPosition(
        structure: MusicStructure,
        timeSeconds: Double,
        tempoMap: TempoMap,
    ): MusicalPosition {
        val firstTatum = structure.tatumRelatedInfoSequence
            .firstOrNull { it.beat != null }
            ?: return musicalPositionAt(tempoMap, timeSeconds)
        if (timeSeconds < firstTatum.tatum.position) {
            return musicalPositionAt(tempoMap, firstTatum.tatum.position)
        }
        if (timeSeconds > structure.length) {
            return musicalPositionAt(tempoMap, structure.length)
        }
        return musicalPositionAt(tempoMap, timeSeconds)
    }

    /**
     * Never returns a position earlier than measure 0, beat 0.
     */
    private fun musicalPositionAt(tempoMap: TempoMap, timeSeconds: Double): MusicalPosition {
        val base = MusicalPosition.fromZeroBased(0L, 0.0)
        return maxPosition(tempoMap.musicalPosition(timeSeconds), base)
    }

    /**
     * Returns a deep copy of the later position; on a tie a copy of a.
     */
    private fun maxPosition(a: MusicalPosition, b: MusicalPosition): MusicalPosition {
        return if (a < b) b.deepCopy() else a.deepCopy()
    }

    /**
     * Yields one entry per staff in pageNumberForEachStaffs, or an empty list when that list is
     * empty.
     */
    private fun distributeCounts(song: SongState, tickOffset: Long): List<Long> {
        val maxStaffNum = song.pageNumberForEachStaffs.size
        if (maxStaffNum == 0) return emptyList()
        // With no staff found the current staff counts as 0, so every entry becomes 0.
        val currentStaffNumber = (findStaffNumberAt(tickOffset) ?: 0L).toDouble()
        // Staff 7 over 3 staffs: quotient 2, remainder 1, giving [3, 2, 2], each capped by
        // totalPageNumberForEachStaffs.
        val quotient = (currentStaffNumber / maxStaffNum).toLong()
        val remainder = (currentStaffNumber % maxStaffNum).toLong()
        return (0 until maxStaffNum).map { index ->
            val computed = quotient + if (index >= remainder) 0L else 1L
            // Reads totalPageNumberForEachStaffs at each index, so that list must be at least as
            // long as pageNumberForEachStaffs.
            computed.coerceAtMost(song.totalPageNumberForEachStaffs[index].toLong())
        }
    }
}
