package app.usecase2;

import android.net.Uri;

import ze.b_2;

/**
 * Both Uris share a type, so swapping them still compiles; keep the argument order.
 */
public interface CopyControl {
    b_2 copy(Uri uri, Uri uri1, String tag);
}
