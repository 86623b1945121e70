/*
 * Shows a style's Start/Stop and Sync Start controls and keeps them in step with the style
 * controller. The icon mode is set to small when the fragment is constructed and may be replaced
 * from an XML attribute in onInflate; onCreateView then inflates the small or wide layout to
 * match. onResume subscribes to app-state streams, a parameter trigger and connection changes, and
 * each of them calls updateState; onPause clears the subscriptions and handlers. Taps go through
 * PlayButtonTapped and SyncStartButtonTapped, which report errors, and for playback the view is
 * refreshed afterwards.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ToggleButton

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIControl
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIControlState
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StyleMainPlayFragment: CommonFragment(), HelpInfoProvidable {
    /*
        ++ UIパーツ
     */
    // スタート/ストップボタン
    var playControl: UIControl? = null

    // シンクロスタートボタン
    var syncStartButton: ToggleButton? = null

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /*
        ++ プロパティ
     */
    val styleController: StyleController = defaultController
    /**
     * Gives the connection state that decides whether the play control is enabled; its
     * onStateChanged callback is set in onResume.
     */
    val instrumentConnection = InstrumentConnection()
    var pictureView: ImageView? = null
    /**
     * Non-null with no initializer, so the init block must assign both icons; onInflate assigns
     * them again when the mode changes.
     */
    var normalIcon: Drawable
    var selectedIcon: Drawable

    /*
         ++　その他
      */
    val disposables = CompositeDisposable()
    /**
     * Read by onCreateView to pick the layout, so any change from onInflate must happen before the
     * view is inflated.
     */
    var iconMode = StylePlayIconMode.small

    // シンクロスタートボタン操作
    val checkedChangeListener: (CompoundButton, Boolean) -> Unit =
            { buttonView: CompoundButton, isChecked: Boolean ->
                val controller = styleController
                val isSyncStart = controller.isSyncStart
                controller.setSyncStart(!isSyncStart, completion = SyncStartButtonTapped(this))
            }

    /**
     * Runs after the property initializers, so iconMode still holds small here and both icons come
     * from the small mode.
     */
    init {
        val mode = iconMode
        normalIcon = mode.playIcon
        selectedIcon = mode.stopIcon
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // small selects style_main_info; any other mode, here large, selects the wide layout.
        val layoutId = if (iconMode == StylePlayIconMode.small) {
            R.layout.style_main_info
        } else {
            R.layout.style_main_info_wide
        }
        val view = inflater.inflate(layoutId, container, false)
        // A clickable root consumes touches that no child handles, so they do not fall through to
        // views behind this fragment.
        view.isClickable = true

        // apply returns the button, so the field stays null if the layout has no syncStartButton.
        syncStartButton = view.findViewById<ToggleButton>(R.id.syncStartButton)?.apply {
            setOnCheckedChangeListener(checkedChangeListener)
        }
        view.findViewById<ImageButton>(R.id.startStopButton)?.let { button ->
            playControl = UIControl(button)
            // Each tap builds a new PlayButtonTapped and invokes it at once.
            button.setOnClickListener {
                PlayButtonTapped(styleController, this)()
            }
        }
        pictureView = view.findViewById(R.id.pictureView)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val typedArray = activity?.obtainStyledAttributes(attrs, R.styleable.StyleMainPlayFragment)
        // Index 0 is the first attribute of the styleable. If the value is null, or is neither
        // small nor large, the current mode and icons are kept.
        when (typedArray?.getString(0)) {
            "small" -> {
                iconMode = StylePlayIconMode.small
                normalIcon = iconMode.playIcon
                selectedIcon = iconMode.stopIcon
                // This can run before onCreateView; with the view fields still null, the ?. calls
                // in updateState do nothing.
                updateState()
            }
            "large" -> {
                iconMode = StylePlayIconMode.large
                normalIcon = iconMode.playIcon
                selectedIcon = iconMode.stopIcon
                updateState()
            }
        }
        // Recycles the typed array once its value has been read; when there is no activity,
        // typedArray is null and nothing happens.
        typedArray?.recycle()
    }

    override fun onResume() {
        super.onResume()
        isViewLoaded = true
        // Every callback below goes through this weak reference and checks that the fragment still
        // has a view before calling updateState.
        val weakRef = WeakReference(this)

        // アプリ状態の変化を監視
        val disposable = DependencySetup.shared.appStateStore.observe()
                .map { it.styleState }
                .distinctUntilChanged()
                .skip(1)
                .subscribe {
                    // skip(1) drops the first distinct style state that reaches this subscriber,
                    // so only later changes call updateState.
                    val fragment = weakRef.get()
                    if (fragment?.view != null) {
                        fragment.updateState()
                    }
                }
        disposable.addTo(disposables)

        // Unlike the style stream, this one has no skip, so its first connection state also
        // triggers a refresh.
        val disposable1 = DependencySetup.shared.appStateStore.observe()
                .map { it.connectionState }
                .distinctUntilChanged()
                .subscribe {
                    val fragment = weakRef.get()
                    if (fragment?.view != null) {
                        fragment.updateState()
                    }
                }
        disposable1.addTo(disposables)

        // UIUpdateTriggerに登録
        UIUpdateTrigger.shared.apply {
            registerHandler(this@StyleMainPlayFragment, Pid.STYLE_SYNC_START_ON_OFF) {
                val fragment = weakRef.get()
                if (fragment?.view != null) {
                    fragment.updateState()
                }
            }
        }
        // Replaced on every resume; the status value is ignored and updateState reads the
        // connection state again itself.
        instrumentConnection.onStateChanged = { status ->
            val fragment = weakRef.get()
            if (fragment?.view != null) {
                fragment.updateState()
            }
        }

        // Viewへの反映
        syncStartButton?.textOn = Localize.getMessage(R.string.common_btn_sync_start)
        // On and off use the same text, so the label stays the same whichever way the toggle is
        // set.
        syncStartButton?.textOff = Localize.getMessage(R.string.common_btn_sync_start)

        // アイコン設定
        playControl?.setImage(normalIcon, UIControlState.normal)
        playControl?.setImage(selectedIcon, UIControlState.selected)

        // シンクロスタートボタン文字列のフォントサイズ調整
        syncStartButton?.let { button ->
            button.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself, so the font is adjusted once, after the first
                    // layout pass, when the button has its real size.
                    button.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Fits textOn inside the button with 7dp horizontal and 1dp vertical insets;
                    // pair.first is then applied as a pixel size.
                    val pair = CommonUI.adjustFontSize(
                            button,
                            button.textOn.toString(),
                            textSize = button.textSize,
                            frameInsetX = CommonUI.dpToPx(button.context, 7.0f),
                            frameInsetY = CommonUI.dpToPx(button.context, 1.0f)
                    )

                    val fontSize = pair.first
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
                }
            })
        }

        // 背景画像設定
        pictureView?.let { imageView ->
            CommonUtility.runOnUiThread {
                // When there is no current style info, the message call runs and a
                // NullPointerException is thrown inside the posted block.
                val info = styleController.currentStyleInfo ?: run {
                    MediaSessionCompat.D0("19CVPではStyleが存在しないことがあるが、Style画面はそもそも19CVPで表示できないのでここに来ることは無いはず。", null, 0, 6)
                    throw NullPointerException()
                }
                // The picture is replaced only when a drawable comes back; otherwise the view
                // keeps what it shows.
                MediaSessionCompat.Y1(ImageManager, info)?.let {
                    imageView.setImageDrawable(it)
                }
            }
        }

        // 状態反映
        updateState()
    }

    override fun onPause() {
        super.onPause()
        // UIUpdateTriggerから削除
        UIUpdateTrigger.shared.apply {
            // Removes the handlers for three Pids; the sync-start one matches the handler
            // registered in onResume.
            removeHandler(this@StyleMainPlayFragment, Pid.STYLE_CONTROL)
            removeHandler(this@StyleMainPlayFragment, Pid.STYLE_SELECT)
            removeHandler(this@StyleMainPlayFragment, Pid.STYLE_SYNC_START_ON_OFF)
        }
        // clear() disposes the current subscriptions but leaves the container usable, so the next
        // onResume can add new ones.
        disposables.clear()
        isViewLoaded = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Refreshes on both hide and show.
        updateState()
    }

    fun updateState() {
        // Posted to the UI thread, so stream subscribers and tap handlers can call this from any
        // thread.
        CommonUtility.runOnUiThread {
            // The play control is highlighted while playing and enabled only while the instrument
            // is connected.
            playControl?.setHighlighted(styleController.isPlaying)
            playControl?.setEnabled(instrumentConnection.getConnectionState().isConnected())

            val isStartSyncStart = styleController.isSyncStart
            // 状態反映中に操作扱いされないようリスナーを外してから反映
            syncStartButton?.setOnCheckedChangeListener(null)
            syncStartButton?.isChecked = styleController.isSyncStart
            syncStartButton?.setOnCheckedChangeListener(checkedChangeListener)
            // The play control blinks while sync start is armed. For example, not playing with
            // sync start on gives a plain, checked, blinking control.
            if (isStartSyncStart) {
                playControl?.startBlinking()
            } else {
                playControl?.stopBlinking()
            }
        }
    }

    /*
        ++ ヘルプ
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val infos: MutableList<ViewInfo> = mutableListOf()
        playControl?.let {
            infos.add(ViewInfo(it.imageView, Localize.getString(R.string.common_help_btn_start_stop)))
        }
        syncStartButton?.let {
            infos.add(ViewInfo(it, Localize.getString(R.string.common_help_switch_sync_start)))
        }
        // In the background the result depends on two flags: no sync button and wasMainShown false
        // gives an empty list; a sync button and wasMainShown true gives an empty list; other
        // combinations return infos.
        if (CommonUtility.isAppInBackground) {
            val showMasterTab = StylePhoneMasterFragment.wasMainShown
            return if (syncStartButton == null) { // master、main分離されているので、かつ(mainに)Syncボタンがない時のみHelpにStart/Stopボタンの紹介を追加
                if(!showMasterTab) emptyList() else infos
            } else {
                if(showMasterTab) emptyList() else infos
            }
        }
        // Otherwise the list holds an entry for each control that exists: zero, one or two.
        return infos
    }

    override fun onDetach() {
        super.onDetach()
        viewCache.clear()
    }

    /**
     * Completion for setSyncStart that shows the error when one is passed; when there is none,
     * nothing happens.
     */
    private class SyncStartButtonTapped(private val fragment: StyleMainPlayFragment) : (KotlinErrorType?) -> Unit {
        override fun invoke(error: KotlinErrorType?) {
            error?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
            }
        }
    }

    /**
     * Toggles playback. When playing, it calls stopSync with the ending flag; otherwise it calls
     * playSync with the intro flag.
     */
    private class PlayButtonTapped(
            private val controller: StyleController,
            private val fragment: StyleMainPlayFragment
    ) : () -> Unit {
        override fun invoke() {
            // The try yields the controller's error value. If the call throws instead, the
            // interaction lock is released and the view refreshed before the exception is
            // rethrown, so both paths unlock.
            val error = try {
                if (controller.isPlaying) {
                    controller.stopSync(controller.isEndingOn)
                } else {
                    controller.playSync(controller.isIntroOn)
                }
            } catch (e: Throwable) {
                InteractionLockManager.shared.unlock()
                CommonUtility.runOnUiThread {
                    fragment.updateState()
                }
                throw e
            }
            InteractionLockManager.shared.unlock()
            // Errors are shown before the refresh is posted, and the refresh always follows, so
            // the control reflects the state after a failed start or stop.
            error?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
            }
            CommonUtility.runOnUiThread {
                fragment.updateState()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
