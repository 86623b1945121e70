package app.urlopen;

import android.net.Uri;

import java.net.URL;

import ze.k_2;

/**
 * Opens a stream for a resource given as both URL and Uri.
 */
public interface UrlStreamOpener {
    k_2 openStream(URL url, Uri uri);
}
