package app.usecase2;

import android.net.Uri;

import ze.k_2;

/**
 * Same arguments as CopyControl.copy, but returns k_2 rather than b_2.
 */
public interface CreateControl {
    k_2 create(Uri uri, Uri uri1, String tag);
}
