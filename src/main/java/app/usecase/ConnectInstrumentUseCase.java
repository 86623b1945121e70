package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;
import ze.q_2;

public interface ConnectInstrumentUseCase {

  /**
   * Three arguments in fixed order; the second shares this method's return type.
   */
  b_2 execute(q_2 single, b_2 subscriptionListener, ConnectionMaterial material);

}
