package app.player;

import java.net.MalformedURLException;
import java.util.List;

import app.demo4.DemoItem;

import app.model3.InstrumentType;

import app.state.TextLocale;

import io.reactivex.Single;

public interface RemoteSourceFactory {

    /**
     * createFromUrl can throw MalformedURLException, so callers must handle a malformed URL.
     */
    Single createFromUrl(InstrumentType type) throws MalformedURLException;

    Single<Boolean> createFromPath(String path);

    Single<List<DemoItem>> createWithConfig(String url, TextLocale config);

    /**
     * The demo list's update under the name the demo list updater calls it by.
     */
    default Single updateList(InstrumentType type) throws MalformedURLException {
        return createFromUrl(type);
    }
}
