/*
 * Declares opening a stream, returned as an Observable, for a URL together with an Android Uri.
 */
package app.urlopen;

import android.net.Uri;

import java.net.URL;

import io.reactivex.Observable;

public interface UrlStreamOpener {
    Observable openStream(URL url, Uri uri);
}
