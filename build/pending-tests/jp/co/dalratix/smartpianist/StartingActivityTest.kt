package jp.co.dalratix.smartpianist

import android.widget.Button
import android.widget.CheckBox
import jp.co.dalratix.emi.ppeulalibrary.PpEulaAgreementActivity
import jp.co.dalratix.smartpianist.updater.UpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The start: the Application comes up, and with the EULA agreed StartingActivity goes on to the update screen. */
@RunWith(RobolectricTestRunner::class)
class StartingActivityTest {
    @Test
    fun withTheAgreementGivenTheStartGoesOnToTheUpdateScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SmartPianistApplication)
        val eulaUrl = app.getString(R.string.LSKey_Url_EULA)
        val ppUrl = app.getString(R.string.LSKey_Url_PrivacyPolicy)
        PpEulaAgreementActivity.LOCALE = Locale.ENGLISH
        PpEulaAgreementActivity.EULA_URL = eulaUrl
        PpEulaAgreementActivity.PP2_URL = ppUrl
        val agreement = Robolectric.buildActivity(PpEulaAgreementActivity::class.java).setup().get()
        agreement.findViewById<CheckBox>(R.id.checkBox_eula).isChecked = true
        agreement.findViewById<CheckBox>(R.id.checkBox_pp).isChecked = true
        agreement.findViewById<Button>(R.id.button_next).performClick()
        assertFalse(PpEulaAgreementActivity.isNeedAgree(app, eulaUrl, ppUrl))

        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()

        assertEquals(UpdateActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertTrue(start.isFinishing)
    }
}
