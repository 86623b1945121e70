/*
 * Holds the per-object state of a managed model: the model a, its realm d, its row c, and a
 * construction flag b that starts true. It also keeps a default-value flag e, a field list f and
 * an observer list g. Proxies fill this state through the short setters and read it through the
 * getters, and h() ends construction by clearing b and f. The methods with ProxyState names at the
 * end each delegate to one short method.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

/** Saves the state of a Realm model object to be managed. */
public final class t1_2 {

  public boolean b = true;
  public boolean e;
  public List f;
  public RealmModel a;
  public BaseRealm d;
  public Row c;
  public io.realm.internal.ObserverPairList g = new io.realm.internal.ObserverPairList();

  public static b_2 h = new b_2();

  /**
   * Shared callback, stored in the static h. For each observer pair, it casts the pair to
   * OsObject.ObjectObserverPair and calls its a with the changed model and null.
   */
  public static class b_2 implements io.realm.internal.ObserverPairList.Callback {
    @Override
    public void a(io.realm.internal.ObserverPairList.ObserverPair relationship, Object value) {
      b((OsObject.ObjectObserverPair) relationship, value);
    }

    public void b(OsObject.ObjectObserverPair builder, Object value) {
      RealmModel model = (RealmModel) value;
      builder.a(model, null);
    }
  }

  public t1_2(RealmModel obj) {
    this.a = obj;
  }

  public void a(RealmModel obj) {
    // Accepts only a valid, managed object that belongs to this state's realm. The realm check
    // compares references, not realm paths.
    if (!RealmObject.isValid(obj) || !RealmObject.isManaged(obj)) {
      throw new IllegalArgumentException("'value' is not a valid managed object.");
    }
    if (((RealmObjectProxy) obj).a().d() != d()) {
      throw new IllegalArgumentException("'value' belongs to a different Realm.");
    }
  }

  // Ends the construction phase and clears the changed fields.
  public void h() {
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

  public void j(BaseRealm realm) {
    this.d = realm;
  }

  public BaseRealm d() {
    return d;
  }

  public void k(Row row) {
    this.c = row;
  }

  public Row e() {
    return c;
  }

  // The same members under ProxyState's own names, which some proxies call.

  public BaseRealm getRealm$realm() {
    return d();
  }

  public void setRealm$realm(BaseRealm realm) {
    j(realm);
  }

  public Row getRow$realm() {
    return e();
  }

  public void setRow$realm(Row row) {
    k(row);
  }

  public boolean isUnderConstruction() {
    return f();
  }

  public void setConstructionFinished() {
    h();
  }

  public boolean getAcceptDefaultValue$realm() {
    return b();
  }

  public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
    g(acceptDefaultValue);
  }

  public void setExcludeFields$realm(List excludeFields) {
    i(excludeFields);
  }
}
