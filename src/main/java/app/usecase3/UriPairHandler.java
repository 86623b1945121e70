/*
 * Copies from one android Uri to another and returns a Completable.
 */
package app.usecase3;

import android.net.Uri;

import io.reactivex.Completable;

public interface UriPairHandler {
    Completable copyUri(Uri from, Uri to);
}
