package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface ResetArrangePatternSS {

  b_2 execute(ConnectionMaterial material);

  /**
   * Both methods take the material, so callers need it even to reset.
   */
  b_2 reset(ConnectionMaterial material);
}
