/*
 * Drives the app from its starting screen through the update screen to the main screen under
 * Robolectric. It then opens the phone demo list, taps the row of a demo written into the external
 * demo folder, and checks the player's title, total time and play/stop behaviour. Before any test
 * runs, the class-level setup writes a server folder whose demo list is empty, so the only demo
 * row can come from the local demos.json. Each screen's activity is built from the intent its
 * predecessor started, so the steps must run in this order. The main looper is idled at each
 * hand-over so that posted work runs.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.StartingActivity
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.updater.UpdateActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The phone's demo screen lists the demos of the app's demo folder (the server, the NIFCLOUD stand-in, has none
 * for the model); a row opens the player, whose play button plays the demo's movie and, tapped again, stops it.
 */
@RunWith(RobolectricTestRunner::class)
class DemoListAndPlayTest {
    /**
     * One demo entry. Its title_en is the text the test looks for in the list row and in the
     * player's title bar, and its moviefile names the file written beside demos.json in the demo
     * folder.
     */
    private val demoJson = """{"data": [{"id": "local_video", "moviefile": "local_video.mp4", "midifile": "", "thumbnail": "local_video.png",
        "title_en": "Local video demo", "title_ja": "Local video demo", "subtitle_en": "A video of the demo folder",
        "subtitle_ja": "A video of the demo folder", "device": "both", "date": 1700000000}]}"""

    companion object {
        /** The NIFCLOUD stand-in's folder, named before the app starts: the model has demos, none of them on the server. */
        @JvmStatic
        @BeforeClass
        fun server() {
            // A fresh temporary folder each run, so files left by an earlier run never reach this
            // one.
            val server = Files.createTempDirectory("ncmb").toFile()
            File(server, "classes").mkdirs()
            // A single record for the model named standalone, marked ready, that names demos.json
            // as its list file; the file written under files/ must carry that same name.
            File(server, "classes/SPA_Demo.json").writeText("""[{"MODEL": "standalone", "ready": true, "JSON_FILE_NAME_SCHEMA2": "demos.json"}]""")
            File(server, "files").mkdirs()
            // An empty data array, so any row the list shows has to come from the local demo
            // folder.
            File(server, "files/demos.json").writeText("""{"data": []}""")
            // A system property, so code running in the same JVM can read the folder's path for
            // the whole class.
            System.setProperty("ncmb.standin.folder", server.path)
        }

        @JvmStatic
        @AfterClass
        fun noServer() {
            // Clearing the property keeps later test classes in the same JVM from seeing this
            // folder.
            System.clearProperty("ncmb.standin.folder")
        }
    }

    /**
     * Polls done, each round advancing the main looper's clock by 50 ms so posted and delayed work
     * runs, then sleeping 10 ms of real time for background threads. It throws
     * IllegalStateException with "no <what>" once 30 s of wall-clock time pass. It uses idleFor
     * rather than idle so that timed callbacks such as the play-time updates get their turn.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first texts of every TextView under v, in child order. A view that is neither a group
     * nor a TextView adds nothing, so a row matches by any label it holds.
     */
    private fun texts(v: View): List<String> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theDemoListShowsTheFolderDemoAndItsPlayButtonPlaysAndStopsIt() {
        // Marks the active network as having internet capability, so connectivity checks treat the
        // device as online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        // setup() runs create, start and resume. The starting screen then waits on an activity it
        // started for a result, and answering RESULT_OK lets it go on to start the update screen.
        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        shadowOf(start).receiveResult(shadowOf(start).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val update = Robolectric.buildActivity(UpdateActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // Waits on the Future of an empty task submitted to the update screen's executor before
        // the main screen is built from the update screen's next intent.
        UpdateActivity.executor.submit {}.get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(update).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The demo folder lies in the app's external directory; it is made if absent, and
        // demos.json is overwritten each run.
        val demos = File(FileLocation.getDirectoryPath(DirectoryType.externalDirectory)!!, "demos").apply { mkdirs() }
        File(demos, "demos.json").writeText(demoJson)
        // 16 zero bytes are enough: the file only has to exist, since ShadowMediaPlayer serves the
        // data source registered below with a 10,000 ms duration and no preparation delay.
        val movie = File(demos, "local_video.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(movie.path), ShadowMediaPlayer.MediaInfo(10_000, 0))

        // Opens the phone demo list through the drawer menu's navigation.
        MMDrawerMenu.shared.navigateTo(DemoMainPhoneFragment(), false) {}
        // A lambda rather than a value, so the RecyclerView is looked up afresh on each use.
        val list = { main.findViewById<RecyclerView>(R.id.demoRecyclerView)!! }
        idleUntil("demo row") { main.findViewById<RecyclerView>(R.id.demoRecyclerView)?.let { texts(it).contains("Local video demo") } == true }
        // Picks the first laid-out child that holds the demo's title and clicks it; the test then
        // waits until the main screen has a started activity pending.
        val row = (0 until list().childCount).map { list().getChildAt(it) }.first { texts(it).contains("Local video demo") }
        row.performClick()
        idleUntil("player") { shadowOf(main).peekNextStartedActivity() != null }

        // The qualifiers are set before the player is built, so it is created with landscape
        // configuration from the start.
        RuntimeEnvironment.setQualifiers("+land") // the phone's player asks to be held in landscape: the device turns
        // Built from the intent the main screen started, so it carries whatever the row's click
        // put in it.
        val player = Robolectric.buildActivity(DemoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val fragment = player.supportFragmentManager.findFragmentById(R.id.container) as DemoPlayerFragment
        val control = fragment.binding.playbackControlView
        // The labels are read only after the play button is enabled.
        idleUntil("the demo loaded") { control.playStopButton.isEnabled }
        assertEquals("Local video demo", fragment.binding.navigationBar.findViewById<TextView>(R.id.title)!!.text.toString())
        // The 10,000 ms duration shown as minutes and seconds gives 0:10.
        assertEquals("0:10", control.totalTimeLabel.text.toString())

        control.playStopButton.performClick()
        // Playback is proven by the elapsed label leaving 0:00, which needs looper time to pass;
        // idleFor in idleUntil provides it.
        idleUntil("the demo playing") { control.playTimeLabel.text.toString() != "0:00" }
        control.playStopButton.performClick()
        // After the second tap, 500 ms of looper time lets the stop settle. The label read then
        // must not change over 2 more seconds, which fails if playback went on, and the button
        // must still be enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val stoppedAt = control.playTimeLabel.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(stoppedAt, control.playTimeLabel.text.toString())
        assertTrue(control.playStopButton.isEnabled)
    }
}
