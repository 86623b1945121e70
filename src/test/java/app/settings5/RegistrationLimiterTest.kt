package app.settings5

import app.model3.PBPart
import app.model3.PartInt
import app.model3.RegistSongCategory
import app.model3.RegistVoiceCategory
import app.model3.RegistrationDataState
import app.settings7.AbilitySpec
import app.settings7.BankMode
import app.settings7.ControllerMaxMode
import app.settings7.LinkedFlag
import app.settings7.SyncToggle
import arrange.ArrangeCatalog
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The realm migration limits each stored registration to what the connected model can do.
 */
class RegistrationLimiterTest {
    @Test
    fun aStoredRegistrationIsLimitedToTheModelsReverbDepthAndArrangePatterns() {
        val spec = AbilitySpec().apply {
            syncToggle = SyncToggle.Yes
            controllerMaxMode = ControllerMaxMode.Max40
            bankMode = BankMode.Bm64
            linked = LinkedFlag.Yes
        }
        val stored = RegistrationDataState(
            voice = RegistVoiceCategory(reverbDepths = listOf(PartInt(PBPart.KeyboardMain, 55), PartInt(PBPart.KeyboardLayer, 55))),
            song = RegistSongCategory(arrangePatternId = 32)
        )

        val limited = RegistrationLimiter().limitRegistration(stored, spec, ArrangeCatalog())

        // Only the main part is held at 40 on this model; pattern 32 (a triple-time triplet) becomes
        // the triple-time default
        assertEquals(listOf(40L, 55L), limited.voice!!.reverbDepths.map { it.value })
        assertEquals(25L, limited.song!!.arrangePatternId)
    }
}
