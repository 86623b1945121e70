/*
 * Declares song data access by name or id, mostly through Singles, several of them raw; loadAll,
 * getDataById and fetchData each yield an optional Voice.
 */
package app.source;

import app.model3.InstrumentType;
import app.state.KeyboardPart;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SongDataSource {
    Single getSongData(String songName);

    Single renameData(String oldName, String newName);

    Single<app.entity2.Voice> removeData(String songName);

    /**
     * The only member returning a Completable rather than a Single.
     */
    Completable setDataFlag(long id, boolean flag);

    Single setDataOption(String songName, boolean option);

    Single<java.util.Optional<app.entity2.Voice>> loadAll();

    Single setDataEnabled(boolean enabled);

    Single<java.util.Optional<app.entity2.Voice>> getDataById(long id);

    Single<java.util.Optional<app.entity2.Voice>> fetchData(InstrumentType type, KeyboardPart keyboardPart);
}
