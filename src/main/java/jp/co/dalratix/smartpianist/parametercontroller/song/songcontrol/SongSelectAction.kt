/*
 * Runnable that starts selecting one song. It pauses the controller, then dispatches on the
 * ordinal of the song type to a separate callback chain. The controller is resolved again from the
 * weak reference when the runnable runs. Ordinal 0 uses instance.selectSong, 1 to 4 and 6 use
 * audio play preparation, 5 uses the MIDI song controller and 7 uses selectBralaNo. Any other
 * ordinal returns without calling the callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SongSelectAction(
        private val reference: WeakReference<out SongControlSelectorInternal>,
        private val controller: SongControlSelectorInternal,
        private val info: SongDataInfo,
        private val loadFlag: Boolean,
        private val callback: ((error: KotlinErrorType?) -> Unit)?
) : () -> Unit {

    override fun invoke() {

        // This local shadows the controller constructor parameter, so the steps below use the
        // weakly held instance. If that instance has been collected, nothing runs, not even
        // setPaused.
        val controller = reference.get() ?: return

        // 引数はtrue固定
        controller.setPaused(true)

        // songTypeの序数で選曲処理を振り分ける
        when (info.songType.ordinal) {
            // The branches depend on enum declaration order, so reordering the constants of
            // songType changes which chain a song takes.
            0 -> {
                val selectCallback = SongSelectErrorForwarder4(callback)
                // ユーザーMIDI曲はSongSelectorで選曲
                val userMidiSongSelectAction = UserMidiSongSelectCallback(
                        controllerRef = WeakReference(controller),
                        songInfo = info,
                        autoPlay = loadFlag,
                        callback = selectCallback,
                        controller = controller)
                // loadFlag goes both to selectSong and to the callback as autoPlay.
                instance.selectSong(info.id, loadFlag, userMidiSongSelectAction)
            }
            // Ordinals 1, 2, 3 and 6 take the same audio chain as ordinal 4. They differ only in
            // the forwarder class that wraps the callback, and both forwarders pass the error
            // through unchanged.
            1, 2, 3, 6 -> {
                val audioSongSelectAction = AudioSongSelectAction(
                        controllerRef = WeakReference(controller),
                        callback = SongSelectErrorForwarder5(callback),
                        info = info)
                SongUtility.prepareForAudioSongPlayControl(audioSongSelectAction)
            }
            4 -> {
                val audioSongSelectAction = AudioSongSelectAction(
                        controllerRef = WeakReference(controller),
                        callback = SongSelectErrorForwarder3(callback),
                        info = info)
                SongUtility.prepareForAudioSongPlayControl(audioSongSelectAction)
            }
            5 -> {
                // The !! throws if the MIDI song controller reference has been cleared.
                controller.midiSongController
                        .get()!!
                        .selectSong(info, PresetSongSelectCallback(
                                controllerRef = WeakReference(controller),
                                controller = controller,
                                songInfo = info,
                                callback = { error ->
                                    callback?.invoke(error)
                                }))
            }
            // selectBralaNo receives a SongSelectLoadCallback, which continues only when the error
            // is null.
            7 -> {
                controller.selectBralaNo(info, SongSelectLoadCallback(controller, info, callback))
            }
            else -> {
            }
        }
    }

}
