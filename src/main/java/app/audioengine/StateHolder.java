package app.audioengine;

import kotlin.jvm.functions.Function0;

import ze.b_2;

public interface StateHolder {

  /**
   * Function0 is used raw, so the scheduled action's return type is unchecked here.
   */
  b_2 scheduleStateChangeAction(Function0 scheduleAction);

  long getRef();

}
