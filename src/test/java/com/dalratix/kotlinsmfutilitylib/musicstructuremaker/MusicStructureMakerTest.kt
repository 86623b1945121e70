/*
 * Feeds hand-built SMF events through MusicStructureMakerImpl.create and checks the bars, beats,
 * tick positions and chord it derives from them. It also checks that a TempoMap built from the
 * result converts between seconds and bar positions. Events are built as SMFEvent and converted
 * with toSMFMessage, and any null results are dropped. The first two tests share the input from
 * make, and the third builds its own.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerDestinationMessage.SMFEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pbandk.ByteArr

class MusicStructureMakerTest {
    /**
     * Builds a meta event with status 0xFF; its data bytes are given as Ints and narrowed to
     * bytes, so values above 0x7F such as 0xA1 can be written directly.
     */
    private fun meta(tick: Int, kind: Int, vararg data: Int) =
        SMFEvent(totalTick = tick, statusByte = 0xFF, metaEventKind = kind, data = ByteArr(data.map { it.toByte() }.toByteArray()))

    /**
     * Same as meta, but for a SysEx event with status 0xF0, which has no meta kind.
     */
    private fun sysEx(tick: Int, vararg data: Int) =
        SMFEvent(totalTick = tick, statusByte = 0xF0, data = ByteArr(data.map { it.toByte() }.toByteArray()))

    // 120 bpm in 3/4 at 480 ticks per quarter note; an XF chord event (G7) on the second bar.
    private fun make() = MusicStructureMakerImpl().create(
        listOf(
            meta(0, 0x51, 0x07, 0xA1, 0x20),
            meta(0, 0x58, 0x03, 0x02, 0x18, 0x08),
            sysEx(1440, 0x43, 0x7E, 0x02, 0x35, 0x13, 0x7F, 0x7F, 0xF7),
        ).mapNotNull { it.toSMFMessage() },
        null, LyricLanguage.International, 480, 2880, NoteValue.Quarter,
    )

    @Test
    fun barsBeatsAndChordsFollowTheTempoAndTimeSignatureEvents() {
        val result = make()
        val infos = result.musicStructure.tatumRelatedInfoSequence.toList()

        // A 3/4 bar is 1440 ticks, three quarters of 0.5 s each, so bar lines fall every 1.5 s;
        // the last one, at 3.0 s, is at tick 2880, the given length.
        assertEquals(listOf(0.0, 1.5, 3.0), infos.filter { it.barLine != null }.map { it.tatum.position })
        // Seven beats from 0 to 3.0 s in 0.5 s steps, with the end at tick 2880 included.
        assertEquals(List(7) { it * 0.5 }, infos.filter { it.beat != null }.map { it.tatum.position })
        assertEquals(List(7) { it * 480L }, result.beatWithTicks.map { it.tick })
        assertEquals(3L, infos.first().timeSignature!!.numerator)
        // 2880 ticks / 480 = 6 quarters, and 6 × 0.5 s = 3.0 s.
        assertEquals(3.0, result.musicStructure.length, 1e-9)

        val chord = infos.single { it.chord != null }
        // The SysEx at tick 1440 is the first beat of bar two: 1440 / 480 × 0.5 s = 1.5 s.
        assertEquals(1.5, chord.tatum.position, 1e-9)
        assertEquals(UniqueNoteName.G to ChordType.t7th, chord.chord!!.root to chord.chord!!.type)
        assertNull(result.offsetMeasure)
    }

    @Test
    fun tempoMapConvertsBetweenSecondsAndBarsAndBeats() {
        val structure = make().musicStructure
        val tempoMap = TempoMap.from(structure.tatumRelatedInfoSequence, structure.length)
        // Zero-based bar 1, beat 0 starts at tick 1440, which is 1.5 s.
        assertEquals(1.5, tempoMap.time(MusicalPosition.fromZeroBased(1, 0.0)), 1e-9)
        // 2.25 s is 0.75 s into bar 1, and at 0.5 s per beat that is 1.5 beats.
        assertEquals(MusicalPosition.fromZeroBased(1, 1.5), tempoMap.musicalPosition(2.25))
        assertEquals(120.0, tempoMap.tempo(0.75).bpm, 1e-6)
        assertEquals(120.0, tempoMap.averageTempo(0).bpm, 1e-6)
    }

    // 4/4 up to a 3/4 change one tick short of the first full bar: the short bar ends on its own
    // and the change's tick is the next beat.
    @Test
    fun aTimeSignatureChangeOneTickShortOfABarStartsTheNextBeat() {
        val result = MusicStructureMakerImpl().create(
            listOf(
                meta(0, 0x51, 0x07, 0xA1, 0x20),
                meta(1919, 0x58, 0x03, 0x02, 0x18, 0x08),
            ).mapNotNull { it.toSMFMessage() },
            null, LyricLanguage.International, 480, 2880, NoteValue.Quarter,
        )

        // 4/4 bars are 1920 ticks long, so beats fall at 0 to 1440. The change at 1919 becomes a
        // beat of its own instead of waiting for 1920. Later beats keep the 480-tick spacing from
        // it, at 2399 and 2879; the next one, 3359, would pass the 2880 length.
        assertEquals(listOf(0L, 480L, 960L, 1440L, 1919L, 2399L, 2879L), result.beatWithTicks.map { it.tick })
    }
}
