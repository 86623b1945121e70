package app.layout

import app.settings7.AbilitySpec
import app.settings7.DefaultSettingsFactory3
import app.settings7.LiteProfile
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PianoFlagTest {
    @Test
    fun pianoSettingsFollowTheModelsAbilitySpec() {
        val lite = LiteProfile.buildLiteSettings(AbilitySpec)
        val silent = DefaultSettingsFactory3.create(AbilitySpec)
        // LiteMode.Lite is not No, so VRM is offered on the lite model too.
        assertTrue(PianoFlag.IsVRMOn.isEnabled(lite))
        assertFalse(PianoFlag.VRMAliquoteResonance.isEnabled(lite))
        // The duplex-scale name still counts as aliquot resonance.
        assertTrue(PianoFlag.VRMAliquoteResonance.isEnabled(silent))
        assertTrue(PianoFlag.VRMAliquoteResonance.isEnabled(silent.copySettings()))
    }
}
