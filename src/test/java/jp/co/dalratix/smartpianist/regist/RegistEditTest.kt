/*
 * Drives the registration screen end to end under Robolectric. Each test waits for the SPC manager
 * to start, builds MainActivity and saves a registration through ParameterManager. It then opens
 * the screen with the common menu's registration button and switches the wanted row into edit
 * mode. Every wait goes through idleUntil, which runs the main looper until the screen's
 * asynchronous work has caught up. Each result is checked in ParameterManager's stored list, and
 * the delete test also checks the fragment's registList.
 */
package jp.co.dalratix.smartpianist.regist

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.regist.RegistCell
import jp.co.dalratix.smartpianist.viewcontrollers.regist.RegistMainFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The registration screen's edit mode: a registration selected by a tap on its row (beside its name's field) and the
 * delete button leave the list and the database; a name typed into its field is its name once the field loses the
 * focus (here by Cancel).
 */
@RunWith(RobolectricTestRunner::class)
class RegistEditTest {

    @Before
    fun noScreen() {
        // Cleared before each test, so no test starts with an activity that an earlier test left
        // in the drawer menu's static field.
        MMDrawerMenu.activity = null
    }

    /**
     * Checks done first, so a condition that already holds returns without idling. Otherwise it
     * runs the queued main-looper work and sleeps 10 ms between checks. After 60 s, check throws
     * IllegalStateException with "no " plus what.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Flattens the fragment tree depth first, each fragment followed by everything in its child
     * manager, so a fragment nested at any depth is found.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The registration screen opened from the main screen's common menu, with a registration of the name saved. */
    private fun screenWith(name: String): RegistMainFragment {
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        // A further 3 s of wall time after start, with the looper kept idling, before the activity
        // is built.
        val launched = System.currentTimeMillis() + 3_000
        idleUntil("launch") { System.currentTimeMillis() > launched }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Saved before the menu tap, so the registration already exists when the screen opens and
        // lists its registrations.
        ParameterManager.shared.createRegistData(name, MainAppType.song, false)
        // first() throws NoSuchElementException if no CommonMenuFragment is anywhere in the
        // activity's tree.
        fragments(activity.supportFragmentManager).filterIsInstance<CommonMenuFragment>().first().registButtonTapped()
        var screen: RegistMainFragment? = null
        idleUntil("registration screen") {
            // Queried again on each poll because the screen fragment is only added after the tap's
            // queued work runs.
            screen = fragments(activity.supportFragmentManager).filterIsInstance<RegistMainFragment>().firstOrNull()
            screen?.isViewLoaded == true
        }
        // Cannot be null here, because the wait ends only once screen was found with its view
        // loaded.
        return screen!!
    }

    /** Taps Edit; gives the row's cell of the name once it shows its field. */
    private fun editCell(regist: RegistMainFragment, name: String): RegistCell {
        // indexOfFirst gives -1 when no row has the name, and the assertion then fails before Edit
        // is tapped.
        val row = regist.registList.indexOfFirst { it.name == name }
        assertTrue(row >= 0)
        regist.binding.headerBar.findViewById<View>(R.id.edit_btn)!!.performClick()
        // cellForRow may return null until the row is laid out, hence the nullable cast; a visible
        // name field marks the row as in edit mode.
        idleUntil("row in the edit mode") {
            (regist.tableView.cellForRow(IndexPath(row, 0)) as RegistCell?)?.nameTextField?.visibility == View.VISIBLE
        }
        return regist.tableView.cellForRow(IndexPath(row, 0)) as RegistCell
    }

    @Test
    fun aRegistrationSelectedInTheEditModeIsDeletedByTheDeleteButton() {
        val regist = screenWith("Gone")
        val cell = editCell(regist, "Gone")
        // In edit mode a tap on the row's item view selects it instead of opening it.
        cell.itemView.performClick()
        idleUntil("row selected") { regist.tableView.indexPathsForSelectedRows()?.size == 1 }
        // With one row selected, the header's song_setup_btn is the button that deletes it.
        regist.binding.headerBar.findViewById<View>(R.id.song_setup_btn)!!.performClick()
        // One idle runs the deletion's queued work before both the stored list and the screen's
        // list are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(ParameterManager.shared.listRegistDataInfos().any { it.name == "Gone" })
        assertFalse(regist.registList.any { it.name == "Gone" })
    }

    @Test
    fun aNameTypedInTheEditModeIsTheNameWhenTheFieldLosesTheFocus() {
        val regist = screenWith("Old")
        val field = editCell(regist, "Old").nameTextField!!
        // Focus must be in the field, because the name is only stored once the field loses focus.
        assertTrue(field.requestFocus())
        field.setText("Ballad")
        // Cancel ends edit mode and takes the focus from the field, which stores the typed name in
        // place of the old one.
        regist.binding.headerBar.findViewById<View>(R.id.cancel_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val names = ParameterManager.shared.listRegistDataInfos().map { it.name }
        assertTrue(names.contains("Ballad"))
        assertFalse(names.contains("Old"))
    }
}
