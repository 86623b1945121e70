package app.uri;

import android.net.Uri;

import app.model3.InstrumentType;

import ze.k_2;

/**
 * Loads the given uri for the given instrument type, returning a k_2.
 */
public interface UriLoader {
    k_2 load(Uri uri , InstrumentType instrumentType);
}
