/*
 * Lists the touch curve types the controller reports as available, marks the current one with a
 * check image, and asks the controller to switch curves when a row is tapped. onCreateView binds
 * the layout. viewDidLoad then loads the curve list and builds the UITableView, which calls back
 * into cellForRow, didSelectRow and heightForRow. The touchCurves list is the single index source
 * for all three row paths, so row i always means touchCurves[i]. scrollToSelectedRow registers a
 * controller selection handler that refreshes checkmarks, and viewWillDisappear removes that
 * handler and the controller observer.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.keyboard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentParameterSelectBinding
import jp.co.dalratix.smartpianist.model.global.configtables.TouchCurveType
import jp.co.dalratix.smartpianist.parametercontroller.utility.TouchCurveController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectCell

class UtilityTouchCurveSelectFragment : UITableViewController<TouchCurveType>() {

    lateinit var binding: FragmentParameterSelectBinding
    /**
     * Cleared both when the view is destroyed and in clearViews.
     */
    private val viewCache = mutableMapOf<Int, View>()

    val controller = TouchCurveController()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_parameter_select, container, false)
        binding = FragmentParameterSelectBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    var pendingIndexPath: IndexPath? = null
    /**
     * One-shot flag: it is set before scrolling, so after the first call later calls do nothing,
     * even if pendingIndexPath was null then.
     */
    private var scrolledToPending = false
    fun scrollToPendingPath() {
        if (!scrolledToPending) {
            scrolledToPending = true
            // tableView is only assigned in viewDidLoad, so this must not run before it.
            pendingIndexPath?.let { tableView!!.scrollToRow(it, UITableView.ScrollPosition.middle, false) }
        }
    }


    private val cellId = "touchCurveCellID"
    private var touchCurves = listOf<TouchCurveType>()

    override fun viewDidLoad() {
        isViewLoaded = true
        // Snapshot taken before the table is built, because the table receives a copy of this
        // list.
        this.touchCurves = controller.getAvailableTouchCurves().toList()
        // Each new cell is a ParameterSelectCell inflated from cell_parameterselect, which is what
        // cellForRow's cast relies on.
        tableView = UITableView(binding.tableView, this, this, { parent, _ ->
            ParameterSelectCell(
                LayoutInflater.from(parent.context).inflate(R.layout.cell_parameterselect, parent, false)
            )
        }, ArrayList<TouchCurveType>(touchCurves))

        this.setTitle(Localize.getMessage(R.string.msgid_wifi_utility))
        binding.navigationBar.findViewById<TextView>(R.id.title).text = titleText
        binding.navigationBar.findViewById<ImageView>(R.id.menuImageView).apply {
            visibility = View.VISIBLE
            // The back button pops this fragment off the parent's back stack.
            setOnClickListener { parentFragmentManager.popBackStack() }
        }
        binding.navigationBar.findViewById<TextView>(R.id.subTitleTextView).apply {
            visibility = View.GONE
        }

    }


    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        // The listener holds only a weak reference so it does not keep the fragment alive. It
        // refreshes only while getContext() is non-null. It is removed in onViewWillDisappear.
        val weakSelf = WeakReference(this)
        controller.selectionHandlers.addHandler(emptyArray(), this, {
            weakSelf.get()?.apply {
                if (getContext() != null) {
                    refreshCheckmarks()
                }
            }
        })
    }

    // MARK: - Transitions
    override fun viewWillDisappear(animated: Boolean) {
        // Unregisters by the same key, this, that scrollToSelectedRow used when it added the
        // handler.
        controller.selectionHandlers.removeHandler(this)
        controller.removeObserver()
    }

    /**
     * Only visible cells are updated; off-screen rows get the right state when cellForRow binds
     * them. For example, if the controller's current type equals touchCurves[2], only row 2 shows
     * the check. Cells with no index path are skipped.
     */
    fun refreshCheckmarks() {
        val touchCurveType = controller.touchCurveType
        for (cell in tableView!!.visibleCells()) {
            val indexPath = tableView!!.indexPathForCell(cell) ?: continue
            val item = this.touchCurves[indexPath.row]
            (cell as? ParameterSelectCell)?.apply {
                showCheckImage(item == touchCurveType)
            }
        }
    }

    override fun didSelectRow(view: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // Smart-casts the parameter so that row can be read; a value of another type throws
        // ClassCastException.
        indexPath as IndexPath
        view.deselectRow(indexPath, true)
        val item = touchCurves[indexPath.row]
        // The checkmark stays on the old curve until the callback reports success. The refresh is
        // posted to the UI thread because it touches views, and any error is shown through the
        // shared alert manager instead.
        controller.setTouchCurveType(item) { error ->
            if (error == null) {
                CommonUtility.runOnUiThread { refreshCheckmarks() }
            } else
                ErrorAlertManager.sharedInstance.showErrorAlert(
                    error = error
                )
        }
    }

    override fun cellForRow(
        view: UITableView<*>,
        indexPath: IndexPath
    ): UITableViewCell {
        val cell = view.dequeueReusableCell(cellId, indexPath) as ParameterSelectCell

        cell.selectedBackgroundColor = UIColor.black
        // Both the disabled and the enabled states map to white, so the title stays white either
        // way.
        cell.titleView.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ), intArrayOf(
                    UIColor.white, UIColor.white
                )
            )
        )
        val item = touchCurves[indexPath.row]
        cell.titleView.text = controller.getTouchCurveName(item)
        // Recomputed on every bind so that a reused cell does not keep a stale check.
        cell.showCheckImage(item == controller.touchCurveType)
        cell.setDeleteButtonVisible(false)
        cell.setInfoButtonVisible(false)
        return cell
    }

    override fun heightForRow(
        view: UITableView<*>,
        indexPath: IndexPath_heightForRowAt
    ): Float {
        // Every row has the same fixed height.
        return 54f
    }

    override fun clearViews() {
        viewCache.clear()
    }

    companion object {
        const val defaultIndex = 0
    }
}
