/*
 * Resets the system tempo depending on what is playing. A playing song of kind lss, or nothing
 * playing, gets the model's default tempo set explicitly. Any other playing song, or a playing
 * style, asks the instrument to reset its tempo instead. The outcome reaches the caller's
 * completion through MetronomeController.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MetronomePianoVoiceResetAction : MetronomeResetAction {

    private val styleController:StyleController = defaultController
    private val controller: MetronomeController = MetronomeController.instance

    override fun reset(completion: (KotlinErrorType?) -> Unit) {
        // songControlSelector must be non-null here; the !! throws NullPointerException otherwise.
        val selector = SongRecController.instance.songControlSelector!!
        val songKind = selector.songKind

        if (selector.isPlaying){
            when(songKind){
                SelectSongKind.audio ->{
                    controller.resetSystemTempo(completion)
                }
                SelectSongKind.userMIDI->{
                    controller.resetSystemTempo(completion)
                }
                SelectSongKind.lss->{
                    // defaultTempo throws when the model has no system tempo range, so this branch
                    // can throw before any completion runs.
                    val defaultTempo = controller.defaultTempo
                    controller.setSystemTempo(defaultTempo, completion)
                }
                SelectSongKind.presetMIDI->{
                    controller.resetSystemTempo(completion)
                }
                else->{
                    controller.resetSystemTempo(completion)
                }
            }

        }
        else {
            if (styleController.isPlaying){
                controller.resetSystemTempo(completion)
                return
            }

            val defaultTempo = controller.defaultTempo
            controller.setSystemTempo(defaultTempo,completion)
        }
    }
}
