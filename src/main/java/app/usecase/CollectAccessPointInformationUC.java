/*
 * Exposes a single no-argument execute call returning a Completable.
 */
package app.usecase;

import io.reactivex.Completable;

public interface CollectAccessPointInformationUC {

  Completable execute();

}
