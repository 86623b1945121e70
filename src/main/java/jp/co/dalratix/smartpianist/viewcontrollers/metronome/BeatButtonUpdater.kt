/*
 * Refreshes the metronome screen's beat picker button: its label and whether it can be tapped.
 * Invoking it resolves the fragment through a weak reference and does nothing if the fragment has
 * been collected or has no context. Otherwise update sets the label from either the selected
 * rhythm's title or the current beat type. It then disables the button while a song or the
 * style-side default controller is playing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.RhythmContentsGetter
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController.MetronomeBeatType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseTitleString
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class BeatButtonUpdater(private val fragmentRef: WeakReference<MetronomeFragment>) : () -> Unit {
    @Suppress("CyclomaticComplexMethod")
    fun update(fragment: MetronomeFragment) {
        fun MetronomeController.applyBeatButton() {
            // With the bell on/off control enabled, the label is the title found at the selected
            // rhythm index in the rhythm data list; no selected rhythm gives an empty label.
            fragment.binding.beatPickerOpenButton.text = if (fragment.isBellOnOffEnabled()) {
                fragment.rhythmController.selectedRhythmIndex()?.let { rhythmId ->
                    val rhythmDataList = RhythmContentsGetter.getRhythmDataList()
                    MediaSessionCompat.c2(rhythmDataList[rhythmId] as EnglishAndJapaneseTitleString)
                } ?: ""
            } else {
                // Otherwise the label is the beat type's enum ordinal as text (a constant at
                // ordinal 4 shows "4"), except the other type, which shows the localized no-beat
                // message.
                when (val type = this.beatType) {
                    MetronomeBeatType.other -> Localize.getMessage(R.string.key_no_beat_display)
                    else -> {
                        type.ordinal.toString()
                    }
                }
            }
            // Either kind of playback locks the button. The song control selector is asserted
            // non-null, so a null selector throws here.
            val isDisabled = SongRecController.instance.songControlSelector!!.isPlaying || defaultController.isPlaying
            if (isDisabled) {
                // An open picker's tooltip is hidden before the button is disabled.
                fragment.beatSelectPicker?.hideTooltip(true, null)
            }
            fragment.binding.beatPickerOpenButton.isEnabled = !isDisabled
        }
        fragment.metronomeController.applyBeatButton()
    }

    /**
     * Skips the refresh when the fragment is gone or detached, since update reads its binding and
     * controllers directly.
     */
    override fun invoke() {
        fragmentRef.get()?.let { fragment ->
            fragment.context?.let {
                this.update(fragment)
            }
        }
    }
}
