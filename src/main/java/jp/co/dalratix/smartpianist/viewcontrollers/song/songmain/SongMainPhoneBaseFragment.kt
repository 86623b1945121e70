/*
 * Hosts the phone layout of the song main screen: a left list of four content menus and a right
 * panel that shows the child fragment for the chosen menu. The fragment for each menu is created
 * once, cached and reused, and the one last shown is remembered so that hiding the list can put it
 * back. viewDidLoad builds the views and registers for song controller and setup wrapper
 * callbacks, and viewWillDisappear removes both registrations. Those callbacks, and the return
 * from other activities, refresh the analyze progress overlay, the chord button, the settings
 * button and the drawer button. Sliding the list in or out locks input until the fragment placed
 * in the right panel resumes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPhoneBaseBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.isAudioSong
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.app.DummyFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.ChordMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.isChordAvailable
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.updateChordButtonState
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.lyricviewcontroller.LyricFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.scoreviewcontroller.ScoreFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectActivity
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingActivity
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.isSuccess
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import jp.co.dalratix.smartpianistcore.spec.AudioSongScoreAbility

/**
 * Acts as delegate and data source of the left list, and as delegate of the song controller, the
 * setup wrapper, the play control child and help.
 */
class SongMainPhoneBaseFragment : CommonFragment(), UITableView.UITableViewDelegate, UITableView.UITableViewDataSource,
    SongControllerDelegate, PlayControlDelegate, SongSetupWrapperDelegate, HelpViewControllerDelegate, SongMainFragment {
    /**
     * Set when the song changes while another activity is in front; viewWillAppear reads it after
     * the unload finishes, re-shows the default menu and clears it.
     */
    var menuNeedsRefresh: Boolean = false

    /**
     * Constant order matters: the list is built from values(), so a row index is the ordinal, and
     * fromOrdinal maps a row back to its menu.
     */
    enum class ContainerMenu {
        score,
        chord,
        lyric,
        playSetting;

        companion object {
            /**
             * Returns null for an index outside 0..3, e.g. 4; didSelectRowAt forces the result
             * with !!, while cellForRowAt falls back to no title or icon.
             */
            fun fromOrdinal(index: Int): ContainerMenu? = ContainerMenu.values().getOrNull(index)
        }
    }

    /**
     * Assigned in onCreateView; calling getBinding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSongMainPhoneBaseBinding
    /**
     * Built in viewDidLoad, so setInteractionEnabled and onContainerChangeButton need viewDidLoad
     * to have run first.
     */
    private lateinit var tableView: UITableView<ContainerMenu>

    private val lifeDetector = LifeDetector("SongMainiPhoneBaseViewController")

    /**
     * Shared drawer that the previous button toggles.
     */
    private val drawerMenu: Menu = MMDrawerMenu.shared

    /**
     * Shared instance: this fragment is added as a delegate in viewDidLoad and removed in
     * viewWillDisappear, and isChordAnalyzable is asked whenever the progress overlay is decided.
     */
    private val setupWrapper: SongSetupWrapper = SongSetupWrapper.shared

    // FragmentをMapに保存
    private val fragmentsByMenu: MutableMap<ContainerMenu, CommonFragment> = mutableMapOf()

    /**
     * The fragment last passed to the right panel by showContainerMenu; onContainerChangeButton
     * puts it back when the list hides, and onSongCleared maps it back to its menu.
     */
    private var currentFragment: CommonFragment? = null

    /**
     * False while a slide transition runs; row taps and onContainerChangeButton both return early
     * then, so a second tap cannot start an overlapping transition.
     */
    private var interactionEnabled: Boolean = true

    /**
     * Keeps the binding because every other method reaches the views through getBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_song_main_phone_base, container, false)
        this.binding = FragmentSongMainPhoneBaseBinding.bind(view)

        return view
    }


    /**
     * The child fragments are looked up by id and cast directly, so the layout must contain both
     * or the cast throws; delegates are added last, after the views they update exist.
     */
    override fun viewDidLoad() {
        this.isViewActive = true

        // The same title is copied into the overlay title text below.
        this.setNavigationTitle(Localize.getMessage(2131821707))

        val commonMenuFragment = this.getChildFragmentManager().findFragmentById(R.id.commonMenuFragment)
        (commonMenuFragment as CommonMenuFragment).mainAppType = MainAppType.song
        (this.getChildFragmentManager().findFragmentById(R.id.playControlFragment) as SongMainPlayControlFragment).playControlDelegate = this

        // 上部、左上のボタンレイアウト
        this.getBinding().overlayView.findViewById<TextView>(R.id.title).apply { text = this@SongMainPhoneBaseFragment.navigationTitle }
        // Toggles the drawer with an empty completion.
        this.getBinding().overlayView.findViewById<ImageView>(R.id.previousButton).setOnClickListener { this.drawerMenu.toggle { _, _ -> } }
        this.getBinding().overlayView.findViewById<ImageView>(R.id.helpButton).setOnClickListener { this.toggleHelp() }
        // The enabled state of this button is set later by updateSettingButtonEnable.
        this.getBinding().overlayView.findViewById<ImageButton>(R.id.playControlButton).setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_control_slide_button))
        this.getBinding().overlayView.findViewById<ImageButton>(R.id.playControlButton).setOnClickListener { this.startActivity(Intent(this.requireContext(), SongSettingActivity::class.java)) }


        // デザイン変更
        this.getBinding().rootLayout.setBackgroundColor(AppColor.background)
        this.getBinding().dividerView.setBackgroundColor(AppColor.separator)
        this.getBinding().leftPanel.setBackgroundColor(AppColor.background)

        // Left Panel

        this.tableView = UITableView(
            this.getBinding().recyclerView,
            this,
            this,
            { parent: ViewGroup, _: Int ->
                val inflater = LayoutInflater.from(parent.context)
                // Every row uses the same content_cell layout; the view type argument is ignored.
                UITableViewCell(inflater.inflate(R.layout.content_cell, parent, false))
            },
            ArrayList(ContainerMenu.values().toList())
        )


        // 起動時に表示すべきメニューを選択して表示する
        val menu = this.selectDefaultMenu()
        // Shows the starting menu in the right panel and caches its fragment.
        this.showContainerMenu(menu)

        this.updateNavibarLeftButton(menu)
        // The !! needs analyzeImageView to exist in the overlay.
        this.updateChordButtonState(this.getBinding().overlayView.findViewById<ImageView>(R.id.analyzeImageView)!!)


        // Pairs with the removals in viewWillDisappear.
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        this.setupWrapper.addDelegate(this)
    }

    /**
     * Continuous playback is switched off before the song is unloaded; the screen refresh waits
     * for the unload completion.
     */
    override fun viewWillAppear(animated: Boolean) {
        // 連続再生をkill!
        SongRecController.instance.continuousPlaybackController!!.isContinuous = false

        SongRecController.instance.songControlSelector!!.unloadSong {
            // The weak reference lets the fragment be released if it is gone before the unload
            // finishes; in that case the menu and overlay refresh are skipped.
            val viewController: WeakReference<SongMainPhoneBaseFragment> = WeakReference(this)
            CommonUtility.runOnUiThread {
                viewController.get()?.apply {
                    // Applies a menu change deferred by currentSongChanged while another activity
                    // was in front.
                    if (this.menuNeedsRefresh) {
                        this.showContainerMenu(this.selectDefaultMenu())
                        this.menuNeedsRefresh = false
                    }

                    // The argument is the hidden flag, so an analyzable song hides the overlay and
                    // any other shows it.
                    this.updateAnalyzeProgressView(this.setupWrapper.isChordAnalyzable())
                }

                // Runs on every unload completion.
                this.updateHamburgerButton()
            }
        }
    }

    /**
     * Undoes the registrations made in viewDidLoad and clears the active flag that viewDidLoad
     * set.
     */
    override fun viewWillDisappear() {
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        this.setupWrapper.removeDelegate(this)
        this.isViewActive = false
    }

    /**
     * The row is deselected first, so its highlight clears even when the tap is ignored during a
     * transition; a taken tap shows the menu and then slides the list out.
     */
    override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val path = indexPath as IndexPath
        tableView.deselectRow(path, true)

        if (!this.interactionEnabled) {
            return
        }

        // Row 1, for example, gives chord.
        val menu = ContainerMenu.fromOrdinal(path.row)!!
        this.showContainerMenu(menu)
        this.onContainerChangeButton()
    }

    /**
     * Colors are set on every bind because cells are reused; the title and icon follow the row's
     * menu.
     */
    override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cell = tableView.dequeueReusableCell("selectContentCell", indexPath)
        cell.textLabel?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
        cell.textLabel!!.setTextColor(AppColor.label)
        cell.cellBackgroundColor = AppColor.background
        cell.selectedBackgroundColor = AppColor.secondarySystemFill
        // Title of each row
        cell.textLabel?.text = when (ContainerMenu.fromOrdinal(indexPath.row)) {
            ContainerMenu.score -> Localize.getMessage(2131821686)
            ContainerMenu.chord -> Localize.getMessage(2131821113)
            ContainerMenu.lyric -> Localize.getMessage(2131821506)
            ContainerMenu.playSetting -> Localize.getMessage(2131821615)
            else -> null
        }

        // Icon of each row
        cell.imageView?.setImageDrawable(
            when (ContainerMenu.fromOrdinal(indexPath.row)) {
                // Icons load through the application context rather than this fragment's.
                ContainerMenu.score -> ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.ic_menu_score)
                ContainerMenu.chord -> ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.ic_menu_chord)
                ContainerMenu.lyric -> ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.ic_menu_lyric)
                ContainerMenu.playSetting -> ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.ic_menu_playsetting)
                else -> null
            }
        )

        return cell
    }

    /**
     * The hook runs before the settings button is refreshed.
     */
    override fun viewDidAppear(animated: Boolean) {
        this.fragmentJustAppered?.invoke()

        this.updateSettingButtonEnable()
    }

    /**
     * Three cases: with no current song the button is disabled; with a presetMIDI song it is
     * enabled unless the current instrument type is contained in what e1 returns; with any other
     * song type it is enabled.
     */
    private fun updateSettingButtonEnable() {
        CommonUtility.runOnUiThread {
            val songControlSelector = SongRecController.instance.songControlSelector!!
            val song = songControlSelector.currentSong
            if (song == null) {
                this.getBinding().overlayView.findViewById<ImageButton>(R.id.playControlButton).isEnabled = false
            } else if (song.songType == SongType2.presetMIDI) {
                val instrument = dbManagerProvider.getCurrentInstType()
                this.getBinding().overlayView.findViewById<ImageButton>(R.id.playControlButton).isEnabled = !MediaSessionCompat.e1(InstrumentType.Companion).contains(instrument)
            } else {
                this.getBinding().overlayView.findViewById<ImageButton>(R.id.playControlButton).isEnabled = true
            }
        }
    }

    /**
     * A menu's fragment is created on first use and then reused, so choosing chord twice shows the
     * same ChordMainFragment with its state; then the overlay and chord button are updated, the
     * fragment is recorded and the right panel is replaced.
     */
    fun showContainerMenu(containerMenu: ContainerMenu) {
        var fragment = fragmentsByMenu[containerMenu]
        if (fragment == null) {
            fragment = when (containerMenu) {
                ContainerMenu.score -> ScoreFragment()
                ContainerMenu.chord -> ChordMainFragment()
                ContainerMenu.lyric -> LyricFragment()
                ContainerMenu.playSetting -> SongMainPlaySettingFragment()
            }
            this.fragmentsByMenu[containerMenu] = fragment
        }

        // playSetting always hides the overlay; other menus hide it only when the song is chord
        // analyzable.
        when (containerMenu) {
            ContainerMenu.playSetting -> this.updateAnalyzeProgressView(true)
            else -> this.updateAnalyzeProgressView(this.setupWrapper.isChordAnalyzable())
        }

        this.updateNavibarLeftButton(containerMenu)
        // Recorded before the replace so onContainerChangeButton can restore it.
        this.currentFragment = fragment

        this.replaceChildFragment(R.id.rightPanel, fragment)
    }

    /**
     * hidden true sets GONE and false sets VISIBLE. When the view is already in that state nothing
     * happens, so the bar is reset only on an actual change; first() throws if no
     * SongAnalizeProgressFragment child is attached.
     */
    private fun updateAnalyzeProgressView(hidden: Boolean) {
        CommonUtility.runOnUiThread {
            if (this.getBinding().analyzeProgressView.getVisibility() == (if (hidden) View.GONE else View.VISIBLE)) {
                return@runOnUiThread
            }

            // Fixed at zero, and Math.round gives 0, so each show or hide starts the bar from
            // empty.
            val progress: Float = 0.0f

            val songAnalizeProgressFragment = this.childFragments.filterIsInstance<SongAnalizeProgressFragment>().first()
            songAnalizeProgressFragment.binding.progressBar.setProgress(Math.round(progress))

            this.getBinding().analyzeProgressView.setVisibility(if (hidden) (View.GONE) else (View.VISIBLE))
        }
    }

    /**
     * analyzeImageView is visible only for the chord menu while isChordAvailable is true; every
     * other case makes it GONE, and the ?. calls tolerate a missing view.
     */
    private fun updateNavibarLeftButton(containerMenu: ContainerMenu) {
        CommonUtility.runOnUiThread {
            if (containerMenu == ContainerMenu.chord) {

                if (this.isChordAvailable) {
                    this.getBinding().overlayView.findViewById<ImageView>(R.id.analyzeImageView)?.setVisibility(View.VISIBLE)
                } else {
                    this.getBinding().overlayView.findViewById<ImageView>(R.id.analyzeImageView)?.setVisibility(View.GONE)
                }
            } else {
                this.getBinding().overlayView.findViewById<ImageView>(R.id.analyzeImageView)?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Without a context the fragment is detached and requireContext would throw, so nothing is
     * changed.
     */
    override fun setHelpVisible(isHelpEnabled: Boolean) {
        if (this.getContext() == null) {
            return
        }

        if (isHelpEnabled) {
            this.getBinding().overlayView.findViewById<ImageView>(R.id.helpButton)?.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_header_icon_help_select))
            // The tint is applied only when an activity and its resources are present.
            this.getActivity()?.getResources()?.getColor(R.color.helpSelect, null)?.let {
                this.getBinding().overlayView.findViewById<ImageView>(R.id.helpButton)?.setColorFilter(it)
            }
        } else {
            this.getBinding().overlayView.findViewById<ImageView>(R.id.helpButton)?.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_header_icon_help_deselect))
            this.getActivity()?.getResources()?.getColor(R.color.standardButton, null)?.let {
                this.getBinding().overlayView.findViewById<ImageView>(R.id.helpButton)?.setColorFilter(it)
            }
        }
    }

    /**
     * Does what currentSongChanged does, and also closes song select or song settings when either
     * is in front, so the user comes back to this screen.
     */
    fun currentSongChangedFromWithoutAPP() {
        if (this.getContext() == null) {
            return
        }

        val viewController: WeakReference<SongMainPhoneBaseFragment> = WeakReference(this)
        CommonUtility.runOnUiThread {
            viewController.get()?.apply {
                this.updateSettingButtonEnable()

                // The menu is shown only when the main activity is in front; otherwise the change
                // waits in menuNeedsRefresh until viewWillAppear.
                if (ActivityStore.currentActivity is MainActivity) {
                    this.showContainerMenu(this.selectDefaultMenu())
                } else {
                    menuNeedsRefresh = true
                }
            }
        }

        // Runs on the calling thread right away, not inside the posted block above.
        when (val activity = ActivityStore.currentActivity) {
            is SongSelectActivity,
            is SongSettingActivity -> {
                activity?.dismissPopupsAndFinish()
            }

            else -> {
            }
        }
    }

    /**
     * With no fragment shown yet only the chord button is refreshed; otherwise the left button is
     * also refreshed for the current fragment's menu.
     */
    fun onSongCleared() {
        if (this.getContext() == null) {
            return
        }

        val currentFragment = currentFragment ?: run {
            this.updateChordButtonState(this.getBinding().overlayView.findViewById<ImageView>(R.id.analyzeImageView)!!)
            return
        }
        // Finds the menu whose cached fragment is currentFragment; if none matches, firstOrNull
        // leaves the button as it is.
        this.fragmentsByMenu.filter { it.value == currentFragment }.keys.toList().firstOrNull()?.let {
            this.updateNavibarLeftButton(it)
        }
        this.updateChordButtonState(this.getBinding().overlayView.findViewById<ImageView>(R.id.analyzeImageView)!!)
    }

    /**
     * Shows the progress overlay, since false means not hidden; reached through onAnalyzeBegin.
     */
    fun onSongLoaded() {
        if (this.getContext() == null) {
            return
        }
        this.updateAnalyzeProgressView(false)
    }

    /**
     * Hides the progress overlay.
     */
    fun onSongLoadedDummy() {
        if (this.getContext() == null) {
            return
        }
        this.updateAnalyzeProgressView(true)
    }

    /**
     * Reached through onSongSelected; the weak reference skips the work if the fragment is gone
     * before the block runs.
     */
    fun currentSongChanged() {
        if (this.getContext() == null) {
            return
        }
        val viewController: WeakReference<SongMainPhoneBaseFragment> = WeakReference(this)
        CommonUtility.runOnUiThread {
            viewController.get()?.apply {
                this.updateSettingButtonEnable()

                if (ActivityStore.currentActivity is MainActivity) {
                    this.showContainerMenu(this.selectDefaultMenu())
                } else {
                    menuNeedsRefresh = true
                }
            }
        }
    }

    /**
     * The drawer button is disabled only when all three hold: the current song is audio, the
     * connection is BLE and the status is play. An audio song playing over BLE disables it; the
     * same song stopped enables it.
     */
    fun updateHamburgerButton() {
        val viewController: WeakReference<SongMainPhoneBaseFragment> = WeakReference(this)
        CommonUtility.runOnUiThread {
            viewController.get()?.apply {
                val connectionState = DependencySetup.shared.appStateStore.current.connectionState
                val songControlSelector = SongRecController.instance.songControlSelector!!
                // With no current song this is false, so the button stays enabled.
                val audioSongPlay = SongRecController.instance.songControlSelector!!.currentSong?.isAudioSong ?: false
                val ble = connectionState.connectionType == ConnectionType.ble
                val disabled = audioSongPlay && ble && (songControlSelector.currentPlayStatus == SongPlayStatus.play)
                this.getBinding().overlayView.findViewById<ImageView>(R.id.previousButton).isEnabled = true && !disabled
            }
        }
    }

    /**
     * Hides the progress overlay.
     */
    fun onRepeatStateChanged() {
        if (this.getContext() == null) {
            return
        }
        this.updateAnalyzeProgressView(true)
    }

    /**
     * Setup start hides the progress overlay.
     */
    fun onSetupStart() {
        if (this.getContext() == null) {
            return
        }
        this.updateAnalyzeProgressView(true)
    }

    /**
     * Hides the overlay whatever the song argument is.
     */
    fun onSongInfoUpdated(song: SongDataInfo?) {
        if (this.getContext() == null) {
            return
        }
        this.updateAnalyzeProgressView(true)
    }

    /**
     * An audio song opens on chord unless the spec's audioSongScoreAbility is yes, which gives
     * score; every other song kind opens on score.
     */
    private fun selectDefaultMenu(): ContainerMenu {
        val songSelector = SongRecController.instance.songControlSelector!!
        val spec = DependencySetup.shared.appStateStore.current.spec

        val songKind = songSelector.songKind
        return when (songKind) {
            SelectSongKind.audio -> {
                if (spec.audioSongScoreAbility != AudioSongScoreAbility.yes) ContainerMenu.chord else ContainerMenu.score
            }

            else -> ContainerMenu.score
        }
    }

    /**
     * Song controller callbacks are routed to the handlers above.
     */
    override fun onSongSelected() = currentSongChanged()

    override fun onSongReset() = onSongCleared()

    /**
     * The drawer button is re-checked at both start and end, since its state depends on the play
     * status.
     */
    override fun onSongStarted() = updateHamburgerButton()

    override fun onSongEnded() = updateHamburgerButton()

    /**
     * Setup start and end both end in hiding the progress overlay.
     */
    override fun setupDidStart(song: SongDataInfo?) = onSetupStart()

    override fun setupDidEnd(song: SongDataInfo?) = onSongInfoUpdated(song)

    /** The song's analysis has begun: its progress shows. */
    override fun onAnalyzeBegin() = onSongLoaded()

    /** The play control's play/stop button plays the current song, or stops it while it plays. */
    override fun onPlayControl() {
        // Playing asks for stop and anything else for play; an alert shows only for a non-null
        // error that is not a success.
        val selector = SongRecController.instance.songControlSelector!!
        val status = if (selector.isPlaying) SongPlayStatus.stop else SongPlayStatus.play
        selector.setPlayStatus(status, false) { error ->
            if (error != null && !error.isSuccess()) {
                ErrorAlertManager.sharedInstance.showErrorAlert(error)
            }
        }
    }

    /** The song name view's tap opens song select, as the settings button opens the song settings. */
    override fun showSongSelect() {
        // Opens song select as a new activity over this screen.
        this.startActivity(Intent(this.requireContext(), SongSelectActivity::class.java))
    }

    /** The option button slides the menu list in or out, as a row tap does. */
    override fun optionButtonTapped() {
        // Goes through onContainerChangeButton, so the same interaction lock applies.
        this.onContainerChangeButton()
    }

    /** The help button shows the help over this screen, or hides it again. */
    private fun toggleHelp() {
        // The check is made per this fragment, so help shown for another screen does not count as
        // showing here.
        if (HelpFragment.isHelpShowingFor(this)) {
            HelpFragment.hideHelpViewController()
        } else {
            HelpFragment.showHelpViewController(this, null)
        }
    }

    /** Run when the screen has appeared, before the settings button is refreshed. */
    var fragmentJustAppered: (() -> Unit)? = null

    /**
     * Throws if called before onCreateView has set the binding.
     */
    fun getBinding(): FragmentSongMainPhoneBaseBinding {
        return this.binding
    }

    companion object {
        /**
         * The current song is unloaded, with no completion, before the instance is returned.
         */
        fun newInstance(): SongMainPhoneBaseFragment {

            val instance = SongMainPhoneBaseFragment()
            SongRecController.instance.songControlSelector!!.unloadSong(null)

            return instance
        }
    }

    /**
     * Keeps the flag and the list's touch handling in step.
     */
    private fun setInteractionEnabled(enabled: Boolean) {
        this.interactionEnabled = enabled
        this.tableView.isUserInteractionEnabled = enabled
    }

    /**
     * The placeholder shown in the right panel while the list is visible; its resume observer
     * reads this field to remove itself.
     */
    var dummyFragment: DummyFragment? = null

    /**
     * When the list is invisible, it is shown and slid in, and after 200 ms a new DummyFragment
     * fills the right panel, whose resume unlocks input. Otherwise the current fragment returns to
     * the panel, its resume unlocks input, and the list slides out and becomes INVISIBLE.
     */
    fun onContainerChangeButton() {
        if (!this.interactionEnabled) {
            return
        }
        this.setInteractionEnabled(false)

        val songMainLeftFragment = this.getBinding().recyclerView
        if (songMainLeftFragment.visibility == View.INVISIBLE) {
            val dummyFragment = DummyFragment()
            this.dummyFragment = dummyFragment

            dummyFragment.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    // Removing the observer makes it run once; it reads the field, which still
                    // holds this dummy unless a newer one replaced it.
                    this@SongMainPhoneBaseFragment.dummyFragment!!.lifecycle.removeObserver(this)
                    this@SongMainPhoneBaseFragment.setInteractionEnabled(true)
                }
            })

            songMainLeftFragment.visibility = View.VISIBLE

            songMainLeftFragment.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_in))

            // The 200 ms delay lets the slide-in run before the right panel changes; posting to
            // the main looper keeps the replace on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({
                this.replaceChildFragment(R.id.rightPanel, dummyFragment)
            }, 200)
        } else {
            // The observer is added before the replace so that resume is caught; it removes itself
            // because the same cached fragment resumes again on later switches.
            this.currentFragment?.let { fragment ->
                fragment.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    fun onResume() {
                        fragment.lifecycle.removeObserver(this)
                        this@SongMainPhoneBaseFragment.setInteractionEnabled(true)
                    }
                })
            }
            this.currentFragment?.let { this.replaceChildFragment(R.id.rightPanel, it) }

            songMainLeftFragment.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_out))
            songMainLeftFragment.visibility = View.INVISIBLE
        }
    }

}
