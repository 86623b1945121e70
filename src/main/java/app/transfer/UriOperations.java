package app.transfer;

import android.net.Uri;

import ze.k_2;

/**
 * Opens a Uri as a k_2; fileStream takes an extra boolean flag.
 */
public interface UriOperations {
    k_2 open(Uri uri);

    k_2 fileStream(Uri uri, boolean z);
}
