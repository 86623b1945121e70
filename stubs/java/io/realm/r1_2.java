/*
 * Stand-in for Realm's ordered collection of query results (obfuscated r1_2), the base of the copied
 * results class v2_2: the Realm it belongs to (c), the native results (x), and the collection
 * operator that reads their elements (a).
 */
package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;
import java.util.function.IntFunction;

public abstract class r1_2 extends AbstractList<Object> {
    public final BaseRealm c;
    public final OsResults x;
    protected final Class classSpec;
    protected final String className;
    private final IntFunction<Object> operator;

    r1_2(BaseRealm realm, OsResults osResults, Class clazz, IntFunction<Object> operator) {
        this(realm, osResults, clazz, null, operator);
    }

    r1_2(BaseRealm realm, OsResults osResults, String className, IntFunction<Object> operator) {
        this(realm, osResults, null, className, operator);
    }

    private r1_2(BaseRealm realm, OsResults osResults, Class clazz, String className, IntFunction<Object> operator) {
        this.c = realm;
        this.x = osResults;
        this.classSpec = clazz;
        this.className = className;
        this.operator = operator;
    }

    /** The operator that reads element i of the results (the stand-in's results hold the objects and values alike). */
    static IntFunction<Object> a(boolean forPrimitives, BaseRealm realm, OsResults osResults, Class clazz, String className) {
        return i -> osResults.getResults().get(i);
    }

    /** isLoaded */
    public abstract boolean G();

    @Override
    public Object get(int location) {
        c.f();
        return operator.apply(location);
    }

    @Override
    public int size() {
        c.f();
        return x.getResults().size();
    }
}
