/*
 * Shows and edits the connected instrument's network settings: its host name, its Wi-Fi channel,
 * and (over a wired LAN) a status line. viewDidLoad builds the panel and asks the instrument for
 * HOSTNAME and WLANMODE. The WLANMODE reply decides through updateChannelViews whether the channel
 * row is shown; when it is, AP_CHANNEL and WLANSUPPORT_CH are fetched as well. A host name edit is
 * written as soon as editing finishes. A channel change is only held in selectedChannel until
 * pushedCloseButton writes it, resends WLANMODE, refreshes ConnectionMainFragment and pops the
 * screen. A connection-change notification also refreshes and pops; that observer is removed in
 * markPaused.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.showAlert
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentConnectionDetailBinding
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.model.global.extensions.canEncodeIso88591
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceivable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterRequestSender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearableEditText
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.TapGestureRecognizerData
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.TouchGestureManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Acts as its own edit-text listener, so the host-name field reports focus, clear and done events
 * through the overrides below.
 */
class ConnectionDetailFragment : CommonFragment(), AllClearableEditText.AllClearableEditTextListener {

    val lifeDetector: LifeDetector = LifeDetector("ConnectionDetailFragment")

    lateinit var binding: FragmentConnectionDetailBinding

    /**
     * Writer used for every change this screen makes: HOSTNAME, AP_CHANNEL and WLANMODE.
     */
    private val pcrSender: PCRSendable = DependencySetup.shared.lowLevelPCRSender

    /**
     * Owns the AP_CHANNEL reply handler registered in updateChannelViews.
     */
    private val parameterReceiver: ParameterChangeReceivable = ParameterChangeReceiver()

    /**
     * Last accepted host name. It is the baseline for comparing and restoring the field: set on
     * focus gain and on a successful write, and put back when input is rejected or left unsent.
     */
    var hostName: String? = ""
    /**
     * originalChannel and selectedChannel stay equal until the picker changes selectedChannel; a
     * difference on close is what triggers the AP_CHANNEL write. Both hold 11 until an AP_CHANNEL
     * reply overwrites them.
     */
    var originalChannel: Int = 11
    var selectedChannel: Int = 11
    /**
     * Number of rows offered by the channel picker; it stays 13 unless a WLANSUPPORT_CH reply
     * arrives first.
     */
    var wlanSupportChannel: Int = 13
    /**
     * Stays null until a valid WLANMODE reply arrives; while null, closing never resends the mode.
     */
    var wlanMode: Int? = null
    /**
     * Set by a successful host name write or a pending channel change; on close it makes WLANMODE
     * be resent.
     */
    var settingsChanged: Boolean = false

    /**
     * Kept so a late AP_CHANNEL reply can reload the picker's table if it is already open.
     */
    var channelSelectFragment: ConnectionChSelectFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_connection_detail, container, false)
        binding = FragmentConnectionDetailBinding.bind(rootView)
        return rootView
    }

    override fun viewDidLoad() {
        super.viewDidLoad()
        val isETHNET = (MidiIOManagerWrapper.getConnectionType() == IFConnectionType.RTP)
        title = MidiIOManagerWrapper.modelName
        binding.lineView.findViewById<TextView>(R.id.title).text = title
        binding.lineView.findViewById<ImageView>(R.id.play).visibility = View.GONE
        binding.lineView.findViewById<ImageView>(R.id.edit).visibility = View.GONE
        binding.lineView.findViewById<ImageView>(R.id.save).visibility = View.GONE
        binding.lineView.findViewById<TextView>(R.id.parts).visibility = View.VISIBLE
        binding.lineView.findViewById<TextView>(R.id.parts).setOnClickListener { pushedCloseButton() }

        val params: FrameLayout.LayoutParams
        val contentViewParams: RelativeLayout.LayoutParams

        // Outside the background case, the panel is centred and its height is 90% of the screen
        // height. Its width is that height divided by the width/height ratio: a 1920x1080 screen
        // gives height 972 and width 972/1.777 ≈ 546. The inner container is inset by 3dp inside a
        // rounded blue background; otherwise both containers fill the parent.
        if (!CommonUtility.isAppInBackground) {
            val displayMetrics = resources.displayMetrics
            val heightPixels = displayMetrics.heightPixels
            val elementHeight = heightPixels * 0.9f
            val elementWidth =
                (elementHeight / (displayMetrics.widthPixels.toFloat() / heightPixels.toFloat())).toInt()

            contentViewParams = RelativeLayout.LayoutParams(elementWidth, elementHeight.toInt())
            contentViewParams.addRule(RelativeLayout.CENTER_IN_PARENT)

            binding.frameContainer.setBackgroundResource(R.drawable.background_rounded_lightblue)
            val drawable = binding.frameContainer.background as GradientDrawable
            drawable.setColor(ContextCompat.getColor(SmartPianistApplication.getInstance(), R.color.brightBlue))

            val px = CommonUI.dpToPx(context!!, 3f)
            val dpValue =  Math.round(px)
            params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            params.setMargins(dpValue, dpValue, dpValue, dpValue);
        } else {
            params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            contentViewParams = RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        binding.linearContainer.layoutParams = params
        binding.frameContainer.layoutParams = contentViewParams
        // A release dismisses the screen only when the outer container is larger than the panel in
        // both dimensions, so the full-size layout from the background branch never closes this
        // way. Returning true consumes every event this listener sees.
        binding.relativeContainer.setOnTouchListener { view, motionEvent ->
            val upAction = motionEvent.actionMasked == MotionEvent.ACTION_UP
            if (upAction && view.width > binding.frameContainer.width && view.height > binding.frameContainer.height) {
                popSelf()
            }
            true
        }

        val localize = Localize
        binding.hintText.text = localize.getMessage(R.string.connection_select_channel)

        binding.separatorView.findViewById<TextView>(R.id.titleText).text = localize.getString(R.string.connection_host_name) + "\n\n"

        binding.channelCell.findViewById<TextView>(R.id.labelText).text = localize.getMessage(R.string.connection_wi_fi_ch)

        binding.bottomDivider.findViewById<TextView>(R.id.titleText).text = localize.getString(R.string.connection_settings) + "\n\n"

        binding.lineView.findViewById<TextView>(R.id.parts).text = localize.getMessage(R.string.general_done)

        binding.separatorView.setBackgroundColor(AppColor.separatorColor)
        binding.bottomDivider.setBackgroundColor(AppColor.separatorColor)
        binding.separatorView.findViewById<TextView>(R.id.titleText).setTextColor(UIColor.lightGray)
        binding.separatorView.findViewById<TextView>(R.id.titleText).textSize = 12f
        binding.bottomDivider.findViewById<TextView>(R.id.titleText).setTextColor(UIColor.lightGray)
        binding.bottomDivider.findViewById<TextView>(R.id.titleText).textSize = 12f

        binding.channelCell.findViewById<LinearLayout>(R.id.imageView).visibility = View.GONE
        binding.channelCell.findViewById<TextView>(R.id.valueText).setTextColor(AppColor.valueTextColor)

        // The same tint is used for the disabled and enabled states, so the arrow colour does not
        // change with the enabled state.
        binding.channelCell.findViewById<ImageView>(R.id.arrow).imageTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(AppColor.tintColor, AppColor.tintColor)

        )

        // Only a wired (RTP) connection gets a status line; any other connection hides it.
        binding.statusText.text = ""

        if (isETHNET) {
            binding.statusText.text = localize.getString(R.string.status_connected_via_wired_lan)
        }
        binding.statusText.visibility = if (isETHNET) View.VISIBLE else View.GONE

        binding.clearableEditText.setListener(this)

        // Fills the field with the instrument's host name on the UI thread; on error the field is
        // left unchanged.
        defaultWaiter.sendPRAndWaitPC(listOf(Pid.HOSTNAME)) { error, receivedValues ->
            if (error == null) {
                CommonUtility.runOnUiThread {
                    binding.clearableEditText.setText(receivedValues[Pid.HOSTNAME] as String)
                }
            }
        }

        val weakSelf = WeakReference(this)

        // Error replies and non-Int values change nothing. For a non-RTP connection the channel
        // row is always shown. Over RTP it is hidden only when the mode is 0; for example, a wired
        // link reporting mode 0 hides the channel row and its divider.
        defaultWaiter.sendPRAndWaitPC(listOf(Pid.WLANMODE)) { error, receivedValues ->
            val self = weakSelf.get() ?: return@sendPRAndWaitPC
            if (error != null) {
                return@sendPRAndWaitPC
            }
            val wlan = receivedValues[Pid.WLANMODE] as? Int ?: return@sendPRAndWaitPC
            self.wlanMode = wlan
            if (MidiIOManagerWrapper.getConnectionType() != IFConnectionType.RTP) {
                self.updateChannelViews(true)
                return@sendPRAndWaitPC
            }
            if (wlan == 0) {
                self.updateChannelViews(false)
            } else {
                self.updateChannelViews(true)
            }
        }

        // Each tap creates a new picker, and its row count is wlanSupportChannel as it is at tap
        // time. The picker reads the current choice live through selectedRowProvider.
        // onRowSelected only updates selectedChannel and the label; nothing is sent to the
        // instrument until close.
        TouchGestureManager(binding.channelCell).apply {
            setHandleTapDelegate(object : TouchGestureManager.HandleTapGestureRecognizerDelegate {
                override fun handleTap(delegateData: TapGestureRecognizerData) {
                    val self = this@ConnectionDetailFragment
                    val weakSelf = WeakReference(self)
                    val manager = ConnectionChSelectFragment()
                    manager.apply {
                        itemCount = self.wlanSupportChannel
                        selectedRowProvider = {
                            weakSelf.get()?.selectedChannel
                        }
                        onRowSelected = { selectedRow ->
                            val channelSelectReceiver = weakSelf.get()
                            if (channelSelectReceiver != null) {
                                channelSelectReceiver.selectedChannel = selectedRow
                                channelSelectReceiver.binding.channelCell.findViewById<TextView>(R.id.valueText)?.text =
                                    String.format("%s", selectedRow)
                            }
                        }
                    }
                    self.channelSelectFragment = manager
                    // Added inside frameContainer through the child manager with a back-stack
                    // entry, so the panel's back stack can pop the picker with the matching
                    // slide-out animation.
                    val transaction = self.childFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            R.anim.slide_in_up, R.anim.slide_out_down,
                            R.anim.slide_in_up, R.anim.slide_out_down
                        )
                        addToBackStack(null)
                    }
                    transaction.add(R.id.frameContainer, manager)
                    transaction.commit()
                }
            })
        }

        // When the connection changes while this screen is attached, the main connection list is
        // refreshed and this screen closes itself. Work is posted to the UI thread because the
        // notification may arrive on another thread.
        val weakReference = WeakReference(this)
        NotificationCenter.shared.addObserverFor(
            this, {
                weakReference.get()?.let { self ->
                    if (self.context == null) return@let
                    CommonUtility.runOnUiThread {
                        self.activity?.apply {
                            for (fragment in supportFragmentManager.fragments) {
                                (fragment as? ConnectionMainFragment)?.updateTableView()
                            }
                        }
                        self.popSelf()
                    }
                }
            }, name = NotificationName.connectDidChangeNotification
        )
    }

    /**
     * Removing the observer here stops a later connection change from popping a paused screen;
     * viewDidLoad registers it again.
     */
    override fun markPaused() {
        NotificationCenter.shared.removeObserver(this)
        super.markPaused()
    }

    /**
     * Logs the screen view on every visibility change, whether it is being shown or hidden.
     */
    override fun onShowChanged(show: Boolean) {
        FIRAnalyticsWrapper.shared.logScreen("Connection - Detail")
    }

    /**
     * May be called from a reply callback, so visibility changes are posted to the UI thread. The
     * hide branch returns before any channel data is requested.
     */
    private fun updateChannelViews(isVisible: Boolean) {
        val weakSelf = WeakReference(this)
        if (!isVisible) {
            CommonUtility.runOnUiThread {
                val self = weakSelf.get() ?: return@runOnUiThread
                self.binding.channelCell.visibility = View.GONE
                self.binding.bottomDivider.visibility = View.GONE
            }
            return
        }

        CommonUtility.runOnUiThread {
            val self = weakSelf.get() ?: return@runOnUiThread
            self.binding.channelCell.visibility = View.VISIBLE
            self.binding.bottomDivider.visibility = View.VISIBLE
        }

        ParameterRequestSender().sendRequest(Pid.AP_CHANNEL, null) {}
        // The reply sets both channel fields to the instrument's value, so a fresh reply cancels
        // any pending picker choice. It also reloads an already open picker.
        parameterReceiver.registerHandler(Pid.AP_CHANNEL) { _, result ->
            weakSelf.get() ?: return@registerHandler
            CommonUtility.runOnUiThread {
                val self = weakSelf.get() ?: return@runOnUiThread
                val channel = result as Int
                self.originalChannel = channel
                self.selectedChannel = channel
                self.binding.channelCell.findViewById<TextView>(R.id.valueText)?.text = String.format("%s", channel)
                self.channelSelectFragment?.tableView?.reloadData()
            }
        }

        // The new row count only reaches pickers opened afterwards, because an open picker keeps
        // the itemCount it was created with.
        defaultWaiter.sendPRAndWaitPC(listOf(Pid.WLANSUPPORT_CH)) { error, receivedValues ->
            if (error != null) {
                return@sendPRAndWaitPC
            }
            val ch = receivedValues[Pid.WLANSUPPORT_CH] as? Int ?: return@sendPRAndWaitPC
            wlanSupportChannel = ch
        }
    }

    /**
     * Clears the text but keeps focus, so hostName still holds the value to compare against on
     * done or to restore on close.
     */
    override fun onAllClearClicked(layout: AllClearableEditText, sender: ImageView) {
        binding.clearableEditText.apply {
            setFocusOnTitleEditText(true)
            setText("")
        }
    }

    /**
     * Closing while the field is still focused discards the unsent edit by restoring hostName. A
     * channel change (for example 11 to 6) sends AP_CHANNEL 6. Because that or an earlier host
     * name write set settingsChanged, it then resends the previously read WLANMODE. Both writes
     * ignore their results, and the screen pops without waiting for them.
     */
    fun pushedCloseButton() {
        val allClearableBinding = binding.clearableEditText.mBinding!!
        if (allClearableBinding.titleEditText.isFocused) {
            binding.clearableEditText.apply {
                setText(hostName!!)
                setFocusOnTitleEditText(false)
            }
        }
        if (originalChannel != selectedChannel) {
            settingsChanged = true
            pcrSender.sendWithResult(Pid.AP_CHANNEL, selectedChannel) {}
        }
        if (settingsChanged && wlanMode != null) {
            wlanMode!!.also {
                pcrSender.sendWithResult(Pid.WLANMODE, it) {}
            }
        }

        // Refreshes any ConnectionMainFragment among the activity's fragments so the list reflects
        // the new settings before this screen pops.
        activity?.apply {
            for (fragment in supportFragmentManager.fragments) {
                (fragment as? ConnectionMainFragment)?.updateTableView()
            }
        }

        popSelf()
    }

    /**
     * Unchanged text does nothing. Text that cannot be encoded as ISO-8859-1 is reverted with an
     * alert and never sent.
     */
    override fun onEditorDone(layout: AllClearableEditText) {
        if (hostName == layout.text) {
            return
        }

        if (layout.text.canEncodeIso88591() == false) {
            layout.setText(hostName!!)

            (activity as AppCompatActivity).showAlert(Localize.getString(R.string.connection_invalid_characters_entered))
            return
        }

        // Interaction stays locked until the instrument answers the HOSTNAME write; the callback
        // unlocks before posting UI work, so a screen that is already gone still releases the
        // lock.
        InteractionLockManager.shared.lock()
        val weakReference = WeakReference(this)
        pcrSender.sendWithResult(Pid.HOSTNAME, layout.text) { result ->
            InteractionLockManager.shared.unlock()

            CommonUtility.runOnUiThread {
                val self = weakReference.get() ?: return@runOnUiThread
                val appCompatActivity = activity as? AppCompatActivity ?: return@runOnUiThread

                // On success the value echoed back by the instrument, not the typed text, becomes
                // the stored and displayed host name.
                if (result.success) {
                    self.settingsChanged = true
                    self.hostName = result.value as String
                    layout.setText(self.hostName!!)
                    layout.setFocusOnTitleEditText(false)
                    return@runOnUiThread
                }

                // Any failure reverts the field. An unsupported-value error reuses the
                // invalid-characters alert; other errors go to the shared error alert.
                layout.setText(self.hostName!!)

                if (result.error == KotlinErrorType.ERROR_TYPE_UNSUPPORTED_PARAMETER_VALUE) {
                    appCompatActivity.showAlert(Localize.getString(R.string.connection_invalid_characters_entered))
                    return@runOnUiThread
                }

                ErrorAlertManager.sharedInstance.showErrorIfPresent(result.error!!)
            }
        }
    }


    /**
     * Snapshots the text when editing starts; onEditorDone compares against it and failures
     * restore it.
     */
    override fun onFocusGained(layout: AllClearableEditText) {
        hostName = layout.text
    }

    fun onFragmentChanged(vc: Fragment, beforeFragment: Fragment?) {}
}
