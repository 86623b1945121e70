/*
 * Mini player bar for the song selection screen: four image buttons, a title and a subtitle that
 * mirror SongRecController's song control selector and continuous playback controller. viewDidLoad
 * registers this fragment as a delegate with the selector, with the playback controller as a weak
 * reference, and with SongSetupWrapper. teardownListeners undoes all three, so the two calls must
 * be paired. Most delegate callbacks just call updateViews, which posts UI-thread blocks that set
 * button enablement, the play icon, the texts and the repeat icon. The companion holds the result
 * handlers for the previous, next and play/stop buttons.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.song.select.player.button.listeners.ImageView1ClickListener
import app.ui.song.select.player.button.listeners.ImageView2ClickListener
import app.ui.song.select.player.button.listeners.ImageView3ClickListener
import app.ui.song.select.player.button.listeners.ImageView4ClickListener
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentSongSelectPlayerBinding
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.ContinuousPlaybackController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.ContinuousPlaybackControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongPositionController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongChangeDirection
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayerStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRepeatMode
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPDFBaseFragment
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

class SongSelectPlayerFragment : CommonFragment(), SongControllerDelegate, ContinuousPlaybackControllerDelegate, SongSetupWrapperDelegate {
    /** Set and cleared by the screen's own life cycle. */
    var isViewAttached = false

    private lateinit var binding: FragmentSongSelectPlayerBinding
    private val lifeDetector = LifeDetector("SongSelectPlayerViewController")
    /**
     * A process-wide wrapper. Its setup-finished flag decides whether the buttons work when the
     * instrument is disconnected and the song is MIDI.
     */
    private val songSetupWrapper = SongSetupWrapper.shared
    /**
     * Its onStateChanged hook, set in viewDidLoad, refreshes the bar on each connection change.
     */
    private val instrumentConnection = InstrumentConnection()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_song_select_player, container, false)
        binding = FragmentSongSelectPlayerBinding.bind(rootView)

        // Setup button listeners
        binding.imageView3.setOnClickListener(ImageView3ClickListener(this))
        binding.imageView2.setOnClickListener(ImageView2ClickListener(this))
        binding.imageView1.setOnClickListener(ImageView1ClickListener(this))
        binding.imageView4.setOnClickListener(ImageView4ClickListener(this))

        return binding.root
    }

    /**
     * Must run after onCreateView, because it uses binding.
     */
    override fun viewDidLoad() {
        isViewAttached = true
        binding.titleView.setTextColor(AppColor.titleTextColor)
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
        binding.subtitleView.setTextColor(AppColor.subtitleTextColor)
        binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F)
        // In background state, both labels are left-aligned and vertically centered; otherwise
        // they are fully centered.
        if (CommonUtility.isAppInBackground) {
            binding.titleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.subtitleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            binding.titleView.gravity = Gravity.CENTER
            binding.subtitleView.gravity = Gravity.CENTER
        }
        // The getContext check skips the refresh while the fragment is detached, because
        // requireContext inside updateViews would throw there.
        instrumentConnection.onStateChanged = {
            if (getContext() != null) updateViews()
        }
        val songRecController = SongRecController.instance
        // The !! operators make a missing selector or playback controller throw here, before any
        // registration is done.
        songRecController.songControlSelector!!.addDelegate(this)
        val continuousPlaybackController = songRecController.continuousPlaybackController!!
        // Register as delegate and drop references that have already been collected
        continuousPlaybackController.delegates.add(WeakReference(this))
        // The filtered copy replaces the controller's list object rather than editing the existing
        // one.
        continuousPlaybackController.delegates =
            continuousPlaybackController.delegates.filter { it.get() != null }.toMutableList()
        songSetupWrapper.addDelegate(this)
    }

    /**
     * Counterpart of viewDidLoad's registration. Filtering by equality removes every weak
     * reference to this fragment, including duplicates left by repeated viewDidLoad calls. Cleared
     * references remain in the list.
     */
    fun teardownListeners() {
        val songRecController = SongRecController.instance
        songRecController.songControlSelector!!.removeDelegate(this)
        val continuousPlaybackController = songRecController.continuousPlaybackController!!
        continuousPlaybackController.delegates =
            continuousPlaybackController.delegates.filter { it.get() != this }.toMutableList()
        songSetupWrapper.removeDelegate(this)
        isViewAttached = false
    }

    /**
     * The refresh callbacks here all follow one pattern: skip when detached, otherwise call
     * updateViews.
     */
    override fun onSongStarted() {
        if (getContext() != null) updateViews()
    }

    /**
     * These events leave the bar unchanged.
     */
    fun onSongStopped() {}
    fun onSongPaused() {}
    fun onSongResumed() {}

    override fun onSongSelected() {}
    fun onSongInfoUpdated(song: SongDataInfo?) {}

    fun onSongLoadStarted() {}

    fun onSongCompleted() {}

    override fun onSongReset() {
        if (getContext() != null) updateViews()
    }

    fun onPlayModeChanged(enabled: Boolean) {
        if (getContext() != null) updateViews()
    }

    fun onSongChanged(song: SongDataInfo?) {}
    fun onTempoChanged(value: Float) {}

    fun onSongSeeked() {}
    fun onPlaybackStateChanged() {
        if (getContext() != null) updateViews()
    }

    fun onSongControlChanged() {
        if (getContext() != null) updateViews()
    }

    /**
     * Only resets the play/stop icon. Enablement, texts and the repeat icon stay as they were,
     * unlike a full updateViews.
     */
    override fun onSongEnded() {
        if (getContext() != null) {
            CommonUtility.runOnUiThread {
                val songControlSelector = SongRecController.instance.songControlSelector!!
                val context = requireContext()
                // The icon is chosen from both the current play status and the song kind.
                val resourceId = SongPlayStatus.iconResId(
                    songControlSelector.currentPlayStatus,
                    songControlSelector.songKind
                )
                binding.imageView2.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        resourceId
                    )!!
                )
            }
        }
    }

    override fun onSongIndexChanged(index: Int) {}
    override fun onPartValueChanged(part: Int, value: Int) {}
    override fun onSongCancelled() {
        if (getContext() != null) updateViews()
    }

    override fun onPlayListChanged() {
        if (getContext() != null) updateViews()
    }

    /**
     * Refreshes all bar content. The repeat icon is refreshed again here, after updateViews has
     * already refreshed it.
     */
    fun reloadAndRestoreSelection(restoreSelection: Boolean) {
        updateViews()
        updateSongRepeatModeButton()
    }

    /**
     * Posts three separate UI-thread blocks: one for enablement, one for the play icon and one for
     * the texts. It then refreshes the repeat icon. Each block reads controller state only when it
     * runs.
     */
    fun updateViews() {
        if (getContext() != null)
            CommonUtility.runOnUiThread {
                var enabled = false
                // Buttons are enabled for connected MIDI, audio or Lss songs and for disconnected
                // audio. With disconnected MIDI they wait for SongSetupWrapper setup to finish,
                // and any other status disables them.
                when (SongUtility.getSongPlayerStatus()) {
                    SongPlayerStatus.connectedAndSongIsMIDI, SongPlayerStatus.connectedAndSongIsAudio,
                    SongPlayerStatus.disconnectedAndSongIsAudio, SongPlayerStatus.connectedAndSongIsLss -> enabled = true
                    SongPlayerStatus.disconnectedAndSongIsMIDI -> {
                        enabled = songSetupWrapper.isSetupFinished()
                    }
                    else -> {}
                }

                binding.imageView3.setEnabled(enabled)
                binding.imageView2.setEnabled(enabled)
                binding.imageView1.setEnabled(enabled)
                binding.imageView4.setEnabled(enabled)
                // Disabled buttons are drawn at half opacity. For example, disconnected MIDI with
                // setup unfinished gives enabled false and alpha 0.5 on all four buttons.
                val alpha = if (enabled) 1f else 0.5f
                binding.imageView3.setAlpha(alpha)
                binding.imageView2.setAlpha(alpha)
                binding.imageView1.setAlpha(alpha)
                binding.imageView4.setAlpha(alpha)
            }

        if (getContext() != null)
            CommonUtility.runOnUiThread {
                val songControlSelector = SongRecController.instance.songControlSelector!!
                val context = requireContext()
                val resourceId = SongPlayStatus.iconResId(
                    songControlSelector.currentPlayStatus,
                    songControlSelector.songKind
                )
                binding.imageView2.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        resourceId
                    )!!
                )
            }
        if (getContext() != null)
            CommonUtility.runOnUiThread {
                val songControlSelector = SongRecController.instance.songControlSelector!!
                val song = songControlSelector.currentSong
                // With no current song, both labels are blanked so the previous song's text does
                // not linger.
                if (song != null) {
                    // The title label shows MediaSessionCompat.d2 of the song, and the subtitle
                    // shows SongUtility.getSongTitle.
                    binding.titleView.text = MediaSessionCompat.d2(song)
                    binding.subtitleView.text = SongUtility.getSongTitle(song)
                } else {
                    binding.titleView.text = ""
                    binding.subtitleView.text = ""
                }
            }

        updateSongRepeatModeButton()
    }

    /**
     * Maps the repeat mode to imageView4's drawable: allRepeat gives repeat_a, shuffle gives
     * repeat_n and oneRepeat gives repeat_1. The drawable is loaded with the application context,
     * not the fragment's context.
     */
    fun updateSongRepeatModeButton() {
        if (getContext() == null) return
        CommonUtility.runOnUiThread {
            val repeatMode = SongRecController.instance.continuousPlaybackController!!.repeatMode
            val imageResId = when (repeatMode) {
                SongRepeatMode.allRepeat -> R.drawable.btn_song_setting_repeat_a
                SongRepeatMode.shuffle -> R.drawable.btn_song_setting_repeat_n
                SongRepeatMode.oneRepeat -> R.drawable.btn_song_setting_repeat_1
                else -> -1
            }
            binding.imageView4.setImageDrawable(
                ContextCompat.getDrawable(
                    SmartPianistApplication.getInstance().applicationContext,
                    imageResId
                )
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Invoked with a position and a duration for the previous-song button. With both values
         * present, it restarts the current song when duration minus position is at least 3, and
         * otherwise moves to the previous playlist entry. For example, position 2 and duration 10
         * give 8, so the song restarts; position 9 and duration 10 give 1, so it moves back.
         */
        class OnPrevSongButtonTapped(
            private val fragment: SongSelectPlayerFragment,
            private val selector: SongControlSelector,
            private val controller: MidiSongPositionController,
            private val continuousPlaybackController: ContinuousPlaybackController
        ) : (Int?, Int?) -> Unit {
            override fun invoke(position: Int?, duration: Int?) {
                // Unlocking first releases the lock on every path, including when position or
                // duration is null.
                InteractionLockManager.shared.unlock()

                if (position != null && duration != null) {
                    if (duration - position >= 3) {
                        // For instrument types in the MediaSessionCompat.C1 set, a restart means
                        // stop and then play. Play is requested only after stop succeeds, and a
                        // failure in either step shows an error alert.
                        if (MediaSessionCompat.C1(InstrumentType.Companion).contains(dbManagerProvider.getCurrentInstType())) {
                            selector.setPlayStatus(
                                SongPlayStatus.stop,
                                true
                            ) { error ->
                                if (error == null) {
                                    selector.setPlayStatus(
                                        SongPlayStatus.play,
                                        true
                                    ) { playError ->
                                        playError?.let {
                                            ErrorAlertManager.sharedInstance.showErrorAlert(
                                                it
                                            )
                                        }
                                    }
                                } else {
                                    ErrorAlertManager.sharedInstance.showErrorAlert(
                                        error
                                    )
                                }
                            }
                        } else {
                            // Other instruments restart by setting the play position instead; the
                            // callback only reports errors.
                            controller.setSongPlayPosition(position, 1) { _, _, error ->
                                error?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
                            }
                        }
                    } else {
                        selectPreviousSong(continuousPlaybackController, selector, fragment)
                    }
                }
            }
        }

        /**
         * Asks the playback controller for the index in the prev direction, loads that playlist
         * entry, and stores it as currentIndex only inside the load callback. For a pdf song, it
         * dismisses the SongSelectMasterFragment two parents up, then navigates to the PDF screen.
         */
        @JvmStatic
        fun selectPreviousSong(
            continuousPlaybackController: ContinuousPlaybackController,
            selector: SongControlSelector,
            fragment: SongSelectPlayerFragment
        ) {
            val prevIndex = continuousPlaybackController.getIndexAfter(SelectSongChangeDirection.prev)
            val prevSong = continuousPlaybackController.playlist[prevIndex]

            selector.loadSong(prevSong, true, false) { error ->
                continuousPlaybackController.currentIndex = prevIndex

                // The playlist is read again inside the callback, so the check uses the list as it
                // stands after the load.
                if (continuousPlaybackController.playlist[prevIndex].songType == SongType2.pdf) {
                    // With as?, a grandparent of any other type yields null, and no navigation
                    // happens.
                    val masterFragment = fragment.parentFragment?.parentFragment as? SongSelectMasterFragment
                    masterFragment?.dismiss(true) {
                        MMDrawerMenu.shared.navigateTo(SongMainPDFBaseFragment(), true, null)
                    }
                }
            }
        }

        /**
         * Completion for loading the song at index. It records index as currentIndex whether or
         * not an error arrived. For a pdf entry, it closes the master fragment and then opens the
         * PDF screen, just as selectPreviousSong does.
         */
        class OnNextSongButtonTapped(
            private val continuousPlaybackController: ContinuousPlaybackController,
            private val index: Int,
            private val fragment: SongSelectPlayerFragment
        ) : (KotlinErrorType?) -> Unit {
            override fun invoke(error: KotlinErrorType?) {
                continuousPlaybackController.currentIndex = index

                if (continuousPlaybackController.playlist[index].songType == SongType2.pdf) {
                    val masterFragment = fragment.parentFragment?.parentFragment as? SongSelectMasterFragment
                    masterFragment?.dismiss(true) {
                        MMDrawerMenu.shared.navigateTo(SongMainPDFBaseFragment(), true, null)
                    }
                }
            }
        }

        /**
         * Play/stop completion: it ignores the Boolean and shows an alert only when an error is
         * present.
         */
        object OnPlayStopButtonTapped : (Boolean, KotlinErrorType?) -> Unit {
            override fun invoke(p1: Boolean, error: KotlinErrorType?) {
                error?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
            }
        }
    }
}
