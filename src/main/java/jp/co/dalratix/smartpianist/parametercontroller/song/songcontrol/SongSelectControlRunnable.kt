/*
 * Starts song selection: it resolves the controller, marks it as selecting, and dispatches to a
 * listener chain chosen by song type. Each chain ends in the caller's callback, wrapped by an
 * adapter specific to that type.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class SongSelectControlRunnable(val controllerRef: WeakReference<SongControllerEx>, val controller: SongControllerEx, val info: SongDataInfo, val autoStart: Boolean, val callback: ((errorCode: KotlinErrorType?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        val songController = controllerRef.get()
        // If the controller has been collected, the run ends silently: setSelectingSong is not
        // called and the callback never fires.
        if (songController == null) {
            return
        }
        // The selecting flag is set before any selection call begins.
        songController.setSelectingSong(true)
        // Dispatch by the declaration order of the song type
        when (info.songType.ordinal) {
            // Ordinal 0 takes the user MIDI path, selecting the song by id with an error adapter
            // around the callback.
            0 -> instance.selectSong(info.id, false, UserMidiSongSelectListener(WeakReference(songController), info, autoStart, MidiSelectErrorCallback(callback)))
            // Ordinals 1, 2, 3 and 6 share the audio path. For example, a song with ordinal 2 goes
            // through AudioSongSelectListener and then AudioSongInfoListener.
            1,
            2,
            3,
            6 -> SongUtility.prepareForAudioSongPlayControl(AudioSongSelectListener(WeakReference(songController), AudioSelectErrorCallback(callback), info, autoStart))
            // Ordinal 4 takes the same audio path but wraps the callback in
            // AudioSelectErrorCallbackB instead.
            4 -> SongUtility.prepareForAudioSongPlayControl(AudioSongSelectListener(WeakReference(songController), AudioSelectErrorCallbackB(callback), info, autoStart))
            // Ordinal 5 is a preset song selected through midiSelector; the !! throws if get()
            // returns null.
            5 -> songController.midiSelector.get()!!.selectSong(info, PresetSongSelectListener(WeakReference(songController), autoStart, songController, info, PresetSelectCallback(callback)))
            // Ordinal 7 goes through selectBralaNo. Any other ordinal, such as 8, falls to else,
            // and the callback is never called.
            7 -> songController.selectBralaNo(info, SongSelectControlErrorCallback(songController, info, callback))
            else -> Unit
        }
    }
}
