/*
 * Restarts the app. Given the main process id in its intent, it kills that process, launches
 * StartingActivity as a new task and finishes itself. It then kills its own process too. The
 * caller must pass the main process id under the "RestartActivity.main_pid" extra.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import jp.co.dalratix.smartpianist.StartingActivity

class RestartActivity :
    Activity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mainPid = this.intent.getIntExtra("RestartActivity.main_pid", -1)
        val myPid = android.os.Process.myPid()

        // Kill main process.
        android.os.Process.killProcess(mainPid)

        // Start launcher activity.
        val context = this.applicationContext

        val intent = Intent(Intent.ACTION_MAIN)
        intent.setClassName(context.packageName, StartingActivity::class.java.name)

        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the application
        // context, not on an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)

        this.finish()
        // This runs last, after the launch request and finish, so the restart sequence has already
        // been issued when this process ends.
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
