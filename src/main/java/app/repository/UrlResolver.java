package app.repository;

import java.net.MalformedURLException;

import app.model3.InstrumentType;

import ze.q_2;

/**
 * MalformedURLException is a checked exception, so every caller must catch or rethrow it.
 */
public interface UrlResolver {
    q_2 resolveUrl(InstrumentType instrumentType) throws MalformedURLException;
}
