/*
 * Drives the song main screen inside the drawer menu and keeps its thumbnail button's enabled
 * state in step with song playback. onCreateView inflates the layout and stores the binding.
 * viewDidLoad then styles the views and registers the fragment as a delegate of the shared song
 * control selector. Once registered, the selector's callbacks reach this fragment: playback
 * changes and song end recompute the button state on the UI thread, and song selection closes a
 * song select or song setting activity. removePlaybackListener undoes the registration and clears
 * isActive.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.common.util.view.ViewUtils
import lambdas.view.song.main.master.menu.listeners.HamburgerMenuClickListener
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainMasterBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectActivity
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingActivity
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * Song main fragment class.
 */
class SongMainMasterFragment : CommonFragment(),
    SongControllerDelegate {

    /**
     * Represents the FragmentSongMainMasterBinding.
     */
    lateinit var binding: FragmentSongMainMasterBinding

    /**
     * Emptied in onDestroyView and in clearViewCache, so cached views are dropped along with the
     * view hierarchy.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    val lifeDetector = LifeDetector("SongMainMasterViewController")

    val menu: Menu = MMDrawerMenu.shared

    companion object {
        /**
         * Unloads any current song while the new fragment is built. The !! throws
         * NullPointerException if the controller has no selector yet.
         */
        fun create(): SongMainMasterFragment {
            return SongMainMasterFragment().apply {
                SongRecController.instance.songControlSelector!!.unloadSong(null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.fragment_song_main_master,
            container,
            false
        )
        // viewDidLoad and the UI-thread callbacks read binding, and lateinit throws if they run
        // before this assignment.
        binding = FragmentSongMainMasterBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onSongIndexChanged(index: Int) {
    }

    override fun setPlaybackEnabled(flag: Boolean) {
    }

    override fun viewDidLoad() {
        // Set true here and cleared in removePlaybackListener, so it tracks the delegate
        // registration.
        isActive =
            true
        setTitle(
            ""
        )
        val frameLayout = binding.frameLayout
        frameLayout.setBackgroundColor(AppColor.backgroundColor)
        // The cast throws if the child fragment is missing or is of another type.
        val menuFragment =
            getChildFragmentManager().findFragmentById(
                R.id.commonMenuFragment
            ) as CommonMenuFragment
        menuFragment.mainAppType = MainAppType.song
        // This title id comes from the carousel library's R class, not the app's.
        binding.contentView.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title).text = titleText
        // Its enabled flag is recomputed later by onPlaybackStateChanged and onSongEnded.
        binding.contentView.findViewById<ImageView>(R.id.song_thumbnail).setOnClickListener(HamburgerMenuClickListener(this))
        binding.contentView.findViewById<ImageView>(R.id.song_help).visibility = View.GONE
        binding.contentView.findViewById<ImageButton>(R.id.songList).visibility =
            View.GONE
        val songControlSelector =
            SongRecController.instance.songControlSelector!!
        // Registration makes the selector call this fragment's delegate methods.
        // removePlaybackListener is the matching call that stops them.
        songControlSelector.addDelegate(this)
    }

    fun removePlaybackListener() {
        val songControlSelector =
            SongRecController.instance.songControlSelector!!
        // The delegate is removed before isActive is cleared.
        songControlSelector.removeDelegate(this)
        isActive =
            false
    }

    fun onPlaybackStateChanged(isPlaying: Boolean) {
        val songRecController =
            SongRecController.instance
        // When playback stops, continuous playback is stopped and the song is unloaded before
        // the button is refreshed.
        if (!isPlaying) {
            songRecController.continuousPlaybackController!!.isContinuous = false
            songRecController.songControlSelector!!.unloadSong(null)
        }
        // The weak reference keeps the queued block from holding the fragment alive. If the
        // fragment is collected first, the block does nothing.
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            val controller = weakSelf.get()
            if (controller != null) {
                // Connection state and play status are read when the block runs on the UI thread,
                // not when the callback fired.
                val connectionState = ViewUtils.getAppState(DependencySetup.Companion).connectionState
                var disableButton = false
                // With no current song this is false, so the button stays enabled.
                val isBlockingSong = SongRecController.instance.songControlSelector!!.currentSong?.let {
                    MediaSessionCompat.y2(it)
                } ?: false
                val connectionTypeAdapter = connectionState.connectionType == ConnectionType.ble

                // The menu button is disabled while such a song plays over a BLE connection.
                if (isBlockingSong && connectionTypeAdapter && SongRecController.instance.songControlSelector!!.currentPlayStatus == SongPlayStatus.play) {
                    disableButton = true
                }

                // Example: over BLE, with y2 true for the current song and status play,
                // disableButton is true and the thumbnail is disabled. With status not play, or
                // over a non-BLE connection, it is enabled.
                controller.binding.contentView.findViewById<ImageView>(R.id.song_thumbnail).isEnabled =
                    !disableButton
            }
        }
    }

    /**
     * flag is not read. The fragment is removed as an observer from the shared NotificationCenter.
     */
    fun unregisterNotifications(flag: Boolean) {
        NotificationCenter.shared.removeObserver(this)
    }

    override fun onPartValueChanged(part: Int, value: Int) {
    }

    override fun onSongStarted() {
    }

    /**
     * Runs the same enabled-state check as onPlaybackStateChanged but leaves the song loaded and
     * continuous playback unchanged.
     */
    override fun onSongEnded() {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            val controller = weakSelf.get()
            if (controller != null) {
                val connectionState = ViewUtils.getAppState(DependencySetup.Companion).connectionState
                var disableButton = false

                val isBlockingSong = SongRecController.instance.songControlSelector!!.currentSong?.let {
                    MediaSessionCompat.y2(it)
                } ?: false
                val connectionTypeAdapter = connectionState.connectionType == ConnectionType.ble

                // The menu button is disabled while such a song plays over a BLE connection.
                if (isBlockingSong && connectionTypeAdapter && SongRecController.instance.songControlSelector!!.currentPlayStatus == SongPlayStatus.play) {
                    disableButton = true
                }

                controller.binding.contentView.findViewById<ImageView>(R.id.song_thumbnail).isEnabled =
                    !disableButton
            }
        }
    }

    override fun onSongSelected() {
        // Returns early when getContext() gives null, so no activity is finished.
        getContext() ?: return
        // Only a current SongSelectActivity or SongSettingActivity is closed. Any other activity,
        // or none, is left as is.
        val activity = ActivityStore.currentActivity
        if (activity != null && (activity is SongSelectActivity || activity is SongSettingActivity)) {
            activity.dismissPopupsAndFinish()
        }
    }

    override fun onSongCancelled() {
    }

    override fun onSongReset() {
    }

    /**
     * Does the same clearing as onDestroyView but keeps the view itself.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

}
