package app.uri;

import android.net.Uri;

import app.model3.InstrumentType;

import io.reactivex.Observable;

/**
 * Loads the given uri for the given instrument type, returning a Observable.
 */
public interface UriLoader {
    Observable load(Uri uri , InstrumentType instrumentType);
}
