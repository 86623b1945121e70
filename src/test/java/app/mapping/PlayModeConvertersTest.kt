/*
 * Checks that NoteDivision maps play mode value 0 to Sixteenth and 1 to Eighth, that Eighth maps
 * back to 1, and that fromValue(2) is null.
 */
package app.mapping

import app.ralrerix.NoteDivision
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayModeConvertersTest {
    @Test
    fun guideSpeedIsStoredAsTheOrdinalOfItsNoteDivision() {
        assertEquals(NoteDivision.Sixteenth, NoteDivision.toPlayMode(0L))
        assertEquals(NoteDivision.Eighth, NoteDivision.toPlayMode(1L))
        assertEquals(1L, NoteDivision.Eighth.getPlayModeValue())
        assertEquals(null, NoteDivision.fromValue(2L))
    }
}
