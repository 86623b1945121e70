package com.dalratix.sp_front.ralrerix.arrangenotecreator.chordtonoteconverter

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.NoteName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChordNoteConverterTest {
    @Test
    fun theChordsGoToTheNativeBridgeAndComeBackAsOneLeftAndThreeRightNotesEach() {
        System.loadLibrary("native-lib")
        val chords = listOf(Chord(NoteName.C, ChordType.Maj), Chord(NoteName.G, ChordType.Maj7, NoteName.B))
        val (left, right) = ChordNoteConverter().use { it.convert(chords) }
        assertEquals(listOf(null, null), left)
        assertEquals(List(2) { listOf(null, null, null) }, right)
    }
}
