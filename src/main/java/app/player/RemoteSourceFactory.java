package app.player;

import java.net.MalformedURLException;

import app.model3.InstrumentType;

import app.state.TextLocale;

import ze.q_2;

public interface RemoteSourceFactory {

    /**
     * createFromUrl can throw MalformedURLException, so callers must handle a malformed URL.
     */
    q_2 createFromUrl(InstrumentType type) throws MalformedURLException;

    q_2 createFromPath(String path);

    q_2 createWithConfig(String url, TextLocale config);
}
