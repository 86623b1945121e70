/*
 * Puts an inc/dec button manager at its maximum and checks that cancelRepeats does not change the
 * value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The value behind a pair of increment/decrement buttons. */
@RunWith(RobolectricTestRunner::class)
class IncDecButtonManagerTest {
    @Test
    fun cancellingTheRepeatsLeavesTheValueAsItWas() {
        val context = RuntimeEnvironment.getApplication()
        val manager = IncDecButtonManager(ImageView(context), ImageView(context))
        // The range is set first, so that 10.0, the maximum, already lies inside it when the value
        // is assigned.
        manager.minimumValue = 0.0
        manager.maximumValue = 10.0
        manager.value = 10.0

        manager.cancelRepeats()

        assertEquals(10.0, manager.value, 0.0)
    }
}
