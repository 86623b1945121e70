/*
 * Groups play, pause, stop, resume, rewind and fast-forward, setting a SongItem track, mute and
 * solo. Every one of these calls returns a Completable.
 */
package app.usecase3;

import app.song.SongItem;
import io.reactivex.Completable;

public interface TrackControl {
    Completable play();
    Completable pause();
    Completable stopTrack();
    Completable resumeTrack();
    Completable rewindTrack();
    Completable fastForwardTrack();
    Completable setTrack(SongItem track);
    Completable mute();
    Completable solo();
}
