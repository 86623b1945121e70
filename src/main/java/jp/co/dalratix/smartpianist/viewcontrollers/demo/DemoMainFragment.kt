/*
 * Shows the demo catalogue as a three-column grid and switches the app's main screen when demo
 * playback events arrive. updateDemoList asks the use case to refresh the list, and the
 * presenter's demoList stream delivers it: each emission replaces demos and reloads the grid, and
 * each cell loads its thumbnail through DemoContentManager. On each appearance, viewWillAppear
 * stops all playback and then registers this fragment in the demo controller's handler sets, which
 * unbindEventHandlers removes again. A tap opens DemoPlayerActivity and waits for
 * requestOpenPlayer before passing the chosen demo to the main controller. isAppeared,
 * isChangingMainVC, isPendingTransition and demoController.paused decide which of these steps may
 * run.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import android.content.Context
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentDemoMainBinding
import jp.co.dalratix.smartpianist.model.global.configtables.DemoDataFileType
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.managers.managedemodata.DemoContentManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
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
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didDeselectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.demo.setting.DemoSettingActivity
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenu
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

/**
 * Acts as its own data source and delegate, so the grid calls back into the overrides below for
 * counts, cells, heights and taps.
 */
class DemoMainFragment: 
    CommonFragment(),
    UICollectionView.UICollectionViewDataSource,
    UICollectionView.UICollectionViewDelegate {

    private lateinit var rootView: View
    private lateinit var binding: FragmentDemoMainBinding

    private val lifeDetector = LifeDetector("DemoMainViewController")
    /**
     * Shared controller instance: the paused and ready flags and handler registrations made here
     * are seen by every other user of it.
     */
    private val demoController = DemoController.instance

    /** コレクションビュー */
    private lateinit var collectionView: UICollectionView<Demo>
    /**
     * Stopped by the two list-refresh callbacks, and its start and stop also switch tap blocking
     * through the listener set in viewDidLoad.
     */
    lateinit var indicator: UIActivityIndicatorView

    /** セルの再利用識別子 */
    private val cellIdentifier: String = "demoCollectionViewCell_xib_id"
    /** デモ一覧 */
    var demos: List<Demo> = mutableListOf()
    /** メニューオブジェクト */
    private val menu: Menu = MMDrawerMenu.shared
    private val mainController: DemoMainController = DemoDependencySetup.shared.demoMainController
    private val presenter: DemoMainPresenter = DemoDependencySetup.shared.demoMainPresenter
    /**
     * Holds the demo-list and open-player subscriptions, and viewDidUnload clears it. Each stream
     * also keeps its own handle below, so one can be replaced without touching the other.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept so viewDidAppear can remove the previous list subscription before subscribing again;
     * repeated appearances then leave one observer.
     */
    private var demoListDisposable: Disposable? = null
    /**
     * Kept so each tap replaces the previous open-player subscription instead of adding another.
     */
    private var openPlayerDisposable: Disposable? = null

    /** アクティブかどうか */
    private var isAppeared = false
    /** MainControllerを変更中か */
    private var isChangingMainVC = false
    /** トランジションが保留中か */
    private var isPendingTransition = false

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        this.rootView = inflater.inflate(R.layout.fragment_demo_main, container, false)
        // A clickable root consumes touches that reach it, so they do not pass through to views
        // behind it.
        this.rootView.isClickable = true

        val binding: FragmentDemoMainBinding = FragmentDemoMainBinding.bind(this.rootView)
        this.binding = binding

        this.indicator = binding.indicator

        return this.rootView
    }

    override fun viewDidLoad() {

        // Set before the context check, so it is true even when the method returns early;
        // viewWillAppear's stop callback reads it before registering handlers.
        isViewLoaded = true

        // Without a context, the header, the controller flags and the grid are not set up.
        val viewContext: Context = context ?: return

        //タイトル反映
        title = Localize.getMessage(R.string.navigation_demo)

        binding.separatorView.findViewById<ImageView>(R.id.menuButton)?.setOnClickListener { menu.toggle() }
        binding.separatorView.findViewById<TextView>(R.id.title).text = titleText
        binding.separatorView.findViewById<ImageView>(R.id.backButton).visibility = View.GONE
        binding.separatorView.findViewById<ImageButton>(R.id.refreshBtn).setImageDrawable(ContextCompat.getDrawable(viewContext, R.drawable.vc_refresh))
        // The refresh button reruns the same list update that viewDidAppear starts.
        binding.separatorView.findViewById<ImageButton>(R.id.refreshBtn).setOnClickListener { updateDemoList() }

        // The !! throws if songControlSelector is not set yet. Clearing paused lets
        // didSelectItemAt accept a tap again.
        demoController.songDataInfo = SongRecController.instance.songControlSelector!!.currentSong
        demoController.paused = false
        demoController.ready = true

        //コレクションビュー
        val recyclerView: RecyclerView = binding.demoRecyclerView
        // Three columns; heightForItemAt makes each row a third of the layout height.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The factory inflates c_cell_demo for every view type. The initial data is the current
        // demos list, and each demoList emission later replaces it.
        this.collectionView = UICollectionView(
            recyclerView,
            this,
            this,
            { parent: ViewGroup, _: Int ->
                DemoCollectionViewCell(LayoutInflater.from(parent.context).inflate(R.layout.c_cell_demo, parent, false))
            },
            demos as ArrayList<Demo>,
        )
        // While the spinner runs, tap blocking is on; when it stops, blocking is off. The grid
        // therefore cannot be tapped during a list refresh.
        indicator.setOnAnimateListener(object: UIActivityIndicatorView.OnAnimationListener {
            override fun onStart() {
                this@DemoMainFragment.setInteractionEnabled(true)
            }
            override fun onStop() {
                this@DemoMainFragment.setInteractionEnabled(false)
            }
        })
    }

    override fun viewDidUnload() {
        // Takes this fragment out of every demo controller handler set, so events no longer reach
        // an unloaded view.
        this.unbindEventHandlers()
        // clear() disposes the current subscriptions and keeps the container usable.
        if (!this.compositeDisposable.isDisposed) {
            this.compositeDisposable.clear()
        }
        isViewLoaded = false
    }

    override fun viewWillAppear(fromBackground: Boolean) {

        //本画面表示
        isAppeared = true
        // Re-arms selection: didSelectItemAt sets paused and ignores taps until it is cleared
        // here.
        demoController.paused = false

        FIRAnalyticsWrapper.shared.logScreen("Demo - Main")

        //全演奏を停止
        val weakSelf1 = WeakReference(this)
        // Handlers are registered in the completion callback, after playback has stopped. An error
        // is shown but does not prevent registration.
        SongUtility.stopAllPlayingWithResetABRepeat { errorType: KotlinErrorType? ->
            val baseSelf = weakSelf1.get() ?: return@stopAllPlayingWithResetABRepeat

            if (errorType != null) {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(errorType)
            }

            //本画面表示状態ではない場合はイベント受信しない
            if (!isViewLoaded) {
                // If the view was unloaded while playback stopped, no handler is added.
                return@stopAllPlayingWithResetABRepeat
            }

            // Handlers capture only this weak reference, so the controller's handler sets do not
            // keep the fragment alive. A collected fragment turns each handler into a no-op.
            val weakSelfRef = WeakReference(baseSelf)
            //楽器変更検知
            baseSelf.unbindEventHandlers()
            // Unbinding first leaves one registration per set when viewWillAppear runs again. On
            // an instrument change while the screen is shown, a BLE connection switches to the
            // piano screen; any other connection refreshes the list.
            baseSelf.demoController.instrumentHandlers.addHandler(arrayOfNulls(0), baseSelf) {
                val fragment = weakSelfRef.get()
                if (fragment != null && fragment.isAppeared) {
                    val appState: AppState = DependencySetup.shared.appStateStore.current
                    if (appState.connectionState.connectionType == ConnectionType.ble) {
                        changeMainApp(fragment, MainAppType.piano)
                    } else {
                        fragment.updateDemoList()
                    }
                }
            }
            //再生状態復元検知
            baseSelf.demoController.restoreHandlers.addHandler(arrayOfNulls(0), baseSelf) {
                // Restore and play status both go to the song screen through changeMainApp, which
                // ignores calls while hidden or already switching.
                weakSelfRef.get()?.run { changeMainApp(this, MainAppType.song) }
            }
            //再生検知
            baseSelf.demoController.playStatusHandlers.addHandler(arrayOfNulls(0), baseSelf) {
                weakSelfRef.get()?.run { changeMainApp(this, MainAppType.song) }
            }
            //停止検知
            baseSelf.demoController.stopHandlers.addHandler(arrayOfNulls(0), baseSelf) {
                weakSelfRef.get()?.run { changeMainApp(this, MainAppType.style) }
            }
            //一時停止検知
            baseSelf.demoController.pauseHandlers.addHandler(arrayOfNulls(0), baseSelf) {
                weakSelfRef.get()?.run { changeMainApp(this, MainAppType.piano) }
            }
            //再開検知
            baseSelf.demoController.resumeHandlers.addHandler(arrayOfNulls(0), baseSelf) {
                // Resume goes to the style screen only when the hamburger menu has a style entry;
                // otherwise it goes to piano.
                weakSelfRef.get()?.run { changeMainApp(this, if (HumbergerMenu.hasStyleMenu()) MainAppType.style else MainAppType.piano) }
            }
            //本画面表示切替通知検知
            baseSelf.demoController.mainAppTypeHandlers.addHandler(arrayOfNulls(0), baseSelf) { mainApp: MainAppType ->
                CommonUtility.runOnUiThread {
                    weakSelfRef.get()?.let { fragment ->
                        //DemoSettingがpushされていたら閉じる
                        val topViewController = ActivityStore.currentActivity
                        // The switch runs only if the player or settings activity is on top, and
                        // it waits for the activity change that finishing it causes. The listener
                        // removes itself first so it fires once. With any other activity on top,
                        // this event does nothing.
                        if (topViewController != null &&
                            (topViewController is DemoPlayerActivity || topViewController is DemoSettingActivity)) {
                            ActivityStore.sharedInstance.addOnActivityChangedListener(object: ActivityStore.OnActivityChangedListener {
                                override fun onActivityChanged() {
                                    ActivityStore.sharedInstance.removeOnActivityChangedListener(this)
                                    changeMainApp(fragment, mainApp)
                                }
                            })
                            topViewController.dismissPopupsAndFinish()
                        }
                    }
                }
            }
            //DemoEnd検知
            baseSelf.demoController.songEndHandlers.addHandler(arrayOfNulls(0), baseSelf) {
                // Tells viewWillDisappear to skip restoreSong for this one disappearance.
                weakSelfRef.get()?.isPendingTransition = true
            }
        }

        //タップ不能状態を解除
        setInteractionEnabled(false)
    }

    override fun viewWillDisappear(toBackground: Boolean) {
        isAppeared = false
        // Restores the song the demo controller holds unless the demo ended. The flag is then
        // reset, so the next disappearance restores again.
        if (!isPendingTransition) {
            demoController.restoreSong()
        }
        isPendingTransition = false
    }

    /**
     * Only sets whether topFrameLayout is clickable. Per the call-site comments, true turns the
     * tap-blocked state on and false lifts it.
     */
    fun setInteractionEnabled(enabled: Boolean) {
        //タップ不能状態のON/OFF
        binding.topFrameLayout.isClickable = enabled
    }

    /**
     * Removal is keyed by the owner passed to addHandler. These eight sets must match the ones
     * viewWillAppear registers.
     */
    private fun unbindEventHandlers() {
        demoController.instrumentHandlers.removeHandler(this)
        demoController.restoreHandlers.removeHandler(this)
        demoController.playStatusHandlers.removeHandler(this)
        demoController.stopHandlers.removeHandler(this)
        demoController.pauseHandlers.removeHandler(this)
        demoController.resumeHandlers.removeHandler(this)
        demoController.mainAppTypeHandlers.removeHandler(this)
        demoController.songEndHandlers.removeHandler(this)
    }


    override fun viewDidAppear(isInit: Boolean) {
        viewDidAppearHandler?.invoke()

        //DemoList通知検知
        val weakSelf1 = WeakReference(this)
        // Removes the old list subscription from the container before replacing it, so one
        // observer at a time updates demos.
        demoListDisposable?.let { compositeDisposable.remove(it) }
        demoListDisposable = presenter.demoList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { demoList ->
                weakSelf1.get()?.let { fragment ->
                    fragment.demos = demoList
                    fragment.collectionView.reloadData()
                }
            }
            .addTo(compositeDisposable)

        //Demo一覧を取得
        updateDemoList()
    }

    /**
     * Posts to the UI thread because it starts the spinner. The new list is not read from this
     * call; it arrives through presenter.demoList. Success stops the spinner, and failure also
     * alerts when the list is empty. Both callbacks hold the fragment weakly.
     */
    private fun updateDemoList() {
        val weakSelf2 = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf2.get()?.run {
                indicator.startAnimating()
                DemoDependencySetup.shared.updateDemoListUC.updateDemoList().subscribe(
                    { CommonUtility.runOnUiThread(IndicatorStopCallback(weakSelf2)) },
                    { CommonUtility.runOnUiThread(EmptyListAlertCallback(weakSelf2)) },
                )
            }
        }
    }

    private fun changeMainApp(
            fragment: DemoMainFragment,
            type: MainAppType
    ) {
        //非表示状態, またはMainController変更中の場合は直ちに回帰
        if (fragment.context == null || !fragment.isAppeared || fragment.isChangingMainVC) {
            return
        }
        fragment.isChangingMainVC = true
        CommonUtility.runOnUiThread {
            ProgressManager.shared.show()
            val mainApp = CommonUtility.createMainFragment(type)
            // ready is cleared before navigating away; viewDidLoad sets it again when this screen
            // is created next.
            fragment.demoController.ready = false
            // The progress overlay is dismissed whether or not navigation finished.
            fragment.menu.navigateTo(mainApp, false, object: ((Boolean) -> Unit) {
                override fun invoke(finished: Boolean) {
                    ProgressManager.shared.dismiss()
                }
            })
        }
    }


    /** アイテムの数を返す */
    override fun numberOfItemsInSection(
        collectionView: UICollectionView<*>,
        section: Int
    ): Int {
        return demos.size
    }

    /**
     * セルの生成
     */
    override fun cellForItemAt(
        collectionView: UICollectionView<*>,
        indexPath: IndexPath
    ): UICollectionViewCell {
        //indexPathからRecyclerView上の位置を求める
        val sections = collectionView.data!!.items
        // Flattens section and row into a RecyclerView position by counting the items before the
        // match. For example, sections of sizes 3 and 2 with section 1, row 1 give 4. A row of -1
        // keeps -1, and an unmatched pair ends at the total item count.
        var layoutPosition = -1
        if (indexPath.row != -1) {
            layoutPosition = 0
            search@ for (section in sections.indices) {
                for (item in (sections[section] as List<*>).indices) {
                    if (item == indexPath.row && section == indexPath.section) {
                        break@search
                    }
                    layoutPosition++
                }
            }
        }
        val recyclerView = collectionView.recyclerView
        // Looks the holder up by layout position, then by adapter position, then falls back to the
        // collection view's bound cell. The cast below expects a DemoCollectionViewCell.
        val viewHolder: UICollectionViewCell? =
            recyclerView.findViewHolderForLayoutPosition(layoutPosition) as? UICollectionViewCell ?:
                recyclerView.findViewHolderForAdapterPosition(layoutPosition) as? UICollectionViewCell ?:
                    collectionView.boundCell
        val cell: DemoCollectionViewCell = viewHolder as DemoCollectionViewCell

        // Only the row indexes demos; the section is not used here.
        val demo = demos[indexPath.row]

        with (cell) {
            normalBackgroundColor = AppColor.demoCellBackground
            highlightBackgroundColor = AppColor.demoCellBackground
            mainTitleLabel.setTextColor(AppColor.demoCellTitle)
            subTitleLabel.setTextColor(AppColor.demoCellSubTitle)
        }

        // サムネイルの表示
        cell.thumbnailImageView.setImageDrawable(null)
        // The tag records which demo the cell shows. The asynchronous callback compares it, so a
        // recycled cell does not receive another demo's thumbnail.
        cell.thumbnailImageView.tag = demo.demoId
        cell.indicator.startAnimating()

        DemoContentManager.fetchDemoContent(
            demo.demoId,
            DemoDataFileType.thumb,
        ) { _, state, result ->
            when (state.ordinal) {
                0 -> {
                    val path = result as? String
                    //セルが再利用された可能性あり
                    if (cell.thumbnailImageView.tag == demo.demoId) {
                        if (path != null) {
                            cell.thumbnailImageView.setImageDrawable(Drawable.createFromPath(path))
                        }
                        cell.indicator.stopAnimating()
                    }
                }
                // Stops the spinner only if the cell still shows this demo.
                1 -> {
                    if (cell.thumbnailImageView.tag == demo.demoId) {
                        cell.indicator.stopAnimating()
                    }
                }
            }
        }

        // Titles are set right away; only the thumbnail waits for the fetch.
        cell.mainTitleLabel.text = demo.localizedTitle()
        cell.subTitleLabel.text = demo.localizedSubtitle()
        return cell
    }

    /**
     * ヘッダーは無し
     */
    override fun viewForHeaderInSection(
        collectionView: UICollectionView<*>,
        section: UICollectionView.Integer_viewForHeaderInSection
    ): UICollectionViewCell? {
        // Returning null means the grid has no section header.
        return null
    }

    /** セルのサイズ設定 */
    override fun heightForItemAt(
        collectionView: UICollectionView<*>,
        indexPath: IndexPath_heightForRowAt
    ): Float {
        // For example, a layout 900 px tall gives 300 px per cell, which pxToDp then converts.
        // Before layout the height is 0, so the result is 0.
        val cellHeight: Float = binding.linearLayout.height / 3f // 1/3は行数
        // The !! throws if the fragment has no context when the grid asks for a height.
        return CommonUI.pxToDp(context!!, cellHeight)
    }

    fun didDeselectRowAt(
        collectionView: UICollectionView<*>,
        indexPath: IndexPath_didDeselectRowAt
    ) {
    }

    /** セル選択時のコールバック */
    override fun didSelectItemAt(
        collectionView: UICollectionView<*>,
        indexPath: IndexPath_didSelectRowAt
    ) {
        // Turns tap blocking on first. The paused check below then drops repeated selections until
        // viewDidLoad or viewWillAppear clears paused.
        setInteractionEnabled(true)

        //デモを連続で選択させない
        if (demoController.paused) {
            return
        }
        demoController.paused = true

        val instrumentType = parameterManager.instrumentType
        // cnp and csp_p first clear the selected song and run playSong(null, true) before opening
        // the player. Every other instrument type opens it directly.
        if (instrumentType != InstrumentType.cnp && instrumentType != InstrumentType.csp_p) {
            openDemoPlayer(indexPath as IndexPath)
            return
        }

        SongUtility.clearCurrentSelectSong(object: (KotlinErrorType?) -> Unit {
            override fun invoke(it: KotlinErrorType?) {
                SongRecController.instance.songControlSelector!!.playSong(null, true, object: (() -> Unit) {
                    override fun invoke() {
                        openDemoPlayer(indexPath as IndexPath)
                    }
                })
            }
        })
    }

    private fun openDemoPlayer(indexPath: IndexPath) {

        // The demo is captured now but reaches mainController only when requestOpenPlayer emits,
        // after the player activity has been started.
        val demo: Demo = demos[indexPath.row]

        //マルチタップによる複数の画面遷移を防ぐ
        InteractionLockManager.shared.lock()

        // activity!! throws if the fragment is detached. The row index goes to the player as the
        // Index extra.
        val intent = Intent(activity!!.application, DemoPlayerActivity::class.java)
        intent.putExtra("Index", indexPath.row)

        (activity as CommonActivity).startActivityWithTransition(intent)

        val weakSelf = WeakReference(this)

        //Demo再生開始通知検知
        openPlayerDisposable?.let { compositeDisposable.remove(it) }
        // Replacing the earlier subscription means only the latest tap's demo is selected.
        openPlayerDisposable = presenter.requestOpenPlayer
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                weakSelf.get()?.let { fragment ->
                    fragment.mainController.selectDemo(demo)
                }
            }
            .addTo(compositeDisposable)
    }
}
