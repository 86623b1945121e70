package app.usecase;

import ze.b_2;

public interface ChangePasswordUseCase {

  /**
   * Three abstract methods; only execute receives the password string.
   */
  b_2 execute(String password);

  b_2 reset();

  b_2 cancel();

}
