/*
 * Stores CNPStyleMixerModel objects in a Realm table and reads them back: a string id plus 24 int
 * columns, which are volume, pan and revDepth values for Rhythm1, Rhythm2, Bass, Chord1, Chord2,
 * Pad, Phrase1 and Phrase2. g() declares the schema once into c, and a_2 turns each column name
 * into the long key that every accessor and copy method indexes with. A proxy instance reads and
 * writes its row through those keys and its b state, which b() sets up from the object context
 * that k and d fill around the constructor. For copying in, d chooses among returning the object,
 * overwriting a row through l, or creating one through c, while i and j write fields straight to
 * the table and record row keys. f copies back out into plain objects, and all copy paths thread
 * one caller-supplied cache map through their calls.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of CNPStyleMixerModel whose realmGet$ and realmSet$ overrides never call the superclass
 * versions and go to a table row instead. Equality and hashing depend on where the row lives, not
 * on the field values.
 */
public class CNPStyleMixerModelRealmProxy extends CNPStyleMixerModel
        implements RealmObjectProxy {

    // Column keys of the CNPStyleMixerModel table.
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of the "id" column, the nullable primary key that d, i and j search on.
         */
        public long e;
        /**
         * Key of volumeStyRhythm1, the first of the eight volume columns held in f to m.
         */
        public long f;
        /**
         * Key of volumeStyRhythm2.
         */
        public long g;
        /**
         * Key of volumeStyBass.
         */
        public long h;
        /**
         * Key of volumeStyChord1.
         */
        public long i;
        /**
         * Key of volumeStyChord2.
         */
        public long j;
        /**
         * Key of volumeStyPad.
         */
        public long k;
        /**
         * Key of volumeStyPhrase1.
         */
        public long l;
        /**
         * Key of volumeStyPhrase2, the last volume column.
         */
        public long m;
        /**
         * Key of panStyRhythm1; the eight pan keys n to u follow the same part order as the volume
         * keys.
         */
        public long n;
        /**
         * Key of panStyRhythm2.
         */
        public long o;
        /**
         * Key of panStyBass.
         */
        public long p;
        /**
         * Key of panStyChord1.
         */
        public long q;
        /**
         * Key of panStyChord2.
         */
        public long r;
        /**
         * Key of panStyPad.
         */
        public long s;
        /**
         * Key of panStyPhrase1.
         */
        public long t;
        /**
         * Key of panStyPhrase2, the last pan column.
         */
        public long u;
        /**
         * Key of revDepthStyRhythm1; the eight revDepth keys v to C use the same part order again.
         */
        public long v;
        /**
         * Key of revDepthStyRhythm2.
         */
        public long w;
        /**
         * Key of revDepthStyBass.
         */
        public long x;
        /**
         * Key of revDepthStyChord1.
         */
        public long y;
        /**
         * Key of revDepthStyChord2.
         */
        public long z;
        /**
         * Key of revDepthStyPad.
         */
        public long A;
        /**
         * Key of revDepthStyPhrase1.
         */
        public long B;
        /**
         * Key of revDepthStyPhrase2, the 25th and last key.
         */
        public long C;

        /**
         * Fills every key field from the schema, in the order g() declares the columns, so e ends
         * up holding id and C holds revDepthStyPhrase2.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // 25 equals both the number of keys assigned below and the property count given to the
            // builder in g(). A new column means changing all three places, plus adding a line to
            // b.
            super(25);
            // The table is looked up under the same name that g() gives its builder, so renaming
            // one without the other breaks the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPStyleMixerModel");
            // Each call passes the column name twice, spelled exactly as in g(), and stores the
            // long it returns as that column's key.
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("volumeStyRhythm1", "volumeStyRhythm1", objectSchemaInfo);
            this.g = this.a("volumeStyRhythm2", "volumeStyRhythm2", objectSchemaInfo);
            this.h = this.a("volumeStyBass", "volumeStyBass", objectSchemaInfo);
            this.i = this.a("volumeStyChord1", "volumeStyChord1", objectSchemaInfo);
            this.j = this.a("volumeStyChord2", "volumeStyChord2", objectSchemaInfo);
            this.k = this.a("volumeStyPad", "volumeStyPad", objectSchemaInfo);
            this.l = this.a("volumeStyPhrase1", "volumeStyPhrase1", objectSchemaInfo);
            this.m = this.a("volumeStyPhrase2", "volumeStyPhrase2", objectSchemaInfo);
            this.n = this.a("panStyRhythm1", "panStyRhythm1", objectSchemaInfo);
            this.o = this.a("panStyRhythm2", "panStyRhythm2", objectSchemaInfo);
            this.p = this.a("panStyBass", "panStyBass", objectSchemaInfo);
            this.q = this.a("panStyChord1", "panStyChord1", objectSchemaInfo);
            this.r = this.a("panStyChord2", "panStyChord2", objectSchemaInfo);
            this.s = this.a("panStyPad", "panStyPad", objectSchemaInfo);
            this.t = this.a("panStyPhrase1", "panStyPhrase1", objectSchemaInfo);
            this.u = this.a("panStyPhrase2", "panStyPhrase2", objectSchemaInfo);
            this.v = this.a("revDepthStyRhythm1", "revDepthStyRhythm1", objectSchemaInfo);
            this.w = this.a("revDepthStyRhythm2", "revDepthStyRhythm2", objectSchemaInfo);
            this.x = this.a("revDepthStyBass", "revDepthStyBass", objectSchemaInfo);
            this.y = this.a("revDepthStyChord1", "revDepthStyChord1", objectSchemaInfo);
            this.z = this.a("revDepthStyChord2", "revDepthStyChord2", objectSchemaInfo);
            this.A = this.a("revDepthStyPad", "revDepthStyPad", objectSchemaInfo);
            this.B = this.a("revDepthStyPhrase1", "revDepthStyPhrase1", objectSchemaInfo);
            this.C = this.a("revDepthStyPhrase2", "revDepthStyPhrase2", objectSchemaInfo);
        }

        /**
         * Copies every column key from one a_2 to another, so dst indexes the same columns as src
         * afterwards.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
            // ClassCastException before anything is copied.
            final a_2 src2 = (a_2) src;
            final a_2 dst2 = (a_2) dst;
            // All 25 fields are copied one by one; a key field left out here would keep its old
            // value in dst.
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
            dst2.n = src2.n;
            dst2.o = src2.o;
            dst2.p = src2.p;
            dst2.q = src2.q;
            dst2.r = src2.r;
            dst2.s = src2.s;
            dst2.t = src2.t;
            dst2.u = src2.u;
            dst2.v = src2.v;
            dst2.w = src2.w;
            dst2.x = src2.x;
            dst2.y = src2.y;
            dst2.z = src2.z;
            dst2.A = src2.A;
            dst2.B = src2.B;
            dst2.C = src2.C;
        }
    }

    /**
     * Column keys for this proxy, assigned in b(). Every accessor indexes its row with one of
     * these fields, so a must be set before any realmGet$ or realmSet$ runs.
     */
    public a_2 a;
    // State of this managed proxy: its Realm and row.
    public t1_2 b;
    /**
     * Built once, when the class is initialised, by calling g(). h() hands out this same instance,
     * so the schema is not rebuilt per call.
     */
    public static final OsObjectSchemaInfo c = g();

    public CNPStyleMixerModelRealmProxy() {
        this.b.h();
    }

    /**
     * Binds the proxy to its context only once: the null check on b makes any later call keep the
     * first a and b. What it reads must match what k or d put into the context just before the
     * constructor, including the a_2 cast on context.c().
     */
    @Override
    public void b() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
        // The column info is read from the object context that k and d fill just before new
        // CNPStyleMixerModelRealmProxy().
        this.a = (a_2) context.c();
        // The t1_2 is created around this proxy before the four values from the context are handed
        // to it, and a() returns this same object afterwards.
        this.b = new t1_2(this);
        b.j(context.e());
        b.k(context.f());
        b.g(context.b());
        b.i(context.d());
    }

    /**
     * Reads id through key a.e. The String cast matches the STRING type in g(), and because id is
     * declared not required, null can come back; toString handles that case.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        b.d().f();
        return (java.lang.String) b.e().J(a.e);
    }

    /**
     * No call changes a stored id: the first branch returns without writing, and the other throws.
     * Ids reach rows only through the builders in c and l or createRowWithPrimaryKey in i and j.
     */
    @Override
    public void realmSet$id(String value) {
        if (b.f()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This check runs before the throw, so an exception it raises takes the place of the
        // RealmException below.
        b.d().f();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads volumeStyRhythm1 through key a.f and casts the result to int. The other 23 int getters
     * follow this pattern, each with its own key.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$volumeStyRhythm1() {
        b.d().f();
        return (int) b.e().A(a.f);
    }

    /**
     * Two paths, chosen by b.f(). If it is true, the value is written only when b.b() is also
     * true, by passing key, row.N() and value with a trailing true to the table from row.c(). If
     * b.b() is false, the value is dropped without error. Otherwise b.d().f() runs and the value
     * goes through b.e().f. All 24 int setters repeat this shape with their own key.
     */
    @Override
    public void realmSet$volumeStyRhythm1(int value) {
        if (b.f()) {
            // Returning here loses the value silently; nothing is kept for a later write.
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.f, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.f, value);
    }

    /**
     * Getter and setter for volumeStyRhythm2 both use a.g, and must keep naming the same field, or
     * reads and writes would hit different columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$volumeStyRhythm2() {
        b.d().f();
        return (int) b.e().A(a.g);
    }

    /**
     * Writes through a.g on both paths, matching the getter above.
     */
    @Override
    public void realmSet$volumeStyRhythm2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.g, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.g, value);
    }

    /**
     * volumeStyBass is read through a.h, the key a_2 resolves from "volumeStyBass".
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$volumeStyBass() {
        b.d().f();
        return (int) b.e().A(a.h);
    }

    /**
     * Same two-path write as the other int setters, keyed by a.h.
     */
    @Override
    public void realmSet$volumeStyBass(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.h, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.h, value);
    }

    /**
     * volumeStyChord1 pairs with a.i in both accessors.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$volumeStyChord1() {
        b.d().f();
        return (int) b.e().A(a.i);
    }

    /**
     * Writes through a.i; a dropped value in the b.b() false branch raises no error here either.
     */
    @Override
    public void realmSet$volumeStyChord1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.i, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.i, value);
    }

    /**
     * volumeStyChord2 uses a.j.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$volumeStyChord2() {
        b.d().f();
        return (int) b.e().A(a.j);
    }

    /**
     * Setter for volumeStyChord2, keyed by a.j like its getter.
     */
    @Override
    public void realmSet$volumeStyChord2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.j, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.j, value);
    }

    /**
     * volumeStyPad uses a.k.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$volumeStyPad() {
        b.d().f();
        return (int) b.e().A(a.k);
    }

    /**
     * Writes volumeStyPad through a.k on both branches.
     */
    @Override
    public void realmSet$volumeStyPad(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.k, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.k, value);
    }

    /**
     * volumeStyPhrase1 uses a.l.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$volumeStyPhrase1() {
        b.d().f();
        return (int) b.e().A(a.l);
    }

    /**
     * Setter keyed by a.l.
     */
    @Override
    public void realmSet$volumeStyPhrase1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.l, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.l, value);
    }

    /**
     * volumeStyPhrase2 uses a.m, the last volume key.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$volumeStyPhrase2() {
        b.d().f();
        return (int) b.e().A(a.m);
    }

    /**
     * Writes through a.m.
     */
    @Override
    public void realmSet$volumeStyPhrase2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.m, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.m, value);
    }

    /**
     * panStyRhythm1 uses a.n, the first pan key; the pan accessors have the same shape as the
     * volume ones.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$panStyRhythm1() {
        b.d().f();
        return (int) b.e().A(a.n);
    }

    /**
     * Writes panStyRhythm1 through a.n.
     */
    @Override
    public void realmSet$panStyRhythm1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.n, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.n, value);
    }

    /**
     * panStyRhythm2 uses a.o.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$panStyRhythm2() {
        b.d().f();
        return (int) b.e().A(a.o);
    }

    /**
     * Setter keyed by a.o.
     */
    @Override
    public void realmSet$panStyRhythm2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.o, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.o, value);
    }

    /**
     * panStyBass uses a.p.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$panStyBass() {
        b.d().f();
        return (int) b.e().A(a.p);
    }

    /**
     * Writes through a.p.
     */
    @Override
    public void realmSet$panStyBass(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.p, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.p, value);
    }

    /**
     * panStyChord1 uses a.q.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$panStyChord1() {
        b.d().f();
        return (int) b.e().A(a.q);
    }

    /**
     * Setter keyed by a.q.
     */
    @Override
    public void realmSet$panStyChord1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.q, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.q, value);
    }

    /**
     * panStyChord2 uses a.r.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$panStyChord2() {
        b.d().f();
        return (int) b.e().A(a.r);
    }

    /**
     * Writes through a.r.
     */
    @Override
    public void realmSet$panStyChord2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.r, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.r, value);
    }

    /**
     * panStyPad uses a.s.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$panStyPad() {
        b.d().f();
        return (int) b.e().A(a.s);
    }

    /**
     * Setter keyed by a.s.
     */
    @Override
    public void realmSet$panStyPad(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.s, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.s, value);
    }

    /**
     * panStyPhrase1 uses a.t.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$panStyPhrase1() {
        b.d().f();
        return (int) b.e().A(a.t);
    }

    /**
     * Writes through a.t.
     */
    @Override
    public void realmSet$panStyPhrase1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.t, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.t, value);
    }

    /**
     * panStyPhrase2 uses a.u, the last pan key.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$panStyPhrase2() {
        b.d().f();
        return (int) b.e().A(a.u);
    }

    /**
     * Setter keyed by a.u.
     */
    @Override
    public void realmSet$panStyPhrase2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.u, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.u, value);
    }

    /**
     * revDepthStyRhythm1 uses a.v, the first revDepth key.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$revDepthStyRhythm1() {
        b.d().f();
        return (int) b.e().A(a.v);
    }

    /**
     * Writes through a.v.
     */
    @Override
    public void realmSet$revDepthStyRhythm1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.v, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.v, value);
    }

    /**
     * revDepthStyRhythm2 uses a.w.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$revDepthStyRhythm2() {
        b.d().f();
        return (int) b.e().A(a.w);
    }

    /**
     * Setter keyed by a.w.
     */
    @Override
    public void realmSet$revDepthStyRhythm2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.w, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.w, value);
    }

    /**
     * revDepthStyBass uses a.x.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$revDepthStyBass() {
        b.d().f();
        return (int) b.e().A(a.x);
    }

    /**
     * Writes through a.x.
     */
    @Override
    public void realmSet$revDepthStyBass(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.x, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.x, value);
    }

    /**
     * revDepthStyChord1 uses a.y.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$revDepthStyChord1() {
        b.d().f();
        return (int) b.e().A(a.y);
    }

    /**
     * Setter keyed by a.y.
     */
    @Override
    public void realmSet$revDepthStyChord1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.y, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.y, value);
    }

    /**
     * revDepthStyChord2 uses a.z.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$revDepthStyChord2() {
        b.d().f();
        return (int) b.e().A(a.z);
    }

    /**
     * Writes through a.z.
     */
    @Override
    public void realmSet$revDepthStyChord2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.z, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.z, value);
    }

    /**
     * revDepthStyPad uses a.A; the revDepth keys continue in upper case after z.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$revDepthStyPad() {
        b.d().f();
        return (int) b.e().A(a.A);
    }

    /**
     * Setter keyed by a.A.
     */
    @Override
    public void realmSet$revDepthStyPad(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.A, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.A, value);
    }

    /**
     * revDepthStyPhrase1 uses a.B.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$revDepthStyPhrase1() {
        b.d().f();
        return (int) b.e().A(a.B);
    }

    /**
     * Writes through a.B.
     */
    @Override
    public void realmSet$revDepthStyPhrase1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.B, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.B, value);
    }

    /**
     * revDepthStyPhrase2 uses a.C, the last of the 25 keys.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$revDepthStyPhrase2() {
        b.d().f();
        return (int) b.e().A(a.C);
    }

    /**
     * Setter keyed by a.C.
     */
    @Override
    public void realmSet$revDepthStyPhrase2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.C, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.C, value);
    }

    /**
     * Returns b as it stands, which is null until b() has run. hashCode and equals dereference the
     * same field.
     */
    @Override
    public t1_2 a() {
        return b;
    }

    /**
     * Hands out the schema already held in c instead of calling g() again.
     */
    public static OsObjectSchemaInfo h() {
        return c;
    }

    /**
     * Declares 25 persisted properties. id is a STRING with the primary-key flag set and the
     * required flag clear, so it may hold null. The 24 INTEGER columns have the required flag set.
     * The 25 given to the builder matches these calls and super(25) in a_2.
     */
    public static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPStyleMixerModel", false, 25, 0);
        // Because this property is not required, d, i and j each need a separate null branch for
        // the id lookup.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "volumeStyRhythm1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeStyRhythm2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeStyBass", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeStyChord1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeStyChord2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeStyPad", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeStyPhrase1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeStyPhrase2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panStyRhythm1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panStyRhythm2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panStyBass", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panStyChord1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panStyChord2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panStyPad", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panStyPhrase1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panStyPhrase2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthStyRhythm1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthStyRhythm2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthStyBass", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthStyChord1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthStyChord2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthStyPad", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthStyPhrase1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthStyPhrase2", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Builds a new a_2 on every call; this method keeps no cached instance.
     */
    public static a_2 e(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    // Creates a proxy bound to the given row.
    public static CNPStyleMixerModelRealmProxy k(BaseRealm realm, Row row) {
        // Unlike d, which passes in its own columnInfo argument, k puts the column info registered
        // for CNPStyleMixerModel into the context, taken from realm.O().f.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        objectContext.g(realm, row, realm.O().f(CNPStyleMixerModel.class), false, Collections.emptyList());
        CNPStyleMixerModelRealmProxy obj = new CNPStyleMixerModelRealmProxy();
        objectContext.a();
        return obj;
    }

    // Writes the values of newObject into a new row and returns its proxy.
    public static CNPStyleMixerModel c(Realm realm, a_2 columnInfo, CNPStyleMixerModel newObject, boolean update, Map cache, Set flags) {
        // A cache hit returns the proxy made earlier for this same object, so copying one plain
        // object twice within one pass yields one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPStyleMixerModel) cachedRealmObject;
        }

        // The builder writes into the CNPStyleMixerModel table, and flags are handed to it
        // unchanged.
        Table table = realm.k0(CNPStyleMixerModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // m0 carries the string id and h0 each int. Every call pairs a key from columnInfo with
        // the getter of the same column, so the two must stay matched.
        builder.m0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$volumeStyRhythm1());
        builder.h0(columnInfo.g, newObject.realmGet$volumeStyRhythm2());
        builder.h0(columnInfo.h, newObject.realmGet$volumeStyBass());
        builder.h0(columnInfo.i, newObject.realmGet$volumeStyChord1());
        builder.h0(columnInfo.j, newObject.realmGet$volumeStyChord2());
        builder.h0(columnInfo.k, newObject.realmGet$volumeStyPad());
        builder.h0(columnInfo.l, newObject.realmGet$volumeStyPhrase1());
        builder.h0(columnInfo.m, newObject.realmGet$volumeStyPhrase2());
        builder.h0(columnInfo.n, newObject.realmGet$panStyRhythm1());
        builder.h0(columnInfo.o, newObject.realmGet$panStyRhythm2());
        builder.h0(columnInfo.p, newObject.realmGet$panStyBass());
        builder.h0(columnInfo.q, newObject.realmGet$panStyChord1());
        builder.h0(columnInfo.r, newObject.realmGet$panStyChord2());
        builder.h0(columnInfo.s, newObject.realmGet$panStyPad());
        builder.h0(columnInfo.t, newObject.realmGet$panStyPhrase1());
        builder.h0(columnInfo.u, newObject.realmGet$panStyPhrase2());
        builder.h0(columnInfo.v, newObject.realmGet$revDepthStyRhythm1());
        builder.h0(columnInfo.w, newObject.realmGet$revDepthStyRhythm2());
        builder.h0(columnInfo.x, newObject.realmGet$revDepthStyBass());
        builder.h0(columnInfo.y, newObject.realmGet$revDepthStyChord1());
        builder.h0(columnInfo.z, newObject.realmGet$revDepthStyChord2());
        builder.h0(columnInfo.A, newObject.realmGet$revDepthStyPad());
        builder.h0(columnInfo.B, newObject.realmGet$revDepthStyPhrase1());
        builder.h0(columnInfo.C, newObject.realmGet$revDepthStyPhrase2());

        // n0 produces the Row that k wraps, as k's parameter type shows. The cache entry is added
        // only after the proxy exists.
        CNPStyleMixerModelRealmProxy managedCopy = k(realm, builder.n0());
        // Later lookups of newObject in this cache, from c or d, get this managed copy back.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Returns the object itself when it already belongs to this Realm; otherwise
    // updates the row with the same id (if update is set and one exists) or creates a new row.
    public static CNPStyleMixerModel d(Realm realm, a_2 columnInfo, CNPStyleMixerModel object, boolean update, Map cache, Set flags) {
        // Objects that are frozen or are not proxies skip this shortcut and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose proxy.a().d() is null also falls through to the copy path below.
            if (proxy.a().d() != null) {
                final BaseRealm otherRealm = proxy.a().d();
                // When the v values differ, the method throws IllegalArgumentException before
                // anything is written.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal G() strings mean the object is returned unchanged, with no copy and no
                // cache entry.
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        // Checked only after the shortcut, so a cached proxy is reused before any table lookup
        // happens.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPStyleMixerModel) cachedRealmObject;
        }

        CNPStyleMixerModelRealmProxy realmObject = null;
        boolean canUpdate;
        // Rows are searched only in update mode; with update false, control goes straight to c.
        if (update) {
            Table table = realm.k0(CNPStyleMixerModel.class);
            long pkColumnKey = columnInfo.e;
            String value = object.realmGet$id();
            long rowKey;
            // A null id goes through table.g and any other id through table.h, since the id column
            // accepts null.
            if (value == null) {
                rowKey = table.g(pkColumnKey);
            } else {
                rowKey = table.h(pkColumnKey, value);
            }
            // -1 is treated as no matching row. For example, with update true and an id absent
            // from the table, canUpdate becomes false and c creates a new row. With the id
            // present, a proxy for the found row is built, cached, and overwritten by l.
            if (rowKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // new CNPStyleMixerModelRealmProxy() must stay between objectContext.g and objectContext.a. The
                    // finally makes the second call run even when construction throws.
                    objectContext.g(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                    realmObject = new CNPStyleMixerModelRealmProxy();
                    // The cache entry is made inside the try, so if construction throws, no entry
                    // is left behind, while the finally still runs.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                // Only reached when a row was found, so canUpdate is true here.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // A true canUpdate overwrites the existing row through l and returns realmObject.
        // Otherwise c builds a new row from object.
        return canUpdate ? l(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    // Writes the object into the row with its id, creating the row if there is none;
    // an id that already exists is passed to Table.Q. Returns the row key.
    public static long i(Realm realm, CNPStyleMixerModel object, Map cache) {
        // An object already bound to a Realm with an equal G() only has its row key returned; its
        // fields are not written again.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPStyleMixerModel.class);
        // The raw table pointer is fetched once and reused for the lookup and every nativeSetLong
        // call below.
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.O().f(CNPStyleMixerModel.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowKey;
        if (primaryKeyValue == null) {
            // The null id needs its own lookup call; a non-null id is matched as a string.
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // With no match, a row is created already holding the id, so the setters below never write
        // the id column.
        if (rowKey == -1L) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This is the only line that differs from j: a found id is passed to Table.Q instead
            // of being reused silently.
            Table.Q(primaryKeyValue);
        }
        // The cache maps the object to its row key as a boxed long, unlike c and d, which store
        // proxies, so the two kinds of caller should not share one cache.
        cache.put(object, rowKey);
        // Each int is widened to long for nativeSetLong, in the column order of g(), with the same
        // trailing false for every column.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, object.realmGet$volumeStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, object.realmGet$volumeStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, object.realmGet$volumeStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$volumeStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, object.realmGet$volumeStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowKey, object.realmGet$volumeStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowKey, object.realmGet$volumeStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowKey, object.realmGet$volumeStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowKey, object.realmGet$panStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowKey, object.realmGet$panStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowKey, object.realmGet$panStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowKey, object.realmGet$panStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowKey, object.realmGet$panStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowKey, object.realmGet$panStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowKey, object.realmGet$panStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowKey, object.realmGet$panStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowKey, object.realmGet$revDepthStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowKey, object.realmGet$revDepthStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x, rowKey, object.realmGet$revDepthStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, rowKey, object.realmGet$revDepthStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.z, rowKey, object.realmGet$revDepthStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.A, rowKey, object.realmGet$revDepthStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowKey, object.realmGet$revDepthStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowKey, object.realmGet$revDepthStyPhrase2(), false);
        return rowKey;
    }

    // Writes the object into the row with its id, creating the row if there is none.
    // Returns the row key.
    public static long j(Realm realm, CNPStyleMixerModel object, Map cache) {
        // Same shortcut as in i: an object already in this Realm only returns its row key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPStyleMixerModel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.O().f(CNPStyleMixerModel.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long foundRowKey;
        if (primaryKeyValue == null) {
            foundRowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            foundRowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // An existing row with this id is reused and overwritten, and a missing one is created;
        // there is no Table.Q call as in i.
        long rowKey = foundRowKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundRowKey;
        // As in i, the cache value is the row key, not an object.
        cache.put(object, rowKey);
        // Every int column is rewritten, so no value from an earlier row with this id survives.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, object.realmGet$volumeStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, object.realmGet$volumeStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, object.realmGet$volumeStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$volumeStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, object.realmGet$volumeStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowKey, object.realmGet$volumeStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowKey, object.realmGet$volumeStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowKey, object.realmGet$volumeStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowKey, object.realmGet$panStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowKey, object.realmGet$panStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowKey, object.realmGet$panStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowKey, object.realmGet$panStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowKey, object.realmGet$panStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowKey, object.realmGet$panStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowKey, object.realmGet$panStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowKey, object.realmGet$panStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowKey, object.realmGet$revDepthStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowKey, object.realmGet$revDepthStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x, rowKey, object.realmGet$revDepthStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, rowKey, object.realmGet$revDepthStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.z, rowKey, object.realmGet$revDepthStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.A, rowKey, object.realmGet$revDepthStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowKey, object.realmGet$revDepthStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowKey, object.realmGet$revDepthStyPhrase2(), false);
        return rowKey;
    }

    // Unmanaged copy of a managed object, down to maxDepth.
    @SuppressWarnings("ReturnValueIgnored")
    public static CNPStyleMixerModel f(CNPStyleMixerModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // Returns null once currentDepth passes maxDepth, or for a null input. For example, with
        // maxDepth 0, a call at depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Cache entries are CacheData pairs of depth and copy, so a cache from c, d, i or j cannot
        // be used here.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        CNPStyleMixerModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CNPStyleMixerModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused. If it was first made at
            // depth 3 and this call is at depth 1, the same object is refilled below and its
            // minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (CNPStyleMixerModel)cachedObject.object;
            }
            unmanagedObject = (CNPStyleMixerModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        CNPStyleMixerModel realmObjectTarget = realmObject;
        // The cast throws ClassCastException if realmObject is not a proxy, so only managed
        // objects can be passed.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().d();
        // unmanagedObject was created with new CNPStyleMixerModel(), so this calls the base class
        // setter, not the proxy override that refuses id changes.
        unmanagedObject.realmSet$id(realmObjectTarget.realmGet$id());
        unmanagedObject.realmSet$volumeStyRhythm1(realmObjectTarget.realmGet$volumeStyRhythm1());
        unmanagedObject.realmSet$volumeStyRhythm2(realmObjectTarget.realmGet$volumeStyRhythm2());
        unmanagedObject.realmSet$volumeStyBass(realmObjectTarget.realmGet$volumeStyBass());
        unmanagedObject.realmSet$volumeStyChord1(realmObjectTarget.realmGet$volumeStyChord1());
        unmanagedObject.realmSet$volumeStyChord2(realmObjectTarget.realmGet$volumeStyChord2());
        unmanagedObject.realmSet$volumeStyPad(realmObjectTarget.realmGet$volumeStyPad());
        unmanagedObject.realmSet$volumeStyPhrase1(realmObjectTarget.realmGet$volumeStyPhrase1());
        unmanagedObject.realmSet$volumeStyPhrase2(realmObjectTarget.realmGet$volumeStyPhrase2());
        unmanagedObject.realmSet$panStyRhythm1(realmObjectTarget.realmGet$panStyRhythm1());
        unmanagedObject.realmSet$panStyRhythm2(realmObjectTarget.realmGet$panStyRhythm2());
        unmanagedObject.realmSet$panStyBass(realmObjectTarget.realmGet$panStyBass());
        unmanagedObject.realmSet$panStyChord1(realmObjectTarget.realmGet$panStyChord1());
        unmanagedObject.realmSet$panStyChord2(realmObjectTarget.realmGet$panStyChord2());
        unmanagedObject.realmSet$panStyPad(realmObjectTarget.realmGet$panStyPad());
        unmanagedObject.realmSet$panStyPhrase1(realmObjectTarget.realmGet$panStyPhrase1());
        unmanagedObject.realmSet$panStyPhrase2(realmObjectTarget.realmGet$panStyPhrase2());
        unmanagedObject.realmSet$revDepthStyRhythm1(realmObjectTarget.realmGet$revDepthStyRhythm1());
        unmanagedObject.realmSet$revDepthStyRhythm2(realmObjectTarget.realmGet$revDepthStyRhythm2());
        unmanagedObject.realmSet$revDepthStyBass(realmObjectTarget.realmGet$revDepthStyBass());
        unmanagedObject.realmSet$revDepthStyChord1(realmObjectTarget.realmGet$revDepthStyChord1());
        unmanagedObject.realmSet$revDepthStyChord2(realmObjectTarget.realmGet$revDepthStyChord2());
        unmanagedObject.realmSet$revDepthStyPad(realmObjectTarget.realmGet$revDepthStyPad());
        unmanagedObject.realmSet$revDepthStyPhrase1(realmObjectTarget.realmGet$revDepthStyPhrase1());
        unmanagedObject.realmSet$revDepthStyPhrase2(realmObjectTarget.realmGet$revDepthStyPhrase2());
        return unmanagedObject;
    }

    // Overwrites the existing row of realmObject with the values of newObject.
    public static CNPStyleMixerModel l(Realm realm, a_2 columnInfo, CNPStyleMixerModel realmObject, CNPStyleMixerModel newObject, Map cache, Set flags) {
        // Values come from newObject, while the row written is the one the builder targets.
        CNPStyleMixerModel realmObjectSource = newObject;
        Table table = realm.k0(CNPStyleMixerModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is passed to the builder too, so the row keeps the same id that d looked up.
        builder.m0(columnInfo.e, realmObjectSource.realmGet$id());
        builder.h0(columnInfo.f, realmObjectSource.realmGet$volumeStyRhythm1());
        builder.h0(columnInfo.g, realmObjectSource.realmGet$volumeStyRhythm2());
        builder.h0(columnInfo.h, realmObjectSource.realmGet$volumeStyBass());
        builder.h0(columnInfo.i, realmObjectSource.realmGet$volumeStyChord1());
        builder.h0(columnInfo.j, realmObjectSource.realmGet$volumeStyChord2());
        builder.h0(columnInfo.k, realmObjectSource.realmGet$volumeStyPad());
        builder.h0(columnInfo.l, realmObjectSource.realmGet$volumeStyPhrase1());
        builder.h0(columnInfo.m, realmObjectSource.realmGet$volumeStyPhrase2());
        builder.h0(columnInfo.n, realmObjectSource.realmGet$panStyRhythm1());
        builder.h0(columnInfo.o, realmObjectSource.realmGet$panStyRhythm2());
        builder.h0(columnInfo.p, realmObjectSource.realmGet$panStyBass());
        builder.h0(columnInfo.q, realmObjectSource.realmGet$panStyChord1());
        builder.h0(columnInfo.r, realmObjectSource.realmGet$panStyChord2());
        builder.h0(columnInfo.s, realmObjectSource.realmGet$panStyPad());
        builder.h0(columnInfo.t, realmObjectSource.realmGet$panStyPhrase1());
        builder.h0(columnInfo.u, realmObjectSource.realmGet$panStyPhrase2());
        builder.h0(columnInfo.v, realmObjectSource.realmGet$revDepthStyRhythm1());
        builder.h0(columnInfo.w, realmObjectSource.realmGet$revDepthStyRhythm2());
        builder.h0(columnInfo.x, realmObjectSource.realmGet$revDepthStyBass());
        builder.h0(columnInfo.y, realmObjectSource.realmGet$revDepthStyChord1());
        builder.h0(columnInfo.z, realmObjectSource.realmGet$revDepthStyChord2());
        builder.h0(columnInfo.A, realmObjectSource.realmGet$revDepthStyPad());
        builder.h0(columnInfo.B, realmObjectSource.realmGet$revDepthStyPhrase1());
        builder.h0(columnInfo.C, realmObjectSource.realmGet$revDepthStyPhrase2());
        // o0 is called here, whereas c calls n0, and the row key is never read back.
        builder.o0();
        // Returns the proxy that d built for the existing row, not newObject.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that fails isValid prints "Invalid object", and none of the getters below run
        // for it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like CNPStyleMixerModel =
        // proxy[{id:abc},{volumeStyRhythm1:100},...,{revDepthStyPhrase2:0}], one brace group per
        // column, in schema order.
        StringBuilder stringBuilder = new StringBuilder("CNPStyleMixerModel = proxy[");
        stringBuilder.append("{id:");
        // A null id prints as the text null; realmGet$id is called twice, once for the check and
        // once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeStyRhythm1:");
        stringBuilder.append(realmGet$volumeStyRhythm1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeStyRhythm2:");
        stringBuilder.append(realmGet$volumeStyRhythm2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeStyBass:");
        stringBuilder.append(realmGet$volumeStyBass());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeStyChord1:");
        stringBuilder.append(realmGet$volumeStyChord1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeStyChord2:");
        stringBuilder.append(realmGet$volumeStyChord2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeStyPad:");
        stringBuilder.append(realmGet$volumeStyPad());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeStyPhrase1:");
        stringBuilder.append(realmGet$volumeStyPhrase1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeStyPhrase2:");
        stringBuilder.append(realmGet$volumeStyPhrase2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panStyRhythm1:");
        stringBuilder.append(realmGet$panStyRhythm1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panStyRhythm2:");
        stringBuilder.append(realmGet$panStyRhythm2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panStyBass:");
        stringBuilder.append(realmGet$panStyBass());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panStyChord1:");
        stringBuilder.append(realmGet$panStyChord1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panStyChord2:");
        stringBuilder.append(realmGet$panStyChord2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panStyPad:");
        stringBuilder.append(realmGet$panStyPad());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panStyPhrase1:");
        stringBuilder.append(realmGet$panStyPhrase1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panStyPhrase2:");
        stringBuilder.append(realmGet$panStyPhrase2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthStyRhythm1:");
        stringBuilder.append(realmGet$revDepthStyRhythm1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthStyRhythm2:");
        stringBuilder.append(realmGet$revDepthStyRhythm2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthStyBass:");
        stringBuilder.append(realmGet$revDepthStyBass());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthStyChord1:");
        stringBuilder.append(realmGet$revDepthStyChord1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthStyChord2:");
        stringBuilder.append(realmGet$revDepthStyChord2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthStyPad:");
        stringBuilder.append(realmGet$revDepthStyPad());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthStyPhrase1:");
        stringBuilder.append(realmGet$revDepthStyPhrase1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthStyPhrase2:");
        stringBuilder.append(realmGet$revDepthStyPhrase2());
        stringBuilder.append("}");
        // The last group is followed by ] with no trailing comma, because every comma is appended
        // before the next group.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines G(), the table name from r() and the row key from N(), the same things equals
     * compares. With both strings null and row key 5: 31*17=527, 31*527=16337, 31*16337=506447,
     * plus 5 gives 506452.
     */
    @Override
    public int hashCode() {
        String realmName = this.b.d().G();
        String tableName = this.b.e().c().r();
        long rowIndex = this.b.e().N();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int. A row key of 2^32+1 gives (2^32+1)^1 = 2^32, which casts to
        // 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same G() path, equal Q() values, equal version IDs,
     * the same table name and the same row key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain CNPStyleMixerModel is never equal to a proxy,
        // even with equal fields.
        if (o == null || getClass() != o.getClass()) return false;

        final CNPStyleMixerModelRealmProxy aCNPStyleMixerModel = (CNPStyleMixerModelRealmProxy)o;

        final BaseRealm realm = this.b.d();
        final BaseRealm otherRealm = aCNPStyleMixerModel.b.d();
        final String path = realm.G();
        final String otherPath = otherRealm.G();
        // Two null paths count as equal; a null path against a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Q() values are compared with !=, then the getVersionID() values of y with equals.
        if (realm.Q() != otherRealm.Q()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = this.b.e().c().r();
        String otherTableName = aCNPStyleMixerModel.b.e().c().r();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, once path, Q(), version and table have all matched.
        if (this.b.e().N() != aCNPStyleMixerModel.b.e().N()) return false;

        return true;
    }

    // The bulk and JSON members DefaultRealmModuleMediator calls: each object goes through i or j,
    // a JSON object through the Realm stand-in's table.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) i(realm, (CNPStyleMixerModel) objects.next(), cache);
    }

    /**
     * Uses j for each object, so existing ids are overwritten, while insert uses i, which passes
     * existing ids to Table.Q. The single cache is shared across the whole iteration.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) j(realm, (CNPStyleMixerModel) objects.next(), cache);
    }

    /**
     * The object is parsed before anything is copied. The update flag then picks
     * copyToRealmOrUpdate or copyToRealm.
     */
    public static CNPStyleMixerModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        CNPStyleMixerModel object = (CNPStyleMixerModel) realm.k0(CNPStyleMixerModel.class).fromJson(json);
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * There is no update path for streams; the parsed object always goes through copyToRealm, and
     * an IOException passes straight to the caller.
     */
    public static CNPStyleMixerModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPStyleMixerModel) realm.k0(CNPStyleMixerModel.class).fromJson(reader));
    }
}
