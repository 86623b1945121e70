package jp.co.dalratix.smartpianist

import android.app.Activity
import jp.co.dalratix.emi.ppeulalibrary.PpEulaAgreementActivity
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.updater.UpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start without an instrument: the Application sets up the database from the bundled preset, and
 * StartingActivity goes on to the update screen once the EULA is agreed (the agreement stays in force:
 * it is asked first).
 */
@RunWith(RobolectricTestRunner::class)
class StartingActivityTest {
    @Test
    fun theStartAsksForTheAgreementThenGoesOnToTheUpdateScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is SmartPianistApplication)
        assertNotNull(dbManagerProvider.databaseManager)

        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        val agreement = shadowOf(start).nextStartedActivityForResult
        assertEquals(PpEulaAgreementActivity::class.java.name, agreement.intent.component?.className)
        shadowOf(start).receiveResult(agreement.intent, Activity.RESULT_OK, null)

        assertEquals(UpdateActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertTrue(start.isFinishing)
    }
}
