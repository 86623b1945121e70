/*
 * Declares session steps, each a Completable: start and stop, open a PartKind, select or remove by
 * name, and attach an AppType.
 */
package app.registration;

import app.session3.AppType;
import app.state.PartKind;
import io.reactivex.Completable;

public interface SessionController {
    Completable start();

    Completable open(PartKind part);

    Completable select(String name);

    Completable attach(AppType type);

    Completable stop();

    Completable remove(String name);
}
