/*
 * Routes set operations on Decimal128 elements to the object held in field b. Single-element calls
 * cast their argument to Decimal128 and pass it to one method of b each. Every bulk call wraps its
 * collection with NativeRealmAnyCollection.e and hands it to r(...) with an OsSet.b_2 constant
 * that names the operation.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

import org.bson.types.Decimal128;

// Set operations on Decimal128 values backed by an OsSet.
public class u_2 extends b3_2 {
    public u_2(BaseRealm realm, OsSet osSet, Class clazz) {
        super(realm, osSet, clazz);
    }

    @Override
    public boolean a(Object value) {
        return z((Decimal128) value);
    }

    public boolean z(Decimal128 value) {
        return b.k(value);
    }

    @Override
    public boolean c(Collection collection) {
        NativeRealmAnyCollection c = NativeRealmAnyCollection.e(collection);
        return b.r(c, OsSet.b_2.ADD_ALL);
    }

    @Override
    public boolean g(Collection collection) {
        NativeRealmAnyCollection c = NativeRealmAnyCollection.e(collection);
        return b.r(c, OsSet.b_2.CONTAINS_ALL);
    }

    @Override
    public boolean h(Object object) {
        // Null is passed on as null, while a non-null value that is not a Decimal128 fails the
        // cast.
        Decimal128 value = (object == null) ? null : (Decimal128) object;
        return b.z(value);
    }

    @Override
    public boolean u(Collection collection) {
        NativeRealmAnyCollection c = NativeRealmAnyCollection.e(collection);
        return b.r(c, OsSet.b_2.REMOVE_ALL);
    }

    @Override
    public boolean v(Object object) {
        return b.V((Decimal128) object);
    }

    @Override
    public boolean x(Collection collection) {
        NativeRealmAnyCollection c = NativeRealmAnyCollection.e(collection);
        return b.r(c, OsSet.b_2.RETAIN_ALL);
    }
}
