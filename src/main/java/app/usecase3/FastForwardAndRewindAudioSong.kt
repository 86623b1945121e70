/*
 * Moves the song position one unit forward or back, clamped between 0 and the duration. The full
 * variants run three steps in order through a deferred concat: store the seek-preview flag, move
 * the audio by a ratio of the duration, and move the beat position. The simple variants only set
 * the flag and call seekTo inside one store update. Positions come from the AppState passed in,
 * and playPosition and duration must be non-null.
 */
package app.usecase3

import app.audio3.RatioFlag
import app.holder.fromTask
import app.rx.enhanceCompletable
import app.score.UpdatePlayBeatPositionSS
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinutilitylib.Ratio
import kotlin.math.max
import kotlin.math.min
import io.reactivex.Completable
import io.reactivex.CompletableSource

fun fastForward(
    changeActualPosition: Boolean,
    state: AppState,
    store: AppStore,
    changeAudioSongPlayPositionUC: RatioFlag,
    updatePlayBeatPositionSS: UpdatePlayBeatPositionSS
) = fastForwardDeferred(changeActualPosition, state, store, changeAudioSongPlayPositionUC, updatePlayBeatPositionSS)
fun fastForwardSimple(changeActualPosition : Boolean, appState: AppState, appStore: AppStore) = fastForwardSimpleBody(changeActualPosition,appState, appStore)

/**
 * Example: playPosition 9.5 and duration 10 give min(10.5, 10) = 10.
 */
fun getFastForwardPosition(state: AppState): Double =  computeFastForwardPosition(state)

fun rewind(
    changeActualPosition: Boolean,
    state: AppState,
    store: AppStore,
    changeAudioSongPlayPositionUC: RatioFlag,
    updatePlayBeatPositionSS: UpdatePlayBeatPositionSS
) = rewindDeferred(changeActualPosition, state, store, changeAudioSongPlayPositionUC, updatePlayBeatPositionSS)

fun rewindSimple(changeActualPosition : Boolean, appState: AppState, appStore: AppStore) = rewindSimpleBody(changeActualPosition,appState, appStore)

/**
 * Example: playPosition 0.4 gives max(-0.6, 0.0) = 0.0.
 */
fun getRewindPosition(state: AppState): Double = computeRewindPosition(state)

/**
 * defer builds the steps anew on each subscription, so a null duration or position surfaces as
 * onError instead of throwing at call time.
 */
private fun fastForwardDeferred(
    changeActualPosition: Boolean,
    state: AppState,
    store: AppStore,
    changeAudioSongPlayPositionUC: RatioFlag,
    updatePlayBeatPositionSS: UpdatePlayBeatPositionSS
) = Completable.defer {
    buildFastForwardActions(store, changeAudioSongPlayPositionUC, state, updatePlayBeatPositionSS, changeActualPosition)
}
private fun buildFastForwardActions(
    store: AppStore,
    changeAudioSongPlayPositionUC: RatioFlag,
    state: AppState,
    updatePlayBeatPositionSS: UpdatePlayBeatPositionSS,
    changeActualPosition: Boolean
): CompletableSource {
    // seekPreview is true when changeActualPosition is false. The audio ratio is target over
    // duration: position 5 in a 12-long song gives 6/12 = 0.5. concat starts each step only after
    // the previous one completes, so a failure skips the rest.
    val actions = arrayOf(
        dispatchUpdate(store) { it.song.setSeekPreview(!changeActualPosition) },
        changeAudioSongPlayPositionUC.applyRatio(
            Ratio(computeFastForwardPosition(state) / state.song.duration!!),
            true
        ),
        updatePlayBeatPositionSS.seekToTime(computeFastForwardPosition(state))
    )
    // The tag reads the store's playPosition when the steps are built, before any of them run, so
    // it records the position prior to the seek.
    return Completable.concat(actions.asList())
        .enhanceCompletable("FastForwardAndRewindAudioSongUC.fastForward ${store.state.song.playPosition!!}, changeActualPosition $changeActualPosition")
}
/**
 * Unlike the deferred variants, the tag string with its playPosition!! is evaluated when this
 * function is called, so a null position throws here rather than in the returned Completable.
 */
private fun fastForwardSimpleBody(changeActualPosition : Boolean, appState: AppState, appStore: AppStore) = fromTask {
    appStore.update { state ->
        state.song.setSeekPreview(!changeActualPosition)
        // The target comes from the caller's appState snapshot, not from the state passed to the
        // update lambda.
        state.song.seekTo(getFastForwardPosition(appState))
    }
}.enhanceCompletable("FastForwardAndRewindAudioSongUC.fastForward ${appStore.state.song.playPosition!!}, changeActualPosition $changeActualPosition")

// One step forward, capped at the song's end.
private fun computeFastForwardPosition(state: AppState): Double =
    min(state.song.playPosition!! + 1, state.song.duration!!)

private fun rewindDeferred(
    changeActualPosition: Boolean,
    state: AppState,
    store: AppStore,
    changeAudioSongPlayPositionUC: RatioFlag,
    updatePlayBeatPositionSS: UpdatePlayBeatPositionSS,
) = Completable.defer {
    buildRewindActions(store, changeAudioSongPlayPositionUC, state, updatePlayBeatPositionSS, changeActualPosition)
}

private fun buildRewindActions(
    store: AppStore,
    changeAudioSongPlayPositionUC: RatioFlag,
    state: AppState,
    updatePlayBeatPositionSS: UpdatePlayBeatPositionSS,
    changeActualPosition: Boolean
): CompletableSource {
    // Same steps as the fast-forward build; position 3 in a 12-long song gives a ratio of 2/12.
    val actions = arrayOf(
        dispatchUpdate(store) { it.song.setSeekPreview(!changeActualPosition) },
        changeAudioSongPlayPositionUC.applyRatio(
            Ratio(computeRewindPosition(state) / state.song.duration!!),
            true
        ),
        updatePlayBeatPositionSS.seekToTime(computeRewindPosition(state))
    )
    return Completable.concat(actions.asList())
        .enhanceCompletable("FastForwardAndRewindAudioSongUC.rewind ${store.state.song.playPosition!!}, changeActualPosition $changeActualPosition")
}

private fun rewindSimpleBody(changeActualPosition : Boolean, appState: AppState, appStore: AppStore) = fromTask {
    appStore.update { state ->
        state.song.setSeekPreview(!changeActualPosition)
        state.song.seekTo(getRewindPosition(appState))
    }
}.enhanceCompletable("FastForwardAndRewindAudioSongUC.rewind ${appStore.state.song.playPosition!!}, changeActualPosition $changeActualPosition")

// One step back, not before the song's start.
private fun computeRewindPosition(state: AppState): Double =
    max(state.song.playPosition!! - 1, 0.0)
