/*
 * Checks the style category built by PartStateBuilder. The eight style parts get distinct levels:
 * volume 100+i, pan 30+i and reverb depth 10+i for index i. All keyboard parts are given a
 * BoolValue(false, true) on/off. After conversion, the category's entries must list the style
 * parts in order with exactly those values, and with the style overall part left out.
 */
package app.registration

import app.model2.BoolValue
import app.model2.LongValue
import app.settings7.ConnectionPolicy
import app.settings7.ConnectionRequiredSetting
import app.settings7.StyleOverallPartAbility
import app.settings7.StyleOverallSpecAbility
import app.settings7.StylePartAbility
import app.settings7.StyleSpecAbility
import app.state.AppState
import app.state.KeyboardPart
import org.junit.Assert.assertEquals
import org.junit.Test

class StyleCategoryMakerTest {
    /**
     * Each level is created with the range 0..127, so 107, the largest value used, fits.
     */
    private fun level(value: Long) = LongValue.create(0L..127L, value, 64L)

    @Test
    fun theSavedStyleCategoryHoldsEachStylePartsVolumePanAndReverbDepth() {
        val state = AppState().apply {
            spec.styleSpecAbility = StyleSpecAbility.Yes
            spec.connectionRequiredSetting = ConnectionRequiredSetting.Yes
            spec.stylePartAbility = StylePartAbility.Yes
            spec.styleOverallSpecAbility = StyleOverallSpecAbility.No
            spec.connectionPolicy = ConnectionPolicy.No
            spec.styleOverallPartAbility = StyleOverallPartAbility.No
            // Index i runs from 0 to 7. The first style part gets 100/30/10 and the eighth gets
            // 107/37/17.
            KeyboardPart.styleParts().forEachIndexed { i, p ->
                part.putVolume(p, level(100L + i))
                part.putPan(p, level(30L + i))
                part.putReverbDepth(p, level(10L + i))
            }
            KeyboardPart.keyboardParts().forEach { part.putOnOff(it, BoolValue(false, true)) }
        }

        val category = PartStateBuilder(TargetPartsMapper()).convertTarget(state)

        // The style's eight parts in order, the style overall left out by the spec
        val parts = KeyboardPart.styleParts().map { it.toPartType() }
        // Keys must be the style parts in their styleParts order, mapped by toPartType, with no
        // extra overall entry.
        assertEquals(parts, category.volumes.map { it.key })
        assertEquals((100L..107L).toList(), category.volumes.map { it.value })
        assertEquals((30L..37L).toList(), category.pans.map { it.value })
        assertEquals((10L..17L).toList(), category.reverbDepths.map { it.value })
        // Reverb depths are also keyed by the same parts in the same order; the pans' keys are not
        // checked.
        assertEquals(parts, category.reverbDepths.map { it.key })
    }
}
