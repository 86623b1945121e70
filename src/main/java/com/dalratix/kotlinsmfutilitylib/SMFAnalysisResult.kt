/*
 * Holds what was learned from analysing a Standard MIDI File: the music structure, XG-on flag,
 * guide and score channels, quantize grid, first tempo, beat-to-tick table, tick totals and
 * offsets, and per-channel first voice, volume, pan, reverb depth and note-on flags. The companion
 * from reaches the private constructor, and the init block checks the note-on map and then
 * rebuilds each stored collection. Channel setting lookups return null when a channel has no
 * entry, while noteOnExists and tick throw AssertionError for keys they cannot find.
 */
package com.dalratix.kotlinsmfutilitylib

import com.dalratix.kotlinmidirulelib.GuideChannel
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIVoice
import com.dalratix.kotlinmidirulelib.UInt7
import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.Tempo

/**
 * Mutable state sits in private var fields that init reassigns; outside code reads it only through
 * the getters and lookup methods below.
 */
data class SMFAnalysisResult private constructor(
    private var _musicStructure: MusicStructure,
    val hasXGOn: Boolean,
    val rightHandGuideChannel : GuideChannel,
    val leftHandGuideChannel : GuideChannel,
    val rightScoreChannel : SMFScoreChannel,
    val leftScoreChannel : SMFScoreChannel,
    val scoreQuantize : ScoreQuantizeGrid?,
    private var _firstTempo: Tempo?,
    val hasSetupMeasure: Boolean,
    val firstMeasureTick: Long,
    private var _beatWithTicks: List<BeatWithTick>,
    val offsetMeasure: Long?,
    val totalTick: Long,
    private var _firstVoices: Map<MIDIChannel, MIDIVoice>,
    private var _hasNoteOn: Map<MIDIChannel, Boolean>, // 指定チャンネルのノートオン存在判定
    private var _initialVolumes: Map<MIDIChannel, UInt7>, // 各チャンネルのVolume
    private var _initialPans: Map<MIDIChannel, UInt7>, // 各チャンネルのPan
    private var _initialReverbDepths: Map<MIDIChannel, UInt7>, // 各チャンネルのReverb Depth
) {
    val musicStructure: MusicStructure
        get() = _musicStructure

    val firstTempo: Tempo?
        get() = _firstTempo

    val beatWithTicks: List<BeatWithTick>
        get() = _beatWithTicks

    /**
     * Returns null when no first voice was recorded for the channel.
     */
    fun firstVoice(channel: MIDIChannel) : MIDIVoice? {
        return  _firstVoices[channel]
    }

    fun initialPan(channel: MIDIChannel) : UInt7? {
        return _initialPans[channel]
    }

    fun initialReverbDepth(channel: MIDIChannel) : UInt7? {
        return _initialReverbDepths[channel]
    }

    fun initialVolume(channel: MIDIChannel) : UInt7? {
        return _initialVolumes[channel]
    }

    /**
     * The init check requires a key for every MIDIChannel, so the elvis branch is not reached for
     * any channel value passed here.
     */
    fun noteOnExists(channel: MIDIChannel) : Boolean {
        return _hasNoteOn[channel] ?: throw AssertionError("invalid channel @ SMFAnalysisResult.noteOnExists")
    }

    /**
     * Scans the list in order and returns the tick of the first entry whose beat equals the
     * argument; if two entries share a beat, the earlier one wins, and a beat with no entry
     * throws.
     */
    fun tick(beat: Beat) : Long {
        return _beatWithTicks.firstOrNull { it.beat == beat }?.tick ?: throw AssertionError()
    }

    companion object {
        fun from(
            musicStructure: MusicStructure,
            hasXGOn: Boolean,
            rightHandGuideChannel : GuideChannel,
            leftHandGuideChannel : GuideChannel,
            rightScoreChannel : SMFScoreChannel,
            leftScoreChannel : SMFScoreChannel,
            scoreQuantize : ScoreQuantizeGrid?,
            firstTempo: Tempo?,
            hasSetupMeasure: Boolean,
            firstMeasureTick: Long,
            beatWithTicks: List<BeatWithTick>,
            offsetMeasure: Long?,
            totalTick: Long,
            firstVoices: Map<MIDIChannel, MIDIVoice>,
            hasNoteOn: Map<MIDIChannel, Boolean>, // 指定チャンネルのノートオン存在判定
            initialVolumes: Map<MIDIChannel, UInt7>, // 各チャンネルのVolume
            initialPans: Map<MIDIChannel, UInt7>, // 各チャンネルのPan
            initialReverbDepths: Map<MIDIChannel, UInt7>, // 各チャンネルのReverb Depth
        ): SMFAnalysisResult {
            // Passes deepCopy or copy results rather than the caller's own objects; the Boolean
            // and Long values are passed as they are.
            return SMFAnalysisResult(
                musicStructure.deepCopy(),
                hasXGOn,
                rightHandGuideChannel,
                leftHandGuideChannel,
                rightScoreChannel,
                leftScoreChannel,
                scoreQuantize,
                firstTempo?.deepCopy(),
                hasSetupMeasure,
                firstMeasureTick,
                beatWithTicks.map { it.copy() },
                offsetMeasure,
                totalTick,
                firstVoices.mapValues { v -> v.value.copy() },
                hasNoteOn.mapValues { v -> v.value },
                initialVolumes.mapValues { v -> v.value.copy() },
                initialPans.mapValues { v -> v.value.copy() },
                initialReverbDepths.mapValues { v -> v.value.copy() },
            )
        }
    }

    init {
        // Rejects any note-on map whose key set is not exactly all MIDIChannel values, for example
        // one missing a single channel; this check runs before any field is reassigned.
        if (_hasNoteOn.keys.toSet() != MIDIChannel.values().toSet()) { throw AssertionError()}
        // 受け取った値を複製して保持する
        _musicStructure = _musicStructure.deepCopy()
        // The safe call keeps a null first tempo as null.
        _firstTempo = _firstTempo?.deepCopy()
        _beatWithTicks = _beatWithTicks.map { it.copy() }
        _firstVoices = _firstVoices.mapValues { v -> v.value.copy() }
        // Booleans need no copying; this only builds a new map holding the same entries.
        _hasNoteOn = _hasNoteOn.mapValues { v -> v.value }
        _initialVolumes = _initialVolumes.mapValues { v -> v.value.copy() }
        _initialPans = _initialPans.mapValues { v -> v.value.copy() }
        _initialReverbDepths = _initialReverbDepths.mapValues { v -> v.value.copy() }
    }
}
