/*
 * Shows a parameter's choices as a table inside a fragment. A header holds a title, a done button
 * and an optional none button. create wires the supplied delegate to the fragment and its table
 * before any view exists. onCreateView then inflates the layout and keeps the RecyclerView.
 * viewDidLoad attaches the RecyclerView to the table, fills one row per delegate value and sets up
 * the header. Row rendering and selection go to the delegate, the first appearance scrolls once to
 * selectedPath, and both header buttons run the same onDoneButtonTapped action.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentParameterSelectBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView

/**
 * パラメータ選択画面Fragmentの実装
 *
 * @property binding [FragmentParameterSelectBinding]
 */
class ParameterSelectFragment : UITableViewController<Int>(), ParameterSelectFragmentControllable {

    companion object {
        /**
         * The delegate gets tableView3 before onCreateView runs, while that table still holds a
         * null recyclerView. Because delegate is lateinit, a fragment built without create fails
         * when viewDidLoad reads it.
         */
        fun create(reserved: Boolean, excludeNone: Boolean = false, delegate: ParameterSelectVCDataSourceDelegate): ParameterSelectFragment {
            val newFragment = ParameterSelectFragment()
            newFragment.excludeNone = excludeNone
            newFragment.delegate = delegate
            newFragment.delegate.setTableView(newFragment.tableView3)
            newFragment.delegate.setController(newFragment)
            // delegate and newFragment.delegate are the same object, so cells are registered on
            // the table the delegate was just given.
            delegate.registerCells(newFragment.tableView3!!)
            return newFragment
        }
    }

    lateinit var binding: FragmentParameterSelectBinding // viewBindingインスタンス
    var selectedPath: IndexPath? = null     // アクティブページ遷移後の選択項目
    private var hasScrolledToSelection = false      // アクティブページ遷移後の選択項目表示を行ったかどうか
    private var excludeNone = false // 設定項目が選択解除をサポートしているかしていないかで真偽値を設定し，
    // viewDidLoad()時にヘッダーの「なし」ボタンの表示の有無に反映させる．
    lateinit var delegate: ParameterSelectVCDataSourceDelegate
    private var recyclerView: RecyclerView? = null
    private val cachedViews3 = mutableMapOf<Int, View>()
    /**
     * Built when the fragment is constructed, while recyclerView is still null and with no items.
     * viewDidLoad attaches the real RecyclerView and fills the items later.
     */
    private var tableView3: UITableView<Int>? = UITableView(recyclerView, this, this, null, listOf())
    /**
     * The default action requires the host activity to be a CommonActivity; any other host makes
     * the cast throw on tap.
     */
    private var onDoneButtonTapped: ((View) -> Unit)? = { // 完了ボタンをタップした時
        (activity as CommonActivity).dismissPopupsAndFinish()
    }

    /** What the done button does, as the screens that open this list set it. */
    var onDoneTapped: ((View) -> Unit)?
        get() = onDoneButtonTapped
        set(value) { onDoneButtonTapped = value }

    /** The row selected when the list first shows. */
    var selectedIndexPath: IndexPath?
        get() = selectedPath
        set(value) { selectedPath = value }

    /**
     * binding and recyclerView are set here because viewDidLoad uses both. The RecyclerView is not
     * yet attached to the table at this point.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_parameter_select, container, false)
        binding = FragmentParameterSelectBinding.bind(view)
        recyclerView = binding.parameterList

        return view
    }

    override fun onDestroyView() {
        super<UITableViewController>.onDestroyView()
        // レイアウトに返すViewキャッシュをクリア
        cachedViews3.clear()
    }

    override fun viewDidAppear() {
        // アクティブページ遷移後の選択項目の表示．
        if (!hasScrolledToSelection) {
            // The flag is set before scrolling, so later appearances never scroll, even if
            // selectedPath was null on the first one.
            hasScrolledToSelection = true
            selectedPath?.let {
                // Places the selected row in the middle of the list, without animation.
                tableView3!!.scrollToRow(it, UITableView.ScrollPosition.middle, false)
            }
        }
    }

    override fun viewDidLoad() {
        isViewLoaded = true
        tableView3!!.registerHeaderView(0) { parent ->
            // カスタムセクションヘッダーを生成する
            SectionHeaderView(LayoutInflater.from(parent.context).inflate(R.layout.settingdetailcells_section_header_view, parent, false))
        }

        // recyclerViewをtableViewに設定
        tableView3!!.attachRecyclerView(recyclerView)
        // The provider reads delegate.cellType each time it is called, so every row gets whatever
        // type the delegate reports at that moment.
        tableView3!!.setCellTypeProvider { // セルタイプの指定
            delegate.cellType
        }

        // データソースの項目数に合わせた行リストを設定
        val source = delegate as NumericParameterDataSource
        // The items are placeholders: IntArray(n) gives n zeros, so 5 values give [0, 0, 0, 0, 0].
        // cellForRow and didSelectRow work from indexPath.row, not from these items.
        tableView3!!.updateItems(ArrayList(IntArray(source.values.size).toList()))

        // G4 is called only when the host is an AppCompatActivity.
        val root = activity as? AppCompatActivity
        root?.let { _root ->
            MediaSessionCompat.G4(_root, tableView3!!)
        }

        // ヘッダーラベルのテキストを設定
        binding.divider.findViewById<TextView>(R.id.title).text = navigationTitle
        // ヘッダーの「完成」ボタンの押下設定とラベル表示
        binding.divider.findViewById<ImageView>(R.id.done_button).visibility = View.VISIBLE
        // The done and none buttons both invoke onDoneButtonTapped, so the none button has no
        // separate action here.
        binding.divider.findViewById<ImageView>(R.id.done_button)
            .setOnClickListener { // doneButtonをタップした時
                onDoneButtonTapped?.invoke(it)
            }
        binding.divider.findViewById<TextView>(R.id.none_button).text = Localize.getMessage(R.string.general_title_none)
        binding.divider.findViewById<TextView>(R.id.none_button).setOnClickListener { // noneButtonをタップした時
            onDoneButtonTapped?.invoke(it)
        }
        // 項目選択解除を許可しているかしていないかでヘッダーの「なし」ボタンを出したり消したり
        binding.divider.findViewById<TextView>(R.id.none_button).visibility = if (excludeNone) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Setting tableView replaces tableView3. A table set after create is not the one the delegate
     * was given or that cells were registered on.
     */
    override var tableView: UITableView<Int>?
        get() = tableView3
        set(value) {
            tableView3 = value
        }

    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // The cast assumes the path passed in is an IndexPath. The row is deselected with
        // animation, and only its row index goes to delegate.selectValue.
        indexPath as IndexPath
        tableView.deselectRow(indexPath, animated = true)
        delegate.selectValue(indexPath.row)
    }

    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        return delegate.cellForRow(tableView, indexPath)
    }

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        // Every row has the same fixed height, whatever the delegate shows.
        return 54.0f
    }

    override fun clearViews() {
        cachedViews3.clear()
    }
}
