/*
 * Declares loading a list of Rhythm values, delivered as a Single.
 */
package app.source;

import app.state.Rhythm;
import io.reactivex.Single;
import java.util.List;

public interface SettingsLoader {
    Single<List<Rhythm>> load();
}
