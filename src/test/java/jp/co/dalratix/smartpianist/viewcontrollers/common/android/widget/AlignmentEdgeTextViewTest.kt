package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A text view that wraps at its edge but keeps the text it was given. */
@RunWith(RobolectricTestRunner::class)
class AlignmentEdgeTextViewTest {
    @Test
    fun theTextFromTheLayoutStaysAfterLayout() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Piano").build()
        val view = AlignmentEdgeTextView(RuntimeEnvironment.getApplication(), attrs)

        view.layout(0, 0, 200, 50)

        assertEquals("Piano", view.text.toString())
    }
}
