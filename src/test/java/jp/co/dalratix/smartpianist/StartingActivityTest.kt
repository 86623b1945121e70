package jp.co.dalratix.smartpianist

import android.app.Activity
import jp.co.dalratix.emi.ppeulalibrary.PpEulaAgreementActivity
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.updater.UpdateActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPhoneBaseFragment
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
 * it is asked first); the update check finds no update and hands on to MainActivity, whose main screen
 * is the song screen of the standalone model, with its top bar.
 */
@RunWith(RobolectricTestRunner::class)
class StartingActivityTest {
    @Test
    fun theStartAsksForTheAgreementThenGoesOnThroughTheUpdateCheckToTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is SmartPianistApplication)
        assertNotNull(dbManagerProvider.databaseManager)

        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        val agreement = shadowOf(start).nextStartedActivityForResult
        assertEquals(PpEulaAgreementActivity::class.java.name, agreement.intent.component?.className)
        shadowOf(start).receiveResult(agreement.intent, Activity.RESULT_OK, null)

        val updateIntent = shadowOf(start).nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, updateIntent.component?.className)
        assertTrue(start.isFinishing)

        val update = Robolectric.buildActivity(UpdateActivity::class.java, updateIntent).setup().get()
        UpdateActivity.executor.submit {}.get()
        val mainIntent = shadowOf(update).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val song = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as SongMainPhoneBaseFragment
        assertTrue(song.childFragmentManager.findFragmentById(R.id.commonMenuFragment) is CommonMenuFragment)
    }
}
