package app.localize

import app.state.AppState
import app.state.Language
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The screens' captions follow the language selected in the utility state, with English and then
 * the key itself as fallbacks.
 */
@RunWith(RobolectricTestRunner::class)
class LocalizedStringsTest {
    private val strings = LocalizedStrings(JSONObject(
        """{"english": {"LSKey_UI_Done": "Done", "LSKey_UI_Cancel": "Cancel"}, "japanese": {"LSKey_UI_Done": "Kanryo"}}"""
    ))

    @Test
    fun captionsFollowTheSelectedLanguageWithFallbacks() {
        val state = AppState()
        state.utility.language.setValue(Language.Japanese)

        assertEquals("Kanryo", strings.formatCaption("LSKey_UI_Done", state))
        assertEquals("Cancel", strings.formatCaption("LSKey_UI_Cancel", state))
        assertEquals("LSKey_UI_Other", strings.formatCaption("LSKey_UI_Other", state))
    }
}
