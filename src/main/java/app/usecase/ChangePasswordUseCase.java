/*
 * Exposes three Completable operations, one of which takes a password String.
 */
package app.usecase;

import io.reactivex.Completable;

public interface ChangePasswordUseCase {

  Completable changePassword(String password);

  Completable complete();

  Completable completeAndConnect();

}
