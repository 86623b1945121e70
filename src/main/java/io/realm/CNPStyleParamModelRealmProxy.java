/*
 * Binds the CNPStyleParamModel accessors to 65 columns of a Realm table named CNPStyleParamModel,
 * with the column keys in an a_2 instance and the per-object state in field b. Every getter reads
 * the bound row by column key. Every setter writes along one of two paths chosen by b.f(). Static
 * helpers move whole objects: d() picks c() for a new row or l() for a row found by id, i() and
 * j() write through native table calls, f() builds an unmanaged copy, and k() binds a new proxy to
 * a row. k() and d() must fill the context from BaseRealm.E.get() before the constructor runs,
 * because b() reads from it.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPStyleParamModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses the model so that each overridden realmGet$/realmSet$ pair works on the bound row
 * instead of plain object fields. Identity, as seen by equals() and hashCode(), is realm path,
 * table and row key, never the stored values.
 */
public class CNPStyleParamModelRealmProxy extends CNPStyleParamModel
    implements RealmObjectProxy {

    /**
     * The schema is built once by g() when the class is initialised and handed out by h(). It
     * declares the same 65 column names, in the same order, that a_2 looks up in its constructor.
     */
    public static final OsObjectSchemaInfo c = g();

    /**
     * Column keys for this proxy, taken from the context in b(). Every getter and setter indexes
     * the row with one of its fields, so a stale or wrong a_2 reads the wrong columns.
     */
    public a_2 a;
    /**
     * Per-object state created in b(). Its e() is the bound Row and its d() the BaseRealm, which
     * getters, setters, equals() and hashCode() all go through.
     */
    public t1_2 b;

    /**
     * Holds one long key per column, resolved by name from the schema. The link between a field
     * and its column exists only in the constructor lines below, and b(), c(), l(), i(), j() and
     * f() must all use the same pairing.
     */
    @SuppressWarnings("unused")
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of the id column, the primary key; d(), i() and j() search it as pkColumnKey, and
         * the id setter refuses to change it.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        /**
         * Key of styleSyncStartOnOff, the first of the 12 BOOLEAN columns; the others are O
         * through V and o0 through q0.
         */
        public long p;
        /**
         * Key of styleSectionSelect, the only column besides id that holds a String and whose
         * writers accept null.
         */
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
        public long A;
        public long B;
        public long C;
        public long D;
        public long E;
        public long F;
        public long G;
        public long H;
        public long I;
        public long J;
        public long K;
        public long L;
        public long M;
        public long N;
        /**
         * Key for the column registered under the name pabzYxBieIibPqzkrd9; the
         * realmGet$/realmSet$partOnOffStyRhythm1 accessors read and write it.
         */
        public long O;
        /**
         * Key for the column registered under the name panyTzRxqFzsHmlylw3; the
         * realmGet$/realmSet$partOnOffStyRhythm2 accessors read and write it.
         */
        public long P;
        public long Q;
        public long R;
        public long S;
        public long T;
        public long U;
        public long V;
        public long W;
        public long X;
        public long Y;
        public long Z;
        public long a0;
        public long b0;
        public long c0;
        public long d0;
        public long e0;
        public long f0;
        public long g0;
        public long h0;
        public long i0;
        public long j0;
        public long k0;
        public long l0;
        public long m0;
        public long n0;
        public long o0;
        public long p0;
        public long q0;

        /**
         * Resolves all 65 column keys against the object schema named CNPStyleParamModel. Each
         * addColumnDetails call passes the same string as both the Java name and the stored column
         * name.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // The 65 given to ColumnInfo matches the number of addColumnDetails calls below and
            // the column count passed to the builder in g(). Adding or removing a column means
            // changing both numbers.
            super(65);
            // Looks the object schema up by class name; the same string names the schema in g()
            // and prefixes the output of toString().
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPStyleParamModel");
            // The returned key is stored in e. These name strings are the only thing tying a field
            // to its column, so they must match the names in g() exactly.
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("voiceNumStyRhythm1", "voiceNumStyRhythm1", objectSchemaInfo);
            this.g = addColumnDetails("voiceNumStyRhythm2", "voiceNumStyRhythm2", objectSchemaInfo);
            this.h = addColumnDetails("voiceNumStyBass", "voiceNumStyBass", objectSchemaInfo);
            this.i = addColumnDetails("voiceNumStyChord1", "voiceNumStyChord1", objectSchemaInfo);
            this.j = addColumnDetails("voiceNumStyChord2", "voiceNumStyChord2", objectSchemaInfo);
            this.k = addColumnDetails("voiceNumStyPad", "voiceNumStyPad", objectSchemaInfo);
            this.l = addColumnDetails("voiceNumStyPhrase1", "voiceNumStyPhrase1", objectSchemaInfo);
            this.m = addColumnDetails("voiceNumStyPhrase2", "voiceNumStyPhrase2", objectSchemaInfo);
            this.n = addColumnDetails("styleSelect", "styleSelect", objectSchemaInfo);
            this.o = addColumnDetails("styleControl", "styleControl", objectSchemaInfo);
            this.p = addColumnDetails("styleSyncStartOnOff", "styleSyncStartOnOff", objectSchemaInfo);
            this.q = addColumnDetails("styleSectionSelect", "styleSectionSelect", objectSchemaInfo);
            this.r = addColumnDetails("sectionStatusCurrent", "sectionStatusCurrent", objectSchemaInfo);
            this.s = addColumnDetails("sectionStatusReserve", "sectionStatusReserve", objectSchemaInfo);
            this.t = addColumnDetails("autoSectionChange", "autoSectionChange", objectSchemaInfo);
            this.u = addColumnDetails("secChangeTiming", "secChangeTiming", objectSchemaInfo);
            this.v = addColumnDetails("secChangeSensitivity", "secChangeSensitivity", objectSchemaInfo);
            this.w = addColumnDetails("styleTempoReset", "styleTempoReset", objectSchemaInfo);
            this.x = addColumnDetails("fingeringType", "fingeringType", objectSchemaInfo);
            this.y = addColumnDetails("chordDetectArea", "chordDetectArea", objectSchemaInfo);
            this.z = addColumnDetails("secChangeExecuting", "secChangeExecuting", objectSchemaInfo);
            this.A = addColumnDetails("dynamicsCntOnOff", "dynamicsCntOnOff", objectSchemaInfo);
            this.B = addColumnDetails("dynamicsCntExecuting", "dynamicsCntExecuting", objectSchemaInfo);
            this.C = addColumnDetails("styleTempo", "styleTempo", objectSchemaInfo);
            this.D = addColumnDetails("relTempoStyle", "relTempoStyle", objectSchemaInfo);
            this.E = addColumnDetails("splitpointStyle", "splitpointStyle", objectSchemaInfo);
            this.F = addColumnDetails("volumeStyAll", "volumeStyAll", objectSchemaInfo);
            this.G = addColumnDetails("volumeStyRhythm1", "volumeStyRhythm1", objectSchemaInfo);
            this.H = addColumnDetails("volumeStyRhythm2", "volumeStyRhythm2", objectSchemaInfo);
            this.I = addColumnDetails("volumeStyBass", "volumeStyBass", objectSchemaInfo);
            this.J = addColumnDetails("volumeStyChord1", "volumeStyChord1", objectSchemaInfo);
            this.K = addColumnDetails("volumeStyChord2", "volumeStyChord2", objectSchemaInfo);
            this.L = addColumnDetails("volumeStyPad", "volumeStyPad", objectSchemaInfo);
            this.M = addColumnDetails("volumeStyPhrase1", "volumeStyPhrase1", objectSchemaInfo);
            this.N = addColumnDetails("volumeStyPhrase2", "volumeStyPhrase2", objectSchemaInfo);
            // This line and the next register the two columns under the names pabzYxBieIibPqzkrd9
            // and panyTzRxqFzsHmlylw3 exactly as they stand. g() and toString() use the same
            // strings, and fields O and P serve the partOnOffStyRhythm1 and partOnOffStyRhythm2
            // accessors.
            this.O = addColumnDetails("pazoOoWxkSxdSacstf4", "pazoOoWxkSxdSacstf4", objectSchemaInfo);
            this.P = addColumnDetails("pajuDkFxaWwrBproqr4", "pajuDkFxaWwrBproqr4", objectSchemaInfo);
            this.Q = addColumnDetails("partOnOffStyBass", "partOnOffStyBass", objectSchemaInfo);
            this.R = addColumnDetails("partOnOffStyChord1", "partOnOffStyChord1", objectSchemaInfo);
            this.S = addColumnDetails("partOnOffStyChord2", "partOnOffStyChord2", objectSchemaInfo);
            this.T = addColumnDetails("partOnOffStyPad", "partOnOffStyPad", objectSchemaInfo);
            this.U = addColumnDetails("partOnOffStyPhrase1", "partOnOffStyPhrase1", objectSchemaInfo);
            this.V = addColumnDetails("partOnOffStyPhrase2", "partOnOffStyPhrase2", objectSchemaInfo);
            this.W = addColumnDetails("panStyAll", "panStyAll", objectSchemaInfo);
            this.X = addColumnDetails("panStyRhythm1", "panStyRhythm1", objectSchemaInfo);
            this.Y = addColumnDetails("panStyRhythm2", "panStyRhythm2", objectSchemaInfo);
            this.Z = addColumnDetails("panStyBass", "panStyBass", objectSchemaInfo);
            this.a0 = addColumnDetails("panStyChord1", "panStyChord1", objectSchemaInfo);
            this.b0 = addColumnDetails("panStyChord2", "panStyChord2", objectSchemaInfo);
            this.c0 = addColumnDetails("panStyPad", "panStyPad", objectSchemaInfo);
            this.d0 = addColumnDetails("panStyPhrase1", "panStyPhrase1", objectSchemaInfo);
            this.e0 = addColumnDetails("panStyPhrase2", "panStyPhrase2", objectSchemaInfo);
            this.f0 = addColumnDetails("revDepthStyAll", "revDepthStyAll", objectSchemaInfo);
            this.g0 = addColumnDetails("revDepthStyRhythm1", "revDepthStyRhythm1", objectSchemaInfo);
            this.h0 = addColumnDetails("revDepthStyRhythm2", "revDepthStyRhythm2", objectSchemaInfo);
            this.i0 = addColumnDetails("revDepthStyBass", "revDepthStyBass", objectSchemaInfo);
            this.j0 = addColumnDetails("revDepthStyChord1", "revDepthStyChord1", objectSchemaInfo);
            this.k0 = addColumnDetails("revDepthStyChord2", "revDepthStyChord2", objectSchemaInfo);
            this.l0 = addColumnDetails("revDepthStyPad", "revDepthStyPad", objectSchemaInfo);
            this.m0 = addColumnDetails("revDepthStyPhrase1", "revDepthStyPhrase1", objectSchemaInfo);
            this.n0 = addColumnDetails("revDepthStyPhrase2", "revDepthStyPhrase2", objectSchemaInfo);
            // The last three keys, o0 to q0, are the trailing BOOLEAN columns, in the same order
            // as the final three builder.b calls in g().
            this.o0 = addColumnDetails("chordDetectionAreaSoundOnOff", "chordDetectionAreaSoundOnOff", objectSchemaInfo);
            this.p0 = addColumnDetails("introOnOff", "introOnOff", objectSchemaInfo);
            this.q0 = addColumnDetails("endingOnOff", "endingOnOff", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst. Both must be a_2 instances, or the casts throw
         * ClassCastException. A new field needs a line here too, or dst keeps its old key for that
         * column.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
            dstInfo.E = srcInfo.E;
            dstInfo.F = srcInfo.F;
            dstInfo.G = srcInfo.G;
            dstInfo.H = srcInfo.H;
            dstInfo.I = srcInfo.I;
            dstInfo.J = srcInfo.J;
            dstInfo.K = srcInfo.K;
            dstInfo.L = srcInfo.L;
            dstInfo.M = srcInfo.M;
            dstInfo.N = srcInfo.N;
            dstInfo.O = srcInfo.O;
            dstInfo.P = srcInfo.P;
            dstInfo.Q = srcInfo.Q;
            dstInfo.R = srcInfo.R;
            dstInfo.S = srcInfo.S;
            dstInfo.T = srcInfo.T;
            dstInfo.U = srcInfo.U;
            dstInfo.V = srcInfo.V;
            dstInfo.W = srcInfo.W;
            dstInfo.X = srcInfo.X;
            dstInfo.Y = srcInfo.Y;
            dstInfo.Z = srcInfo.Z;
            dstInfo.a0 = srcInfo.a0;
            dstInfo.b0 = srcInfo.b0;
            dstInfo.c0 = srcInfo.c0;
            dstInfo.d0 = srcInfo.d0;
            dstInfo.e0 = srcInfo.e0;
            dstInfo.f0 = srcInfo.f0;
            dstInfo.g0 = srcInfo.g0;
            dstInfo.h0 = srcInfo.h0;
            dstInfo.i0 = srcInfo.i0;
            dstInfo.j0 = srcInfo.j0;
            dstInfo.k0 = srcInfo.k0;
            dstInfo.l0 = srcInfo.l0;
            dstInfo.m0 = srcInfo.m0;
            dstInfo.n0 = srcInfo.n0;
            dstInfo.o0 = srcInfo.o0;
            dstInfo.p0 = srcInfo.p0;
            dstInfo.q0 = srcInfo.q0;
        }
    }

    /**
     * b has no initializer, so b.h() depends on b() having set it while the object was being
     * built. k() and d() fill the context from BaseRealm.E.get() before calling this constructor
     * so that b() finds the row and column info.
     */
    public CNPStyleParamModelRealmProxy() {
        b.h();
    }

    /**
     * Pulls the column info and the four state values out of the shared context and stores them in
     * a and b, binding this proxy to the row that k() or d() placed there.
     */
    @Override
    public void b() {
        // A second call returns at once, so an already bound proxy is never rebound to whatever
        // the context holds later.
        if (b != null) {
            return;
        }
        // The context must already hold this object's data, filled by objectContext.g(...) in k()
        // or d(); b() copies whatever it holds at this moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
        // The cast to a_2 throws ClassCastException if the context holds column info of another
        // model.
        a = (a_2) context.c();
        // The new state is tied to this proxy. The next four calls copy the context's e(), f(),
        // b() and d() values into it.
        b = new t1_2(this);
        b.j(context.e());
        b.k(context.f());
        b.g(context.b());
        b.i(context.d());
    }

    /**
     * Exposes the state to the static helpers: d(), i(), j() and f() call a().d() on a passed-in
     * proxy to find its realm, and i() and j() call a().e() to reach its row.
     */
    @Override
    public t1_2 a() {
        return b;
    }

    /**
     * Like every getter here, calls b.d().f() before reading the row, then reads column a.e as a
     * String. i(), j() and d() all handle a null id, so callers should expect null as a possible
     * result.
     */
    @Override
    public String realmGet$id() {
        b.d().f();
        return b.e().J(a.e);
    }

    /**
     * Refuses to change the key: when b.f() is false it calls b.d().f() and then throws
     * RealmException. When b.f() is true the value is ignored, so an id reaches a row only through
     * createRowWithPrimaryKey in i() and j() or through m0 at column e in c() and l().
     */
    @Override
    public void realmSet$id(String value) {
        if (!b.f()) {
            b.d().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads column a.f, the second column in schema order, and narrows it with an (int) cast.
     * Every writer in this class stores an int, so a value written here reads back unchanged.
     */
    @Override
    public int realmGet$voiceNumStyRhythm1() {
        b.d().f();
        return (int) b.e().A(a.f);
    }

    /**
     * Two write paths. When b.f() is true, the value goes through the object returned by row.c(),
     * with the row's N() as key and a trailing true, but only if b.b() is also true. When b.f() is
     * false, it calls b.d().f() first and writes through the row itself. Every setter below
     * follows this shape.
     */
    @Override
    public void realmSet$voiceNumStyRhythm1(int value) {
        if (b.f()) {
            // With b.b() false the setter returns silently, so the value is dropped without an
            // error or a write.
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            // row.N() supplies the key this row is addressed by; hashCode() and equals() read the
            // same value.
            row.c().M(a.f, row.N(), value, true);
        } else {
            // The same b.d().f() call comes before every direct row access in this class, reads
            // and writes alike.
            b.d().f();
            b.e().f(a.f, value);
        }
    }

    /**
     * Reads a.g (voiceNumStyRhythm2, third column). c() and l() fill the same key with h0, and i()
     * and j() with nativeSetLong.
     */
    @Override
    public int realmGet$voiceNumStyRhythm2() {
        b.d().f();
        return (int) b.e().A(a.g);
    }

    /**
     * Writes a.g along the two paths described at realmSet$voiceNumStyRhythm1, using M(...) on the
     * c() path and f(...) on the direct path.
     */
    @Override
    public void realmSet$voiceNumStyRhythm2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.g, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.g, value);
        }
    }

    /**
     * Reads a.h (voiceNumStyBass, fourth column) from the bound row; f() copies it into the
     * unmanaged object with this getter.
     */
    @Override
    public int realmGet$voiceNumStyBass() {
        b.d().f();
        return (int) b.e().A(a.h);
    }

    /**
     * Same two-path write for a.h. A value set while b.f() is true and b.b() is false never
     * reaches the row.
     */
    @Override
    public void realmSet$voiceNumStyBass(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.h, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.h, value);
        }
    }

    /**
     * Reads a.i (voiceNumStyChord1, fifth column) as a narrowed int after the b.d().f() call.
     */
    @Override
    public int realmGet$voiceNumStyChord1() {
        b.d().f();
        return (int) b.e().A(a.i);
    }

    /**
     * Writes a.i; on the b.f() path the row key comes from row.N(), on the other path the row
     * writes it directly.
     */
    @Override
    public void realmSet$voiceNumStyChord1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.i, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.i, value);
        }
    }

    /**
     * Reads a.j (voiceNumStyChord2, sixth column); the schema declares it INTEGER with the last
     * flag true, like all 51 int columns.
     */
    @Override
    public int realmGet$voiceNumStyChord2() {
        b.d().f();
        return (int) b.e().A(a.j);
    }

    /**
     * Writes a.j by the shared two-path scheme; nothing here checks the range of the int.
     */
    @Override
    public void realmSet$voiceNumStyChord2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.j, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.j, value);
        }
    }

    /**
     * Reads a.k (voiceNumStyPad, seventh column).
     */
    @Override
    public int realmGet$voiceNumStyPad() {
        b.d().f();
        return (int) b.e().A(a.k);
    }

    /**
     * Writes a.k. Negative numbers and zero are stored as given, since no setter in this class
     * checks values.
     */
    @Override
    public void realmSet$voiceNumStyPad(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.k, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.k, value);
        }
    }

    /**
     * Reads a.l (voiceNumStyPhrase1, eighth column).
     */
    @Override
    public int realmGet$voiceNumStyPhrase1() {
        b.d().f();
        return (int) b.e().A(a.l);
    }

    /**
     * Writes a.l through M(...) or f(...) depending on b.f(), with the b.b() guard on the first
     * path.
     */
    @Override
    public void realmSet$voiceNumStyPhrase1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.l, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.l, value);
        }
    }

    /**
     * Reads a.m (voiceNumStyPhrase2, ninth column), the last of the eight voiceNumSty columns.
     */
    @Override
    public int realmGet$voiceNumStyPhrase2() {
        b.d().f();
        return (int) b.e().A(a.m);
    }

    /**
     * Writes a.m by the shared scheme.
     */
    @Override
    public void realmSet$voiceNumStyPhrase2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.m, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.m, value);
        }
    }

    /**
     * Reads a.n (styleSelect, tenth column).
     */
    @Override
    public int realmGet$styleSelect() {
        b.d().f();
        return (int) b.e().A(a.n);
    }

    /**
     * Writes a.n; on the b.f() path, b.b() false returns before the row is even fetched.
     */
    @Override
    public void realmSet$styleSelect(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.n, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.n, value);
        }
    }

    /**
     * Reads a.o (styleControl, eleventh column), the last int column before the first boolean.
     */
    @Override
    public int realmGet$styleControl() {
        b.d().f();
        return (int) b.e().A(a.o);
    }

    /**
     * Writes a.o by the shared scheme.
     */
    @Override
    public void realmSet$styleControl(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.o, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.o, value);
        }
    }

    /**
     * Reads a.p, the first BOOLEAN column, with z(...) instead of the A(...) used for ints, so no
     * cast is needed.
     */
    @Override
    public boolean realmGet$styleSyncStartOnOff() {
        b.d().f();
        return b.e().z(a.p);
    }

    /**
     * Same two-path shape as the int setters, but booleans go through I(...) on the c() path and
     * v(...) on the direct path.
     */
    @Override
    public void realmSet$styleSyncStartOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.p, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.p, value);
        }
    }

    /**
     * Reads a.q as a String. Unlike the int and boolean columns, this one may hold null, because
     * the setter below and j() both write null explicitly.
     */
    @Override
    public String realmGet$styleSectionSelect() {
        b.d().f();
        return b.e().J(a.q);
    }

    /**
     * Along with id, the only setter that handles a String. Null goes through N(...) on the c()
     * path or k(...) on the direct path; any other value goes through O(...) or a(...). An empty
     * string is not null, so it is stored as a value.
     */
    @Override
    public void realmSet$styleSectionSelect(String value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            // Checked on both paths, so a null never reaches O(...) or a(...).
            if (value == null) {
                row.c().N(a.q, row.N(), true);
            } else {
                row.c().O(a.q, row.N(), value, true);
            }
        } else {
            b.d().f();
            if (value == null) {
                b.e().k(a.q);
            } else {
                b.e().a(a.q, value);
            }
        }
    }

    /**
     * Reads a.r (sectionStatusCurrent, 14th column).
     */
    @Override
    public int realmGet$sectionStatusCurrent() {
        b.d().f();
        return (int) b.e().A(a.r);
    }

    /**
     * Writes a.r by the shared two-path scheme.
     */
    @Override
    public void realmSet$sectionStatusCurrent(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.r, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.r, value);
        }
    }

    /**
     * Reads a.s (sectionStatusReserve, 15th column).
     */
    @Override
    public int realmGet$sectionStatusReserve() {
        b.d().f();
        return (int) b.e().A(a.s);
    }

    /**
     * Writes a.s by the shared scheme; the b.b() guard applies only on the b.f() path.
     */
    @Override
    public void realmSet$sectionStatusReserve(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.s, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.s, value);
        }
    }

    /**
     * Reads a.t (autoSectionChange, 16th column). It is stored as INTEGER, not BOOLEAN, so any int
     * value is possible.
     */
    @Override
    public int realmGet$autoSectionChange() {
        b.d().f();
        return (int) b.e().A(a.t);
    }

    /**
     * Writes a.t; any int is accepted, not just 0 and 1.
     */
    @Override
    public void realmSet$autoSectionChange(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.t, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.t, value);
        }
    }

    /**
     * Reads a.u (secChangeTiming, 17th column).
     */
    @Override
    public int realmGet$secChangeTiming() {
        b.d().f();
        return (int) b.e().A(a.u);
    }

    /**
     * Writes a.u by the shared scheme.
     */
    @Override
    public void realmSet$secChangeTiming(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.u, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.u, value);
        }
    }

    /**
     * Reads a.v (secChangeSensitivity, 18th column).
     */
    @Override
    public int realmGet$secChangeSensitivity() {
        b.d().f();
        return (int) b.e().A(a.v);
    }

    /**
     * Writes a.v by the shared scheme.
     */
    @Override
    public void realmSet$secChangeSensitivity(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.v, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.v, value);
        }
    }

    /**
     * Reads a.w (styleTempoReset, 19th column), an INTEGER column.
     */
    @Override
    public int realmGet$styleTempoReset() {
        b.d().f();
        return (int) b.e().A(a.w);
    }

    /**
     * Writes a.w by the shared scheme.
     */
    @Override
    public void realmSet$styleTempoReset(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.w, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.w, value);
        }
    }

    /**
     * Reads a.x (fingeringType, 20th column).
     */
    @Override
    public int realmGet$fingeringType() {
        b.d().f();
        return (int) b.e().A(a.x);
    }

    /**
     * Writes a.x by the shared scheme.
     */
    @Override
    public void realmSet$fingeringType(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.x, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.x, value);
        }
    }

    /**
     * Reads a.y (chordDetectArea, 21st column).
     */
    @Override
    public int realmGet$chordDetectArea() {
        b.d().f();
        return (int) b.e().A(a.y);
    }

    /**
     * Writes a.y by the shared scheme.
     */
    @Override
    public void realmSet$chordDetectArea(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.y, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.y, value);
        }
    }

    /**
     * Reads a.z (secChangeExecuting, 22nd column), the last of the lowercase single-letter keys.
     */
    @Override
    public int realmGet$secChangeExecuting() {
        b.d().f();
        return (int) b.e().A(a.z);
    }

    /**
     * Writes a.z by the shared scheme.
     */
    @Override
    public void realmSet$secChangeExecuting(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.z, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.z, value);
        }
    }

    /**
     * Reads a.A (dynamicsCntOnOff, 23rd column). Despite the OnOff in its name, it is declared
     * INTEGER and read as an int.
     */
    @Override
    public int realmGet$dynamicsCntOnOff() {
        b.d().f();
        return (int) b.e().A(a.A);
    }

    /**
     * Writes a.A as an int through M(...) or f(...), not through the boolean calls.
     */
    @Override
    public void realmSet$dynamicsCntOnOff(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.A, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.A, value);
        }
    }

    /**
     * Reads a.B (dynamicsCntExecuting, 24th column).
     */
    @Override
    public int realmGet$dynamicsCntExecuting() {
        b.d().f();
        return (int) b.e().A(a.B);
    }

    /**
     * Writes a.B by the shared scheme.
     */
    @Override
    public void realmSet$dynamicsCntExecuting(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.B, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.B, value);
        }
    }

    /**
     * Reads a.C (styleTempo, 25th column).
     */
    @Override
    public int realmGet$styleTempo() {
        b.d().f();
        return (int) b.e().A(a.C);
    }

    /**
     * Writes a.C by the shared scheme; no bound on the number is enforced here.
     */
    @Override
    public void realmSet$styleTempo(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.C, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.C, value);
        }
    }

    /**
     * Reads a.D (relTempoStyle, 26th column).
     */
    @Override
    public int realmGet$relTempoStyle() {
        b.d().f();
        return (int) b.e().A(a.D);
    }

    /**
     * Writes a.D by the shared scheme.
     */
    @Override
    public void realmSet$relTempoStyle(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.D, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.D, value);
        }
    }

    /**
     * Reads a.E (splitpointStyle, 27th column).
     */
    @Override
    public int realmGet$splitpointStyle() {
        b.d().f();
        return (int) b.e().A(a.E);
    }

    /**
     * Writes a.E by the shared scheme.
     */
    @Override
    public void realmSet$splitpointStyle(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.E, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.E, value);
        }
    }

    /**
     * Reads a.F (volumeStyAll, 28th column), the first of the nine volumeSty columns F to N.
     */
    @Override
    public int realmGet$volumeStyAll() {
        b.d().f();
        return (int) b.e().A(a.F);
    }

    /**
     * Writes a.F by the shared scheme.
     */
    @Override
    public void realmSet$volumeStyAll(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.F, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.F, value);
        }
    }

    /**
     * Reads a.G (volumeStyRhythm1, 29th column).
     */
    @Override
    public int realmGet$volumeStyRhythm1() {
        b.d().f();
        return (int) b.e().A(a.G);
    }

    /**
     * Writes a.G by the shared scheme.
     */
    @Override
    public void realmSet$volumeStyRhythm1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.G, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.G, value);
        }
    }

    /**
     * Reads a.H (volumeStyRhythm2, 30th column).
     */
    @Override
    public int realmGet$volumeStyRhythm2() {
        b.d().f();
        return (int) b.e().A(a.H);
    }

    /**
     * Writes a.H by the shared scheme.
     */
    @Override
    public void realmSet$volumeStyRhythm2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.H, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.H, value);
        }
    }

    /**
     * Reads a.I (volumeStyBass, 31st column).
     */
    @Override
    public int realmGet$volumeStyBass() {
        b.d().f();
        return (int) b.e().A(a.I);
    }

    /**
     * Writes a.I by the shared scheme.
     */
    @Override
    public void realmSet$volumeStyBass(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.I, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.I, value);
        }
    }

    /**
     * Reads a.J (volumeStyChord1, 32nd column).
     */
    @Override
    public int realmGet$volumeStyChord1() {
        b.d().f();
        return (int) b.e().A(a.J);
    }

    /**
     * Writes a.J by the shared scheme.
     */
    @Override
    public void realmSet$volumeStyChord1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.J, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.J, value);
        }
    }

    /**
     * Reads a.K (volumeStyChord2, 33rd column).
     */
    @Override
    public int realmGet$volumeStyChord2() {
        b.d().f();
        return (int) b.e().A(a.K);
    }

    /**
     * Writes a.K by the shared scheme.
     */
    @Override
    public void realmSet$volumeStyChord2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.K, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.K, value);
        }
    }

    /**
     * Reads a.L (volumeStyPad, 34th column).
     */
    @Override
    public int realmGet$volumeStyPad() {
        b.d().f();
        return (int) b.e().A(a.L);
    }

    /**
     * Writes a.L by the shared scheme.
     */
    @Override
    public void realmSet$volumeStyPad(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.L, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.L, value);
        }
    }

    /**
     * Reads a.M (volumeStyPhrase1, 35th column).
     */
    @Override
    public int realmGet$volumeStyPhrase1() {
        b.d().f();
        return (int) b.e().A(a.M);
    }

    /**
     * Writes a.M by the shared scheme.
     */
    @Override
    public void realmSet$volumeStyPhrase1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.M, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.M, value);
        }
    }

    /**
     * Reads a.N (volumeStyPhrase2, 36th column), the last int column before the block of eight
     * booleans O to V.
     */
    @Override
    public int realmGet$volumeStyPhrase2() {
        b.d().f();
        return (int) b.e().A(a.N);
    }

    /**
     * Writes a.N by the shared scheme.
     */
    @Override
    public void realmSet$volumeStyPhrase2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.N, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.N, value);
        }
    }

    /**
     * Reads the boolean in a.O, the column registered as pabzYxBieIibPqzkrd9; this accessor name
     * and the column name differ, and only field O connects them.
     */
    @Override
    public boolean realmGet$partOnOffStyRhythm1() {
        b.d().f();
        return b.e().z(a.O);
    }

    /**
     * Writes a.O with I(...) or v(...); the accessor name here does not appear anywhere in the
     * schema.
     */
    @Override
    public void realmSet$partOnOffStyRhythm1(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.O, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.O, value);
        }
    }

    /**
     * Reads the boolean in a.P, the column registered as panyTzRxqFzsHmlylw3.
     */
    @Override
    public boolean realmGet$partOnOffStyRhythm2() {
        b.d().f();
        return b.e().z(a.P);
    }

    /**
     * Writes a.P through the boolean path of the shared scheme.
     */
    @Override
    public void realmSet$partOnOffStyRhythm2(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.P, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.P, value);
        }
    }

    /**
     * Reads a.Q (partOnOffStyBass, 39th column); from here to V, accessor and column names agree.
     */
    @Override
    public boolean realmGet$partOnOffStyBass() {
        b.d().f();
        return b.e().z(a.Q);
    }

    /**
     * Writes a.Q through I(...) or v(...).
     */
    @Override
    public void realmSet$partOnOffStyBass(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.Q, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.Q, value);
        }
    }

    /**
     * Reads a.R (partOnOffStyChord1, 40th column).
     */
    @Override
    public boolean realmGet$partOnOffStyChord1() {
        b.d().f();
        return b.e().z(a.R);
    }

    /**
     * Writes a.R through the boolean path.
     */
    @Override
    public void realmSet$partOnOffStyChord1(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.R, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.R, value);
        }
    }

    /**
     * Reads a.S (partOnOffStyChord2, 41st column).
     */
    @Override
    public boolean realmGet$partOnOffStyChord2() {
        b.d().f();
        return b.e().z(a.S);
    }

    /**
     * Writes a.S through the boolean path.
     */
    @Override
    public void realmSet$partOnOffStyChord2(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.S, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.S, value);
        }
    }

    /**
     * Reads a.T (partOnOffStyPad, 42nd column).
     */
    @Override
    public boolean realmGet$partOnOffStyPad() {
        b.d().f();
        return b.e().z(a.T);
    }

    /**
     * Writes a.T through the boolean path.
     */
    @Override
    public void realmSet$partOnOffStyPad(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.T, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.T, value);
        }
    }

    /**
     * Reads a.U (partOnOffStyPhrase1, 43rd column).
     */
    @Override
    public boolean realmGet$partOnOffStyPhrase1() {
        b.d().f();
        return b.e().z(a.U);
    }

    /**
     * Writes a.U through the boolean path.
     */
    @Override
    public void realmSet$partOnOffStyPhrase1(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.U, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.U, value);
        }
    }

    /**
     * Reads a.V (partOnOffStyPhrase2, 44th column), the last of the eight-boolean block.
     */
    @Override
    public boolean realmGet$partOnOffStyPhrase2() {
        b.d().f();
        return b.e().z(a.V);
    }

    /**
     * Writes a.V through the boolean path.
     */
    @Override
    public void realmSet$partOnOffStyPhrase2(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.V, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.V, value);
        }
    }

    /**
     * Reads a.W (panStyAll, 45th column), the first of the nine panSty columns W to e0.
     */
    @Override
    public int realmGet$panStyAll() {
        b.d().f();
        return (int) b.e().A(a.W);
    }

    /**
     * Writes a.W by the shared int scheme.
     */
    @Override
    public void realmSet$panStyAll(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.W, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.W, value);
        }
    }

    /**
     * Reads a.X (panStyRhythm1, 46th column).
     */
    @Override
    public int realmGet$panStyRhythm1() {
        b.d().f();
        return (int) b.e().A(a.X);
    }

    /**
     * Writes a.X by the shared scheme.
     */
    @Override
    public void realmSet$panStyRhythm1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.X, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.X, value);
        }
    }

    /**
     * Reads a.Y (panStyRhythm2, 47th column).
     */
    @Override
    public int realmGet$panStyRhythm2() {
        b.d().f();
        return (int) b.e().A(a.Y);
    }

    /**
     * Writes a.Y by the shared scheme.
     */
    @Override
    public void realmSet$panStyRhythm2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.Y, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.Y, value);
        }
    }

    /**
     * Reads a.Z (panStyBass, 48th column), the last single-letter key; the keys after it carry a 0
     * suffix.
     */
    @Override
    public int realmGet$panStyBass() {
        b.d().f();
        return (int) b.e().A(a.Z);
    }

    /**
     * Writes a.Z by the shared scheme.
     */
    @Override
    public void realmSet$panStyBass(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.Z, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.Z, value);
        }
    }

    /**
     * Reads a.a0 (panStyChord1, 49th column).
     */
    @Override
    public int realmGet$panStyChord1() {
        b.d().f();
        return (int) b.e().A(a.a0);
    }

    /**
     * Writes a.a0 by the shared scheme.
     */
    @Override
    public void realmSet$panStyChord1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.a0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.a0, value);
        }
    }

    /**
     * Reads a.b0 (panStyChord2, 50th column).
     */
    @Override
    public int realmGet$panStyChord2() {
        b.d().f();
        return (int) b.e().A(a.b0);
    }

    /**
     * Writes a.b0 by the shared scheme.
     */
    @Override
    public void realmSet$panStyChord2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.b0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.b0, value);
        }
    }

    /**
     * Reads a.c0 (panStyPad, 51st column).
     */
    @Override
    public int realmGet$panStyPad() {
        b.d().f();
        return (int) b.e().A(a.c0);
    }

    /**
     * Writes a.c0 by the shared scheme.
     */
    @Override
    public void realmSet$panStyPad(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.c0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.c0, value);
        }
    }

    /**
     * Reads a.d0 (panStyPhrase1, 52nd column).
     */
    @Override
    public int realmGet$panStyPhrase1() {
        b.d().f();
        return (int) b.e().A(a.d0);
    }

    /**
     * Writes a.d0 by the shared scheme.
     */
    @Override
    public void realmSet$panStyPhrase1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.d0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.d0, value);
        }
    }

    /**
     * Reads a.e0 (panStyPhrase2, 53rd column).
     */
    @Override
    public int realmGet$panStyPhrase2() {
        b.d().f();
        return (int) b.e().A(a.e0);
    }

    /**
     * Writes a.e0 by the shared scheme.
     */
    @Override
    public void realmSet$panStyPhrase2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.e0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.e0, value);
        }
    }

    /**
     * Reads a.f0 (revDepthStyAll, 54th column), the first of the nine revDepthSty columns f0 to
     * n0.
     */
    @Override
    public int realmGet$revDepthStyAll() {
        b.d().f();
        return (int) b.e().A(a.f0);
    }

    /**
     * Writes a.f0 by the shared scheme.
     */
    @Override
    public void realmSet$revDepthStyAll(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.f0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.f0, value);
        }
    }

    /**
     * Reads a.g0 (revDepthStyRhythm1, 55th column).
     */
    @Override
    public int realmGet$revDepthStyRhythm1() {
        b.d().f();
        return (int) b.e().A(a.g0);
    }

    /**
     * Writes a.g0 by the shared scheme.
     */
    @Override
    public void realmSet$revDepthStyRhythm1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.g0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.g0, value);
        }
    }

    /**
     * Reads a.h0 (revDepthStyRhythm2, 56th column).
     */
    @Override
    public int realmGet$revDepthStyRhythm2() {
        b.d().f();
        return (int) b.e().A(a.h0);
    }

    /**
     * Writes a.h0 by the shared scheme.
     */
    @Override
    public void realmSet$revDepthStyRhythm2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.h0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.h0, value);
        }
    }

    /**
     * Reads a.i0 (revDepthStyBass, 57th column).
     */
    @Override
    public int realmGet$revDepthStyBass() {
        b.d().f();
        return (int) b.e().A(a.i0);
    }

    /**
     * Writes a.i0 by the shared scheme.
     */
    @Override
    public void realmSet$revDepthStyBass(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.i0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.i0, value);
        }
    }

    /**
     * Reads a.j0 (revDepthStyChord1, 58th column).
     */
    @Override
    public int realmGet$revDepthStyChord1() {
        b.d().f();
        return (int) b.e().A(a.j0);
    }

    /**
     * Writes a.j0 by the shared scheme.
     */
    @Override
    public void realmSet$revDepthStyChord1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.j0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.j0, value);
        }
    }

    /**
     * Reads a.k0 (revDepthStyChord2, 59th column).
     */
    @Override
    public int realmGet$revDepthStyChord2() {
        b.d().f();
        return (int) b.e().A(a.k0);
    }

    /**
     * Writes a.k0 by the shared scheme.
     */
    @Override
    public void realmSet$revDepthStyChord2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.k0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.k0, value);
        }
    }

    /**
     * Reads a.l0 (revDepthStyPad, 60th column).
     */
    @Override
    public int realmGet$revDepthStyPad() {
        b.d().f();
        return (int) b.e().A(a.l0);
    }

    /**
     * Writes a.l0 by the shared scheme.
     */
    @Override
    public void realmSet$revDepthStyPad(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.l0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.l0, value);
        }
    }

    /**
     * Reads a.m0 (revDepthStyPhrase1, 61st column).
     */
    @Override
    public int realmGet$revDepthStyPhrase1() {
        b.d().f();
        return (int) b.e().A(a.m0);
    }

    /**
     * Writes a.m0 by the shared scheme.
     */
    @Override
    public void realmSet$revDepthStyPhrase1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.m0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.m0, value);
        }
    }

    /**
     * Reads a.n0 (revDepthStyPhrase2, 62nd column), the last int column in the schema.
     */
    @Override
    public int realmGet$revDepthStyPhrase2() {
        b.d().f();
        return (int) b.e().A(a.n0);
    }

    /**
     * Writes a.n0 by the shared scheme.
     */
    @Override
    public void realmSet$revDepthStyPhrase2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.n0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.n0, value);
        }
    }

    /**
     * Reads the boolean a.o0 (chordDetectionAreaSoundOnOff, 63rd column).
     */
    @Override
    public boolean realmGet$chordDetectionAreaSoundOnOff() {
        b.d().f();
        return b.e().z(a.o0);
    }

    /**
     * Writes a.o0 through I(...) or v(...).
     */
    @Override
    public void realmSet$chordDetectionAreaSoundOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.o0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.o0, value);
        }
    }

    /**
     * Reads the boolean a.p0 (introOnOff, 64th column).
     */
    @Override
    public boolean realmGet$introOnOff() {
        b.d().f();
        return b.e().z(a.p0);
    }

    /**
     * Writes a.p0 through the boolean path.
     */
    @Override
    public void realmSet$introOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.p0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.p0, value);
        }
    }

    /**
     * Reads the boolean a.q0 (endingOnOff), the 65th and last column.
     */
    @Override
    public boolean realmGet$endingOnOff() {
        b.d().f();
        return b.e().z(a.q0);
    }

    /**
     * Writes a.q0 through the boolean path; a column added after it needs its own getter and
     * setter of the same shape.
     */
    @Override
    public void realmSet$endingOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.q0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.q0, value);
        }
    }

    // Schema expected for CNPStyleParamModel.
    public static OsObjectSchemaInfo g() {
        // Passes the class name and a column count of 65. The b(...) calls below declare exactly
        // that many: 51 INTEGER, 12 BOOLEAN and 2 STRING, in the order that a_2 resolves them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPStyleParamModel", false, 65, 0);
        // id is the only column whose first flag is true, matching its use as pkColumnKey in d(),
        // i() and j(). It is also one of only two columns whose last flag is false.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "voiceNumStyRhythm1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumStyRhythm2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumStyBass", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumStyChord1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumStyChord2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumStyPad", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumStyPhrase1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumStyPhrase2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "styleSelect", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "styleControl", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "styleSyncStartOnOff", RealmFieldType.BOOLEAN, false, false, true);
        // styleSectionSelect is the other STRING column with the last flag false. Its setter, i()
        // and j() all treat null as an accepted value.
        builder.b("", "styleSectionSelect", RealmFieldType.STRING, false, false, false);
        builder.b("", "sectionStatusCurrent", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "sectionStatusReserve", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "autoSectionChange", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "secChangeTiming", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "secChangeSensitivity", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "styleTempoReset", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "fingeringType", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "chordDetectArea", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "secChangeExecuting", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "dynamicsCntOnOff", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "dynamicsCntExecuting", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "styleTempo", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "relTempoStyle", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "splitpointStyle", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeStyAll", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeStyRhythm1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeStyRhythm2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeStyBass", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeStyChord1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeStyChord2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeStyPad", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeStyPhrase1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeStyPhrase2", RealmFieldType.INTEGER, false, false, true);
        // These two BOOLEAN columns carry the names pabzYxBieIibPqzkrd9 and panyTzRxqFzsHmlylw3 as
        // they stand, and a_2 and toString() repeat the same strings.
        builder.b("", "pazoOoWxkSxdSacstf4", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "pajuDkFxaWwrBproqr4", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "partOnOffStyBass", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "partOnOffStyChord1", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "partOnOffStyChord2", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "partOnOffStyPad", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "partOnOffStyPhrase1", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "partOnOffStyPhrase2", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "panStyAll", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panStyRhythm1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panStyRhythm2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panStyBass", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panStyChord1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panStyChord2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panStyPad", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panStyPhrase1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panStyPhrase2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthStyAll", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthStyRhythm1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthStyRhythm2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthStyBass", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthStyChord1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthStyChord2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthStyPad", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthStyPhrase1", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthStyPhrase2", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "chordDetectionAreaSoundOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "introOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "endingOnOff", RealmFieldType.BOOLEAN, false, false, true);
        // The finished schema is what c keeps, so this runs once per class initialisation rather
        // than per object.
        return builder.d();
    }

    /**
     * Returns the schema held in c; every call shares the one instance built by g().
     */
    public static OsObjectSchemaInfo h() {
        return c;
    }

    // Copies an unmanaged object into a new managed row.
    public static CNPStyleParamModel c(Realm realm, a_2 columnInfo, CNPStyleParamModel newObject, boolean update,
            Map cache, Set flags) {
        // A source object already copied during this pass returns its earlier proxy, so an object
        // reached twice produces one row, not two.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPStyleParamModel) cachedRealmObject;
        }
        // The table comes from the realm for the model class, and the builder collects one value
        // per column for it together with flags.
        Table table = realm.k0(CNPStyleParamModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes in through m0, the same call used for styleSectionSelect. h0 takes the 51
        // int columns and c0 the 12 boolean ones, so all 65 columns get a value.
        builder.m0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$voiceNumStyRhythm1());
        builder.h0(columnInfo.g, newObject.realmGet$voiceNumStyRhythm2());
        builder.h0(columnInfo.h, newObject.realmGet$voiceNumStyBass());
        builder.h0(columnInfo.i, newObject.realmGet$voiceNumStyChord1());
        builder.h0(columnInfo.j, newObject.realmGet$voiceNumStyChord2());
        builder.h0(columnInfo.k, newObject.realmGet$voiceNumStyPad());
        builder.h0(columnInfo.l, newObject.realmGet$voiceNumStyPhrase1());
        builder.h0(columnInfo.m, newObject.realmGet$voiceNumStyPhrase2());
        builder.h0(columnInfo.n, newObject.realmGet$styleSelect());
        builder.h0(columnInfo.o, newObject.realmGet$styleControl());
        builder.c0(columnInfo.p, newObject.realmGet$styleSyncStartOnOff());
        builder.m0(columnInfo.q, newObject.realmGet$styleSectionSelect());
        builder.h0(columnInfo.r, newObject.realmGet$sectionStatusCurrent());
        builder.h0(columnInfo.s, newObject.realmGet$sectionStatusReserve());
        builder.h0(columnInfo.t, newObject.realmGet$autoSectionChange());
        builder.h0(columnInfo.u, newObject.realmGet$secChangeTiming());
        builder.h0(columnInfo.v, newObject.realmGet$secChangeSensitivity());
        builder.h0(columnInfo.w, newObject.realmGet$styleTempoReset());
        builder.h0(columnInfo.x, newObject.realmGet$fingeringType());
        builder.h0(columnInfo.y, newObject.realmGet$chordDetectArea());
        builder.h0(columnInfo.z, newObject.realmGet$secChangeExecuting());
        builder.h0(columnInfo.A, newObject.realmGet$dynamicsCntOnOff());
        builder.h0(columnInfo.B, newObject.realmGet$dynamicsCntExecuting());
        builder.h0(columnInfo.C, newObject.realmGet$styleTempo());
        builder.h0(columnInfo.D, newObject.realmGet$relTempoStyle());
        builder.h0(columnInfo.E, newObject.realmGet$splitpointStyle());
        builder.h0(columnInfo.F, newObject.realmGet$volumeStyAll());
        builder.h0(columnInfo.G, newObject.realmGet$volumeStyRhythm1());
        builder.h0(columnInfo.H, newObject.realmGet$volumeStyRhythm2());
        builder.h0(columnInfo.I, newObject.realmGet$volumeStyBass());
        builder.h0(columnInfo.J, newObject.realmGet$volumeStyChord1());
        builder.h0(columnInfo.K, newObject.realmGet$volumeStyChord2());
        builder.h0(columnInfo.L, newObject.realmGet$volumeStyPad());
        builder.h0(columnInfo.M, newObject.realmGet$volumeStyPhrase1());
        builder.h0(columnInfo.N, newObject.realmGet$volumeStyPhrase2());
        // The values of partOnOffStyRhythm1 and partOnOffStyRhythm2 go into columns O and P,
        // registered as pabzYxBieIibPqzkrd9 and panyTzRxqFzsHmlylw3.
        builder.c0(columnInfo.O, newObject.realmGet$partOnOffStyRhythm1());
        builder.c0(columnInfo.P, newObject.realmGet$partOnOffStyRhythm2());
        builder.c0(columnInfo.Q, newObject.realmGet$partOnOffStyBass());
        builder.c0(columnInfo.R, newObject.realmGet$partOnOffStyChord1());
        builder.c0(columnInfo.S, newObject.realmGet$partOnOffStyChord2());
        builder.c0(columnInfo.T, newObject.realmGet$partOnOffStyPad());
        builder.c0(columnInfo.U, newObject.realmGet$partOnOffStyPhrase1());
        builder.c0(columnInfo.V, newObject.realmGet$partOnOffStyPhrase2());
        builder.h0(columnInfo.W, newObject.realmGet$panStyAll());
        builder.h0(columnInfo.X, newObject.realmGet$panStyRhythm1());
        builder.h0(columnInfo.Y, newObject.realmGet$panStyRhythm2());
        builder.h0(columnInfo.Z, newObject.realmGet$panStyBass());
        builder.h0(columnInfo.a0, newObject.realmGet$panStyChord1());
        builder.h0(columnInfo.b0, newObject.realmGet$panStyChord2());
        builder.h0(columnInfo.c0, newObject.realmGet$panStyPad());
        builder.h0(columnInfo.d0, newObject.realmGet$panStyPhrase1());
        builder.h0(columnInfo.e0, newObject.realmGet$panStyPhrase2());
        builder.h0(columnInfo.f0, newObject.realmGet$revDepthStyAll());
        builder.h0(columnInfo.g0, newObject.realmGet$revDepthStyRhythm1());
        builder.h0(columnInfo.h0, newObject.realmGet$revDepthStyRhythm2());
        builder.h0(columnInfo.i0, newObject.realmGet$revDepthStyBass());
        builder.h0(columnInfo.j0, newObject.realmGet$revDepthStyChord1());
        builder.h0(columnInfo.k0, newObject.realmGet$revDepthStyChord2());
        builder.h0(columnInfo.l0, newObject.realmGet$revDepthStyPad());
        builder.h0(columnInfo.m0, newObject.realmGet$revDepthStyPhrase1());
        builder.h0(columnInfo.n0, newObject.realmGet$revDepthStyPhrase2());
        builder.c0(columnInfo.o0, newObject.realmGet$chordDetectionAreaSoundOnOff());
        builder.c0(columnInfo.p0, newObject.realmGet$introOnOff());
        builder.c0(columnInfo.q0, newObject.realmGet$endingOnOff());
        // n0() yields the Row handed to k(), which binds a new proxy to it with the context filled
        // around construction.
        CNPStyleParamModelRealmProxy managedCopy = k(realm, builder.n0());
        // Cached under the source object, so later visits in the same pass, in c() or d(), return
        // this proxy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Copies the object into the Realm; with update set, a row with the same id is overwritten.
    public static CNPStyleParamModel d(Realm realm, a_2 columnInfo, CNPStyleParamModel object, boolean update,
            Map cache, Set flags) {
        // A live proxy is checked first. Frozen objects and unmanaged objects skip this block and
        // go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies with a realm attached through a().d() are checked; one without falls
            // through to the copy path.
            if (proxy.a().d() != null) {
                BaseRealm otherRealm = proxy.a().d();
                // Different v values between the two realms are reported, through
                // IllegalArgumentException, as an object belonging to another thread.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal G() values on both realms mean the object already lives here, so it is
                // returned as is and nothing is written.
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check because the update branch below fills it with the found
        // row before constructing a proxy.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        // The cache is shared with c() and l() for one copy pass, so an object seen earlier
        // returns its earlier result.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPStyleParamModel) cachedRealmObject;
        }
        CNPStyleParamModelRealmProxy realmObject = null;
        boolean canUpdate;
        // Only the update path searches for an existing row. With update false, c() is called
        // without any lookup by id.
        if (update) {
            Table table = realm.k0(CNPStyleParamModel.class);
            long pkColumnKey = columnInfo.e;
            String primaryKeyValue = object.realmGet$id();
            long objKey;
            // A null id is looked up with g(...) and any other id with h(...), both on column e.
            if (primaryKeyValue == null) {
                objKey = table.g(pkColumnKey);
            } else {
                objKey = table.h(pkColumnKey, primaryKeyValue);
            }
            // -1 means no row has this id. The object is then created by c() instead of updated.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the found row before new CNPStyleParamModelRealmProxy() runs.
                    // objectContext.a() sits in the finally block, so it runs even when
                    // construction throws.
                    objectContext.g(realm, table.u(objKey), columnInfo, false, Collections.emptyList());
                    // The new proxy binds, through b(), to the row found above, since the context
                    // was filled with it on the previous line.
                    realmObject = new CNPStyleParamModelRealmProxy();
                    // Cached before l() runs, so the same source object met again maps to this
                    // proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                // canUpdate is true here, because this branch runs only when update is true.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // Worked cases: update true with id "k" present picks l() and overwrites that row; update
        // true with "k" absent picks c(); update false always picks c().
        return canUpdate ? l(realm, columnInfo, realmObject, object, cache, flags)
                : c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds new column info from the given schema; a_2 resolves all 65 keys in its constructor.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates an unmanaged copy of the object, down to the given depth.
    public static CNPStyleParamModel f(CNPStyleParamModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // Returns null for a null object or once currentDepth exceeds maxDepth; with currentDepth
        // 3 and maxDepth 2, nothing is copied.
        if (currentDepth <= maxDepth && realmObject != null) {
            // The cache maps each managed object to a CacheData. Its a field holds the depth of
            // the copy and its b field the copy itself.
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            CNPStyleParamModel unmanagedObject;
            if (cachedObject == null) {
                // A first visit creates a plain CNPStyleParamModel, not a proxy, and records it at
                // the current depth before the fields are filled.
                unmanagedObject = new CNPStyleParamModel();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // Met again at the same or a deeper level, the stored copy is returned without
                // rereading. Example: copied at depth 2, met at depth 3, the stored copy comes
                // back.
                if (currentDepth >= cachedObject.a) {
                    return (CNPStyleParamModel) cachedObject.b;
                }
                // Met at a shallower level, such as depth 1 after depth 2, the same instance is
                // reused, its recorded depth lowered to 1, and every field copied again.
                unmanagedObject = (CNPStyleParamModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().d();
            // Each value is read through this class's getters from the managed row and set on the
            // plain object, all 65 in schema order.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$voiceNumStyRhythm1(realmObject.realmGet$voiceNumStyRhythm1());
            unmanagedObject.realmSet$voiceNumStyRhythm2(realmObject.realmGet$voiceNumStyRhythm2());
            unmanagedObject.realmSet$voiceNumStyBass(realmObject.realmGet$voiceNumStyBass());
            unmanagedObject.realmSet$voiceNumStyChord1(realmObject.realmGet$voiceNumStyChord1());
            unmanagedObject.realmSet$voiceNumStyChord2(realmObject.realmGet$voiceNumStyChord2());
            unmanagedObject.realmSet$voiceNumStyPad(realmObject.realmGet$voiceNumStyPad());
            unmanagedObject.realmSet$voiceNumStyPhrase1(realmObject.realmGet$voiceNumStyPhrase1());
            unmanagedObject.realmSet$voiceNumStyPhrase2(realmObject.realmGet$voiceNumStyPhrase2());
            unmanagedObject.realmSet$styleSelect(realmObject.realmGet$styleSelect());
            unmanagedObject.realmSet$styleControl(realmObject.realmGet$styleControl());
            unmanagedObject.realmSet$styleSyncStartOnOff(realmObject.realmGet$styleSyncStartOnOff());
            unmanagedObject.realmSet$styleSectionSelect(realmObject.realmGet$styleSectionSelect());
            unmanagedObject.realmSet$sectionStatusCurrent(realmObject.realmGet$sectionStatusCurrent());
            unmanagedObject.realmSet$sectionStatusReserve(realmObject.realmGet$sectionStatusReserve());
            unmanagedObject.realmSet$autoSectionChange(realmObject.realmGet$autoSectionChange());
            unmanagedObject.realmSet$secChangeTiming(realmObject.realmGet$secChangeTiming());
            unmanagedObject.realmSet$secChangeSensitivity(realmObject.realmGet$secChangeSensitivity());
            unmanagedObject.realmSet$styleTempoReset(realmObject.realmGet$styleTempoReset());
            unmanagedObject.realmSet$fingeringType(realmObject.realmGet$fingeringType());
            unmanagedObject.realmSet$chordDetectArea(realmObject.realmGet$chordDetectArea());
            unmanagedObject.realmSet$secChangeExecuting(realmObject.realmGet$secChangeExecuting());
            unmanagedObject.realmSet$dynamicsCntOnOff(realmObject.realmGet$dynamicsCntOnOff());
            unmanagedObject.realmSet$dynamicsCntExecuting(realmObject.realmGet$dynamicsCntExecuting());
            unmanagedObject.realmSet$styleTempo(realmObject.realmGet$styleTempo());
            unmanagedObject.realmSet$relTempoStyle(realmObject.realmGet$relTempoStyle());
            unmanagedObject.realmSet$splitpointStyle(realmObject.realmGet$splitpointStyle());
            unmanagedObject.realmSet$volumeStyAll(realmObject.realmGet$volumeStyAll());
            unmanagedObject.realmSet$volumeStyRhythm1(realmObject.realmGet$volumeStyRhythm1());
            unmanagedObject.realmSet$volumeStyRhythm2(realmObject.realmGet$volumeStyRhythm2());
            unmanagedObject.realmSet$volumeStyBass(realmObject.realmGet$volumeStyBass());
            unmanagedObject.realmSet$volumeStyChord1(realmObject.realmGet$volumeStyChord1());
            unmanagedObject.realmSet$volumeStyChord2(realmObject.realmGet$volumeStyChord2());
            unmanagedObject.realmSet$volumeStyPad(realmObject.realmGet$volumeStyPad());
            unmanagedObject.realmSet$volumeStyPhrase1(realmObject.realmGet$volumeStyPhrase1());
            unmanagedObject.realmSet$volumeStyPhrase2(realmObject.realmGet$volumeStyPhrase2());
            unmanagedObject.realmSet$partOnOffStyRhythm1(realmObject.realmGet$partOnOffStyRhythm1());
            unmanagedObject.realmSet$partOnOffStyRhythm2(realmObject.realmGet$partOnOffStyRhythm2());
            unmanagedObject.realmSet$partOnOffStyBass(realmObject.realmGet$partOnOffStyBass());
            unmanagedObject.realmSet$partOnOffStyChord1(realmObject.realmGet$partOnOffStyChord1());
            unmanagedObject.realmSet$partOnOffStyChord2(realmObject.realmGet$partOnOffStyChord2());
            unmanagedObject.realmSet$partOnOffStyPad(realmObject.realmGet$partOnOffStyPad());
            unmanagedObject.realmSet$partOnOffStyPhrase1(realmObject.realmGet$partOnOffStyPhrase1());
            unmanagedObject.realmSet$partOnOffStyPhrase2(realmObject.realmGet$partOnOffStyPhrase2());
            unmanagedObject.realmSet$panStyAll(realmObject.realmGet$panStyAll());
            unmanagedObject.realmSet$panStyRhythm1(realmObject.realmGet$panStyRhythm1());
            unmanagedObject.realmSet$panStyRhythm2(realmObject.realmGet$panStyRhythm2());
            unmanagedObject.realmSet$panStyBass(realmObject.realmGet$panStyBass());
            unmanagedObject.realmSet$panStyChord1(realmObject.realmGet$panStyChord1());
            unmanagedObject.realmSet$panStyChord2(realmObject.realmGet$panStyChord2());
            unmanagedObject.realmSet$panStyPad(realmObject.realmGet$panStyPad());
            unmanagedObject.realmSet$panStyPhrase1(realmObject.realmGet$panStyPhrase1());
            unmanagedObject.realmSet$panStyPhrase2(realmObject.realmGet$panStyPhrase2());
            unmanagedObject.realmSet$revDepthStyAll(realmObject.realmGet$revDepthStyAll());
            unmanagedObject.realmSet$revDepthStyRhythm1(realmObject.realmGet$revDepthStyRhythm1());
            unmanagedObject.realmSet$revDepthStyRhythm2(realmObject.realmGet$revDepthStyRhythm2());
            unmanagedObject.realmSet$revDepthStyBass(realmObject.realmGet$revDepthStyBass());
            unmanagedObject.realmSet$revDepthStyChord1(realmObject.realmGet$revDepthStyChord1());
            unmanagedObject.realmSet$revDepthStyChord2(realmObject.realmGet$revDepthStyChord2());
            unmanagedObject.realmSet$revDepthStyPad(realmObject.realmGet$revDepthStyPad());
            unmanagedObject.realmSet$revDepthStyPhrase1(realmObject.realmGet$revDepthStyPhrase1());
            unmanagedObject.realmSet$revDepthStyPhrase2(realmObject.realmGet$revDepthStyPhrase2());
            unmanagedObject.realmSet$chordDetectionAreaSoundOnOff(realmObject.realmGet$chordDetectionAreaSoundOnOff());
            unmanagedObject.realmSet$introOnOff(realmObject.realmGet$introOnOff());
            unmanagedObject.realmSet$endingOnOff(realmObject.realmGet$endingOnOff());
            return unmanagedObject;
        }
        return null;
    }

    // Inserts the object; an existing row with the same id is an error.
    public static long i(Realm realm, CNPStyleParamModel object, Map cache) {
        // A live proxy already in this realm (same G()) is not written again; its row's N() is
        // returned as the key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPStyleParamModel.class);
        // The native pointer is read once and passed to every native call below.
        long tableNativePtr = table.getNativePtr();
        // The column info comes from the realm's lookup for the model class, cast to a_2.
        a_2 columnInfo = (a_2) realm.O().f(CNPStyleParamModel.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long objKey;
        // A null id is searched with nativeFindFirstNull and any other id with
        // nativeFindFirstString; -1 means not found.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == -1L) {
            // With no matching row, one is created with the id already in place. This is the only
            // place i() gives the id column a value.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing id is passed to Table.Q, and the writes below run only if Q returns.
            Table.Q(primaryKeyValue);
        }
        // The cache stores the long row key here, while c() stores a proxy. A map filled here
        // should not be handed to c() or d(), which cast entries to RealmObjectProxy.
        cache.put(object, objKey);
        // Each int is widened to long for nativeSetLong. The trailing false is passed on every
        // native set call in this method and in j().
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$voiceNumStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$voiceNumStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$voiceNumStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$voiceNumStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$voiceNumStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.realmGet$voiceNumStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, object.realmGet$voiceNumStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, objKey, object.realmGet$voiceNumStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, objKey, object.realmGet$styleSelect(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, objKey, object.realmGet$styleControl(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, objKey, object.realmGet$styleSyncStartOnOff(), false);
        String styleSectionSelect = object.realmGet$styleSectionSelect();
        // A null styleSectionSelect is skipped, leaving the column as createRowWithPrimaryKey left
        // it; j() writes null explicitly instead.
        if (styleSectionSelect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, styleSectionSelect, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.r, objKey, object.realmGet$sectionStatusCurrent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, objKey, object.realmGet$sectionStatusReserve(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, objKey, object.realmGet$autoSectionChange(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, objKey, object.realmGet$secChangeTiming(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, objKey, object.realmGet$secChangeSensitivity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, objKey, object.realmGet$styleTempoReset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x, objKey, object.realmGet$fingeringType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, objKey, object.realmGet$chordDetectArea(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.z, objKey, object.realmGet$secChangeExecuting(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.A, objKey, object.realmGet$dynamicsCntOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.B, objKey, object.realmGet$dynamicsCntExecuting(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$styleTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, objKey, object.realmGet$relTempoStyle(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, objKey, object.realmGet$splitpointStyle(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.F, objKey, object.realmGet$volumeStyAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.G, objKey, object.realmGet$volumeStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.H, objKey, object.realmGet$volumeStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.I, objKey, object.realmGet$volumeStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.J, objKey, object.realmGet$volumeStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.K, objKey, object.realmGet$volumeStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.L, objKey, object.realmGet$volumeStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.M, objKey, object.realmGet$volumeStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.N, objKey, object.realmGet$volumeStyPhrase2(), false);
        // Columns O and P take the partOnOffStyRhythm1 and partOnOffStyRhythm2 values, under the
        // column names pabzYxBieIibPqzkrd9 and panyTzRxqFzsHmlylw3.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.O, objKey, object.realmGet$partOnOffStyRhythm1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.P, objKey, object.realmGet$partOnOffStyRhythm2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, objKey, object.realmGet$partOnOffStyBass(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.R, objKey, object.realmGet$partOnOffStyChord1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.S, objKey, object.realmGet$partOnOffStyChord2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.T, objKey, object.realmGet$partOnOffStyPad(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.U, objKey, object.realmGet$partOnOffStyPhrase1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.V, objKey, object.realmGet$partOnOffStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.W, objKey, object.realmGet$panStyAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.X, objKey, object.realmGet$panStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Y, objKey, object.realmGet$panStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Z, objKey, object.realmGet$panStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.a0, objKey, object.realmGet$panStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.b0, objKey, object.realmGet$panStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c0, objKey, object.realmGet$panStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d0, objKey, object.realmGet$panStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e0, objKey, object.realmGet$panStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f0, objKey, object.realmGet$revDepthStyAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g0, objKey, object.realmGet$revDepthStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h0, objKey, object.realmGet$revDepthStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i0, objKey, object.realmGet$revDepthStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j0, objKey, object.realmGet$revDepthStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k0, objKey, object.realmGet$revDepthStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l0, objKey, object.realmGet$revDepthStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m0, objKey, object.realmGet$revDepthStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n0, objKey, object.realmGet$revDepthStyPhrase2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o0, objKey, object.realmGet$chordDetectionAreaSoundOnOff(),
                false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p0, objKey, object.realmGet$introOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q0, objKey, object.realmGet$endingOnOff(), false);
        // The key returned is the one stored in the cache above.
        return objKey;
    }

    // Inserts the object or overwrites the row with the same id.
    public static long j(Realm realm, CNPStyleParamModel object, Map cache) {
        // Same shortcut as i(): a live proxy of this realm returns its row key with no writes.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPStyleParamModel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.O().f(CNPStyleParamModel.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long foundKey;
        if (primaryKeyValue == null) {
            foundKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            foundKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // An absent id creates the row and a present id reuses it, so every write below overwrites
        // the old values. Example: id "k" found at key 7 means all 64 non-id columns of row 7 are
        // rewritten.
        long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundKey;
        // As in i(), the cache receives the long key, not a proxy.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$voiceNumStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$voiceNumStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$voiceNumStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$voiceNumStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$voiceNumStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.realmGet$voiceNumStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, object.realmGet$voiceNumStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, objKey, object.realmGet$voiceNumStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, objKey, object.realmGet$styleSelect(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, objKey, object.realmGet$styleControl(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, objKey, object.realmGet$styleSyncStartOnOff(), false);
        String styleSectionSelect = object.realmGet$styleSectionSelect();
        if (styleSectionSelect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, styleSectionSelect, false);
        } else {
            // Needed because the reused row may already hold a string. Skipping the write, as i()
            // does, would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.r, objKey, object.realmGet$sectionStatusCurrent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, objKey, object.realmGet$sectionStatusReserve(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, objKey, object.realmGet$autoSectionChange(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, objKey, object.realmGet$secChangeTiming(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, objKey, object.realmGet$secChangeSensitivity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, objKey, object.realmGet$styleTempoReset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x, objKey, object.realmGet$fingeringType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, objKey, object.realmGet$chordDetectArea(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.z, objKey, object.realmGet$secChangeExecuting(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.A, objKey, object.realmGet$dynamicsCntOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.B, objKey, object.realmGet$dynamicsCntExecuting(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$styleTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, objKey, object.realmGet$relTempoStyle(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, objKey, object.realmGet$splitpointStyle(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.F, objKey, object.realmGet$volumeStyAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.G, objKey, object.realmGet$volumeStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.H, objKey, object.realmGet$volumeStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.I, objKey, object.realmGet$volumeStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.J, objKey, object.realmGet$volumeStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.K, objKey, object.realmGet$volumeStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.L, objKey, object.realmGet$volumeStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.M, objKey, object.realmGet$volumeStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.N, objKey, object.realmGet$volumeStyPhrase2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.O, objKey, object.realmGet$partOnOffStyRhythm1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.P, objKey, object.realmGet$partOnOffStyRhythm2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, objKey, object.realmGet$partOnOffStyBass(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.R, objKey, object.realmGet$partOnOffStyChord1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.S, objKey, object.realmGet$partOnOffStyChord2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.T, objKey, object.realmGet$partOnOffStyPad(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.U, objKey, object.realmGet$partOnOffStyPhrase1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.V, objKey, object.realmGet$partOnOffStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.W, objKey, object.realmGet$panStyAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.X, objKey, object.realmGet$panStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Y, objKey, object.realmGet$panStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Z, objKey, object.realmGet$panStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.a0, objKey, object.realmGet$panStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.b0, objKey, object.realmGet$panStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c0, objKey, object.realmGet$panStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d0, objKey, object.realmGet$panStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e0, objKey, object.realmGet$panStyPhrase2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f0, objKey, object.realmGet$revDepthStyAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g0, objKey, object.realmGet$revDepthStyRhythm1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h0, objKey, object.realmGet$revDepthStyRhythm2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i0, objKey, object.realmGet$revDepthStyBass(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j0, objKey, object.realmGet$revDepthStyChord1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k0, objKey, object.realmGet$revDepthStyChord2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l0, objKey, object.realmGet$revDepthStyPad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m0, objKey, object.realmGet$revDepthStyPhrase1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n0, objKey, object.realmGet$revDepthStyPhrase2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o0, objKey, object.realmGet$chordDetectionAreaSoundOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p0, objKey, object.realmGet$introOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q0, objKey, object.realmGet$endingOnOff(), false);
        // Returns the found or created key, so repeated calls with the same id return the same
        // key.
        return objKey;
    }

    // Creates a proxy bound to the given row.
    public static CNPStyleParamModelRealmProxy k(BaseRealm realm, Row row) {
        // b() reads its column info and state from BaseRealm.E.get(), the object filled here. So
        // g(...) must come before new CNPStyleParamModelRealmProxy(), and a() after it.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        // The column info comes from the realm for the model class rather than from a passed-in
        // a_2, unlike d(), which receives one.
        objectContext.g(realm, row, realm.O().f(CNPStyleParamModel.class), false, Collections.emptyList());
        CNPStyleParamModelRealmProxy obj = new CNPStyleParamModelRealmProxy();
        objectContext.a();
        return obj;
    }

    // Writes all values of the source object into the existing row of realmObject.
    public static CNPStyleParamModel l(Realm realm, a_2 columnInfo, CNPStyleParamModel realmObject,
            CNPStyleParamModel newObject, Map cache, Set flags) {
        // The builder is bound to the model's table, and every value comes from newObject;
        // realmObject contributes only the return value.
        Table table = realm.k0(CNPStyleParamModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is included along with the other 64 values, so all 65 columns are set exactly as in
        // c().
        builder.m0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$voiceNumStyRhythm1());
        builder.h0(columnInfo.g, newObject.realmGet$voiceNumStyRhythm2());
        builder.h0(columnInfo.h, newObject.realmGet$voiceNumStyBass());
        builder.h0(columnInfo.i, newObject.realmGet$voiceNumStyChord1());
        builder.h0(columnInfo.j, newObject.realmGet$voiceNumStyChord2());
        builder.h0(columnInfo.k, newObject.realmGet$voiceNumStyPad());
        builder.h0(columnInfo.l, newObject.realmGet$voiceNumStyPhrase1());
        builder.h0(columnInfo.m, newObject.realmGet$voiceNumStyPhrase2());
        builder.h0(columnInfo.n, newObject.realmGet$styleSelect());
        builder.h0(columnInfo.o, newObject.realmGet$styleControl());
        builder.c0(columnInfo.p, newObject.realmGet$styleSyncStartOnOff());
        // A null styleSectionSelect goes to m0 as null, just as in c().
        builder.m0(columnInfo.q, newObject.realmGet$styleSectionSelect());
        builder.h0(columnInfo.r, newObject.realmGet$sectionStatusCurrent());
        builder.h0(columnInfo.s, newObject.realmGet$sectionStatusReserve());
        builder.h0(columnInfo.t, newObject.realmGet$autoSectionChange());
        builder.h0(columnInfo.u, newObject.realmGet$secChangeTiming());
        builder.h0(columnInfo.v, newObject.realmGet$secChangeSensitivity());
        builder.h0(columnInfo.w, newObject.realmGet$styleTempoReset());
        builder.h0(columnInfo.x, newObject.realmGet$fingeringType());
        builder.h0(columnInfo.y, newObject.realmGet$chordDetectArea());
        builder.h0(columnInfo.z, newObject.realmGet$secChangeExecuting());
        builder.h0(columnInfo.A, newObject.realmGet$dynamicsCntOnOff());
        builder.h0(columnInfo.B, newObject.realmGet$dynamicsCntExecuting());
        builder.h0(columnInfo.C, newObject.realmGet$styleTempo());
        builder.h0(columnInfo.D, newObject.realmGet$relTempoStyle());
        builder.h0(columnInfo.E, newObject.realmGet$splitpointStyle());
        builder.h0(columnInfo.F, newObject.realmGet$volumeStyAll());
        builder.h0(columnInfo.G, newObject.realmGet$volumeStyRhythm1());
        builder.h0(columnInfo.H, newObject.realmGet$volumeStyRhythm2());
        builder.h0(columnInfo.I, newObject.realmGet$volumeStyBass());
        builder.h0(columnInfo.J, newObject.realmGet$volumeStyChord1());
        builder.h0(columnInfo.K, newObject.realmGet$volumeStyChord2());
        builder.h0(columnInfo.L, newObject.realmGet$volumeStyPad());
        builder.h0(columnInfo.M, newObject.realmGet$volumeStyPhrase1());
        builder.h0(columnInfo.N, newObject.realmGet$volumeStyPhrase2());
        builder.c0(columnInfo.O, newObject.realmGet$partOnOffStyRhythm1());
        builder.c0(columnInfo.P, newObject.realmGet$partOnOffStyRhythm2());
        builder.c0(columnInfo.Q, newObject.realmGet$partOnOffStyBass());
        builder.c0(columnInfo.R, newObject.realmGet$partOnOffStyChord1());
        builder.c0(columnInfo.S, newObject.realmGet$partOnOffStyChord2());
        builder.c0(columnInfo.T, newObject.realmGet$partOnOffStyPad());
        builder.c0(columnInfo.U, newObject.realmGet$partOnOffStyPhrase1());
        builder.c0(columnInfo.V, newObject.realmGet$partOnOffStyPhrase2());
        builder.h0(columnInfo.W, newObject.realmGet$panStyAll());
        builder.h0(columnInfo.X, newObject.realmGet$panStyRhythm1());
        builder.h0(columnInfo.Y, newObject.realmGet$panStyRhythm2());
        builder.h0(columnInfo.Z, newObject.realmGet$panStyBass());
        builder.h0(columnInfo.a0, newObject.realmGet$panStyChord1());
        builder.h0(columnInfo.b0, newObject.realmGet$panStyChord2());
        builder.h0(columnInfo.c0, newObject.realmGet$panStyPad());
        builder.h0(columnInfo.d0, newObject.realmGet$panStyPhrase1());
        builder.h0(columnInfo.e0, newObject.realmGet$panStyPhrase2());
        builder.h0(columnInfo.f0, newObject.realmGet$revDepthStyAll());
        builder.h0(columnInfo.g0, newObject.realmGet$revDepthStyRhythm1());
        builder.h0(columnInfo.h0, newObject.realmGet$revDepthStyRhythm2());
        builder.h0(columnInfo.i0, newObject.realmGet$revDepthStyBass());
        builder.h0(columnInfo.j0, newObject.realmGet$revDepthStyChord1());
        builder.h0(columnInfo.k0, newObject.realmGet$revDepthStyChord2());
        builder.h0(columnInfo.l0, newObject.realmGet$revDepthStyPad());
        builder.h0(columnInfo.m0, newObject.realmGet$revDepthStyPhrase1());
        builder.h0(columnInfo.n0, newObject.realmGet$revDepthStyPhrase2());
        builder.c0(columnInfo.o0, newObject.realmGet$chordDetectionAreaSoundOnOff());
        builder.c0(columnInfo.p0, newObject.realmGet$introOnOff());
        builder.c0(columnInfo.q0, newObject.realmGet$endingOnOff());
        // o0() is called once, after every value has been added, so a new column must be added to
        // the builder before this call.
        builder.o0();
        // Returns the proxy that d() bound to the found row and put in the cache.
        return realmObject;
    }

    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object prints only "Invalid object", and no getter runs, so no row is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape: CNPStyleParamModel = proxy[{id:a1},{voiceNumStyRhythm1:3},...], one
        // {name:value} pair per column in schema order, separated by commas and closed with ].
        StringBuilder stringBuilder = new StringBuilder("CNPStyleParamModel = proxy[");
        stringBuilder.append("{id:");
        // A null id prints as the text null. The getter is called twice, once for the test and
        // once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumStyRhythm1:");
        stringBuilder.append(realmGet$voiceNumStyRhythm1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumStyRhythm2:");
        stringBuilder.append(realmGet$voiceNumStyRhythm2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumStyBass:");
        stringBuilder.append(realmGet$voiceNumStyBass());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumStyChord1:");
        stringBuilder.append(realmGet$voiceNumStyChord1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumStyChord2:");
        stringBuilder.append(realmGet$voiceNumStyChord2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumStyPad:");
        stringBuilder.append(realmGet$voiceNumStyPad());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumStyPhrase1:");
        stringBuilder.append(realmGet$voiceNumStyPhrase1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumStyPhrase2:");
        stringBuilder.append(realmGet$voiceNumStyPhrase2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{styleSelect:");
        stringBuilder.append(realmGet$styleSelect());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{styleControl:");
        stringBuilder.append(realmGet$styleControl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{styleSyncStartOnOff:");
        stringBuilder.append(realmGet$styleSyncStartOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{styleSectionSelect:");
        // styleSectionSelect gets the same null handling as id; the int and boolean columns are
        // appended directly.
        stringBuilder.append(realmGet$styleSectionSelect() != null ? realmGet$styleSectionSelect() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionStatusCurrent:");
        stringBuilder.append(realmGet$sectionStatusCurrent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionStatusReserve:");
        stringBuilder.append(realmGet$sectionStatusReserve());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoSectionChange:");
        stringBuilder.append(realmGet$autoSectionChange());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secChangeTiming:");
        stringBuilder.append(realmGet$secChangeTiming());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secChangeSensitivity:");
        stringBuilder.append(realmGet$secChangeSensitivity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{styleTempoReset:");
        stringBuilder.append(realmGet$styleTempoReset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fingeringType:");
        stringBuilder.append(realmGet$fingeringType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chordDetectArea:");
        stringBuilder.append(realmGet$chordDetectArea());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secChangeExecuting:");
        stringBuilder.append(realmGet$secChangeExecuting());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dynamicsCntOnOff:");
        stringBuilder.append(realmGet$dynamicsCntOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dynamicsCntExecuting:");
        stringBuilder.append(realmGet$dynamicsCntExecuting());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{styleTempo:");
        stringBuilder.append(realmGet$styleTempo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relTempoStyle:");
        stringBuilder.append(realmGet$relTempoStyle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{splitpointStyle:");
        stringBuilder.append(realmGet$splitpointStyle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeStyAll:");
        stringBuilder.append(realmGet$volumeStyAll());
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
        // The labels here are the column names pabzYxBieIibPqzkrd9 and panyTzRxqFzsHmlylw3, while
        // the values come from the partOnOffStyRhythm1 and partOnOffStyRhythm2 getters.
        stringBuilder.append("{pazoOoWxkSxdSacstf4:");
        stringBuilder.append(realmGet$partOnOffStyRhythm1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pajuDkFxaWwrBproqr4:");
        stringBuilder.append(realmGet$partOnOffStyRhythm2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffStyBass:");
        stringBuilder.append(realmGet$partOnOffStyBass());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffStyChord1:");
        stringBuilder.append(realmGet$partOnOffStyChord1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffStyChord2:");
        stringBuilder.append(realmGet$partOnOffStyChord2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffStyPad:");
        stringBuilder.append(realmGet$partOnOffStyPad());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffStyPhrase1:");
        stringBuilder.append(realmGet$partOnOffStyPhrase1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffStyPhrase2:");
        stringBuilder.append(realmGet$partOnOffStyPhrase2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panStyAll:");
        stringBuilder.append(realmGet$panStyAll());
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
        stringBuilder.append("{revDepthStyAll:");
        stringBuilder.append(realmGet$revDepthStyAll());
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
        stringBuilder.append(",");
        stringBuilder.append("{chordDetectionAreaSoundOnOff:");
        stringBuilder.append(realmGet$chordDetectionAreaSoundOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introOnOff:");
        stringBuilder.append(realmGet$introOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endingOnOff:");
        stringBuilder.append(realmGet$endingOnOff());
        stringBuilder.append("}");
        // The last pair has no comma after it, so the output ends with "}]".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the realm path G(), the table name and the row key, never from field values,
        // so the hash stays fixed while values change. equals() checks these three and more, so
        // equal objects share a hash.
        String realmName = b.d().G();
        String tableName = b.e().c().r();
        long rowIndex = b.e().N();

        // 17 and 31 combine the three parts in order, and a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by XOR of its halves: key 5 gives 5, and key
        // 4294967297 (2^32+1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain CNPStyleParamModel holding equal
        // values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CNPStyleParamModelRealmProxy aCNPStyleParamModel = (CNPStyleParamModelRealmProxy) o;

        BaseRealm realm = b.d();
        BaseRealm otherRealm = aCNPStyleParamModel.b.d();
        String path = realm.G();
        String otherPath = otherRealm.G();
        // Null-safe path check: two null paths count as equal, and one null against a non-null
        // path is unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Then Q() of both realms must match.
        if (realm.Q() != otherRealm.Q()) {
            return false;
        }
        // Objects at different version ids are unequal even when path, table and row key agree, so
        // the same row read at two versions compares false.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = b.e().c().r();
        String otherTableName = aCNPStyleParamModel.b.e().c().r();
        // Table names are compared null-safely, the same way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, the row keys from N() must match; field values are never compared.
        if (b.e().N() != aCNPStyleParamModel.b.e().N()) {
            return false;
        }

        return true;
    }
}
