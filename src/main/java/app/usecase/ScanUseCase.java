package app.usecase;

import io.reactivex.Completable;

/**
 * Three abstract methods, so a lambda cannot implement this interface.
 */
public interface ScanUseCase {

  Completable execute();

  Completable retry();

  Completable cancel();
}
