/*
 * Builds a one-section settings table for a chord-screen lyric option: a switch row and a
 * description row under one section header. viewDidLoad wraps the RecyclerView in a UITableView,
 * registers a factory for each cell type identifier, and maps each index path to its cell data's
 * type. cellForRowAt then binds each dequeued cell to presenter streams, observed on the main
 * thread. Switch taps go back out through the controller. Each subscription is added to the
 * disposables of the header or cell it updates.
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
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting.SongSettingChordMIDIController
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting.SongSettingChordMIDIPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.MessageDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SwitchDetailCell

class SongSettingChordMIDIFragment : UITableViewController<SettingDetailCellData>() {
    lateinit var binding: FragmentSettingDetailBinding
    var recyclerView: RecyclerView? = null
    val viewCache = mutableMapOf<Int, View>()

    override fun clearViews() {
        viewCache.clear()
    }

    val lifeDetector = LifeDetector("SongSettingChordMIDIFragment")

    /**
     * Rows maps a row index to a row kind for heightForRow and cellForRowAt, so its order must
     * match the order of cells in sectionData.
     */
    enum class Rows {
        lyricSw,
        lyricDescription,
    }

    /**
     * Both controller and presenter are built in property initializers when the fragment is
     * constructed, so PresentationInjector's dependency setup must already exist at that point.
     */
    val controller = SongSettingChordMIDIController(PresentationInjector.instance.getDependencySetup().changeShowChordScreenLyricUC)
    val presenter: SongSettingChordMIDIPresenter = SongSettingChordMIDIPresenter(PresentationInjector.instance.getDependencySetup().appStateStore)
    val disposables = CompositeDisposable()

    /**
     * viewDidLoad depends on binding and recyclerView being set here and dereferences recyclerView
     * with !!, so it must run after this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_setting_detail, container, false)
        binding = FragmentSettingDetailBinding.bind(rootView)
        recyclerView = binding.recyclerView
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.viewCache.clear()
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        // Done closes the screen through dismiss(true); the same view later gets its localized
        // label.
        binding.panelView.findViewById<TextView>(R.id.title).text = title
        binding.panelView.findViewById<TextView>(R.id.done).visibility = View.VISIBLE
        binding.panelView.findViewById<TextView>(R.id.done).setOnClickListener { this.dismiss(true) }
        // When CommonUtility.isAppInBackground is true, the back button pops the parent back
        // stack; otherwise the button is hidden.
        if (CommonUtility.isAppInBackground) {
            binding.panelView.findViewById<ImageView>(R.id.backButton).setOnClickListener { parentFragmentManager.popBackStack() }
        } else {
            binding.panelView.findViewById<ImageView>(R.id.backButton).visibility = View.GONE
        }
        binding.panelView.findViewById<TextView>(R.id.done).text = Localize.getMessage(R.string.Chord_4_Setting_Control_Chg)

        // This fragment is passed in both listener positions, so its overrides supply headers,
        // heights and cells from the cell lists of sectionData.
        this.tableView = UITableView(this.recyclerView!!, this, this, null, this.sectionData.map { it.cells })
        // Section header views are built under identifier 0; the other two factories use the
        // identifiers of their cell types.
        this.tableView!!.registerCell(0) { parent ->
            val cell = SectionHeaderView(LayoutInflater.from(parent.context).inflate(R.layout.section_header_view, parent, false))
            cell
        }
        this.tableView!!.registerCell(SettingDetailCellType.message.identifier()) { parent ->
            val cell = MessageDetailCell(LayoutInflater.from(parent.context).inflate(R.layout.l_message, parent, false))
            cell
        }
        this.tableView!!.registerCell(SettingDetailCellType.switchParam.identifier()) { parent ->
            val cell = SwitchDetailCell(LayoutInflater.from(parent.context).inflate(2131493215, parent, false))
            cell
        }
        // For example, section 0 row 0 yields the switchParam identifier and row 1 the message
        // identifier, following the cell order in sectionData.
        this.tableView!!.setCellTypeProvider { indexPath ->
            this.sectionData[indexPath.section].cells[indexPath.row].cellType.identifier()
        }
    }

    /**
     * Disposing the fragment's disposables before super.viewWillDisappear stops its subscriptions;
     * the isDisposed check skips a second dispose call on a later disappearance.
     */
    override fun viewWillDisappear() {
        if (!this.disposables.isDisposed) {
            this.disposables.dispose()
        }
        // Looks up the switch cell at section 0, row 0 and disposes the subscriptions that
        // cellForRowAt added to it, so switch toggles stop reaching the controller.
        this.tableView?.let { tableView ->
            (tableView.dequeueReusableCell("SwitchDetailCell", IndexPath(0, 0)) as? SwitchDetailCell)?.let { cell ->
                if (!cell.disposables.isDisposed) {
                    cell.disposables.dispose()
                }
            }
        }
        super.viewWillDisappear()
    }

    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        // Logs the screen view after the base class has scrolled to the selected row.
        FIRAnalyticsWrapper.shared.logScreen("Song - Setting - Chord")
    }

    /**
     * The single section holds the switch cell first and the message cell second, matching
     * Rows.lyricSw at row 0 and Rows.lyricDescription at row 1.
     */
    var sectionData = listOf(
        SettingDetailSectionData(
            titleKey = R.string.Chord_2_Lyrics_MIDI_Title,
            infos = listOf(
                SettingDetailCellData(SettingDetailCellType.switchParam),
                SettingDetailCellData(SettingDetailCellType.message)
            )
        )
    )

    /**
     * The header is sized to 30dp, converted to pixels and rounded, which matches the 30 returned
     * by heightForHeaderInSection. Its first title comes from sectionData's titleKey, which must
     * not be null because of the !!.
     */
    override fun viewForHeaderInSection(tableView: UITableView<*>, section: UITableView.Integer_viewForHeaderInSection): UITableViewCell? {
        val headerView = tableView.dequeueReusableHeaderView(section.value) as SectionHeaderView
        val applicationContext = SmartPianistApplication.getInstance().applicationContext
        val height = Math.round(CommonUI.dpToPx(applicationContext, 30f))
        headerView.contentView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        headerView.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        headerView.titleLabel.text = Localize.getMessage(sectionData[section.value].titleKey!!)
        headerView.titleLabel.setTextColor(AppColor.sectionHeaderText)
        headerView.backgroundColor = AppColor.sectionHeaderFront

        // Each lyricSectionTitle emission replaces the static title set above. The subscription
        // lives in the header's own disposables, so it lasts as long as they do.
        this.presenter.lyricSectionTitle
            .map { Localize.getMessage(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { headerView.titleLabel.text = it }
            .addTo(headerView.disposables)
        return headerView
    }

    /**
     * The header height is a fixed 30, matching the 30dp content height set in
     * viewForHeaderInSection.
     */
    override fun heightForHeaderInSection(tableView: UITableView<*>, section: UITableView.Integer_heightForHeaderInSection): Float = 30f

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        // Only the row is read, because there is one section. Row 0 gets 54 and row 1 gets -1. Any
        // row past the end of Rows makes getOrNull return null, and the !! then throws.
        val row = (indexPath as IndexPath).row
        val rows = Rows.values().getOrNull(row)!!
        return when (rows) {
            Rows.lyricSw -> {
                54f
            }
            Rows.lyricDescription -> {
                // negative height lets the row size itself to its content
                -1f
            }
        }
    }

    /**
     * Row 0 becomes the switch cell and row 1 the message cell. If the dequeued cell does not have
     * the expected class, it is returned without any bindings.
     */
    override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val row = indexPath.row
        val rows = Rows.values().getOrNull(row)!!
        return when (rows) {
            Rows.lyricSw -> {
                val cell = tableView.dequeueReusableCell("SwitchDetailCell", indexPath)
                (cell as? SwitchDetailCell)?.let { swCell ->
                    val weakCell = WeakReference(swCell)
                    this.presenter.showLyricSw
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val switchCell = weakCell.get() ?: return@subscribe
                            switchCell.sw.isChecked = it
                        }.addTo(swCell.disposables)
                    this.presenter.showLyricTitle
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { Localize.getMessage(it) }
                        .subscribe { swCell.titleLabel.text = it }
                        .addTo(swCell.disposables)
                    // skip the switch's current state, react to user changes only
                    swCell.sw.checkedChanges().skip(1).subscribe({
                        this.controller.didTapSwitch(it)
                    }, {
                        it.printStackTrace()
                    }, {
                    }, {
                    }).addTo(swCell.disposables)
                }
                cell
            }
            Rows.lyricDescription -> {
                // The message cell's text is replaced with the localized form of each
                // lyricDescription emission; this row's height of -1 lets longer text fit.
                val cell = tableView.dequeueReusableCell("MessageDetailCell", indexPath)
                (cell as? MessageDetailCell)?.let { messageCell ->
                    this.presenter.lyricDescription
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { Localize.getMessage(it) }
                        .subscribe { str ->
                            messageCell.setMessage(str)
                        }.addTo(messageCell.disposables)
                }
                cell
            }
        }
    }
}
