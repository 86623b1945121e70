package app.usecase;

import app.model3.InstrumentType;

import ze.b_2;

public interface CableStateFactory {

  /**
   * Single abstract method, so a lambda or method reference can implement it.
   */
  b_2 execute(InstrumentType input);

}
