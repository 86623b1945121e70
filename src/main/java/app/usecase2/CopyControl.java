/*
 * Takes two Uris and a tag string and returns a Completable that carries no value.
 */
package app.usecase2;

import android.net.Uri;

import io.reactivex.Completable;

public interface CopyControl {
    Completable copy(Uri uri, Uri uri1, String tag);
}
