/*
 * Builds the touch curve screen from a store whose piano state is set in place, reads its graph
 * tile once under the Fixed curve and once under Medium, and checks the fixed velocity text,
 * position and control buttons.
 */
package piano.settings

import app.action2.ActionType
import app.dialog.TextFormatter
import app.model2.EnumValue
import app.model2.LongValue
import app.settings7.Hardness
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The touch curve screen's graph shows the fixed velocity; its slider and buttons send the fixed
 * velocity actions KeyboardTouchSettingsStore handles, and only while the curve is Fixed.
 */
class TouchCurvePresenterTest {
    /**
     * Gives every key back unchanged, so no caption lookup is needed.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key
    }

    /**
     * Builds a new presenter on each call and reads its first emitted state; the third tile must
     * hold the graph, or the !! fails the test.
     */
    private fun graph(store: AppStore) =
        TouchCurvePresenter(store, captions).state.blockingFirst().tiles[2].pianoSettingTouchCurveGraph!!

    @Test
    fun fixedVelocityAtItsTopStopsThePlusButton() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val curves = Hardness.values().toList()
        store.state().piano.setKeyboardTouchCurve(EnumValue.create(curves, Hardness.Fixed, Hardness.Medium))
        // The value 127 is at the top of the 1..127 range, so the plus button must be disabled.
        store.state().piano.setKeyboardFixVelocity(LongValue.create(1L..127L, 127L, 64L))

        val fixed = graph(store)
        assertTrue(fixed.isSelectFixed)
        assertEquals("127", fixed.valueText)
        // 127 / 128 = 0.9921875: the graph position divides the value by 128, not by 127 or by the
        // range width.
        assertEquals(127.0 / 128, fixed.valuePercentage, 1e-9)
        val tile = fixed.selectFixVelocity!!
        assertEquals(ActionType.SetFixVelocity, tile.slider!!.actionType)
        assertEquals(ActionType.SetDefaultFixVelocity, tile.slider!!.doubleTapAction!!.type)
        assertFalse(tile.inc!!.isEnabled)
        assertTrue(tile.dec!!.isEnabled)
        assertEquals(ActionType.DecrementFixVelocity, tile.dec!!.tapAction!!.type)
        assertEquals(ActionType.ActionTypeStartContinuousDecrementFixVelocity, tile.dec!!.onLongPressStartAction!!.type)

        // Another curve: the velocity stays shown but can't be changed.
        store.state().piano.setKeyboardTouchCurve(EnumValue.create(curves, Hardness.Medium, Hardness.Medium))
        // This presenter is built after the switch to Medium, so it reads the new curve.
        val medium = graph(store)
        assertFalse(medium.isSelectFixed)
        assertFalse(medium.selectFixVelocity!!.dec!!.isEnabled)
    }
}
