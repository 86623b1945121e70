/*
 * Takes a Boolean answer and, only when it is true and the fragment still exists, saves the edited
 * MIDI under the path given at construction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import java.lang.ref.WeakReference

internal class SaveButtonTappedHandler(private val reference: WeakReference<MidiEditConfirmFragment>,
                              private val path: String
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        reference.get()?.also {frag->
            val force = p1
            if (force) {
                frag.saveMidiFile(path)
            }
        }
    }
}
