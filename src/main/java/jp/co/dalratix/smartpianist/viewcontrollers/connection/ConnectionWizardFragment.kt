/*
 * Renders one page of the connection wizard from its flow value and turns button taps into the
 * next page, which it builds and hands to the frame through contentToFrameListener. showStepUi
 * fills body, image, status and up to three buttons from tables keyed by flow.ordinal.
 * handlePushedButton reads the tapped button's entry, resolves the next flow, picks the page class
 * by the target's view kind, and sets flow and route on the new page. Taps waiting on a
 * permission, Bluetooth or location are kept in pendingButton and replayed by the permission
 * launchers or onResume. The network-list page waits instead on a scan-and-connect attempt driven
 * by three observers.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import java.lang.ref.WeakReference
import java.util.Locale
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentConnectionWizardBinding
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyConnectedErrorType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.PermissionDeniedView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.app.ModalDialogFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * 接続ウィザード画面に表示するフラグメント.
 */
open class ConnectionWizardFragment : CommonFragment(), ConnectionWizardFrameToContentListener {
    /**
     * Data Binding.
     */
    lateinit var binding: FragmentConnectionWizardBinding

    /**
     * Lifeタグ.
     */
    private val lifeDetector = LifeDetector("ConnectionWizardFragment")

    /**
     * Page this fragment shows; set by the page that creates it, before it is handed to the frame.
     */
    var flow: ConnectionWizardFlow = ConnectionWizardFlow.step1_1
    /**
     * Path chosen so far: a button with a route replaces it, otherwise the next page inherits this
     * one. While it is null, the connect page shows the title without a counter.
     */
    var route: ConnectionRoute? = null
    /**
     * Parallel to buttons: a button's tag is its index here, so showStepUi fills the two lists
     * together.
     */
    private var buttonInfos: List<ConnectionFlowButtonInfo> = mutableListOf()

    var contentToFrameListener: ConnectionWizardContentToFrameListener? = null

    /**
     * Page held during a scan-and-connect attempt; the connect-change observer moves to it once
     * the attempt ends.
     */
    var nextFragment: ConnectionWizardFragment? = null

    /**
     * Buttons in use on this page, filled from the bottom of the layout by showStepUi.
     */
    private val buttons = mutableListOf<Button>()

    /** Run when the page is shown, and when it is hidden, for a frame that wants to know. */
    var pageVisibleCallback: (() -> Unit)? = null
    var pageHiddenCallback: (() -> Unit)? = null

    /** True from showStepUi until the page is left. */
    var isPageActive = false

    /**
     * The forward flag is not used here; the base version only runs the callback.
     */
    open fun onPageVisible(forward: Boolean) {
        pageVisibleCallback?.invoke()
    }

    open fun onPageHidden(forward: Boolean) {
        pageHiddenCallback?.invoke()
    }

    /**
     * No action on the base page; the network-list page refreshes its list here.
     */
    override fun onImageSelected(sender: ImageView) {
    }

    /** The page lays itself out for its flow once its view exists. */
    override fun viewDidLoad() {
        showStepUi()
    }

    // 以下の分岐は ConnectionWizardFlow / ConnectionRoute / FlowViewType / FlowButtonType の序数で行う
    open fun showStepUi() {
        isPageActive = true

        // コンテンツ
        binding.contentScrollView.visibility = View.VISIBLE
        binding.imageView.visibility = View.VISIBLE
        binding.to1Button.visibility = View.VISIBLE
        binding.to2Button.visibility = View.VISIBLE
        binding.to3Button.visibility = View.VISIBLE
        binding.headerText.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE

        // The body line is underlined and then shows a progress counter per group. Example:
        // step2_3 has rawValue 16, falls in 14..19 and reads "( 3 / 7 )". Pages 0..13 show one
        // fixed string with no counter.
        binding.bodyText.paintFlags =
            binding.bodyText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // 本文
        binding.bodyText.text = when (flow.ordinal) {
            in 0..13 -> Localize.getString(2131821001)
            in 14..19 -> String.format(
                Locale.US, "%s ( %d / %d )",
                Localize.getString(2131820990), flow.rawValue - 14 + 1, 7
            )
            in 20..24 -> String.format(
                Locale.US, "%s ( %d / %d )",
                Localize.getString(2131820990), flow.rawValue - 20 + 1, 6
            )
            in 25..28 -> String.format(
                Locale.US, "%s ( %d / %d )",
                Localize.getString(2131820990), flow.rawValue - 25 + 1, 5
            )
            in 29..31 -> String.format(
                Locale.US, "%s ( %d / %d )",
                Localize.getString(2131820990), flow.rawValue - 29 + 1, 4
            )
            in 32..34 -> String.format(
                Locale.US, "%s ( %d / %d )",
                Localize.getString(2131820990), flow.rawValue - 32 + 1, 4
            )
            in 35..37 -> String.format(
                Locale.US, "%s ( %d / %d )",
                Localize.getString(2131820990), flow.rawValue - 35 + 1, 3
            )
            // The connect page shows the route's total as both numbers, which marks it the final
            // step. selectNetwork and its three variants give 7 / 7, wps 6, adHoc 5, cable 4 and
            // bluetooth 3, matching the totals of the groups those routes lead through.
            38 -> {
                val routeValue = route
                if (routeValue == null) {
                    Localize.getString(2131820990)
                } else {
                    val totalSteps = when (routeValue.ordinal) {
                        0 -> 4
                        1 -> 5
                        2 -> 6
                        3, 4, 5, 6 -> 7
                        7 -> 3
                        else -> throw NoWhenBranchMatchedException()
                    }
                    String.format(
                        Locale.US, "%s ( %d / %d )",
                        Localize.getString(2131820990), totalSteps, totalSteps
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        //画像
        binding.imageView.setImageDrawable(flow.getIcon())
        flow.getIcon()

        //ステータスメッセージ
        binding.statusText.text =
            when (flow.ordinal) {
                // Ordinals 3, 4, 5, 8 and 11 append one shared two-argument string; 9 and 10 add a
                // further string before it. 12 and 13, the marker pages set after the Bluetooth
                // and location dialogs, leave the status blank.
                0 -> Localize.getString(2131820989)
                1 -> Localize.getString(2131820991)
                2 -> Localize.getString(2131820987)
                3 -> Localize.getString(2131821013) + " " +
                        Localize.getStringWithTwo(2131820577, 2131821246, 2131821237)
                4 -> Localize.getString(2131821017) + " " +
                        Localize.getStringWithTwo(2131820577, 2131821246, 2131821237)
                5 -> Localize.getString(2131821005) + " " +
                        Localize.getStringWithTwo(2131820577, 2131821246, 2131821237)
                6 -> Localize.getString(2131821003)
                7 -> Localize.getString(2131821003)
                8 -> Localize.getString(2131821012) + " " +
                        Localize.getStringWithTwo(2131820577, 2131821246, 2131821237)
                9 -> Localize.getString(2131821009) + " " +
                        Localize.getString(2131821018) + " " +
                        Localize.getStringWithTwo(2131820577, 2131821246, 2131821237)
                10 -> Localize.getString(2131821006) + " " +
                        Localize.getString(2131821018) + " " +
                        Localize.getStringWithTwo(2131820577, 2131821246, 2131821237)
                11 -> Localize.getString(2131821008) + " " +
                        Localize.getStringWithTwo(2131820577, 2131821246, 2131821237)
                12, 13 -> ""
                14 -> Localize.getStringWithOne(2131820571, 2131821865)
                15 -> Localize.getStringWithOne(2131820570, 2131821865)
                16 -> Localize.getStringWithOne(2131820573, 2131821865)
                17 -> Localize.getStringWithOne(2131820566, 2131821865)
                18 -> Localize.getString(2131821004)
                19 -> Localize.getStringWithOne(2131820562, 2131821865)
                20 -> Localize.getStringWithOne(2131820571, 2131821865)
                21 -> Localize.getStringWithOne(2131820570, 2131821865)
                22 -> Localize.getStringWithOne(2131820572, 2131821865)
                23 -> Localize.getStringWithOne(2131820574, 2131821865)
                24 -> Localize.getStringWithOne(2131820575, 2131821865)
                25 -> Localize.getStringWithOne(2131820571, 2131821865)
                26 -> Localize.getStringWithOne(2131820570, 2131821865)
                27 -> Localize.getStringWithOne(2131820573, 2131821865)
                28 -> Localize.getStringWithOne(2131820566, 2131821865)
                29 -> Localize.getStringWithOne(2131820571, 2131821865)
                30 -> Localize.getStringWithOne(2131820565, 2131821865)
                31 -> Localize.getStringWithOne(2131820572, 2131821865)
                32 -> Localize.getStringWithOne(2131820571, 2131821865)
                33 -> Localize.getStringWithOne(2131820567, 2131821865)
                34 -> Localize.getStringWithOne(2131820572, 2131821865)
                35 -> Localize.getStringWithOne(2131820572, 2131821865)
                // Same SDK split as locationPermission: above API 30 a different message key is
                // used.
                36 -> Localize.getStringWithOne(
                    if (Build.VERSION.SDK_INT > 30) 2131821000 else 2131820997,
                    2131821865
                )
                37 -> Localize.getString(2131820994)
                38 -> Localize.getString(2131820978)
                else -> throw NoWhenBranchMatchedException()
            }
        binding.recyclerView.visibility = View.GONE
        binding.imageView.visibility = View.VISIBLE

        buttonInfos =
            (when (flow.ordinal) {
                // step1_1 offers three paths: step1_15 on the cable route, step1_2 with no route
                // yet, and step1_18 on the Bluetooth route.
                0 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821232,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_15,
                        ConnectionRoute.cable
                    ),
                    ConnectionFlowButtonInfo(
                        2131821245,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_2,
                        null
                    ),
                    ConnectionFlowButtonInfo(
                        2131821231,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_18,
                        ConnectionRoute.bluetooth
                    ),
                )
                // step1_2 leads to step1_3 with no route yet, or to step1_6 on the adHoc route.
                1 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821246,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_3,
                        null
                    ),
                    ConnectionFlowButtonInfo(
                        2131821237,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_6,
                        ConnectionRoute.adHoc
                    )
                )
                // step1_3 chooses between wps (step1_5) and selectNetwork (step1_4).
                2 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821246,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_5,
                        ConnectionRoute.wps
                    ),
                    ConnectionFlowButtonInfo(
                        2131821238,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_4,
                        ConnectionRoute.selectNetwork
                    )
                )
                // Ordinals 3, 4 and 5 each pair a forward button (to step2_1, step3_1 and step4_1)
                // with a returnToStart button.
                3 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821246,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step2_1,
                        null
                    ),
                    ConnectionFlowButtonInfo(
                        2131821237,
                        FlowButtonType.returnToStart,
                        null,
                        null
                    )
                )
                4 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821246,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step3_1,
                        null
                    ),
                    ConnectionFlowButtonInfo(
                        2131821237,
                        FlowButtonType.returnToStart,
                        null,
                        null
                    )
                )
                5 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821246,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step4_1,
                        null
                    ),
                    ConnectionFlowButtonInfo(
                        2131821237,
                        FlowButtonType.returnToStart,
                        null,
                        null
                    )
                )
                // step1_8 offers three cable pages: step1_10, step1_14 and step1_15.
                6 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821247,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_10,
                        ConnectionRoute.cable
                    ),
                    ConnectionFlowButtonInfo(
                        2131821244,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_14,
                        ConnectionRoute.cable
                    ),
                    ConnectionFlowButtonInfo(
                        2131821242,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_15,
                        ConnectionRoute.cable
                    )
                )
                // step1_9 offers the same choices minus step1_10.
                7 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821244,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_14,
                        ConnectionRoute.cable
                    ),
                    ConnectionFlowButtonInfo(
                        2131821242,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step1_15,
                        ConnectionRoute.cable
                    )
                )
                // step1_10, step1_14 and step1_15 all continue to step8_1.
                8, 9, 10 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821246,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step8_1,
                        null
                    ),
                    ConnectionFlowButtonInfo(
                        2131821237,
                        FlowButtonType.returnToStart,
                        null,
                        null
                    )
                )
                // step1_18 continues to step9_1, keeping the Bluetooth route set on step1_1.
                11 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821246,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step9_1,
                        null
                    ),
                    ConnectionFlowButtonInfo(
                        2131821237,
                        FlowButtonType.returnToStart,
                        null,
                        null
                    )
                )
                // step2_4, step2_6 and step4_4 add a Wi-Fi settings button; their next button has
                // no nextFlow, so handlePushedButton resolves it by ordinal (step2_4 to step2_5,
                // the other two to stepConnect).
                17, 19, 28 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821241,
                        FlowButtonType.goToWiFiSetting,
                        null,
                        null
                    ),
                    ConnectionFlowButtonInfo(
                        2131821865,
                        FlowButtonType.next,
                        null,
                        null
                    ),
                )
                // step2_5 and stepConnect get no buttons, so all three are hidden.
                18, 38 -> emptyList<ConnectionFlowButtonInfo>()
                // step9_1 and step9_2_1 each name their successor explicitly; every other page
                // falls to the single next button below, which steps by rawValue + 1.
                35 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821865,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step9_2_1,
                        null
                    ),
                )
                36 -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821865,
                        FlowButtonType.next,
                        ConnectionWizardFlow.step9_2_2,
                        null
                    ),
                )
                else -> listOf(
                    ConnectionFlowButtonInfo(
                        2131821865,
                        FlowButtonType.next,
                        null,
                        null
                    ),
                )
            }).toMutableList()

        // Example: step1_2 has two entries, so to1Button is hidden and entries 0 and 1 go to
        // to2Button and to3Button.
        buttons.clear()
        when (buttonInfos.size) {
            0 -> {
                binding.to1Button.visibility = View.GONE
                binding.to2Button.visibility = View.GONE
                binding.to3Button.visibility = View.GONE
            }
            1 -> {
                binding.to1Button.visibility = View.GONE
                binding.to2Button.visibility = View.GONE
                buttons.add(binding.to3Button)
            }
            2 -> {
                binding.to1Button.visibility = View.GONE
                buttons.add(binding.to2Button)
                buttons.add(binding.to3Button)
            }
            3 -> {
                buttons.add(binding.to1Button)
                buttons.add(binding.to2Button)
                buttons.add(binding.to3Button)
            }
        }
        // Each button's tag holds its index, which handlePushedButton uses to find the entry
        // again.
        buttonInfos.indices.forEach { i ->
            val buttonInfo = buttonInfos[i]
            buttons[i].also { button ->
                button.text = Localize.getMessage(buttonInfo.titleKey)
                button.tag = i
                button.setOnClickListener {
                    handlePushedButton(button)
                }
            }
        }

        // A rebuilt page starts with no deferred tap, so onResume has nothing to replay for it.
        pendingButton = null
    }

    /**
     * Drops the observers this fragment registered, including the three from a scan-and-connect
     * attempt, and marks the page inactive.
     */
    open fun onInactive() {
        NotificationCenter.shared.removeObserver(this)
        isPageActive = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_connection_wizard, container, false)
        binding = FragmentConnectionWizardBinding.bind(view)
        return view
    }

    /**
     * Logs a screen only on the first page of the infrastructure, WPS, ad hoc and cable groups
     * (ordinals 14, 20, 25, 29 and 32); the forward flag is not used.
     */
    open fun trackScreenAnalytics(forward: Boolean) {
        when (flow.ordinal) {
            14 ->
                FIRAnalyticsWrapper.shared.logScreen("Connection - Wizard - Infrastructure")
            20 ->
                FIRAnalyticsWrapper.shared.logScreen("Connection - Wizard - WPS")
            25 ->
                FIRAnalyticsWrapper.shared.logScreen("Connection - Wizard - Adhoc")
            29, 32 ->
                FIRAnalyticsWrapper.shared.logScreen("Connection - Wizard - Cable")
        }
    }

    /**
     * Tap kept while a permission, Bluetooth or location request is outstanding; replayed by the
     * launchers or onResume.
     */
    private var pendingButton: Button? = null
    /**
     * Port the scan observer last tried to connect; it is added to foundPorts when that connection
     * fails.
     */
    private var pendingPortInfo: NotifyMidiNetworkPortInfo? = null
    /**
     * Ports already tried in the current attempt, matched by name, IP and type; cleared when an
     * attempt starts.
     */
    private var foundPorts = mutableListOf<NotifyMidiNetworkPortInfo>()
    /**
     * Rescans used in the current attempt; reset to 0 when an attempt starts, and retry allows
     * three.
     */
    private var retryCount = 0

    private val locationPermission: String =
        // API 31以上ではBLUETOOTH_CONNECTパーミッションを要求
        if (Build.VERSION.SDK_INT > 30) {
            Manifest.permission.BLUETOOTH_CONNECT;
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION;
        }

    // プレミッションダイアログ用
    val single = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // On a grant the saved tap is replayed and cleared; pendingButton must have been set
        // before launch, as handlePushedButton does. A refusal shows the denied dialog.
        if (it) {
            val button = pendingButton!!
            pendingButton = null
            handlePushedButton(button)
        } else {
            showPermissionDeniedDialog()
        }
    }

    /**
     * All granted replays the saved tap. Otherwise the dialog shows only when no requested
     * permission would show a rationale; in any other case nothing happens and pendingButton stays
     * set.
     */
    val multiple = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.entries.all {
                it.value == true;
            }
            if(granted){
                val button = pendingButton!!
                pendingButton = null
                handlePushedButton(button)
            }else{
                val denied = permissions.entries.all {
                    !shouldShowRequestPermissionRationale(it.key);
                }

                if(denied){
                    showPermissionDeniedDialog()
                }
            }
    }

    /**
     * Example: counts 0, 1 and 2 each rise by one and rescan; the fourth call, at 3, dismisses
     * progress, shows an alert and removes the observers, which ends the attempt.
     */
    private fun retry() {
        if (retryCount < 3) {
            retryCount += 1
            MidiIOManagerWrapper.scanInstruments()
        } else {
            ProgressManager.shared.dismiss()
            val message = Localize.getStringWithOne(2131820560, 2131821865)
            MediaSessionCompat.U4(activity as AppCompatActivity, message, null, 2)
            NotificationCenter.shared.removeObserver(this)
        }
    }

    companion object {
        /**
         * Index into the untried-port list; 0 picks the first untried port.
         */
        private const val defaultCode = 0
    }

    /**
     * Replays a held tap after the user returns from a settings screen, if the blocking condition
     * has cleared.
     */
    override fun onResume() {
        super.onResume()
        pendingButton?.let {
            when (flow.ordinal) {
                // step1_18_1 is set after the Bluetooth dialog; flow goes back to step1_18 so
                // handlePushedButton runs its checks again, and only an enabled adapter replays
                // the tap now.
                12 -> {
                    flow = ConnectionWizardFlow.step1_18
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                        handlePushedButton(it)
                    }
                }
                // step1_18_2 is set after the location dialog; flow goes back to step1_18 and the
                // tap is replayed only when location is now on.
                13 -> {
                    flow = ConnectionWizardFlow.step1_18
                    val locationManager =
                        context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    if (locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)) {
                        handlePushedButton(it)
                    }
                }
                // On step9_2_1, the tap held during the permission request is replayed once the
                // permission is granted.
                36 -> {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            locationPermission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        handlePushedButton(it)
                    }
                }
            }
        }
    }

    /**
     * Works in two stages: the action type decides whether to navigate at all, then Bluetooth,
     * location and network-list conditions decide whether to move now or wait.
     */
    private fun handlePushedButton(button: Button) {
        var targetFlow: ConnectionWizardFlow
        val nextFragment: ConnectionWizardFragment
        // Looks up the entry by the tag showStepUi set, so it always reads the current
        // buttonInfos.
        val info = buttonInfos[button.tag as Int]
        when (info.type.ordinal) {
            0 -> {
                // Only a next-type entry yields a flow; any other type gives null and returns
                // without navigating.
                val pushedFlow: ConnectionWizardFlow? = if (info.type == FlowButtonType.next) {
                    // An explicit nextFlow wins. Otherwise the last page of each group (step2_6,
                    // step3_5, step4_4, step5_3, step8_3, step9_2_2) goes to stepConnect and any
                    // other page to rawValue + 1; for example step3_2 (21) goes to step3_3 (22).
                    info.nextFlow ?: when (flow.ordinal) {
                        19, 24, 28, 31, 34, 37 -> ConnectionWizardFlow.stepConnect
                        else -> {
                            val index = flow.rawValue + 1
                            if (index in 0..38) {
                                ConnectionWizardFlow.values()[index]
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }
                if (pushedFlow == null) return
                targetFlow = pushedFlow
                // The target's view-kind ordinal picks the page class: 0 plain, 1 network list, 2
                // connect page when the permission is already held or else a plain page, 3 connect
                // page after a permission check, 4 connect page. Kinds 2 and 3 switch the target
                // to stepConnect when they choose the connect page.
                nextFragment = when (targetFlow.getFlowViewType().ordinal) {
                    0 -> ConnectionWizardFragment()
                    1 -> ConnectionWizardSelectNetworkFragment()
                    2 -> {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                locationPermission
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            targetFlow = ConnectionWizardFlow.stepConnect
                            ConnectionWizardConnectInstFragment()
                        } else {
                            ConnectionWizardFragment()
                        }
                    }
                    3 -> {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                locationPermission
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // 権限不足の場合のみパーミッションリクエスト
                            // ダイアログを表示させる
                            pendingButton = button
                            // Above API 30 both Bluetooth permissions are requested together;
                            // otherwise fine location alone.
                            if (Build.VERSION.SDK_INT > 30) {
                                multiple.launch(arrayOf(
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.BLUETOOTH_SCAN,
                                ))
                            } else {
                                single.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            }
                            return
                        }
                        targetFlow = ConnectionWizardFlow.stepConnect
                        ConnectionWizardConnectInstFragment()
                    }
                    4 -> ConnectionWizardConnectInstFragment()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Type ordinal 1 closes the wizard content, 2 opens the system Wi-Fi settings and 3
            // asks the frame to restart; none of them navigate here.
            1 -> {
                contentToFrameListener?.onContentDismissed()
                return
            }
            2 -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
                return
            }
            3 -> {
                contentToFrameListener?.onConnectRequested(true)
                return
            }
            else -> return
        }

        // 次のフラグメントへ遷移する
        fun replaceNextFragment() {
            // Sets the target page and the route it inherits (the button's route, else this
            // page's), then hands the page to the frame.
            nextFragment.flow = targetFlow
            nextFragment.route = info.route ?: route
            contentToFrameListener?.onFragmentChanged(nextFragment, true)
        }

        // Leaving step1_18 first checks that Bluetooth is on, then that location is on. Each
        // failure shows a settings dialog, moves flow to a marker page (step1_18_1 or step1_18_2)
        // and keeps the tap for onResume.
        if (flow == ConnectionWizardFlow.step1_18) {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                val view = PermissionDeniedView(requireNotNull(context))
                val dialog = ModalDialogFragment()
                // タイトル
                view.title = ""
                // 上部テキスト
                view.contentText = ""
                // 下部テキスト Notice
                (view.findCachedView(R.id.notice_text) as TextView)
                    .text = Localize.getString(2131820561)
                // 下部テキスト Hint
                (view.findCachedView(R.id.hint_text) as TextView).text = ""
                // Bluetooth設定画面起動ボタンにリスナ登録
                view.setSettingButtonClickListener {
                    val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                    startActivity(intent)
                }
                // ダイアログを閉じる
                view.setCancelButtonClickListener {
                    dialog.dismiss()
                }
                // 登録
                dialog.setContentView(
                    view,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                val parent = requireNotNull(activity)
                dialog.show(parent.supportFragmentManager, ModalDialogFragment::class.java.simpleName)
                flow = ConnectionWizardFlow.step1_18_1
                pendingButton = button
            } else {
                // 位置情報設定状態を確認
                val locationManager =
                    context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                // Without a location service the check is skipped and navigation goes ahead.
                if (locationManager != null) {
                    // 位置情報が無効の場合
                    if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                        // ダイアログを表示
                        val view = PermissionDeniedView(requireNotNull(context))
                        val dialog = ModalDialogFragment()
                        // タイトル
                        view.title = ""
                        // 上部テキスト
                        view.contentText = ""
                        // 下部テキスト1つ目
                        (view.findCachedView(R.id.notice_text) as TextView)
                            .text = Localize.getString(2131820569)
                        // 下部テキスト2つ目
                        (view.findCachedView(R.id.hint_text) as TextView).text = ""
                        // ボタン
                        view.setSettingButtonClickListener {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        }
                        // ボタン
                        view.setCancelButtonClickListener {
                            dialog.dismiss()
                        }
                        dialog.setContentView(
                            view,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        val parent = requireNotNull(activity)
                        dialog.show(
                            parent.supportFragmentManager,
                            ModalDialogFragment::class.java.simpleName
                        )
                        flow = ConnectionWizardFlow.step1_18_2
                        pendingButton = button
                    } else {
                        replaceNextFragment()
                    }
                } else {
                    replaceNextFragment()
                }
            }
        } else if (targetFlow.getFlowViewType() == FlowViewType.selectNetwork) {
            // Moving to a network-list page requires a connected instrument; when there is none, a
            // scan-and-connect attempt runs and the page is shown only when that attempt ends.
            val isAvailable =
                DependencySetup
                    .shared
                    .appStateStore
                    .current
                    .connectionState
                    .isConnected
            if (isAvailable) {
                replaceNextFragment()
            } else {
                // A fresh attempt: progress shown, rescan count and tried-port list reset.
                ProgressManager.shared.show()
                retryCount = 0
                foundPorts.clear()
                // The closure passed to T5 turns off isAutomaticSyncEnabled and returns the same
                // state.
                MediaSessionCompat.T5(DependencySetup.shared.appStateStore) { state: AppState ->
                    state.connectionState.isAutomaticSyncEnabled = false
                    state
                }

                // The next page is set up now and stored, because the move happens later in the
                // connect-change observer.
                nextFragment.flow = targetFlow
                nextFragment.route = info.route ?: route
                this.nextFragment = nextFragment

                NotificationName.let { notificationName ->
                    MediaSessionCompat.B1(notificationName)
                    // Scan result: ports already tried are skipped and the first untried one is
                    // connected; a missing array or no untried port uses a retry.
                    NotificationCenter.shared.addObserverFor(this, {
                        val bundle = it
                        val fragment: ConnectionWizardFragment = this
                        val fragmentRef = WeakReference<ConnectionWizardFragment>(fragment)

                        if (fragment.context != null) {
                            CommonUtility.runOnUiThread {
                                val viewController = fragmentRef.get() ?: return@runOnUiThread
                                val portNames =
                                    bundle.getStringArray("midiNetworkPortNames")
                                val portIPs =
                                    bundle.getStringArray("midiNetworkPortIPs")
                                val portUUIDs =
                                    bundle.getStringArray("midiNetworkPortUuids")
                                val portPorts =
                                    bundle.getIntArray("midiNetworkPortPorts")
                                val portTypes =
                                    bundle.getIntArray("midiNetworkPortTypes")

                                if (portNames == null
                                    || portUUIDs == null
                                    || portIPs == null
                                    || portPorts == null
                                    || portTypes == null
                                ) {
                                    NotifyConnectedErrorType.NotifyConnectedErrorType_NG
                                    viewController.retry()
                                    return@runOnUiThread
                                }

                                // 変換
                                val infos =
                                    mutableListOf<NotifyMidiNetworkPortInfo>()
                                // The arrays are read in parallel by portNames' indices, so each
                                // must be at least as long as portNames.
                                for (i in portNames.indices) {
                                    val name = portNames[i]
                                    val ip = portIPs[i]
                                    val uuid = portUUIDs[i]
                                    val port = portPorts[i]
                                    val type =
                                        IFConnectionType.fromRawValue(
                                            portTypes[i]
                                        )
                                    val portInfo = NotifyMidiNetworkPortInfo(
                                        name,
                                        ip,
                                        uuid,
                                        port,
                                        type
                                    )
                                    infos.add(portInfo)
                                }

                                // フィルタリング
                                val unconnectedPorts =
                                    mutableListOf<NotifyMidiNetworkPortInfo>()
                                // A port counts as tried when foundPorts holds one with the same
                                // name, IP and type; UUID and port number are not compared.
                                for (foundPort in infos) {
                                    val unconnected =
                                        fragmentRef.get()?.foundPorts
                                            ?.firstOrNull {
                                                foundPort.name == it.name
                                                        && foundPort.ip == it.ip
                                                        && foundPort.type == it.type
                                            } == null
                                    // 接続を試していないポートのみ候補とする
                                    if (unconnected) {
                                        unconnectedPorts.add(foundPort)
                                    }
                                }

                                if (unconnectedPorts.isEmpty()) {
                                    NotifyConnectedErrorType.NotifyConnectedErrorType_NG
                                    viewController.retry()
                                } else {
                                    // Example: a scan finds A, B and C, and A failed earlier; B is
                                    // connected and remembered in pendingPortInfo.
                                    val portInfo = unconnectedPorts[defaultCode]
                                    MidiIOManagerWrapper.connectNetworkPort(portInfo)
                                    viewController.pendingPortInfo = portInfo
                                }
                            }
                        }
                    }, "MidiIOManager_ScanMidiNetworkPortNotification")
                }

                NotificationName.let { notificationName ->
                    MediaSessionCompat.A1(notificationName)
                    NotificationCenter.shared.addObserverFor(this, {
                        val bundle = it
                        val fragment: ConnectionWizardFragment = this
                        val fragmentRef = WeakReference<ConnectionWizardFragment>(fragment)

                        if (fragment.context != null) {
                            CommonUtility.runOnUiThread {
                                val viewController = fragmentRef.get() ?: return@runOnUiThread

                                // ProgressManagerを閉じる
                                ProgressManager.shared.dismiss()

                                // 接続終了.
                                if (!MediaSessionCompat.C2(MidiIOManagerWrapper.shared, bundle)) {
                                    // Reached when C2 returns false: the observers are removed and
                                    // the stored page is shown. When C2 returns true the observers
                                    // stay, though progress has already been dismissed.
                                    NotificationCenter.shared.removeObserver(viewController)

                                    viewController.nextFragment?.let {
                                        fragment.contentToFrameListener?.onFragmentChanged(it, true)
                                    }
                                }
                            }
                        }
                    }, "MidiIOManager_ConnectChangeNotification")
                }

                NotificationName.let { notificationName ->
                    MediaSessionCompat.z1(notificationName)
                    // Connect failure: a missing error type uses a retry, type 2 shows an alert
                    // and ends the attempt, and any other type marks the port as tried and
                    // rescans.
                    NotificationCenter.shared.addObserverFor(this, {
                        val bundle = it
                        val fragment: ConnectionWizardFragment = this
                        val fragmentRef = WeakReference<ConnectionWizardFragment>(fragment)

                        if (fragment.context != null) {
                            CommonUtility.runOnUiThread {
                                val viewController = fragmentRef.get() ?: return@runOnUiThread

                                val connectedErrorType =
                                    bundle.getInt("connectedErrorType", -1)
                                if (connectedErrorType == -1) {
                                    NotifyConnectedErrorType.NotifyConnectedErrorType_NG
                                    viewController.retry()
                                } else {
                                    NotifyConnectedErrorType.NotifyConnectedErrorType_RejectInstrument
                                    if (connectedErrorType == 2) {
                                        ProgressManager.shared.dismiss()
                                        val message = Localize.getStringWithOne(
                                            2131820557,
                                            2131821865
                                        )
                                        MediaSessionCompat.U4(
                                            viewController.activity as AppCompatActivity,
                                            message,
                                            null,
                                            2
                                        )
                                        NotificationCenter.shared.removeObserver(viewController)
                                    } else {
                                        // This rescan leaves retryCount unchanged, so only failed
                                        // scans, not failed ports, use up the three retries.
                                        viewController.pendingPortInfo?.let { viewController.foundPorts.add(it) }
                                        MidiIOManagerWrapper.scanInstruments()
                                    }
                                }
                            }
                        }
                    }, "MidiIOManager_CannotConnectPortNotification")
                }

                // The first scan is requested only after all three observers are registered.
                MidiIOManagerWrapper.scanInstruments()
            }
        } else {
            replaceNextFragment()
        }
    }

    /**
     * Explains a refused permission and offers the app's system settings page; the texts differ by
     * SDK in the same way locationPermission does.
     */
    fun showPermissionDeniedDialog() {
        val view = PermissionDeniedView(requireNotNull(context))
        val dialog = ModalDialogFragment()
        if (Build.VERSION.SDK_INT > 30) {
            view.title = Localize.getString(2131820998)
            view.contentText = Localize.getString(2131820998)
            (view.findCachedView(R.id.notice_text) as TextView)
                .text = Localize.getString(2131820995)
            (view.findCachedView(R.id.hint_text) as TextView)
                .text = Localize.getString(2131820999)
        } else {
            view.title = Localize.getString(2131820994)
            view.contentText = Localize.getString(2131820994)
            (view.findCachedView(R.id.notice_text) as TextView)
                .text = Localize.getString(2131820995)
            (view.findCachedView(R.id.hint_text) as TextView)
                .text = Localize.getString(2131820996)
        }
        // Opens this app's details page in system settings through a package URI.
        view.setSettingButtonClickListener {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${requireContext().packageName}")
            )
            startActivity(intent)
        }
        // ダイアローグを消すリスナ
        view.setCancelButtonClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val parent = requireNotNull(activity)
        dialog.show(parent.supportFragmentManager, ModalDialogFragment::class.java.simpleName)
    }
}
