/*
 * Shows the firmware-update confirmation step: a header with Cancel and Back, a scrollable text
 * area filled with instructions fetched through the firmware-update controller, and a Next button.
 * The user's choice is reported through onDismissListener as onCancel, onNext or onError.
 * onCreateView binds the layout, registers a connection handler on the controller, shows the
 * progress indicator, requests the document and then marks the presenter's displayState as this
 * screen. onDestroyView removes the handler and, under FirmEULAFragment, restores the EULA display
 * state, so creation and destruction must stay paired.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentFirmUpdateConfirmBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.NCLanguage

class FirmUpdateConfirmFragment : CommonFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var dismissed = false
    private lateinit var binding: FragmentFirmUpdateConfirmBinding

    public lateinit var textView: TextView
    /**
     * Set by the owner to learn how the screen closes; while it is null, Cancel, Next and the
     * error callbacks do nothing, and Back only pops the back stack without calling it.
     */
    public var onDismissListener: ((FirmUpdateDismissState) -> Unit)? = null
    public val lifeDetector = LifeDetector("FirmUpdateConfirmFragment")
    /**
     * Handlers registered on this controller's connectionHandlers stay registered until
     * onDestroyView removes them, using this fragment as the key.
     */
    public val controller = FirmUpdateController.defaultInstance

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var weakSelf = WeakReference(this)
        val v = inflater.inflate(R.layout.fragment_firm_update_confirm, container, false)
        // A clickable root consumes touches on empty areas, so they do not reach views underneath
        // this fragment.
        v.isClickable = true
        binding = FragmentFirmUpdateConfirmBinding.bind(v)

        // All labels, listeners, the connection handler and the document request are set up inside
        // this block; when context is null, the inflated view is returned without any of them.
        context?.let {
            textView = TextView(context)
            textView.setTextColor(AppColor.informationTextColor)

            val localize = Localize

            binding.dividerView.findViewById<TextView>(R.id.title).text =
                localize.getMessage(R.string.dAK_FirUp_0002_StatusDispTitle)
            binding.dividerView.findViewById<TextView>(R.id.btnCancel).text = localize.getMessage(R.string.dAK_0001_CancelButton)
            binding.dividerView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
                onDismissListener?.invoke(FirmUpdateDismissState.onCancel)
            }

            binding.dividerView.findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
            binding.dividerView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            binding.confirmButton.text = localize.getMessage(R.string.dSI_0031_Next)
            binding.confirmButton.setOnClickListener {
                onDismissListener?.invoke(FirmUpdateDismissState.onNext)
            }

            // The TextView is created in code rather than taken from the layout, so it is added to
            // scrollContainer here; its clear background lets the container's colour show through.
            binding.scrollContainer.addView(textView)
            textView.setBackgroundColor(UIColor.clear)
            binding.scrollContainer.setBackgroundColor(AppColor.disableButtonBaseColor)

            weakSelf.let { weakSelf ->
                // Set error handler.
                controller.connectionHandlers.addHandler(arrayOf(), this) {
                    // Reaching the fragment through the weak reference means the controller's
                    // handler skips a fragment that has already been collected instead of keeping
                    // it alive.
                    weakSelf.get()?.let { self ->
                        if (self.controller.isConnected()) {
                            return@addHandler
                        }

                        CommonUtility.runOnUiThread {
                            // Proceed only while this screen is displayed.
                            if (FirmwareUpdateWindowPresenter.displayState != FirmUpdateDisplaying.dispFirmUpdateConfirm) {
                                return@runOnUiThread
                            }

                            // Show the alert.
                            val message = Localize.getString(R.string.dAK_0030_om_0031_ii)
                            val activity = self.activity
                            if (activity is AppCompatActivity) {
                                MediaSessionCompat.T4(activity, message) {
                                    self.onDismissListener?.invoke(FirmUpdateDismissState.onError)
                                }
                            }
                        }
                    }
                }

                // Show the progress indicator.
                CommonUtility.runOnUiThread { ProgressManager.show() }

                // Download the documentation.
                controller.getDocument(FirmDocumentType.instruction, NCLanguage.current()) { document ->
                    if (document == null) {
                        // Both branches post their view changes through runOnUiThread instead of
                        // touching views directly inside the getDocument callback.
                        CommonUtility.runOnUiThread {
                            ProgressManager.dismiss()

                            // The message is two localized strings joined with no separator added
                            // between them.
                            var rawMessage = Localize.getString(R.string.dAK_0001_om_0031_ii)
                            rawMessage += Localize.getString(R.string.dAK_0031_om_0005_ii)

                            // This callback reaches the fragment directly rather than through
                            // weakSelf; if the fragment is no longer attached, activity is null,
                            // the AppCompatActivity check fails and no message is shown.
                            val activity = this@FirmUpdateConfirmFragment.activity
                            if (activity is AppCompatActivity) {
                                MediaSessionCompat.T4(activity, rawMessage) {
                                    onDismissListener?.invoke(FirmUpdateDismissState.onError)
                                }
                            }
                        }
                    } else {
                        CommonUtility.runOnUiThread {
                            // The converted document is set as text before the progress indicator
                            // is dismissed.
                            textView.text = FirmUpdateWebViewConverter.convert(document)
                            ProgressManager.dismiss()
                        }
                    }
                }

                // This runs only once: the listener unregisters itself on the first layout pass,
                // so later passes do not repeat it. It then copies scrollContainer's clip bounds
                // onto the added TextView.
                v.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // レイアウト構築完了後にAndroidのTextViewにタッピングを設定する
                        v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        textView.clipBounds = binding.scrollContainer.clipBounds
                    }
                })

                // We are in UI constructing process.
                FirmwareUpdateWindowPresenter.displayState = FirmUpdateDisplaying.dispFirmUpdateConfirm

            }
        }
        return v
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Only when nested under FirmEULAFragment is displayState handed back to the EULA screen;
        // otherwise it is left unchanged here.
        if (parentFragment is FirmEULAFragment) {
            FirmwareUpdateWindowPresenter.displayState = FirmUpdateDisplaying.dispFirmEULA
        }

        // Removing the handler before super.onDestroyView stops connection changes that arrive
        // after teardown from reaching this fragment's handler.
        controller.connectionHandlers.removeHandler(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Inflates the same layout as onCreateView and marks it clickable, but binds nothing and
     * registers no listeners or handlers.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_firm_update_confirm, container, false)
        view.isClickable = true
        return view
    }
}
