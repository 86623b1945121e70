/*
 * Passes an OsSet and a realm unchanged to the a3_2 constructor and adds nothing else.
 */
package io.realm;

import io.realm.internal.OsSet;

public class s_2 extends a3_2 {

  public s_2(OsSet osSet, BaseRealm realm) {
    super(osSet, realm);
  }

}
