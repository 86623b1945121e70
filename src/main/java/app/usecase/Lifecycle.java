package app.usecase;

import ze.b_2;

/**
 * Five methods with no defaults; every implementation must define all of them.
 */
public interface Lifecycle {

  b_2 execute();

  b_2 reset();

  b_2 cancel();

  b_2 finish();

  b_2 start();
}
