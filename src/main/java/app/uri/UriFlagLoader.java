package app.uri;

import android.net.Uri;

import ze.k_2;

public interface UriFlagLoader {

    /**
     * Loads the given uri; the caller chooses the strict flag on each call.
     */
    k_2 load(Uri uri , boolean strict);
}
