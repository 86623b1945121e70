/*
 * Opens MainActivity, adds the connect-instrument wizard page with its flow set to stepConnect,
 * and checks that all three of its step buttons are hidden.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.os.Looper
import android.view.View
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.leaveNoInstrument
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page of the connection wizard shows the buttons of its step and no others. */
@RunWith(RobolectricTestRunner::class)
class ConnectionWizardPageTest {

    @Before
    fun noScreen() {
        // Clears the static activity reference that an earlier test may have left.
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        // As an @After method, leaveNoInstrument runs even when the test fails.
        leaveNoInstrument()
    }

    @Test
    fun theLastPageWhoseStepHasNoButtonsShowsNone() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // flow is set before the page is added, so it is already in place when commitNow creates
        // the page's views.
        val page = ConnectionWizardConnectInstFragment().apply { flow = ConnectionWizardFlow.stepConnect }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // commitNow runs the transaction at once; idling the main looper afterwards runs anything
        // the page posted.
        shadowOf(Looper.getMainLooper()).idle()

        // GONE rather than INVISIBLE: a hidden button must also take up no room.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(page.binding.to1Button, page.binding.to2Button, page.binding.to3Button).map { it.visibility })
    }
}
