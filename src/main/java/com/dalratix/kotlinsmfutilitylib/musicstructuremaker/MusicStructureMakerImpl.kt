/*
 * Builds the music structure by replaying parsed SMF messages into a TatumRelatedInfoBuilder. Two
 * tick converters are built first from the whole message list: TickToTiming from tempo events and
 * TickToMeasureAndBeat from time signatures. Bar lines and beats up to endOfTick are placed next.
 * The messages are then walked in order, and the loop keeps mutable state: the lyric encoding, the
 * lyric offset tick, the wipe flag and the offset measure. Because of that state, message order
 * matters.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfoSequence
import com.dalratix.kotlinmusiccomponentlib.Tempo
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import com.dalratix.kotlinsmfutilitylib.BeatWithTick
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.MetaEventChord
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.MetaEventKey
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.MetaEventLyricHeader
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.MetaEventLyrics
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.MetaEventOffsetMeasure
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.MetaEventTempo
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.MetaEventTimeSignature
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.MetaEventVocalPart
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.SystemExclusiveChord
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFAnalyzerEvent.SystemExclusiveSection

import java.nio.charset.Charset

internal class MusicStructureMakerImpl : MusicStructureMaker {

    /**
     * Both the messages and endOfTick are in ticks; every tick is turned into a timing through
     * tickToTiming before it reaches the builder.
     */
    private fun createCore(
        messages: List<SMFMessage>,
        language: LyricLanguage,
        timebase: Long,
        endOfTick: Long,
        resolution: NoteValue,
    ): MusicStructureMakerResult {

        /* タイミング変換/拍子メカニズムの設定 */
        val key = Key.CMajor
        val defaultTimeSignature =
            TimeSignature.fourFour

        // This starts from ISO-8859-1 for Auto. It is a var because lyric headers and karaoke tags
        // can switch it for the lyrics that follow.
        var encoding =
            language.lyricLanguage(Charsets.ISO_8859_1)

        // The converters are filled from all messages before the main loop. A tempo or time
        // signature therefore affects every lookup, whatever its position in the list.
        val tickToTiming =
            makeTickToTiming(messages, timebase)

        val tickToMeasureAndBeat =
            makeMeasureAndBeat(messages, timebase)

        /* message処理用状態 */
        val builder = TatumRelatedInfoBuilder(
            key, defaultTimeSignature
        )
        // A lyric header's offset applies to every later lyric until another header replaces it.
        var lyricOffsetTick: Long = 0
        var isWipePartWhenDeleteVocalPart = true
        var offsetMeasure: Long? = null

        /* 小節/拍情報の設定 */
        tickToMeasureAndBeat.measures(endOfTick).forEach {

            // Bar lines and beats are placed before any message is handled, so later setters land
            // on an existing grid.
            val timing = tickToTiming.timing(it.position)
            builder.setBarLine(BarLine(it.index), timing)
        }

        tickToMeasureAndBeat.beats(endOfTick).forEach {

            val timing = tickToTiming.timing(it.position)
            builder.setBeat(Beat(it.index), timing)
        }

        /* smf messageを1つずつ解析 */
        messages.forEach { message ->
            message.type.let { type ->

                when (type) {
                    is MetaEventTimeSignature -> {

                        val timing = tickToTiming.timing(message.tick)
                        builder.setTimeSignature(type.rawValue, timing)
                    }
                    is MetaEventKey -> {

                        val timing = tickToTiming.timing(message.tick)
                        builder.setKey(type.rawValue, timing)
                    }
                    is MetaEventChord -> {

                        // Chords, lyric events and sections are snapped to the resolution grid,
                        // bounded by endOfTick. Time signatures and keys use exact timing.
                        val timing = tickToTiming.quantizedTiming(
                            message.tick,
                            resolution,
                            endOfTick
                        )
                        builder.setChord(type.rawValue, timing)
                    }
                    is MetaEventLyricHeader -> {

                        // The header's charset takes effect only for LyricLanguage.Auto; the other
                        // languages force their own charset.
                        encoding = language.lyricLanguage(type.rawValue.encode)
                        lyricOffsetTick = type.rawValue.offsetTick
                    }
                    is MetaEventVocalPart -> {

                        isWipePartWhenDeleteVocalPart =
                            type.rawValue.isWiped
                    }
                    is MetaEventLyrics -> {

                        // Lyrics are decoded with whatever encoding is current at this point. A
                        // header or tag later in the list does not change lyrics that came before
                        // it.
                        val str = String(
                            type.rawValue.map { it }.toByteArray(),
                            encoding
                        )

                        if (str.isKaraokeTag()) {

                            // The encoding stays unchanged when karaokeTagEncode is null, and the
                            // tag itself adds no karaoke event.
                            str.karaokeTagEncode?.let { new ->
                                encoding =
                                    language.lyricLanguage(new)
                            }

                        } else {

                            val timing = tickToTiming.quantizedTiming(
                                message.tick,
                                resolution,
                                endOfTick
                            )

                            // The tatum tick is shifted back by the header offset and clamped to
                            // 0..endOfTick. For example, tick 1000 with an offset of 240 gives
                            // 760, and with an offset of 1200 gives 0.
                            val tatumTick = (message.tick - lyricOffsetTick)
                                .coerceAtLeast(0)
                                .coerceAtMost(endOfTick)
                            val tatumTiming = tickToTiming.timing(tatumTick)
                            // setTatum must run before the lookup below; the !! relies on it
                            // having created the entry at tatumTiming.
                            builder.setTatum(tatumTiming)
                            val tatum = builder.infos[tatumTiming]!!.tatum

                            // Karaoke events go at the quantised event timing, but they carry the
                            // tatum found at the offset-shifted timing.
                            builder.addKaraokeEvents(
                                str.toKaraokeEvent(
                                    isWipePartWhenDeleteVocalPart,
                                    tatum
                                ),
                                timing
                            )
                        }
                    }
                    is MetaEventTempo -> { /* ignored */
                    }
                    is MetaEventOffsetMeasure -> {
                        // Only offset measures at tick 0 are kept. If several sit at tick 0, the
                        // last one wins; all others are ignored.
                        if (message.tick == 0L) {
                            offsetMeasure = type.rawValue
                        }
                    }
                    is SystemExclusiveChord -> {

                        val timing = tickToTiming.quantizedTiming(
                            message.tick,
                            resolution,
                            endOfTick
                        )
                        builder.setChord(type.rawValue, timing)
                    }
                    is SystemExclusiveSection -> {

                        val timing = tickToTiming.quantizedTiming(
                            message.tick,
                            resolution,
                            endOfTick
                        )
                        builder.setSection(type.rawValue, timing)
                    }
                }
            }
        }

        // The structure ends at the timing of endOfTick. The beat ticks are computed again from
        // the same measure map.
        return MusicStructureMakerResult.from(
            MusicStructure.from(
                TatumRelatedInfoSequence.from(builder.makeIndexedTatumRelatedInfos().toMutableList()),
                tickToTiming.timing(endOfTick)
            ),
            beatWithTicks = makeBeatWithTicks(tickToMeasureAndBeat, endOfTick),
            offsetMeasure = offsetMeasure
        )
    }

    /**
     * Only Auto uses the detected charset; International and Japanese always return their fixed
     * charset.
     */
    private fun LyricLanguage.lyricLanguage(detect: Charset): Charset {
        return when (this) {
            LyricLanguage.International -> {
                Charsets.ISO_8859_1
            }
            LyricLanguage.Japanese -> {
                Charset.forName("Shift_JIS")
            }
            LyricLanguage.Auto -> {
                detect
            }
        }
    }

    /**
     * The beats keep their raw tick positions, unlike the builder's timing-based beats.
     */
    private fun makeBeatWithTicks(measureAndBeat: TickToMeasureAndBeat, endOfTick: Long): List<BeatWithTick> {
        return measureAndBeat.beats(endOfTick).map {
            BeatWithTick.from(Beat(it.index), it.position)
        }
    }

    private fun makeMeasureAndBeat(
        messages: List<SMFMessage>,
        tickSperQuarterNote: Long,
    ): TickToMeasureAndBeat {
        // This reads only time-signature messages, so the order of other message kinds has no
        // effect here.
        val tickToMeasureAndBeat = TickToMeasureAndBeat(tickSperQuarterNote)

        messages.forEach { message ->
            message.type.let { type ->

                when (type) {
                    is MetaEventTimeSignature -> {
                        tickToMeasureAndBeat.setTimeSignature(
                            type.rawValue,
                            message.tick
                        )
                    }
                    else -> {}
                }
            }
        }

        return tickToMeasureAndBeat
    }

    private fun makeTickToTiming(
        messages: List<SMFMessage>,
        ticksPerQuarterNote: Long,
    ): TickToTiming {
        val defaultTempo = Tempo.bpm(120.0)

        val tickToTiming = TickToTiming(ticksPerQuarterNote)

        // The 120 BPM default is set at tick 0 before any tempo message, so a tempo event at tick
        // 0 is set after it.
        tickToTiming.setTempo(defaultTempo, 0)

        messages.forEach { message ->
            message.type.let { type ->

                when (type) {
                    is MetaEventTempo -> {
                        tickToTiming.setTempo(type.rawValue, message.tick)
                    }
                    else -> {}
                }
            }
        }

        return tickToTiming
    }

    override fun create(
        masterTrackMessages: List<SMFMessage>,
        karaokeChunkMessages: List<SMFMessage>?,
        language: LyricLanguage,
        timebase: Long,
        endOfTick: Long,
        resolution: NoteValue,
    ): MusicStructureMakerResult {

        // With a karaoke chunk, karaoke messages come only from the chunk and all others only from
        // the master track. The merged list is sorted again so that the state in createCore sees
        // them in order.
        return if (karaokeChunkMessages != null) {

            val masterTrackWithoutKaraokeMessages =
                masterTrackMessages.filter {
                    it.type.isKaraokeMessage.not()
                }

            val karaokeMessages =
                karaokeChunkMessages.filter {
                    it.type.isKaraokeMessage
                }

            val messages =
                (masterTrackWithoutKaraokeMessages + karaokeMessages).sorted()

            createCore(messages, language, timebase, endOfTick, resolution)

        } else {

            // Without a chunk, the master-track messages are used in their given order, without
            // re-sorting.
            createCore(masterTrackMessages, language, timebase, endOfTick, resolution)
        }
    }
}
