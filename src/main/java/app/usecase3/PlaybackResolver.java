package app.usecase3;

import app.audio.SongRef;
import app.state.AppState;
import ze.b_2;

/**
 * Each resolve method reads an AppState; apply also takes the next SongRef to use.
 */
public interface PlaybackResolver {
    b_2 resolveStart(AppState state);
    b_2 resolveStop(AppState state);
    b_2 resolvePlay(AppState state);
    b_2 resolvePause(AppState state);
    b_2 resolveShuffle(AppState state);
    b_2 resolveRepeat(AppState state);
    b_2 resolveSeek(AppState state);
    b_2 resolvePrevious(AppState state);
    b_2 resolveNext(AppState state);

    b_2 apply(SongRef next, AppState state);
}
