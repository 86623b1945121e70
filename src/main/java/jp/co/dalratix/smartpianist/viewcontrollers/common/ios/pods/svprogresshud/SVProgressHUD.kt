/*
 * Shows one app-wide circular progress dialog through the shared singleton, which every public
 * method drives, whichever instance it is called on. Each request runs on the UI thread. If there
 * is no current activity, the request is queued as a suspension process that replays the same call
 * on shared later. Otherwise a CircleProgressBuilder is created, stored in progressBuilder and
 * shared.builders, and shown. The companion's progressBuilder and progressShowing are the shared
 * state: dismiss clears both, and showProgress uses progressShowing to choose between creating the
 * dialog and updating it in place.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.svprogresshud

import android.content.DialogInterface
import android.graphics.Color
import android.support.v4.media.session.MediaSessionCompat
import android.view.View

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DialogFragmentSuspensionProcessor
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SuspensionProcessor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

class SVProgressHUD : DialogFragmentSuspensionProcessor(), GCAvoider {

  /**
   * Colors set here affect only builders created afterwards, since createBuilder copies them when
   * it creates a builder.
   */
  companion object {
    @JvmField
    val shared = SVProgressHUD()

    var foregroundColor = Color.BLACK
    var backgroundColor = Color.WHITE
    var ringColor = Color.BLACK

    var progressBuilder: CircleProgressBuilder? = null
    /**
     * Set by showProgress after it creates the dialog and cleared by dismiss; the update branches
     * assume progressBuilder is non-null while this is true.
     */
    var progressShowing = false

    /**
     * Runs on first access to the companion, so shared subscribes to the resume notification
     * before any call uses it.
     */
    init {
      MediaSessionCompat.I(shared)
      shared.registerReceiver()
    }
  }

  override fun registerReceiver() {
    super.registerReceiver()
    // The observer closure holds only a weak reference, so the notification center does not
    // strongly hold this instance.
    val weakThis = WeakReference(this)
    NotificationCenter.shared.addObserver(this, {
      weakThis.get()?.runPendingProcesses()
    }, "onResume_ProgressDialogFragment")
  }

  /**
   * Queued calls stay queued until a later onResume_ProgressDialogFragment notification finds
   * progressBuilder null.
   */
  override fun runPendingProcesses() {
    // Pending processes are held back while a progress dialog is showing
    if (progressBuilder == null) {
      super.runPendingProcesses()
    }
  }

  /**
   * Does nothing when no dialog is held; with no current activity it queues itself to retry later.
   */
  fun dismiss() {
    CommonUtility.runOnUiThread {
      if (ActivityStore.sharedInstance.currentActivity == null) {
        shared.processes.offer(object : SuspensionProcessor.SuspensionProcess() {
          override fun run() {
            shared.dismiss()
          }
        })
      } else {
        val builder = progressBuilder ?: return@runOnUiThread
        builder.dialog?.dismissWithCallback()
        shared.builders.remove(builder)
        progressBuilder = null
        progressShowing = false
      }
    }
  }

  /**
   * Asks hud to dismiss the current dialog, then installs a fresh builder carrying the companion
   * colors; ringColor is copied into messageColor and backgroundColor into baseColor.
   */
  private fun createBuilder(hud: SVProgressHUD) {
    hud.dismiss()
    val builder = CircleProgressBuilder()
    progressBuilder = builder
    hud.builders.add(builder)
    builder.color = foregroundColor
    builder.baseColor = backgroundColor
    builder.messageColor = ringColor
  }

  @JvmOverloads
  fun show(closure: (() -> Unit)? = null) {
    CommonUtility.runOnUiThread {
      // With no current activity the call is deferred, and runPendingProcesses later replays it on
      // shared.
      if (ActivityStore.sharedInstance.currentActivity == null) {
        shared.processes.offer(object : SuspensionProcessor.SuspensionProcess() {
          override fun run() {
            shared.show(closure)
          }
        })
      } else {
        createBuilder(shared)
        progressBuilder!!.apply {
          style = CircleProgressBuilder.Style.SPIN_INDETERMINATE
          closure?.let {
            val func = it
            onShowListener = DialogInterface.OnShowListener { func() }
          }
          show()
        }
      }

    }
  }

  /**
   * Does not set progressShowing, so a following showProgress creates a new determinate dialog
   * rather than updating this spinner.
   */
  fun show(text: String) {
    CommonUtility.runOnUiThread {
      if (ActivityStore.sharedInstance.currentActivity == null) {
        shared.processes.offer(object : SuspensionProcessor.SuspensionProcess() {
          override fun run() {
            shared.show(text)
          }
        })
      } else {
        createBuilder(shared)
        progressBuilder!!.apply {
          style = CircleProgressBuilder.Style.SPIN_INDETERMINATE
          message = text
          show()
        }
      }
    }
  }

  fun showProgress(progress: Float) {
    CommonUtility.runOnUiThread {
      if (ActivityStore.sharedInstance.currentActivity == null) {
        shared.processes.offer(object : SuspensionProcessor.SuspensionProcess() {
          override fun run() {
            shared.showProgress(progress)
          }
        })
      } else {
        // The first call builds the determinate dialog; later calls only update its circle view.
        if (!progressShowing) {
          createBuilder(shared)
          progressBuilder!!.apply {
            style = CircleProgressBuilder.Style.ANNULAR_DETERMINATE
            max = 100
            // progress is a fraction, and toInt truncates: 0.425 * 100 = 42.5 gives 42.
            initialProgress = (progress * 100).toInt()
            show()
          }
          progressShowing = true
        } else {
          val builder = progressBuilder!!
          val value = (progress * 100).toInt()
          val dialog = builder.dialog
          val view = dialog?.circleView
          if (dialog != null && view != null) {
            // Hides any message left by an earlier showProgress(progress, text) call.
            dialog.messageView?.visibility = View.GONE
            val max = view.max
            // Only the upper bound is clamped: 1.3 gives 130, which becomes view.max; negative
            // values pass through unchanged.
            view.progress = if (value > max) max else value
            view.invalidate()
          }
        }
      }
    }
  }

  /**
   * Same flow as showProgress(progress), but the message is set at creation, and each update makes
   * it visible and replaces its text.
   */
  fun showProgress(progress: Float, text: String) {
    CommonUtility.runOnUiThread {
      if (ActivityStore.sharedInstance.currentActivity == null) {
        shared.processes.offer(object : SuspensionProcessor.SuspensionProcess() {
          override fun run() {
            shared.showProgress(progress, text)
          }
        })
      } else {
        if (!progressShowing) {
          createBuilder(shared)
          progressBuilder!!.apply {
            style = CircleProgressBuilder.Style.ANNULAR_DETERMINATE
            message = text
            max = 100
            initialProgress = (progress * 100).toInt()
            show()
          }
          progressShowing = true
        } else {
          val builder = progressBuilder!!
          val value = (progress * 100).toInt()
          val dialog = builder.dialog
          val view = dialog?.circleView
          if (dialog != null && view != null) {
            val messageView = dialog.messageView
            if (messageView != null) {
              messageView.visibility = View.VISIBLE
              messageView.text = text
            }
            val max = view.max
            view.progress = if (value > max) max else value
            view.invalidate()
          }
        }
      }
    }
  }
}
