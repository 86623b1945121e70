/*
 * Exposes mutable selector state to this package's callbacks; MidiSongSelectCallback walks the
 * weakly held delegates to report song changes.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference

interface MidiSongControlSelectorInternal: MidiSongControlSelector {

    var delegates: kotlin.collections.List<WeakReference<MidiSongControllerDelegate>>
    var songControlStatus: SongControlStatus
    var songPlayStatus: SongPlayStatus

}
