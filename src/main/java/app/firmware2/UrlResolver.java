package app.firmware2;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import ze.k_2;
import ze.q_2;

/**
 * resolveUri and resolveAlternate declare MalformedURLException, but resolveUrl takes a parsed URL
 * and declares none.
 */
public interface UrlResolver {
    q_2 resolveUri(Uri uri, String str) throws MalformedURLException;

    k_2 resolveUrl(URL url, Uri uri);

    q_2 resolveAlternate(Uri uri, String str) throws MalformedURLException;
}
