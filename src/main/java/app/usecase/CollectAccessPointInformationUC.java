package app.usecase;

import ze.b_2;

public interface CollectAccessPointInformationUC {

  /**
   * No arguments, so everything it uses must be held by the implementer.
   */
  b_2 execute();

}
