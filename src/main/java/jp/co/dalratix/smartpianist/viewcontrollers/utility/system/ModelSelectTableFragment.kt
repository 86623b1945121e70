/*
 * Shows every InstrumentType as a table row, puts a check mark on the model the DB manager reports
 * as current, and switches the app to another model when a row is tapped. onCreateView must run
 * before viewDidLoad, because viewDidLoad builds the UITableView on the inflated binding and makes
 * this fragment its delegate and data source. cellForRow fills each row from its index, and
 * viewWillAppear scrolls to the current model once. didSelectRow updates the app state store and
 * waits for state initialization on a worker thread, then sets up the DB and refreshes the check
 * marks on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import io.reactivex.disposables.Disposable

import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentParameterSelectBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DBSetupper
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectCell
import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.SPCModeVersion
import jp.co.dalratix.smartpianistcore.spec.SpecMakerImpl
import jp.co.dalratix.smartpianistcore.protocols.data.store.update2

class ModelSelectTableFragment : UITableViewController<InstrumentType>() {

    /**
     * Assigned in onCreateView and read by viewDidLoad, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentParameterSelectBinding

    /**
     * Makes the scroll in viewWillAppear happen only on the first appearance, so later appearances
     * keep the user's scroll position.
     */
    private var hasAppeared = false

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_parameter_select, container, false)
        binding = FragmentParameterSelectBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun viewWillAppear() {
        if (hasAppeared.not()) {
            hasAppeared = true

            // 現在設定されてる機種の位置へスクロール
            val index = InstrumentType.values().indexOf(dbManagerProvider.getCurrentInstType())
            // indexOf returns -1 when the current type is null or is not among the values, and
            // then no scroll happens. For example, a current type at values()[3] centres row 3
            // without animation.
            if (index >= 0) {
                tableView?.scrollToRow(
                    IndexPath(index, 0),
                    UITableView.ScrollPosition.middle,
                    false
                )
            }
        }
    }

    override fun viewDidLoad() {
        isViewLoaded = true

        // Rows follow the order of InstrumentType.values(), and cellForRow and didSelectRow pass
        // that row index to InstrumentType.getByIndex.
        tableView = UITableView(
            recyclerView = binding.parameterList,
            delegate = this,
            dataSource = this,
            cellProvider = { parent, _ ->
                ParameterSelectCell(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.cell_parameterselect, parent, false)
                )
            },
            items = ArrayList(InstrumentType.values().toList())
        )

        // divider
        binding.divider.findViewById<TextView>(R.id.title).text = titleText
        // 閉じるボタン
        binding.divider.findViewById<ImageView>(R.id.btn_back).visibility = View.VISIBLE
        // The back button in the divider closes the screen by calling dismiss(true).
        binding.divider.findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            dismiss(true)
        }
        // ヘルプボタン
        binding.divider.findViewById<TextView>(R.id.help).visibility = View.GONE
    }

    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        indexPath as IndexPath
        // The row is deselected at once, so the highlight does not stay; the check mark alone
        // shows which row is chosen.
        tableView.deselectRow(indexPath, true)

        // その他の機種は切り替え対象外
        val instrumentType = InstrumentType.getByIndex(indexPath.row)
        // Tapping the others row does nothing. For any other row, the instrumentType!! below
        // throws if getByIndex returned null.
        if (instrumentType == InstrumentType.others) return

        // 別スレッドで処理
        CustomThread("") {
            // 機種切り替え
            val spec = SpecMakerImpl().createSpec(
                instrumentType!!,
                IdentityReplyVersion.unknown,
                SPCModeVersion.MAX
            )
            // 機種をセット
            DependencySetup.shared.appStateStore.update {
                // A single update sets both the connected instrument type and the spec, which was
                // built with an unknown identity reply version and SPCModeVersion.MAX, and then
                // returns the same state object.
                it.connectionState.instrumentType = instrumentType
                it.spec = spec
                it
            }.subscribe()
            // The semaphore starts with zero permits, so acquire() below blocks this worker thread
            // until the initializeState subscriber releases it.
            val sem = Semaphore(0)

            // 機種をセット
            DependencySetup.shared.appStateStore.update2 {
                value.spec = spec
            }.subscribe()
            var subscription: Disposable? = null
            // The subscriber disposes its subscription on the first emission, so only the first
            // item releases the semaphore.
            subscription = DependencySetup.shared.initializeStateOnModelChangeUC.initializeState(instrumentType).subscribe {
                subscription?.dispose()
                sem.release()
            }
            // This blocks only the CustomThread and not the UI thread, and it makes DB setup wait
            // until state initialization has emitted.
            sem.acquire()

            // DB setup and the cell updates run on the UI thread, only after the wait above has
            // ended.
            CommonUtility.runOnUiThread(){
                DBSetupper().setUp(instrumentType)
                tableView.visibleCells().forEach {
                    val cell = it as ParameterSelectCell

                    // The check compares the title text with the current type's name. This works
                    // because cellForRow writes instrumentType.name into the title, and rows that
                    // are off screen get their check mark when cellForRow runs for them.
                    cell.showCheckImage(cell.titleView.text.toString() == dbManagerProvider.getCurrentInstType()?.name)
                }
            }
        }.start()
    }

    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // The cast relies on the cellProvider given in viewDidLoad to create a
        // ParameterSelectCell.
        val cell = tableView.dequeueReusableCell("reuseIdentifier", indexPath) as ParameterSelectCell

        CommonUI.applyPlainCellStyle(cell)

        cell.setSelectionStyle(UITableView.SelectionStyle.default)

        val instrumentType = InstrumentType.getByIndex(indexPath.row)
        cell.titleView.text = instrumentType!!.name

        // 選択されてるものにチェックをつける
        cell.showCheckImage(instrumentType == dbManagerProvider.getCurrentInstType())
        cell.setInfoButtonVisible(false)
        cell.setDeleteButtonVisible(false)

        return cell
    }

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        // Every row has the same fixed height of 54.
        return 54.0f
    }

    /**
     * Empties the same cache that onDestroyView clears.
     */
    override fun clearViews() {
        viewCache.clear()
    }

}
