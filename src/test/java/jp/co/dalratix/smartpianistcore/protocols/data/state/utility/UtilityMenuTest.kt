/*
 * Checks UtilityMenu.getMenus against three ability specs, all built with an unknown identity
 * reply and the highest SPC mode version: the mic entry appears only for the arranger spec, the
 * arranger's list is in enum order, and the standalone spec gives exactly keyboard, then system.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.utility

import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.SPCModeVersion
import jp.co.dalratix.smartpianistcore.spec._17CLP_H_AbilitySpec
import jp.co.dalratix.smartpianistcore.spec._17CSP_AbilitySpec
import jp.co.dalratix.smartpianistcore.spec._Standalone_AbilitySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilityMenuTest {
    @Test
    fun utilityScreensFollowTheInstrumentsSpec() {
        val piano = UtilityMenu.getMenus(_17CLP_H_AbilitySpec(IdentityReplyVersion.unknown, SPCModeVersion.MAX))
        val arranger = UtilityMenu.getMenus(_17CSP_AbilitySpec(IdentityReplyVersion.unknown, SPCModeVersion.MAX))
        // Only the arranger has a mic input; both keep the declaration order.
        assertFalse(UtilityMenu.mic in piano)
        assertTrue(UtilityMenu.mic in arranger)
        // The list equals itself sorted by ordinal only if it is already in ascending enum order.
        assertEquals(arranger.sortedBy { it.ordinal }, arranger)
        // With no instrument, only the screens every spec offers remain.
        val standalone = UtilityMenu.getMenus(_Standalone_AbilitySpec(IdentityReplyVersion.unknown, SPCModeVersion.MAX))
        // Comparing whole lists checks the order as well and rules out any extra entry.
        assertEquals(listOf(UtilityMenu.keyboard, UtilityMenu.system), standalone)
    }
}
