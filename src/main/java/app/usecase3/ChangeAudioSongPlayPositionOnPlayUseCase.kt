/*
 * Routes the two FlagSetter calls to playback-position helpers, choosing the helper by the boolean
 * argument. setEnabled goes to fastForward or fastForwardSimple, and setVisible goes to rewind or
 * rewindSimple. Both paths first read the store's current state and require a song with an
 * audioSource. Each call is wrapped in Completable.defer, so the state check and branch choice
 * happen at subscription. The LogicError thrown on a missing source is then delivered as onError,
 * not thrown to the caller.
 */
package app.usecase3

import actions.ActionChain
import app.audio3.RatioFlag
import app.di.injector
import app.score.UpdatePlayBeatPositionSS
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicError

class ChangeAudioSongPlayPositionOnPlayUseCase(
    private var store: AppStore = injector.appStore(),
    private var control: ActionChain = injector.actionChain(),
    private var changeAudioSongPlayPositionUC: RatioFlag = injector.changeAudioSongPlayPositionUC(),
    private var updatePlayBeatPositionSS: UpdatePlayBeatPositionSS = injector.updatePlayBeatPositionSS(),
) : FlagSetter {
    override fun setEnabled(isEnabled: Boolean): io.reactivex.Completable =
        io.reactivex.Completable.defer {
            playAudioSongPosition(isEnabled)
        }

    override fun setVisible(isVisible: Boolean): io.reactivex.Completable =
        io.reactivex.Completable.defer {
            playAudioSongPositionOrStop(isVisible)
        }

    private fun playAudioSongPosition(play: Boolean): io.reactivex.Completable {
        val currentState = store.current

        // Fails when either the song itself or its audioSource is null.
        if (currentState.song.song?.audioSource == null) {
            throw LogicError.Generic("再生可能な Audio Song がセットされていません")
        }

        // Only the true branch receives the RatioFlag and UpdatePlayBeatPositionSS; the false
        // branch gets just the flag, state snapshot and store.
        return when (play) {
            true -> fastForward(
                play,
                currentState,
                store,
                changeAudioSongPlayPositionUC,
                updatePlayBeatPositionSS,
            )

            else -> fastForwardSimple(play, currentState, store)
        }
    }

    private fun playAudioSongPositionOrStop(play: Boolean): io.reactivex.Completable {
        val currentState = store.current

        if (currentState.song.song?.audioSource == null) {
            throw LogicError.Generic("再生可能な Audio Song がセットされていません")
        }

        // Same check and branching as playAudioSongPosition, but for setVisible.
        return when (play) {
            true -> rewind(play, currentState, store, changeAudioSongPlayPositionUC, updatePlayBeatPositionSS)
            else -> rewindSimple(play, currentState, store)
        }
    }
}
