package app.usecase;

import ze.b_2;

/**
 * Three abstract methods, so a lambda cannot implement this interface.
 */
public interface ScanUseCase {

  b_2 execute();

  b_2 retry();

  b_2 cancel();
}
