/*
 * Holds the live rhythm playback flags, the selected rhythm index and the list of rhythms with
 * their switch values, copying each BoolValue, LongValue and Rhythm it receives through the
 * constructor or a setter. Derived properties combine the playing, waiting and ending flags into
 * one status, and the rhythm lookups turn an id into a list position. Many further members are
 * aliases that read or write the same backing properties under other names.
 */
package app.state

import app.model2.BoolValue
import app.model2.LongValue

data class RhythmState constructor(
    var isPlaying: Boolean = false,
    var synchroStartWaiting: Boolean = false,
    var isEnding: Boolean = false,
    var rhythmIndex: Long = 0L,
    private var _metronomeRhythmVolume: LongValue = LongValue.EMPTY,
    private var _rhythms: MutableList<Rhythm> = mutableListOf(),
    private var _playBass: BoolValue = BoolValue.EMPTY,
    private var _playIntroSection: BoolValue = BoolValue.EMPTY,
    private var _playEndingSection: BoolValue = BoolValue.EMPTY,
    private var _useSynchroStart: BoolValue = BoolValue.EMPTY,
    private var _recordingRhythm: BoolValue = BoolValue.EMPTY
) {
    // Stored values are copies, so the state never shares instances with its callers.
    init {
        _metronomeRhythmVolume = _metronomeRhythmVolume.copy()
        _rhythms = _rhythms.map { it.copy() }.toMutableList()
        _playBass = _playBass.copy()
        _playIntroSection = _playIntroSection.copy()
        _playEndingSection = _playEndingSection.copy()
        _useSynchroStart = _useSynchroStart.copy()
        _recordingRhythm = _recordingRhythm.copy()
    }

    var metronomeRhythmVolume: LongValue
        get() = _metronomeRhythmVolume
        set(value) {
            _metronomeRhythmVolume = value.copy()
        }

    /**
     * The getter hands out the stored list itself, so only assigning a new list makes per-element
     * copies.
     */
    var rhythms: MutableList<Rhythm>
        get() = _rhythms
        set(value) {
            _rhythms = value.map { it.copy() }.toMutableList()
        }

    var playBass: BoolValue
        get() = _playBass
        set(value) {
            _playBass = value.copy()
        }

    var playIntroSection: BoolValue
        get() = _playIntroSection
        set(value) {
            _playIntroSection = value.copy()
        }

    var playEndingSection: BoolValue
        get() = _playEndingSection
        set(value) {
            _playEndingSection = value.copy()
        }

    var useSynchroStart: BoolValue
        get() = _useSynchroStart
        set(value) {
            _useSynchroStart = value.copy()
        }

    var recordingRhythm: BoolValue
        get() = _recordingRhythm
        set(value) {
            _recordingRhythm = value.copy()
        }

    /**
     * True only while playing and not held back by synchro start waiting.
     */
    val isPlayingNotWaiting: Boolean
        get() = this.isPlaying && !this.synchroStartWaiting

    /**
     * The checks run in order, so stopped wins over every other flag and waiting wins over ending:
     * playing, waiting and ending all true gives Waiting.
     */
    val playbackStatus: PlaybackState
        get() = when {
            !this.isPlaying -> PlaybackState.Stop
            this.synchroStartWaiting -> PlaybackState.Waiting
            !this.isEnding -> PlaybackState.Playing
            else -> PlaybackState.Ending
        }

    /**
     * Scans the list for the first rhythm whose id matches and returns its position, or null when
     * none does; this matches ids by value, unlike findRhythm.
     */
    fun findRhythmIndex(id: Long): Long? {
        for ((idx, rhythm) in this.rhythms.withIndex()) {
            if (rhythm.id == id) {
                return idx.toLong()
            }
        }

        return null
    }

    fun findRhythm(id: Long): Rhythm? {
        val R = BeatValue.middleBeatList() // alias
        // Ids are offset by the length of BeatValue.middleBeatList(); with a three-entry list, id
        // 5 maps to index 2 and ids 0 to 2 map below zero.
        val idx = id - R.size

        // Negative or past-the-end indexes give null rather than an exception.
        return if (0 <= idx && idx < this.rhythms.size) {
            this.rhythms[idx.toInt()]
        } else {
            null
        }
    }

    fun selectRhythm(id: Long) {
        val R = BeatValue.middleBeatList() // alias
        val idx = id - R.size

        // Out-of-range ids leave the current selection unchanged; rhythmIndex stores the list
        // position, not the id.
        if (0 <= idx && idx < this.rhythms.size) {
            this.rhythmIndex = idx
        }
    }

    // The names the rhythm use cases and handlers read the switches by.
    val bass: BoolValue get() = playBass
    val intro: BoolValue get() = playIntroSection
    val introSection: BoolValue get() = playIntroSection
    val ending: BoolValue get() = playEndingSection
    val endingSection: BoolValue get() = playEndingSection
    val synchroStart: BoolValue get() = useSynchroStart
    val recording: BoolValue get() = recordingRhythm
    fun isSynchroStartOn(): Boolean = useSynchroStart.value
    /**
     * Writes into the stored BoolValue instance, bypassing the setter, so no copy is made here.
     */
    fun setSynchroStartOn(value: Boolean) { useSynchroStart.value = value }
    /** The instrument's sync start switch: on while the rhythm waits for the first key. */
    var isSyncStartEnabled: Boolean
        get() = synchroStartWaiting
        set(value) { synchroStartWaiting = value }
    // The initializer and the start/stop steps name the flags and values in the fields' order
    var startStopEnabled: Boolean
        get() = synchroStartWaiting
        set(value) { synchroStartWaiting = value }
    /**
     * stopNotified and isSyncStopEnabled both read and write isEnding.
     */
    var stopNotified: Boolean
        get() = isEnding
        set(value) { isEnding = value }
    var isSyncStopEnabled: Boolean
        get() = isEnding
        set(value) { isEnding = value }
    var position: Long
        get() = rhythmIndex
        set(value) { rhythmIndex = value }
    val volume: LongValue get() = metronomeRhythmVolume
    val playbackState: PlaybackState get() = playbackStatus
    /**
     * These part aliases delegate to the public properties, so assigning through them still stores
     * copies.
     */
    var partTrigger: LongValue
        get() = metronomeRhythmVolume
        set(value) { metronomeRhythmVolume = value }
    var partStart: BoolValue
        get() = playBass
        set(value) { playBass = value }
    var partVector: BoolValue
        get() = playIntroSection
        set(value) { playIntroSection = value }
    var partStop: BoolValue
        get() = playEndingSection
        set(value) { playEndingSection = value }
    var partCurve: BoolValue
        get() = useSynchroStart
        set(value) { useSynchroStart = value }
    var partCount: BoolValue
        get() = recordingRhythm
        set(value) { recordingRhythm = value }

    // isPlaying under the name the disconnect reset turns the rhythm off by
    var isEnabled: Boolean
        get() = isPlaying
        set(value) { isPlaying = value }
    // isPlaying under the name the recording save reads it by
    fun isRunning(): Boolean = isPlaying
    /**
     * Read-only view of synchroStartWaiting, the same flag that startStopEnabled and
     * isSyncStartEnabled write.
     */
    val isSynchroStartWaiting: Boolean
        get() = synchroStartWaiting
    // settings: the rhythm's volume under the name the balance screen reads it by
    val volumeControl: LongValue get() = volume
}
