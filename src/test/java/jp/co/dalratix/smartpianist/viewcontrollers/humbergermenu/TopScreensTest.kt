/*
 * Starts the main screen with an instrument named by a system property. It then opens each
 * top-level screen the way a user does, by clicking drawer rows by their label or main-screen
 * buttons by id, and after each tap waits until the expected fragment is added and resumed. The
 * menu labels are read before and after connecting to the instrument from the connection screen,
 * and the two lists must match the asserted ones. Each step depends on the one before: the
 * instrument's row exists only once the connection screen lists it, and the back key is used only
 * after the first sync has ended.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import jp.co.dalratix.smartpianist.leaveNoInstrument
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.balance.BalanceFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.connection.ConnectionMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.metronome.MetronomeFragment
import jp.co.dalratix.smartpianist.viewcontrollers.piano.PianoMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPhoneBaseFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.UtilityMasterTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.voice.VoiceMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * From the main screen each top-level screen opens as the user opens it: the hamburger menu's rows (the
 * main screens the model has, utility and connection) and the common menu's buttons (metronome, balance).
 * Without an instrument the menu lists the song screen only; with the Clavinova connected from the
 * connection screen, its piano, voice and song screens.
 */
@RunWith(RobolectricTestRunner::class)
class TopScreensTest {

    /**
     * MMDrawerMenu keeps a static activity; clearing it before each test keeps an earlier test's
     * activity from being used.
     */
    @Before
    fun noScreen() {
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        // Runs after each test, passed or failed, so the connected instrument does not carry over
        // to the next test.
        leaveNoInstrument()
    }

    /**
     * Polls done, running the main-looper tasks that are due and sleeping 10 ms of real time
     * between rounds so other threads can post work. It throws IllegalStateException with "no
     * <what>" after 30 s.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The view followed by all its descendants, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * For each child row of the two menu lists, gives the first TextView text found in it. A row
     * with no TextView is dropped, and a row whose first label is empty gives "", which the test
     * filters out.
     */
    private fun rows(main: MainActivity): List<String> = views(main.window.decorView).filterIsInstance<RecyclerView>()
        .filter { it.id == R.id.menuList || it.id == R.id.configRecycler }
        .flatMap { list -> (0 until list.childCount).mapNotNull { views(list.getChildAt(it)).firstNotNullOfOrNull { v -> (v as? TextView)?.text?.toString() } } }

    /**
     * Added fragments of fm and, recursively, of their child managers, so a screen nested inside a
     * container fragment is found too.
     */
    private fun shown(fm: FragmentManager): List<Fragment> = fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }

    private fun open(main: MainActivity, screen: Class<*>, tap: () -> Unit) {
        tap()
        // Waits for a resumed instance of screen, not just an added one, so the transition is over
        // before the next tap.
        idleUntil(screen.simpleName) { shown(main.supportFragmentManager).any { screen.isInstance(it) && it.isResumed } }
    }

    /** A menu row's tap, as the drawer's tables take it. */
    private fun fromMenu(main: MainActivity, row: String, screen: Class<*>) = open(main, screen) {
        // Searches every RecyclerView, not only the two menu lists, and clicks the first child
        // holding a TextView whose text equals row. It throws NoSuchElementException if no row
        // matches.
        views(main.window.decorView).filterIsInstance<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { r -> views(r).any { (it as? TextView)?.text?.toString() == row } }.performClick()
    }

    private fun button(main: MainActivity, id: Int, screen: Class<*>) = open(main, screen) { main.findViewById<View>(id)!!.performClick() }

    @Test
    fun eachTopLevelScreenOpensFromTheMainScreen() {
        // Set before MainActivity is built, so the instrument type is in place when the app
        // starts.
        System.setProperty("native.standin.instrument", "clp_785")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        // Before the connection the menu holds only song, utility and connection.
        assertEquals(listOf("song", "utility", "connection"), rows(main).filter { it.isNotEmpty() })

        fromMenu(main, "utility", UtilityMasterTableFragment::class.java)
        fromMenu(main, "song", SongMainPhoneBaseFragment::class.java)
        fromMenu(main, "connection", ConnectionMainFragment::class.java)
        // The connection screen lists the instrument asynchronously, so its row label is awaited
        // before it is tapped.
        idleUntil("the instrument listed") { views(main.window.decorView).any { (it as? TextView)?.text?.toString() == "CLP-785" } }
        fromMenu(main, "CLP-785", PianoMainFragment::class.java)
        // the first sync's progress takes the back key until it ends
        idleUntil("end of the first sync") { DependencySetup.shared.appStateStore.current().connectionState.isInitialSyncDone }
        // After the connection and first sync, piano and voice come before song.
        assertEquals(listOf("piano", "voice", "song", "utility", "connection"), rows(main).filter { it.isNotEmpty() })

        fromMenu(main, "voice", VoiceMainFragment::class.java)
        fromMenu(main, "song", SongMainPhoneBaseFragment::class.java)
        fromMenu(main, "piano", PianoMainFragment::class.java)
        button(main, R.id.metronomeButton, MetronomeFragment::class.java)
        // Back must close the metronome before the balance button is tried.
        main.onBackPressed()
        idleUntil("the metronome closed") { shown(main.supportFragmentManager).none { it is MetronomeFragment } }
        button(main, R.id.settingsButton, BalanceFragment::class.java)
        // Pausing, stopping and destroying the activity runs its teardown inside the test.
        screen.pause().stop().destroy()
    }
}
