/*
 * Drives the piano main screen, which has two carousels: one of piano voice images and one of
 * reverb images, each with neighbour labels and arrow buttons. Arrow and label taps go straight to
 * the two selector methods, and flings on the root view are routed through the swipe handlers to
 * the same methods. Each selector method guards on changeInProgress, animates its carousel and
 * asks the shared PianoController to apply the change; the controller callbacks then redraw from
 * controller state on the UI thread or show an error alert. viewDidLoad registers the fragment as
 * a PianoController delegate and viewDidUnload removes it, and the delegate callbacks redraw the
 * screen or switch to the voice screen. The carousels are built in viewWillAppear, and every
 * update method that reads reverbCarousel or pianoCarousel depends on that having run.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentPianoMainBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.EachKeyTarget
import jp.co.dalratix.smartpianist.parametercontroller.piano.LidPositionStatus
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoController
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoEachKeyController
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoParameterDirection
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselAssembly
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwipeGestureRecognizer
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecWindow
import jp.co.dalratix.smartpianist.viewcontrollers.voice.VoiceMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.PianoSettingActivity
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.EachKeyTuneAbility
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Piano main view controller.
 *
 * @constructor コンストラクタ。
 */
class PianoMainFragment() : CommonFragment(), PianoControllerDelegate, HelpInfoProvidable,
    HelpViewControllerDelegate {
    /** ビューのバインディング。 */
    lateinit var binding: FragmentPianoMainBinding

    /** ライフ検知。 */
    val lifeDetector = LifeDetector("PianoMainViewController")

    /** ピアノ関連パラメータコントローラ。 */
    val pianoController: PianoController = PianoController.instance

    /** 鍵盤毎設定関連パラメータコントローラ。 */
    val pianoEachKeyController: PianoEachKeyController = PianoEachKeyController.shared

    /** メニュー。 */
    val menu: Menu = MMDrawerMenu.shared

    /** リバーブのImageView用カルーセル。 */
    lateinit var reverbCarousel: CarouselAssembly

    /** ピアノのImageView用カルーセル。 */
    lateinit var pianoCarousel: CarouselAssembly

    /**
     * ボイスチェンジが行われているか。
     */
    var changeInProgress = false

    /**
     * 初回表示時に一度だけ実行する処理。
     */
    val executeOnce: (() -> Unit)? by lazy<(() -> Unit)?> {
        // The entry-process callback captures only a weak reference, so it does not keep the
        // fragment reachable; once the fragment is collected, the callback returns without doing
        // anything.
        val weakSelf = WeakReference(this)
        // The entry process starts the first time executeOnce is read, because that is when lazy
        // runs this block. lazy then caches the result, so later reads never start the entry
        // process again.
        pianoController.executePianoEntryProcess { errorType: KotlinErrorType? ->
            val self = weakSelf.get() ?: return@executePianoEntryProcess
            // On success, all four redraws are queued together on the UI thread. On error, only
            // the alert appears and the views keep whatever they showed before.
            if (errorType == null) {
                CommonUtility.runOnUiThread {
                    self.updateReverbImageView()
                    self.updateReverbView()
                    self.updatePianoVoiceDisplay(null)
                    self.updateLidPosition(false)
                }
            } else {
                ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
            }
        }
        // The cached value is null, so `executeOnce?.invoke()` in viewWillAppear never calls
        // anything; reading the property is what triggers the block above.
        null
    }

    /**
     * View生成。(Fragment)
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val viewRoot = inflater.inflate(R.layout.fragment_piano_main, container, false)
        // binding is lateinit, so any method here that runs before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = FragmentPianoMainBinding.bind(viewRoot)

        return viewRoot
    }

    /**
     * 状態変化時処理。
     *
     * @param isConnected 接続状態。
     */
    fun connectionStateChanged(isConnected: Boolean) {
        // When getContext() yields null, the icon is left as it was.
        val context = getContext() ?: return
        // When connected, the icon becomes icon_connect tinted connect_green; when not connected,
        // it becomes icon_disconnect tinted with the text colour. Every lookup is null-tolerant,
        // so a layout without connect_button is simply skipped.
        if (isConnected) {

            // コネクトアイコンの色を接続時に変更
            binding.overlayView.findViewById<ImageView?>(R.id.connect_button)?.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icon_connect)
            )
            // If getActivity() yields null, the icon drawable still changes but keeps its previous tint.
            getActivity()?.resources?.getColor(R.color.connect_green, null)?.let {
                binding.overlayView.findViewById<ImageView?>(R.id.connect_button)?.setColorFilter(it)
            }
        } else {

            // コネクトアイコンの色を未接続時に変更
            binding.overlayView.findViewById<ImageView?>(R.id.connect_button)?.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icon_disconnect)
            )
            // The disconnected tint is taken from the activity resources, just like the connected
            // branch.
            getActivity()?.resources?.getColor(R.color.text, null)?.let {
                binding.overlayView.findViewById<ImageView?>(R.id.connect_button)?.setColorFilter(it)
            }
        }
    }

    /**
     * View読み込み時処理。
     */
    override fun viewDidLoad() {
        // The flag is set before the context check, so it stays true even when the rest of the
        // setup below is skipped.
        isViewLoaded = true

        // Without a context, no click listeners, gesture detection, delegate registration or menu
        // type are set up.
        getContext() ?: return

        // 背景色を設定
        binding.backgroundView.setBackgroundColor(AppColor.pianoMainBackground)

        // ナビゲーションバーをセット
        setNavigationTitle(Localize.getString(R.string.piano))

        // 各種Viewを設定
        binding.overlayView.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title).text = navigationTitle
        // The header has three buttons: the menu button toggles the drawer, the connect icon opens
        // piano settings, and the help button opens the help view for this fragment.
        binding.overlayView.findViewById<ImageView>(R.id.menu_button).setOnClickListener {
            onHumbergerMenuButtonTapped()
        }
        binding.overlayView.findViewById<ImageView>(R.id.connect_button).setOnClickListener {
            showPianoSetting()
        }
        // `!!` cannot fail here, because a null getContext() already returned at the top.
        binding.overlayView.findViewById<ImageButton>(R.id.help_button).setImageDrawable(
            ContextCompat.getDrawable(getContext()!!, R.drawable.icon_help)
        )
        binding.overlayView.findViewById<ImageButton>(R.id.help_button).setOnClickListener {
            HelpFragment.showHelpViewController(this, null)
        }

        // フリックジェスチャーの設定
        val gestureDetector = GestureDetector(
            getActivity(),
            object : GestureDetector.SimpleOnGestureListener() {
                // These thresholds are in touch coordinates (pixels). minDistance is how much the
                // dominant axis must exceed the other. For example, xDiff 80 and yDiff 60 gives
                // 20, which is at least 10, and 80 is at least 75, so the fling counts as
                // horizontal.
                private val minDistance = 10
                private val minVerticalDistance = 50
                private val minHorizontalDistance = 75

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float,
                ): Boolean {
                    // Only distances are used for classification; the direction is decided later
                    // by comparing e1 with e2 directly.
                    val xDiff = abs(e1.x - e2.x)
                    val yDiff = abs(e1.y - e2.y)

                    // A fling that starts outside both the carousel layout and the masking view
                    // can only switch reverb, and only when it starts on the gradation view. It
                    // then always returns here, so such a fling never reaches the lid or piano
                    // branches below.
                    if (!isTouchInside(binding.carouselLayout, e1.x, e1.y)
                        && !isTouchInside(binding.maskingView, e1.x, e1.y)
                    ) {

                        // リバーブパラメータ切替
                        if (isTouchInside(binding.gradationView, e1.x, e1.y)
                            && (xDiff - yDiff >= minDistance)
                            && xDiff >= minHorizontalDistance
                            && pianoController.hasReverbType
                        ) {
                            // A fling that ends to the right of where it started becomes a right
                            // swipe, which onReverbSwiped maps to the previous reverb; a leftward
                            // fling maps to the next reverb.
                            val sender = UISwipeGestureRecognizer()
                            when {
                                e1.x < e2.x -> {
                                    sender.direction = UISwipeGestureRecognizer.Direction.right
                                    onReverbSwiped(sender)
                                }
                                else -> {
                                    sender.direction = UISwipeGestureRecognizer.Direction.left
                                    onReverbSwiped(sender)
                                }
                            }
                        }
                        // The return value is the superclass default, whether or not a swipe was
                        // handled.
                        return super.onFling(e1, e2, velocityX, velocityY)
                    }

                    when {

                        // 上下の蓋開閉
                        (yDiff - xDiff >= minDistance)
                                && yDiff >= minVerticalDistance -> {
                            if (pianoController.hasLidPosition) {
                                val sender = UISwipeGestureRecognizer()
                                when {
                                    // An upward fling has the end y smaller than the start y; it
                                    // raises the lid status by one step, and a downward fling
                                    // lowers it.
                                    e1.y > e2.y -> {
                                        sender.direction = UISwipeGestureRecognizer.Direction.up
                                        onLidPositionSwiped(sender)
                                    }
                                    else -> {
                                        sender.direction = UISwipeGestureRecognizer.Direction.down
                                        onLidPositionSwiped(sender)
                                    }
                                }
                            }
                        }

                        // ピアノパラメータ切替
                        (xDiff - yDiff >= minDistance && xDiff >= minHorizontalDistance) -> {
                            val sender = UISwipeGestureRecognizer()
                            when {
                                e1.x < e2.x -> {
                                    sender.direction = UISwipeGestureRecognizer.Direction.right
                                    onPianoVoiceSwiped(sender)
                                }
                                else -> {
                                    sender.direction = UISwipeGestureRecognizer.Direction.left
                                    onPianoVoiceSwiped(sender)
                                }
                            }
                        }
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                // Returning true from onDown makes the touch listener consume ACTION_DOWN. Without
                // that, the root view would not receive the rest of the gesture and onFling would
                // never fire.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            }
        )
        // The listener reports the event as consumed whenever the detector handled it.
        binding.root.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // The gradation backgrounds and arrow icons are loaded only when a context exists; the
        // image keys are resolved through ImageManager.
        getContext()?.let { ctx ->

            // 背景画像のグラデーション
            binding.gradationTopImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    ImageManager.getGradationImageId("ImgKey_Piano_Main_Gradation_Top")
                )
            )
            binding.gradationEntireImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    ImageManager.getGradationImageId("ImgKey_Piano_Main_Gradation_Entire")
                )
            )

            // 矢印スクロールボタンのアイコンを用意
            val largeArrowLeftDrawable =
                ContextCompat.getDrawable(ctx, ImageManager.getArrowImageId("ImgKey_Piano_Left_Arraw"))
            val largeArrowRightDrawable =
                ContextCompat.getDrawable(ctx, ImageManager.getArrowImageId("ImgKey_Piano_Right_Arraw"))
            // The same two arrow drawable instances are shared by the reverb row and the piano
            // row.
            binding.reverbLeftArrowButton.setImageDrawable(largeArrowLeftDrawable)
            binding.reverbRightArrowButton.setImageDrawable(largeArrowRightDrawable)
            binding.pianoLeftArrowButton.setImageDrawable(largeArrowLeftDrawable)
            binding.pianoRightArrowButton.setImageDrawable(largeArrowRightDrawable)

        }

        // ピアノ関連パラメータ監視を開始
        pianoController.addDelegate(this)

        // メニューにアプリ種別を設定
        val fragment =
            this.getChildFragmentManager().findFragmentById(R.id.common_menu_fragment) as CommonMenuFragment
        // The as-cast above requires the layout to hold a CommonMenuFragment under
        // common_menu_fragment. Otherwise viewDidLoad throws before any arrow listener is set.
        fragment.mainAppType = MainAppType.piano

        // セレクタの矢印ボタンに処理を設定
        binding.reverbLeftArrowButton.setOnClickListener { onReverbVoiceSelectorTapped(PianoParameterDirection.prev) }
        // Label buttons are nullable in the binding, so a layout without them only skips that
        // listener. On each side, the arrow and the label trigger the same direction.
        binding.reverbLeftLabelButton?.setOnClickListener { onReverbVoiceSelectorTapped(PianoParameterDirection.prev) }
        binding.reverbRightArrowButton.setOnClickListener { onReverbVoiceSelectorTapped(PianoParameterDirection.next) }
        binding.reverbRightLabelButton?.setOnClickListener { onReverbVoiceSelectorTapped(PianoParameterDirection.next) }
        binding.pianoLeftArrowButton.setOnClickListener { onPianoVoiceSelectorTapped(PianoParameterDirection.prev) }
        binding.pianoLeftLabelButton?.setOnClickListener { onPianoVoiceSelectorTapped(PianoParameterDirection.prev) }
        binding.pianoRightArrowButton.setOnClickListener { onPianoVoiceSelectorTapped(PianoParameterDirection.next) }
        binding.pianoRightLabelButton?.setOnClickListener { onPianoVoiceSelectorTapped(PianoParameterDirection.next) }
    }

    /**
     * View破棄時処理。
     */
    override fun viewDidUnload() {

        // ピアノ関連パラメータ監視を終了
        pianoController.removeDelegate(this)
        // After removeDelegate, controller notifications no longer reach this fragment. The flag
        // is cleared only after that.
        isViewLoaded = false
    }

    /**
     * ViewControllerのViewがウィンドウに追加された。(Fragment)
     *
     * @param isFirstResume 最初のResumeか。
     */
    override fun viewWillAppear(isFirstResume: Boolean) {
        // Reading executeOnce here starts the entry process on the first appearance only.
        executeOnce?.invoke()

        // リバーブ関連のカルーセル表示を開始
        val voiceSelectorAnimationCallbacks = object : CarouselAssembly.AnimationCallbacks {

            // All three animation hooks are empty; completion is handled instead through the
            // lambdas passed to moveNext and movePrevious.
            override fun onTransitionStart(which: Int) {

            }

            override fun onTransitionRepeat(which: Int) {

            }

            override fun onTransitionEnd(which: Int) {

            }
        }
        // Both carousels are rebuilt on every appearance, each as a new CarouselAssembly over its
        // two image views. The `!!` on getContext() throws if the fragment is detached at this
        // point.
        reverbCarousel = CarouselAssembly(
            getContext()!!,
            binding.reverbImageView1,
            binding.reverbImageView2,
            voiceSelectorAnimationCallbacks
        )
        // Items are added in PianoController.reverbs order, so a carousel position equals a reverb
        // index. A reverb code without an image still takes a slot, using the default square.
        PianoController.reverbs.forEach { e ->
            val imageId = ImageManager.getImageIdForCode(e.id)
            when (imageId) {
                null -> {
                    reverbCarousel.addItem(R.drawable.img_square_default)
                }
                else -> {
                    reverbCarousel.addItem(imageId.toInt())
                }
            }
        }
        // When the reverb list is empty, the carousel still gets one default item.
        // updateReverbImageView falls back to position items.size - 1, which is that item in this
        // case.
        if (reverbCarousel.items.isEmpty()) {
            reverbCarousel.addItem(R.drawable.img_square_default)
        }

        // ピアノ関連のカルーセル表示を開始
        pianoCarousel =
            CarouselAssembly(
                getContext()!!,
                binding.pianoImageView1,
                binding.pianoImageView2,
                voiceSelectorAnimationCallbacks
            )
        // Each piano voice gets one list of image ids. A lid-enabled voice gets one image per
        // LidPositionStatus value, in enum order, so a status index later selects its image. Other
        // voices get a single image for their stored lid position. The `!!` requires every lookup
        // to return a value.
        val imgIds = mutableListOf<List<Int>>()
        PianoController.pianoVoices.forEach { e ->
            when {
                e.lidEnabled -> {
                    imgIds.add(LidPositionStatus.values().map {
                        MediaSessionCompat.L1(
                            ImageManager,
                            e.iconID,
                            it
                        )!!
                    })
                }
                else -> {
                    imgIds.add(
                        mutableListOf(
                            MediaSessionCompat.L1(
                                ImageManager,
                                e.iconID,
                                LidPositionStatus.fromValue(e.lidPosition)
                            )!!
                        )
                    )
                }
            }
        }
        // A single-image list goes through addItem, while a multi-image list is wrapped as a
        // CarouselItem. Either way, one item per voice keeps a carousel position equal to the
        // piano voice index.
        imgIds.forEach {
            if (it.size == 1) {
                pianoCarousel.addItem(it[0])
            } else {

                // 浅いコピーを作成
                val result = ArrayList(it)
                pianoCarousel.items.add(CarouselAssembly.CarouselItem(result))
            }
        }

        // After the rebuild, both carousels and all labels are synced to the controller's current
        // reverb, voice and lid state, without lid animation.
        updateReverbImageView()
        updateReverbView()
        updateLidPosition(false)
        updatePianoVoiceDisplay(null)

        // 現在のビューをGoogle Analyticsで送信
        FIRAnalyticsWrapper.shared.logScreen("Piano - Main")
    }

    /**
     * ボイス選択変更時処理。
     */
    fun selectVoiceChanged() {
        // Nothing happens when the fragment has no context or while updates are suspended.
        getContext() ?: return

        // 更新抑止中は処理をスキップ
        if (CommonUtility.isUpdateSuspended) {
            return
        }

        // 録音待機中は録音ウィンドウを閉じてからVoice画面へ遷移
        val selector = SongRecController.instance.recordingControlSelector!!
        val displayWindow = SongRecController.instance.recordingDisplayWindowController!!
        val weakSelf = WeakReference(this)
        // Both branches replace the centre view with a new VoiceMainFragment. The only difference
        // is that a recording in standby has its standby window closed first. The activity must be
        // a MainActivity for the cast to succeed.
        CommonUtility.runOnUiThread {
            weakSelf.get() ?: return@runOnUiThread
            when {
                selector.isRecording()
                        && displayWindow.window == RecWindow.standby -> {
                    displayWindow.closeRecordingStandbyVC(null)

                    val voiceFragment = VoiceMainFragment()

                    val activity = getActivity()
                    if (activity != null) {
                        (activity as MainActivity).setCenterView(
                            voiceFragment,
                            null
                        )
                    }
                }
                else -> {
                    val voiceFragment = VoiceMainFragment()

                    val activity = getActivity()
                    if (activity != null) {
                        (activity as MainActivity).setCenterView(
                            voiceFragment,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * ViewControllerのViewがウィンドウから完全に消失した。
     */
    override fun viewDidDisappear(isFirstDisplay: Boolean) {

        // 鍵盤毎設定の設定状況に応じた送信処理
        when {

            // 有りの場合
            (DependencySetup.shared.appStateStore.current.spec.eachKeyTuneAbility
                    == EachKeyTuneAbility.yes) -> {
                // Tune or volume counts as changed when any key in that parameter map has a
                // non-zero value.
                val isDifferentTune = hasEachKeySetting(EachKeyTarget.tune)
                val isDifferentVolume = hasEachKeySetting(EachKeyTarget.volume)
                // For example, a non-zero tune on one key with all volumes at zero gives "Tune
                // Changed"; both non-zero gives "Tune&Volume Changed".
                val category = when {
                    (isDifferentTune && isDifferentVolume) -> {
                        "Tune&Volume Changed"
                    }
                    (isDifferentTune) -> {
                        "Tune Changed"
                    }
                    (isDifferentVolume) -> {
                        "Volume Changed"
                    }
                    else -> {
                        "Default"
                    }
                }

                // "Default" means no key differs, and no analytics event is logged for it.
                if (category != "Default") {
                    // 鍵盤毎設定の設定状況をGoogle Analyticsで送信
                    FIRAnalyticsWrapper.shared.logEvent(
                        "EachKeySetting",
                        category
                    )
                }
            }

            // 無しの場合
            else -> {
                // 何もしない
            }
        }
    }

    /**
     * HMメニューボタンタップ時処理。
     */
    private fun onHumbergerMenuButtonTapped() {
        // The shared drawer menu opens or closes.
        menu.toggle()
    }

    /**
     * 設定ボタン押下時処理: the piano settings open (the header's button beside help, as on the voice screen).
     */
    private fun showPianoSetting() {
        // A null activity does nothing; a non-null activity must be a CommonActivity for the cast.
        activity?.let {
            (it as CommonActivity).startActivityWithTransition(Intent(it.application, PianoSettingActivity::class.java))
        }
    }

    /**
     * ピアノボイス切替時処理。
     *
     * @param direction 切替方向。
     */
    fun onPianoVoiceSelectorTapped(direction: PianoParameterDirection) {
        // The weak reference is taken before the guard, and the setPianoVoice callback uses only
        // this reference.
        val weakSelf = WeakReference(this)

        // While either carousel animates, taps and swipes are dropped. The flag is cleared in the
        // completion lambda of moveNext or movePrevious.
        if (changeInProgress) {
            return
        }
        // Moves stop at the ends. For example, with 3 voices at index 2, next hits 2 >= 2 and
        // returns without any change; prev at index 0 also returns.
        val (oldIndex, newIndex) = when (direction) {
            PianoParameterDirection.prev -> {
                if (pianoController.pianoVoiceIndex <= 0) {
                    return
                }

                val index = pianoController.pianoVoiceIndex
                Pair(index, index - 1)
            }
            PianoParameterDirection.next -> {
                if (pianoController.pianoVoiceIndex >= PianoController.pianoVoices.size - 1) {
                    return
                }

                val index = pianoController.pianoVoiceIndex
                Pair(index, index + 1)
            }
        }

        // 切替前後の画像が存在するか確認
        val oldLidStatus = LidPositionStatus.fromValue(PianoController.pianoVoices[oldIndex].lidPosition)
        val newLidStatus = LidPositionStatus.fromValue(PianoController.pianoVoices[newIndex].lidPosition)
        val oldVoiceImageId = MediaSessionCompat.L1(
            ImageManager, PianoController.pianoVoices[oldIndex].iconID, oldLidStatus
        ) ?: MediaSessionCompat.D0(null, null, 0, 7)
        val newVoiceImageId = MediaSessionCompat.L1(
            ImageManager, PianoController.pianoVoices[newIndex].iconID, newLidStatus
        ) ?: MediaSessionCompat.D0(null, null, 0, 7)

        // カルーセル表示処理
        changeInProgress = true
        // The lid status stored for the target voice picks which image of that carousel item is
        // shown.
        val afterLidStatus = LidPositionStatus.fromValue(PianoController.pianoVoices[newIndex].lidPosition)
        when {
            // A higher target index animates forward and a lower one backward. updateItemImage is
            // called right after the move starts, not when the animation ends.
            oldIndex < newIndex -> {
                pianoCarousel.moveNext {
                    changeInProgress = false
                }
                pianoCarousel.updateItemImage(afterLidStatus.index, false)
            }
            oldIndex > newIndex -> {
                pianoCarousel.movePrevious {
                    changeInProgress = false
                }
                pianoCarousel.updateItemImage(afterLidStatus.index, false)
            }
            else -> {
                changeInProgress = false
            }
        }
        // The labels switch to the target voice immediately, before the controller confirms. The
        // callback then redraws from pianoVoiceIndex by passing null.
        updatePianoVoiceDisplay(newIndex)

        // ピアノボイス変更
        pianoController.setPianoVoice(
            PianoController.pianoVoices[newIndex].id
        ) { errorType: KotlinErrorType? ->
            val fragment = weakSelf.get() ?: return@setPianoVoice

            // エラー処理
            if (errorType != null) {
                // Even after an error alert, the redraw below still runs, so the screen returns to
                // whatever voice the controller actually holds.
                ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
            }

            CommonUtility.runOnUiThread {
                fragment.updateReverbImageView()
                fragment.updateReverbView()
                fragment.updatePianoVoiceDisplay(null)
                fragment.updateLidPosition(false)
            }
        }
    }

    /**
     * リバーブボイス切り替え時処理。
     *
     * @param direction 切替方向。
     */
    fun onReverbVoiceSelectorTapped(direction: PianoParameterDirection) {
        // The weak reference is taken before the guard; only the setPianoReverb callback uses it.
        val weakSelf = WeakReference(this)

        // カルーセル動作中の場合はスキップ
        if (changeInProgress) {
            return
        }

        // リバーブボイスの切替処理
        val oldIndex = pianoController.findReverbIndex(pianoController.reverbType)
        // Despite its name, the pair holds reverb ids rather than positions. A null first element
        // means the current reverb is off the list.
        val indexes: Pair<Int?, Int>? = when {
            oldIndex != null -> {
                when (direction) {
                    PianoParameterDirection.prev -> {
                        when {
                            (oldIndex > 0) -> {
                                // For example, with oldIndex 2, prev yields the ids of reverbs[2]
                                // and reverbs[1]; at index 0, prev yields null and nothing
                                // happens.
                                Pair(
                                    PianoController.reverbs[oldIndex].id,
                                    PianoController.reverbs[oldIndex - 1].id
                                )
                            }

                            else -> null
                        }
                    }
                    PianoParameterDirection.next -> {
                        when {
                            (oldIndex < PianoController.reverbs.size - 1) -> {
                                Pair(
                                    PianoController.reverbs[oldIndex].id,
                                    PianoController.reverbs[oldIndex + 1].id
                                )
                            }

                            else -> null
                        }
                    }
                }
            }
            else -> {
                // From the off-list dry position, prev selects the last reverb and next does
                // nothing, matching the labels that updateReverbView shows for that state. For
                // example, with 4 reverbs, prev gives Pair(null, id of reverbs[3]).
                when (direction) {
                    PianoParameterDirection.prev -> {
                        val lastIndex = PianoController.reverbs.size - 1
                        Pair(null, PianoController.reverbs[lastIndex].id)
                    }
                    else -> {
                        null
                    }
                }
            }
        }

        // 処理を行うのか判定
        if (indexes == null) {
            return
        }

        // カルーセル表示処理
        if (getContext() != null) {
            val oldIndexSelectedRowIndex = indexes.first?.let {
                // The ids are mapped back to list positions so the animation direction can be
                // chosen.
                pianoController.findReverbIndex(it)!!
            }
            val newIndexSelectedRowIndex = pianoController.findReverbIndex(indexes.second)!!
            changeInProgress = true
            when {
                (oldIndexSelectedRowIndex != null) -> {
                    when {
                        (oldIndexSelectedRowIndex < newIndexSelectedRowIndex) -> {
                            reverbCarousel.moveNext {
                                // Reverb labels change only when the animation ends, unlike piano
                                // voice labels, which update before the animation.
                                updateReverbView()
                                changeInProgress = false
                            }
                        }
                        (oldIndexSelectedRowIndex > newIndexSelectedRowIndex) -> {
                            reverbCarousel.movePrevious {
                                updateReverbView()
                                changeInProgress = false
                            }
                        }
                        else -> {
                            changeInProgress = false
                        }
                    }
                }
                else -> {
                    changeInProgress = false
                }
            }

        }
        // The callback redraws only on error, returning the carousel and labels to the
        // controller's reverbType. On success, the animation completion has already updated the
        // view.
        pianoController.setPianoReverb(indexes.second) { errorType: KotlinErrorType? ->
            val fragment = weakSelf.get()

            // エラー処理
            if (fragment != null && errorType != null) {
                fragment.updateReverbImageView()
                fragment.updateReverbView()
                ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
            }
        }
    }

    /**
     * 蓋状態スワイプ時処理。
     *
     * @param sender イベント発生元コントロール。
     */
    fun onLidPositionSwiped(sender: UISwipeGestureRecognizer) {
        // Swipes act only on the current voice, and a voice with lidEnabled false ignores them
        // entirely.
        val index = pianoController.pianoVoiceIndex
        when {
            PianoController.pianoVoices[index].lidEnabled -> {
            } // 何もしない
            else -> {
                return
            }
        }

        val nowLidStatus = PianoController.pianoVoices[index].lidPosition
        val decodedNowLidStatus = LidPositionStatus.fromValue(nowLidStatus)

        // Up raises the status index by one and down lowers it, clamped at both ends. For example,
        // index 1 swiped up becomes values()[2]; at LAST_INDEX an up swipe does nothing.
        when (sender.direction) {
            UISwipeGestureRecognizer.Direction.up -> {
                when {
                    (decodedNowLidStatus.index < LidPositionStatus.LAST_INDEX) -> {
                        handleLidPositionSwiped(
                            index,
                            LidPositionStatus.values()[decodedNowLidStatus.index + 1]
                        )
                    }
                }
            }
            UISwipeGestureRecognizer.Direction.down -> {
                when {
                    (decodedNowLidStatus.index > 0) -> {
                        handleLidPositionSwiped(
                            index,
                            LidPositionStatus.values()[decodedNowLidStatus.index - 1]
                        )
                    }
                }
            }
            // Horizontal swipes are ignored by the lid handler.
            UISwipeGestureRecognizer.Direction.left, UISwipeGestureRecognizer.Direction.right -> {
            }
        }
    }

    /**
     * ピアノ画像スワイプ時処理。
     *
     * @param sender イベント発生元コントロール。
     */
    fun onPianoVoiceSwiped(sender: UISwipeGestureRecognizer) {
        when (sender.direction) {
            // A right swipe means the finger moved right, which selects the previous voice; a left
            // swipe selects the next.
            UISwipeGestureRecognizer.Direction.right -> {
                onPianoVoiceSelectorTapped(PianoParameterDirection.prev)
            }
            UISwipeGestureRecognizer.Direction.left -> {
                onPianoVoiceSelectorTapped(PianoParameterDirection.next)
            }
            UISwipeGestureRecognizer.Direction.up, UISwipeGestureRecognizer.Direction.down -> {
            }
        }
    }

    /**
     * リバーブ画像スワイプ時処理。
     *
     * @param sender イベント発生元コントロール。
     */
    fun onReverbSwiped(sender: UISwipeGestureRecognizer) {
        // This uses the same direction mapping as the piano voice handler, applied to the reverb
        // selector.
        when (sender.direction) {
            UISwipeGestureRecognizer.Direction.right -> {
                onReverbVoiceSelectorTapped(PianoParameterDirection.prev)
            }
            UISwipeGestureRecognizer.Direction.left -> {
                onReverbVoiceSelectorTapped(PianoParameterDirection.next)
            }
            UISwipeGestureRecognizer.Direction.up, UISwipeGestureRecognizer.Direction.down -> {
            }
        }
    }

    /**
     * 蓋状態変更処理。
     *
     * @param index インデックス。
     * @param lidPosition 蓋状態。
     */
    fun handleLidPositionSwiped(index: Int, lidPosition: LidPositionStatus?) {
        // A null status returns before any state is written. Both callers in this file pass a
        // value taken from LidPositionStatus.values().
        when {
            (lidPosition == null)
            -> {
                return
            }
        }

        // The new position is written into the shared voice list first, so updateLidPosition(true)
        // right after this reads the new status.
        PianoController.pianoVoices[index].lidPosition = lidPosition!!.toValue()

        // 蓋状態操作時の操作画像を表示
        updateLidPosition(true)

        val weakSelf = WeakReference(this)
        // On error, the callback redraws the lid image without animation and shows the alert.
        pianoController.setPianoLidPosition(lidPosition) { errorType: KotlinErrorType? ->
            val fragment = weakSelf.get()

            // エラー処理
            if (fragment != null && errorType != null) {
                fragment.updateLidPosition(false)
                ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
            }
        }
    }

    /**
     * ピアノアイコン表示更新処理。
     *
     * @param animate アニメーションを行うか。
     */
    fun updateLidPosition(animate: Boolean) {
        // Nothing is drawn when no image exists for the current voice and lid status. Otherwise,
        // the redraw is queued on the UI thread.
        val weakSelf = WeakReference(this)

        // 現在のインデックスとピアノの蓋ステータスを取得
        val index = pianoController.pianoVoiceIndex
        val nowLidStatus = PianoController.pianoVoices[index].lidPosition
        val decodedBeforeLidStatus = LidPositionStatus.fromValue(nowLidStatus)

        // ピアノ画像が無い場合は何もしない
        MediaSessionCompat.L1(
            ImageManager,
            PianoController.pianoVoices[index].iconID,
            decodedBeforeLidStatus
        ) ?: return
        CommonUtility.runOnUiThread {
            val self = weakSelf.get() ?: return@runOnUiThread
            getContext() ?: return@runOnUiThread
            // The carousel moves to the current voice first, so updateItemImage applies to that
            // voice's item and picks the image at the lid status index.
            self.pianoCarousel.setPosition(index)
            self.pianoCarousel.updateItemImage(
                decodedBeforeLidStatus.index,
                animate
            )
        }
    }

    /**
     * リバーブイメージView更新処理。
     */
    fun updateReverbImageView() {
        val weakSelf = WeakReference(this)
        // The loop runs after the default check, so a reverb whose id matches reverbType sets the
        // final position; with no match, the fallback or previous position stays. For example,
        // when reverbType equals reverbs[2].id, the position ends at 2.
        CommonUtility.runOnUiThread {
            val self = weakSelf.get() ?: return@runOnUiThread
            getContext() ?: return@runOnUiThread

            when {
                self.pianoController.hasReverbType -> {
                    // リバーブが有効の場合
                    // リバーブIDからImageIdを取得
                    val imageId = ImageManager.getImageIdForCode(self.pianoController.reverbType)
                    // When the reverb's image is the default square, the position first falls back
                    // to the last carousel item.
                    if (imageId != null && imageId.toInt() == R.drawable.img_square_default) {

                        // データのImageIdがデフォルトと同じ場合
                        // デフォルトImageId(末尾)まで移動
                        reverbCarousel.setPosition(reverbCarousel.items.size - 1)
                    }
                    PianoController.reverbs.forEachIndexed { index, e ->
                        when {
                            e.id == self.pianoController.reverbType -> {
                                reverbCarousel.setPosition(index)
                            }
                        }
                    }
                }
                else -> {

                    // 無効な時、デフォルトImageIdに戻す。
                    reverbCarousel.setPosition(reverbCarousel.items.size - 1)
                }
            }
        }
    }

    /**
     * リバーブView更新処理。
     */
    fun updateReverbView() {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            val self = weakSelf.get() ?: return@runOnUiThread
            // n is a short alias for the binding, used inside the queued block.
            val n = self.binding
            val reverbList = PianoController.reverbs

            when {
                self.pianoController.hasReverbType -> {
                    // リバーブが有効の場合
                    n.reverbNameLabel.visibility = View.VISIBLE
                    n.reverbLeftLabelButton?.visibility = View.VISIBLE
                    n.reverbRightLabelButton?.visibility = View.VISIBLE
                    // A null index means the reverb is off the list, which the run block below
                    // handles.
                    val index = self.pianoController.findReverbIndex(self.pianoController.reverbType)
                    index?.let { index ->
                        when (index) {
                            // When the list has one reverb, index 0 matches this first branch, and
                            // the size check keeps the right arrow hidden; otherwise the right
                            // label and arrow show the next reverb.
                            0 -> {

                                // データが先頭の時は左ラベルと左矢印を非表示
                                n.reverbLeftLabelButton?.setText("")
                                n.reverbRightLabelButton?.setText(
                                    reverbList.getOrNull(index + 1)?.let { MediaSessionCompat.s1(it) } ?: ""
                                )
                                n.reverbLeftArrowButton.visibility = View.INVISIBLE
                                n.reverbRightArrowButton.visibility = if (reverbList.size > 1) View.VISIBLE else View.INVISIBLE
                            }
                            // At the last reverb, only the left neighbour is labelled and only the
                            // left arrow shows.
                            reverbList.size - 1 -> {
                                // データが後端なら右ラベルと右矢印を非表示
                                n.reverbLeftLabelButton?.setText(
                                    MediaSessionCompat.s1(
                                        reverbList[index - 1]
                                    )
                                )
                                n.reverbRightLabelButton?.setText("")
                                n.reverbLeftArrowButton.visibility = View.VISIBLE
                                n.reverbRightArrowButton.visibility = View.INVISIBLE
                            }
                            else -> {
                                // データ両隣登録済
                                // 左右のLabelテキストを設定
                                n.reverbLeftLabelButton?.setText(
                                    MediaSessionCompat.s1(
                                        reverbList[index - 1]
                                    )
                                )
                                n.reverbRightLabelButton?.setText(
                                    MediaSessionCompat.s1(
                                        reverbList[index + 1]
                                    )
                                )
                                n.reverbLeftArrowButton.visibility = View.VISIBLE
                                n.reverbRightArrowButton.visibility = View.VISIBLE
                            }
                        }

                        // Labelのテキストを設定
                        n.reverbNameLabel.setText(
                            MediaSessionCompat.s1(
                                reverbList[index]
                            )
                        )
                    } ?: run {
                        // For an off-list reverb, the name shows the localized dry text and the
                        // left side points at the last reverb. This matches
                        // onReverbVoiceSelectorTapped, where prev from this state selects that
                        // reverb.
                        n.reverbLeftLabelButton?.setText(
                            MediaSessionCompat.s1(
                                reverbList[reverbList.size - 1]
                            )
                        )
                        n.reverbRightLabelButton?.setText("")
                        n.reverbNameLabel.setText(Localize.getString(R.string.dry))
                        n.reverbLeftArrowButton.visibility = View.VISIBLE
                        n.reverbRightArrowButton.visibility = View.INVISIBLE
                    }
                }
                else -> {
                    // リバーブが無効の場合
                    n.reverbNameLabel.visibility = View.INVISIBLE
                    // When the model has no reverb type, the name, both labels and both arrows are
                    // all hidden.
                    n.reverbLeftLabelButton?.visibility = View.INVISIBLE
                    n.reverbRightLabelButton?.visibility = View.INVISIBLE
                    n.reverbLeftArrowButton.visibility = View.INVISIBLE
                    n.reverbRightArrowButton.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * ピアノ表示更新処理。
     *
     * @param index インデックス（未指定の場合は現在のインデックス）。
     */
    fun updatePianoVoiceDisplay(index: Int? = null) {
        // Unlike the reverb update, this method touches views directly on the calling thread. The
        // controller callbacks in this file wrap it in runOnUiThread.
        val n = binding

        // Passing an index shows the target voice before the controller has switched; null uses
        // the controller's current index.
        val targetIndex = index ?: pianoController.pianoVoiceIndex
        when (targetIndex) {
            // When there is only one voice, index 0 matches this branch first, so both arrows stay
            // hidden.
            0 -> {

                // データが先頭の時は左ラベルを非表示
                // 矢印を非表示
                n.pianoLeftLabelButton?.setText("")
                // A model with one piano voice has no next one: no label, no arrow.
                n.pianoRightLabelButton?.setText(
                    PianoController.pianoVoices.getOrNull(targetIndex + 1)?.let { MediaSessionCompat.d2(it) } ?: ""
                )
                n.pianoLeftArrowButton.visibility = View.INVISIBLE
                n.pianoRightArrowButton.visibility = if (PianoController.pianoVoices.size > 1) View.VISIBLE else View.INVISIBLE
            }
            // At the last voice, only the left neighbour is labelled and only the left arrow
            // shows.
            PianoController.pianoVoices.size - 1 -> {

                // データが後端なら右ラベルを非表示
                // 矢印を非表示
                n.pianoLeftLabelButton?.setText(
                    MediaSessionCompat.d2(
                        PianoController.pianoVoices[targetIndex - 1]
                    )
                )
                n.pianoRightLabelButton?.setText("")
                n.pianoLeftArrowButton.visibility = View.VISIBLE
                n.pianoRightArrowButton.visibility = View.INVISIBLE
            }
            else -> {

                // データ両隣登録済
                // 左右のLabelテキストを設定
                n.pianoLeftLabelButton?.setText(
                    MediaSessionCompat.d2(
                        PianoController.pianoVoices[targetIndex - 1]
                    )
                )
                n.pianoRightLabelButton?.setText(
                    MediaSessionCompat.d2(
                        PianoController.pianoVoices[targetIndex + 1]
                    )
                )
                n.pianoLeftArrowButton.visibility = View.VISIBLE
                n.pianoRightArrowButton.visibility = View.VISIBLE
            }
        }

        // ピアノ名の設定処理
        (n.pianoVoiceNameLabel as TextView).setText(
            MediaSessionCompat.d2(
                PianoController.pianoVoices[targetIndex]
            )
        )
    }

    /**
     * 蓋状態変更時処理。
     */
    fun lidPositionChanged() {
        // When notified of a lid change, the fragment redraws the lid image with animation, but
        // only while it has a context.
        getContext() ?: return

        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.updateLidPosition(true)
        }
    }

    /**
     * リバーブタイプ変更時処理。
     */
    fun reverbTypeChanged() {
        // Reverb change notifications are dropped when there is no context or while updates are
        // suspended.
        getContext() ?: return

        if (CommonUtility.isUpdateSuspended) {
            return
        }
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            val self = weakSelf.get() ?: return@runOnUiThread
            self.updateReverbImageView()
            self.updateReverbView()
        }
    }

    // PRAGMA MARK - Help Delegate.

    /** The help button shows whether help is open on this screen. */
    override fun setHelpVisible(state: Boolean) {
        // The help icon switches between its on image and the normal help icon; nothing happens
        // without a context.
        val ctx = context ?: return
        binding.overlayView.findViewById<ImageButton>(R.id.help_button).setImageDrawable(
            ContextCompat.getDrawable(ctx, if (state) R.drawable.common_a_help_on_button else R.drawable.icon_help)
        )
    }

    /**
     * ヘルプView取得。
     *
     * @return ヘルプView。
     */
    override fun getHelpInfos(): List<ViewInfo> {
        // The piano name label always gets a help entry. The reverb name is added only when reverb
        // is supported, and the first piano image only when the lid position is supported.
        val result = mutableListOf(
            ViewInfo(
                binding.pianoVoiceNameLabel,
                Localize.getString(2131820779)
            )
        )

        when {
            pianoController.hasReverbType -> {
                result.add(
                    ViewInfo(
                        binding.reverbNameLabel,
                        Localize.getString(2131820780)
                    )
                )
            }
        }
        when {
            (pianoController.hasLidPosition) -> {
                result.add(
                    ViewInfo(
                        binding.pianoImageView1,
                        Localize.getString(2131820778)
                    )
                )
            }
        }

        return result
    }

    companion object {
        /**
         * 接触判定。
         *
         * @param view 対象ビュー。
         * @param x x座標。
         * @param y y座標。
         * @return 接触状態。
         */
        private fun isTouchInside(view: View, x: Float, y: Float): Boolean {
            // The comparisons are strict, so a point exactly on an edge counts as outside. The
            // view's left, top, right and bottom are in its parent's coordinates.
            return view.top < y
                    && view.bottom > y
                    && view.left < x
                    && view.right > x
        }

        /**
         * 鍵盤ごとの設定があるか判定。
         *
         * @return 各鍵盤ごとの設定状況。
         */
        private fun PianoMainFragment.hasEachKeySetting(
            keySetting: EachKeyTarget
        ): Boolean {
            // A key setting counts as present when any entry in the map has a non-zero value; an
            // empty map gives false. For example, values 0, 0 and 3 give true.
            val keys = pianoEachKeyController.getParamMap(keySetting)
            val result = when {
                keys.any { v ->
                    when {
                        (v.value != 0) -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                } -> {
                    true
                }
                else -> {
                    false
                }
            }

            return result
        }
    }
}
