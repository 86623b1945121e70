package app.sync2;

import java.util.Set;

import ze.b_2;

public interface DemoContentPathProvider {

  /**
   * Same apply(Set) shape as other steps, but not interchangeable.
   */
  b_2 apply(Set syncs);

}
