/*
 * Hosts the demo player screen. Screens whose smallest width is at least 600dp get the plain
 * activity setup. Smaller ones register with ActivityStore, run onCreateBase, note whether they
 * started in portrait, lock to sensor landscape and hide the system bars. Unless that portrait
 * flag is set, a DemoPlayerFragment is attached and the demo index from the intent is sent to the
 * demo main controller. The flag is saved with the instance state and decides on restore whether
 * the saved view state is applied.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.demo.DemoController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

class DemoPlayerActivity : CommonActivity() {

    private val restoreStateKey = "restoreKey"

    /**
     * Set only on small screens, from the orientation at creation; while it is true no fragment is
     * attached and no demo is selected.
     */
    private var isPortrait = false

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        InteractionLockManager.shared.unlock()

        // Example: a smallest width of 600dp takes this branch and 599dp takes the other; here no
        // orientation lock is applied and isPortrait stays false, so the fragment is always
        // attached.
        if (resources.configuration.smallestScreenWidthDp >= 600) {

             super.onCreate(savedInstanceState)

        } else {

            savedInstanceState?.apply {
                if ((get(restoreStateKey) as Boolean) == true) {
                    isPortrait = false
                } else {
                    // A saved false flag means a previous instance already ran the full setup; it
                    // runs again so this instance gets its layout, fragment and handlers.
                    isPortrait = false
                }
            }

            ActivityStore.sharedInstance.currentActivity = this
            isLargeScreen = false
            onCreateBase(savedInstanceState)

            // Read before the landscape lock below, so it records the orientation the activity was
            // created in.
            isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val decorView = window.decorView
            // Below API 30 the deprecated flags hide the bars; from API 30 the insets controller
            // hides them and a swipe shows them for a while.
            if (Build.VERSION.SDK_INT < 30) {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                decorView.windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        setContentView(R.layout.activity_demo_player)

        if (!isPortrait) {
            val fragment = DemoPlayerFragment()
            currentFragment = fragment
            setLastFragment(fragment)
            fragment.oneTimeHandler = {
                fragment.oneTimeHandler = null
                DemoController.instance.paused = false
            }
            fragment.closeHandler = { dismissPopupsAndFinish() }

            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()

            // Falls back to demo index 0 when the intent has no Index extra.
            DemoDependencySetup.shared.demoMainController.onDemoSelect.onNext(this.intent.getIntExtra("Index", 0))
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        if (resources.configuration.smallestScreenWidthDp >= 600) {
            super.onRestoreInstanceState(savedInstanceState);
        } else {
            // A saved true flag means the instance was created in portrait without a fragment, so
            // the superclass restore of view state is skipped.
            if ((savedInstanceState.get(restoreStateKey) as Boolean) == true) {
                isPortrait = false
            } else {
                super.onRestoreInstanceState(savedInstanceState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(restoreStateKey, isPortrait)
        super.onSaveInstanceState(outState)
    }

}
