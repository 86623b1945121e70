/*
 * Holds SuspensionProcess tasks in a FIFO list and runs them when the app resumes. After
 * registerReceiver, each local broadcast with action "onResume_Fix" reaches BR, which calls
 * resume, and resume drains the list. Subclasses overriding registerReceiver or resume must call
 * super to keep this chain.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.CallSuper
import java.util.LinkedList
import jp.co.dalratix.smartpianist.SmartPianistApplication

abstract class SuspensionProcessor {

    /**
     * 休止処理を実行するクラスを定義.
     */
    open class SuspensionProcess : Runnable {
        /**
         * 休止状態からの復帰時に実行する処理を定義する実装部. オーバーライドして利用.
         */
        override fun run() {}
    }

    /**
     * Tasks run in insertion order, and each is removed from the list as it runs.
     */
    var processes = LinkedList<SuspensionProcess>()

    /** The waiting processes under the name some callers clear them. */
    val alertQueue: LinkedList<SuspensionProcess> get() = processes

    protected val resumeReceiver: BR = BR()

    /**
     * このクラスで登録受信したい Intent を BroadcastReceiver に登録.
     * super() として利用するため super を作成すること.
     */
    @CallSuper
    open fun registerReceiver() {
        // onResumeを監視
        val resumeIntentFilter = IntentFilter("onResume_Fix")
        // Registers with the app's local broadcast manager, so only broadcasts sent through that
        // manager reach resumeReceiver.
        SmartPianistApplication.getLocalBroadcastManager()
            .registerReceiver(resumeReceiver, resumeIntentFilter)
    }

    /**
     * アプリ復帰時の処理.
     * super を作成すること.
     */
    @CallSuper
    open fun resume() {
        runPendingProcesses()
    }

    /**
     * 休止状態中に処理実行依頼された SuspensionProcess オブジェクトを退避させたリストを処理する.
     */
    open fun runPendingProcesses() {
        processes.run {
            if (isNotEmpty()) {
                // Snapshots the size so that tasks added while the queue drains wait for the next
                // resume.
                val count = size
                for (i in 0 until count) {
                    poll()?.run()
                }
            }
        }
    }

    /**
     * アプリ復帰時にフォアでの処理を実行するためのレシーバークラス.
     */
    inner class BR() : BroadcastReceiver() {

        override fun onReceive(contextReceiver: Context, intent: Intent) {
            intent.action?.run {
                // Other actions are ignored.
                if (equals("onResume_Fix")) {
                    resume()
                }
            }
        }
    }

}
