/*
 * Shows a firmware change log screen and reports how the user leaves it. When the view is created
 * it shows a progress indicator and asks the shared firmware update controller for a judge result.
 * Depending on that result, it shows an empty-info message, loads the change log document into a
 * TextView placed in the scroll view, or shows an error. Every exit reaches the owner through
 * onDismissed. The abandonedEvent observer and the presenter's displayState are set in
 * onCreateView and cleared in onDestroyView, and a one-shot layout pass re-applies clip bounds and
 * button state from judgeResult.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentFirmChangeLogBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.svprogresshud.SVProgressHUD
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.NCLanguage
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class FirmChangeLogFragment : CommonFragment() {

    companion object {
        const val defaultCode = 0

        /**
         * Toggles closeButton's enabled state, not confirmButton's; passing false also reveals
         * confirmButton, while true leaves its visibility as it was. Requires binding to be
         * initialized.
         */
        fun setUpdateButtonEnabled(fragment: FirmChangeLogFragment, value: Boolean) {
            fragment.binding.closeButton.isEnabled = value
            if (!value) {
                fragment.binding.confirmButton.visibility = View.VISIBLE
            }
        }

        /**
         * Puts the fragment's TextView inside the scroll view, then fetches the change log for the
         * language held in parameter storage. The completion can arrive on another thread, so each
         * branch posts its UI work to the UI thread.
         */
        fun setupTextView(fragment: FirmChangeLogFragment) {
            fragment.binding.scrollView.visibility = View.VISIBLE
            fragment.binding.scrollView.addView(fragment.textView)
            fragment.textView.clipBounds = fragment.binding.scrollView.clipBounds

            ProgressManager.shared.show(Localize.getMessage(R.string.PRC_004))

            // The stored LOCALIZE_TYPE is cast with as Int, so a non-Int value throws
            // ClassCastException here.
            val selectLang = NCLanguage.fromIndex(parameterStorage[Pid.LOCALIZE_TYPE] as Int)
            fragment.firmUpdateController.getDocument(FirmDocumentType.changeLog, selectLang) { url ->
                when (url) {
                    // A null URL closes the progress message, shows a generic error and reports
                    // onError only after that alert is closed.
                    null -> CommonUtility.runOnUiThread {
                        ProgressManager.shared.dismiss()
                        val errorMessage = Localize.getString(R.string.COM_017) + Localize.getString(R.string.MST_449)
                        (fragment.activity as? AppCompatActivity)?.showErrorMessage(errorMessage) {
                            fragment.onDismissed?.invoke(FirmUpdateDismissState.onError)
                        }
                    }
                    else -> CommonUtility.runOnUiThread {
                        // The converter's output becomes the TextView's text.
                        fragment.textView.text = FirmUpdateWebViewConverter.convert(url)
                        SVProgressHUD.shared.dismiss()
                    }
                }
            }
        }
    }

    val lifeDetector = LifeDetector("FirmChangeLogFragment")
    lateinit var binding: FragmentFirmChangeLogBinding
    lateinit var textView: TextView
    /**
     * Only ever cleared here, by clearViewCache and onDestroyView.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    val firmUpdateController = FirmUpdateController.instance
    /**
     * Set by the judge completion for every non-error result and read once by the layout listener.
     */
    var judgeResult: FirmwareUpdateJudgeResult? = null
    /**
     * When true, the confirm button only reports acceptance and does not start an update.
     */
    var shouldDismiss: Boolean = false

    /**
     * Set by the owner; because every call uses ?.invoke, events are dropped while this is null.
     */
    var onDismissed: ((FirmUpdateDismissState) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The abandonedEvent handler reads the fragment only through this reference, so it does
        // nothing once the fragment has been collected.
        val weakScope = WeakReference<FirmChangeLogFragment>(this@FirmChangeLogFragment)

        val rootView = inflater.inflate(R.layout.fragment_firm_change_log, container, false).also {
            // A clickable root consumes touches, so they do not fall through to views beneath this
            // screen.
            it.isClickable = true
        }
        binding = FragmentFirmChangeLogBinding.bind(rootView)

        // Without a context, the bare view is returned before any listener, observer or judge
        // request is set up, and textView stays uninitialized.
        val ctx = context ?: return rootView

        this.textView = TextView(ctx).also {
            it.setTextColor(AppColor.fontWhite)
        }

        //タイトル部
        binding.separatorView.findViewById<TextView>(R.id.title).text = Localize.getMessage(R.string.MST_457)
        binding.separatorView.findViewById<TextView>(R.id.text).also {
            it.text = Localize.getMessage(R.string.COM_041)
            it.setOnClickListener {
                onDismissed?.invoke(FirmUpdateDismissState.onCanceled)
            }
        }
        binding.separatorView.findViewById<ImageView>(R.id.image).visibility = View.GONE

        //下部ボタン
        binding.closeButton.also {
            it.text = Localize.getMessage(R.string.COM_118)
            it.setOnClickListener {

                onDismissed?.invoke(FirmUpdateDismissState.onCanceled)
            }
        }
        binding.confirmButton.also {
            it.setOnClickListener {

                // Otherwise the controller's state is set to waiting before startUpdate, and
                // acceptance is reported after the update starts.
                if (shouldDismiss) {
                    onDismissed?.invoke(FirmUpdateDismissState.onUserAccept)
                } else {
                    firmUpdateController.updateState = FirmUpdateState.waiting
                    firmUpdateController.startUpdate()
                    onDismissed?.invoke(FirmUpdateDismissState.onUserAccept)
                }
            }
        }
        binding.changeLogTextView.visibility = View.GONE

        this.textView.setBackgroundColor(UIColor.clear)
        binding.scrollView.setBackgroundColor(AppColor.backgroundLightDarkGray)

        // Reacts only when no update is running, and shows its alert only if the presenter still
        // reports this screen as displayed, then reports onError.
        firmUpdateController.abandonedEvent.addObserver(arrayOf(), this) {
            weakScope.get()?.let { fragment ->
                if (!fragment.firmUpdateController.isUpdating()) {
                    CommonUtility.runOnUiThread {
                        if (FirmwareUpdateWindowPresenter.shared.displayState == FirmUpdateDisplaying.dispFirmChangeLog) {
                            val message = Localize.getString(2131820647)
                            (fragment.activity as? AppCompatActivity)?.showErrorMessage(message) {
                                fragment.onDismissed?.invoke(FirmUpdateDismissState.onError)
                            }
                        }
                    }
                }
            }
        }

        // 画面表示前ロジック
        ProgressManager.shared.show()

        // Runs when the judge result arrives. The progress indicator is closed first. A null
        // result or failedToGetInformationFromInstrument goes to the error path;
        // every other result is stored in judgeResult for the layout pass.
        val judgeResultCompletion: (FirmwareUpdateJudgeResult?, KotlinErrorType?) -> Unit = { result, errorType ->
            CommonUtility.runOnUiThread { ProgressManager.shared.dismiss() }

            if (result != null && result != FirmwareUpdateJudgeResult.failedToGetInformationFromInstrument) {
                // Stored before the UI post, so the layout listener can pick it up if it runs
                // first.
                judgeResult = result
                CommonUtility.runOnUiThread {
                    when (result) {
                        // バージョン情報が空だった場合
                        FirmwareUpdateJudgeResult.firmInfoIsEmpty -> {
                            // INVISIBLE keeps the scroll view's space while hiding it; the message
                            // is shown in changeLogTextView.
                            binding.scrollView.visibility = View.INVISIBLE
                            binding.closeButton.isEnabled = false
                            binding.changeLogTextView.text = Localize.getString(R.string.MST_476)
                            binding.changeLogTextView.visibility = View.VISIBLE
                        }
                        FirmwareUpdateJudgeResult.needsFullUpdate, FirmwareUpdateJudgeResult.needsMiniUpdate,
                        FirmwareUpdateJudgeResult.needsContentsUpdate,
                        FirmwareUpdateJudgeResult.alreadyLatest,
                        -> {
                            // These results load the change log and enable the close button.
                            setupTextView(this)
                            setUpdateButtonEnabled(this, true)
                        }
                        FirmwareUpdateJudgeResult.currentVersionInfoNotFound -> {
                            // The change log is still loaded, but an alert is shown and
                            // setUpdateButtonEnabled(false) disables close and reveals confirm.
                            setupTextView(this)
                            showErrorAlert()
                            setUpdateButtonEnabled(this, false)
                        }
                        else -> {}
                    }
                }
            } else {
                // Removed on the error path, so a later abandoned event does not show a second
                // alert.
                firmUpdateController.abandonedEvent.removeObserver(this)
                // A null errorType gets a generic localized message; otherwise ErrorAlertManager
                // builds the alert for that type. Both report onError once the alert is closed.
                if (errorType == null) {
                    val message = Localize.getString(R.string.COM_017) + Localize.getString(R.string.MST_449)
                    (activity as? AppCompatActivity)?.showErrorMessage(message) {
                        onDismissed?.invoke(FirmUpdateDismissState.onError)
                    }
                } else {
                    ErrorAlertManager.sharedInstance.showErrorAlert(errorType) {
                        onDismissed?.invoke(FirmUpdateDismissState.onError)
                    }
                }
            }
        }

        // The completion may run before or after the first layout pass, and judgeResult covers
        // both orders.
        firmUpdateController.getJudgeResult(judgeResultCompletion)

        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so it runs only once.
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                textView.clipBounds = binding.scrollView.clipBounds
                // A result that arrives after this pass is handled by the completion's own calls
                // instead.
                judgeResult?.let {
                    setUpdateButtonEnabled(this@FirmChangeLogFragment, it.isUpdateRequired())
                }
            }
        })

        // The abandonedEvent handler checks this value before showing its alert.
        FirmwareUpdateWindowPresenter.shared.displayState = FirmUpdateDisplaying.dispFirmChangeLog

        return rootView
    }

    /**
     * Inflates the same layout as onCreateView but binds nothing and wires no listeners.
     */
    fun recreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_firm_change_log, container, false).also {
            it.isClickable = true
        }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // Reset, so a late abandoned event no longer matches this screen.
        FirmwareUpdateWindowPresenter.shared.displayState = FirmUpdateDisplaying.dispNone

        firmUpdateController.abandonedEvent.removeObserver(this)

        super.onDestroyView()
        viewCache.clear()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The null callback means closing this alert reports nothing through onDismissed.
     */
    fun showErrorAlert() {
        val errorMessage = Localize.getString(R.string.MST_354)
        val activity = this.activity
        (activity as? AppCompatActivity)?.showErrorMessage(errorMessage, null)
    }
}
