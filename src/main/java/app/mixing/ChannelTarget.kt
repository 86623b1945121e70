package app.mixing

import app.entity2.Voice
import app.state.KeyboardPart
import io.reactivex.Completable

/** Sets a keyboard part's voice (ChangePartVoiceSS), as the voice change and reversal use case calls it. */
interface ChannelTarget {
    fun change(changedVoice: Voice, changedKeyboardPart: KeyboardPart, reverse: Boolean, endSearch: Boolean): Completable
}
