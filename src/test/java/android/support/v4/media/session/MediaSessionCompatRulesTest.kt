/*
 * Checks rules of the MediaSessionCompat helper through project code that uses it: ValueChecker's
 * handling of value types, and that each part parameter id it returns maps back to its part via
 * PartUtility.
 */
package android.support.v4.media.session

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ValueChecker
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.NO_PID
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartUtility
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

/** The rules of the merged helper, through the project code that relies on them. */
class MediaSessionCompatRulesTest {

    @Test
    fun valueCheckOfAnUnsupportedTypeFailsItsPrecondition() {
        assertFalse(ValueChecker.isDifferentValue(2, true))
        // A pair of doubles is a type the checker does not support, so it must throw
        // IllegalStateException rather than return a result.
        assertThrows(IllegalStateException::class.java) { ValueChecker.isDifferentValue(1.5, 2.5) }
    }

    @Test
    fun mixerPidsOfAPartLeadBackToIt() {
        // These three parts are left out; every other Part value is checked.
        val mixerParts = Part.values().toList() - listOf(Part.rhythm, Part.auxIn, Part.wirelessLanAudio)
        for (part in mixerParts) {
            for (pid in listOf(MediaSessionCompat.I1(part), MediaSessionCompat.j2(part), MediaSessionCompat.Q1(part), MediaSessionCompat.K1(part))) {
                // NO_PID marks a part without that parameter and is skipped. Every other id, by
                // its ordinal, must resolve back to the part it came from.
                if (pid != NO_PID) assertEquals(part, PartUtility.pidToPart(pid.ordinal))
            }
        }
        // The overall parts have no on/off switch of their own.
        assertEquals(NO_PID, MediaSessionCompat.K1(Part.styleOverall))
    }
}
