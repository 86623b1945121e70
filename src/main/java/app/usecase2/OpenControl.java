/*
 * Opens with a Language and returns a Completable that signals completion or an error.
 */
package app.usecase2;

import app.state.Language;
import io.reactivex.Completable;

public interface OpenControl {
    Completable open(Language language);
}
