package app.transfer;

import android.net.Uri;

import io.reactivex.Observable;

/**
 * Opens a Uri as a Observable; fileStream takes an extra boolean flag.
 */
public interface UriOperations {
    Observable open(Uri uri);

    Observable fileStream(Uri uri, boolean z);
}
