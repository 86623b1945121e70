/*
 * Turns an AppState snapshot into a Completable for each transport command, from start and stop
 * through previous and next. The apply method takes a chosen SongRef together with the same state.
 */
package app.usecase3;

import app.audio.SongRef;
import app.state.AppState;
import io.reactivex.Completable;

public interface PlaybackResolver {
    Completable resolveStart(AppState state);
    Completable resolveStop(AppState state);
    Completable resolvePlay(AppState state);
    Completable resolvePause(AppState state);
    Completable resolveShuffle(AppState state);
    Completable resolveRepeat(AppState state);
    Completable resolveSeek(AppState state);
    Completable resolvePrevious(AppState state);
    Completable resolveNext(AppState state);

    Completable apply(SongRef next, AppState state);
}
