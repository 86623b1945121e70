/*
 * Delays showing and dismissing a dialog until an activity can host it. When no activity is
 * available, show and dismissWithCallback add themselves as SuspensionProcess tasks to
 * pendingProcesses. A local broadcast receiver runs that queue when the "onResume_Fix" action
 * arrives. While the current activity is changing, show waits for the next activity change and
 * then uses that activity's fragment manager. The shown and dismissed flags let dismissInternal
 * choose between dismissing, dropping queued shows, or retrying on the main looper up to
 * maxRetries times.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager

import java.util.LinkedList

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonDialog
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.SuspensionProcess

/**
 * @brief ダイアログを安全に表示・終了できるようにするクラス
 */
abstract class SafetyDialogFragment: jp.co.dalratix.smartpianist.viewcontrollers.common.CommonDialogFragment() {

    // region local variables

    // 0: notificationCenter
    private inner class NotificationCenter: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent with no action is ignored.
            when (intent.action ?: return) {
                // 0: onResume_Fix
                "onResume_Fix" -> {
                    if (pendingProcesses.isNotEmpty()) {
                        // The count is fixed to the queue size before any task runs. A task that
                        // queues itself again, because there is still no activity, therefore waits
                        // for the next broadcast instead of looping here.
                        repeat(pendingProcesses.size) {
                            // If the queue is already empty, poll gives null and this iteration is
                            // skipped.
                            val process = pendingProcesses.poll() ?: return@repeat

                            // タスク実行
                            process.run()
                        }
                    }
                }
            }
        }

    }

    // 0: retryCount
    private var retryCount: Int = 0

    // 1: shown
    private var shown: Boolean = false

    // 2: dismissed
    private var dismissed: Boolean = false

    // 3: viewCache
    private var viewCache = mutableMapOf<Int, View?>()

    // 4: pendingProcesses
    private var pendingProcesses = LinkedList<jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.SuspensionProcess>()

    // 5: retryDelaySeconds
    private val retryDelaySeconds: Double = 0.2

    // 6: maxRetries
    private var maxRetries: Int = 5

    // 7: notificationCenter
    private val notificationCenter = NotificationCenter()

    // endregion local variables


    // region init

    init {
        // The receiver is registered as soon as the fragment is constructed, before it is ever
        // shown.
        SmartPianistApplication.getLocalBroadcastManager().registerReceiver(
            notificationCenter,
            IntentFilter("onResume_Fix")
        )
    }
    // endregion init


    // region Lifecycle

    @CallSuper
    override fun onDestroyView() {
        // After this, queued tasks run again only if a later show registers the receiver again;
        // dismissWithCallback queues work without registering it.
        SmartPianistApplication.getLocalBroadcastManager().unregisterReceiver(notificationCenter)
        super.onDestroyView()
        clearViewCache()
    }

    // endregion Lifecycle


    // region Override

    override fun show(manager: FragmentManager, tag: String?) {
        // With no activity, the same call is queued and replayed on the next "onResume_Fix"
        // broadcast.
        if (!ActivityStore.sharedInstance.isActivityAvailable) {
            val broadcastManager = SmartPianistApplication.getLocalBroadcastManager()
            // Unregistering first avoids registering the same receiver twice, so one broadcast
            // replays the queue once.
            broadcastManager.unregisterReceiver(notificationCenter)
            broadcastManager.registerReceiver(notificationCenter, IntentFilter("onResume_Fix"))
            pendingProcesses.offer(object: SuspensionProcess() {
                override fun run() {
                    show(manager, tag)
                }
            })
            return
        }
        // isActivityAvailable was true, so currentActivity is expected to be set; !! throws if it
        // is not.
        val commonActivity = ActivityStore.sharedInstance.currentActivity!!
        if (commonActivity.isTransitioning) {
            // The listener removes itself before calling show again, so it fires once. The retry
            // uses the new activity's fragment manager instead of the manager passed in.
            ActivityStore.sharedInstance.addOnActivityChangedListener(
                object: ActivityStore.OnActivityChangedListener {
                    override fun onActivityChanged() {
                        ActivityStore.sharedInstance.removeOnActivityChangedListener(this)
                        this@SafetyDialogFragment.show(ActivityStore.sharedInstance.currentActivity!!.supportFragmentManager, tag)
                    }
                })
        }
        else {
            try {
                // tag!! throws NullPointerException for a null tag, and the catch below handles
                // only IllegalStateException.
                super.show(manager, tag!!)
                shown = true
                dismissed = false
            }
            catch (e: IllegalStateException) {
                e.printStackTrace()

                // When show throws IllegalStateException, the fragment is added with a plain
                // transaction committed with commitAllowingStateLoss, and the flags are set as if
                // show had succeeded.
                val popTransaction = manager.beginTransaction().apply { add(this@SafetyDialogFragment, tag) }
                popTransaction.commitAllowingStateLoss()
                shown = true
                dismissed = false
            }
        }
    }

    override fun dismissWithCallback() {
        // The queued dismiss runs only if the receiver is still registered when the broadcast
        // arrives.
        if (!ActivityStore.sharedInstance.isActivityAvailable) {
            pendingProcesses.offer(object: SuspensionProcess() {
                override fun run() {
                    dismissWithCallback()
                }
            })
            return
        }
        dismissInternal()
    }

    /**
     * activity!! throws if no activity is attached when the dialog is built.
     */
    override fun createDialog(savedInstanceState: Bundle?): CommonDialog = CommonDialog(activity!!)

    // endregion Override


    // region Internal

    private fun dismissInternal() {
        // Repeat dismiss calls do nothing until the next successful show resets dismissed to
        // false.
        if (dismissed) return
        try {
            // ① シートが表示状態なら dismiss してから戻る
            if (shown) {
                super.dismissWithCallback()
                shown = false
                dismissed = true
            }

            // ② 未実行の show があれば実行だけ取り消して戻る
            else if (pendingProcesses.isNotEmpty()) {
                // Clearing the queue also drops any queued dismissWithCallback, and unregistering
                // stops further replays.
                pendingProcesses.clear()
                SmartPianistApplication.getLocalBroadcastManager().unregisterReceiver(notificationCenter)
                shown = false
                dismissed = true
            }

            // ③ それ以外は上限回数まで遅延してリトライする
            else {
                // This branch is reached when the dialog is neither shown nor queued. With
                // maxRetries 5 and a 0.2 s delay, five retries run over about 1000 ms, and the
                // sixth call throws. AssertionError is not caught below, and retryCount is never
                // reset.
                if (retryCount >= maxRetries) throw AssertionError("can't dismiss")

                // 0.2 × 1000 gives a delay of 200 ms.
                val millis = (retryDelaySeconds * 1000).toLong()
                retryCount++

                Handler(Looper.getMainLooper()).postDelayed({ dismissInternal() }, millis)
            }
        }
        catch (e: IllegalStateException) {
            e.printStackTrace()

            // On this path shown and dismissed keep their old values.
            dismissAllowingStateLoss()
        }
    }
    // endregion Internal


    // region CommonDialogFragment

    override fun clearViewCache() {
        viewCache.clear()
    }

    // endregion CommonDialogFragment
}
