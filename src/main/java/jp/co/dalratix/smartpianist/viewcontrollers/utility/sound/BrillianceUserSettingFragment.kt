/*
 * A settings screen showing three gain sliders and one description message in a single table
 * section. createView builds the table from `sections`, registers factories for the header, slider
 * and message cells, and sets up the panel header. cellForRowAt maps each index path to a Row and
 * hands the slider rows to makeGainSliderCell. That method fills the cell from the parameter
 * database and the stored value, then attaches a listener. The listener locks interaction, sends
 * the new integer value through pcrSender, unlocks in the callback, shows any error and reloads
 * the table when the value reported back differs from the one sent.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.sound

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.HighLevelPCRSender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sharedParameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.MessageDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SliderDetailCell
import jp.co.dalratix.smartpianistcore.android.CaseIterable

class BrillianceUserSettingFragment : UITableViewController<SettingDetailCellData>() {

  /**
   * The order of these rows must match the order of the cells in `sections`, because
   * indexPathToRow compares indexPath.row with each ordinal: row 0 is low and row 3 is
   * description.
   */
  enum class Row {
    low, mid, high, description;

    companion object : CaseIterable
  }

  /**
   * Emptied both in onDestroyView and by clearFindViewByIdCache.
   */
  private val viewCache = mutableMapOf<Int, View>()

  private val lifeDetector = LifeDetector("BrillianceUserSettingViewController")

  private val parameterStorage: ParameterStorage = sharedParameterStorage

  private val pcrSender: HighLevelPCRSender = DependencySetup.shared.highLevelPCRSender

  private companion object {
    const val defaultIndex = 0
  }

  /**
   * ViewBinding
   */
  lateinit var binding: FragmentSettingDetailBinding

  override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val rootView = inflater.inflate(R.layout.fragment_setting_detail, container, false)
    binding = FragmentSettingDetailBinding.bind(rootView)
    val recyclerView: RecyclerView = binding.recyclerView
    // The table gets one cell list per section. `sections` is declared further down, but as a
    // property it is set when the fragment is constructed, so it is filled before createView runs.
    tableView = UITableView(recyclerView, this, this, null, sections.map { it.cells }.toMutableList()).apply {
      // Each cell's type comes from its SettingDetailCellData, so the identifier returned here
      // picks which of the registered factories below builds the view.
      setCellTypeProvider { indexPath ->
        sections[indexPath.section].cells[indexPath.row].cellType.identifier()
      }
      // Identifier 0 is the factory for the section header view.
      register(0) { parent ->
        SectionHeaderView(LayoutInflater.from(parent.context).inflate(2131493188, parent, false))
      }
      register(SettingDetailCellType.slider.identifier()) { parent ->
        SliderDetailCell(LayoutInflater.from(parent.context).inflate(2131493212, parent, false))
      }
      register(SettingDetailCellType.message.identifier()) { parent ->
        MessageDetailCell(LayoutInflater.from(parent.context).inflate(2131493205, parent, false))
      }
    }
    binding.panelView.findViewById<TextView>(R.id.title).text = titleText
    binding.panelView.findViewById<ImageView>(R.id.imgv_infobtn).apply {
      visibility = View.VISIBLE
      setOnClickListener {
      }
    }
    // The right-hand text is removed from the layout, while the info button is made visible.
    binding.panelView.findViewById<TextView>(R.id.rightText).visibility = View.GONE
    return rootView
  }

  override fun onDestroyView() {
    // The base class is torn down first, and then the cached views are dropped so none of them
    // outlives the fragment's view.
    super.onDestroyView()
    viewCache.clear()
  }

  private val sections = listOf(
    SettingDetailSectionData(
      -1,
      listOf(
        SettingDetailCellData(SettingDetailCellType.slider),
        SettingDetailCellData(SettingDetailCellType.slider),
        SettingDetailCellData(SettingDetailCellType.slider),
        SettingDetailCellData(SettingDetailCellType.message),
      )
    )
  )

  override fun viewDidLoad() {
    super.viewDidLoad()
    (activity as? AppCompatActivity)?.let { MediaSessionCompat.G4(it, tableView!!) }
  }

  /**
   * Only rows 0 to 3 are valid. Any other row falls to the else branch, which ends by throwing a
   * NullPointerException.
   */
  private fun indexPathToRow(indexPath: IndexPath): Row {
    return when (indexPath.row) {
      Row.low.ordinal -> Row.low
      Row.mid.ordinal -> Row.mid
      Row.high.ordinal -> Row.high
      Row.description.ordinal -> Row.description
      else -> {
        MediaSessionCompat.D0(null, null, 0, 7)
        throw NullPointerException()
      }
    }
  }

  override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {

    return when (indexPathToRow(indexPath)) {
      Row.low -> {
        // The three sliders are bound to bands 1, 3 and 5. Only the pid and the localized title
        // differ between them.
        makeGainSliderCell(tableView, indexPath, Pid.MASTEREQ_GAIN_BAND1, Localize.getMessage(R.string.msg_brilliance_user_setting_low))
      }
      Row.mid -> {
        makeGainSliderCell(tableView, indexPath, Pid.MASTEREQ_GAIN_BAND3, Localize.getMessage(R.string.msg_brilliance_user_setting_mid))
      }
      Row.high -> {
        makeGainSliderCell(tableView, indexPath, Pid.MASTEREQ_GAIN_BAND5, Localize.getMessage(R.string.msg_brilliance_user_setting_high))
      }
      Row.description -> {
        val reusableCell = tableView.dequeueReusableCell("MessageDetailCell", indexPath)
        // A reused cell of another class is returned as it is, with no message set.
        val cell = reusableCell as? MessageDetailCell ?: return reusableCell
        cell.apply {
          setMessage(Localize.getString(R.string.msg_brilliance_user_setting_desc))
        }
      }
    }
  }

  /**
   * スライダーのセルを作る
   *
   * @param pid       パラメータID
   * @param title     タイトル
   */
  private fun makeGainSliderCell(tableView: UITableView<*>, indexPath: IndexPath, pid: Pid, title: String): UITableViewCell {
    val cell = tableView.dequeueReusableCell("SliderDetailCell", indexPath)
    // A cell that is not a SliderDetailCell is returned at once, with no value and no listener.
    val detailCell = cell as? SliderDetailCell ?: return cell

    // The slider is filled only when the database entry is an IntegerParamInfo and the stored
    // value is an Int. In every other case a reused cell keeps its old contents but still gets the
    // new listener.
    val param = ParameterManager.shared.getDatabaseParamValue(pid) as? IntegerParamInfo
    if (param != null) {
      val currentValue = (MediaSessionCompat.L5(parameterStorage, pid, null, null, 6, null) as? Int)?.toDouble()
      if (currentValue != null) {
        detailCell.apply {
          valueLabel?.visibility = View.INVISIBLE
          titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
          titleLabel.text = title
          updateValue(currentValue, param)
        }
      }
    }
    val weakSelf = WeakReference(this)
    // Both this closure and the callback inside it hold the fragment weakly, so a pending send
    // does not keep a destroyed fragment alive, and late callbacks do nothing.
    detailCell.valueChangedListener = { _, value ->
      weakSelf.get()?.let { self ->
        val doubleValue = value
        val savedDoubleValue = doubleValue
        val savedPid = pid
        // The slider's double is truncated toward zero: 12.7 is sent as 12 and -3.9 as -3.
        val intValue = savedDoubleValue.toInt()
        val index: Int = defaultIndex
        // Interaction stays locked until the send's callback runs, because the only unlock in this
        // file is the first step of that callback.
        InteractionLockManager.shared.lock()
        val doubleRef = WeakReference(self)
        MediaSessionCompat.n4(self.pcrSender, savedPid, intValue, null, null, { result: PCRResult ->
          InteractionLockManager.shared.unlock()
          doubleRef.get()?.apply {
            // On a failure that carries an error, the error is shown and the value check below
            // still runs. On a failure without one, the apply block returns early and skips that
            // check.
            if (!result.success) {
              val error = result.error ?: run {
                MediaSessionCompat.H(null, null, 0, 7)
                return@apply
              }
              ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
            }
            CommonUtility.runOnUiThread {
              val value = result.value as? Int ?: return@runOnUiThread
              // If 12 was sent and the device reports 11, the table reloads so the slider shows
              // the stored value. Equal values leave the table as it is.
              if (value != savedDoubleValue.toInt()) {
                tableView?.reloadData()
              }
            }
          }
        }, 12, null)
      }
    }
    return detailCell
  }

  /**
   * Public, so code outside this fragment can drop the cached views.
   */
  fun clearFindViewByIdCache() {
    viewCache.clear()
  }
}
