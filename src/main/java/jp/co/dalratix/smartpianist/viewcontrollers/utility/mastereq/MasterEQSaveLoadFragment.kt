/*
 * Lists the master EQ entries and lets the user load one, save the current EQ parameters as a new
 * named entry, and, in edit mode, rename or delete user-made entries. Entries come from
 * presetManager.meqDataList(), are reordered by loadMeqList() into the items list, and reach the
 * table through the data-source and delegate callbacks, which build each row with updateCell.
 * Every change writes to Realm first, then rebuilds items and reloads the table, so items and the
 * table rows must be kept in step. The isEditing flag and the editingField/editingPath pair are
 * state shared by the table, text-field and title-bar handlers.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.assertionFailure
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.common.shared.actions.model.realm.transactions.MeqNameTransaction
import app.common.shared.actions.model.realm.transactions.MeqOrderTransaction
import app.common.shared.actions.ui.settings.listeners.ClearButtonClickListener
import app.common.shared.actions.ui.settings.listeners.LeftButtonClickListener
import app.common.shared.actions.ui.settings.listeners.RightButton2ClickListener
import app.common.shared.actions.ui.settings.listeners.RightButtonClickListener
import app.common.shared.actions.ui.settings.listeners.RightIconClickListener

import io.realm.Realm

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentMastereqSaveLoadBinding
import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.global.datatype.MEQDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.parametercontroller.utility.MasterEQController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.displayName
import jp.co.dalratix.smartpianist.viewcontrollers.common.showInputAlertForName
import jp.co.dalratix.smartpianist.viewcontrollers.common.showMessageAlert
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ResizeAnimator
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_canEditRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didDeselectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_shouldHighlightRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_willSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextField
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextFieldDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.ViewMode

import kotlin.jvm.internal.Ref

import java.util.UUID

/**
 * Serves as its own table data source, table delegate and text-field delegate. Because of that,
 * the table callbacks, the rename field and the title-bar buttons all read and change the same
 * items list and isEditing flag.
 */
class MasterEQSaveLoadFragment : CommonFragment(), UITableView.UITableViewDataSource, UITableView.UITableViewDelegate, UITextFieldDelegate {
    companion object {
        @JvmStatic
        fun setButtonsClickable(fragment: MasterEQSaveLoadFragment, clickable: Boolean) {
            fragment.binding.actionButton.setClickable(clickable)
            fragment.binding.footerView.setClickable(clickable)
        }
        
        /**
         * Refresh all the visible cells in list
         */
        @JvmStatic
        fun refreshCells(fragment: MasterEQSaveLoadFragment) {
            /* Update all the visible cells */
            fragment.tableView.visibleCells().forEach {
                // Rebinds only rows that are visible now and still have an index path; off-screen
                // rows get fresh data when the table dequeues them again.
                fragment.tableView.indexPathForCell(it)?.run {
                    fragment.updateCell(it as MeqCell, this)
                }
            }
        }
    }
    
    lateinit var binding: FragmentMastereqSaveLoadBinding
    lateinit var tableView: UITableView<MEQDataInfo>
    /**
     * Path and field of the one name field being edited, or null when none is. They are set in
     * shouldBeginEditing and cleared by shouldReturn and shouldEndEditing.
     */
    var editingPath: IndexPath? = null
    var editingField: UITextField? = null
    
    /**
     * The async loadEQSetting callbacks check this reference before touching the view and refresh
     * cells through it.
     */
    val fragmentRef = WeakReference(this)
    val lifeDetector = LifeDetector("MasterEQSaveLoadFragment")
    val presetManager = PresetContentManager.instance
    
    /**
     * Every table callback indexes into this by row, so it is reassigned from loadMeqList() before
     * each reloadData or deleteRows call.
     */
    var items: List<MEQDataInfo> = mutableListOf()
    
    val cellIdentifier = "MasterEQCell"
    /**
     * One ImageView is shared as the clear button of whichever name field is editing. It is built
     * on first access and needs a non-null context then.
     */
    val clearButtonLazy = lazy { ImageView(context!!) }
    
    // region CommonFragment override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(2131492969, container, false)
        binding = FragmentMastereqSaveLoadBinding.bind(rootView)
        return rootView
    }
    
    override fun viewDidLoad() {
        this.isDialogStyle = true
        
        /* Update texts */
        val l = Localize
        updateTitle(l.getMessage(2131821511))
        
        binding.divider.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title).text = this.titleText
        binding.divider.findViewById<TextView>(2131296599).text = l.getMessage(2131821259)
        binding.divider.findViewById<TextView>(2131296706).text = l.getMessage(2131821259)
        binding.divider.findViewById<TextView>(2131296728).text = l.getMessage(2131821284)
        
        /* Show/Hide buttons */
        binding.divider.findViewById<ImageView>(2131296849).visibility = View.GONE
        // Initial title-bar state matches the non-edit state that endEditMode restores: the left
        // button and right button 2 are shown, while the right button and the icon are hidden.
        binding.divider.findViewById<TextView>(2131296599).visibility = View.VISIBLE
        binding.divider.findViewById<TextView>(2131296706).visibility = View.GONE
        binding.divider.findViewById<TextView>(2131296728).visibility = View.VISIBLE
        binding.divider.findViewById<ImageView>(2131297702).visibility = View.GONE
        
        /* Add onClick function to buttons on title view */
        binding.divider.findViewById<TextView>(2131296599).setOnClickListener(LeftButtonClickListener(this))
        binding.divider.findViewById<TextView>(2131296706).setOnClickListener(RightButtonClickListener(this))
        binding.divider.findViewById<TextView>(2131296728).setOnClickListener(RightButton2ClickListener(this))
        binding.divider.findViewById<ImageView>(2131297702).setOnClickListener(RightIconClickListener(this))
        
        /* Update size of buttonBar */
        val layoutParams = if (CommonUtility.isAppInBackground.not()) {
            val displayMetrics = resources.displayMetrics
            // For example, a 1080×1920 px display gives an 810×1440 px bar centred in its parent;
            // the else branch fills the parent instead.
            val params = RelativeLayout.LayoutParams((displayMetrics.widthPixels * 0.75f).toInt(), (displayMetrics.heightPixels * 0.75f).toInt()).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            
            /* Update style */
            binding.buttonBar.setBackgroundResource(2131166133)
            (binding.buttonBar.background as GradientDrawable).setColor(ContextCompat.getColor(SmartPianistApplication.getInstance(), 2131034156))
            params
        } else {
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }
        
        binding.buttonBar.layoutParams = layoutParams
        
        /* Configure the clear button of the name field */
        val drawable = ContextCompat.getDrawable(context!!, 2131165995)!!
        drawable.setTintList(resources.getColorStateList(2131034867, null))
        drawable.setTintMode(PorterDuff.Mode.SRC_IN)
        // First access of the lazy value, so the clear button is created here with the fragment's
        // context.
        clearButton().run {
            setImageDrawable(drawable)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnClickListener(ClearButtonClickListener(this@MasterEQSaveLoadFragment))
        }
        
        binding.saveButton.text = l.getMessage(2131821661)
        
        binding.saveButton.setListenersOnClick {
            val title = l.getMessage(2131821661)
            val defaultName = CommonUtility.currentDateTimeString
            val placeholder = l.getMessage(2131821249)
            (activity as AppCompatActivity).showInputAlertForName(title, defaultName, placeholder) { isCancelled, text ->
                if (!isCancelled) {
                    // A null text from the dialog is saved as an empty name rather than aborting.
                    val name = text ?: ""
                    
                    /* Add a new EQ */
                    val manager = SettingDataManager()
                    // The block's result is the new UUID, which becomes newId.
                    val newId: String? = Realm.getDefaultInstance().use { realm ->
                        val id = UUID.randomUUID().toString()
                        val model = CNPMEQModel()
                        model.id = id
                        model.name = name
                        model.name_jp = name
                        model.isPreset = false
                        val all = realm.where(CNPMEQModel::class.java).findAll()
                        // Order is the count of existing models. With three stored EQs the new one
                        // gets order 3 and sorts after them.
                        model.order = all.size
                        // Copies the EQ parameters currently held by the parameter model into the
                        // new entry, so the new entry captures the live settings. The !! throws if
                        // paramModel is null.
                        val meqParam = manager.getNewDatabaseManager().paramModel!!.meqParam
                        manager.getParameterCopyable().copyEqParams(meqParam, model)
                        ModelUtil.copyOrUpdateRealmObject(model)
                        id
                    }
                    
                    if (newId == null) {
                        setButtonsClickable(this, false)
                        assertionFailure()
                    }
                    else {
                        /* Select the new EQ */
                        MasterEQController.instance.loadEQSetting(newId) { error ->
                            if (error == null) {
                                CommonUtility.runOnUiThread {
                                    refreshCells(this)
                                }
                            }
                            else {
                                CommonUtility.runOnUiThread {
                                    setButtonsClickable(this, false)
                                }
                                ErrorAlertManager.sharedInstance.showErrorAlert(error)
                            }
                        }
                        
                        /* Update data set */
                        items = loadMeqList()
                        tableView.reloadData(items.toMutableList())
                        
                        /* Reorder the EQ */
                        val presets = presetManager.meqDataList()
                        /* EQ data is kept in Realm only for these instrument types */
                        when (parameterManager.instrumentType.ordinal) {
                            1, 46, 47, 48, 49 -> {
                                // Counter shared by all MeqOrderTransaction calls. It starts at 0
                                // and rises by one only when a preset id has a Realm model, so
                                // skipped ids use no number.
                                val order = Ref.IntRef()
                                Realm.getDefaultInstance().use { realm ->
                                    for (info in presets) {
                                        val model = realm.where(CNPMEQModel::class.java).equalTo("id", info.id).findFirst() ?: continue
                                        realm.executeTransaction(MeqOrderTransaction(model, order))
                                        order.element++
                                    }
                                }
                            }
                        }
                        
                        // After a successful save, clickability is reset to false, the same state
                        // the cancel and failure branches leave.
                        setButtonsClickable(this, false)
                    }
                }
                else {
                    setButtonsClickable(this, false)
                }
            }
        }
        
        /* Lock the other buttons while the save button is touched */
        binding.saveButton.setTouchActionHandler(mutableMapOf(
            MotionEvent.ACTION_DOWN to { _: View, _: MotionEvent ->
                setButtonsClickable(this, true)
                true
            },
            MotionEvent.ACTION_CANCEL to { _: View, _: MotionEvent ->
                setButtonsClickable(this, false)
                false
            }
        ))
        
        /* Update datasource */
        items = loadMeqList()
        
        /* Initialize the list view */
        tableView = UITableView<MEQDataInfo>(binding.presetList, this, this, { parent, _ ->
            MeqCell(
                LayoutInflater.from(parent.context).inflate(
                    2131493219, parent, false
                )
            )
        }, items.toMutableList())
        
        // Lets several rows be selected together; the selected-row counts read in the select and
        // deselect handlers depend on this.
        tableView.allowsMultipleSelection = true
    }
    
    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_shouldHighlightRowAt): Boolean {
        // A row is highlighted unless it is a preset and the list is in edit mode.
        return items[(indexPath as IndexPath).row].isPreset.not() || isEditing.not()
    }
    
    
    override fun viewWillAppear(isInBackground: Boolean) {
        /* Update datasource */
        items = loadMeqList()
        // Rebuilds items on every appearance, so entries changed elsewhere show up when the screen
        // returns.
        tableView.reloadData()
    }
    
    /**
     * Move all fixed EQ items to front
     */
    fun loadMeqList(): MutableList<MEQDataInfo> {
        // Keeps presets in their given order and reverses the others, putting presets first. For
        // example, [P1, U1, P2, U2] becomes [P1, P2, U2, U1].
        return presetManager.meqDataList().let { all ->
            val res = mutableListOf<MEQDataInfo>()
            val fixedList = mutableListOf<MEQDataInfo>()
            val otherList = mutableListOf<MEQDataInfo>()
            
            all.forEach { m ->
                if (m.isPreset) {
                    fixedList.add(m)
                } else {
                    // Inserting at index 0 reverses the user entries.
                    otherList.add(0, m)
                }
            }
            
            res.addAll(fixedList)
            res.addAll(otherList)
            
            res
        }
    }
    
    /**
     * Returns the single lazily built clear button.
     */
    fun clearButton() = clearButtonLazy.value
    
    /**
     * Have been choosed the index.
     *
     * @param tableView UITableView<*>
     * @param indexPath IndexPath_didSelectRowAt
     */
    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // Outside edit mode, a tap loads the EQ and deselects the row at once; the check icon, not
        // the selection, marks the current EQ.
        if (isEditing.not()) {
            val path = indexPath as IndexPath
            tableView.deselectRow(path, true)
            val id = items[path.row].id
            // Interaction stays locked until the load callback runs, and it unlocks whether or not
            // an error came back.
            InteractionLockManager.shared.lock()
            MasterEQController.instance.loadEQSetting(id) { error ->
                InteractionLockManager.shared.unlock()
                // Nothing is done if the reference is gone; successful loads refresh check marks
                // on the UI thread.
                if (fragmentRef.get() != null) {
                    if (error == null) {
                        CommonUtility.runOnUiThread {
                            refreshCells(fragmentRef.get() ?: return@runOnUiThread)
                        }
                    }
                    else {
                        ErrorAlertManager.sharedInstance.showErrorAlert(error)
                    }
                }
            }
        }
        else if (isEditing) {
            val indexPaths = tableView.indexPathsForSelectedRows()
            
            if (indexPaths == null) {
                binding.divider.findViewById<ImageView>(2131297702).isEnabled = false
            }
            else {
                // In edit mode, the title-bar icon is enabled only while at least one row is
                // selected, and a null selection list counts as none.
                binding.divider.findViewById<ImageView>(2131297702).isEnabled = indexPaths.size > 0
            }
            
            editingField?.run {
                resignFirstResponder()
            }
        }
    }
    
    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_willSelectRowAt): IndexPath? {
        val path = indexPath as IndexPath
        // Returning null refuses selection of preset rows while editing, so they can't be marked
        // for deletion.
        return if (isEditing && items[path.row].isPreset) null
        else path
    }
    
    override fun viewDidAppear() {
        // Scrolls to the current EQ only on the first appearance. If no row's id equals meqType,
        // indexOfFirst gives -1 and no scroll happens.
        if (!scrolledToSelected) {
            scrolledToSelected = true
            
            val selectedIndex = items.indexOfFirst { meqDataInfo ->
                meqDataInfo.id == MasterEQController.instance.meqType
            }
            
            if (selectedIndex >= 0) {
                tableView.scrollToRow(IndexPath(selectedIndex, 0), UITableView.ScrollPosition.middle, false)
            }
        }
    }
    
    var scrolledToSelected = false
    // endregion CommonFragment override
    
    // region UITableViewDataSource
    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        (tableView.dequeueReusableCell(cellIdentifier, indexPath) as MeqCell).run {
            updateCell(this, indexPath)
            return this
        }
    }
    
    /**
     * Every row has a fixed height of 54.
     */
    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float = 54f
    
    /**
     * Only non-preset rows can be edited.
     */
    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_canEditRowAt): Boolean = items[(indexPath as IndexPath).row].isPreset.not()
    
    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_didDeselectRowAt) {
        tableView.indexPathsForSelectedRows().run {
            if (this == null) {
                binding.divider.findViewById<ImageView>(2131297702).isEnabled = false
            }
            else {
                // Mirrors the edit-mode branch of didSelect: the icon is enabled while any row
                // stays selected.
                binding.divider.findViewById<ImageView>(2131297702).isEnabled = this.size > 0
            }
        }
        
        editingField?.run { resignFirstResponder() }
    }
    // endregion UITableViewDataSource
    
    // region UITextFieldDelegate
    
    override fun shouldBeginEditing(textField: UITextField): Boolean {
        /* Check other textField */
        editingField?.let {
            it.resignFirstResponder()
            // While another field is editing, this one is refused and the other field is told to
            // resign, so at most one field edits at a time.
            return false
        }
        
        editingField = textField
        val idx = tableView.visibleCells().filter { c -> (c as? MeqCell)?.nameTextField === textField }
        // The field must belong to a visible MeqCell; an empty match list makes this index access
        // throw.
        val cell = idx[0]
        editingPath = tableView.indexPathForCell(cell)
        
        editingField?.run {
            rightView = clearButton()
            // Attaches the shared clear button, shown only while the field is editing.
            rightViewMode = ViewMode.whileEditing
        }
        
        // Editing starts only in edit mode.
        return isEditing
    }
    
    override fun shouldReturn(textField: UITextField): Boolean {
        
        if (editingPath != null) {
            // Without an editing path, Return just dismisses the keyboard and stores nothing.
            val selPath = editingPath!!
            
            val id = items[selPath.row].id
            val newName = textField.text.toString()
            
            /* EQ data is kept in Realm only for these instrument types */
            when (parameterManager.instrumentType.ordinal) {
                1, 46, 47, 48, 49 -> {
                    Realm.getDefaultInstance().use {
                        it.where(CNPMEQModel::class.java).equalTo("id", id).findFirst()?.run {
                            // Preset names are never changed, even if the row's field was reached.
                            if (this.isPreset.not()) {
                                it.executeTransaction(MeqNameTransaction(this, newName))
                            }
                        }
                    }
                }
            }
            
            /* Update datasource */
            items = loadMeqList()
            
            // The selected state is read before reloadData and then restored, so a renamed row
            // that was marked for deletion stays selected.
            val needHighlightCell = tableView.cellForRow(editingPath!!)?.isSelected ?: false
            tableView.reloadData()
            
            if (needHighlightCell) {
                tableView.selectRow(editingPath!!, false, UITableView.ScrollPosition.none)
            }
            
            // Editing state is cleared before the field resigns. Because editingField is then
            // null, shouldEndEditing skips its restore block, which would dereference editingPath
            // with !!.
            editingField = null
            editingPath = null
            
            /* The done button of the title view must exist */
            binding.divider.findViewById<TextView>(2131296706)!!
            endEditMode()
            
            textField.resignFirstResponder()
            
            return true
        }
        
        textField.resignFirstResponder()
        
        return true
    }
    
    override fun shouldEndEditing(textField: UITextField): Boolean {
        // Normalises the field text, writing an empty string when the text is null.
        textField.setText(if (textField.text == null) {
            ""
        }
        else {
            textField.text.toString()
        })
        
        editingField?.run {
            // Ending editing without Return puts back the stored display name, so only
            // shouldReturn commits a rename.
            setText(items[editingPath!!.row].displayName())
        }
        
        editingField = null
        editingPath = null
        
        return true
    }
    
    // endregion UITextFieldDelegate
    
    /**
     * Configure the cell
     *
     * @param cell MeqCell
     * @param indexPath IndexPath
     */
    fun updateCell(cell: MeqCell, indexPath: IndexPath) {
        // Reads items at the given row, so the row must be within the current items list.
        val eq = items[indexPath.row]
        
        /* Title */
        cell.nameLabel?.run {
            text = eq.displayName()
        }
        
        /* Name field */
        cell.nameTextField?.run {
            setTextColor(UIColor.textColor)
        }
        cell.nameTextField?.run {
            setText(eq.displayName())
        }
        cell.nameTextField?.run {
            isEnabled = isEditing
        }
        cell.nameTextField?.run {
            delegate = this@MasterEQSaveLoadFragment
        }
        
        /* Show the name field only for editable EQs in edit mode */
        if (isEditing && eq.isPreset.not()) {
            cell.nameLabel?.run { visibility = View.GONE }
            cell.nameTextField?.run { visibility = View.VISIBLE }
        }
        else {
            cell.nameLabel?.run { visibility = View.VISIBLE }
            cell.nameTextField?.run { visibility = View.GONE }
        }
        
        /* Preset Type */
        cell.presetIcon?.run { visibility = if (eq.isPreset) View.VISIBLE else View.GONE }
        
        /* Checked Icon */
        val currentEq = MasterEQController.instance.meqType
        // The check icon is always visible; the current EQ gets the drawable and every other row
        // gets null, which shows nothing.
        cell.checkIcon?.visibility = View.VISIBLE
        context?.let { ctx ->
            cell.checkIcon?.run {
                setImageDrawable(
                    if (eq.id == currentEq) {
                        ContextCompat.getDrawable(ctx, 2131165361)
                    }
                    else {
                        null
                    }
                )
            }
        }
        
        // The final enabled state: the name field can be edited only in edit mode and only for
        // non-preset rows.
        cell.nameTextField?.run { isEnabled = isEditing && eq.isPreset.not() }
        cell.nameTextField?.run { delegate = this@MasterEQSaveLoadFragment }
        
        /* onCheckChanged */
        cell.onCheckChanged = {
            activity?.let { act ->
                val info = items[indexPath.row]
                
                // The handler reads items at tap time using the row captured at bind time. For a
                // preset it shows a description looked up from descriptKey as a string resource
                // and then loads that preset; a non-preset row does nothing.
                if (info.isPreset) {
                    /* Show the description of the preset */
                    (act as AppCompatActivity).showMessageAlert(info.displayName(), Localize.getString(
                        CommonUI.getResourceId(
                            context!!, info.descriptKey, "string"
                        )
                    ))
                    
                    /* Update EQ */
                    info.id.let { id ->
                        InteractionLockManager.shared.lock()
                        // Follows the same lock, load, unlock and refresh sequence as a row tap
                        // outside edit mode.
                        MasterEQController.instance.loadEQSetting(id) { error ->
                            InteractionLockManager.shared.unlock()
                            if (fragmentRef.get() != null) {
                                if (error == null) {
                                    CommonUtility.runOnUiThread {
                                        refreshCells(fragmentRef.get() ?: return@runOnUiThread)
                                    }
                                }
                                else {
                                    ErrorAlertManager.sharedInstance.showErrorAlert(error)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Leave edit mode
     */
    fun endEditMode() {
        // Dismisses the keyboard before the table reloads and the rows switch back from fields to
        // labels.
        editingField?.run {
            resignFirstResponder()
        }
        
        // Restores the non-edit title bar: the left button and right button 2 are shown, while the
        // right button and the icon are hidden.
        binding.divider.findViewById<TextView>(2131296599)?.visibility = View.VISIBLE
        binding.divider.findViewById<TextView>(2131296706)?.visibility = View.GONE
        binding.divider.findViewById<TextView>(2131296728)?.visibility = View.VISIBLE
        binding.divider.findViewById<ImageView>(2131297702)?.visibility = View.GONE
        
        // The fragment's flag and the table's flag are both cleared, so the row rebinds in
        // reloadData see non-edit mode.
        isEditing = false
        tableView.isEditing = false
        tableView.reloadData()
        tableView.reloadData()
        
        editingField?.run {
            resignFirstResponder()
        }
        
        binding.saveButton.run {
            // Grows the save button over 300 ms from height zero to its height, keeping its width
            // (ani passes its values on as from width, from height, to width, to height).
            ani(this, binding.saveButton.width.toFloat(), 0f, binding.saveButton.width.toFloat(), binding.saveButton.height.toFloat())
        }
        binding.saveButton.visibility = View.VISIBLE
    }
    
    /**
     * Delete the EQ data at the given rows
     *
     * @param indexPaths List<IndexPath>
     */
    fun deleteMeqData(indexPaths: List<IndexPath>) {
        // Ids are collected before anything is deleted because items is rebuilt afterwards and the
        // rows would then point to other entries.
        val ids = indexPaths.map { items[it.row].id }
        
        ids.forEach { id ->
            val controller = MasterEQController.instance
            
            /* EQ data is kept in Realm only for these instrument types */
            when (parameterManager.instrumentType.ordinal) {
                1, 46, 47, 48, 49 -> {
                    Realm.getDefaultInstance().use { realm ->
                        val model = realm.where(CNPMEQModel::class.java).equalTo("id", id).findFirst()
                        // Presets and ids without a stored model are skipped. The handlers still
                        // run once per id, even when nothing was deleted.
                        if (model != null && !model.isPreset) {
                            ModelUtil.deleteRealmObject(model)
                        }
                    }
                }
                3 -> printDebugLog("No definition of CLP MEQ")
                else -> printDebugLog("No definition of default")
            }
            
            /* Notify that the EQ list has changed */
            controller.handlers.allHandlers().forEach { it.invoke() }
        }
        
        /* Update datasource */
        items = loadMeqList()
        // The original index paths are passed, matching the rows the table showed before items was
        // rebuilt.
        tableView.deleteRows(indexPaths, UITableView.RowAnimation.automatic)
        
        /* The done button of the title view must exist */
        binding.divider.findViewById<TextView>(2131296706)!!
        endEditMode()
    }
    
    private fun printDebugLog(message: String) {
        android.util.Log.d("MasterEQSaveLoadFragment", message)
    }
    
    private fun ani(view: View, parmsWidth: Float, toWidth: Float, parmsHeight: Float, toHeight: Float) {
        // The resize animation runs for 300 ms.
        val intAnim = ResizeAnimator(view, parmsWidth, toWidth, parmsHeight, toHeight, 300)
        intAnim.start()
    }
}
