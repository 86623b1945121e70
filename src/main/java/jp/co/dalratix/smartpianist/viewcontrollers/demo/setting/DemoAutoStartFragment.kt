/*
 * Shows the demo auto-start choices as a one-section list in which every row is a
 * ParameterSelectCell, with a check mark on the selected choice. After onCreateView has set up the
 * binding, viewDidLoad wires the header buttons, takes the presenter's current elements, builds
 * the table and subscribes to row taps and element updates. Each tap is mapped to the tapped
 * element's name and pushed into the controller's selectAutoStart subject. Updates pass through
 * ElementsUpdateCallback, which replaces elements and reloads the table. The subscriptions live in
 * one CompositeDisposable that viewWillDisappear disposes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo.setting

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentDemoAutoStartBinding
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.AutoStartElement
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoAutoStartController
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoAutoStartPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart

/**
 * Lists the auto-start choices; tapping a row sends its auto start (the element's ordinal) to the controller.
 */
class DemoAutoStartFragment: UITableViewController<AutoStartElement>() {

    /**
     * Set in onCreateView; viewDidLoad reads it, so viewDidLoad must run after onCreateView.
     */
    private lateinit var binding: FragmentDemoAutoStartBinding
    private val lifeDetector = LifeDetector("DemoAutoStartFragment")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_demo_auto_start, container, false)
        binding = FragmentDemoAutoStartBinding.bind(rootView)
        return rootView
    }

    /**
     * Both are taken from the shared dependency setup when the fragment is constructed.
     */
    private val controller: DemoAutoStartController = DemoDependencySetup.shared.demoAutoStartController
    private val presenter: DemoAutoStartPresenter = DemoDependencySetup.shared.demoAutoStartPresenter
    private val compositeDisposable = CompositeDisposable()
    /**
     * Backing list for rows and taps, so row n shows and sends elements[n]; ElementsUpdateCallback
     * replaces it.
     */
    var elements: List<AutoStartElement> = emptyList()

    /** True from viewDidLoad until the screen disappears. */
    private var isShowing = false

    override fun viewDidLoad() {
        isShowing = true
        title = Localize.getMessage(R.string.Demo_Options_AutoStart)
        binding.separatorView.findViewById<TextView>(R.id.separatorTextView).visibility = View.VISIBLE
        // The done label finishes the hosting activity, while the back button below goes through
        // normal back handling.
        binding.separatorView.findViewById<TextView>(R.id.separatorTextView).setOnClickListener { getActivity()?.finish() }
        binding.separatorView.findViewById<ImageView>(R.id.backButton).visibility = View.VISIBLE
        binding.separatorView.findViewById<ImageView>(R.id.backButton).setOnClickListener { getActivity()?.onBackPressed() }
        binding.separatorView.findViewById<TextView>(R.id.title).text = title
        binding.separatorView.findViewById<TextView>(R.id.separatorTextView).text = Localize.getMessage(R.string.common_done)

        // Reads the current elements once before the table view is built
        presenter.autoStartElements
            .subscribe { elements = it }
            .dispose()

        // Built from whatever the one-shot read caught. That read disposes right after
        // subscribing, so only a value emitted during subscribe lands; otherwise the table starts
        // empty until the update subscription below delivers.
        tableView = UITableView(binding.recyclerView, this, this, null, elements.toMutableList())

        tableView!!.registerCellType(0) { parent: ViewGroup ->
            SectionHeaderView(LayoutInflater.from(parent.context).inflate(R.layout.section_header_view, parent, false))
        }
        tableView!!.registerCellType(5) { parent: ViewGroup ->
            ParameterSelectCell(LayoutInflater.from(parent.context).inflate(R.layout.cell_parameterselect, parent, false))
        }
        // Every row gets type 5, so cellForRowAt can cast each dequeued cell to
        // ParameterSelectCell; this provider never chooses the type 0 header factory.
        tableView!!.setCellTypeProvider { _: IndexPath -> 5 }

        (getActivity() as? AppCompatActivity)?.let { activity ->
            MediaSessionCompat.G4(activity, tableView!!)
        }

        // Example: tapping row 2 sends elements[2].name. All four observer callbacks, onSubscribe
        // included, are forwarded, so the subject also sees errors and completion.
        tableView!!.itemSelected
            .map { elements[it.row].name }
            .subscribe(
                { controller.selectAutoStart.onNext(it) },
                { controller.selectAutoStart.onError(it) },
                { controller.selectAutoStart.onComplete() },
                { controller.selectAutoStart.onSubscribe(it) })
            .addTo(compositeDisposable)

        // Each later emission replaces the list and reloads the table through
        // ElementsUpdateCallback.
        presenter.autoStartElements
            .subscribe {
                ElementsUpdateCallback(this, it).invoke()
            }
            .addTo(compositeDisposable)
    }

    override fun viewWillDisappear() {
        // A disposed CompositeDisposable disposes anything added to it later, so it does not
        // restart the subscriptions of this instance.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        isShowing = false
    }

    override fun cellForRowAt(view: UITableView<*>, indexPath: IndexPath): UITableViewCell =
        (view.dequeueReusableCell("parameterSelectCell", indexPath) as ParameterSelectCell).also {
            CommonUI.applyPlainCellStyle(it)
            it.setSelectionStyle(UITableView.SelectionStyle.default)

            val element = elements[indexPath.row]
            // The element's name indexes DemoAutoStart.values(); an out-of-range value gives null,
            // which leaves the label empty.
            it.titleView?.let { label -> label.text = DemoAutoStart.values().getOrNull(element.name)?.let { autoStart -> MediaSessionCompat.W1(autoStart) } }
            it.showCheckImage(element.selected)
        }

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float = 54f

    companion object {
        const val defaultValue = 0
    }
}
