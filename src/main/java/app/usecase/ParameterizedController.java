package app.usecase;

import ze.b_2;

/**
 * Two abstract methods, so it cannot be implemented with a lambda.
 */
public interface ParameterizedController {

  b_2 execute(String input);

  b_2 reset();
}
