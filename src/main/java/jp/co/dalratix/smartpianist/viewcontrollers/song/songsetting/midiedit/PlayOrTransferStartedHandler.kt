/*
 * Posted to the UI thread once playback is starting: it enables the play button and slider and
 * reloads the slider range, and does nothing if the fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import java.lang.ref.WeakReference

internal class PlayOrTransferStartedHandler(private val reference: WeakReference<MidiEditConfirmFragment>,
                                   private val owner: MidiEditConfirmFragment
) : () -> Unit {

    override fun invoke() {
        reference.get()?.also {frag->
            owner.binding.playButton.isEnabled = true
            owner.binding.slider.isEnabled = true
            frag.initSlider()
        }
    }
}
