package app.transfer;

import android.net.Uri;

import io.reactivex.Observable;

/**
 * Opens a Uri as a Observable; fileStream takes an extra boolean flag.
 */
public interface UriOperations {
    Observable open(Uri uri);

    Observable fileStream(Uri uri, boolean z);

    /**
     * Puts the file on the instrument (fileStream) under the name the song exporter calls; each
     * progress step becomes one item.
     */
    @SuppressWarnings("unchecked")
    default Observable<Object> store(Uri uri, boolean isProtected) {
        return fileStream(uri, isProtected);
    }
}
