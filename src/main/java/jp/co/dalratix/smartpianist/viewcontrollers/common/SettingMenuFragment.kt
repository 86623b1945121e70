/*
 * Base for menu screens that show SettingMenuData rows in a sectioned table and the chosen row's
 * detail in a split view. viewDidLoad runs onPrepareLayout, where the subclass's setupMenuData
 * fills sections and sectionTitles, this becomes the split view's delegate and the default row's
 * detail may be shown. Each viewWillAppear reloads the table, and the first one may also select
 * the default row. Taps go through createDetailFragment to showDetailViewController, while the
 * split view callbacks show or hide the settings button.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.app.DummyFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_canEditRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didDeselectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_shouldHighlightRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_willSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISplitViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISplitViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView.UITableViewDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.rgb
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView
import jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect.StyleSelectMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect.StyleSelectMode

abstract class SettingMenuFragment<T>
  : UISplitViewController()
  , UISplitViewControllerDelegate
  , UITableView.UITableViewDataSource
  , UITableView.UITableViewDelegate
{

  companion object {
    const val defaultSection = 0
  }

  lateinit var tableView : UITableView<T>
  var        settingsButton : TextView? = null
  val        cellIdentifier = "CellID"
  // The outer index is the section and the inner one is the row; cellForRowAt reads
  // sections[section][row] directly, so the table must not ask for rows beyond these lists.
  var        sections : List<List<SettingMenuData>> = ArrayList()
  // A null title or a missing index gives that section no header view and a header height of 0.
  var        sectionTitles : List<String?> = ArrayList()
  var        showsSettingsButton = true
  /** Set once onPrepareLayout has built the menu. */
  var        hasPrepared = false
  fun showSettingsButton() {
    settingsButton?.visibility = View.VISIBLE
    settingsButton?.text = Localize.getMessage(R.string.ApplicationCompatSettings_Button)
    settingsButton?.setOnClickListener { _ -> Singletons.helpManager.showSettingsHelp() }
  }
  // The button is visible only when showsSettingsButton and splitShown are both true, and GONE
  // otherwise; onShowDetail passes true, onCreateDetailFragment false, and
  // reloadAndRestoreSelection the split view's isShowing.
  open fun updateSettingsButton(splitShown: Boolean) {
    if (showsSettingsButton) {
      if (splitShown) {
        showSettingsButton()
      }
      else {
        settingsButton?.visibility = View.GONE
      }
    }
    else {
      settingsButton?.visibility = View.GONE
    }
  }
  var    selectsFirstRow = true
  open fun defaultIndexPath() = IndexPath(defaultSection, 0)
  
  // Being lazy, the block runs once, on its first read in reloadAndRestoreSelection, and selects
  // the default row only while the split view is not showing and selectsFirstRow is true; its
  // value is always null, so reading it only triggers that selection.
  private val initialSelection : (() -> Unit)? by lazy {
    if (!splitViewController.isShowing) {
      val defaultRow = defaultIndexPath()
      if (selectsFirstRow) {
        // cellForRow may return null, and then only the table's own selection is made.
        tableView.cellForRow(defaultRow)?.isSelected = true
        tableView.selectRow(defaultRow, false, UITableView.ScrollPosition.top)
      }
    }
    null
  }
  
  // setupMenuData runs first, so sections are filled before hasPrepared is set and before any
  // detail is created; the delegate assignment routes onShowDetail and onCreateDetailFragment
  // here.
  open fun onPrepareLayout() {
    setupMenuData()
    
    hasPrepared = true
    
    splitViewController.delegate = this
  
    // The default detail is shown only with the app in the foreground, fewer than two controllers
    // in the split view, and not for a StyleSelectMasterFragment in fromAudioArrange mode; a null
    // detail shows nothing.
    if (!CommonUtility.isAppInBackground && splitViewController.viewControllers.size < 2 && !(this is StyleSelectMasterFragment && mode === StyleSelectMode.fromAudioArrange)) {
      createDetailFragment(defaultIndexPath())?.let {
        splitViewController.showDetailViewController(it)
      }
    }
  }
  
  open fun reloadAndRestoreSelection(resetCache : Boolean) {
    val defaultIndexPath = initialSelection
    tableView.reloadData()
  
    updateSettingsButton(splitViewController.isShowing)
  
    // This reads the fragment's own isShowing, not the split view's; when it is true, any selected
    // row is deselected.
    if (isShowing) {
      tableView.indexPathForSelectedRow()?.also {
        tableView.deselectRow(it, true)
      }
    }
  }
  
  override fun onHiddenChanged(hidden : Boolean) {
    super.onHiddenChanged(hidden)
  }
  
  // Each row takes its text, optional image resource, colour, selection style and visibility from
  // its SettingMenuData, and a disabled row gets no selection highlight; the !! reads throw when
  // the cell lacks a label or image view or the fragment has no context.
  override fun cellForRowAt(tableView : UITableView<out Any?>, indexPath : IndexPath) : UITableViewCell {
    val identifier = cellIdentifier
    
    val cell = tableView.dequeueReusableCell(identifier, indexPath)
    
    val data = sections[indexPath.section][indexPath.row]
    
    data.titleId?.also {
      cell.imageView!!.setImageDrawable(ContextCompat.getDrawable(context!!, it))
    }
    
    cell.textLabel!!.text = data.title
    cell.textLabel?.setMinTextSize(0.1f)
    
    CommonUI.applyPlainCellStyle(cell)
    
    if (data.enabled) {
      cell.textLabel!!.setTextColor(AppColor.text)
      cell.selectionStyle = UITableView.SelectionStyle.`default`
    } else {
      cell.textLabel!!.setTextColor(AppColor.disabledText)
      cell.selectionStyle = UITableView.SelectionStyle.none
    }
    cell.visible = data.visible
    
    return cell
  }
  // Subclasses return a row's detail; null makes a tap do nothing and skips the initial detail in
  // onPrepareLayout.
  open fun createDetailFragment(indexPath : IndexPath) : CommonFragment? {
    return DummyFragment()
  }
  override fun didSelectRowAt(tableView : UITableView<out Any?>, indexPath : IndexPath_didSelectRowAt) {
    val fragment = createDetailFragment(indexPath as IndexPath) ?: return
    
    if (!CommonUtility.isAppInBackground) {
      splitViewController.showDetailViewController(fragment)
    } else {
      splitViewController.showDetailViewController(fragment)
    }
  }
  
  override fun viewDidLoad() {
    // The menu is built before the screen makes its table from sections.
    onPrepareLayout()
    
  }

  /** Each appearance reloads the menu and restores its selection (the default row, once). */
  override fun viewWillAppear(animated: Boolean) {
    super.viewWillAppear(animated)
    reloadAndRestoreSelection(true)
  }
  /**
   * Hook called at the start of [onPrepareLayout].
   */
  open fun setupMenuData() {
  }
  override fun onShowDetail(splitViewController: UISplitViewController, vc1:Fragment?, primaryViewController: Fragment) : Boolean {
    
    updateSettingsButton(true)
    
    return true
  }
  // This hides the settings button and creates no fragment.
  override fun onCreateDetailFragment(splitViewController: UISplitViewController, args: Array<Void>, availableFragment: Fragment): Fragment? {
    updateSettingsButton(false)
    
    // not show.
    return null
  }
  
  override fun didDeselectRowAt(tableView : UITableView<out Any?>, indexPath: IndexPath_didDeselectRowAt) {
    super<UITableViewDelegate>.didDeselectRowAt(tableView, indexPath)
  }
  override fun viewForHeaderInSection(tableView : UITableView<out Any?>, section : UITableView.Integer_viewForHeaderInSection) : UITableViewCell? {

    if (sectionTitles.count() <= section.value) return null

    return sectionTitles[section.value]?.let {
      // Every header must be a SectionHeaderView, because any other type makes this cast throw.
      val header = tableView.dequeueReusableHeaderView(section.value) as SectionHeaderView
      header.titleLabel.text = it
      header.titleLabel.setTextColor(AppColor.sectionHeaderText)
      header.backgroundColor = UIColor.rgb(0x2D2D2D, 1.0f)
      header
    }
  }
  // This override and the next two return UITableViewDelegate's default answers unchanged.
  override fun shouldHighlightRowAt(view : UITableView<out Any?>, indexPath : IndexPath_shouldHighlightRowAt) : Boolean {
    return super<UITableViewDelegate>.shouldHighlightRowAt(view, indexPath)
  }
  override fun willSelectRowAt(view : UITableView<out Any?>, indexPath: IndexPath_willSelectRowAt) : IndexPath? {
    return super<UITableViewDelegate>.willSelectRowAt(view, indexPath)
  }
  override fun canEditRowAt(view : UITableView<out Any?>, indexPath: IndexPath_canEditRowAt) : Boolean {
    return super<UITableViewDelegate>.canEditRowAt(view, indexPath)
  }
  override fun heightForRowAt(tableView : UITableView<out Any?>, indexPath: IndexPath_heightForRowAt) : Float {
    return 50f
  }
  override fun heightForHeaderInSection(tableView : UITableView<out Any?>, section : UITableView.Integer_heightForHeaderInSection) : Float {
    // A header gets height 22 only if its section has a non-null title and at least one row; with
    // sectionTitles ["A", null] and sections [[x], []], section 0 gets 22 and section 1 gets 0.
    if (sectionTitles.count() <= section.value || sectionTitles[section.value] == null || sections.count() <= section.value || sections[section.value].isEmpty()) return 0f
    return 22f
  }
}
