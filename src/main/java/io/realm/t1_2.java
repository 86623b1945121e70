package io.realm;

import io.realm.internal.OsObject;

import java.util.List;

/** Saves the state of a Realm model object to be managed. */
public final class t1_2 {

  /**
   * True until h() is called. The proxy setters use it to tell construction apart from later
   * writes.
   */
  public boolean b = true;
  public boolean e;
  public List f;
  public m2_2 a;
  public a_2 d;
  public io.realm.internal.q_2 c;
  public io.realm.internal.j_2 g = new io.realm.internal.j_2();

  public static b_2 h = new b_2();

  public static class b_2 implements io.realm.internal.j_2.a_2 {
    @Override
    public void a(io.realm.internal.j_2.b_2 relationship, Object value) {
      b((OsObject.b_2) relationship, value);
    }

    public void b(OsObject.b_2 builder, Object value) {
      m2_2 model = (m2_2) value;
      builder.a(model, null);
    }
  }

  public t1_2(m2_2 obj) {
    this.a = obj;
  }

  public void a(m2_2 obj) {
    // The object must be valid, managed and owned by this very realm instance. The last check
    // compares references, not paths.
    if (!s2_2.isValid(obj) || !s2_2.isManaged(obj)) {
      throw new IllegalArgumentException("'value' is not a valid managed object.");
    }
    if (((io.realm.internal.o_2) obj).a().d() != d()) {
      throw new IllegalArgumentException("'value' belongs to a different Realm.");
    }
  }

  // Ends the construction phase and clears the changed fields.
  public void h() {
    // Also drops the changed-field list set by i().
    b = false;
    f = null;
  }

  public boolean f() {
    return b;
  }

  public boolean b() {
    return e;
  }

  public void g(boolean acceptDefaultValue) {
    this.e = acceptDefaultValue;
  }

  public void i(List changedFields) {
    this.f = changedFields;
  }

  public List c() {
    return f;
  }

  public void j(a_2 realm) {
    this.d = realm;
  }

  public a_2 d() {
    return d;
  }

  public void k(io.realm.internal.q_2 row) {
    this.c = row;
  }

  public io.realm.internal.q_2 e() {
    return c;
  }
}
