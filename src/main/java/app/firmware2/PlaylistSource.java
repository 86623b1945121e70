/*
 * Yields MEQ presets as a Single list, and two Completable operations take either a string list or
 * one preset.
 */
package app.firmware2;

import java.util.List;

import app.entity.MEQ;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface PlaylistSource {
    Single<List<MEQ>> openSource();

    Completable fromList(List<String> list);

    Completable fromPlaylist(MEQ eqPreset);
}
