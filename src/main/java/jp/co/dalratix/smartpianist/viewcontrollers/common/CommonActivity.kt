/*
 * Base activity that localizes its context, requests an orientation and sizes its window to a
 * fixed-ratio box inside the real display, hides the system bars, and registers itself with
 * ActivityStore on create, start and resume. Touch input and the back key pass through gates:
 * touchBlocked drops touches, and onBackPressed walks a fixed priority of HUDs, alerts, recording
 * screens and the back stack before finishing. Screen changes go through
 * startActivityWithTransition and dismissPopupsAndFinish, which suspend or mark suspended the
 * shared popup presenters and the recording controller, then set isTransitioning until this
 * activity's next onStart or onResume. onResume also builds the Dropbox client from a fresh
 * authentication result or the stored credential.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.common.util.view.ViewUtils
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.json.JsonReadException
import com.dropbox.core.oauth.DbxCredential
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxClientFactory
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingController
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerEx
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences.sharedPreferences2
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.svprogresshud.SVProgressHUD
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingConfirmMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport.DropboxAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateDisplaying
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmwareUpdateWindowPresenter

abstract class CommonActivity : AppCompatActivity() {

    /**
     * Set in onCreate: true when smallestScreenWidthDp is at least 600, which is also the case
     * that requests sensor landscape.
     */
    var isLargeScreen: Boolean = false
    /**
     * Set in onCreate right after recreate() when the display's short side does not match the
     * requested orientation.
     */
    var needsRecreate: Boolean = false

    /**
     * True from the moment startActivityWithTransition or dismissPopupsAndFinish runs until this
     * activity's next onStart or onResume clears it.
     */
    var isTransitioning: Boolean = false
    /**
     * While true, dispatchTouchEvent drops every touch, CommonDialog drops dialog touches, and
     * onBackPressed ignores the back key.
     */
    var touchBlocked: Boolean = false

    var currentFragment: CommonFragment? = null
    var lastFragment: CommonFragment? = null
    var focusedEditText: WeakReference<EditText>? = null
    /**
     * Runs on every touch event, including those dropped because touchBlocked is set.
     */
    var touchCallback: (() -> Unit)? = null
    /**
     * The window's box in display pixels, computed in onCreate; it stays all zeros until then.
     */
    var screenRect: Rect = Rect()

    /**
     * One-shot callbacks: onStop runs each in insertion order, then empties the list.
     */
    val onStopCallbacks: MutableList<() -> Unit> = mutableListOf()

    /**
     * Index 0 is the entering activity's animation and index 1 the exiting one's, as passed to
     * overridePendingTransition; both lists need at least two entries.
     */
    var enterAnimIds: List<Int> = listOf(R.anim.commons_in_from_right, R.anim.commons_no_move)
    var exitAnimIds: List<Int> = listOf(R.anim.commons_no_move, R.anim.commons_out_to_right)

    /**
     * Order matters: popups are suspended first, then the activity starts with enterAnimIds, and
     * isTransitioning is set last.
     */
    fun startActivityWithTransition(intent: Intent) {
        // Suspend popups before the screen transition.
        suspendPopups()

        startActivity(intent)
        overridePendingTransition(enterAnimIds[0], enterAnimIds[1])
        isTransitioning = true
    }

    /**
     * Wraps the base context in one whose configuration carries CommonUtility.locale, so resources
     * of this activity resolve in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val localizedContext = Configuration().let { config ->
            config.setLocale(CommonUtility.locale)
            newBase.createConfigurationContext(config)
        }
        super.attachBaseContext(localizedContext)
    }

    /**
     * A blocked touch returns false, so it is reported as unconsumed; the callback still runs
     * after dispatch either way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // MEMO: タッチ入力があった時に呼ばれる

        val ret = if (touchBlocked) false else super.dispatchTouchEvent(ev)

        touchCallback?.let { callback: () -> Unit ->
            callback()
        }

        return ret
    }

    /**
     * Checks run in order and the first match wins: a progress HUD, error dialog or alert swallows
     * the key; queued recording or Dropbox alerts, the firmware update window and touchBlocked
     * swallow it too; then a top recording fragment closes, then the back stack pops, and the
     * activity finishes only when allowsBackNavigation is true. E.g. with no popups and an empty
     * back stack, the key calls dismissPopupsAndFinish.
     */
    override fun onBackPressed() {
        // MEMO: システムバックキーが押された時に呼ばれる

        if (SVProgressHUD.progressBuilder != null) {
            return
        }

        if (!ErrorAlertManager.sharedInstance.hasNoDialogs()) {
            // ユーザー操作で閉じる必要があるエラー画面が出ている時は、何もしない
            return
        }

        if (!AlertWindowPresenter.hasNoDialogs()) {
            // ユーザー操作で閉じる必要があるアラートが出ている時は、何もしない
            return
        }

        when {
            // These four cases do nothing at all; they only read queues or state, so the key is
            // simply ignored.
            RecordingAlertManager.sharedInstance.alertQueue.isNotEmpty() -> {}
            DropboxAlertManager.shared.alertQueue.isNotEmpty() -> {}
            FirmwareUpdateWindowPresenter.shared.displayState == FirmUpdateDisplaying.dispFirmUpdate -> {}
            touchBlocked -> {}
            // The recording standby closes as its close button closes it (its recording mode ends with it).
            supportFragmentManager.fragments.lastOrNull() is RecordingMainFragment ->
                (supportFragmentManager.fragments.last() as RecordingMainFragment).onCloseButtonTapped(window.decorView)
            // The recording confirm window closes as its close button closes it (its window controller lets it go).
            supportFragmentManager.fragments.lastOrNull() is RecordingConfirmMainFragment ->
                (supportFragmentManager.fragments.last() as RecordingConfirmMainFragment).terminateConfirmVC(null, true, true, null)
            // A screen presented over this one (CommonFragment.present puts it on the back stack) closes first.
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            // Subclasses return false here to keep the activity open once nothing above it is left
            // to close.
            !allowsBackNavigation() -> {}
            else -> {
                // 上記の条件を満たさなければ、アクティビティは終了
                dismissPopupsAndFinish()
            }
        }
    }

    /**
     * ActivityStore is updated before super.onCreate, so it already points at this activity while
     * the superclass creates fragments.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityStore.sharedInstance.updateActivity(this)

        // Dropping the fragment state the support library saved keeps old fragments from being
        // restored; onRestoreInstanceState also finishes every activity except MainActivity.
        savedInstanceState?.remove("android:support:fragments")

        super.onCreate(savedInstanceState)

        // 画面を常に点灯させる
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // ディスプレイサイズを取得する(px)
        val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // getRealSize reports the whole display in pixels, including areas the system bars use.
        val defaultDisplay: Display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        val size = Point()
        defaultDisplay.getRealSize(size)
        // 横幅取得
        val dispWidth = size.x.toFloat()
        // 縦幅取得
        val dispHeight = size.y.toFloat()

        window.attributes.run {
            x = 0
            y = 0

            // minValue is smallestScreenWidthDp passed through CommonUI.dpToPx; the orientation
            // checks below compare each display side against it.
            val minValue: Float = CommonUI.dpToPx(this@CommonActivity, resources.configuration.smallestScreenWidthDp.toFloat())

            val sharedPreferences = sharedPreferences2
            // A stored value of 1 selects reverse portrait on small screens; any other value,
            // default 0, selects portrait. Large screens ignore it.
            val orientation: Int = sharedPreferences.getInt("Orientation", 0)

            // 画面サイズに応じて解像度を調整する
            when {
                //   600dp: 7インチAndroid端末等での画像設定
                resources.configuration.smallestScreenWidthDp >= 600 -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    isLargeScreen = true

                    val currentScreenWidth: Float = minValue

                    // The side closer to minValue counts as the short side. E.g. 1200×1920 with
                    // minValue 1200: 0 < 720, so the width is short, the display is portrait, and
                    // the activity is recreated.
                    val currentScreenFromTop = Math.abs(dispWidth - currentScreenWidth)
                    val currentScreenFromSide = Math.abs(dispHeight - currentScreenWidth)

                    // 画面の向きが合っていなければ作り直す
                    if (currentScreenFromTop < currentScreenFromSide) {
                        // recreate() only schedules a new instance; this call keeps running, so
                        // the window layout below is still applied.
                        recreate()
                        needsRecreate = true
                    }

                    // If the display is taller than 0.75 of its width, the window keeps full
                    // width, its height becomes width × 0.75, and screenRect is centered
                    // vertically. E.g. 2000×1600: 1500 < 1600, height 1500, offset 50, screenRect
                    // (0, 50, 2000, 1550).
                    if (dispWidth * 0.75f < dispHeight) {
                        val imageViewWidth = (dispWidth * 0.75f).toInt()
                        val imageViewHeight = (dispHeight - imageViewWidth) / 2.0f
                        val imageViewHeightRound = Math.round(imageViewHeight)

                        height = imageViewWidth

                        screenRect.set(0, imageViewHeightRound, dispWidth.toInt(), imageViewWidth + imageViewHeightRound)
                    } else if (dispWidth * 0.75f > dispHeight) {
                        // The display is too wide instead: width becomes height × 1.33333333 and
                        // screenRect is centered horizontally. E.g. 2560×1600: width 2133, offset
                        // round(213.5) = 214, screenRect (214, 0, 2347, 1600).
                        val imageViewHeight = (dispHeight * 1.33333333f).toInt()
                        val imageViewWidth = (dispWidth - imageViewHeight) / 2.0f
                        val imageViewWidthRound = Math.round(imageViewWidth)

                        width = imageViewHeight

                        screenRect.set(imageViewWidthRound, 0, imageViewHeight + imageViewWidthRound, dispHeight.toInt())
                    } else {
                        // An exact ratio match uses the whole display.
                        screenRect.set(0, 0, dispWidth.toInt(), dispHeight.toInt())
                    }
                }

                else -> {
                    // Orientation is only requested for non-translucent themes.
                    val outValue = TypedValue()
                    // resolveAttribute returns false when the theme lacks windowIsTranslucent;
                    // that, or a zero value, counts as opaque.
                    if (!theme.resolveAttribute(
                            android.R.attr.windowIsTranslucent,
                            outValue,
                            true
                        ) || outValue.data == 0
                    ) {
                        val defaultDrawable = if (orientation == 1) ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        requestedOrientation = defaultDrawable
                    }

                    isLargeScreen = false

                    val currentScreenWidth: Float = minValue

                    // Portrait is expected here, so recreate runs when the height is the side
                    // closer to minValue. E.g. 1920×1080 with minValue 1080: 840 > 0, so recreate.
                    val currentScreenFromTop: Float = Math.abs(dispWidth - currentScreenWidth)
                    val currentScreenFromSide: Float = Math.abs(dispHeight - currentScreenWidth)

                    // 画面の向きが合っていなければ作り直す
                    if (currentScreenFromTop > currentScreenFromSide) {
                        recreate()
                        needsRecreate = true
                    }

                    // If the display is taller than width × 1.77777778, the height becomes that
                    // product and screenRect is centered vertically. E.g. 1080×2400: height 1920,
                    // offset 240, screenRect (0, 240, 1080, 2160).
                    if (dispWidth * 1.77777778f < dispHeight) {
                        val imageViewWidth = (dispWidth * 1.77777778f).toInt()
                        val imageViewHeight = (dispHeight - imageViewWidth) / 2.0f
                        val imageViewHeightRound = Math.round(imageViewHeight)

                        height = imageViewWidth

                        screenRect.set(0, imageViewHeightRound, dispWidth.toInt(), imageViewWidth + imageViewHeightRound)
                    } else if (dispWidth * 1.77777778f > dispHeight) {
                        // The display is too wide instead: width becomes height × 0.5625. E.g.
                        // 1200×1920: width 1080, offset 60, screenRect (60, 0, 1140, 1920).
                        val imageViewHeight = (dispHeight * 0.5625f).toInt()
                        val imageViewWidth = (dispWidth - imageViewHeight) / 2.0f
                        val imageViewWidthRound = Math.round(imageViewWidth)

                        width = imageViewHeight

                        screenRect.set(imageViewWidthRound, 0, imageViewHeight + imageViewWidthRound, dispHeight.toInt())
                    } else {
                        screenRect.set(0, 0, dispWidth.toInt(), dispHeight.toInt())
                    }
                }
            }

            // レイアウトをセット
            window.attributes = this
        }


        // システムバーの非表示化
        val decorView: View = this.window.decorView
        // Below API R the visibility flags hide both bars; from R on, the insets controller hides
        // them and lets a swipe show them briefly. With no controller, the ?. calls do nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars() or WindowInsets.Type.statusBars())
            decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onPause() {
        // isInForeground goes false before super.onPause and true only after super.onResume.
        ActivityStore.sharedInstance.isInForeground = false
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // MainActivity以外は、復元時に画面を閉じる
        if (this !is MainActivity) {
            dismissPopupsAndFinish()
        }
    }

    override fun onResume() {
        isTransitioning = false
        ActivityStore.sharedInstance.updateActivity(this)

        super.onResume()

        ActivityStore.sharedInstance.isInForeground = true

        // Observers of "onResume_Fix" on NotificationCenter.shared hear of each resume of any
        // activity built on this class.
        ViewUtils.postNotification("onResume_Fix", NotificationCenter.shared)

        // DropboxのOAuth認証
        val dbxCredential: DbxCredential? = AuthActivity.result?.let { result: Intent ->
            val accessToken = result.getStringExtra("ACCESS_TOKEN")
            val accessSecret = result.getStringExtra("ACCESS_SECRET")
            val uid = result.getStringExtra("UID")
            // A fresh result needs token, secret and uid; if any is null or empty, the stored
            // credential is used instead. A missing or negative EXPIRES_AT becomes a null expiry.
            if (accessToken.isNullOrEmpty() || accessSecret.isNullOrEmpty() || uid.isNullOrEmpty()) {
                null
            } else {
                val keyApp = result.getStringExtra("CONSUMER_KEY")
                val refreshToken = result.getStringExtra("REFRESH_TOKEN")
                val expiresAt = result.getLongExtra("EXPIRES_AT", -1L).let { if (it < 0) null else it }
                DbxCredential(accessSecret, expiresAt, refreshToken, keyApp, null)
            }
        }

        // A new credential is saved in its toString() form under "credential", the form
        // DbxCredential.Reader parses on later resumes.
        if (dbxCredential != null) {
            sharedPreferences2.edit().putString("credential", dbxCredential.toString()).apply()
            DropboxClientFactory.createClient(dbxCredential)
        } else {
            // Use the stored credential if any.
            sharedPreferences2.getString("credential", null)?.let { serializedCredential ->
                try {
                    val credential: DbxCredential = DbxCredential.Reader.readFully(serializedCredential)
                    DropboxClientFactory.createClient(credential)
                } catch (ex: JsonReadException) {
                    // A stored string that cannot be parsed ends in an IllegalStateException
                    // thrown out of onResume; with nothing stored, no client is created.
                    throw IllegalStateException("Credential data corrupted: ${ex.message}")
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The USB receiver is registered on the first start of any such activity, then skipped
        // while the application reports it registered.
        when (SmartPianistApplication.getInstance().isUsbBroadcastRegistered) {
            false -> SmartPianistApplication.getInstance().registerUsbBroadcastReceiver()
            else -> {}
        }

        isTransitioning = false
        ActivityStore.sharedInstance.updateActivity(this)
    }

    override fun onStop() {
        for (callback in onStopCallbacks) {
            callback()
        }
        onStopCallbacks.clear()

        super.onStop()
    }

    /**
     * Repeats the bar hiding from onCreate on every focus change, whether focus is gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // システムバーの非表示化
        val decorView: View = this.window.decorView
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars() or WindowInsets.Type.statusBars())
            decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Calls startSuspension on the progress HUD, error alerts, alert presenter and the recording
     * controller; recordingControlSelector must be set or the !! throws, and any other controller
     * type is left alone.
     */
    fun suspendPopups() {
        // Start suspending popups before a screen transition.
        SVProgressHUD.shared.startSuspension()
        ErrorAlertManager.sharedInstance.startSuspension()
        AlertWindowPresenter.startSuspension()
        when (val recorder = SongRecController.instance.recordingControlSelector!!) {
            is RecordingController -> {
                recorder.startSuspension()
            }
            is RecordingControllerEx -> {
                recorder.startSuspension()
            }
            else -> {
            }
        }
    }

    /** Shows the message in an alert with an OK button; okCallback runs when it is closed. */
    fun showAlert(message: String, okCallback: (() -> Unit)? = null) =
        AlertWindowPresenter.showAlert(null, message, okCallback = okCallback)

    /** Shows the message for a while at the foot of the screen. */
    fun showSnackBar(message: String) =
        com.google.android.material.snackbar.Snackbar.make(findViewById(android.R.id.content), message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()

    /**
     * Marks the same presenters as suspendPopups, then finishes with exitAnimIds and sets
     * isTransitioning; onBackPressed, onRestoreInstanceState and closeOverView reach it, so an
     * override changes all three.
     */
    open fun dismissPopupsAndFinish() {
        // Mark to suspend popups, both for common dialog and SVProgressHUD.
        SVProgressHUD.shared.markSuspended()
        ErrorAlertManager.sharedInstance.markSuspended()
        AlertWindowPresenter.markSuspended()
        when (val recorder = SongRecController.instance.recordingControlSelector!!) {
            is RecordingController -> {
                recorder.markSuspended()
            }
            is RecordingControllerEx -> {
                recorder.markSuspended()
            }
            else -> {
            }
        }

        finish()
        overridePendingTransition(exitAnimIds[0], exitAnimIds[1])
        isTransitioning = true
    }

    /** Closes what is shown over the main screen: a screen of its own closes (its popups first); the main screen stays. */
    open fun closeOverView() {
        if (this !is MainActivity) dismissPopupsAndFinish()
    }

    open fun allowsBackNavigation(): Boolean {
        return true
    }

    /**
     * super here is AppCompatActivity, so this creates the activity without
     * CommonActivity.onCreate's store registration, window sizing and bar hiding.
     */
    fun onCreateBase(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    /**
     * The lastFragment property already has a JVM setter named setLastFragment, so this method
     * needs another JVM name; Java callers use changeLastFragment.
     */
    @JvmName("changeLastFragment")
    fun setLastFragment(fragment: CommonFragment?) {
        // Help shown for the outgoing fragment is hidden before lastFragment changes; assigning
        // the property directly skips this.
        if (HelpFragment.isHelpShowingFor(lastFragment)) {
            HelpFragment.hideHelpViewController()
        }

        lastFragment = fragment
    }

    companion object
}
