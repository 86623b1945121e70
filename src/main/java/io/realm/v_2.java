/*
 * Wraps the Decimal128 from a NativeRealmAny under the DECIMAL128 tag; b builds a new
 * NativeRealmAny around the Decimal128 that h returns.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import org.bson.types.Decimal128;

public final class v_2 extends s1_2 {
    public v_2(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asDecimal128(), x1_2.a_2.DECIMAL128, nativeRealmAny);
    }

    @Override
    public NativeRealmAny b() {
        return new NativeRealmAny((Decimal128) super.h(Decimal128.class));
    }
}
