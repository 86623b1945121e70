package app.usecase3;

import android.net.Uri;

import io.reactivex.Completable;

/**
 * Only clearUri returns Completable; the other members are plain synchronous getters.
 */
public interface MediaUriSource {
    boolean hasArtwork();
    Uri getThumbnailUri();
    Uri getAudioUri();
    Uri getArtworkUri();
    Uri getFileUri();
    Completable clearUri();
    Uri getStreamUri();
    String getTitle();
    Uri getPlaylistUri();
}
