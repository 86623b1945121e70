/*
 * Adapts untyped list calls to Decimal128 elements. i, c and p cast the value to Decimal128 and
 * pass it, with any position given, on to b, and f casts b's result back. A value of another type
 * fails the cast with ClassCastException.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.Decimal128;

/** List operations for a managed list of {@link org.bson.types.Decimal128} elements. */
public final class t_2 extends b1_2 {

  public t_2(BaseRealm realm, OsList osList, Class clazz) {
    super(realm, osList, clazz);
  }

  @Override
  public void i(int location, Object value) {
    b.w(location, (Decimal128) value);
  }

  @Override
  public void c(Object value) {
    b.d((Decimal128) value);
  }

  @Override
  public void p(int location, Object value) {
    b.N(location, (Decimal128) value);
  }

  @Override
  public Decimal128 f(int location) {
    return (Decimal128) b.s(location);
  }

  @Override
  public void e(Object value) {
    // Treats null as acceptable. For any non-Decimal128 value, it throws IllegalArgumentException
    // naming the expected and the actual class. It only checks and stores nothing.
    if (value == null) {
      return;
    }
    if (!(value instanceof org.bson.types.Decimal128)) {
      throw new IllegalArgumentException(
          String.format(
              Locale.ENGLISH,
              "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
              org.bson.types.Decimal128.class.getName(),
              value.getClass().getName()));
    }
    return;
  }
}
