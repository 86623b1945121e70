/*
 * Lists the MIDI edit screen's menu entries, each title entry paired with an Exp entry. uiTextId
 * and explanationResId map the entries to string resource ids.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

/**
 * Midi編集画面で選択可能な Menu
 */
enum class MidiEditMenu : LocalizedUIProtocol {
    quantize,
    quantizeExp,
    delete,
    deleteExp,
    mix,
    mixExp,
    setup,
    setupExp;


    companion object {

    }

    // MediaSessionCompat.D0 never returns; it always throws
    override val uiTextId: Int?
        get() = when (this) {
            // Only the four title entries map to a text id here. MidiEditType reads them with !!,
            // so it relies on them staying non-null.
            quantize    -> 2131821531
            quantizeExp -> { MediaSessionCompat.D0(null, null, 0, 7); throw NullPointerException() }
            delete      -> 2131821529
            deleteExp   -> { MediaSessionCompat.D0(null, null, 0, 7); throw NullPointerException() }
            mix         -> 2131821530
            mixExp      -> { MediaSessionCompat.D0(null, null, 0, 7); throw NullPointerException() }
            setup       -> 2131821532
            setupExp    -> { MediaSessionCompat.D0(null, null, 0, 7); throw NullPointerException() }
        }

    val explanationResId: Int?
        get() = when (this) {
            // Only quantizeExp, deleteExp and mixExp have an explanation id; every other entry,
            // setupExp included, reaches the throwing else branch.
            quantizeExp -> 2131820745
            deleteExp -> 2131820741
            mixExp -> 2131820743
            else -> { MediaSessionCompat.D0(null, null, 0, 7); throw NullPointerException() }
        }
}
