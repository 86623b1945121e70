package com.dalratix.kotlinpaalib

import android.net.Uri
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import com.dalratix.kotlinsmfutilitylib.SMFAnalyzer
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The score layout stand-in draws nothing, and each beat of the file still gets its region. */
@RunWith(RobolectricTestRunner::class)
class ScoreAnalyzerStandInTest {
    @Test
    fun eachBeatOfAFileGetsARegion() {
        // one track at 96 ticks a quarter: a quarter note C4, then the track's end
        val track = byteArrayOf(0, 0x90.toByte(), 0x3C, 0x64, 0x60, 0x80.toByte(), 0x3C, 0, 0, 0xFF.toByte(), 0x2F, 0)
        val file = File.createTempFile("score", ".mid").apply {
            writeBytes(byteArrayOf(0x4D, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 0, 0, 1, 0, 0x60, 0x4D, 0x54, 0x72, 0x6B, 0, 0, 0, track.size.toByte()) + track)
        }
        val textSizes = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TextSizeCalculator::class.java)) { _, _, _ -> null } as TextSizeCalculator
        val config = ScoreAnalyzerConfig(800.0, 600.0, ScoreDisplaySize.Minimam, ScoreAnalyzerQuantize.T16, false, false, 0, MIDIChannel.Ch01, null, false, LyricLanguage.Auto)

        val data = ScoreAnalyzer(SMFAnalyzer(), textSizes).analyze(Uri.fromFile(file), config)

        assertEquals(listOf(0L), data.beatRegions.map { it.region.staffNumber })
    }
}
