/*
 * Drives the connection main screen: a table with one row for the connected model and a list of
 * network MIDI ports found by scanning, and it starts a connection when a port is tapped. Data
 * comes from three NotificationCenter observers registered in viewWillAppear. Scan results replace
 * networkPorts, while connect-change and cannot-connect notices can unlock interaction and
 * re-enable disconnect alerts. Each redraw goes through updateTableView, which rebuilds sections
 * from networkPorts and the live connection state. A main-looper handler also calls it every 5000
 * ms between onStart and onStop. Auto connection is off from viewDidLoad until onDestroyView.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference
import java.util.ArrayList

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentConnectionMainBinding
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.AutoConnection
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.LowLevelPCRSender
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.DisconnectErrorManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.WiFiConnectionAbility

class ConnectionMainFragment : CommonFragment(), UITableView.UITableViewDataSource, UITableView.UITableViewDelegate, HelpViewControllerDelegate {

    lateinit var binding: FragmentConnectionMainBinding

    lateinit var tableView: UITableView<NotifyMidiNetworkPortInfo>
    /**
     * Connection state as of the last updateTableView; the scan observer compares it with the live
     * state to decide whether to redraw.
     */
    var isMidiConnected: Boolean = false
    var isViewResumed = false
    val lifeDetector = LifeDetector(this::class.java.simpleName)
    /**
     * Latest scan result and the rows of section 1; when it is empty, section 1 holds one blank
     * entry drawn as the no-instruments row.
     */
    var networkPorts: MutableList<NotifyMidiNetworkPortInfo> = mutableListOf()
    val menu: Menu = MMDrawerMenu.shared
    /**
     * Rebuilt whole by viewDidLoad and updateTableView; both put a single blank entry in section 0
     * for the model row.
     */
    val sections = ArrayList<List<NotifyMidiNetworkPortInfo>>()
    /**
     * Created in onStart on the main looper and cleared of callbacks in onStop.
     */
    var handler: Handler? = null
    /**
     * Name of the last tapped port; the model row falls back to it when the port name read from
     * the device layer is empty.
     */
    var selectedPortName = ""

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_connection_main, container, false)!!
        binding = FragmentConnectionMainBinding.bind(view)

        return view
    }

    /**
     * Undoes viewDidLoad's auto-connection changes in reverse order: suppressed is cleared before
     * auto connection is switched back on.
     */
    override fun onDestroyView() {
        AutoConnection.shared.suppressed = false
        AutoConnection.shared.setAutoConnection(true)
        super.onDestroyView()
    }

    /** The header's help button shows whether the help is open over this screen. */
    override fun setHelpVisible(state: Boolean) {
        binding.header.findViewById<ImageView>(R.id.help).isSelected = state
    }

    override fun viewDidLoad() {
        isViewLoaded = true
        setTitle(Localize.getMessage(R.string.title_connection_main))
        binding.header.findViewById<TextView>(R.id.title).text = titleText
        binding.header.findViewById<ImageView>(R.id.menuBtn).visibility = View.VISIBLE
        binding.header.findViewById<ImageView>(R.id.backBtn).visibility = View.GONE
        binding.header.findViewById<ImageView>(R.id.help).visibility = View.VISIBLE
        binding.header.findViewById<TextView>(R.id.edit).visibility = View.GONE
        binding.header.findViewById<ImageView>(R.id.menuBtn).setOnClickListener({ menu.toggle() })
        binding.header.findViewById<ImageView>(R.id.help).setOnClickListener({ HelpFragment.showHelpViewController(this, null) })
        binding.reloadButton.setText(Localize.getMessage(R.string.Table_bottom_refresh))
        binding.reloadButton.setOnClickListener({ unwindConnectionMain() })

        // Same layout as updateTableView, built here so the table has rows before the first
        // refresh.
        sections.clear()
        sections.add(listOf(NotifyMidiNetworkPortInfo()))
        if (networkPorts.size <= 0) {
            sections.add(listOf(NotifyMidiNetworkPortInfo()))
        } else {
            sections.add(networkPorts)
        }
        // The factory builds header views for view type 0 and plain cells for any other type.
        tableView = UITableView(
                binding.connectionTableView,
                this,
                this,
                { parent: ViewGroup, viewType: Int ->
                    if (viewType == 0) {
                        SectionHeaderView(LayoutInflater.from(parent.context).inflate(R.layout.section_header_view, parent, false))
                    } else {
                        UITableViewCell(LayoutInflater.from(parent.context).inflate(R.layout.uitableviewcell, parent, false))
                    }
                },
                sections.toList()
        )
        (activity as? AppCompatActivity)?.let {
            MediaSessionCompat.G4(it, tableView)
        }
        // Switched off for as long as this view exists; onDestroyView switches it back on.
        AutoConnection.shared.setAutoConnection(false)
        AutoConnection.shared.suppressed = true
    }

    override fun onPause() {
        isViewResumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isViewResumed = true
    }

    /**
     * Each appearance registers the three observers below, then scans and redraws;
     * viewWillDisappear calls removeObserver for this fragment.
     */
    override fun viewWillAppear(animated: Boolean) {

        MediaSessionCompat.B1(NotificationName)
        NotificationCenter.shared.addObserverFor(
                this,
                { param: Bundle ->
                    context?.let {
                        CommonUtility.runOnUiThread {
                            // The five arrays are read by nameArray's indices, so each must be at
                            // least as long as nameArray; if any array is missing, the notice is
                            // ignored.
                            val nameArray = param.getStringArray("midiNetworkPortNames")
                            val ipArray = param.getStringArray("midiNetworkPortIPs")
                            val uuidArray = param.getStringArray("midiNetworkPortUuids")
                            val portArray = param.getIntArray("midiNetworkPortPorts")
                            val typeArray = param.getIntArray("midiNetworkPortTypes")
                            if (nameArray != null && uuidArray != null && ipArray != null && portArray != null && typeArray != null) {
                                val list = ArrayList<NotifyMidiNetworkPortInfo>()
                                for (infoIndex in nameArray.indices) {
                                    list.add(NotifyMidiNetworkPortInfo(
                                            nameArray[infoIndex],
                                            ipArray[infoIndex],
                                            uuidArray[infoIndex],
                                            portArray[infoIndex],
                                            IFConnectionType.fromValue(typeArray[infoIndex])))
                                }
                                // Reload when the port list or the connection state has changed
                                if (MediaSessionCompat.d0(networkPorts, list)) {
                                    // Reached only when d0 returns true: the list is then stored
                                    // and the table redrawn just when the live connection state
                                    // differs from isMidiConnected. When d0 returns false, the
                                    // else branch stores the list and redraws every time.
                                    if (isMidiConnected != DependencySetup.shared.midiIO.isConnectedSupportedInstrument()) {
                                        networkPorts = list
                                        updateTableView()
                                    }
                                } else {
                                    networkPorts = list
                                    updateTableView()
                                }
                            }
                        }
                    }
                },
                "MidiIOManager_ScanMidiNetworkPortNotification")

        MediaSessionCompat.A1(NotificationName)
        NotificationCenter.shared.addObserverFor(
                this,
                { param: Bundle ->
                    val weak = WeakReference(this)
                    context?.let {
                        CommonUtility.runOnUiThread {
                            val fragment = weak.get() ?: return@runOnUiThread
                            // Cleared when a connection change leaves no instrument connected, so
                            // the tapped name is only a fallback while that connection lasts.
                            if (!DependencySetup.shared.midiIO.isConnectedSupportedInstrument()) {
                                fragment.selectedPortName = ""
                            }
                            // Interaction is unlocked and disconnect alerts re-enabled only when
                            // B2 returns true, which pairs with the lock and disable done when a
                            // port is tapped.
                            if (MediaSessionCompat.B2(MidiIOManagerWrapper.shared, param)) {
                                InteractionLockManager.shared.unlock()
                                DisconnectErrorManager.alertEnabled = true

                                fragment.updateTableView()
                            }
                        }
                    }
                },
                "MidiIOManager_ConnectChangeNotification")

        MediaSessionCompat.z1(NotificationName)
        NotificationCenter.shared.addObserverFor(
                this,
                { param: Bundle ->
                    val weak = WeakReference(this)
                    context?.let {
                        CommonUtility.runOnUiThread {
                            // A failure unlocks interaction and re-enables alerts at once, whether
                            // or not an alert is shown below.
                            InteractionLockManager.shared.unlock()
                            DisconnectErrorManager.alertEnabled = true

                            val showAlert = {
                                weak.get()?.let { fragment ->
                                    when (param.getInt("connectedErrorType", -1)) {
                                        // NotifyConnectedErrorType_RejectInstrument
                                        2 -> {
                                            // Error type 2 puts the another-device text into the
                                            // message; any other value, including -1 for a missing
                                            // key, gets the generic failure text.
                                            val instruments = Localize.getStringWithOne(R.string.Connection_messageConnectFailedBy, R.string.another_device)
                                            MediaSessionCompat.U4(fragment.activity as AppCompatActivity, instruments, null, 2)
                                        }
                                        else -> {
                                            MediaSessionCompat.U4(fragment.activity as AppCompatActivity, Localize.getString(R.string.Connection_messageConnectFailed), null, 2)
                                        }
                                    }

                                    // The rescan happens only after an alert, so a failure while
                                    // the detail or wizard screen is open does not trigger a
                                    // rescan here.
                                    MidiIOManagerWrapper.scanInstruments()
                                }
                            }

                            // No alert while the connection detail or wizard screen is shown
                            val canShowAlert = if (activity != null) {
                                val manager = (activity as AppCompatActivity).supportFragmentManager
                                manager.findFragmentByTag("ConnectionDetail") == null && manager.findFragmentByTag("ConnectionWizard") == null
                            } else {
                                false
                            }
                            // With no activity, canShowAlert is false, so neither the alert nor
                            // its rescan happens.
                            if (canShowAlert) {
                                showAlert()
                            }
                        }
                    }
                },
                "MidiIOManager_CannotConnectPortNotification")

        // The scan is requested after the observers exist so its result is caught, and
        // updateTableView then draws the current list at once.
        MidiIOManagerWrapper.scanInstruments()
        updateTableView()
        FIRAnalyticsWrapper.shared.logScreen("Connection - Main")

    }

    override fun viewWillDisappear(animated: Boolean) {
        NotificationCenter.shared.removeObserver(this)
    }

    override fun onStart() {
        super.onStart()

        handler = Handler(Looper.getMainLooper())
        lateinit var updateInstrumentListRunnable: Runnable
        // Declared lateinit so the runnable can re-post itself by name; each run redraws and then
        // schedules the next.
        updateInstrumentListRunnable = Runnable {
            updateTableView()
            // 更新間隔は5秒後に設定
            handler?.postDelayed(updateInstrumentListRunnable, 5000)
        }
        // The first redraw comes 5000 ms after onStart, then every 5000 ms until onStop removes the
        // callbacks.
        handler!!.postDelayed(updateInstrumentListRunnable, 5000)
        isViewResumed = true
    }

    override fun onStop() {
        super.onStop()
        isViewResumed = false
        // handler!! assumes onStart ran first; if handler is still null this throws.
        handler!!.removeCallbacksAndMessages(null)
        if (handler!!.looper != Looper.getMainLooper()) {
            handler!!.looper.quit()
        }
    }

    /**
     * Reload button action: rescans, marks the connection state as loading through the closure
     * given to T5, and re-enables disconnect alerts.
     */
    fun unwindConnectionMain() {
        MidiIOManagerWrapper.scanInstruments()
        MediaSessionCompat.T5(DependencySetup.shared.appStateStore) { state: AppState ->
            state.connectionState.isLoading = true
            state
        }
        DisconnectErrorManager.alertEnabled = true
    }

    /**
     * Only sections 0 and 1 have titles; any other index gets an empty string, which the header
     * methods treat as no header.
     */
    fun getSectionTitle(section: Int): String {
        return when (section) {
            0 -> Localize.getMessage(R.string.Connection_deviceTitle)
            1 -> Localize.getString(R.string.midiNetworkPorts)
            else -> ""
        }
    }

    /**
     * Refreshes the connection snapshot first, then rebuilds both sections and passes a copy of
     * the outer list to reloadData. Example: three ports found give sections of sizes 1 and 3; no
     * ports give 1 and 1.
     */
    fun updateTableView() {
        // isMidiConnectedを更新
        isMidiConnected = DependencySetup.shared.midiIO.isConnectedSupportedInstrument()

        sections.clear()
        sections.add(listOf(NotifyMidiNetworkPortInfo()))
        if (networkPorts.size <= 0) {
            sections.add(listOf(NotifyMidiNetworkPortInfo()))
        } else {
            sections.add(networkPorts)
        }
        tableView.reloadData(sections.toList())
    }

    override fun tableView(
        tableView: UITableView<*>,
        indexPath: IndexPath_heightForRowAt
    ): Float = 54.0f

    override fun tableView(
        tableView: UITableView<*>,
        heightForHeaderInSection: UITableView.Integer_heightForHeaderInSection
    ): Float {
        // 30 for a titled section and 0 otherwise; with the titles above, both shown sections get
        // 30.
        return if (getSectionTitle(heightForHeaderInSection.value).isNotEmpty()) 30.0f else 0f
    }

    override fun tableView(
        tableView: UITableView<*>,
        viewForHeaderInSection: UITableView.Integer_viewForHeaderInSection
    ): UITableViewCell? {
        val sectionName = getSectionTitle(viewForHeaderInSection.value)
        if (sectionName.isNotEmpty()) {
            // Header views are fetched per section index and fully restyled on each call because
            // they are reused.
            val headerView =
                tableView.dequeueReusableHeaderView(viewForHeaderInSection.value) as SectionHeaderView
            headerView.titleLabel.textSize = 14.0f
            headerView.titleLabel.text = sectionName
            headerView.titleLabel.setTextColor(AppColor.settingInfoTextColor)
            headerView.backgroundColor = AppColor.settingDetailHeaderColor
            return headerView
        } else {
            return null
        }
    }

    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val selectionStyle = UITableView.SelectionStyle.none
        // Read once per cell and used for both the label and the icon alpha below.
        val isConnected = DependencySetup.shared.midiIO.isConnectedSupportedInstrument()

        var cell: UITableViewCell

        when (indexPath.section) {
            0 -> {
                cell = tableView.dequeueReusableCell("connectModelCell", indexPath)
                cell.textLabel?.text = if (isConnected) {
                    // While connected, the label shows the port name from the device layer, or
                    // selectedPortName when that name is empty; otherwise it shows the
                    // nameless-device text.
                    var modelNameStr = MidiIOManagerWrapper.shared.getPortNameJNI()!!
                    if (modelNameStr.length <= 0) {
                        modelNameStr = selectedPortName
                    }
                    modelNameStr
                } else {
                    Localize.getMessage(R.string.nameless_device)
                }

                CommonUI.applyPlainCellStyle(cell)
                cell.setSelectionStyle(selectionStyle)
                val spec: AbilitySpec = DependencySetup.shared.appStateStore.current.spec
                // The info accessory appears only when connected and the current spec has Wi-Fi
                // connection ability; tapping it detaches the device.
                if (isConnected && spec.wiFiConnectionAbility == WiFiConnectionAbility.yes) {
                    val accessoryView = ImageView(context!!)
                    accessoryView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.icon_info))
                    accessoryView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // Tint by state: disabled is gray, enabled and not pressed is white, pressed
                    // is light gray.
                    accessoryView.imageTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
                        ),
                        intArrayOf(UIColor.gray, UIColor.white, UIColor.lightGray)
                    )
                    accessoryView.setOnClickListener {
                        MidiIOManagerWrapper.forceDetachDevice()
                    }
                    cell.setAccessoryView(accessoryView)
                } else {
                    // Cleared explicitly because a reused cell may still carry an accessory from
                    // an earlier bind.
                    cell.setAccessoryView(null)
                }
            }
            1 -> {
                cell = tableView.dequeueReusableCell("networkCell", indexPath)
                cell.setAccessoryView(null)
                CommonUI.applyPlainCellStyle(cell)
                // An empty port list still has one row, the placeholder from updateTableView,
                // which shows the no-instruments text with the non-selecting style.
                if (networkPorts.size == 0) {
                    cell.textLabel?.text = Localize.getString(R.string.no_instruments)
                    cell.setSelectionStyle(selectionStyle)
                } else {
                    cell.textLabel?.text = networkPorts[indexPath.row].name
                    cell.setSelectionStyle(UITableView.SelectionStyle.default)
                }
            }
            else -> cell = UITableViewCell(View(ActivityStore.currentActivity))
        }
        cell.backgroundColor = UIColor.black
        cell.textLabel?.setTextColor(UIColor.white)

        context?.let {
            cell.imageView?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.noise_cell_bg))
        }
        cell.imageView?.imageTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(AppColor.cellIconColor, AppColor.cellIconColor)
        )

        // The icon is visible only on the model row while connected; every network row sets alpha
        // to 0.
        cell.imageView?.let {
            if (indexPath.section == 0) {
                it.alpha = if (isConnected) 1.0f else 0.0f
            } else {
                it.alpha = 0.0f
            }
        }
        return cell
    }


    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val path = indexPath as IndexPath
        // Taps on the model row or on the no-instruments placeholder do nothing.
        if (path.section == 1 && networkPorts.size > 0) {
            val port = networkPorts[path.row]
            tableView.deselectRow(path, true)
            // The work runs on a thread named "connection"; only the UI steps are posted back to
            // the main thread.
            val thread =
                CustomThread("connection") {
                    val sender: LowLevelPCRSender = DependencySetup.shared.lowLevelPCRSender
                    val pid = Pid.ACTIVE_SENSING_TRANSMIT
                    // The active-sensing send through r4 happens only when K2 returns true and the
                    // instrument state is neither connectedByWireless nor notConnected.
                    if (MediaSessionCompat.K2(pid, null, 2)) {
                        val state = InstrumentConnectionState.getInstrumentConnectionState()
                        if ( state != InstrumentConnectionState.connectedByWireless && state!= InstrumentConnectionState.notConnected) {
                            MediaSessionCompat.r4(sender, pid, true, false, 4, null)
                        }
                    }
                    CommonUtility.runOnUiThread {
                        // 接続時に切断アラートは表示しない
                        InteractionLockManager.shared.lock()
                        DisconnectErrorManager.alertEnabled = false

                        // The current device is detached and the connection type reset before the
                        // new port is connected.
                        MidiIOManagerWrapper.forceDetachDevice()
                        // The closure passed to Q5 sets rawConnectionType to none and isConnecting
                        // to false on the wrapped state.
                        MediaSessionCompat.Q5(DependencySetup.shared.appStateStore) { wrapper: InOutWrapper<AppState> ->
                            wrapper.value.connectionState.rawConnectionType = ConnectionType.none
                            wrapper.value.connectionState.isConnecting = false
                        }
                        // port is the entry that was tapped, taken when the tap happened. The
                        // name is kept as the model-row label in case the port name is empty.
                        selectedPortName = port.name
                        MidiIOManagerWrapper.connectNetworkPort(port)
                    }
                }
            thread.start()
        }
    }
}
