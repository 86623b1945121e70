package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface ResetArrangePatternSS {

  Completable execute(ConnectionMaterial material);

  /**
   * Both methods take the material, so callers need it even to reset.
   */
  Completable reset(ConnectionMaterial material);
}
