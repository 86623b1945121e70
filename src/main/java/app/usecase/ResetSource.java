package app.usecase;

import ze.b_2;

public interface ResetSource {

  /**
   * Two methods: execute takes a String named blank, reset takes nothing.
   */
  b_2 execute(String blank);

  b_2 reset();
}
