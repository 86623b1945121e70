/*
 * Steps backward or forward through the current playlist queue. A policy function maps the store
 * state to a SkipAction: do nothing, seek to the song top, or select a neighbouring song, where
 * the "AndPlay" variants then call play.stop(). Neighbours are found by queue position with
 * wrap-around. In shuffle mode, stepping past either end first calls playlist.stop() and then
 * takes the first or last song of the re-read queue. Each step is deferred, so store state is read
 * at subscription.
 */
package app.usecase3

import app.audio.SongRef
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.song.RepeatMode
import app.util.findPos
import app.store.AppStore
import app.usecase3.PlaylistController as ChangeSongModeUseCase
import app.usecase3.LoopControl as PlayUseCase
import app.usecase3.Closeable2 as SeekToSongTopUC
import app.usecase3.Transport as PlaylistUC
import app.usecase3.PlaybackPolicyKt.getCurrentQueue
import app.usecase3.PlaybackPolicyKt.resolveNextSkipAction as resolveRepeatAction
import app.usecase3.PlaybackPolicyKt.resolvePreviousSkipAction as resolveSkipAction
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import kotlin.math.abs
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource

class PlaylistTransport(
    private val store: AppStore = InjectorHolder.getAppDependencies().appStore(),
    private val changeSongMode: ChangeSongModeUseCase = InjectorHolder.getAppDependencies().changeSongModeUseCase(),
    private val play: PlayUseCase = InjectorHolder.getAppDependencies().playUseCase(),
    private val seekToSongTop: SeekToSongTopUC = InjectorHolder.getAppDependencies().seekToSongTopUC(),
    private val playlist: PlaylistUC = InjectorHolder.getAppDependencies().playlistUC()
) : StepControl {
    /**
     * Runs the forward step; repeat is used only by resolveRepeatAction, which picks the
     * SkipAction from it and the current state.
     */
    override fun setEnabled(repeat: Boolean): Completable = Completable.defer { nextAction(repeat) }.enhanceCompletable("TransportSongPlaylistUC.next($repeat)")
    override fun previous(): Completable = Completable.defer { previousAction() }.enhanceCompletable("TransportSongPlaylistUC.previous()")

    /**
     * Calls play.stop() only when the song state reports the current app-mode index as playable
     * under the spec; otherwise it completes without action.
     */
    private fun playIfAvailable(): CompletableSource {
        val currentIndex = store.state().appMode.current
        return if (!store.state().song.canPlay(currentIndex, store.state().spec)) Completable.complete() else play.stop()
    }



    /**
     * Deferred so the playable check reads state after selectTrack has completed, not when the
     * chain is built.
     */
    private fun playDeferred(): Completable = Completable.defer { playIfAvailable() }

    private fun nextAction(repeat: Boolean): CompletableSource = when (resolveRepeatAction(repeat, store.state())) {
        SkipAction.None -> Completable.complete()
        // The !! throws when no song is loaded; inside Completable.defer that surfaces as an error
        // of the returned Completable.
        SkipAction.ChangeSong     -> nextSongStepFor(store.state().song.song?.metadata!!)
        SkipAction.ChangeSongAndPlay ->
            nextSongAndPlayStepFor(store.state().song.song?.metadata!!)
        SkipAction.SeekToTop           -> seekToSongTop.close()
        SkipAction.SeekToTopAndPlay    ->
            seekToSongTop.close()
                .andThen(play.stop())
    }

    /**
     * Unlike the forward path, any action not listed here, such as SeekToTopAndPlay, fails with
     * CoreError.Unexpected.
     */
    private fun previousAction(): CompletableSource = when (resolveSkipAction(store.state())) {
        SkipAction.None                   -> Completable.complete()
        SkipAction.ChangeSong     -> previousSongStepFor(store.state().song.song?.metadata!!)
        SkipAction.ChangeSongAndPlay ->
            previousSongAndPlayStepFor(store.state().song.song?.metadata!!)
        SkipAction.SeekToTop           -> seekToSongTop.close()


        else -> Completable.error(CoreError.Unexpected)
    }

    private fun nextSong(currentSong: SongRef): SingleSource<SongRef> = when {
        // firstSong is deferred so it reads the queue only after playlist.stop() completes.
        isShuffleEdge(currentSong, 1L) -> playlist.stop().andThen(Single.defer { firstSong() })
        else -> {
            val queue = getCurrentQueue(store.state().song.playlist)!!
            // With a 4-song queue and the current song at index 3, (3 + 1) % 4 = 0 wraps to the
            // first song; if the song is absent, playlist.pause() runs and the lookup is retried
            // once.
            queue.findPos(currentSong)?.let { i -> Single.just(queue[(i + 1) % queue.size]) }
                ?: playlist.pause().andThen(Single.defer { nextSongFallback(currentSong) })
        }
    }

    /**
     * If the song is still absent after pause, the step fails with PlaylistOperationFailed.
     */
    private fun nextSongFallback(currentSong: SongRef): SingleSource<SongRef> {
        val queue = getCurrentQueue(store.state().song.playlist)!!
        val i = queue.findPos(currentSong)
        if (i != null) {
            return Single.just(queue[(i + 1) % queue.size])
        }
        return Single.error(CoreError.PlaylistOperationFailed)
    }

    private fun firstSong(): SingleSource<SongRef> {
        // Reads the current queue order. first() throws if the list is empty.
        val queue = getCurrentQueue(store.state().song.playlist)!!
        return Single.just(queue.first())
    }

    private fun previousSong(currentSong: SongRef): SingleSource<SongRef> = when {
        isShuffleEdge(currentSong, -1L) -> playlist.stop().andThen(Single.defer { lastSong() })
        else -> {
            val queue = getCurrentQueue(store.state().song.playlist)!!
            // Index 0 is replaced by queue.size, so in a 4-song queue i = 0 gives index 3 and i =
            // 2 gives index 1.
            queue.findPos(currentSong)?.let { i -> Single.just(queue[((i.takeIf { it != 0 } ?: queue.size) - 1)]) }
                ?: playlist.pause().andThen(Single.defer { previousSongFallback(currentSong) })
        }
    }

    /**
     * last() throws on an empty queue, which the enclosing Single.defer turns into an error.
     */
    private fun lastSong(): SingleSource<SongRef> {
        val queue = getCurrentQueue(store.state().song.playlist)!!
        return Single.just(queue.last())
    }

    private fun previousSongFallback(currentSong: SongRef): SingleSource<SongRef> {
        val queue = getCurrentQueue(store.state().song.playlist)!!
        val i = queue.findPos(currentSong)
        if (i != null) {
            return Single.just(queue[((i.takeIf { it != 0 } ?: queue.size) - 1)])
        }
        return Single.error(CoreError.PlaylistOperationFailed)
    }

    // True when stepping by [pos] in shuffle mode would leave the shuffled song list.
    private fun isShuffleEdge(currentSong: SongRef, pos: Long): Boolean {
        val offset = abs(pos)
        val mode = store.state().song.playlist.repeatMode
        if (mode != RepeatMode.Shuffle) return false
        val songs = getCurrentQueue(store.state().song.playlist) ?: return false
        val i = songs.findPos(currentSong) ?: return false
        // Example: for pos = 1 in a 5-song queue only index 4 is an edge (4 + 1 >= 5); for pos =
        // -1 only index 0 is. Non-shuffle mode, a missing queue or a song not in the queue all
        // give false.
        return (i + pos) < 0 || (i + pos) >= songs.size
    }

    /**
     * Public entry that skips SkipAction resolution and steps forward from the given song.
     */
    fun nextSongStepFor(currentSong: SongRef): Completable =
        Completable.defer { nextSongStep(currentSong) }

    private fun nextSongStep(currentSong: SongRef): CompletableSource =
        nextSongDeferred(currentSong)
            .flatMapCompletable { changeSongMode.selectTrack(it).onErrorResumeNext(NextSongErrorMapper) }

    fun nextSongAndPlayStepFor(currentSong: SongRef): Completable =
        Completable.defer { nextSongAndPlayStep(currentSong) }

    private fun nextSongAndPlayStep(currentSong: SongRef): CompletableSource =
        nextSongDeferred(currentSong)
            .flatMapCompletable {
                // play.stop() via playDeferred runs only after selection succeeds, and its errors
                // are not passed through the mapper.
                changeSongMode.selectTrack(it)
                    .onErrorResumeNext(NextSongAndPlayErrorMapper)
                    .andThen(playDeferred())
            }

    fun previousSongStepFor(currentSong: SongRef): Completable =
        Completable.defer { previousSongStep(currentSong) }

    private fun previousSongStep(currentSong: SongRef): CompletableSource =
        previousSongDeferred(currentSong)
            .flatMapCompletable { changeSongMode.selectTrack(it).onErrorResumeNext(PreviousSongErrorMapper) }

    fun previousSongAndPlayStepFor(currentSong: SongRef): Completable =
        Completable.defer { previousSongAndPlayStep(currentSong) }

    private fun previousSongAndPlayStep(currentSong: SongRef): CompletableSource =
        previousSongDeferred(currentSong)
            .flatMapCompletable {
                changeSongMode.selectTrack(it)
                    .onErrorResumeNext(PreviousSongAndPlayErrorMapper)
                    .andThen(playDeferred())
            }


    private fun nextSongDeferred(currentSong: SongRef): Single<SongRef> = Single.defer { nextSong(currentSong) }

    private fun previousSongDeferred(currentSong: SongRef): Single<SongRef> =
        Single.defer { previousSong(currentSong) }

    // Keeps "no response from instrument" errors, maps everything else to FailedSongSetup.
    private object NextSongErrorMapper : Function<Throwable, CompletableSource> {
        override fun apply(err: Throwable): CompletableSource = Completable.error(
            (err as? CoreError)
                ?.takeIf { it.noResponseFromInstrument }
                ?: CoreError.FailedSongSetup
        )
    }

    /**
     * Same mapping as NextSongErrorMapper, applied on the next-and-play path.
     */
    private object NextSongAndPlayErrorMapper : Function<Throwable, CompletableSource> {
        override fun apply(err: Throwable): CompletableSource = Completable.error(
            (err as? CoreError)
                ?.takeIf { it.noResponseFromInstrument }
                ?: CoreError.FailedSongSetup
        )
    }

    /**
     * Same mapping, applied to backward song selection.
     */
    private object PreviousSongErrorMapper : Function<Throwable, CompletableSource> {
        override fun apply(err: Throwable): CompletableSource = Completable.error(
            (err as? CoreError)
                ?.takeIf { it.noResponseFromInstrument }
                ?: CoreError.FailedSongSetup
        )
    }

    /**
     * Same mapping, applied on the previous-and-play path.
     */
    private object PreviousSongAndPlayErrorMapper : Function<Throwable, CompletableSource> {
        override fun apply(err: Throwable): CompletableSource = Completable.error(
            (err as? CoreError)
                ?.takeIf { it.noResponseFromInstrument }
                ?: CoreError.FailedSongSetup
        )
    }
}
