/*
 * Stand-in for Realm's operator of a RealmAny value (obfuscated s1_2): the value, its type and its
 * native form; a subclass makes the native form for its type (b, the copy v_2).
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public abstract class s1_2 {
    private final Object value;
    protected final x1_2.a_2 type;
    protected final NativeRealmAny nativeRealmAny;

    protected s1_2(Object value, x1_2.a_2 type, NativeRealmAny nativeRealmAny) {
        this.value = value;
        this.type = type;
        this.nativeRealmAny = nativeRealmAny;
    }

    /** The value as clazz. */
    protected <T> T h(Class<T> clazz) {
        return clazz.cast(value);
    }

    public abstract NativeRealmAny b();
}
