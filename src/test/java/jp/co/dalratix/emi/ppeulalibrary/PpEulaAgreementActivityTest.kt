/*
 * Drives the agreement screen under Robolectric. It sets the locale and document URLs on
 * PpEulaAgreementActivity's static fields, ticks the two check boxes one at a time while pressing
 * next, and checks isNeedAgree before and after.
 */
package jp.co.dalratix.emi.ppeulalibrary

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import jp.co.dalratix.smartpianist.R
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

/** The EULA gate: the start asks for agreement until both documents of these versions are agreed. */
@RunWith(RobolectricTestRunner::class)
class PpEulaAgreementActivityTest {
    @Test
    fun agreementIsNeededUntilBothDocumentsAreAgreedAndAgainForANewVersion() {
        val context = RuntimeEnvironment.getApplication()
        // These static fields are set before the activity is built, so the screen is created with
        // them.
        PpEulaAgreementActivity.LOCALE = Locale.ENGLISH
        PpEulaAgreementActivity.EULA_URL = "https://eula.invalid/v1"
        PpEulaAgreementActivity.PP2_URL = "https://pp.invalid/v1"
        assertTrue(PpEulaAgreementActivity.isNeedAgree(context, "https://eula.invalid/v1", "https://pp.invalid/v1"))

        val activity = Robolectric.buildActivity(PpEulaAgreementActivity::class.java).setup().get()
        val next = activity.findViewById<Button>(R.id.button_next)
        activity.findViewById<CheckBox>(R.id.checkBox_eula).isChecked = true
        next.performClick()
        // With only the EULA box ticked, pressing next does not finish the screen.
        assertFalse(activity.isFinishing)
        activity.findViewById<CheckBox>(R.id.checkBox_pp).isChecked = true
        next.performClick()

        // With both boxes ticked, next finishes the screen with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(PpEulaAgreementActivity.isNeedAgree(context, "https://eula.invalid/v1", "https://pp.invalid/v1"))
        // A changed EULA URL asks for agreement again, even though the policy URL is unchanged.
        assertTrue(PpEulaAgreementActivity.isNeedAgree(context, "https://eula.invalid/v2", "https://pp.invalid/v1"))
    }
}
