package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.StartingActivity
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.updater.UpdateActivity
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
import java.time.Duration

/**
 * From the main screen, each top-level screen opens as the user opens it: the hamburger menu's rows (the
 * main screens the model has, utility and connection) and the common menu's buttons (metronome, balance).
 * Without an instrument the menu lists the song screen only; with the Clavinova connected from the
 * connection screen, its piano, voice and song screens.
 */
@RunWith(RobolectricTestRunner::class)
class TopScreensTest {

    @Before
    fun noScreen() {
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        System.clearProperty("native.standin.instrument")
        // the next test starts as a fresh install does, with no instrument remembered
        DependencySetup.shared.globalBackupStore.update { it.apply { instrumentType = null } }.blockingAwait()
    }

    private lateinit var main: MainActivity

    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    private fun views(v: View): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** A finger's tap on the view showing this text, or of this id name, or with this description. */
    private fun tap(name: String) {
        val all = views(main.window.decorView).toList()
        val v = all.firstOrNull { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name }
            ?: all.first { (it as? TextView)?.text?.toString() == name || it.contentDescription?.toString().equals(name, ignoreCase = true) }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun shown(fm: FragmentManager): List<Fragment> = fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }

    private fun assertShows(screen: Class<*>) =
        assertEquals(screen.simpleName, 1, shown((main as FragmentActivity).supportFragmentManager).count { screen.isInstance(it) && it.isResumed })

    private fun fromMenu(row: String, screen: Class<*>) {
        tap("menu")
        tap(row)
        assertShows(screen)
    }

    @Test
    fun eachTopLevelScreenOpensFromTheMainScreen() {
        System.setProperty("native.standin.instrument", "clp_785")
        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        shadowOf(start).receiveResult(shadowOf(start).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val update = Robolectric.buildActivity(UpdateActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        UpdateActivity.executor.submit {}.get()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(update).nextStartedActivity).setup().visible().get()
        idle()

        fromMenu("utility", UtilityMasterTableFragment::class.java)
        fromMenu("song", SongMainPhoneBaseFragment::class.java)
        fromMenu("connection", ConnectionMainFragment::class.java)
        idle(1500)
        tap("CLP-785")
        idle(3000)
        assertShows(PianoMainFragment::class.java)
        fromMenu("voice", VoiceMainFragment::class.java)
        fromMenu("song", SongMainPhoneBaseFragment::class.java)
        fromMenu("piano", PianoMainFragment::class.java)
        tap("metronomeButton")
        assertShows(MetronomeFragment::class.java)
        main.onBackPressed()
        idle()
        tap("settingsButton")
        assertShows(BalanceFragment::class.java)
    }
}
