package app.usecase3;

import android.net.Uri;

import ze.b_2;

/**
 * Argument order is source first, destination second, as named.
 */
public interface UriPairHandler {
    b_2 copyUri(Uri from, Uri to);
}
