/*
 * Builds the demo settings screen as a four-row table: a repeat-mode segment picker, its help
 * text, an auto-start row that opens a further screen, and that row's help text. Rows are decided
 * by the position of each `CellType` constant, which selects both the registered cell layout and
 * the content bound in `cellForRowAt`. Presenter streams fill the cells on the main thread, and
 * segment taps go back through the controller. Subscriptions made while binding are collected in
 * one composite that `viewWillDisappear` disposes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo.setting

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentDemoSettingBinding
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoSettingController
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoSettingPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.MessageDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SegmentDetailCell

class DemoSettingFragment: UITableViewController<DemoSettingFragment.CellType>() {

    enum class CellType {
        repeatMode,
        repeatModeInfomation,
        autoStart,
        autoStartInfomation;

        companion object {
            /**
             * Maps a row index to the constant at that position, so declaration order is row
             * order; index 1 gives `repeatModeInfomation`, and 4 or -1 gives null.
             */
            fun fromIndex(index: Int): CellType? = values().getOrNull(index)
        }
    }

    companion object {
        const val DEFAULT_INDEX =  0
    }

    //    view: View?{{{
    private lateinit var binding: FragmentDemoSettingBinding

    /**
     * The view is inflated without attaching it to `container`. `binding` is set here, and
     * `viewDidLoad` reads it, so this must run first or the lateinit access throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_demo_setting, container, false)
        binding = FragmentDemoSettingBinding.bind(rootView)
        return rootView
    }
    //}}}

    //    controller
    private val controller: DemoSettingController = DemoDependencySetup.shared.demoSettingController
    /**
     * Both are taken from the shared `DemoDependencySetup` when the fragment is constructed. The
     * presenter supplies the streams read in `cellForRowAt`, and the controller receives the
     * user's segment choice.
     */
    private val presenter: DemoSettingPresenter = DemoDependencySetup.shared.demoSettingPresenter
    //    disposable
    private val disposables = CompositeDisposable()

    /** True while the screen is shown: it lays itself out over the whole screen. */
    private var wantsFullScreenLayout = false

    //    viewDidLoad()
    override fun viewDidLoad() {
        // Set while the screen is up and cleared again in `viewWillDisappear`.
        wantsFullScreenLayout = true
        title = Localize.getMessage(R.string.setting)

        // The header's save button closes the screen, and its image is hidden so only the title
        // and the done label show.
        binding.separatorView.findViewById<TextView>(R.id.saveButton).setOnClickListener { dismiss(true) }
        binding.separatorView.findViewById<ImageView>(R.id.imageView).visibility = View.GONE
        binding.separatorView.findViewById<TextView>(R.id.title).text = titleText
        binding.separatorView.findViewById<TextView>(R.id.saveButton).text = Localize.getMessage(R.string.done)

//        テーブルの設定
        tableView = UITableView(binding.recyclerView, this, this, null, ArrayList(CellType.values().toList()))

        // The integer keys here are the values the cell type provider below returns. Keys 0 and 1
        // both build a message cell.
        tableView!!.registerCell(0) { parent: ViewGroup ->
            MessageDetailCell(LayoutInflater.from(parent.context).inflate(R.layout.setting_detail_cell_message, parent, false))
        }
        tableView!!.registerCell(1) { parent: ViewGroup ->
            MessageDetailCell(LayoutInflater.from(parent.context).inflate(R.layout.setting_detail_cell_message, parent, false))
        }
        tableView!!.registerCell(2) { parent: ViewGroup ->
            SegmentDetailCell(LayoutInflater.from(parent.context).inflate(R.layout.setting_detail_cell_segment, parent, false))
        }
        tableView!!.registerCell(3) { parent: ViewGroup ->
            OpenListDetailCell(LayoutInflater.from(parent.context).inflate(R.layout.setting_detail_cell_openlist, parent, false))
        }

        // Chooses the registered layout per row. Row 0 is `repeatMode`, which gives 2 and a
        // segment cell. Row 2 is `autoStart`, which gives 3 and an open-list cell. Rows 1 and 3
        // fall to 1 and get a message cell.
        tableView!!.setCellTypeProvider { indexPath: IndexPath ->
            when (CellType.fromIndex(indexPath.row)) {
                CellType.repeatMode -> 2
                CellType.autoStart -> 3
                else -> 1
            }
        }

        (activity as? AppCompatActivity)?.let {
            // Runs only when the host activity is an `AppCompatActivity`; otherwise it is skipped.
            MediaSessionCompat.G4(it, tableView!!)
        }
    }

    override fun viewWillDisappear() {
        // Once disposed, a `CompositeDisposable` disposes anything added to it later straight
        // away, so cells bound after this point receive no presenter updates.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        wantsFullScreenLayout = false
    }

    //    didSelectRow
    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // A row outside the enum's range calls `D0` and then throws, so no selection is handled
        // for it.
        val type = CellType.fromIndex((indexPath as IndexPath).row) ?: run {
            MediaSessionCompat.D0(null, null, 0, 7)
            throw NullPointerException()
        }
        // Only the auto-start row reacts to a tap; the other rows do nothing.
        when (type) {
            CellType.autoStart -> {
                // Shows the auto-start screen inside `messageContainer`.
                pushFragment(R.id.messageContainer, DemoAutoStartFragment())
            }
            else -> {}
        }
    }

    // cellForRowAt
    override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // Same guard as in `didSelectRow`: an out-of-range row calls `D0` and then throws.
        val type = CellType.fromIndex(indexPath.row) ?: run {
            MediaSessionCompat.D0(null, null, 0, 7)
            throw NullPointerException()
        }
        return when (type) {
            CellType.repeatMode -> {

                // The casts below are soft. A dequeued cell of another class is still returned,
                // only styled and not filled.
                tableView.dequeueReusableCell("SegmentDetailCell", indexPath).let { cell->
                    CommonUI.applyPlainCellStyle(cell)

                    (cell as? SegmentDetailCell)?.also { segmentCell ->
                        segmentCell.titleLabel.text = Localize.getMessage(R.string.repeat_mode)

                        // Each presenter element is reduced to its title for the segments. Every
                        // bind of this row adds another subscription to the fragment-wide
                        // composite, and these build up until `viewWillDisappear` disposes them.
                        presenter.repeatModeElements.observeOn(AndroidSchedulers.mainThread())
                                .map { elements -> elements.map { it.title } }
                                .subscribe { titles -> segmentCell.setTitles(titles) }
                                .also {
                                    disposables.add(it)
                                }

                        // Subscribing to the selected index waits until the segment group is about
                        // to draw for the first time, after `setTitles` can have laid out the
                        // segments.
                        segmentCell.segmentGroup.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {

                            override fun onPreDraw(): Boolean {
                                // The listener removes itself so this runs once per bind and not
                                // on every frame.
                                segmentCell.segmentGroup.viewTreeObserver.removeOnPreDrawListener(this)

                                segmentCell.disposables.also {
                                    // This subscription is passed with the cell's own disposables,
                                    // not the fragment's composite.
                                    MediaSessionCompat.B3(it, presenter.repeatMode.observeOn(AndroidSchedulers.mainThread())
                                            .subscribe { index -> segmentCell.selectedSegmentIndex = index })
                                }

                                // Returning true lets the pending draw go ahead.
                                return true
                            }
                        })

                        // A user tap pushes the chosen segment into the controller's
                        // `onRepeatMode` stream. The presenter's `repeatMode` stream then sets
                        // `selectedSegmentIndex`.
                        segmentCell.valueChangedListener =  { _, segment ->
                            controller.onRepeatMode.onNext(segment)
                        }
                    }

                    cell
                }
            }
            CellType.autoStart -> {

                tableView.dequeueReusableCell("OpenListDetailCell", indexPath).let { cell->
                    CommonUI.applyPlainCellStyle(cell)
                    // Only this row keeps a visible selection style, which matches it being the
                    // one row that navigates when tapped.
                    cell.setSelectionStyle(UITableView.SelectionStyle.default)

                    (cell as? OpenListDetailCell)?.also { openListCell ->
                        openListCell.setTitleText(Localize.getMessage(R.string.auto_start))

                        // The presenter's text is shown as the row's value. `addTo` registers the
                        // subscription in the same composite that `viewWillDisappear` disposes.
                        presenter.autoStartValue.observeOn(AndroidSchedulers.mainThread())
                                .subscribe { str -> openListCell.setValueText(str) }
                                .addTo(compositeDisposable = disposables)
                    }

                    cell
                }
            }
            CellType.repeatModeInfomation -> {

                tableView.dequeueReusableCell("MessageDetailCell", indexPath).let { cell->
                    CommonUI.applyPlainCellStyle(cell)
                    // Both help rows use the same look: the cell background colour and light gray
                    // text at 12 density-independent pixels. Only the message differs.
                    cell.backgroundColor = AppColor.cellBackground
                    (cell as? MessageDetailCell)?.also {
                        it.messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        it.messageLabel.setTextColor(UIColor.lightGray)
                        // The help text is read with `getString`, while the row titles use
                        // `getMessage`.
                        it.setMessage(Localize.getString(R.string.repeat_mode_help))
                    }
                    cell
                }
            }
            CellType.autoStartInfomation -> {

                tableView.dequeueReusableCell("MessageDetailCell", indexPath).let { cell->
                    CommonUI.applyPlainCellStyle(cell)
                    cell.backgroundColor = AppColor.cellBackground
                    (cell as? MessageDetailCell)?.also {
                        it.messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        it.messageLabel.setTextColor(UIColor.lightGray)
                        // Same as the repeat-mode help row, with the auto-start help text.
                        it.setMessage(Localize.getString(R.string.auto_start_help))
                    }

                    cell
                }
            }
        }
    }


}
