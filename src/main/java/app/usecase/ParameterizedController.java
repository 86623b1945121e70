package app.usecase;

import io.reactivex.Completable;

/**
 * Two abstract methods, so it cannot be implemented with a lambda.
 */
public interface ParameterizedController {

  Completable execute(String input);

  Completable reset();
}
