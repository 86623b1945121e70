package app.usecase3;

import android.net.Uri;

import ze.b_2;

/**
 * Only clearUri returns b_2; the other members are plain synchronous getters.
 */
public interface MediaUriSource {
    boolean hasArtwork();
    Uri getThumbnailUri();
    Uri getAudioUri();
    Uri getArtworkUri();
    Uri getFileUri();
    b_2 clearUri();
    Uri getStreamUri();
    String getTitle();
    Uri getPlaylistUri();
}
