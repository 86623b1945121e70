package app.player;

import java.net.MalformedURLException;

import app.model3.InstrumentType;

import app.state.TextLocale;

import io.reactivex.Single;

public interface RemoteSourceFactory {

    /**
     * createFromUrl can throw MalformedURLException, so callers must handle a malformed URL.
     */
    Single createFromUrl(InstrumentType type) throws MalformedURLException;

    Single createFromPath(String path);

    Single createWithConfig(String url, TextLocale config);
}
