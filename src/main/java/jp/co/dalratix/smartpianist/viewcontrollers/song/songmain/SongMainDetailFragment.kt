/*
 * Hosts a song screen with a tab bar that switches a child container between score, chord and
 * lyric fragments, under a navigation bar with help, settings and analyze buttons. When the view
 * appears, it labels the tabs, registers itself as a delegate of the song control selector and the
 * setup wrapper, and picks a default tab after the tab bar's first layout. Song callbacks either
 * refresh the analysis progress overlay or go through applySelectionIfVisible, which selects the
 * default tab now or sets pendingSelectTab for refreshAnalyzeView to apply later. Each tab's child
 * fragment is created once, cached, and swapped into the container, and the tab bar stays
 * unclickable until that child resumes. The delegate registrations made in viewDidAppear are
 * removed in viewDidDisappear, so the two must stay paired.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainDetailBinding
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TextImageButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITabBar
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITabBarDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.ChordMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.isChordAvailable
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.updateChordButtonState
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.lyricviewcontroller.LyricFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.scoreviewcontroller.ScoreFragment
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import jp.co.dalratix.smartpianistcore.spec.AudioSongScoreAbility

class SongMainDetailFragment : CommonFragment(),
    UITabBarDelegate,
    SongControllerDelegate,
    SongSetupWrapperDelegate,
    HelpViewControllerDelegate {
    private val lifeDetector = LifeDetector("SongMainDetailViewController")

    /** True while the screen is shown. */
    var isAppeared = false

    private val songSetupWrapper = SongSetupWrapper.shared

    /**
     * Set when a default-tab selection was asked for while this fragment or one of its ancestors
     * was not frontmost; refreshAnalyzeView reads it, selects the tab, and clears it.
     */
    private var pendingSelectTab = false
    /**
     * Holds the last value passed to setTabBarClickable; onTabSelected checks it so it only locks
     * a tab bar that is currently unlocked.
     */
    private var tabBarEnabled = true

    /** Run when the settings button's state changes, before the button is refreshed. */
    var onSettingChanged: (() -> Unit)? = null

    /**
     * Each tab's child fragment is created on first selection and kept here, so switching back
     * reuses the same instance; entries are never removed in this class.
     */
    private val fragmentsByTab = mutableMapOf<TabBarItems, CommonFragment>()
    private var currentFragment: CommonFragment? = null

    /**
     * Assigned in createView; any access before that throws, because the property is lateinit.
     */
    lateinit var binding: jp.co.dalratix.smartpianist.databinding.FragmentSongMainDetailBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_song_main_detail, container, false)
        binding = FragmentSongMainDetailBinding.bind(view)

        //初期設定
        binding.navigationBar.findViewById<ImageView>(R.id.ivIndicator).visibility = View.GONE  //インジケータを非表示
        //再生(ヘルプ)ボタン
        binding.navigationBar.findViewById<ImageView>(R.id.btnPlay).setOnClickListener(PlayButtonClickListener(this))
        //設定ボタン
        binding.navigationBar.findViewById<ImageButton>(R.id.btnSettings).setOnClickListener(SettingsButtonClickListener(this))
        //分析ボタン
        binding.navigationBar.findViewById<ImageView>(R.id.analyzedButton).setOnClickListener(AnalyzeButtonClickListener(this))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewDidAppear() {
        isAppeared = true
        //ナビタイトル設定
        binding.navigationBar.findViewById<TextView>(R.id.title)?.text =
            Localize.getMessage(2131821707)

        // set tabs title & icon
        var item = TabBarItems.score
        // Tags are the ordinal plus one (score 1, chord 2, lyric 3); onTabSelected and
        // updateNavibarLeftButton match tagId against the same formula.
        binding.scoreTabItem.title = item.getTitle()
        binding.scoreTabItem.image = item.getIcon()
        binding.scoreTabItem.setTag(item.ordinal + 1)
        item = TabBarItems.chord
        binding.chordTabItem.title = item.getTitle()
        binding.chordTabItem.image = item.getIcon()
        binding.chordTabItem.setTag(item.ordinal + 1)
        item = TabBarItems.lyric
        binding.lyricTabItem.title = item.getTitle()
        binding.lyricTabItem.image = item.getIcon()
        binding.lyricTabItem.setTag(item.ordinal + 1)

        binding.menuTabBar.setTintColor(AppColor.tabBarTint)
        binding.menuTabBar.setDelegate(this)
        // The default tab is chosen only after the tab bar has been laid out; the listener removes
        // itself on its first call, so each appearance selects once.
        binding.menuTabBar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
                ) {
                binding.menuTabBar.removeOnLayoutChangeListener(this)
                selectDefaultTab()
            }
        })

        updateNavibarLeftButton()
        // The analyze button depends on the selected tab, and before the first layout none is
        // selected, so it may stay as set until selectDefaultTab runs.
        updateChordButtonState(binding.navigationBar.findViewById<ImageView>(R.id.analyzedButton))

        // The !! requires songControlSelector to be set by the time the view appears; the matching
        // removeDelegate in viewDidDisappear has the same requirement.
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        songSetupWrapper.addDelegate(this)
    }

    override fun viewDidDisappear() {
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        songSetupWrapper.removeDelegate(this)
        isAppeared = false
    }

    /**
     * Once detached (context null) the request is dropped; otherwise it takes the same path as
     * onSongReset.
     */
    fun selectRecoding() {
        if (context == null) return
        applySelectionIfVisible()
    }

    /**
     * The deferred tab selection is applied before the overlay changes, so a selection postponed
     * while hidden catches up here.
     */
    fun refreshAnalyzeView(hidden: Boolean) {
        if (pendingSelectTab) {
            selectDefaultTab()
            pendingSelectTab = false
        }

        updateAnalyzeProgressView(hidden)
    }

    fun onRecordingStopped() {
        if (context == null) return
        updateAnalyzeProgressView(hidden = false)
    }
    override fun onSongReset() {
        if (context == null) return
        applySelectionIfVisible()
    }
    /**
     * Song info changes, song end and both update callbacks all hide the analysis overlay, while
     * onRecordingStopped shows it.
     */
    fun onSongInfoChanged(dataInfo: SongDataInfo?) {
        if (context == null) return
        updateAnalyzeProgressView(hidden = true)
    }
    fun onSongEnded2() {
        if (context == null) return
        updateAnalyzeProgressView(hidden = true)
    }
    fun onSongUpdated1() {
        if (context == null) return
        updateAnalyzeProgressView(hidden = true)
    }
    fun onSongUpdated2() {
        if (context == null) return
        updateAnalyzeProgressView(hidden = true)
    }
    /**
     * A chord change can change isChordAvailable, so the analyze button's visibility and its state
     * are both recomputed.
     */
    fun onChordChanged() {
        if (context == null) return
        updateNavibarLeftButton()

        updateChordButtonState(binding.navigationBar.findViewById<ImageView>(R.id.analyzedButton))
    }

    fun onSettingButtonChanged(hidden: Boolean) {
        onSettingChanged?.invoke()

        updateSettingButtonEnable()
    }

    /**
     * 設定ボタンの有効/無効を更新
     */
    private fun updateSettingButtonEnable() {
        // Checks run in order: with no current song the button is disabled; a song that is not
        // presetMIDI enables it; a presetMIDI song is disabled only when the current instrument
        // type is in unavailSettingsInst. For example, presetMIDI with Normal1 gives disabled, and
        // presetMIDI with any other type gives enabled.
        CommonUtility.runOnUiThread {
            val recSong = SongRecController.instance.songControlSelector!!.currentSong
            if (recSong == null) {
                //recSongが選択されていない場合、ボタンを無効化
                binding.navigationBar.findViewById<ImageButton>(R.id.btnSettings).isEnabled = false
                return@runOnUiThread
            }

            if (recSong.songType != SongType2.presetMIDI) {
                //recSongがプリセットMIDI以外の場合、ボタンを有効化
                binding.navigationBar.findViewById<ImageButton>(R.id.btnSettings).isEnabled = true
                return@runOnUiThread
            }

            val instType = dbManagerProvider.getCurrentInstType()
            val unavailSettingsInst = listOf(InstrumentType.Normal1)
            if (unavailSettingsInst.contains(instType)) {
                //設定できない音色グループの場合、ボタンを無効化
                binding.navigationBar.findViewById<ImageButton>(R.id.btnSettings).isEnabled = false
                return@runOnUiThread
            } else {
                //上記以外の場合ボタンを有効化
                binding.navigationBar.findViewById<ImageButton>(R.id.btnSettings).isEnabled = true
                return@runOnUiThread
            }
        }
    }

    /**
     * ヘルプボタン設定
     */
    override fun setHelpVisible(visible: Boolean) {
        // Returns early when detached, since the drawables need a context; the tint is skipped if
        // there is no activity, which leaves the icon with its earlier filter.
        val ctx = context ?: return
        if (visible) {
            //選択時のアイコンを設定
            binding.navigationBar.findViewById<ImageView>(R.id.btnPlay).setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.navigationbar_icon_help_b_s))
            //選択時のアイコン色を設定
            val color = activity?.resources?.getColor(R.color.AppColorA, null)
            if (color != null) {
                binding.navigationBar.findViewById<ImageView>(R.id.btnPlay).setColorFilter(color)
            }
        } else {
            //非選択時のアイコンを設定
            binding.navigationBar.findViewById<ImageView>(R.id.btnPlay).setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.navigationbar_icon_help_b))
            //非選択時のアイコン色を設定
            val color = activity?.resources?.getColor(R.color.TextColorA2, null)
            if (color != null) {
                binding.navigationBar.findViewById<ImageView>(R.id.btnPlay).setColorFilter(color)
            }
        }
    }

    /**
     * コードタブ選択時のみ分析ボタンを表示
     */
    fun updateNavibarLeftButton() {
        // Nothing changes until a tab is selected. The analyze button is shown only when the chord
        // tab (tag 2) is selected and isChordAvailable is true; otherwise it is GONE.
        CommonUtility.runOnUiThread {

            val item = binding.menuTabBar.getSelectedItem() ?: return@runOnUiThread
            val chordReg = item.tagId == TabBarItems.chord.ordinal + 1


            if (!chordReg) {
                binding.navigationBar.findViewById<ImageView>(R.id.analyzedButton)?.visibility = View.GONE
            } else {
                if (isChordAvailable) {
                    binding.navigationBar.findViewById<ImageView>(R.id.analyzedButton)?.visibility = View.VISIBLE
                } else {
                    binding.navigationBar.findViewById<ImageView>(R.id.analyzedButton)?.visibility = View.GONE
                }
            }
        }
    }

    fun applySelectionIfVisible() {
        // The settings button is refreshed whether or not the screen is in front.
        updateSettingButtonEnable()

        // 現在のActivity上で、自身と親フラグメントがそれぞれ最前面にある場合のみ表示中とみなす
        var isFront: Boolean = activity != null
        if (isFront) {
            isFront = activity!! == ActivityStore.currentActivity
            if (isFront) {
                var sbjFrag: Fragment? = this
                // Walks from this fragment up through its parents; each level must be the last
                // entry in its parent manager's fragments list. With [A, this], index 1 equals
                // size minus 1 and the walk continues; with [this, B], index 0 is less than 1, so
                // the screen is not in front. An index of -1 also counts as not in front.
                while (sbjFrag != null) {
                    val manager = sbjFrag.parentFragmentManager
                    val index = manager.fragments.indexOf(sbjFrag)
                    if (index < 0 || index < manager.fragments.size - 1) {
                        isFront = false
                        break
                    }
                    sbjFrag = sbjFrag.parentFragment
                }
            }
        }
        if(isFront) {
            selectDefaultTab()
        } else {
            pendingSelectTab = true
        }
    }

    fun selectDefaultTab() {
        // Unlocks the tab bar first, so a lock left by an earlier switch whose child never resumed
        // does not block the new selection.
        setTabBarClickable(true)

        val songControlSelector = SongRecController.instance.songControlSelector!!
        val abilitySpec = DependencySetup.shared.appStateStore.current.spec
        // SelectSongKindの並び順で判定(3番目以外はスコアタブ)
        when (songControlSelector.songKind.ordinal) {
            0, 1, 2, 4, 5 -> selectTab(binding.scoreTabItem)
            3 -> {
                if (abilitySpec.audioSongScoreAbility == AudioSongScoreAbility.yes) {
                    selectTab(binding.scoreTabItem)
                } else {
                    selectTab(binding.chordTabItem)
                }
            }
        }
    }

    /**
     * Marks the item selected, then calls the delegate callback itself, so the child fragment is
     * swapped the same way as on a tap.
     */
    private fun selectTab(sender: TextImageButton) {
        //タブを選択状態に変更
        binding.menuTabBar.setSelectedItem(sender)
        onTabSelected(binding.menuTabBar, sender)
    }

    override fun onTabSelected(tabBar: UITabBar, item: TextImageButton) {
        val previousSelectedTab = selectedTab

        // Resets to score before matching, so a tag outside 1 to 3 falls back to the score tab.
        selectedTab = TabBarItems.score
        when (item.tagId) {
            TabBarItems.score.ordinal + 1 -> selectedTab = TabBarItems.score
            TabBarItems.chord.ordinal + 1 -> selectedTab = TabBarItems.chord
            TabBarItems.lyric.ordinal + 1 -> selectedTab = TabBarItems.lyric
        }
        // Locks the bar only while resumed and only on a real change, so reselecting the current
        // tab leaves it clickable.
        if (tabBarEnabled && isResumed && previousSelectedTab != selectedTab) {
            setTabBarClickable(false)
        }

        val fragment: CommonFragment = fragmentsByTab.getOrPut(selectedTab) {
            when (selectedTab) {
                SongMainDetailFragment.TabBarItems.score -> ScoreFragment()
                SongMainDetailFragment.TabBarItems.chord -> ChordMainFragment()
                SongMainDetailFragment.TabBarItems.lyric -> LyricFragment()
            }
        }

        updateNavibarLeftButton()

        // 切り替え先の画面が表示されたらタブを再び押せるようにする
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                fragment.lifecycle.removeObserver(this)
                setTabBarClickable(true)
            }
        })

        // currentFragment is recorded before the container is replaced.
        currentFragment = fragment
        this.replaceChildFragment(R.id.flContainer, fragment)
    }

    /**
     * Private to this screen; the ordinal defines both tab order and the tag values used above.
     */
    private enum class TabBarItems {
        score,
        chord,
        lyric;

        val index = ordinal

        fun getIcon(): Drawable? {
            // Uses the application context, so icons can be loaded even before this fragment has a
            // context.
            val context = SmartPianistApplication.getInstance().applicationContext
            return when (this) {
                score -> ContextCompat.getDrawable(context, R.drawable.tabbar_01_partiture_score)
                chord -> ContextCompat.getDrawable(context, R.drawable.tabbar_01_partiture_chord)
                lyric -> ContextCompat.getDrawable(context, R.drawable.tabbar_01_partiture_lyrics)
            }
        }

        fun getTitle(): String {
            // Titles come from Localize message ids, one per tab.
            return when (this) {
                score -> Localize.getMessage(2131821686)
                chord -> Localize.getMessage(2131821113)
                lyric -> Localize.getMessage(2131821506)
            }
        }
    }

    /**
     * Starts as score, so the first onTabSelected compares against score as the previous tab.
     */
    private var selectedTab = TabBarItems.score

    fun updateAnalyzeProgressView(hidden: Boolean) {
        CommonUtility.runOnUiThread {
            // Does nothing when the overlay already has the requested visibility, so the progress
            // bar is not reset on repeated calls.
            if (binding.frameLayout.visibility == if (hidden) View.GONE else View.VISIBLE) return@runOnUiThread

            // Expects a SongAnalizeProgressFragment among the child fragments. Its progress is set
            // to 0 before each show or hide: for example, with hidden false on a GONE overlay,
            // progress becomes 0 and then the overlay becomes VISIBLE.
            val fragment = childFragments.filter { it is SongAnalizeProgressFragment }.firstOrNull() as SongAnalizeProgressFragment
            fragment.binding.progressBar.progress = 0

            binding.frameLayout.visibility = if (hidden) View.GONE else View.VISIBLE
        }
    }

    fun setTabBarClickable(enabled: Boolean) {
        // The flag is stored along with the view state so that onTabSelected can tell whether a
        // lock is already in place.
        tabBarEnabled = enabled
        binding.menuTabBar.setClickable(enabled)
    }

    companion object {
        const val defaultIndex = 0
    }
}
