/*
 * Shows the current song's name line on the song main screen and switches its colors while
 * recording is in progress. viewWillAppear registers the fragment as a delegate with both the song
 * and recording selectors of SongRecController, and viewWillDisappear removes it, so callbacks
 * arrive only between those two calls; isActive follows the same window. Visibility changes and
 * the song-selected, song-reset, error-cleared and recording-saved callbacks all lead to
 * updateDisplay. updateDisplay reads the selectors' current state and redraws on the UI thread.
 * Every path reads binding, so onCreateView must run first.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSongNameBinding
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID

class SongMainSongNameFragment : CommonFragment(), SongControllerDelegate, RecordingControllerDelegate, HelpInfoProvidable {

    val lifeDetector = LifeDetector("SongMainSongNameViewController")

    /**
     * Assigned only in onCreateView; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSongMainSongNameBinding

    override fun viewWillAppear() {
        isActive = true

        binding.durationText.text = Localize.getString(2131820880)
        // The safe cast means a tap does nothing when the parent is not a SongMainFragment.
        binding.infoContainer.setOnClickListener {
            (parentFragment as? SongMainFragment)?.showSongSelect()
        }

        // Both selectors must already exist, or the !! throws NullPointerException;
        // viewWillDisappear undoes both registrations.
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        SongRecController.instance.recordingControlSelector!!.addDelegate(this)
        // The song selected while the screen was away shows as it appears.
        updateDisplay()
    }

    override fun viewWillDisappear() {
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        SongRecController.instance.recordingControlSelector!!.removeDelegate(this)

        isActive = false
    }

    /**
     * Redraws on both transitions, becoming visible and becoming hidden, with no check of
     * isUserVisible.
     */
    override fun onVisibilityChanged(isUserVisible: Boolean) {
        updateDisplay()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment machinery attaches the returned view
        // itself.
        val rootView = inflater.inflate(2131493012, container, false)
        binding = FragmentSongMainSongNameBinding.bind(rootView)
        return rootView
    }

    override fun getHelpInfos(): List<ViewInfo> {
        // A single help entry covers the whole content view.
        return listOf(ViewInfo(binding.contentView, Localize.getString(2131820899)))
    }

    /**
     * The callbacks with empty bodies are required by the delegate interfaces but do not affect
     * the name line.
     */
    override fun onSongCancelled() { }

    override fun onSongIndexChanged(index: Int) { }

    override fun onTrackChanged(partIndex: Int) { }

    override fun setPlaybackEnabled(isEnable: Boolean) { }

    override fun onRecordingPaused() { }

    override fun onRecordingStopped() { }

    override fun onRecordingStarted() { }

    override fun onRecordingReset() { }

    override fun onRecordingCompleted() { }

    override fun onRecordingSaved() {
        // No redraw happens while getContext() returns null.
        if (getContext() == null) {
            return
        }
        // UI更新
        updateDisplay()
    }

    override fun showRecAlert(alertID: RecAlertID?) { }

    override fun onPartValueChanged(partIndex: Int, value: Int) { }

    override fun onSongStarted() { }

    override fun onSongEnded() { }

    override fun onSongSelected() {
        // Same guard as onRecordingSaved: when getContext() is null, the callback is dropped
        // instead of redrawing.
        if (getContext() == null) {
            return
        }
        // UI更新
        updateDisplay()
    }

    override fun onSongReset() {
        if (getContext() == null) {
            return
        }
        // UI更新
        updateDisplay()
    }

    override fun onErrorCleared() {
        if (getContext() == null) {
            return
        }
        // UI更新
        updateDisplay()
    }

    /**
     * The work is posted through runOnUiThread, so the selectors are read when the block runs, not
     * when a callback fires. With a song, both texts are filled, the icon is shown and
     * durationText is hidden but still takes space. With no song, both texts are emptied, the icon
     * is hidden and durationText is shown in its place.
     */
    private fun updateDisplay() {
        CommonUtility.runOnUiThread {
            val songControlSelector = SongRecController.instance.songControlSelector!!
            val recordingControlSelector = SongRecController.instance.recordingControlSelector!!
            val song = songControlSelector.currentSong

            if (song != null) {
                binding.songNameText.text = MediaSessionCompat.d2(song)
                binding.artistNameText.text = SongUtility.getSongTitle(song)

                binding.musicIcon.visibility = View.VISIBLE
                binding.durationText.visibility = View.INVISIBLE
            } else {
                // 曲が選択されていない場合
                binding.songNameText.text = ""
                binding.artistNameText.text = ""

                binding.musicIcon.visibility = View.INVISIBLE
                binding.durationText.visibility = View.VISIBLE
            }

            // Start from the idle colors; when isRecording() is true, all three are swapped for
            // their recording variants. durationText reuses the song name color.
            var songNameTextColor = AppColor.songNameText
            var artistNameTextColor = AppColor.songArtistText
            var rootLayoutColor = AppColor.songNameBackground
            if (recordingControlSelector.isRecording()) {
                songNameTextColor = AppColor.songNameTextRecording
                artistNameTextColor = AppColor.songArtistTextRecording
                rootLayoutColor = AppColor.songNameBackgroundRecording
            }
            binding.songNameText.setTextColor(songNameTextColor)
            binding.artistNameText.setTextColor(artistNameTextColor)
            binding.durationText.setTextColor(songNameTextColor)
            binding.contentView.setBackgroundColor(rootLayoutColor)
            MediaSessionCompat.X2(binding.contentView)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
