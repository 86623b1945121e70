/*
 * Loads a Uri with a strict flag, returning an untyped Observable.
 */
package app.uri;

import android.net.Uri;

import io.reactivex.Observable;

public interface UriFlagLoader {

    Observable load(Uri uri , boolean strict);
}
