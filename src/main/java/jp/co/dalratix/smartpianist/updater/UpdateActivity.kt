/*
 * Hosts the model update screen and follows a process-wide updater through its states. Each resume
 * registers this activity as the updater's listener and replays the current state. Before submits
 * a file check to a single background thread, Proceeding reveals the progress views, Success opens
 * the main activity, and Fail shows a retry or cancel dialog. Progress callbacks refresh the text
 * and bar on the main thread. Both values survive recreation through the saved-instance bundle.
 */
package jp.co.dalratix.smartpianist.updater

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.update.ui.dialog.actions.CancelClickListener
import app.update.ui.dialog.actions.CheckUpdateFilesTask
import app.update.ui.dialog.actions.ConfirmClickListener
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class UpdateActivity : AppCompatActivity() {

    /**
     * Only views that were found are cached, so a lookup that misses is tried again on the next
     * call.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        // The executor and updater live in the companion object, so they are shared by every
        // instance and outlive activity recreation while an update runs.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val updater = DnnModelUpdater()
    }

    private lateinit var dialog: AlertDialog

    /**
     * State changes are handled only while the app is in the foreground; any change that is
     * skipped is picked up when onResume replays the state.
     */
    val downloadInterface = object : DnnModelUpdater.UpdateInterface {
        override fun onStateChanged(state: DnnModelUpdater.UpdateState) {
            if (SmartPianistApplication.getInstance().isForeground()) {
                handleUpdateState(state)
            }
        }

        override fun onProgress(sentSoFar: Long, totalDownloaded: Long) {
            // For example, 5,242,880 of 10,485,760 bytes reads "5.0 / 10.0 MB" and sets the bar to
            // 50.
            val sentMb = sentSoFar / 1024f / 1024f
            val totalMb = totalDownloaded / 1024f / 1024f
            val progressMessage = "%.1f".format(sentMb) + " / " + "%.1f".format(totalMb) + " MB"

            CommonUtility.runOnMainThread {
                (getCachedView(R.id.progress_detail) as TextView).text = progressMessage
                // The guard avoids dividing by zero before the total is known. Multiplying before
                // dividing keeps the integer percentage within the 0 to 100 range set in onCreate.
                if (totalDownloaded > 0) {
                    (getCachedView(R.id.progress_bar) as ProgressBar).progress = (sentSoFar * 100 / totalDownloaded).toInt()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)

        // One dialog is created per activity and reused, both by the Fail state and by the size
        // callback through getDialog.
        dialog = AlertDialog.Builder(this).create()

        (getCachedView(R.id.progress_bar) as ProgressBar).max = 100
        (getCachedView(R.id.progress_bar) as ProgressBar).visibility = View.GONE
        (getCachedView(R.id.progress_detail) as TextView).visibility = View.GONE

        // Restores the values stored in onSaveInstanceState. The views stay hidden until the
        // Proceeding state is handled.
        savedInstanceState?.run {
            (getCachedView(R.id.progress_bar) as ProgressBar).progress = getInt("progress", 0)
            (getCachedView(R.id.progress_detail) as TextView).text = getString("progressDetail", "")
        }
    }

    override fun onDestroy() {
        // Detaches from the shared updater so it stops calling back into a destroyed activity.
        updater.listener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updater.apply {
            listener = downloadInterface
            // Replaying the current state handles anything the updater reached while this screen
            // was not listening.
            handleUpdateState(state)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("progress", (getCachedView(R.id.progress_bar) as ProgressBar).progress)
        outState.putString("progressDetail", (getCachedView(R.id.progress_detail) as TextView).text.toString())
    }

    override fun onStop() {
        super.onStop()
        // A dismissed dialog can appear again, because onResume replays the updater state.
        if (getDialog().isShowing) {
            getDialog().dismiss()
        }
    }

    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View?>(id)
            if (view == null) {
                return null
            }
            viewCache[id] = view
        }
        return view
    }

    fun handleUpdateState(state: DnnModelUpdater.UpdateState) {
        when (state) {
            DnnModelUpdater.UpdateState.Before -> {
                // The check runs on the single background thread, so repeated Before states queue
                // up instead of running in parallel.
                executor.submit(CheckUpdateFilesTask(this))
            }
            DnnModelUpdater.UpdateState.Proceeding -> {
                (getCachedView(R.id.progress_bar) as ProgressBar).visibility = View.VISIBLE
                (getCachedView(R.id.progress_detail) as TextView).visibility = View.VISIBLE
            }
            DnnModelUpdater.UpdateState.Success -> {
                startMainActivity()
            }
            DnnModelUpdater.UpdateState.Fail -> {
                // The failure dialog is posted to the main thread, because state callbacks can
                // come from other threads.
                CommonUtility.runOnMainThread {
                    dialog.run {
                        setCancelable(false)
                        setMessage(Localize.getString(2131820952))
                        setButton(DialogInterface.BUTTON_POSITIVE, Localize.getMessage(2131821579),
                                ConfirmClickListener(this@UpdateActivity))
                        setButton(DialogInterface.BUTTON_NEGATIVE, Localize.getMessage(2131821076),
                                CancelClickListener(this@UpdateActivity))
                        show()
                    }
                }
            }
        }
    }

    fun getDialog(): AlertDialog = dialog

    fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Forwards the launching intent's action, data and extras, so MainActivity sees what
        // started the app.
        intent.action = this.getIntent().action
        this.getIntent().data?.let { intent.data = it }
        this.getIntent().extras?.let { intent.putExtras(it) }
        startActivity(intent)
        // Swaps the default transition for the fade animations.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }
}
