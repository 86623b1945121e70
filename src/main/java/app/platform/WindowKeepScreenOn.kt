/*
 * Implements ScreenSleepControl by adding FLAG_KEEP_SCREEN_ON to the given Window. The flag is
 * added inside a Completable that runs on the main thread and signals completion on
 * notifyScheduler.
 */
package app.platform

import android.view.Window
import android.view.WindowManager
import app.holder.fromTask
import io.reactivex.Completable
import io.reactivex.Scheduler
import app.schedulers.Schedulers
import app.screen.ScreenSleepControl

class WindowKeepScreenOn(private val notifyScheduler: Scheduler, private val window: Window) : ScreenSleepControl {
    override fun disableKeepScreenOn(): Completable =
        fromTask { window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
            .subscribeOn(Schedulers.mainThread())
            .observeOn(notifyScheduler)
}
