/*
 * Decides from a read-only AppState snapshot what a next or previous command should do, and which
 * song list forms the play queue. The public get* methods only delegate to resolve* and
 * getQueueOf. Both resolvers apply the same gates: a primary or secondary route, a current song
 * with a file URI, and a non-empty playlist. They then consult canChangeToNext or
 * canChangeToPrevious, which read the repeat mode, and the previous path also requires isNearTop.
 */
package app.usecase3;

import app.song.PlaybackState2;
import app.song.RepeatMode;
import app.song.SongItem;
import app.song.SongPlaylist;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import java.util.List;

import app.state.AppState;
import app.state.RouteRulesKt;

public abstract class PlaybackPolicyKt {
    public static final List<app.audio.SongRef> getCurrentQueue(SongPlaylist playlist) {
        return getQueueOf(playlist);
    }

    public static final SkipAction getNextSkipAction(boolean autoPlay, AppState state) {
        return resolveNextSkipAction(autoPlay, state);
    }

    public static final SkipAction getPreviousSkipAction(AppState state) {
        return resolvePreviousSkipAction(state);
    }

    /**
     * Whether the repeat settings allow changing to another song.
     */
    public static final boolean canChangeToNext(AppState state) {
        SongPlaylist playlist = state.getSongState().getPlaylist();
        if (!playlist.hasSongs()) {
            return false;
        }
        // When the playlist has songs, only RepeatMode.One blocks a change, while All and Shuffle
        // allow it.
        return playlist.getRepeatMode() != RepeatMode.One;
    }

    /**
     * Like {@link #canChangeToNext}, but only while playback is still near the top of the song.
     */
    public static final boolean canChangeToPrevious(AppState state) {
        SongPlaylist playlist = state.getSongState().getPlaylist();
        // This is checked first, so a song played past the top cannot go back under any repeat
        // mode; for example, an audio song at 5.2 s gives false.
        if (!isNearTop(state)) {
            return false;
        }
        if (!playlist.hasSongs()) {
            return false;
        }
        return playlist.getRepeatMode() != RepeatMode.One;
    }

    public static final List<app.audio.SongRef> getQueueOf(SongPlaylist playlist) {
        // Shuffle plays from the shuffled list, and every other mode uses the playlist's song
        // order.
        return playlist.getRepeatMode() == RepeatMode.Shuffle
                ? playlist.getShuffledSongs()
                : playlist.getSongs();
    }

    public static final SkipAction resolveNextSkipAction(boolean autoPlay, AppState state) {
        // Any route that is neither primary nor secondary disables skipping outright.
        if (!RouteRulesKt.isPrimaryRoute(RouteRulesKt.toRoute(state.getRouting().getRoute()))
                && !RouteRulesKt.isSecondaryRoute(RouteRulesKt.toRoute(state.getRouting().getRoute()))) {
            return SkipAction.None;
        }
        boolean skippable = state.getSongState().getPlaylist().hasSongs();
        SongItem current = state.getSongState().getCurrentSong();
        // A missing current song, a song without a file URI, or an empty playlist gives None.
        if (current != null && current.getFileUri() != null && skippable) {
            // Inside this branch the playlist has songs, so this fires only under RepeatMode.One
            // and restarts the same song.
            if (!canChangeToNext(state)) {
                if (autoPlay) {
                    return SkipAction.SeekToTopAndPlay;
                }
                return SkipAction.SeekToTop;
            }
            // For example, autoPlay false while Paused gives ChangeSong, and autoPlay true or an
            // already Playing state gives ChangeSongAndPlay.
            if (!autoPlay && state.getSongState().getPlaybackState() != PlaybackState2.Playing) {
                return SkipAction.ChangeSong;
            }
            return SkipAction.ChangeSongAndPlay;
        }
        return SkipAction.None;
    }

    public static final SkipAction resolvePreviousSkipAction(AppState state) {
        if (!RouteRulesKt.isPrimaryRoute(RouteRulesKt.toRoute(state.getRouting().getRoute()))
                && !RouteRulesKt.isSecondaryRoute(RouteRulesKt.toRoute(state.getRouting().getRoute()))) {
            return SkipAction.None;
        }
        boolean skippable = state.getSongState().getPlaylist().hasSongs();
        SongItem current = state.getSongState().getCurrentSong();
        if (current != null && current.getFileUri() != null && skippable) {
            // Unlike next, this never plays on, and no autoPlay flag applies; the current playback
            // state alone decides below.
            if (!canChangeToPrevious(state)) {
                return SkipAction.SeekToTop;
            }
            if (state.getSongState().getPlaybackState() == PlaybackState2.Playing) {
                return SkipAction.ChangeSongAndPlay;
            }
            return SkipAction.ChangeSong;
        }
        return SkipAction.None;
    }

    /**
     * Whether playback is at most 3.0 seconds in, or for positional songs not past
     * the one-based position (3, 1.0).
     */
    public static final boolean isNearTop(AppState state) {
        // Audio mode is tested first, so it wins if both mode checks would hold, and a missing
        // time counts as not near the top.
        if (state.getSongState().getSongMode().isAudioSS()) {
            Double seconds = state.getSongState().getCurrentSeconds();
            if (seconds != null) {
                return seconds.doubleValue() <= 3.0;
            }
            return false;
        }
        if (state.getSongState().getSongMode().isMidiSS()) {
            MusicalPosition position = state.getSongState().getCurrentPosition();
            if (position == null) {
                return false;
            }
            // The bound is inclusive: a position exactly at the one-based (3, 1.0) still counts as
            // near the top.
            return position.compareTo(MusicalPosition.Companion.fromOneBased(3L, 1.0)) <= 0;
        }
        // A song in neither mode is never near the top, so previous falls back to SeekToTop.
        return false;
    }
}
