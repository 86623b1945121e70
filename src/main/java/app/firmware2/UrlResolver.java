/*
 * Turns a Uri and a string into either a FirmVersionInfoJson or a string, and both of those
 * methods are declared to throw MalformedURLException. A URL with a Uri becomes an Observable of
 * FirmUpdateUrlAndProgress values.
 */
package app.firmware2;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface UrlResolver {
    Single<app.firmware3.FirmVersionInfoJson> resolveUri(Uri uri, String str) throws MalformedURLException;

    Observable<FirmUpdateUrlAndProgress> resolveUrl(URL url, Uri uri);

    Single<String> resolveAlternate(Uri uri, String str) throws MalformedURLException;
}
