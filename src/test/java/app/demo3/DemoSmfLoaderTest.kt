package app.demo3

import android.net.Uri
import app.ralrerix.GuideLampConfig
import app.ralrerix.LampMode
import app.ralrerix.LampTarget
import app.ralrerix.LampTiming
import app.ralrerix.NoteDivision
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A demo's SMF becomes its guide lamp commands: a note after the first measure lights its key from
 * its onset until its note off; events of the first measure are the setup events.
 */
@RunWith(RobolectricTestRunner::class)
class DemoSmfLoaderTest {
    @Test
    fun aNoteAfterTheFirstMeasureLightsItsKeyUntilItEnds() {
        // Format 0, 480 ticks a quarter, 120 bpm and 4/4 by default: a program change at tick 0,
        // middle C from tick 1920 (2.0 s) to 2400 (2.5 s).
        val track = listOf(0x00, 0xC0, 0x05, 0x8F, 0x00, 0x90, 0x3C, 0x64, 0x83, 0x60, 0x80, 0x3C, 0x00, 0x00, 0xFF, 0x2F, 0x00)
        val header = listOf(0x4D, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 0, 0, 1, 0x01, 0xE0)
        val file = File.createTempFile("demo", ".mid")
        file.writeBytes((header + listOf(0x4D, 0x54, 0x72, 0x6B, 0, 0, 0, track.size) + track).map { it.toByte() }.toByteArray())

        val result = DemoSmfLoader().load(
            Uri.fromFile(file),
            GuideLampConfig(LampTarget.GuideLamp, NoteDivision.Sixteenth, 1L, LampTiming.Just)
        )

        assertEquals(1, result.setupEvents.size)
        assertEquals(2, result.normalEvents.size)
        val commands = result.lampEvents.commands
        assertEquals(listOf(LampMode.On, LampMode.Off), commands.map { it.type })
        assertEquals(listOf(2.0, 2.5), commands.map { it.timing })
        assertEquals(0.5, commands[0].litTimeInterval, 1e-9)
    }
}
