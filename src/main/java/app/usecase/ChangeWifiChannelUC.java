package app.usecase;

import app.settings7.Channel;

import ze.b_2;

public interface ChangeWifiChannelUC {

  /**
   * Takes a settings7 Channel; one method, so lambda-implementable.
   */
  b_2 execute(Channel registeredChannel);

}
