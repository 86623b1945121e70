package app.usecase;

import io.reactivex.Completable;

/**
 * Two abstract methods, so it cannot be implemented with a lambda.
 */
public interface ParameterizedController {

  default Completable execute(String input) { return changeHostName(input); }

  default Completable reset() { return complete(); }

  /** The host name typed in, kept until complete() writes it to the instrument. */
  Completable changeHostName(String value);

  Completable complete();
}
