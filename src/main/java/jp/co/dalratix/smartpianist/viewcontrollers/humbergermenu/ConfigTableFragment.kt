/*
 * Shows the settings part of the drawer menu as a table of ConfigMenu rows, and keeps the
 * connection and demo rows in step with recording, instrument connection and demo playback.
 * createView builds the table and its cell factory. viewDidLoad then registers this fragment as a
 * recording delegate, a connection listener and a demo playing-state handler. updateMenu rebuilds
 * `menus` and sends it to the table, and cellForRow, didSelectRow and findCellForMenu all index
 * that same list by row. Callbacks hold the fragment through WeakReference and post their UI work
 * with CommonUtility.runOnUiThread, and unregisterListeners reverses the delegate and handler
 * registrations made in viewDidLoad.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference
import java.util.ArrayList

import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentConfigtableBinding
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.model.managers.managedemodata.DemoContentManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.parametercontroller.demo.DemoController
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.connection.ConnectionMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoMainPhoneFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.UtilityMasterTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_shouldHighlightRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * Table controller whose items are ConfigMenu values. It is also a RecordingControllerDelegate,
 * but of those callbacks only onConnectionStateChanged and onErrorCleared do any work here.
 */
class ConfigTableFragment : UITableViewController<ConfigMenu>(), RecordingControllerDelegate {

    /** Runs when the song's playback changes, before the rows are updated. */
    var onAppearHandler: (() -> Unit)? = null

    companion object {
        const val defaultIndex : Int = 0

        /**
         * Finds the row by identity (===) in the current `menus` and asks the table for the cell
         * at section 0 of that row. It returns null when the menu is not in the list. For example,
         * with menus [dummy, utility, connection] and demo, the index is -1 and the result is
         * null. It also returns null when the table holds no cell for that path, and callers then
         * skip the update. When the menu is found, tableView!! throws if the table was never
         * created.
         */
        fun findCellForMenu(fragment: ConfigTableFragment, menu: ConfigMenu) : UITableViewCell? {
            val index = fragment.menus.indexOfFirst {
                menu === it
            }

            val indexPath = if (index != -1) {
                IndexPath(index, 0)
            } else null

            val cell = indexPath?.let { fragment.tableView!!.cellForRow(it) }
            return cell
        }
    }

    /**
     * Set in createView, so reading it before the view exists throws.
     */
    lateinit var binding : FragmentConfigtableBinding


    /**
     * Emptied both in onDestroyView and in clearViews.
     */
    var viewCache : MutableMap<Int, View> = mutableMapOf()


    /**
     * viewDidLoad assigns its onStateChanged. Its current state also decides whether the demo row
     * is greyed out and whether it can be opened.
     */
    val instrumentConnection : InstrumentConnection = InstrumentConnection()
    val drawerMenu: Menu = MMDrawerMenu

    val configCellId = "ConfigMenuTableViewCell_xib_id"
    val connectionCellId = "ConnectionConfigMenuTableViewCell_xib_id"

    /**
     * Starts empty, so createView gives the table an empty copy and updateMenu fills it later.
     * cellForRow, didSelectRow and shouldHighlightRow index it by row, so it must match what was
     * last passed to tableView.updateItems.
     */
    var menus: List<ConfigMenu> = listOf()

    fun shouldHighlightRow(
        tableView: UITableView<*>,
        indexPath: IndexPath_shouldHighlightRowAt
    ): Boolean {
        // Casts to IndexPath to read the row. Only the dummy row, compared by identity, is kept
        // from highlighting.
        val m = menus[(indexPath as IndexPath).row]
        return m !== ConfigMenu.dummy
    }

    override fun onRecordingStopped() {
    }

    override fun onConnectionStateChanged(state: InstrumentConnectionState) {
        // Only forwards to the base class. The row refresh for connection changes comes from
        // instrumentConnection.onStateChanged instead.
        super.onConnectionStateChanged(state)
    }

    override fun onRecordingStarted() {
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without being attached to the container, and the binding is made
        // from it.
        val view = inflater.inflate(R.layout.fragment_configtable, container, false)

        binding = FragmentConfigtableBinding.bind(view)
        // Row 2 uses the connection cell, every other row the plain menu cell
        val itemViewType = 1
        val connectionViewType = 2
        // The factory maps view types from the cell type provider to layouts. Any type other than
        // 1 or 2 falls back to the plain menu cell.
        tableView = UITableView(binding.configRecycler, this, this, { parent, viewType ->
            when (viewType) {
                itemViewType -> {
                    ConfigMenuTableViewCell(LayoutInflater.from(parent.context).inflate(R.layout.item_configmenu, parent, false))
                }
                connectionViewType -> {
                    ConnectionConfigMenuTableViewCell(LayoutInflater.from(parent.context).inflate(R.layout.item_connectionconfigmenu, parent, false))
                }
                else -> {

                    ConfigMenuTableViewCell(LayoutInflater.from(parent.context).inflate(R.layout.item_configmenu, parent, false))
                }
            }


        }, ArrayList(menus))
        // The cell type depends on the row position, not on the menu. This holds only because
        // every list built by updateMenu puts connection at index 2 (dummy, utility, connection,
        // ...).
        tableView!!.setCellTypeProvider { indexPath ->
            if (indexPath.row == 2) {
                connectionViewType
            } else {
                itemViewType
            }
        }

        return view
    }

    override fun onRecordingCompleted() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun showRecAlert(id: RecAlertID?) {
    }

    fun onPlaybackChanged(playing: Boolean) {
        // Calls the handler first and then posts the title recolouring, which runs later on the UI
        // thread.
        onAppearHandler?.invoke()


        updateConnectionAndDemoCells()
    }

    override fun viewDidLoad() {
        // Set here and cleared in unregisterListeners, so callers should pair the two.
        isViewLoaded = true
        // Listeners are stored in long-lived objects and keep only this weak reference, so they do
        // not keep a destroyed fragment alive.
        val weakSelf = WeakReference(this)
        val instance = SongRecController.instance
        instance.recordingControlSelector!!.addDelegate(this)
        // Each state change posts two independent UI jobs, one for the connection cell and one for
        // the demo cell. Each job reads its weak reference again once it runs, because the
        // fragment may be gone by then.
        instrumentConnection.onStateChanged = {
            val strongSelf = weakSelf.get()
            if (strongSelf != null) {
                val weakSelf2 = WeakReference(strongSelf)
                // The connection cell is refreshed only while getContext() is non-null. The demo cell
                // update below has no such check.
                if (strongSelf.getContext() != null) {
                    CommonUtility.runOnUiThread {
                        val strongSelf2 = weakSelf2.get()
                        if (strongSelf2 != null) {
                            val cell = findCellForMenu(strongSelf2, ConfigMenu.connection)
                            if (cell != null) {
                                if (cell is ConnectionConfigMenuTableViewCell) {
                                    // getSyncInstrumentInfo calls requireContext, and that is why
                                    // this branch checks getContext() before posting.
                                    val info = strongSelf2.getSyncInstrumentInfo()
                                    cell.instrumentLabel.setText(info.instrumentName)
                                    cell.syncOnOffImageView.setImageDrawable(info.syncIconImage)
                                }
                            }
                        }
                    }
                }
            }



            val strongSelfForDemo = weakSelf.get()
            if (strongSelfForDemo != null) {
                val weakSelf2 = WeakReference(strongSelfForDemo)
                CommonUtility.runOnUiThread {
                    val strongSelf2 = weakSelf2.get()
                    if (strongSelf2 != null) {
                        val cell = findCellForMenu(strongSelf2, ConfigMenu.demo)
                        if (cell != null) {
                            if (cell is ConfigMenuTableViewCell) {


                                val instance2 = SongRecController.instance
                                // The demo title is greyed when recording is active or the
                                // instrument is connected over Bluetooth. These are the same two
                                // states in which didSelectRow refuses to open the demo.
                                var color = if (instance2.recordingControlSelector!!.isRecording() || strongSelf2.instrumentConnection.getConnectionState() == InstrumentConnectionState.connectedByBluetooth) {
                                    AppColor.textDisabled
                                } else {
                                    AppColor.textNormal
                                }
                                cell.titleLabel.setTextColor(color)
                            }
                        }
                    }
                }
            }
        }

        // The handler is keyed by this fragment so that removeHandler(this) can drop it. Any
        // change in demo playing state rebuilds the whole menu list.
        DemoContentManager.playingStateChangeHandlers.addHandler(this) { _: Boolean ->
            val strongSelf = weakSelf.get()
            if (strongSelf != null) {
                strongSelf.updateMenu()
            }
        }

    }
    /**
     * Reverses the delegate and playing-state registrations from viewDidLoad and marks the view as
     * not loaded.
     */
    fun unregisterListeners() {
        val instance = SongRecController.instance
        instance.recordingControlSelector!!.removeDelegate(this)

        DemoContentManager.playingStateChangeHandlers.removeHandler(this)

        isViewLoaded = false
    }

    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)

        // The list is rebuilt each time the table is scrolled to its selected row, and only then
        // is touch turned back on. viewDidDisappear turned it off.
        updateMenu()

        tableView!!.isUserInteractionEnabled = true
    }

    override fun viewDidDisappear(animated: Boolean) {
        tableView!!.isUserInteractionEnabled = false
    }
    fun showFragmentForRow(fragment: CommonFragment?, indexPath: IndexPath) {
        // Touch is turned off both here and on the drawer's main table (found by
        // R.id.drawerMenuTable), so no second tap can start another navigation. When the activity
        // is not a MainActivity, tableFragment is null and only this table is locked.
        tableView!!.isUserInteractionEnabled = false
        val fm = (activity as? MainActivity)?.supportFragmentManager
        val baseTableFragment: Fragment? = fm?.findFragmentById(R.id.drawerMenuTable)
        val tableFragment = (baseTableFragment as? HumbergerMenuTableFragment)
        tableFragment?.tableView?.isUserInteractionEnabled = false

        if (fragment != null) {
            // Both tables are unlocked and the row is deselected only in the navigation completion
            // callback, so they stay locked until the new screen is shown.
            drawerMenu.navigateTo(fragment, true) {
                tableView!!.deselectRow(indexPath, true)
                tableView!!.isUserInteractionEnabled = true
                tableFragment?.tableView?.isUserInteractionEnabled = true
            }
        } else {
            // With no fragment to open, the row is released at once.
            tableView!!.deselectRow(indexPath, true)
            tableView!!.isUserInteractionEnabled = true
            tableFragment?.tableView?.isUserInteractionEnabled = true
        }
    }

    /**
     * The text and icon shown on the connection row.
     */
    data class SyncInstrumentInfo(
        var instrumentName: String,
        var syncIconImage: Drawable
    )

    fun getSyncInstrumentInfo(): SyncInstrumentInfo {
        /**
         * When connected, the row shows the model name with the "on" icon. Otherwise it shows the
         * localized no-connection text with the "off" icon. requireContext throws when the
         * fragment is detached.
         */
        return if (instrumentConnection.getConnectionState().isConnected()) {
            SyncInstrumentInfo(MidiIOManagerWrapper.getModelName(), ContextCompat.getDrawable(requireContext(), R.drawable.icon_menu_connection_on)!!)
        } else {
            SyncInstrumentInfo(Localize.getMessage(R.string.IDMS_Com_Common_NoConnection), ContextCompat.getDrawable(requireContext(), R.drawable.icon_menu_connection_off)!!)
        }
    }

    fun updateConnectionAndDemoCells() {
        val weakSelf = WeakReference(this)
        // Only the connection title is greyed while recording, and its instrument label is left
        // alone. Rows missing from `menus`, or with no cell, are skipped.
        CommonUtility.runOnUiThread {
            val strongSelf = weakSelf.get()
            if (strongSelf != null) {
                val cell = findCellForMenu(strongSelf, ConfigMenu.connection)
                if (cell != null) {
                    if (cell is ConnectionConfigMenuTableViewCell) {

                        if (SongRecController.instance.recordingControlSelector!!.isRecording()) {
                        cell.titleLabel.setTextColor(AppColor.textDisabled)
                        } else {
                        cell.titleLabel.setTextColor(AppColor.textNormal)
                         }
                    }
                }
            }
        }
        val weakSelf2 = WeakReference(this)
        // A separate UI job recolours the demo title, using the same recording or Bluetooth rule
        // as cellForRow.
        CommonUtility.runOnUiThread {
            val strongSelf2 = weakSelf2.get()
            if (strongSelf2 != null) {
                val cell = findCellForMenu(strongSelf2, ConfigMenu.demo)
                if (cell != null) {
                    if (cell is ConfigMenuTableViewCell) {

                        if ((SongRecController.instance.recordingControlSelector!!.isRecording() || strongSelf2.instrumentConnection.getConnectionState() == InstrumentConnectionState.connectedByBluetooth)) {
                            cell.titleLabel.setTextColor(AppColor.textDisabled)
                        } else {
                            cell.titleLabel.setTextColor(AppColor.textNormal)
                        }
                    }
                }
            }
        }
    }

    override fun onTrackChanged(currentTrack: Int) {

    }

    /**
     * Does nothing while getContext() is null. Otherwise it rebuilds the list on the UI thread.
     */
    fun updateMenu() {
        // This early return guards only the posting. The posted job itself does not check the
        // context again.
        if (getContext() == null) {
            return
        }

        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            val strongSelf = weakSelf.get()
            if (strongSelf != null) {
                // The current instrument type is read on the UI thread at the moment the job runs,
                // not when updateMenu is called.
                val instType = dbManagerProvider.getCurrentInstType()
                var tmpMenus: MutableList<ConfigMenu>
                when {
                    // An exact match on the type's name always includes the demo row, without
                    // looking at the stored preference.
                    instType.name == "cvp_607" -> {
                        tmpMenus = mutableListOf(ConfigMenu.dummy, ConfigMenu.utility, ConfigMenu.connection, ConfigMenu.demo);
                    }
                    else -> {

                        // Other models always get dummy, utility and connection in this order,
                        // which keeps connection at row 2. Demo is appended only when the
                        // preference lookup finds a value.
                        tmpMenus = mutableListOf(ConfigMenu.dummy, ConfigMenu.utility, ConfigMenu.connection);


                        // The demo entry is shown only once demo data is stored for the instrument
                        if (SmartPianistSharedPreferences.sharedPreferences.getString(MediaSessionCompat.Z0(dbManagerProvider.getCurrentInstType()), null) != null) {
                            // When this runs, the list becomes four rows with demo at index 3, so
                            // the demo row always gets the plain cell type.
                            tmpMenus.add(ConfigMenu.demo)
                        } else {
                            // Asks the server whether the model has demos; a new answer rebuilds this menu (handler above).
                            DemoContentManager.requestDemoReady(instType) { _, _ -> }
                        }
                    }
                }

                // `menus` is assigned before the table gets its items, so cell binding and
                // selection index the same list. The table receives a copy.
                strongSelf.menus = tmpMenus
                strongSelf.tableView?.updateItems(ArrayList(strongSelf.menus))
            }
        }

    }

    /**
     * Skipped while getContext() is null, like updateMenu.
     */
    override fun onErrorCleared() {
        if (getContext() == null) {
            return
        }

        // Only recolours the connection and demo titles. The list itself is not rebuilt.
        updateConnectionAndDemoCells()
    }

    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val instance = SongRecController.instance
        // This throws if the song controller has no recording selector.
        val recodSelector = instance.recordingControlSelector!!

        val path = indexPath as IndexPath
        val m = menus[path.row]

        // Dispatch is on the menu value at the tapped row. A tap on the dummy row does nothing.
        when (m) {
            ConfigMenu.dummy -> {

            }
            ConfigMenu.utility -> {
                // Utility opens unconditionally. Recording or connection state does not block it.
                showFragmentForRow(m.fragment(), path)
            }
            ConfigMenu.connection -> {
                // While recording, the connection screen is blocked: a message is shown and the
                // row is deselected at once, so there is no navigation.
                if (recodSelector.isRecording()) {
                    var message = Localize.getString(R.string.IDMS_Recorder_Toast_082)
                    (activity as AppCompatActivity).showMessage(message)
                    this.tableView!!.deselectRow(path, true)
                    return
                } else {
                    showFragmentForRow(m.fragment(), path)
                }
            }
            ConfigMenu.demo -> {
                if (recodSelector.isRecording()) {

                    var message = Localize.getString(R.string.IDMS_Recorder_Toast_082)
                    (activity as AppCompatActivity).showMessage(message)
                    this.tableView!!.deselectRow(path, true)
                    return
                } else {

                    // The demo screen is refused over Bluetooth with its own message. This matches
                    // the greyed demo title.
                    if (instrumentConnection.getConnectionState() == InstrumentConnectionState.connectedByBluetooth) {
                        val message = Localize.getString(R.string.IDMS_Home_Common_InfoBluetooth)
                        (activity as AppCompatActivity).showMessage(message)
                        this.tableView!!.deselectRow(path, true)
                        return
                    } else {

                        var controller = DemoController.instance

                        // Every registered song-end handler runs in order before the demo screen
                        // opens. The list comes from allHandlers().
                        val handlers = controller.songEndHandlers.allHandlers()
                        for (handler in handlers) {
                            handler()
                        }

                        // m.fragment() picks the phone or tablet demo screen.
                        showFragmentForRow(m.fragment(), path)
                    }
                }
            }

        }
    }

    /**
     * Every branch dequeues a cell and applies the plain style. The three visible rows also set or
     * clear their icon and title, because recycled cells can still hold data from an earlier row.
     */
    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val m = menus[indexPath.row]

        return when (m) {
            ConfigMenu.dummy -> {
                // The dummy row uses its own reuse id and gets only the plain style, with no icon
                // or title.
                val cell = tableView.dequeueReusableCell("DummyCell", indexPath)
                cell as ConfigMenuTableViewCell

                CommonUI.applyPlainCellStyle(cell)

                cell
            }
            ConfigMenu.utility -> {
                val cell = tableView.dequeueReusableCell(configCellId, indexPath)

                CommonUI.applyPlainCellStyle(cell)

                val c = cell as ConfigMenuTableViewCell

                m.iconResId()?.let {
                    c.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), it))
                }?:run {
                    // The icon is cleared when the menu has no resource id, so a reused cell does
                    // not keep an old icon.
                    c.iconImageView.setImageDrawable(null)
                }

                // This throws if the menu has no uiTextId.
                c.titleLabel.setText(Localize.getMessage(m.uiTextId!!))
                c.titleLabel.setTextColor(AppColor.textNormal)
                cell
            }
            ConfigMenu.connection -> {
                val cell = tableView.dequeueReusableCell(connectionCellId, indexPath)

                CommonUI.applyPlainCellStyle(cell)

                val c = cell as ConnectionConfigMenuTableViewCell

                m.iconResId()?.let {
                    c.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), it))
                }?:run {
                    c.iconImageView.setImageDrawable(null)
                }


                c.titleLabel.setText(Localize.getMessage(m.uiTextId!!))
                // This reflects the connection state at the moment of binding. Later changes are
                // written into the visible cell by instrumentConnection.onStateChanged.
                val info = getSyncInstrumentInfo()
                // The instrument label always uses the secondary text colour, whatever the
                // connection state.
                c.instrumentLabel.setTextColor(AppColor.textSecondary)
                c.instrumentLabel.setText(info.instrumentName)
                c.syncOnOffImageView.setImageDrawable(info.syncIconImage)
                cell
            }
            ConfigMenu.demo -> {
                val cell = tableView.dequeueReusableCell(configCellId, indexPath)

                CommonUI.applyPlainCellStyle(cell)

                val c = cell as ConfigMenuTableViewCell

                m.iconResId()?.let {
                    c.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), it))
                }?:run {
                    c.iconImageView.setImageDrawable(null)
                }

                c.titleLabel.setText(Localize.getMessage(m.uiTextId!!))


                val instance = SongRecController.instance;
                var recodSelector = instance.recordingControlSelector!!;
                // The same recording or Bluetooth rule is applied at bind time, so recycled demo
                // cells start in the right state.
                var color = if (recodSelector.isRecording() || instrumentConnection.getConnectionState() == InstrumentConnectionState.connectedByBluetooth) {
                    AppColor.textDisabled
                } else {
                    AppColor.textNormal
                }


                c.titleLabel.setTextColor(color)
                cell
            }
        }
    }

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        // Every row, including the dummy row, has the same fixed height of 48.
        return 48f
    }


    override fun clearViews() {
        // Drops the cached views. onDestroyView empties the same map.
        viewCache.clear()

    }
}

/** The screen the menu's row opens; dummy opens none. */
private fun ConfigMenu.fragment(): CommonFragment? = when (this) {
    // Returning null makes showFragmentForRow release the row without navigating.
    ConfigMenu.dummy -> null
    ConfigMenu.utility -> UtilityMasterTableFragment()
    ConfigMenu.connection -> ConnectionMainFragment()
    // The demo screen type is chosen on every call, and each call builds a new screen instance.
    ConfigMenu.demo -> if (CommonUtility.isPhone()) DemoMainPhoneFragment() else DemoMainFragment()
}
