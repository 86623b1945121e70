/*
 * Checks that resource ids held in code resolve: menu text ids against their strings, and
 * ImageToggleButton's custom attributes against the drawable it shows before and after one click.
 */
package jp.co.dalratix.smartpianist

import android.view.ContextThemeWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.ConfigMenu
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.score.ScoreMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    /**
     * Robolectric's application serves as the context for strings and the theme.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun menuTextIdsResolveToTheirStrings() {
        // ConfigMenu gives a literal id (pinned by public.xml), ScoreMenu a named one
        assertEquals("utility", app.getString(ConfigMenu.utility.uiTextId!!))
        assertEquals("song menu score size title text", app.getString(ScoreMenu.size.uiTextId!!))
    }

    @Test
    fun imageToggleButtonReadsItsAttributesInStyleableOrder() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.offImage, "@drawable/icon_abrepeat_off")
            .addAttribute(R.attr.onImage, "@drawable/icon_abrepeat_on")
            .addAttribute(R.attr.onOff, "1")
            .build()
        // The theme wrapper supplies AppTheme, under which the button reads its attributes.
        val button = ImageToggleButton(ContextThemeWrapper(app, R.style.AppTheme), attrs)
        assertTrue(button.isOn())
        // createdFromResId tells which drawable resource the shown image came from. Because onOff
        // is "1", the button starts on and shows the on image.
        assertEquals(R.drawable.icon_abrepeat_on, shadowOf(button.drawable).createdFromResId)
        // One click turns the button from on to off and swaps in the off image.
        button.onClick(button)
        assertFalse(button.isOn())
        assertEquals(R.drawable.icon_abrepeat_off, shadowOf(button.drawable).createdFromResId)
    }
}
