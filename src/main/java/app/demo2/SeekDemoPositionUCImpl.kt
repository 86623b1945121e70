/*
 * Moves the demo playback position. With changeActually, seekDeferred pauses any running playback
 * and stores the new position. It then seeks video and audio, and either resumes playback or
 * briefly plays and stops the video. Without changeActually, it only sets ignorePositionChange in
 * the store. The players are left where they are.
 */
package app.demo2

import app.demo4.DownloadState
import app.di.InjectorHolder
import app.holder.fromTask as completableFromAction
import app.player.PlayerControl
import app.rx.enhanceCompletable as enhance
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.AudioPlayer
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

class SeekDemoPositionUCImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val audioPlayer: AudioPlayer = InjectorHolder.injector.audioPlayer(),
    private val videoPlayer: PlayerControl = InjectorHolder.injector.videoPlayer(),
    private val changeDemoPlayStopUC: ChangeDemoPlayStopUC = InjectorHolder.injector.changeDemoPlayStopUC(),
) : SeekDemoPositionUC {

    override fun seekToBeginning(): Completable {
        return seek(Ratio(0.0), changeActually = true).enhance("SeekDemoPositionUC.seekToBeginning")
    }

    override fun seek(value: Ratio, changeActually: Boolean): Completable {
        return (if (changeActually) {
            seekDeferred(value)
        } else {
            seekWithoutChange(value)
        })
            .enhance("SeekDemoPositionUC.seek value $value changeActually $changeActually")
    }

    fun seekDeferred(value: Ratio): Completable {
        return Completable.defer {
            val store = store
            // Seeking is a no-op while the demo download is in the error state.
            if (store.state.demo.downloadStatus == DownloadState.Error) {
                Completable.complete()
            } else {
                // Read before pausing. Resumption relies on this snapshot, and pauseIfNeeded
                // passes isUpdateState false, so the stored flag is not cleared.
                val wasPlaying = store.state.demo.playing
                // Converts the ratio to a position, for example Ratio(0.5) with duration 200 gives
                // 100.
                val playPosition = value.value * store.state.demo.duration
                pauseIfNeeded()
                    .andThen(
                        dispatchUpdate(store) {
                            it.demo.playPosition = playPosition
                            // Clears the flag that seekWithoutChange sets, so position updates are
                            // handled again once the seek commits.
                            it.demo.ignorePositionChange = false
                        }
                    )
                    .andThen(videoPlayer.seekTo(playPosition))
                    .andThen(audioPlayer.seek(value))
                    .andThen(if (wasPlaying) changeDemoPlayStopUC.play(false) else playThenStopVideo())
            }
        }
    }

    /**
     * Stops both players without touching the playing flag, which lets seekDeferred restart with
     * play(false).
     */
    fun pauseIfNeeded(): Completable {
        val store = store
        return if (!store.state.demo.playing) {
            Completable.complete()
        } else {
            changeDemoPlayStopUC.pause(false, false)
        }
    }

    /**
     * Used for seeks that are not committed yet. It only raises the ignore flag and never moves
     * either player.
     */
    fun seekWithoutChange(value: Ratio): Completable {
        return completableFromAction {
            store.update { it.demo.ignorePositionChange = true }
        }
    }

    fun playThenStopVideo(): Completable {
        return videoPlayer.play()
            .andThen(videoPlayer.stop())
    }
}
