package app.sync2;

import ze.b_2;

public interface GetMIDIChannelAssignedPartUC {

  /**
   * Takes no Set; any input must come from the implementer.
   */
  b_2 execute();

}
