/*
 * Declares resolving an InstrumentType to a raw Single; may throw MalformedURLException.
 */
package app.repository;

import java.net.MalformedURLException;

import app.model3.InstrumentType;

import io.reactivex.Single;

public interface UrlResolver {
    Single resolveUrl(InstrumentType instrumentType) throws MalformedURLException;
}
