package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import jp.co.dalratix.smartpianistcore.InstrumentType
import android.os.Build
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.DrawableRes
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.configtables.AppLocalizeType
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.rangeEnd
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.rangeStart
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.piano.PianoMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPDFBaseFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPhoneBaseFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.StyleMainPadMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.StylePhoneMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.RestartActivity
import jp.co.dalratix.smartpianist.viewcontrollers.voice.VoiceMainFragment

/**
 * Process-wide helpers for dates, threading, locale and choosing the main-screen fragment.
 */
object CommonUtility {
    var pendingFlag: AtomicBoolean? = null
    var testRecognizerAvailable: AtomicBoolean? = null
    var cachedFlag: Boolean = false

    /** Set while a registration is applied: the screens skip their updates until it ends. */
    val isUpdateSuspended: Boolean get() = cachedFlag

    /**
     * Probes for the TestRecognizer class once and caches the result. The lock stops two first
     * callers from both probing. A missing class gives false.
     */
    val isTestMode: Boolean
        get() = synchronized(this) {
            if (testRecognizerAvailable == null) {
                var flag = false
                try {
                    Class.forName("jp.co.dalratix.smartpianist.TestRecognizer")
                    flag = true
                } catch (ignore: ClassNotFoundException) {
                }
                testRecognizerAvailable = AtomicBoolean(flag)
            }
            testRecognizerAvailable!!.get()
        }

    /**
     * The read value is cast to Int, so a non-Int value throws ClassCastException instead of
     * giving false.
     */
    fun isLocalizeTypeSix(storage: ParameterValueStoreable = parameterStorage): Boolean =
        (MediaSessionCompat.L5(storage, Pid.LOCALIZE_TYPE, null, null, 6, null) as Int) == 6

    /**
     * The pattern has no zone or millisecond part, so formatting and parsing both use the device's
     * default time zone.
     */
    val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    val mainHandler = Handler(android.os.Looper.getMainLooper())

    val singleThreadExecutor = Executors.newSingleThreadExecutor()

    /**
     * A new SimpleDateFormat is made per call because the class is not thread-safe. Locale.US
     * keeps the digits ASCII whatever the device locale is.
     */
    fun formatDate(date: Date): String {
        return SimpleDateFormat(DATE_PATTERN, Locale.US).format(date)
    }

    /**
     * Returns null for null input and for text that does not parse. The parse error is only
     * printed. Trailing text after a valid prefix is ignored by parse.
     */
    fun parseDate(dateString: String?): Date? {
        var dt: Date? = null
        if (dateString == null) return null
        try {
            dt = SimpleDateFormat(DATE_PATTERN, Locale.US).parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dt
    }

    @SuppressLint("ApplySharedPref")
    fun restartApplication() {
        // commit() writes synchronously, so pending preference edits are on disk before the
        // process hands over.
        SmartPianistSharedPreferences.sharedPreferences.edit().commit()
        // Nothing is launched when there is no current activity.
        CustomThread("appRestart") {
            if (ActivityStore.currentActivity != null) {
                val context = SmartPianistApplication.getInstance().applicationContext
                // Relaunch through RestartActivity in a new task, handing over this process id
                val intent = Intent()
                intent.setClassName(context.packageName, RestartActivity::class.java.name)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("RestartActivity.main_pid", android.os.Process.myPid())
                context.startActivity(intent)
            }
        }.start()

    }

    fun isLocalizeTypeFour(storage: ParameterValueStoreable = parameterStorage): Boolean =
        (MediaSessionCompat.L5(storage, Pid.LOCALIZE_TYPE, null, null, 6, null) as Int) == 4

    /**
     * Time parts are joined with underscores, e.g. 9:05:03 becomes "09_05_03". Calendar months are
     * zero-based, hence the +1.
     */
    fun formatDateTimeForFile(date: Date): String {
        val cal = GregorianCalendar()
        cal.time = date
        val fmt = "%1$04d-%2$02d-%3$02d" + " " + "%4$02d_%5$02d_%6$02d"
        return String.format(
            Locale.US,
            fmt,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            cal.get(Calendar.SECOND)
        )
    }

    val currentDateTimeString: String
        get() = formatDateTimeForFile(Date())

    /**
     * Runs inline on the main looper's thread. From any other thread, blocks are posted to it in
     * submission order.
     */
    fun runOnUiThread(block: () -> Unit) {
        if (Thread.currentThread() == mainHandler.looper.thread) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    /** Runs block at once on the main thread, else posts it to the main thread. */
    fun runOnMainThread(block: () -> Unit) {
        if (isOnMainThread) block() else mainHandler.post { block() }
    }

    fun runOnMain(block: () -> Unit) = runOnMainThread(block)

    /**
     * The caller waits until actionFn has finished on the main thread. If interrupted, it returns
     * without waiting further. A caller that the main thread is itself waiting on would deadlock
     * here.
     */
    fun runOnMainThreadBlocking(actionFn: () -> Unit) {
        if (isOnMainThread) {
            actionFn()
        } else {
            val cdl = CountDownLatch(1)
            Handler(Looper.getMainLooper()).post {
                actionFn()
                cdl.countDown()
            }
            try {
                cdl.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Returns the first row's display name. Returns null when the query gives no cursor or no
     * rows. use closes the cursor, and a provider without the column throws.
     */
    fun getDisplayName(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
        context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            return if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
            } else {
                null
            }
        }
        return null
    }

    fun getLocalizedDrawable(@DrawableRes id: Int): Drawable? {
        return SmartPianistApplication.getInstance().getLocalizedDrawable(id)
    }

    val locale: Locale
        get() {
            // LOCALIZE_TYPE indexes AppLocalizeType.values(), so an out-of-range value throws.
            // Indonesian gets the legacy Java code "in".
            val type = AppLocalizeType.values()[MediaSessionCompat.L5(parameterStorage, Pid.LOCALIZE_TYPE, null, null, 6, null) as Int]
            return if (type.languageCode == "id") {
                Locale("in")
            } else {
                Locale(type.languageCode)
            }
        }

    /** True when the app's language is written right to left. */
    fun isRtl(): Boolean = android.text.TextUtils.getLayoutDirectionFromLocale(locale) == android.view.View.LAYOUT_DIRECTION_RTL

    /**
     * Any failure, including no current activity, yields false.
     */
    fun isPhone(): Boolean = isAppInBackground

    /** Ends any text editing: the soft keyboard is put away, on the main thread (the recording's save calls it from its own). */
    fun endEditing() = runOnUiThread {
        ActivityStore.currentActivity?.let { CommonUI.hideKeyboard(it) }
    }

    /** Before an alert is shown: the soft keyboard is put away, so it does not cover the alert. */
    fun prepareForAlert() {
        ActivityStore.currentActivity?.let { CommonUI.hideKeyboard(it) }
    }

    val isAppInBackground: Boolean
        get() {
            var result = false
            try {
                result = !ActivityStore.currentActivity!!.isLargeScreen
            } catch (e: Throwable) {
            }
            return result

        }

    /**
     * Inclusive at both ends.
     */
    fun isPidInRange(paramID: Pid): Boolean {
        return rangeStart <= paramID && paramID <= rangeEnd

    }

    val isOnMainThread: Boolean
        get() = Looper.getMainLooper().isCurrentThread

    // The names callers use for running work on the main thread and checking where they run.

    fun runOnUIThread(block: () -> Unit) = runOnMainThread(block)

    /** Waits until the main thread has run everything posted to it before. */
    fun waitForMainThread() = runOnMainThreadBlocking {}

    /** The caller blocks, so it must not run on the main thread. */
    fun checkIsOnSubThread() = check(!isOnMainThread) { "must not run on the main thread" }

    /** Running under a unit test (Robolectric's device), where nothing waits for the database thread. */
    fun isUnitTest(): Boolean = Build.FINGERPRINT == "robolectric"

    fun currentInstrumentType(): InstrumentType = dbManagerProvider.instrumentType

    /** The instrument is connected: the arrangement settings of an audio song work only then. */
    fun isSweetSpot(): Boolean = MediaSessionCompat.h1(
        jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup.shared.appStateStore.current.connectionState.connectionType).isConnected()

    /** The app's language is Japanese. */
    fun isJapaneseLanguage(): Boolean = locale.language == "ja"

    /** The parameter is one the connected model doesn't have. */
    fun isParameterIncompatibleWithCurrentInstrument(pid: Pid): Boolean = !pid.isAvailable()

    /** Before the app leaves the instrument for the background: the preferences go to disk first. */
    @SuppressLint("ApplySharedPref")
    fun prepareForBackground() {
        SmartPianistSharedPreferences.sharedPreferences.edit().commit()
    }

    /**
     * Ordinal 3 needs songControlSelector to be set, or !! throws. Any ordinal beyond 3 throws.
     */
    fun createMainFragment(mainApp: MainAppType): CommonFragment {
        val isPhone = isAppInBackground
        // Branches follow the declaration order of MainAppType
        return when (mainApp.ordinal) {
            0 -> PianoMainFragment()
            1 -> VoiceMainFragment()
            2 -> if (isPhone) StylePhoneMasterFragment() else StyleMainPadMasterFragment()
            3 -> {
                val selector = SongRecController.instance.songControlSelector!!
                if (selector.songKind == SelectSongKind.pdf) {
                    SongMainPDFBaseFragment()
                } else if (isPhone) {
                    SongMainPhoneBaseFragment.newInstance()
                } else {
                    SongMainMasterFragment.create()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
