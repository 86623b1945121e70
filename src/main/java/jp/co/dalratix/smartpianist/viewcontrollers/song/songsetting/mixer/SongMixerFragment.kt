/*
 * Specializes the shared mixer screen for song playback. It inflates its own layout and navigation
 * bar, and fills the mixer with the sixteen song channel parts and their localized titles, with
 * the overall part as master. It also gates each channel's state and button taps on whether the
 * score manager reports a track for it. The base class drives the flow, and this class supplies
 * data through setupMixer, createLocalizeKeys and getMasterPart. setupMixer reads mixerView, which
 * onCreateView assigns from the binding.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.mixer

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSongMixerBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerFragment
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class SongMixerFragment : MixerFragment() {
    companion object {
        val DEFAULT_PART_INDEX: Int = 0
    }

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSongMixerBinding

    /**
     * A channel's position here plus one is the track number passed to hasSmfTrack, so songCh03 at
     * index 2 checks track 3. Reordering this list changes which track each button is tied to.
     */
    private val parts2: List<Part> = listOf(
            Part.songCh01,
            Part.songCh02,
            Part.songCh03,
            Part.songCh04,
            Part.songCh05,
            Part.songCh06,
            Part.songCh07,
            Part.songCh08,
            Part.songCh09,
            Part.songCh10,
            Part.songCh11,
            Part.songCh12,
            Part.songCh13,
            Part.songCh14,
            Part.songCh15,
            Part.songCh16)

    /**
     * Holds the sixteen channels plus songOverall. Localize is called once per entry when the
     * fragment is constructed, not when the view is built.
     */
    private val partNames: Map<Part, String> = mapOf(
        Part.songCh01 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part01),
        Part.songCh02 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part02),
        Part.songCh03 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part03),
        Part.songCh04 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part04),
        Part.songCh05 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part05),
        Part.songCh06 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part06),
        Part.songCh07 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part07),
        Part.songCh08 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part08),
        Part.songCh09 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part09),
        Part.songCh10 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part10),
        Part.songCh11 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part11),
        Part.songCh12 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part12),
        Part.songCh13 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part13),
        Part.songCh14 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part14),
        Part.songCh15 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part15),
        Part.songCh16 to Localize.getMessage(R.string.MsgID_StringCode_Song_Line_Part16),
        Part.songOverall to Localize.getMessage(R.string.MsgID_StringCode_Song_HStrip_AllPart)
    )

    /**
     * Captured at construction; within this class it is used only to ask whether a track number
     * exists.
     */
    private val scoreCreateManager: ScoreCreateManager = ScoreCreateManager.instance

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_song_mixer, container, false)
        binding = FragmentSongMixerBinding.bind(rootView)
        mixerView = binding.mixerView

        // helpButton belongs to the base class and is forced visible here.
        helpButton = binding.navigationBar.findViewById<ImageView>(R.id.help_button)
        helpButton.setVisibility(View.VISIBLE)

        binding.navigationBar.findViewById<TextView>(R.id.title).text = this.titleText
        // The as? cast yields null when the parent is not a DialogFragment, and then the tap does
        // nothing.
        binding.navigationBar.findViewById<TextView>(R.id.mixer_panel_id_duet_value).setOnClickListener {
            // Closes the setting window
            (parentFragment as? DialogFragment)?.dismiss()
        }
        // The back image gets a listener only when isAppInBackground is true; otherwise it is
        // removed from layout with GONE.
        if (CommonUtility.isAppInBackground) {
            binding.navigationBar.findViewById<ImageView>(R.id.mixer_panel_id_duet_image).setOnClickListener {
                // Returns to the previous setting page
                parentFragmentManager.popBackStack()
            }
        } else {
            binding.navigationBar.findViewById<ImageView>(R.id.mixer_panel_id_duet_image).setVisibility(View.GONE)
        }
        binding.navigationBar.findViewById<TextView>(R.id.mixer_panel_id_duet_value).text = Localize.getMessage(R.string.MsgID_StringCode_Mixer_Duet)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupMixer() {
        super.setupMixer()

        // The !! throws a NullPointerException if no song control selector is set.
        val sangetKind: SelectSongKind = SongRecController.instance.songControlSelector!!.songKind
        if (sangetKind == SelectSongKind.userMIDI || sangetKind == SelectSongKind.audio) {
            // toMutableList and toMap hand the base class fresh copies, so changes made through
            // parts or partTitles never alter parts2 or partNames.
            parts = parts2.toMutableList()
            partTitles = partNames.toMap()
        } else {
            parts = parts2.toMutableList()
            partTitles = partNames.toMap()
        }

        // The same flag that controls the back image also sets how many part strips fit in view:
        // 3.25 when it is true, 8.25 otherwise.
        if (CommonUtility.isAppInBackground) {
            mixerView.numberOfPartsInVisibleArea = 3.25f
        } else {
            mixerView.numberOfPartsInVisibleArea = 8.25f
        }
    }


    override fun updatePanAreaVisibility(visible: Boolean) {
        super.updatePanAreaVisibility(visible)

        // Logs the screen on every visibility change, whether the pan area is shown or hidden.
        FIRAnalyticsWrapper.shared.logScreen("Song - Setting - Mixer")
    }

    /**
     * Supplies resource ids for the title, the help text and two panel labels; titleText used in
     * onCreateView comes from the base class.
     */
    override fun createLocalizeKeys(): LSKeys {
        return LSKeys(
            R.string.MsgID_StringCode_Song_MenuTitle_Mix,
            R.string.MsgID_HelpStringCode_Song_Setting_Mix,
            R.string.MsgID_StringCode_Panel_Selected,
            R.string.MsgID_StringCode_Panel_Replay
        )
    }

    /**
     * Defers to the base when isAudio() is false. Otherwise it finds the part's index in parts2
     * and checks track index plus one. For example, songCh05 is at index 4, so track 5 is checked:
     * a missing track gives disable, and an existing one takes its state from the stored flag.
     */
    override fun getPartState(partId: Part): PartState {
        val sangetKind: SelectSongKind = SongRecController.instance.songControlSelector!!.songKind
        if (!sangetKind.isAudio()) {
            // It is valid in only MIDI file
            return super.getPartState(partId)
        }

        // Parts that isPartAdjustable rejects take the else branch and are always reported as on.
        if (isPartAdjustable(partId)) {
            var trackIndex: Int = -1
            var i: Int = 0
            // The labeled run lets return@loop stop the forEach at the first match, with i
            // counting positions until then. A part that is not in parts2 leaves trackIndex at -1.
            run loop@ {
                parts2.forEach() { part ->
                    if (part == partId) {
                        trackIndex = i
                        return@loop
                    } else {
                        i++
                    }
                }
            }
            if (trackIndex == -1) {
                return super.getPartState(partId)
            }

            var partNo: Int = trackIndex + 1
            if (!scoreCreateManager.hasSmfTrack(partNo)) {
                return PartState.disable
            } else {
                // The result is cast to Boolean, so any other type throws ClassCastException.
                val isOn = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.K1(partId), null, null, 6, null) as Boolean
                return PartState.fromBoolean(isOn)
            }
        } else {
            // Overall part
            return PartState.on
        }
    }


    /**
     * Uses the same lookup as getPartState. A tap goes to the base when isAudio() is false or the
     * part is not one of the sixteen channels, and it is dropped when that channel's track is
     * missing.
     */
    override fun onPartButtonTapped(part: Part) {
        val sangetKind: SelectSongKind = SongRecController.instance.songControlSelector!!.songKind
        if (!sangetKind.isAudio()) {
            // It is valid in only MIDI file
            super.onPartButtonTapped(part)
            return
        }

        var trackIndex: Int = -1
        var i: Int = 0
        run loop@ {
            parts2.forEach() { value ->
                if (value == part) {
                    trackIndex = i
                    return@loop
                } else {
                    i++
                }
            }
        }
        if (trackIndex == -1) {
            super.onPartButtonTapped(part)
            return
        }

        var partNo: Int = trackIndex + 1
        if (!scoreCreateManager.hasSmfTrack(partNo)) {
            // disable
            return
        }

        super.onPartButtonTapped(part)
    }

    /**
     * JvmName renames this getter so it does not clash on the JVM with the getMasterPart override
     * below. It always yields songOverall.
     */
    @get:JvmName("masterPartValue")
    val masterPart: Part?
        get() = Part.songOverall
    override fun getMasterPart(): Part? = masterPart
}
