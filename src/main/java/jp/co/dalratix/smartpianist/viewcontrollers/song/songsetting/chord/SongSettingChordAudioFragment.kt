/*
 * Builds a chord audio settings screen as one table section of three rows on a RecyclerView: a
 * switch, a row that opens a list, and a message. onCreateView must run first because it sets
 * binding and recyclerView, which viewDidLoad then wraps in a UITableView and registers cell
 * factories on. cellForRowAt binds each cell to presenter streams observed on the main thread and
 * adds those subscriptions to the cell's own disposables. Switch toggles and taps on the detail
 * row go to the controller. viewDidDisappear disposes the switch and list cells' subscriptions,
 * and onDestroyView clears the fragment's row-selection subscription.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.chord

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.widget.checkedChanges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.newarchitecture.di.PresentationInjector
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting.SongSettingChordAudioController
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting.SongSettingChordAudioPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.MessageDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SwitchDetailCell

class SongSettingChordAudioFragment : UITableViewController<SettingDetailCellData>() {

    /**
     * Assigned in onCreateView and read in viewDidLoad, so viewDidLoad throws if it runs before
     * onCreateView.
     */
    private lateinit var binding: FragmentSettingDetailBinding
    /**
     * viewDidLoad unwraps this with !!, so it must already be set by onCreateView.
     */
    private var recyclerView: RecyclerView? = null
    private var views: MutableMap<Int, View> = LinkedHashMap()
    private val lifeDetector = LifeDetector("SongSettingChordAudioFragment")
    /**
     * Receives user input: the switch's new value and the row index when the detail row is tapped.
     */
    private val controller = SongSettingChordAudioController(
        PresentationInjector
            .instance
            .getDependencySetup()
            .changeSimpleChordModeUC
    )
    /**
     * Supplies the observable streams for titles, switch state, the detail value text and the
     * description flag.
     */
    private val presenter = SongSettingChordAudioPresenter(
        PresentationInjector
            .instance
            .getDependencySetup()
            .appStateStore
    )
    /**
     * clear() is used on this rather than dispose(), so the bag stays usable and the next
     * viewDidLoad can add a new subscription to it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Cell order must match Rows ordinals: the type provider reads cell types from here while
     * heightForRow and cellForRowAt map the same index through Rows, e.g. row 1 is openList here
     * and simpleChordDetail there, both giving OpenListDetailCell.
     */
    private var sections = listOf(
        SettingDetailSectionData(
            R.string.setting_detail_section_title_chord_audio,
            listOf(
                SettingDetailCellData(
                    SettingDetailCellType.switchParam,
                ),
                SettingDetailCellData(
                    SettingDetailCellType.openList,
                ),
                SettingDetailCellData(
                    SettingDetailCellType.message
                )
            )
        )
    )

    companion object {
        // Used as the header factory key, which matches the section index passed to
        // dequeueReusableHeaderView for the only section, 0.
        const val DEFAULT_SECTION = 0
    }

    /**
     * 部分ヘッダのデータ・ビューを取得
     * @param tableView テーブルビュー（UITableView）
     * @param section 一覧表の対象セクションを保持
     * @return セクションヘッダを設定したViewHolder
     */
    override fun viewForHeaderInSection(tableView: UITableView<*>,
                                        section: UITableView.Integer_viewForHeaderInSection): UITableViewCell? {
        // 現在の部分ヘッダ対象データのHolderを取得
        val data = tableView.dequeueReusableHeaderView(section.value) as SectionHeaderView
        // ヘッダ高さ 30dp
        data.contentView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            Math.round(CommonUI.dpToPx(SmartPianistApplication.getInstance().applicationContext,
                30f)))
        data.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        // titleKey!! throws if the section has no title key. This static title stays until the
        // presenter stream below emits and replaces it.
        data.titleLabel.text = Localize.getMessage(sections[section.value].titleKey!!)
        data.titleLabel.setTextColor(AppColor.sectionTitleColor)
        data.backgroundColor = AppColor.sectionBackgroundColor
        // The emitted value is localized before the switch to the main thread, and the
        // subscription lives in the header's own disposables.
        presenter
            .simpleChordSectionTitle
            .map { Localize.getMessage(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data.titleLabel.text = it }
            .addTo(data.disposables)
        return data
    }

    /**
     * Each constant's ordinal is the row index within the section.
     */
    enum class Rows {
        simpleChordSw,
        simpleChordDetail,
        simpleChordDescription;

        companion object {
            /**
             * Returns null for any index outside 0..2. The callers use !!, so such an index
             * throws.
             */
            fun rowForIndex(index: Int): Rows? {
                return values().getOrNull(index)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_setting_detail, container, false)
        binding = FragmentSettingDetailBinding.bind(rootView)
        recyclerView = binding.recyclerView
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
        // Ends the row-selection subscription made in viewDidLoad; the next view makes its own.
        compositeDisposable.clear()
    }

    /**
     * Does nothing when view is null. Otherwise view is cast to CommonFragment, so any other type
     * throws ClassCastException, and vc is pushed into that fragment's action_bar container.
     */
    fun onChildAttached(vc: Fragment, view: Fragment?) {
        //子ViewControllerの登録
        view?.let {
            (view as CommonFragment).pushFragment(R.id.action_bar, vc as CommonFragment)
        }
    }

    override fun viewDidLoad() {
        // Stays true until viewDidDisappear resets it.
        isViewLoaded = true
        binding.panelView.findViewById<TextView>(R.id.title).text = titleText
        binding.panelView.findViewById<TextView>(R.id.action_button).visibility = View.VISIBLE
        // The action button, labelled try_playing further down, triggers the activity's back
        // press.
        binding.panelView.findViewById<TextView>(R.id.action_button).setOnClickListener { activity?.onBackPressed() }
        // The return button pops the back stack only when isAppInBackground is true. Otherwise it
        // is hidden.
        if (CommonUtility.isAppInBackground) {
            binding.panelView.findViewById<ImageView>(R.id.button_bar_returned).setOnClickListener { parentFragmentManager.popBackStack() }
        } else {
            binding.panelView.findViewById<ImageView>(R.id.button_bar_returned).visibility = View.GONE
        }
        binding.panelView.findViewById<TextView>(R.id.action_button).text = Localize.getMessage(R.string.try_playing)

        val sectionCells = sections.map { it.cells }
        // recyclerView!! throws if onCreateView has not run. sectionCells holds one list per
        // section.
        tableView = UITableView(
            recyclerView!!,
            this,
            this,
            null,
            sectionCells
        ).apply {
            // The header factory key is DEFAULT_SECTION (0), the same value viewForHeaderInSection
            // passes when dequeuing the header.
            registerCellFactory(
                DEFAULT_SECTION,
                { parent ->
                    SectionHeaderView(
                        LayoutInflater.from(parent.context).inflate(R.layout.section_header_view, parent, false)
                    )
                }
            )
            // Row factories are keyed by their SettingDetailCellType identifier, the same key the
            // type provider at the end of this block returns.
            registerCellFactory(
                SettingDetailCellType.message.identifier(),
                { parent ->
                    MessageDetailCell(
                        LayoutInflater.from(parent.context).inflate(R.layout.setting_detail_message, parent, false)
                    )
                }
            )
            registerCellFactory(
                SettingDetailCellType.openList.identifier(),
                { parent ->
                    OpenListDetailCell(
                        LayoutInflater.from(parent.context).inflate(R.layout.setting_detail_openlist, parent, false)
                    )
                }
            )
            registerCellFactory(
                SettingDetailCellType.switchParam.identifier(),
                { parent ->
                    SwitchDetailCell(
                        LayoutInflater.from(parent.context).inflate(R.layout.setting_detail_switch, parent, false)
                    )
                }
            )
            // Looks up each row's type in sections, e.g. section 0, row 2 gives
            // message.identifier().
            setCellTypeProvider { indexPath -> sections[indexPath.section].cells[indexPath.row].cellType.identifier() }
        }
        // The weak reference keeps the selection subscription from holding the fragment strongly.
        val weakRef = WeakReference(this)
        // Only taps on row 1 (simpleChordDetail) pass the filter. The controller gets the row with
        // null as its second argument.
        tableView!!
            .itemSelected
            .map { it.row }
            .filter { Rows.rowForIndex(it) == Rows.simpleChordDetail }
            .subscribe { row -> weakRef.get()?.controller?.didSelectRow(row, null) }
            .addTo(compositeDisposable)
    }

    override fun viewDidDisappear() {
        // Disposes the switch and list cells' subscription bags. A cell whose cast fails, or whose
        // bag is already disposed, is skipped.
        tableView?.let {
            val sepndPositionForSwitch =
                (it.dequeueCell(
                    "SwitchDetailCell",
                    IndexPath(0, 0)
                ) as? SwitchDetailCell)
            if (sepndPositionForSwitch != null) {
                if (!sepndPositionForSwitch.disposables.isDisposed) {
                    sepndPositionForSwitch.disposables.dispose()
                }
            }
            val sepndPositionForSubItem =
                (it.dequeueCell(
                    "OpenListDetailCell",
                    IndexPath(1, 0)
                ) as? OpenListDetailCell)
            if (sepndPositionForSubItem != null) {
                if (!sepndPositionForSubItem.disposables.isDisposed) {
                    sepndPositionForSubItem.disposables.dispose()
                }
            }
        }
        // Paired with the true set in viewDidLoad.
        isViewLoaded = false
    }

    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        // Logs the screen view after the superclass scroll, each time this method runs.
        FIRAnalyticsWrapper
            .shared
            .logScreen("Song - Setting - Chord")
    }

    /**
     * 部分ヘッダ高さ
     * @param tableView テーブルビュー（UITableView）
     * @param section 一覧表の対象セクションを保持
     * @return セクション高さ
     */
    override fun heightForHeaderInSection(
        tableView: UITableView<*>,
        section: UITableView.Integer_heightForHeaderInSection
    ): Float {
        // Same 30 value as the header layout height set in viewForHeaderInSection.
        return 30f
    }

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        // The cast throws for any other IndexPath_heightForRowAt type, and row!! throws for an
        // index above 2.
        val row = Rows.rowForIndex((indexPath as IndexPath).row)
        return when (row!!) {
            Rows.simpleChordSw -> 54f
            // The detail row gets 54f like the switch row, unless isAppInBackground is true, in
            // which case it gets the same -1f as the description row.
            Rows.simpleChordDetail -> if (CommonUtility.isAppInBackground) -1f else 54f
            Rows.simpleChordDescription -> -1f
        }
    }

    override fun cellForRowAt(
        tableView: UITableView<*>,
        indexPath: IndexPath
    ): UITableViewCell {
        val row = Rows.rowForIndex(indexPath.row)
        when (row!!) {
            Rows.simpleChordSw -> {
                // If the dequeued cell is not a SwitchDetailCell, it is returned without bindings.
                val cell = tableView
                    .dequeueCell("SwitchDetailCell", indexPath)
                (cell as? SwitchDetailCell)?.let { swCell ->
                    val weakRef = WeakReference(swCell)
                    // A weak reference to the cell keeps this subscription from holding the cell
                    // strongly.
                    presenter
                        .simpleChordSw
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { isOn ->
                            weakRef.get()?.let { target ->
                                target.sw.isChecked = isOn
                            }
                        }.addTo(swCell.disposables)
                    // The emitted value is ignored. The map always returns the same localized
                    // string, so the stream only decides when the label is set.
                    presenter
                        .simpleChordTitle
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            Localize.getMessage(R.string.setting_detail_item_title_chord_audio_sw)
                        }
                        .subscribe { swCell.titleLabel.text = it }
                        .addTo(swCell.disposables)
                    // skip(1) drops the switch's current state, which checkedChanges emits on
                    // subscribe, so only later changes reach the controller. That includes changes
                    // made by setting isChecked from the presenter stream above. The empty error,
                    // complete and subscribe handlers leave those events unhandled.
                    swCell.sw.checkedChanges()
                        .skip(1)
                        .subscribe(
                            {
                                controller.valueChanged(it)
                            },
                            {
                            },
                            {
                            },
                            {
                            }
                        ).addTo(swCell.disposables)
                }
                return cell
            }
            Rows.simpleChordDetail -> {
                val cell = tableView
                    .dequeueCell("OpenListDetailCell", indexPath)
                (cell as? OpenListDetailCell)?.let {
                    val weakRef = WeakReference(it)
                    // Blanks the value first, so a reused cell shows no stale text before the
                    // presenter emits.
                    it.setValueText("")
                    presenter
                        .simpleChordDetailTitle
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            // As with the switch title, the emitted value is replaced by a fixed
                            // localized string.
                            Localize.getMessage(R.string.setting_item_simple_chord_detail)
                        }
                        .subscribe { str ->
                            it.titleLabel.text = str
                        }.addTo(it.disposables)
                    presenter
                        .simpleChordDetailValue
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { str ->
                            weakRef.get()?.let { target ->
                                target.setValueText(str)
                            }
                        }.addTo(it.disposables)
                }
                return cell
            }
            Rows.simpleChordDescription -> {
                val cell = tableView
                    .dequeueCell("MessageDetailCell", indexPath)
                (cell as? MessageDetailCell)?.let {
                    presenter
                        .simpleChordDescription
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            // A false flag shows the blank-description message, and true clears
                            // the label.
                            when (it) {
                                false -> Localize.getMessage(R.string.setting_detail_value_simple_chord_description_blank)
                                true -> ""
                            }
                        }
                        .subscribe { str ->
                            it.messageLabel.text = str
                        }.addTo(it.disposables)
                }
                return cell
            }
        }
    }

    /**
     * Empties the same map that onDestroyView clears.
     */
    override fun clearViews() {
        views.clear()
    }
}
