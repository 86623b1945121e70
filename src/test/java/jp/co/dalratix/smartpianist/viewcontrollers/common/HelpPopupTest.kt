/*
 * Walks the app's start chain the way a device would. StartingActivity gets RESULT_OK for the
 * activity it started for a result, UpdateActivity is built from the intent StartingActivity then
 * starts, and MainActivity from the intent UpdateActivity starts. The help button then adds a
 * HelpFragment. Tapping one of its overlay buttons shows a pop-up whose only text must be that
 * button's helpStr, and a second press of the help button removes the fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.StartingActivity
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

/**
 * The main screen's help button lays a help button over each view it explains; a tap on one shows that
 * view's help in a pop-up, and the help button again hides the help.
 */
@RunWith(RobolectricTestRunner::class)
class HelpPopupTest {
    @Test
    fun theHelpButtonShowsTheHelpPopUpsAndHidesThem() {
        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        // Answering the request lets StartingActivity go on and start its next screen, which is
        // read below as nextStartedActivity.
        shadowOf(start).receiveResult(shadowOf(start).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val update = Robolectric.buildActivity(UpdateActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // Waits for an empty task on UpdateActivity's executor; the test relies on the work queued
        // before it having started the next screen by then.
        UpdateActivity.executor.submit {}.get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(update).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<android.view.View>(R.id.helpButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val help = main.supportFragmentManager.fragments.filterIsInstance<HelpFragment>().single()
        // buttonsByView maps each explained view to its overlay button; any one will do, so the
        // first is taken.
        val button = help.buttonsByView.values.first()
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val texts = mutableListOf<String>()
        // Walks the pop-up's view tree depth first and gathers the text of every TextView, so the
        // check below sees all of the texts, not only one.
        fun collect(v: android.view.View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(popup.contentView)
        assertEquals(listOf(button.helpStr), texts)

        main.findViewById<android.view.View>(R.id.helpButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // helpVisible is a static flag; it is checked together with the fragment's removal.
        assertFalse(HelpFragment.helpVisible)
        assertTrue(main.supportFragmentManager.fragments.none { it is HelpFragment })
    }
}
