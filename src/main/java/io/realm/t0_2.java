/*
 * Adapts untyped set calls to Integer values, casting each argument before passing it on to b. h
 * first widens the Integer to a Long, so 7 goes in as 7L and null stays null. Each of the four
 * bulk calls wraps its collection with NativeRealmAnyCollection.h and gives b the matching
 * OsSet.b_2 operation: ADD_ALL, CONTAINS_ALL, REMOVE_ALL or RETAIN_ALL.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

public class t0_2 extends b3_2 {

  public t0_2(BaseRealm realm, OsSet osSet, Class clazz) {
    super(realm, osSet, clazz);
  }

  public boolean z(Integer value) {
    return b.e(value);
  }

  @Override
  public boolean a(Object value) {
    return z((Integer) value);
  }

  @Override
  public boolean v(Object object) {
    return b.P((Integer) object);
  }

  @Override
  public boolean h(Object object) {
    Long value = (object == null) ? null : Long.valueOf(((Integer) object).longValue());
    return b.v(value);
  }

  @Override
  public boolean c(Collection collection) {
    return b.r(NativeRealmAnyCollection.h(collection), OsSet.b_2.ADD_ALL);
  }

  @Override
  public boolean g(Collection collection) {
    return b.r(NativeRealmAnyCollection.h(collection), OsSet.b_2.CONTAINS_ALL);
  }

  @Override
  public boolean u(Collection collection) {
    return b.r(NativeRealmAnyCollection.h(collection), OsSet.b_2.REMOVE_ALL);
  }

  @Override
  public boolean x(Collection c) {
    return b.r(NativeRealmAnyCollection.h(c), OsSet.b_2.RETAIN_ALL);
  }
}
