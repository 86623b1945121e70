/*
 * Hosts the app's single fragment container inside a drawer layout and swaps the centre screen on
 * request. onCreate first does process-wide setup, guarded by a companion flag, and shows the
 * default fragment. It then either handles a file path passed in the launching intent or asks for
 * storage permissions, handling the intent once the user answers. setCenterView replaces the
 * fragment at once when this activity is in front, or waits until it resumes. Its callback fires
 * only after the new fragment has resumed and the drawer has finished closing. closeDrawerThen
 * holds the interaction lock for the length of the close animation.
 */
package jp.co.dalratix.smartpianist

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import jp.co.dalratix.smartpianist.media.ble.BleMidiUtil
import jp.co.dalratix.smartpianist.media.nss.NetSoundServiceManager
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.media.usbutil.UsbUtil
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.VCResetter
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoMainPhoneFragment
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.ConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenuTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPDFBaseFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPhoneBaseFragment

class MainActivity: CommonActivity() {
    /**
     * Assigned in onCreate. closeDrawerThen treats a null value the same as a closed drawer and
     * calls its callback at once.
     */
    var drawerLayout: DrawerLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        drawerLayout = findViewById(R.id.drawer_layout)
        // Locked closed, so the user cannot swipe the drawer open. Opening it from code still
        // works with this lock mode.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The flag lives in the companion, so it outlives recreated activities. The three init
        // calls therefore run once per process, and Runtime.exit in allowsBackNavigation ends that
        // process.
        if (initialized == false) {
            initialized = true

            NetSoundServiceManager.init(this)
            BleMidiUtil.init(this)
            UsbUtil.init()
        }

        (ActivityStore.currentActivity as? MainActivity)?.let { MMDrawerMenu.activity = it }

        // 初期画面の指定
        currentFragment = VCResetter.getDefaultFragment()

        // Both references start equal, so the first setCenterView finds nothing to dismiss.
        lastFragment = currentFragment

        // 初期画面の表示
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, currentFragment!!)
                .commit()

        // When this instance is flagged for recreation, the default fragment is still committed,
        // but the intent and permission handling below is skipped.
        if (this.needsRecreate) {
            return
        }

        // Bootアプリ起動時のURL受信
        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
        ) {
            // The intent is handled here only when both permissions are already granted. Otherwise
            // onRequestPermissionsResult calls handleIntent after the user answers the prompt.
            handleIntent(intent)
        } else {
            // 外部ストレージの読み込み許可を求めます.
            ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_WRITE_PERMISSION_EXTERNAL_STORAGE,
            )
        }
    }

    /**
     * The companion's initialized flag is not reset here, so the process-wide setup does not run
     * again when the activity is rebuilt.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Makes toViewController the centre screen. The optional callback is invoked with true once
     * the new fragment has resumed and the drawer is closed. This method never passes false.
     */
    fun setCenterView(toViewController: CommonFragment, callback: ((Boolean) -> Unit)?) {
        if (toViewController is DemoMainFragment || toViewController is DemoMainPhoneFragment) {
            // Switching to either demo screen first dismisses every alert the presenter is
            // showing.
            AlertWindowPresenter.dismissAll()
        }

        // lastFragment が currentFragment に戻るまで閉じる
        if (lastFragment != null && currentFragment != null) {
            // Each dismiss(false) must move lastFragment back towards currentFragment, because the
            // loop only ends when the two are equal.
            while (currentFragment != lastFragment) {
                val fragment = lastFragment ?: continue
                fragment.dismiss(false)
            }
        }

        // The activity in front may be another one started over this one. ActivityStore must hold
        // a current activity, or the !! throws.
        val activity = ActivityStore.currentActivity!!
        activity.focusedEditText?.get()?.let { MediaSessionCompat.Z3(it) }

        // This activity is in front, so the fragment can be replaced straight away.
        if (activity == this) {
            currentFragment = toViewController
            lastFragment = toViewController
            // The observer removes itself on the first ON_RESUME, so a later resume of the same
            // fragment does not close the drawer or fire the callback again.
            toViewController.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    toViewController.lifecycle.removeObserver(this)
                    closeDrawerThen(this@MainActivity) { callback?.invoke(true) }
                }
            })
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, toViewController)
                    .commit()
        } else {
            // Because && binds tighter than ||, the other activity is kept only when lastFragment
            // is a SongMainPDFBaseFragment and the target is a master or phone song screen. For
            // example, PDF to SongMainMasterFragment gives false || false, so nothing is finished.
            // PDF to a demo screen gives false || true, so the activity is finished.
            if (lastFragment !is SongMainPDFBaseFragment || toViewController !is SongMainMasterFragment && toViewController !is SongMainPhoneBaseFragment) {
                activity.finish()
            }
            // MainActivity の ON_RESUME 後に画面を切り替える
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    // The observer removes itself first, so only the first resume after this call
                    // swaps the fragment.
                    this@MainActivity.lifecycle.removeObserver(this)
                    currentFragment = toViewController
                    lastFragment = toViewController
                    toViewController.lifecycle.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        fun onResume() {
                            toViewController.lifecycle.removeObserver(this)
                            closeDrawerThen(this@MainActivity) { callback?.invoke(true) }
                        }
                    })
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, toViewController)
                            .commit()
                }
            })
        }
    }

    /**
     * Does nothing without the externalBootPath extra. A non-empty path is imported at once if
     * startup has finished. Otherwise it is stored in launchOpenURL, and the application's delayed
     * startup task imports it and then deletes the file.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.hasExtra("externalBootPath") == false) {
            return
        }

        var receivedPath: String? = intent.getStringExtra("externalBootPath")
        if (receivedPath != null && receivedPath.isNotEmpty()) {
            // initializationCompleted becomes true only at the end of the application's delayed
            // startup task. Until then the path is queued, not imported.
            if (SmartPianistApplication.getInstance().initializationCompleted) {
                // すでにアプリが起動してる場合は即時実行
                MediaFileManager.sharedInstance.importFile(receivedPath)
            } else {
                // 起動完了後に実行する用プロパティに設定
                SmartPianistApplication.getInstance().launchOpenURL = receivedPath
            }
        }

        // This covers an extra that is present but null or empty, such as a non-string value under
        // the key. It passes the cannot-import message.
        if (receivedPath == null || receivedPath.isEmpty()) {
            MediaSessionCompat.T4(this, SmartPianistApplication.getInstance().getLangString(R.string.message_cannot_import_file), null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_WRITE_PERMISSION_EXTERNAL_STORAGE -> {
                if (grantResults.size > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonUtility
                }
                if (grantResults.size > 0 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    CommonUtility
                }
                // The intent is handled after the prompt whether or not the permissions were
                // granted.
                handleIntent(intent)
            }
            else -> {}
        }
    }

    /**
     * An open drawer is closed and the back press is consumed by returning false. Otherwise every
     * activity in the task is finished and the process is ended with status 0.
     */
    override fun allowsBackNavigation(): Boolean {
        val drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return false
        } else {
            finishAffinity()
            Runtime.getRuntime().exit(0)
            return true
        }
    }

    companion object {
        /**
         * The request code used in onCreate and matched in onRequestPermissionsResult.
         */
        private const val REQUEST_WRITE_PERMISSION_EXTERNAL_STORAGE = 1001
        private var initialized = false


        /**
         * Runs the callback synchronously when there is no drawer or it is not open. Otherwise it
         * locks interaction, starts the close animation and runs the callback from onDrawerClosed.
         * It also tells the menu fragments they are disappearing.
         */
        fun closeDrawerThen(activity: MainActivity, callback: () -> Unit) {
            val drawerLayout: DrawerLayout? = activity.drawerLayout
            if (drawerLayout == null || drawerLayout.isDrawerOpen(GravityCompat.START) == false) {
                // Drawer を開いていない場合はそのままコールバックを呼ぶ
                callback.invoke()
                return
            }

            // The lock is released only in onDrawerClosed below, after the callback.
            InteractionLockManager.shared.lock()

            // 以下、Drawerを閉じるアニメーション時の対応です。
            drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerOpened(drawerView: View) {}

                override fun onDrawerClosed(drawerView: View) {
                    // The listener removes itself before running the callback, so each close fires
                    // it exactly once.
                    activity.drawerLayout?.removeDrawerListener(this)
                    // The callback still runs under the lock, which is released only after it
                    // returns.
                    callback.invoke()
                    InteractionLockManager.shared.unlock()
                }

                override fun onDrawerStateChanged(newState: Int) {}

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            })

            // closeDrawer animates, so onDrawerClosed, and with it the callback, comes later than
            // this method's return.
            drawerLayout.closeDrawer(GravityCompat.START)

            // View更新
            val humbergerMenuTableFragment = activity.supportFragmentManager.findFragmentById(R.id.drawerMenuTable) as? HumbergerMenuTableFragment
            // Either fragment may be absent or of another type. The safe casts then give null, and
            // its notifications below are skipped.
            val configTableFragment = activity.supportFragmentManager.findFragmentById(R.id.configTableSubFragment) as? ConfigTableFragment

            // All viewWillDisappear calls come before all viewDidDisappear calls. Both are sent
            // right after the close starts, not when the animation ends.
            humbergerMenuTableFragment?.viewWillDisappear(true)
            configTableFragment?.viewWillDisappear(true)

            humbergerMenuTableFragment?.viewDidDisappear(true)
            configTableFragment?.viewDidDisappear(true)
        }
    }
}
