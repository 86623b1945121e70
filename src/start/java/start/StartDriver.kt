package start

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AbsSpinner
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.WindowCallbackWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.media.MediaMetadataRetriever
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource

/**
 * The app's start, not a test: plays Android and the user under Robolectric (`mvn -B -Pstart test -Dsteps=FILE`).
 * Android: the Application (Robolectric makes it from the manifest), the launcher activity with its launcher intent
 * (or -Dactivity=CLASS), then every activity the app starts, on a stack (the one below is paused and stopped; when the
 * top finishes it is destroyed, the one below resumes and gets the result, if it asked for one). The user: the steps
 * of the file, one a line (README, "Start"). After each step the screen is printed as text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [WavMetadataRetriever::class])
class StartDriver {
    companion object {
        /** The outside web services' stand-in (standin.WebStandIn) starts before the app when the run names its port. */
        @JvmStatic
        @BeforeClass
        fun webServices() {
            runCatching { Class.forName("standin.WebStandIn") }.getOrNull()?.getMethod("startFromSettings")?.invoke(null)
        }
    }

    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int, val parent: Activity?) {
        val activity: Activity get() = controller.get()
        var resumed = true
        var stopped = false
        fun cover() { if (resumed) controller.pause(); if (!stopped) controller.stop(); resumed = false; stopped = true }
        fun uncover() { if (stopped) controller.restart(); controller.resume().topActivityResumed(true); resumed = true; stopped = false }
        fun end() { if (resumed) controller.pause(); if (!stopped) controller.stop(); controller.destroy(); resumed = false; stopped = true }
    }

    /** The app ends its process (System.exit) when the user leaves its main screen: the run ends there. */
    private class Exit(val status: Int) : SecurityException("the app ended its process (exit $status)")

    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Entry>()
    private val outDir = File(System.getProperty("start.out") ?: "target/start")
    private val size = System.getProperty("size") ?: "phone"
    private val transcript = StringBuilder()
    private var toastsSeen = 0
    private var shots = 0
    private var name = "start"
    private var current = "the start"
    private var permissions: Pair<Intent, Activity>? = null

    @Test
    fun run() {
        RuntimeEnvironment.setQualifiers(if (size == "tablet") "w1280dp-h800dp-land" else "w411dp-h891dp-port")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // a device's shared storage is there
        if (System.getProperty("start.online") == "true") { // -Dstart.online=true: the device's network reaches the internet
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
        // The device's media player (demos): it opens a movie file and takes its length from the file's header
        ShadowMediaPlayer.setMediaInfoProvider { source -> movieLength(source)?.let { ShadowMediaPlayer.MediaInfo(it, 0) } }
        val steps = System.getProperty("steps")?.takeIf { it.isNotEmpty() }?.let { File(it) }
        name = steps?.nameWithoutExtension ?: "start"
        outDir.mkdirs()
        val exits = object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) { throw Exit(status) }
        }
        runCatching { System.setSecurityManager(exits) }
        try {
            val activity = System.getProperty("activity")
            if (activity.isNullOrEmpty()) {
                start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1, null)
            } else {
                // Layer B's front end runs on the engine the intent names: here the front-end stand-in below
                FlutterEngineCache.getInstance().put("start", FlutterEngine(FrontEnd()))
                start(Intent(Intent.ACTION_MAIN).setClassName(app, activity).putExtra("cached_engine_id", "start"), -1, null)
            }
            settle(300)
            screen("start (${if (activity.isNullOrEmpty()) "launcher" else activity}, $size)")
            steps?.readLines()?.map { it.trim() }?.filter { it.isNotEmpty() && !it.startsWith("#") }?.forEach { step ->
                current = step
                step(step)
                screen(step)
            }
        } catch (e: Throwable) {
            val causes = generateSequence(e) { it.cause }.toList()
            if (causes.any { it is Exit }) {
                say("the app ended its process")
            } else {
                say("STOPPED at \"$current\": " + causes.joinToString("\n  caused by: "))
                causes.last().stackTrace.take(12).forEach { say("    at $it") }
                runCatching { screen("where it stopped") }
            }
        } finally {
            runCatching { System.setSecurityManager(null) }
            save()
        }
    }

    private fun step(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (word) {
            "tap" -> Regex("(.+) at ([\\d.]+) ([\\d.]+)").matchEntire(rest)?.let { m -> // tap NAME at FX FY: that point of it
                tap(find(m.groupValues[1]) ?: error("no view \"${m.groupValues[1]}\" on the screen"), m.groupValues[2].toFloat(), m.groupValues[3].toFloat())
            } ?: tap(find(rest) ?: error("no view \"$rest\" on the screen"))
            "taps" -> rest.split(' ').let { w -> w.dropLast(2).joinToString(" ").let { taps(find(it) ?: error("no view \"$it\" on the screen"), w[w.size - 2].toInt(), w.last().toLong()) } }
            "type" -> {
                val field = find(rest.substringBefore(' ')) as? TextView ?: error("no field \"${rest.substringBefore(' ')}\"")
                field.requestFocus()
                field.text = rest.substringAfter(' ', "")
                field.onEditorAction((field.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != 0 } ?: EditorInfo.IME_ACTION_DONE)
            }
            "pick" -> pick(rest)
            "slide" -> slide(find(rest.substringBeforeLast(' ')) ?: error("no view \"${rest.substringBeforeLast(' ')}\" on the screen"), rest.substringAfterLast(' ').toFloat())
            "drag" -> drag(find(rest.substringBeforeLast(' ')) ?: error("no view \"${rest.substringBeforeLast(' ')}\" on the screen"), rest.substringAfterLast(' ').toFloat())
            "back" -> back()
            "wait" -> settle(rest.toLong())
            "open" -> open(rest)
            "shot" -> shot(rest.ifEmpty { null })
            "unplug" -> {
                val standIn = runCatching { Class.forName("standin.InstrumentStandIn") }.getOrNull()
                    ?: return say("(no stand-in instrument on the class path: nothing to unplug)")
                standIn.getMethod("disconnect").invoke(runCatching { standIn.getField("INSTANCE").get(null) }.getOrNull())
            }
            "keys" -> Class.forName("standin.InstrumentStandIn").getMethod("play", IntArray::class.java)
                .invoke(null, rest.split(" ").map { it.toInt() }.toIntArray())
            "allow", "deny" -> {
                val (intent, from) = permissions ?: error("no permission dialog on the screen")
                val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
                if (word == "allow") shadowOf(app).grantPermissions(*names)
                val results = names.map { app.checkSelfPermission(it) }.toIntArray()
                permissions = null
                shadowOf(from).receiveResult(intent, Activity.RESULT_OK, Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
            }
            else -> error("unknown step \"$line\"")
        }
        settle(300)
    }

    // ---- Android: the activity stack

    private fun start(intent: Intent, requestCode: Int, parent: Activity?) {
        val className = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (className == null || runCatching { Class.forName(className) }.isFailure) {
            say("(Android: no activity of the app takes $intent)")
            return
        }
        val below = stack.lastOrNull()
        if (below != null && below.resumed) { below.controller.pause(); below.resumed = false }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(className) as Class<Activity>, intent)
        stack.add(Entry(controller, intent, requestCode, parent))
        controller.setup()
        orient(stack.last())
        if (below != null && !below.activity.isFinishing) below.cover()
    }

    /**
     * The device turns to the orientation the top activity asks for, as Android's window manager does: the
     * configuration changes, and an activity that doesn't handle it itself (its manifest's configChanges) is made
     * anew in it, with its saved state (a phone's demo player asks for landscape).
     */
    private fun orient(entry: Entry) {
        val wanted = when (entry.activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> "land"
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> "port"
            else -> return
        }
        val now = if (app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "land" else "port"
        if (wanted == now) return
        say("(Android: the device turns to ${if (wanted == "land") "landscape" else "portrait"}, as ${entry.activity.javaClass.simpleName} asks)")
        RuntimeEnvironment.setQualifiers("+$wanted")
        frame = null
        entry.controller.configurationChange(Configuration(app.resources.configuration))
        if (entry.activity.window.decorView.parent == null) entry.controller.visible() // the activity made anew is shown
    }

    /** Starts what the app asked for and ends what it finished; true when anything changed. */
    private fun follow(): Boolean {
        val top = stack.lastOrNull() ?: return false
        val started = generateSequence { shadowOf(top.activity).nextStartedActivityForResult }.toList().reversed()
        started.forEach {
            // a permission request is Android's dialog: it waits for the user's allow or deny
            if (it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) permissions = it.intent to top.activity
            else start(it.intent, it.requestCode, top.activity)
        }
        val finished = stack.lastOrNull { it.activity.isFinishing || it.activity.isDestroyed } ?: return started.isNotEmpty()
        val wasTop = finished === stack.last()
        stack.remove(finished)
        if (finished.resumed) { finished.controller.pause(); finished.resumed = false }
        if (finished.requestCode >= 0 && finished.parent != null && stack.any { it.activity === finished.parent }) {
            shadowOf(finished.parent).receiveResult(finished.intent, shadowOf(finished.activity).resultCode, shadowOf(finished.activity).resultIntent)
        }
        if (wasTop) stack.lastOrNull()?.let { if (!it.resumed) it.uncover(); orient(it) }
        if (!finished.activity.isDestroyed) finished.end()
        return true
    }

    /** Runs the main looper frame by frame and lets the app's own threads run, for at least [ms] of the clock and of real time. */
    fun settle(ms: Long) {
        val clockEnd = SystemClock.uptimeMillis() + ms
        val end = System.currentTimeMillis() + ms
        var quiet = 0
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (follow()) { quiet = 0; continue }
            frame()
            if (SystemClock.uptimeMillis() >= clockEnd && System.currentTimeMillis() >= end && ++quiet > 3) break
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private var frame: Bitmap? = null

    /** A frame, as Android draws them: each window whose views changed is drawn (what animates in draw goes on). */
    private fun frame() {
        val metrics = app.resources.displayMetrics
        val canvas = Canvas(frame ?: Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888).also { frame = it })
        windows().filter { it.isDirty && it.isLaidOut }.forEach { it.draw(canvas) }
    }

    // ---- the user

    private val top: Activity? get() = stack.lastOrNull()?.activity

    /** The windows shown: the top activity's, its dialogs and pop-ups, and those of no activity, bottom first. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { root ->
        root.visibility == View.VISIBLE && (ownerOf(root).let { it == null || it === top })
    }.sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }

    /** The activity or dialog that a window shows (AppCompat wraps it). */
    private fun callbackOf(root: View): Any? =
        generateSequence(windowOf(root)?.callback as Any?) { (it as? WindowCallbackWrapper)?.wrapped }.lastOrNull()

    private fun ownerOf(root: View): Activity? = when (val callback = callbackOf(root)) {
        is Activity -> callback
        is Dialog -> callback.ownerActivity ?: activityOf(callback.context)
        else -> activityOf(root.context)
    }

    private fun windowOf(root: View): Window? =
        runCatching { root.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(root) as Window }.getOrNull()

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    private fun views(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrElse { "0x%x".format(v.id) }

    /** A view on the screen, topmost window first: by its id name, else by its text or content description. */
    private fun find(name: String): View? {
        // PARENT/NAME: the view NAME inside the view PARENT (where two views have the name)
        if ('/' in name) find(name.substringBefore('/'))?.let { p -> return views(p).firstOrNull { idName(it) == name.substringAfter('/') } }
        val all = windows().reversed().flatMap { views(it).toList() }
        // NAME[N]: the Nth view of that id name (where several have it, as the balance's part sliders)
        Regex("(.+)\\[(\\d+)]").matchEntire(name)?.let { m -> return all.filter { idName(it) == m.groupValues[1] }.getOrNull(m.groupValues[2].toInt() - 1) }
        return all.firstOrNull { idName(it) == name }
            ?: all.firstOrNull { (it as? TextView)?.text?.toString() == name || it.contentDescription?.toString() == name }
    }

    /**
     * A tap as a finger gives it: down and up at the view's centre (or at FX, FY of its width and height), through its
     * window; a view of no size is clicked.
     */
    private fun tap(v: View, fx: Float = 0.5f, fy: Float = 0.5f) {
        if (v.width == 0 || v.height == 0 || !v.isShown) { v.performClick(); return }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width * fx
        val y = at[1] + v.height * fy
        val t = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * `taps NAME N MS`: N taps on a view, their finger's ups MS apart (a user tapping a rhythm). Meanwhile the main
     * looper's clock moves with real time: the Choreographer is paused (settle's frames, asking for the next one, move
     * it on by a frame each, some seconds a step), so the app's timers and its real-clock times agree (the tap tempo).
     */
    private fun taps(v: View, n: Int, ms: Long) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        var real = System.currentTimeMillis()
        fun runTo(end: Long) { // the app runs until END (real time), the looper's clock keeping up with real time
            while (System.currentTimeMillis() < end) {
                Thread.sleep(minOf(5, end - System.currentTimeMillis()).coerceAtLeast(0))
                val now = System.currentTimeMillis()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - real))
                real = now
            }
        }
        ShadowChoreographer.setPaused(true)
        try {
            var up = real + 50
            repeat(n) {
                runTo(up - 50)
                val t = SystemClock.uptimeMillis()
                v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
                runTo(up - 20)
                v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
                Thread.sleep((up - System.currentTimeMillis()).coerceAtLeast(0)) // the up's own work done before its time
                shadowOf(Looper.getMainLooper()).idle() // the click it posted, on time
                up += ms
            }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * A drag as a finger gives it, through the view's window: down at the slider's middle, moves along its track (left
     * to right, or bottom to top where it is taller than wide) to FRACTION of it, up there.
     */
    private fun slide(v: View, fraction: Float) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val vertical = v.height > v.width || v is com.shawnlin.numberpicker.NumberPicker && !v.isHorizontalMode
        fun point(f: Float) = if (vertical) floatArrayOf(at[0] + v.width / 2f, at[1] + v.height * (1 - f))
            else floatArrayOf(at[0] + v.width * f, at[1] + v.height / 2f)
        val t = SystemClock.uptimeMillis()
        val start = point(0.5f)
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start[0], start[1], 0))
        for (i in 1..10) {
            val p = point(0.5f + (fraction - 0.5f) * i / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, p[0], p[1], 0))
        }
        val end = point(fraction)
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, end[0], end[1], 0))
    }

    /** A finger's sideways drag: down at the view's centre, along by DX dp (negative: to the left), up there. */
    private fun drag(v: View, dx: Float) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val d = dx * v.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x + d * i / 10, y, 0))
        }
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + d, y, 0))
    }

    /** A movie file's length in ms, from its header (the MP4 movie header box, moov/mvhd), as a device's player reads it. */
    private fun movieLength(source: DataSource): Int? {
        val file = File(DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as? String ?: return null)
        val bytes = runCatching { file.readBytes() }.getOrNull() ?: return null
        val data = java.nio.ByteBuffer.wrap(bytes)
        fun find(type: String, from: Int, to: Int): Int? {
            var at = from
            while (at + 8 <= to) {
                val size = data.getInt(at).takeIf { it >= 8 } ?: return null
                if (String(bytes, at + 4, 4, Charsets.ISO_8859_1) == type) return at
                at += size
            }
            return null
        }
        val moov = find("moov", 0, bytes.size) ?: return null
        val mvhd = find("mvhd", moov + 8, moov + data.getInt(moov)) ?: return null
        val v1 = bytes[mvhd + 8].toInt() == 1
        val scale = data.getInt(mvhd + if (v1) 28 else 20).toLong()
        val length = if (v1) data.getLong(mvhd + 32) else data.getInt(mvhd + 24).toLong() and 0xffffffffL
        return if (scale > 0) (length * 1000 / scale).toInt() else null
    }

    /** `pick ROW` or `pick @LIST ROW`: ROW is a row's index or a text in it. */
    private fun pick(arg: String) {
        val listName = if (arg.startsWith("@")) arg.substring(1).substringBefore(' ') else null
        val row = if (listName != null) arg.substringAfter(' ', "").trim() else arg
        val lists = windows().reversed().flatMap { views(it).toList() }
            .filter { (it is AdapterView<*> || it is RecyclerView) && (listName == null || idName(it) == listName) }
        for (list in lists) {
            val rows = views(list).drop(1).filter { it.parent === list }.toList()
            val hit = rows.firstOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == row } }
            val index = row.toIntOrNull() ?: when (list) {
                is AdapterView<*> -> hit?.let { list.getPositionForView(it) }
                    ?: (0 until list.count).firstOrNull { list.getItemAtPosition(it)?.toString() == row }
                is RecyclerView -> hit?.let { list.getChildAdapterPosition(it) }
                else -> null
            } ?: continue
            when (list) {
                is AbsSpinner -> list.setSelection(index)
                is AdapterView<*> -> {
                    list.setSelection(index); settle(0)
                    val child = list.getChildAt(index - list.firstVisiblePosition)
                    list.performItemClick(child, index, list.adapter.getItemId(index))
                }
                is RecyclerView -> {
                    list.scrollToPosition(index); settle(0)
                    tap(list.findViewHolderForAdapterPosition(index)?.itemView ?: error("row $index of ${idName(list)} not laid out"))
                }
            }
            return
        }
        error("no list row \"$row\"")
    }

    /** The back key goes to the top window: the activity's or a dialog's back, a pop-up's key handling. */
    private fun back() {
        val root = windows().lastOrNull() ?: return
        when (val callback = callbackOf(root)) {
            is Activity -> callback.onBackPressed()
            is Dialog -> callback.onBackPressed()
            else -> {
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
        }
    }

    /** Opens the app with a file as another app would: `open FILE [MIME]` (file://) or `open content FILE [MIME]`. */
    private fun open(arg: String) {
        val words = arg.split(' ').filter { it.isNotEmpty() }
        val content = words[0] == "content"
        val file = File(if (content) words[1] else words[0]).absoluteFile
        val uri = if (content) {
            ShadowContentResolver.registerProviderInternal("start.files", Files())
            Uri.parse("content://start.files" + file.path)
        } else Uri.fromFile(file)
        val mime = words.getOrNull(if (content) 2 else 1) ?: when (file.extension.lowercase()) {
            "zip" -> "application/zip"; "mid", "midi" -> "audio/midi"; "wav" -> "audio/wav"; else -> "audio/mpeg"
        }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime).addCategory(Intent.CATEGORY_DEFAULT)
        val taker = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("no activity of the app takes $intent")
        start(intent.setClassName(app, taker.name), -1, null)
    }

    /** A document provider of another app: serves local files by path under content://start.files/. */
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(File(uri.path!!).name)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Draws every window shown into one picture of the screen and saves it as a PNG. */
    private fun shot(path: String?) {
        val metrics = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        for (root in windows()) {
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val file = File(path ?: "$outDir/$name-$size-${++shots}.png")
        file.absoluteFile.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("screenshot: ${file.path}")
    }

    // ---- the screen as text

    private fun screen(title: String) {
        say("==== $title")
        say("activities: " + stack.joinToString(" > ") { it.activity.javaClass.name + if (it.resumed) "" else " (not resumed)" })
        (top as? FragmentActivity)?.let { say("fragments:"); fragments(it.supportFragmentManager, 1) }
        for (root in windows()) {
            say("window: " + when (val callback = callbackOf(root)) {
                is Activity -> "activity ${callback.javaClass.name}"
                is Dialog -> "dialog ${callback.javaClass.name}"
                else -> "${(root.layoutParams as? WindowManager.LayoutParams)?.title ?: root.javaClass.simpleName}"
            })
            printView(root, 1)
        }
        permissions?.let { say("permission dialog: " + it.first.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.joinToString() + " (allow / deny)") }
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { toast ->
            val text = Shadow.extract<Any>(toast).let { s -> s.javaClass.getDeclaredField("text").apply { isAccessible = true }.get(s) }
            say("toast: \"$text\"")
            toast.view?.let { printView(it, 1) }
        }
        toastsSeen = toasts.size
    }

    private fun fragments(manager: FragmentManager, depth: Int) {
        for (f in manager.fragments) {
            val id = if (f.id != 0) runCatching { " #" + app.resources.getResourceEntryName(f.id) }.getOrDefault("") else ""
            val state = listOfNotNull(f.tag?.let { "tag=$it" }, "hidden".takeIf { f.isHidden }, "not resumed".takeIf { !f.isResumed })
            say("  ".repeat(depth) + f.javaClass.name + id + state.joinToString("") { " ($it)" })
            if (f.isAdded) fragments(f.childFragmentManager, depth + 1)
        }
    }

    private fun printView(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val line = StringBuilder("  ".repeat(depth)).append(v.javaClass.simpleName)
        idName(v)?.let { line.append(" #").append(it) }
        if (v is TextView && !v.text.isNullOrEmpty()) line.append(" \"").append(v.text.toString().replace("\n", "\\n")).append('"')
        if (v is EditText && v.text.isNullOrEmpty() && !v.hint.isNullOrEmpty()) line.append(" hint=\"").append(v.hint).append('"')
        v.contentDescription?.let { line.append(" desc=\"").append(it).append('"') }
        if (v is Checkable) line.append(if (v.isChecked) " checked" else " unchecked")
        if (!v.isEnabled) line.append(" disabled")
        if (v.isSelected) line.append(" selected")
        if (v is ProgressBar) line.append(if (v.isIndeterminate) " progress=…" else " progress=${v.progress}/${v.max}")
        // A slider the app draws itself (value, minimumValue and maximumValue getters): its value in its range.
        else runCatching { listOf("getValue", "getMinimumValue", "getMaximumValue").map { v.javaClass.getMethod(it).invoke(v) as Number } }.getOrNull()
            ?.let { (value, min, max) -> line.append(" value=$value ($min..$max)") }
        if (v.width == 0 || v.height == 0) line.append(" (no size)")
        say(line.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) printView(v.getChildAt(i), depth + 1)
    }

    private fun say(line: String) {
        println(line)
        synchronized(transcript) { transcript.append(line).append('\n') }
    }

    private fun save() = synchronized(transcript) {
        if (transcript.isNotEmpty()) File(outDir, "$name-$size.txt").writeText(transcript.toString())
    }

    /** The part the Flutter front end plays, no more: it prints each message the presenters send over the channels. */
    private inner class FrontEnd : BinaryMessenger {
        override fun send(channel: String, call: MethodCall, result: MethodChannel.Result?) =
            say("front end <- $channel: ${call.method} ${call.arguments}")

        override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) =
            say("front end: channel $channel ${if (handler == null) "closed" else "open"}")
    }
}

/**
 * The device's media metadata reader (an audio song's length when it is selected, as a recorded WAV): a WAV
 * file's length in ms from its header (the fmt chunk's byte rate, the data chunk's size); anything else as Robolectric's.
 */
@Implements(MediaMetadataRetriever::class)
class WavMetadataRetriever : ShadowMediaMetadataRetriever() {
    private var path: String? = null

    @Implementation
    override fun setDataSource(path: String) {
        this.path = path
        super.setDataSource(path)
    }

    @Implementation
    override fun extractMetadata(keyCode: Int): String? = super.extractMetadata(keyCode)
        ?: path?.takeIf { keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION }?.let { wavLength(File(it)) }?.toString()

    private fun wavLength(file: File): Long? {
        val bytes = runCatching { file.readBytes() }.getOrNull() ?: return null
        if (bytes.size < 12 || String(bytes, 0, 4, Charsets.ISO_8859_1) != "RIFF" || String(bytes, 8, 4, Charsets.ISO_8859_1) != "WAVE") return null
        val data = java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        var byteRate = 0L
        var at = 12
        while (at + 8 <= bytes.size) {
            val size = data.getInt(at + 4).toLong() and 0xffffffffL
            when (String(bytes, at, 4, Charsets.ISO_8859_1)) {
                "fmt " -> byteRate = data.getInt(at + 16).toLong()
                "data" -> return if (byteRate > 0) size * 1000 / byteRate else null
            }
            at += 8 + size.toInt() + (size.toInt() and 1)
        }
        return null
    }
}
