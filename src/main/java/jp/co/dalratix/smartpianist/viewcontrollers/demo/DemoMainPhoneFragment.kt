/*
 * Shows the phone demo list screen. On appear it subscribes to the presenter's demo list, asks the
 * update use case to refresh it, and loads a thumbnail for each row; tapping a row opens
 * DemoPlayerActivity. Once SongUtility has stopped playback it registers handlers on the shared
 * DemoController, and most of them move the drawer to another main screen through switchMainApp.
 * Handlers and Rx subscriptions are torn down in viewDidDisappear. Callbacks reach the fragment
 * only through weak references, so the long-lived controller does not keep it alive.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentDemoMainPhoneBinding
import jp.co.dalratix.smartpianist.model.global.configtables.DemoDataFileType
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.model.managers.managedemodata.DemoContentManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoMainController
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoMainPresenter
import jp.co.dalratix.smartpianist.parametercontroller.demo.DemoController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.demo.setting.DemoSettingActivity
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenu
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

/**
 * Acts as both data source and delegate of its own UITableView, passing itself twice to the
 * UITableView constructor in viewDidLoad.
 */
class DemoMainPhoneFragment : CommonFragment(), UITableView.UITableViewDataSource, UITableView.UITableViewDelegate {

    private val lifeDetector = LifeDetector("DemoMainiPhoneViewController")

    lateinit var indicator: UIActivityIndicatorView

    private lateinit var tableView: UITableView<Demo>

    private val demoController = DemoController.instance

    private val cellReuseId = "demoTableViewCell_xib_id"

    /**
     * Backing list for the table. The same ArrayList instance is handed to UITableView in
     * viewDidLoad, so subscribeDemoList refills it in place instead of replacing it.
     */
    var demoList: MutableList<Demo> = ArrayList()

    /**
     * Set once a main-screen switch starts and never set back to false in this class, so later
     * switch requests on the same instance are ignored.
     */
    private var isChangingMainVC = false

    /**
     * True between viewDidAppear and viewWillDisappear; switchMainApp and the instrument handler
     * do nothing while it is false.
     */
    private var isAppeared = false

    /**
     * Set by the song-end handler so the next viewWillDisappear skips restoreSong; that same check
     * resets it.
     */
    private var keepPlaying = false

    /** True from viewDidLoad or viewDidAppear until the screen disappears: the appear callback sets up handlers only then. */
    private var isSetupPending = false

    /** An action deferred until the demo list is next subscribed. */
    var pendingAction: (() -> Unit)? = null

    /**
     * Holds the demo-list and open-player subscriptions. It is cleared rather than disposed on
     * disappear, so it can still accept new subscriptions on the next appear.
     */
    private val disposables = CompositeDisposable()

    private val demoMainController: DemoMainController = DemoDependencySetup.shared.demoMainController
    private val demoMainPresenter: DemoMainPresenter = DemoDependencySetup.shared.demoMainPresenter

    private val drawerMenu: Menu = MMDrawerMenu.shared

    private lateinit var binding: FragmentDemoMainPhoneBinding
    private lateinit var rootView: View

    companion object {
        /**
         * Takes the fragment explicitly so handlers holding only a weak reference can call it.
         * Example: a pause event while the screen is shown and no switch is running marks the
         * switch, shows progress, builds the piano main fragment, navigates to it, and dismisses
         * progress in the navigation callback.
         */
        private fun switchMainApp(f: DemoMainPhoneFragment, type: MainAppType) {
            f.let {
                if (it.context == null || !it.isAppeared || it.isChangingMainVC) {
                    return
                }
                it.isChangingMainVC = true

                CommonUtility.runOnUiThread {
                    ProgressManager.shared.show()
                    val fragment = CommonUtility.createMainFragment(type)
                    // Cleared before leaving the screen; viewDidLoad sets it back to true on the
                    // next load.
                    it.demoController.ready = false

                    it.drawerMenu.navigateTo(fragment, false) { _: Boolean ->
                        ProgressManager.shared.dismiss()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_demo_main_phone, container, false)
        // A clickable root consumes touches on its empty areas, so they do not pass to views
        // behind the fragment.
        rootView.isClickable = true

        binding = FragmentDemoMainPhoneBinding.bind(rootView)
        indicator = binding.indicator

        return rootView
    }

    override fun viewDidLoad() {
        isSetupPending = true

        if (context == null) return

        setTitle(Localize.getMessage(R.string.string_demo))

        binding.separatorView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.onBackPressed()
        }
        binding.separatorView.findViewById<TextView>(R.id.title).text = titleText
        binding.separatorView.findViewById<ImageView>(R.id.iv_more).visibility = View.GONE
        // Here the menu button opens the demo settings screen instead of the drawer.
        binding.separatorView.findViewById<ImageButton>(R.id.btn_menu).setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.icon_menu))
        binding.separatorView.findViewById<ImageButton>(R.id.btn_menu).setOnClickListener {
            startActivity(Intent(context, DemoSettingActivity::class.java))
        }

        // カレントに選択されている曲のデータ情報をひかえる
        demoController.songDataInfo = SongRecController.instance.songControlSelector!!.currentSong

        demoController.paused = false

        demoController.ready = true

        // The factory builds each row as a DemoTableViewCell from table_view_cell_demo. The cast
        // holds because demoList was created as an ArrayList.
        tableView = UITableView(binding.recyclerView, this, this,
            { parent: ViewGroup, _: Int ->
                DemoTableViewCell(LayoutInflater.from(parent.context).inflate(R.layout.table_view_cell_demo, parent, false))
            }, demoList as ArrayList<Demo>)

        // Ties frameLayout's clickability to the loading indicator: clickable while it animates,
        // not clickable once it stops.
        indicator.setOnAnimateListener(object : UIActivityIndicatorView.OnAnimationListener {
            override fun onStart() {
                setTableClickable(true)
            }

            override fun onStop() {
                setTableClickable(false)
            }
        })
    }

    override fun viewDidAppear(animated: Boolean) {
        // Starts with frameLayout not clickable. updateDemoList then starts the indicator, which
        // makes it clickable until the load finishes.
        setTableClickable(false)

        isAppeared = true
        isSetupPending = true

        // Reset so a row can be chosen again after returning from the player, since didSelectRow
        // ignores taps while this is true.
        demoController.paused = false

        // Analytics
        FIRAnalyticsWrapper.shared.logScreen("Demo - Main")
        subscribeDemoList(true)

        val reference = WeakReference(this)
        // Handlers are registered only in this completion, after playback has stopped. An error
        // type is shown as an alert but does not prevent the registration.
        SongUtility.stopAllPlayingWithResetABRepeat { type: KotlinErrorType? ->
            val d = reference.get() ?: return@stopAllPlayingWithResetABRepeat

            if (type != null) {
                ErrorAlertManager.sharedInstance.showErrorAlert(type)
            }

            // The screen may have disappeared before stopping finished. viewDidDisappear clears
            // this flag, so no handlers are added in that case.
            if (!isSetupPending) {
                return@stopAllPlayingWithResetABRepeat
            }

            val weakFragment = WeakReference(d)

            // Drops handlers from an earlier appear so each event is handled once. Every
            // addHandler below passes the fragment, the same object removeDemoObservers passes to
            // removeHandler.
            d.removeDemoObservers()

            // On an instrument change, a BLE connection sends the user to the piano main screen,
            // while any other connection refreshes the demo list in place.
            d.demoController.instrumentHandlers.addHandler(arrayOf(), d) {
                val fragment = weakFragment.get()
                if (fragment != null && fragment.isAppeared) {
                    if (DependencySetup.shared.appStateStore.current.connectionState.connectionType == ConnectionType.ble) {
                        switchMainApp(fragment, MainAppType.piano)
                    } else {
                        fragment.updateDemoList()
                    }
                }
            }

            d.demoController.restoreHandlers.addHandler(arrayOf(), d) {
                weakFragment.get()?.let { switchMainApp(it, MainAppType.song) }
            }

            d.demoController.playStatusHandlers.addHandler(arrayOf(), d) {
                weakFragment.get()?.let { switchMainApp(it, MainAppType.song) }
            }

            d.demoController.stopHandlers.addHandler(arrayOf(), d) {
                weakFragment.get()?.let { switchMainApp(it, MainAppType.style) }
            }

            d.demoController.pauseHandlers.addHandler(arrayOf(), d) {
                weakFragment.get()?.let { switchMainApp(it, MainAppType.piano) }
            }

            d.demoController.resumeHandlers.addHandler(arrayOf(), d) {
                weakFragment.get()?.let {
                    switchMainApp(it, if (HumbergerMenu.hasStyleMenu()) MainAppType.style else MainAppType.piano)
                }
            }

            // Only acts when the player or settings activity is in front; the switch then waits
            // until that activity has finished.
            d.demoController.mainAppTypeHandlers.addHandler(arrayOf(), d) { mainApp: MainAppType ->
                CommonUtility.runOnUiThread {
                    val fragment = weakFragment.get()
                    if (fragment != null) {
                        val currentActivity: CommonActivity? = ActivityStore.currentActivity
                        if (currentActivity != null && (currentActivity is DemoPlayerActivity || currentActivity is DemoSettingActivity)) {
                            // 表示中の画面が閉じてからメイン画面を切り替える
                            ActivityStore.sharedInstance.addOnActivityChangedListener(object : ActivityStore.OnActivityChangedListener {
                                // Removes itself first so it runs for a single activity change
                                // only.
                                override fun onActivityChanged() {
                                    ActivityStore.sharedInstance.removeOnActivityChangedListener(this)
                                    switchMainApp(fragment, mainApp)
                                }
                            })

                            currentActivity.dismissPopupsAndFinish()
                        }
                    }
                }
            }

            // A demo that reached its end keeps playing when this screen goes away.
            d.demoController.songEndHandlers.addHandler(arrayOf(), d) {
                weakFragment.get()?.let { it.keepPlaying = true }
            }
        }
    }

    override fun viewWillDisappear(animated: Boolean) {
        isAppeared = false

        // Unless a demo finished playing, leaving the screen puts back the song that was current
        // before.
        if (!keepPlaying) {
            demoController.restoreSong()
        }
        keepPlaying = false
    }

    override fun viewDidDisappear() {
        removeDemoObservers()

        // clear keeps the composite usable, whereas dispose would make later additions dispose
        // immediately.
        if (!disposables.isDisposed) disposables.clear()
        isSetupPending = false
    }

    private fun setTableClickable(clickable: Boolean) {
        binding.frameLayout.isClickable = clickable
    }

    /**
     * Starts the indicator on the UI thread, then runs the update use case. Success stops the
     * indicator; failure goes through ShowEmptyDemoListAction. Both results are posted back to the
     * UI thread.
     */
    private fun updateDemoList() {
        val reference = WeakReference(this)
        CommonUtility.runOnUiThread {
            val fragment = reference.get()
            if (fragment == null) {
                return@runOnUiThread
            }

            fragment.indicator.startAnimating()
            DemoDependencySetup.shared.updateDemoListUC.updateDemoList()
                .subscribe({
                    CommonUtility.runOnUiThread(StopIndicatorAction(reference))
                }, { _ ->
                    CommonUtility.runOnUiThread(ShowEmptyDemoListAction(reference))
                })
        }
    }

    /**
     * Locks interaction, starts the player with the row index as the Index extra, and on each
     * requestOpenPlayer emission selects the tapped demo through the controller.
     */
    private fun openDemoPlayer(path: IndexPath) {
        val demo = demoList[path.row]

        InteractionLockManager.shared.lock()

        val intent = Intent(activity!!.application, DemoPlayerActivity::class.java)
        intent.putExtra("Index", path.row)
        (activity as CommonActivity).startActivityWithTransition(intent)

        val reference = WeakReference(this)
        // Added to disposables so the subscription ends with the next viewDidDisappear.
        demoMainPresenter.requestOpenPlayer
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                reference.get()?.demoMainController?.selectDemo(demo)
            }
            .addTo(disposables)
    }

    private fun removeDemoObservers() {
        demoController.instrumentHandlers.removeHandler(this)
        demoController.restoreHandlers.removeHandler(this)
        demoController.playStatusHandlers.removeHandler(this)
        demoController.stopHandlers.removeHandler(this)
        demoController.pauseHandlers.removeHandler(this)
        demoController.resumeHandlers.removeHandler(this)
        demoController.mainAppTypeHandlers.removeHandler(this)
        demoController.songEndHandlers.removeHandler(this)
    }

    /**
     * Every row has the same height: 120 plus one dp converted to pixels.
     */
    override fun heightForRowAt(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        return 120f + CommonUI.dpToPx(context!!, 1f)
    }

    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cell = tableView.dequeueReusableCell(cellReuseId, indexPath) as DemoTableViewCell
        val demo = demoList[indexPath.row]

        context?.let {
            cell.setSelectionStyle(UITableView.SelectionStyle.none)
            cell.mainTitleLabel.setTextColor(AppColor.textColorPrimary)
            cell.subTitleLabel.setTextColor(AppColor.textColorSecondary)
            cell.selectedColor = AppColor.cellSelectedColor
            cell.normalColor = AppColor.cellNormalColor
        }

        cell.thumbnailImageView.setImageDrawable(null)
        // The tag records which demo this recycled cell currently shows. The asynchronous fetch
        // below only updates the cell while the tag still matches, so a late thumbnail never lands
        // on a row rebound to another demo.
        cell.thumbnailImageView.setTag(demo.demoId)

        cell.indicatorView.startAnimating()
        // Progress and other intermediate states are ignored; only done and error stop the row's
        // indicator.
        DemoContentManager.fetchDemoContent(demo.demoId, DemoDataFileType.thumb) { progress: Float, state: SendParamState, value: Any? ->
            when (state) {
                SendParamState.done -> {
                    val path = value as String
                    if (cell.thumbnailImageView.tag == demo.demoId) {
                        val drawable = Drawable.createFromPath(path)
                        cell.thumbnailImageView.setImageDrawable(drawable)
                        cell.indicatorView.stopAnimating()
                    }
                }
                SendParamState.error -> {
                    if (cell.thumbnailImageView.tag == demo.demoId) {
                        cell.indicatorView.stopAnimating()
                    }
                }
                else -> {
                }
            }
        }

        cell.mainTitleLabel.text = demo.localizedTitle()
        cell.subTitleLabel.text = demo.localizedSubtitle()

        // サブタイトルの行数をタイトルに応じて変更 (タイトルが1行の場合は5行、タイトルが複数行の場合は4行)
        cell.subTitleLabel.maxLines = if (cell.mainTitleLabel.lineCount == 1) 5 else 4

        return cell
    }

    /**
     * frameLayout becomes clickable at once, blocking further taps on the same gesture path while
     * the player opens.
     */
    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        setTableClickable(true)

        // paused acts as a one-tap guard: the first selection sets it, and later taps are ignored
        // until viewDidAppear clears it.
        indexPath.takeIf { _ -> !demoController.paused }?.apply {
            val path = this as IndexPath
            tableView.deselectRow(path, true)

            demoController.paused = true

            val type = dbManagerProvider.getCurrentInstType()
            // On cnp and csp_p instruments, the current song selection is cleared and playSong is
            // called with no song before the player opens. Other types open the player directly.
            if (type == InstrumentType.cnp || type == InstrumentType.csp_p) {
                SongUtility.clearCurrentSelectSong { _: KotlinErrorType? ->
                    SongRecController.instance.songControlSelector!!.playSong(null, true) {
                        openDemoPlayer(path)
                    }
                }
            } else {
                openDemoPlayer(path)
            }
        }
    }

    fun subscribeDemoList(refresh: Boolean) {
        // Runs any deferred action each time this is called; it is not cleared here, so it runs
        // again on later calls.
        pendingAction?.invoke()

        val reference = WeakReference(this)
        demoMainPresenter.demoList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { demos ->
                val fragment = reference.get() ?: return@subscribe
                // Replaces the contents instead of the list object, keeping the instance the table
                // was built with.
                fragment.demoList.clear()
                fragment.demoList.addAll(demos)
                fragment.tableView.reloadData(fragment.demoList)
            }
            .addTo(disposables)

        // Triggers a fresh load after subscribing, so the result reaches the subscription above.
        updateDemoList()
    }
}
