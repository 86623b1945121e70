package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPVoiceParamModel;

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
 * Every accessor here first tests b.f() or calls b.d().f(), so a proxy is usable only once b has
 * been assigned by b(); the public fields a and b are written by b() and read by every accessor,
 * by toString, hashCode and equals, and by other code through a().
 */
public class CNPVoiceParamModelRealmProxy extends CNPVoiceParamModel
        implements RealmObjectProxy {

    /**
     * Column keys of the CNPVoiceParamModel table.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Each long field holds the key of one column, resolved in the constructor from the column
         * name; e is the key of the id column that d, i and j search for matches, and the other 42
         * fields follow the column order declared in g(), from f for keyboardOctave through U for
         * apvOnOff.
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
        public long p;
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
        /**
         * The upper-case fields continue the lower-case run, so A holds partOnOffLeft and U, the
         * last, holds apvOnOff; an accessor that reads the wrong letter works on a different
         * column with no error, so a new column needs a new field here, a line in the constructor
         * and a line in b below.
         */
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
        public long O;
        public long P;
        public long Q;
        public long R;
        public long S;
        public long T;
        public long U;

        /**
         * Resolves every column key once, from the schema entry named CNPVoiceParamModel, so the
         * accessors never look a column up by name when they run; each key is then read as a plain
         * field access such as this.a.U.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // The count passed to the superclass is 43, matching the 43 fields above, the 43
            // columns declared in g() and the column count passed to the schema builder there;
            // adding or removing a column means changing all of these together.
            super(43);
            // The table name looked up here must be the same string the schema builder in g()
            // receives as its class name, since every column key below comes from this one schema
            // entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPVoiceParamModel");
            // Each call passes the column name twice and stores the returned key; e receives the
            // key of id, so code that reads a.e or p_columnInfo.e is addressing the column that
            // realmSet$id calls the primary key.
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("keyboardOctave", "keyboardOctave", objectSchemaInfo);
            this.g = a("voiceSelectMain", "voiceSelectMain", objectSchemaInfo);
            this.h = a("voiceSelectLayer", "voiceSelectLayer", objectSchemaInfo);
            this.i = a("voiceSelectLeft", "voiceSelectLeft", objectSchemaInfo);
            this.j = a("voiceNumMain", "voiceNumMain", objectSchemaInfo);
            this.k = a("voiceNumLayer", "voiceNumLayer", objectSchemaInfo);
            this.l = a("voiceNumLeft", "voiceNumLeft", objectSchemaInfo);
            this.m = a("vrmOnOff", "vrmOnOff", objectSchemaInfo);
            this.n = a("vrmDamperReson", "vrmDamperReson", objectSchemaInfo);
            this.o = a("vrmStringReson", "vrmStringReson", objectSchemaInfo);
            this.p = a("vrmRevDepth", "vrmRevDepth", objectSchemaInfo);
            this.q = a("keyOffSampling", "keyOffSampling", objectSchemaInfo);
            this.r = a("lidPosition", "lidPosition", objectSchemaInfo);
            this.s = a("keyTune", "keyTune", objectSchemaInfo);
            this.t = a("keyVolume", "keyVolume", objectSchemaInfo);
            this.u = a("splitpointLeft", "splitpointLeft", objectSchemaInfo);
            this.v = a("volumeMain", "volumeMain", objectSchemaInfo);
            this.w = a("volumeLayer", "volumeLayer", objectSchemaInfo);
            this.x = a("volumeLeft", "volumeLeft", objectSchemaInfo);
            this.y = a("partOnOffMain", "partOnOffMain", objectSchemaInfo);
            this.z = a("partOnOffLayer", "partOnOffLayer", objectSchemaInfo);
            this.A = a("partOnOffLeft", "partOnOffLeft", objectSchemaInfo);
            this.B = a("panMain", "panMain", objectSchemaInfo);
            this.C = a("panLayer", "panLayer", objectSchemaInfo);
            this.D = a("panLeft", "panLeft", objectSchemaInfo);
            this.E = a("revDepthMain", "revDepthMain", objectSchemaInfo);
            this.F = a("revDepthLayer", "revDepthLayer", objectSchemaInfo);
            this.G = a("revDepthLeft", "revDepthLeft", objectSchemaInfo);
            this.H = a("brightnessMain", "brightnessMain", objectSchemaInfo);
            this.I = a("partOctaveMain", "partOctaveMain", objectSchemaInfo);
            this.J = a("partOctaveLayer", "partOctaveLayer", objectSchemaInfo);
            this.K = a("partOctaveLeft", "partOctaveLeft", objectSchemaInfo);
            this.L = a("partVoiceIndexMain", "partVoiceIndexMain", objectSchemaInfo);
            this.M = a("partVoiceIndexLayer", "partVoiceIndexLayer", objectSchemaInfo);
            this.N = a("partVoiceIndexLeft", "partVoiceIndexLeft", objectSchemaInfo);
            this.O = a("pianoVRMAliquoteResonance", "pianoVRMAliquoteResonance", objectSchemaInfo);
            this.P = a("pianoVRMBodyResonance", "pianoVRMBodyResonance", objectSchemaInfo);
            this.Q = a("damperResonanceOnOff", "damperResonanceOnOff", objectSchemaInfo);
            this.R = a("pianoReverbTypeID", "pianoReverbTypeID", objectSchemaInfo);
            this.S = a("voiceDisplayModeIsReversal", "voiceDisplayModeIsReversal", objectSchemaInfo);
            this.T = a("damperNoiseOnOff", "damperNoiseOnOff", objectSchemaInfo);
            this.U = a("apvOnOff", "apvOnOff", objectSchemaInfo);
        }

        /**
         * Overwrites every column key of dst with the matching key from src, leaving both objects
         * holding the same 43 keys; the assignments must cover every field, because a field left
         * out keeps dst's old key while the rest move on.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to a_2, so passing any other ColumnInfo subclass as either
            // argument throws ClassCastException before a single key is copied.
            final CNPVoiceParamModelRealmProxy.a_2 src = (CNPVoiceParamModelRealmProxy.a_2) rawSrc;
            final CNPVoiceParamModelRealmProxy.a_2 dst = (CNPVoiceParamModelRealmProxy.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
            dst.G = src.G;
            dst.H = src.H;
            dst.I = src.I;
            dst.J = src.J;
            dst.K = src.K;
            dst.L = src.L;
            dst.M = src.M;
            dst.N = src.N;
            dst.O = src.O;
            dst.P = src.P;
            dst.Q = src.Q;
            dst.R = src.R;
            dst.S = src.S;
            dst.T = src.T;
            dst.U = src.U;
        }
    }

    /**
     * Built once, when the class is initialised, by calling g(), and returned unchanged by h();
     * every caller of h() shares this one schema object.
     */
    public static final OsObjectSchemaInfo c = g();
    /**
     * Column keys for this proxy's table, read by every getter and setter as this.a.<field>;
     * assigned only in b(), from the context's c() cast to a_2.
     */
    public CNPVoiceParamModelRealmProxy.a_2 a;
    /**
     * Per-proxy state object consulted by every accessor, by a(), hashCode and equals; it is
     * assigned only in b() and never replaced, since b() returns early once it is non-null.
     */
    public t1_2 b;

    /**
     * The field b has no initializer and is assigned only inside b(), so b() must already have run
     * on this instance when this body executes; otherwise the call on b throws
     * NullPointerException.
     */
    public CNPVoiceParamModelRealmProxy() {
        this.b.h();
    }

    /**
     * Fills a and b from the object returned by BaseRealm.E.get(); a second call finds b set and
     * returns without touching either field, so the first call decides which row and keys the
     * proxy keeps.
     */
    @Override
    public void b() {
        // This guard makes repeated calls harmless: a proxy already bound keeps its original
        // column keys and state even if the context has been given other values since.
        if (this.b != null) {
            return;
        }
        // k and d call g on the object from this same static accessor right before constructing a
        // proxy and call a() on it right after, so this method reads the context inside that
        // window.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // The column info held by the context is cast to a_2, so a context carrying column info of
        // another table throws ClassCastException here rather than binding wrong keys.
        this.a = (CNPVoiceParamModelRealmProxy.a_2) context.c();
        // The state object is created around this proxy, then receives four values read from the
        // context getters e, f, b and d through its own j, k, g and i, in that order.
        this.b = new t1_2(this);
        this.b.j(context.e());
        this.b.k(context.f());
        this.b.g(context.b());
        this.b.i(context.d());
    }

    /**
     * Every getter follows the same two steps: call b.d().f() first, then read one column from
     * b.e() with the key held in a; booleans are read with z, integers with A and strings with J.
     */
    @Override
    public boolean realmGet$apvOnOff() {
        this.b.d().f();
        // U is the apvOnOff key; reading T instead would return damperNoiseOnOff with no error,
        // because both are boolean columns, so the key letter is the only thing tying a getter to
        // its column.
        return this.b.e().z(this.a.U);
    }

    @Override
    public int realmGet$brightnessMain() {
        this.b.d().f();
        // The value read by A is narrowed by the int cast; values written through the int setters
        // fit in an int and come back unchanged, while if A returns the stored long, 4294967301
        // (2^32 + 5) would come back as 5.
        return (int) this.b.e().A(this.a.H);
    }

    @Override
    public boolean realmGet$damperNoiseOnOff() {
        this.b.d().f();
        return this.b.e().z(this.a.T);
    }

    @Override
    public boolean realmGet$damperResonanceOnOff() {
        this.b.d().f();
        return this.b.e().z(this.a.Q);
    }

    @Override
    public String realmGet$id() {
        // Reads the id column as a string; g() gives id a false last flag, like the other nullable
        // strings, and d, i and j each branch on a null id when searching for a row.
        this.b.d().f();
        return this.b.e().J(this.a.e);
    }

    @Override
    public int realmGet$keyOffSampling() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.q);
    }

    @Override
    public String realmGet$keyTune() {
        this.b.d().f();
        // keyTune and keyVolume are the two nullable string columns besides id, so this getter can
        // return null, which toString then prints as the word null.
        return this.b.e().J(this.a.s);
    }

    @Override
    public String realmGet$keyVolume() {
        this.b.d().f();
        return this.b.e().J(this.a.t);
    }

    @Override
    public int realmGet$keyboardOctave() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.f);
    }

    @Override
    public int realmGet$lidPosition() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.r);
    }

    @Override
    public int realmGet$panLayer() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.C);
    }

    @Override
    public int realmGet$panLeft() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.D);
    }

    @Override
    public int realmGet$panMain() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.B);
    }

    @Override
    public int realmGet$partOctaveLayer() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.J);
    }

    @Override
    public int realmGet$partOctaveLeft() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.K);
    }

    @Override
    public int realmGet$partOctaveMain() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.I);
    }

    @Override
    public boolean realmGet$partOnOffLayer() {
        this.b.d().f();
        return this.b.e().z(this.a.z);
    }

    @Override
    public boolean realmGet$partOnOffLeft() {
        this.b.d().f();
        return this.b.e().z(this.a.A);
    }

    @Override
    public boolean realmGet$partOnOffMain() {
        this.b.d().f();
        return this.b.e().z(this.a.y);
    }

    @Override
    public int realmGet$partVoiceIndexLayer() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.M);
    }

    @Override
    public int realmGet$partVoiceIndexLeft() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.N);
    }

    @Override
    public int realmGet$partVoiceIndexMain() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.L);
    }

    @Override
    public int realmGet$pianoReverbTypeID() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.R);
    }

    @Override
    public int realmGet$pianoVRMAliquoteResonance() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.O);
    }

    @Override
    public int realmGet$pianoVRMBodyResonance() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.P);
    }

    @Override
    public int realmGet$revDepthLayer() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.F);
    }

    @Override
    public int realmGet$revDepthLeft() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.G);
    }

    @Override
    public int realmGet$revDepthMain() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.E);
    }

    @Override
    public int realmGet$splitpointLeft() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.u);
    }

    @Override
    public boolean realmGet$voiceDisplayModeIsReversal() {
        this.b.d().f();
        return this.b.e().z(this.a.S);
    }

    @Override
    public int realmGet$voiceNumLayer() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.k);
    }

    @Override
    public int realmGet$voiceNumLeft() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.l);
    }

    @Override
    public int realmGet$voiceNumMain() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.j);
    }

    @Override
    public int realmGet$voiceSelectLayer() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.h);
    }

    @Override
    public int realmGet$voiceSelectLeft() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.i);
    }

    @Override
    public int realmGet$voiceSelectMain() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.g);
    }

    @Override
    public int realmGet$volumeLayer() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.w);
    }

    @Override
    public int realmGet$volumeLeft() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.x);
    }

    @Override
    public int realmGet$volumeMain() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.v);
    }

    @Override
    public int realmGet$vrmDamperReson() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.n);
    }

    @Override
    public boolean realmGet$vrmOnOff() {
        this.b.d().f();
        return this.b.e().z(this.a.m);
    }

    @Override
    public int realmGet$vrmRevDepth() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.p);
    }

    @Override
    public int realmGet$vrmStringReson() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.o);
    }

    /**
     * Every setter chooses between two write paths on b.f(): when true, b.b() decides whether to
     * write at all and the write goes through row.c() with the row key from row.N() and a trailing
     * true; when false, b.d().f() runs first and the value is written straight onto b.e().
     */
    @Override
    public void realmSet$apvOnOff(boolean value) {
        if (this.b.f()) {
            // When b.b() is false the setter returns having written nothing, so a value assigned
            // in this state is dropped without any error being raised.
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            // The boolean is written with I; the int setters below use M, and the string setters
            // use N for null and O for a value, all taking the column key, the row key from
            // row.N() and the flag true.
            row.c().I(this.a.U, (long) row.N(), value, true);
        } else {
            // In this path b.d().f() runs before the write, the same first step every getter
            // takes, so reads and writes share that step.
            this.b.d().f();
            // Booleans go through v on this path; the int setters use f, and the string setters
            // use k for null and a for a value.
            this.b.e().v(this.a.U, value);
        }
    }

    /**
     * The int value is passed on as given; only the row key from row.N() is cast to long, and no
     * narrowing or range check happens in this method.
     */
    @Override
    public void realmSet$brightnessMain(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.H, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.H, value);
        }
    }

    @Override
    public void realmSet$damperNoiseOnOff(boolean value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().I(this.a.T, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().v(this.a.T, value);
        }
    }

    @Override
    public void realmSet$damperResonanceOnOff(boolean value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().I(this.a.Q, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().v(this.a.Q, value);
        }
    }

    /**
     * Through this setter the id column is never changed: when b.f() is true the method returns
     * without writing, and otherwise it throws, so a stored id stays the one the row was created
     * with.
     */
    @Override
    public void realmSet$id(String value) {
        // Unlike every other setter, this branch returns without consulting b.b() at all, so no
        // value is written whatever b.b() would report.
        if (this.b.f()) {
            return;
        } else {
            this.b.d().f();
            // Any call on this path throws RealmException, even when the value equals the stored
            // id; plain CNPVoiceParamModel objects built by f are not proxies, so their own
            // realmSet$id is what runs for them.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$keyOffSampling(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.q, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.q, value);
        }
    }

    /**
     * String setters split on null because the column is nullable: a null value goes through the
     * separate null call on both paths instead of being passed on as a string.
     */
    @Override
    public void realmSet$keyTune(String value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            if (value == null) {
                row.c().N(this.a.s, row.N(), true);
            } else {
                row.c().O(this.a.s, row.N(), value, true);
            }
        } else {
            this.b.d().f();
            if (value == null) {
                this.b.e().k(this.a.s);
            } else {
                this.b.e().a(this.a.s, value);
            }
        }
    }

    @Override
    public void realmSet$keyVolume(String value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            if (value == null) {
                row.c().N(this.a.t, row.N(), true);
            } else {
                row.c().O(this.a.t, row.N(), value, true);
            }
        } else {
            this.b.d().f();
            if (value == null) {
                this.b.e().k(this.a.t);
            } else {
                this.b.e().a(this.a.t, value);
            }
        }
    }

    @Override
    public void realmSet$keyboardOctave(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.f, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.f, value);
        }
    }

    @Override
    public void realmSet$lidPosition(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.r, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.r, value);
        }
    }

    @Override
    public void realmSet$panLayer(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.C, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.C, value);
        }
    }

    @Override
    public void realmSet$panLeft(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.D, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.D, value);
        }
    }

    @Override
    public void realmSet$panMain(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.B, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.B, value);
        }
    }

    @Override
    public void realmSet$partOctaveLayer(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.J, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.J, value);
        }
    }

    @Override
    public void realmSet$partOctaveLeft(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.K, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.K, value);
        }
    }

    @Override
    public void realmSet$partOctaveMain(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.I, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.I, value);
        }
    }

    @Override
    public void realmSet$partOnOffLayer(boolean value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().I(this.a.z, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().v(this.a.z, value);
        }
    }

    @Override
    public void realmSet$partOnOffLeft(boolean value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().I(this.a.A, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().v(this.a.A, value);
        }
    }

    @Override
    public void realmSet$partOnOffMain(boolean value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().I(this.a.y, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().v(this.a.y, value);
        }
    }

    @Override
    public void realmSet$partVoiceIndexLayer(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.M, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.M, value);
        }
    }

    @Override
    public void realmSet$partVoiceIndexLeft(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.N, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.N, value);
        }
    }

    @Override
    public void realmSet$partVoiceIndexMain(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.L, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.L, value);
        }
    }

    @Override
    public void realmSet$pianoReverbTypeID(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.R, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.R, value);
        }
    }

    @Override
    public void realmSet$pianoVRMAliquoteResonance(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.O, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.O, value);
        }
    }

    @Override
    public void realmSet$pianoVRMBodyResonance(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.P, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.P, value);
        }
    }

    @Override
    public void realmSet$revDepthLayer(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.F, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.F, value);
        }
    }

    @Override
    public void realmSet$revDepthLeft(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.G, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.G, value);
        }
    }

    @Override
    public void realmSet$revDepthMain(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.E, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.E, value);
        }
    }

    @Override
    public void realmSet$splitpointLeft(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.u, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.u, value);
        }
    }

    @Override
    public void realmSet$voiceDisplayModeIsReversal(boolean value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().I(this.a.S, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().v(this.a.S, value);
        }
    }

    @Override
    public void realmSet$voiceNumLayer(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.k, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.k, value);
        }
    }

    @Override
    public void realmSet$voiceNumLeft(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.l, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.l, value);
        }
    }

    @Override
    public void realmSet$voiceNumMain(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.j, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.j, value);
        }
    }

    @Override
    public void realmSet$voiceSelectLayer(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.h, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.h, value);
        }
    }

    @Override
    public void realmSet$voiceSelectLeft(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.i, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.i, value);
        }
    }

    @Override
    public void realmSet$voiceSelectMain(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.g, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.g, value);
        }
    }

    @Override
    public void realmSet$volumeLayer(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.w, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.w, value);
        }
    }

    @Override
    public void realmSet$volumeLeft(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.x, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.x, value);
        }
    }

    @Override
    public void realmSet$volumeMain(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.v, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.v, value);
        }
    }

    @Override
    public void realmSet$vrmDamperReson(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.n, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.n, value);
        }
    }

    @Override
    public void realmSet$vrmOnOff(boolean value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().I(this.a.m, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().v(this.a.m, value);
        }
    }

    @Override
    public void realmSet$vrmRevDepth(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.p, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.p, value);
        }
    }

    @Override
    public void realmSet$vrmStringReson(int value) {
        if (this.b.f()) {
            if (this.b.b() == false) {
                return;
            }
            Row row = this.b.e();
            row.c().M(this.a.o, (long) row.N(), value, true);
        } else {
            this.b.d().f();
            this.b.e().f(this.a.o, value);
        }
    }

    /**
     * Builds fresh column keys for this table from the given schema info; each call returns a new
     * a_2 resolved against that schema rather than a shared instance.
     */
    public static CNPVoiceParamModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
        return new CNPVoiceParamModelRealmProxy.a_2(schemaInfo);
    }

    /**
     * Returns the schema built once by g() and held in c, without building it again.
     */
    public static OsObjectSchemaInfo h() {
        return c;
    }

    /**
     * Declares the table named CNPVoiceParamModel with 43 columns, in the same order the a_2
     * constructor resolves them; each column gets a name, a RealmFieldType and three boolean
     * flags.
     */
    public static OsObjectSchemaInfo g() {
        final OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder("", "CNPVoiceParamModel", false, 43, 0);
        // id is the only column with its first flag set, matching its use as the primary key that
        // d, i and j search by; its last flag is false, like keyTune and keyVolume, the columns
        // whose writers accept null.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        // Every integer and boolean column carries false, false, true, which sets them apart from
        // the three string columns whose last flag is false.
        builder.b("", "keyboardOctave", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceSelectMain", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceSelectLayer", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceSelectLeft", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumMain", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumLayer", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNumLeft", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "vrmOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "vrmDamperReson", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "vrmStringReson", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "vrmRevDepth", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "keyOffSampling", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "lidPosition", RealmFieldType.INTEGER, false, false, true);
        // keyTune and keyVolume share id's false last flag; these are the columns for which the
        // setters, i and j branch on a null value.
        builder.b("", "keyTune", RealmFieldType.STRING, false, false, false);
        builder.b("", "keyVolume", RealmFieldType.STRING, false, false, false);
        builder.b("", "splitpointLeft", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeMain", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeLayer", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "volumeLeft", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "partOnOffMain", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "partOnOffLayer", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "partOnOffLeft", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "panMain", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panLayer", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "panLeft", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthMain", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthLayer", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "revDepthLeft", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "brightnessMain", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "partOctaveMain", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "partOctaveLayer", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "partOctaveLeft", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "partVoiceIndexMain", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "partVoiceIndexLayer", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "partVoiceIndexLeft", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "pianoVRMAliquoteResonance", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "pianoVRMBodyResonance", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "damperResonanceOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "pianoReverbTypeID", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceDisplayModeIsReversal", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "damperNoiseOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "apvOnOff", RealmFieldType.BOOLEAN, false, false, true);
        // The schema returned here is what c stores at class initialisation and h() hands out
        // afterwards.
        return builder.d();
    }

    /**
     * Copies the object into the realm, or updates the row with the same primary key when updating is requested.
     */
    public static CNPVoiceParamModel d(Realm p_realm, CNPVoiceParamModelRealmProxy.a_2 p_columnInfo, CNPVoiceParamModel p_object, boolean p_update, Map p_cache, Set p_flags) {
        // An object that is already a non-frozen proxy is examined first, so an object already
        // stored can be returned as is rather than copied into a second row.
        if (p_object instanceof RealmObjectProxy && !RealmObject.isFrozen(p_object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) p_object;
            // A proxy whose d() is null is attached to no realm and falls through to be copied
            // like a plain object.
            if (proxy.a().d() != null) {
                BaseRealm p_realmRef = proxy.a().d();
                // Comparing the v field of the two realms rejects, with IllegalArgumentException,
                // a proxy whose realm differs in v, before the path check below; the message
                // refers to Realm instances in other threads.
                if (p_realmRef.v != p_realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An equal path from G() means the object already lives in this realm, so it is
                // returned unchanged and nothing is written; a proxy read from this realm and
                // passed back in comes straight out again.
                if (p_realmRef.G().equals(p_realm.G())) {
                    return p_object;
                }
            }
        }

        // The context object is fetched before the cache lookup because the update branch below
        // needs it to bind a proxy to the existing row.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // The cache maps input objects to what they were copied to earlier in the same operation;
        // a hit returns that earlier result, so one input object yields one result however often
        // it is reached.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) p_cache.get(p_object);
        if (cachedRealmObject != null) {
            return (CNPVoiceParamModel) cachedRealmObject;
        } else {
            CNPVoiceParamModelRealmProxy realmObject = null;
            // canUpdate starts as the caller's request and drops to false when no row has the id,
            // which switches the final call from l to c.
            boolean canUpdate = p_update;
            if (canUpdate) {
                Table table = p_realm.k0(CNPVoiceParamModel.class);
                long pkColumnIndex = p_columnInfo.e;
                String value = p_object.realmGet$id();
                // The search uses p_columnInfo.e, the id key; a null id is searched with table.g
                // and any other id with table.h, and -1 is the value treated below as no match.
                long rowIndex = value == null?table.g(pkColumnIndex):table.h(pkColumnIndex, value);
                // With p_update true and id "A" already stored, the search yields that row's key
                // and the object is rebound and overwritten by l; with id "B" absent it yields -1
                // and a new row is made by c.
                if(rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The existing row, fetched with table.u, is passed to the context with
                        // the column info before the proxy is constructed, because b() in the new
                        // proxy reads its state from the BaseRealm.E.get() object.
                        objectContext.g(p_realm, table.u(rowIndex), p_columnInfo, false, Collections.<String>emptyList());
                        realmObject = new CNPVoiceParamModelRealmProxy();
                        // The new proxy is cached before l runs, so a repeated encounter of the
                        // same input during this copy returns this proxy instead of searching
                        // again.
                        p_cache.put(p_object, realmObject);
                    } finally {
                        // a() sits in finally so it runs even when table.u, g or the constructor
                        // throws.
                        objectContext.a();
                    }
                }
            }

            // The result is either the proxy bound to the existing row, now overwritten by l, or
            // the new proxy made by c.
            return canUpdate?l(p_realm, p_columnInfo, realmObject, p_object, p_cache, p_flags):c(p_realm, p_columnInfo, p_object, p_update, p_cache, p_flags);
        }
    }

    /**
     * Creates a new row holding the values of the given object.
     */
    public static CNPVoiceParamModel c(Realm p_realm, CNPVoiceParamModelRealmProxy.a_2 p_columnInfo, CNPVoiceParamModel p_newObject, boolean p_update, Map p_cache, Set p_flags) {
        // A cache hit returns the proxy created earlier for this same input, so a second call
        // within one copy operation adds no row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)p_cache.get(p_newObject);
        if (cachedRealmObject != null) {
            return (CNPVoiceParamModel)cachedRealmObject;
        } else {
            // The builder collects one value per column and creates the row in one step at n0();
            // p_flags is passed to the builder unchanged.
            Table table = p_realm.k0(CNPVoiceParamModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, p_flags);
            // id goes in through m0, the string writer, as do keyTune and keyVolume, and any of
            // the three may be null; the other columns receive boxed Integer or Boolean values.
            builder.m0(p_columnInfo.e, p_newObject.realmGet$id());
            // Integer columns are boxed with Integer.valueOf and given to h0, booleans boxed with
            // Boolean.valueOf and given to c0; each value is tied to its column key, so the order
            // of these calls does not place values.
            builder.h0(p_columnInfo.f, Integer.valueOf(p_newObject.realmGet$keyboardOctave()));
            builder.h0(p_columnInfo.g, Integer.valueOf(p_newObject.realmGet$voiceSelectMain()));
            builder.h0(p_columnInfo.h, Integer.valueOf(p_newObject.realmGet$voiceSelectLayer()));
            builder.h0(p_columnInfo.i, Integer.valueOf(p_newObject.realmGet$voiceSelectLeft()));
            builder.h0(p_columnInfo.j, Integer.valueOf(p_newObject.realmGet$voiceNumMain()));
            builder.h0(p_columnInfo.k, Integer.valueOf(p_newObject.realmGet$voiceNumLayer()));
            builder.h0(p_columnInfo.l, Integer.valueOf(p_newObject.realmGet$voiceNumLeft()));
            builder.c0(p_columnInfo.m, Boolean.valueOf(p_newObject.realmGet$vrmOnOff()));
            builder.h0(p_columnInfo.n, Integer.valueOf(p_newObject.realmGet$vrmDamperReson()));
            builder.h0(p_columnInfo.o, Integer.valueOf(p_newObject.realmGet$vrmStringReson()));
            builder.h0(p_columnInfo.p, Integer.valueOf(p_newObject.realmGet$vrmRevDepth()));
            builder.h0(p_columnInfo.q, Integer.valueOf(p_newObject.realmGet$keyOffSampling()));
            builder.h0(p_columnInfo.r, Integer.valueOf(p_newObject.realmGet$lidPosition()));
            builder.m0(p_columnInfo.s, p_newObject.realmGet$keyTune());
            builder.m0(p_columnInfo.t, p_newObject.realmGet$keyVolume());
            builder.h0(p_columnInfo.u, Integer.valueOf(p_newObject.realmGet$splitpointLeft()));
            builder.h0(p_columnInfo.v, Integer.valueOf(p_newObject.realmGet$volumeMain()));
            builder.h0(p_columnInfo.w, Integer.valueOf(p_newObject.realmGet$volumeLayer()));
            builder.h0(p_columnInfo.x, Integer.valueOf(p_newObject.realmGet$volumeLeft()));
            builder.c0(p_columnInfo.y, Boolean.valueOf(p_newObject.realmGet$partOnOffMain()));
            builder.c0(p_columnInfo.z, Boolean.valueOf(p_newObject.realmGet$partOnOffLayer()));
            builder.c0(p_columnInfo.A, Boolean.valueOf(p_newObject.realmGet$partOnOffLeft()));
            builder.h0(p_columnInfo.B, Integer.valueOf(p_newObject.realmGet$panMain()));
            builder.h0(p_columnInfo.C, Integer.valueOf(p_newObject.realmGet$panLayer()));
            builder.h0(p_columnInfo.D, Integer.valueOf(p_newObject.realmGet$panLeft()));
            builder.h0(p_columnInfo.E, Integer.valueOf(p_newObject.realmGet$revDepthMain()));
            builder.h0(p_columnInfo.F, Integer.valueOf(p_newObject.realmGet$revDepthLayer()));
            builder.h0(p_columnInfo.G, Integer.valueOf(p_newObject.realmGet$revDepthLeft()));
            builder.h0(p_columnInfo.H, Integer.valueOf(p_newObject.realmGet$brightnessMain()));
            builder.h0(p_columnInfo.I, Integer.valueOf(p_newObject.realmGet$partOctaveMain()));
            builder.h0(p_columnInfo.J, Integer.valueOf(p_newObject.realmGet$partOctaveLayer()));
            builder.h0(p_columnInfo.K, Integer.valueOf(p_newObject.realmGet$partOctaveLeft()));
            builder.h0(p_columnInfo.L, Integer.valueOf(p_newObject.realmGet$partVoiceIndexMain()));
            builder.h0(p_columnInfo.M, Integer.valueOf(p_newObject.realmGet$partVoiceIndexLayer()));
            builder.h0(p_columnInfo.N, Integer.valueOf(p_newObject.realmGet$partVoiceIndexLeft()));
            builder.h0(p_columnInfo.O, Integer.valueOf(p_newObject.realmGet$pianoVRMAliquoteResonance()));
            builder.h0(p_columnInfo.P, Integer.valueOf(p_newObject.realmGet$pianoVRMBodyResonance()));
            builder.c0(p_columnInfo.Q, Boolean.valueOf(p_newObject.realmGet$damperResonanceOnOff()));
            builder.h0(p_columnInfo.R, Integer.valueOf(p_newObject.realmGet$pianoReverbTypeID()));
            builder.c0(p_columnInfo.S, Boolean.valueOf(p_newObject.realmGet$voiceDisplayModeIsReversal()));
            builder.c0(p_columnInfo.T, Boolean.valueOf(p_newObject.realmGet$damperNoiseOnOff()));
            builder.c0(p_columnInfo.U, Boolean.valueOf(p_newObject.realmGet$apvOnOff()));
            // n0() returns the row the builder created, and k wraps that row in a new proxy bound
            // to it.
            CNPVoiceParamModelRealmProxy realmObjectCopy = k(p_realm, builder.n0());
            // The new proxy is cached under the input object so later references to the same input
            // in this operation resolve to it instead of creating another row.
            p_cache.put(p_newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Inserts the object's values directly into the table and returns the row key.
     */
    public static long i(Realm p_realm, CNPVoiceParamModel p_object, Map p_cache) {
        // The same shortcut as in d, without the v comparison: a non-frozen proxy already in a
        // realm with this path is not inserted again, and its existing row key from N() is
        // returned.
        if (p_object instanceof RealmObjectProxy && !RealmObject.isFrozen(p_object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)p_object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(p_realm.G())) {
                return proxy.a().e().N();
            }
        }

        // The table is looked up from the realm by class, the same call c, d and l make.
        Table table = p_realm.k0(CNPVoiceParamModel.class);
        // The native table pointer is read once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's O() lookup for this class rather than from a passed-in
        // a_2, so the method needs only a realm, an object and a cache.
        CNPVoiceParamModelRealmProxy.a_2 columnInfo = (CNPVoiceParamModelRealmProxy.a_2) p_realm.O().f(CNPVoiceParamModel.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = p_object.realmGet$id();
        long rowIndex;
        // A non-null id is searched with nativeFindFirstString and a null id with
        // nativeFindFirstNull; -1 is the value treated below as no match.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }

        if (rowIndex == -1L) {
            // When no row has the id, a new row carrying it is created and rowIndex now names that
            // row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with the id already exists, no row is created here; the id is passed to
            // Table.Q instead.
            Table.Q(primaryKeyValue);
        }

        // Unlike c, this cache maps the input to a Long row key, not to a proxy.
        p_cache.put(p_object, Long.valueOf(rowIndex));
        // Each int is widened to long for nativeSetLong, which loses no value; every column write
        // in this method passes false as its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) p_object.realmGet$keyboardOctave(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, (long) p_object.realmGet$voiceSelectMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long) p_object.realmGet$voiceSelectLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, (long) p_object.realmGet$voiceSelectLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long) p_object.realmGet$voiceNumMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, (long) p_object.realmGet$voiceNumLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, (long) p_object.realmGet$voiceNumLeft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, p_object.realmGet$vrmOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, (long) p_object.realmGet$vrmDamperReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, (long) p_object.realmGet$vrmStringReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, (long) p_object.realmGet$vrmRevDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, (long) p_object.realmGet$keyOffSampling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, (long) p_object.realmGet$lidPosition(), false);
        // A null keyTune or keyVolume is skipped rather than written, so that column keeps
        // whatever value the row already holds.
        String realmGetKeyTune = p_object.realmGet$keyTune();
        if (realmGetKeyTune != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGetKeyTune, false);
        }

        String realmGetKeyVolume = p_object.realmGet$keyVolume();
        if (realmGetKeyVolume != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGetKeyVolume, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, (long) p_object.realmGet$splitpointLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, (long) p_object.realmGet$volumeMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowIndex, (long) p_object.realmGet$volumeLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, (long) p_object.realmGet$volumeLeft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, p_object.realmGet$partOnOffMain(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, p_object.realmGet$partOnOffLayer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, p_object.realmGet$partOnOffLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, (long) p_object.realmGet$panMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, (long) p_object.realmGet$panLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, rowIndex, (long) p_object.realmGet$panLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, (long) p_object.realmGet$revDepthMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.F, rowIndex, (long) p_object.realmGet$revDepthLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, (long) p_object.realmGet$revDepthLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.H, rowIndex, (long) p_object.realmGet$brightnessMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.I, rowIndex, (long) p_object.realmGet$partOctaveMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.J, rowIndex, (long) p_object.realmGet$partOctaveLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.K, rowIndex, (long) p_object.realmGet$partOctaveLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.L, rowIndex, (long) p_object.realmGet$partVoiceIndexMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, (long) p_object.realmGet$partVoiceIndexLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, (long) p_object.realmGet$partVoiceIndexLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, (long) p_object.realmGet$pianoVRMAliquoteResonance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.P, rowIndex, (long) p_object.realmGet$pianoVRMBodyResonance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, rowIndex, p_object.realmGet$damperResonanceOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.R, rowIndex, (long) p_object.realmGet$pianoReverbTypeID(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.S, rowIndex, p_object.realmGet$voiceDisplayModeIsReversal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.T, rowIndex, p_object.realmGet$damperNoiseOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.U, rowIndex, p_object.realmGet$apvOnOff(), false);
        // The returned key is the row that was created or found, the same value put in the cache
        // above.
        return rowIndex;
    }

    /**
     * Inserts the object's values or overwrites the row with the same primary key, and returns the row key.
     */
    public static long j(Realm p_realm, CNPVoiceParamModel p_object, Map p_cache) {
        // j follows i except in three places: a found row is reused instead of the id being passed
        // to Table.Q, and a null keyTune or keyVolume is written as null instead of skipped.
        if (p_object instanceof RealmObjectProxy && !RealmObject.isFrozen(p_object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)p_object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(p_realm.G())) {
                return proxy.a().e().N();
            }
        }

        Table table = p_realm.k0(CNPVoiceParamModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPVoiceParamModelRealmProxy.a_2 columnInfo =
                (CNPVoiceParamModelRealmProxy.a_2) p_realm.O().f(CNPVoiceParamModel.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = p_object.realmGet$id();
        // The same search as in i, written as one conditional: a null id uses nativeFindFirstNull
        // and any other id nativeFindFirstString.
        long rowIndex = primaryKeyValue == null?
                Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex):
                Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        // Only a missing row is created; a found row is kept and every column of it is overwritten
        // below, which is what makes this an insert-or-update.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }

        // The row key is cached before any column write, so the cache entry is in place even if a
        // later write throws.
        p_cache.put(p_object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) p_object.realmGet$keyboardOctave(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, (long) p_object.realmGet$voiceSelectMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long) p_object.realmGet$voiceSelectLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, (long) p_object.realmGet$voiceSelectLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long) p_object.realmGet$voiceNumMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, (long) p_object.realmGet$voiceNumLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, (long) p_object.realmGet$voiceNumLeft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, p_object.realmGet$vrmOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, (long) p_object.realmGet$vrmDamperReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, (long) p_object.realmGet$vrmStringReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, (long) p_object.realmGet$vrmRevDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, (long) p_object.realmGet$keyOffSampling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, (long) p_object.realmGet$lidPosition(), false);
        // Because the row may already hold an older string, a null keyTune has to be written as
        // null here rather than skipped as in i; otherwise the old text would remain after the
        // update.
        String realmGetKeyTune = p_object.realmGet$keyTune();
        if (realmGetKeyTune != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGetKeyTune, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }

        String realmGetKeyVolume = p_object.realmGet$keyVolume();
        if (realmGetKeyVolume != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGetKeyVolume, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, (long) p_object.realmGet$splitpointLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, (long) p_object.realmGet$volumeMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowIndex, (long) p_object.realmGet$volumeLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, (long) p_object.realmGet$volumeLeft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, p_object.realmGet$partOnOffMain(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, p_object.realmGet$partOnOffLayer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, p_object.realmGet$partOnOffLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, (long) p_object.realmGet$panMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, (long) p_object.realmGet$panLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, rowIndex, (long) p_object.realmGet$panLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, (long) p_object.realmGet$revDepthMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.F, rowIndex, (long) p_object.realmGet$revDepthLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, (long) p_object.realmGet$revDepthLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.H, rowIndex, (long) p_object.realmGet$brightnessMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.I, rowIndex, (long) p_object.realmGet$partOctaveMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.J, rowIndex, (long) p_object.realmGet$partOctaveLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.K, rowIndex, (long) p_object.realmGet$partOctaveLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.L, rowIndex, (long) p_object.realmGet$partVoiceIndexMain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, (long) p_object.realmGet$partVoiceIndexLayer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, (long) p_object.realmGet$partVoiceIndexLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, (long) p_object.realmGet$pianoVRMAliquoteResonance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.P, rowIndex, (long) p_object.realmGet$pianoVRMBodyResonance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, rowIndex, p_object.realmGet$damperResonanceOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.R, rowIndex, (long) p_object.realmGet$pianoReverbTypeID(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.S, rowIndex, p_object.realmGet$voiceDisplayModeIsReversal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.T, rowIndex, p_object.realmGet$damperNoiseOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.U, rowIndex, p_object.realmGet$apvOnOff(), false);
        return rowIndex;
    }

    /**
     * Builds a standalone copy of a managed object, down to the given depth.
     */
    public static CNPVoiceParamModel f(CNPVoiceParamModel p_realmObject, int p_currentDepth, int p_maxDepth, Map p_cache) {
        // Returns null when the depth limit is passed or there is no object; with p_maxDepth 0, a
        // call at depth 0 makes a copy and a call at depth 1 returns null.
        if (p_currentDepth <= p_maxDepth && p_realmObject != null) {
            // The cache maps managed objects to CacheData pairs whose a is the depth at which the
            // copy was made and whose b is the copy itself.
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) p_cache.get(p_realmObject);
            CNPVoiceParamModel standaloneObject;
            // First visit: a fresh plain CNPVoiceParamModel is created and cached with the current
            // depth before any of its fields are filled.
            if (cachedObject == null) {
                standaloneObject = new CNPVoiceParamModel();
                p_cache.put(p_realmObject, new RealmObjectProxy.CacheData(p_currentDepth, standaloneObject));
            } else {
                // A copy recorded at the same or a shallower depth is returned as is; a copy
                // cached at depth 1 comes back untouched from a visit at depth 2.
                if (p_currentDepth >= cachedObject.a) {
                    return (CNPVoiceParamModel) cachedObject.b;
                }

                // A visit shallower than the recorded depth reuses the same copy and refills it:
                // cached at depth 2, a visit at depth 1 records 1 and copies every field again.
                standaloneObject = (CNPVoiceParamModel) cachedObject.b;
                cachedObject.a = p_currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) p_realmObject).a().d();
            // standaloneObject is a plain CNPVoiceParamModel, not a proxy, so these calls run the
            // model's own setters; this proxy's realmSet$id, which throws on its second path, is
            // not involved.
            standaloneObject.realmSet$id(p_realmObject.realmGet$id());
            standaloneObject.realmSet$keyboardOctave(p_realmObject.realmGet$keyboardOctave());
            standaloneObject.realmSet$voiceSelectMain(p_realmObject.realmGet$voiceSelectMain());
            standaloneObject.realmSet$voiceSelectLayer(p_realmObject.realmGet$voiceSelectLayer());
            standaloneObject.realmSet$voiceSelectLeft(p_realmObject.realmGet$voiceSelectLeft());
            standaloneObject.realmSet$voiceNumMain(p_realmObject.realmGet$voiceNumMain());
            standaloneObject.realmSet$voiceNumLayer(p_realmObject.realmGet$voiceNumLayer());
            standaloneObject.realmSet$voiceNumLeft(p_realmObject.realmGet$voiceNumLeft());
            standaloneObject.realmSet$vrmOnOff(p_realmObject.realmGet$vrmOnOff());
            standaloneObject.realmSet$vrmDamperReson(p_realmObject.realmGet$vrmDamperReson());
            standaloneObject.realmSet$vrmStringReson(p_realmObject.realmGet$vrmStringReson());
            standaloneObject.realmSet$vrmRevDepth(p_realmObject.realmGet$vrmRevDepth());
            standaloneObject.realmSet$keyOffSampling(p_realmObject.realmGet$keyOffSampling());
            standaloneObject.realmSet$lidPosition(p_realmObject.realmGet$lidPosition());
            standaloneObject.realmSet$keyTune(p_realmObject.realmGet$keyTune());
            standaloneObject.realmSet$keyVolume(p_realmObject.realmGet$keyVolume());
            standaloneObject.realmSet$splitpointLeft(p_realmObject.realmGet$splitpointLeft());
            standaloneObject.realmSet$volumeMain(p_realmObject.realmGet$volumeMain());
            standaloneObject.realmSet$volumeLayer(p_realmObject.realmGet$volumeLayer());
            standaloneObject.realmSet$volumeLeft(p_realmObject.realmGet$volumeLeft());
            standaloneObject.realmSet$partOnOffMain(p_realmObject.realmGet$partOnOffMain());
            standaloneObject.realmSet$partOnOffLayer(p_realmObject.realmGet$partOnOffLayer());
            standaloneObject.realmSet$partOnOffLeft(p_realmObject.realmGet$partOnOffLeft());
            standaloneObject.realmSet$panMain(p_realmObject.realmGet$panMain());
            standaloneObject.realmSet$panLayer(p_realmObject.realmGet$panLayer());
            standaloneObject.realmSet$panLeft(p_realmObject.realmGet$panLeft());
            standaloneObject.realmSet$revDepthMain(p_realmObject.realmGet$revDepthMain());
            standaloneObject.realmSet$revDepthLayer(p_realmObject.realmGet$revDepthLayer());
            standaloneObject.realmSet$revDepthLeft(p_realmObject.realmGet$revDepthLeft());
            standaloneObject.realmSet$brightnessMain(p_realmObject.realmGet$brightnessMain());
            standaloneObject.realmSet$partOctaveMain(p_realmObject.realmGet$partOctaveMain());
            standaloneObject.realmSet$partOctaveLayer(p_realmObject.realmGet$partOctaveLayer());
            standaloneObject.realmSet$partOctaveLeft(p_realmObject.realmGet$partOctaveLeft());
            standaloneObject.realmSet$partVoiceIndexMain(p_realmObject.realmGet$partVoiceIndexMain());
            standaloneObject.realmSet$partVoiceIndexLayer(p_realmObject.realmGet$partVoiceIndexLayer());
            standaloneObject.realmSet$partVoiceIndexLeft(p_realmObject.realmGet$partVoiceIndexLeft());
            standaloneObject.realmSet$pianoVRMAliquoteResonance(p_realmObject.realmGet$pianoVRMAliquoteResonance());
            standaloneObject.realmSet$pianoVRMBodyResonance(p_realmObject.realmGet$pianoVRMBodyResonance());
            standaloneObject.realmSet$damperResonanceOnOff(p_realmObject.realmGet$damperResonanceOnOff());
            standaloneObject.realmSet$pianoReverbTypeID(p_realmObject.realmGet$pianoReverbTypeID());
            standaloneObject.realmSet$voiceDisplayModeIsReversal(p_realmObject.realmGet$voiceDisplayModeIsReversal());
            standaloneObject.realmSet$damperNoiseOnOff(p_realmObject.realmGet$damperNoiseOnOff());
            standaloneObject.realmSet$apvOnOff(p_realmObject.realmGet$apvOnOff());
            // The copy holds the values read from the row during this call, as a separate plain
            // object rather than a proxy bound to the row.
            return standaloneObject;
        }
        // Reached when p_realmObject is null or p_currentDepth exceeds p_maxDepth; no cache entry
        // is made in that case.
        return null;
    }

    /**
     * Wraps an existing row in a new proxy; g must run before the constructor, because the
     * constructor's b() reads its state from the BaseRealm.E.get() object that g is given the
     * realm, row and column info on.
     */
    public static CNPVoiceParamModelRealmProxy k(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // Column info comes from the realm's O() lookup for this class, so the proxy receives the
        // keys that realm holds for this table.
        objectContext.g(realm, row, realm.O().f(CNPVoiceParamModel.class), false, Collections.<String>emptyList());
        CNPVoiceParamModelRealmProxy obj = new CNPVoiceParamModelRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the existing row of the managed object with the values of the new object.
     */
    public static CNPVoiceParamModel l(Realm p_realm, CNPVoiceParamModelRealmProxy.a_2 p_columnInfo, CNPVoiceParamModel p_realmObject, CNPVoiceParamModel p_newObject, Map p_cache, Set p_flags) {
        // Writes all 43 values of p_newObject, including id, into a builder and finishes with o0()
        // rather than the n0() that c uses to create a row.
        Table table = p_realm.k0(CNPVoiceParamModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, p_flags);
        // id is written here through the builder even though realmSet$id on a proxy never changes
        // it; this path does not go through that setter.
        builder.m0(p_columnInfo.e, p_newObject.realmGet$id());
        builder.h0(p_columnInfo.f, Integer.valueOf(p_newObject.realmGet$keyboardOctave()));
        builder.h0(p_columnInfo.g, Integer.valueOf(p_newObject.realmGet$voiceSelectMain()));
        builder.h0(p_columnInfo.h, Integer.valueOf(p_newObject.realmGet$voiceSelectLayer()));
        builder.h0(p_columnInfo.i, Integer.valueOf(p_newObject.realmGet$voiceSelectLeft()));
        builder.h0(p_columnInfo.j, Integer.valueOf(p_newObject.realmGet$voiceNumMain()));
        builder.h0(p_columnInfo.k, Integer.valueOf(p_newObject.realmGet$voiceNumLayer()));
        builder.h0(p_columnInfo.l, Integer.valueOf(p_newObject.realmGet$voiceNumLeft()));
        builder.c0(p_columnInfo.m, Boolean.valueOf(p_newObject.realmGet$vrmOnOff()));
        builder.h0(p_columnInfo.n, Integer.valueOf(p_newObject.realmGet$vrmDamperReson()));
        builder.h0(p_columnInfo.o, Integer.valueOf(p_newObject.realmGet$vrmStringReson()));
        builder.h0(p_columnInfo.p, Integer.valueOf(p_newObject.realmGet$vrmRevDepth()));
        builder.h0(p_columnInfo.q, Integer.valueOf(p_newObject.realmGet$keyOffSampling()));
        builder.h0(p_columnInfo.r, Integer.valueOf(p_newObject.realmGet$lidPosition()));
        builder.m0(p_columnInfo.s, p_newObject.realmGet$keyTune());
        builder.m0(p_columnInfo.t, p_newObject.realmGet$keyVolume());
        builder.h0(p_columnInfo.u, Integer.valueOf(p_newObject.realmGet$splitpointLeft()));
        builder.h0(p_columnInfo.v, Integer.valueOf(p_newObject.realmGet$volumeMain()));
        builder.h0(p_columnInfo.w, Integer.valueOf(p_newObject.realmGet$volumeLayer()));
        builder.h0(p_columnInfo.x, Integer.valueOf(p_newObject.realmGet$volumeLeft()));
        builder.c0(p_columnInfo.y, Boolean.valueOf(p_newObject.realmGet$partOnOffMain()));
        builder.c0(p_columnInfo.z, Boolean.valueOf(p_newObject.realmGet$partOnOffLayer()));
        builder.c0(p_columnInfo.A, Boolean.valueOf(p_newObject.realmGet$partOnOffLeft()));
        builder.h0(p_columnInfo.B, Integer.valueOf(p_newObject.realmGet$panMain()));
        builder.h0(p_columnInfo.C, Integer.valueOf(p_newObject.realmGet$panLayer()));
        builder.h0(p_columnInfo.D, Integer.valueOf(p_newObject.realmGet$panLeft()));
        builder.h0(p_columnInfo.E, Integer.valueOf(p_newObject.realmGet$revDepthMain()));
        builder.h0(p_columnInfo.F, Integer.valueOf(p_newObject.realmGet$revDepthLayer()));
        builder.h0(p_columnInfo.G, Integer.valueOf(p_newObject.realmGet$revDepthLeft()));
        builder.h0(p_columnInfo.H, Integer.valueOf(p_newObject.realmGet$brightnessMain()));
        builder.h0(p_columnInfo.I, Integer.valueOf(p_newObject.realmGet$partOctaveMain()));
        builder.h0(p_columnInfo.J, Integer.valueOf(p_newObject.realmGet$partOctaveLayer()));
        builder.h0(p_columnInfo.K, Integer.valueOf(p_newObject.realmGet$partOctaveLeft()));
        builder.h0(p_columnInfo.L, Integer.valueOf(p_newObject.realmGet$partVoiceIndexMain()));
        builder.h0(p_columnInfo.M, Integer.valueOf(p_newObject.realmGet$partVoiceIndexLayer()));
        builder.h0(p_columnInfo.N, Integer.valueOf(p_newObject.realmGet$partVoiceIndexLeft()));
        builder.h0(p_columnInfo.O, Integer.valueOf(p_newObject.realmGet$pianoVRMAliquoteResonance()));
        builder.h0(p_columnInfo.P, Integer.valueOf(p_newObject.realmGet$pianoVRMBodyResonance()));
        builder.c0(p_columnInfo.Q, Boolean.valueOf(p_newObject.realmGet$damperResonanceOnOff()));
        builder.h0(p_columnInfo.R, Integer.valueOf(p_newObject.realmGet$pianoReverbTypeID()));
        builder.c0(p_columnInfo.S, Boolean.valueOf(p_newObject.realmGet$voiceDisplayModeIsReversal()));
        builder.c0(p_columnInfo.T, Boolean.valueOf(p_newObject.realmGet$damperNoiseOnOff()));
        builder.c0(p_columnInfo.U, Boolean.valueOf(p_newObject.realmGet$apvOnOff()));
        builder.o0();
        // The returned object is the proxy d bound to the existing row, not p_newObject, so
        // callers get the stored object rather than their input.
        return p_realmObject;
    }

    /**
     * Exposes b; d, i and j call a() on a proxy argument to reach its realm through d() and its
     * row through e().
     */
    @Override
    public t1_2 a() {
        return this.b;
    }

    @Override
    public String toString() {
        // An object failing RealmObject.isValid prints a fixed text, so none of the getters runs
        // on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        // The output is one brace group per column, in schema order, joined by commas inside
        // proxy[...]; an object with id x and keyboardOctave 3 starts as CNPVoiceParamModel =
        // proxy[{id:x},{keyboardOctave:3},.
        StringBuilder stringBuilder = new StringBuilder("CNPVoiceParamModel = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        // Each nullable string is read twice, once for the null test and once for output, and each
        // read goes through the getter's b.d().f() step again.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("keyboardOctave:");
        stringBuilder.append(realmGet$keyboardOctave());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("voiceSelectMain:");
        stringBuilder.append(realmGet$voiceSelectMain());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("voiceSelectLayer:");
        stringBuilder.append(realmGet$voiceSelectLayer());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("voiceSelectLeft:");
        stringBuilder.append(realmGet$voiceSelectLeft());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("voiceNumMain:");
        stringBuilder.append(realmGet$voiceNumMain());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("voiceNumLayer:");
        stringBuilder.append(realmGet$voiceNumLayer());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("voiceNumLeft:");
        stringBuilder.append(realmGet$voiceNumLeft());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("vrmOnOff:");
        stringBuilder.append(realmGet$vrmOnOff());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("vrmDamperReson:");
        stringBuilder.append(realmGet$vrmDamperReson());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("vrmStringReson:");
        stringBuilder.append(realmGet$vrmStringReson());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("vrmRevDepth:");
        stringBuilder.append(realmGet$vrmRevDepth());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("keyOffSampling:");
        stringBuilder.append(realmGet$keyOffSampling());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lidPosition:");
        stringBuilder.append(realmGet$lidPosition());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("keyTune:");
        stringBuilder.append(realmGet$keyTune() != null ? realmGet$keyTune() : "null");
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("keyVolume:");
        stringBuilder.append(realmGet$keyVolume() != null ? realmGet$keyVolume() : "null");
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("splitpointLeft:");
        stringBuilder.append(realmGet$splitpointLeft());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("volumeMain:");
        stringBuilder.append(realmGet$volumeMain());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("volumeLayer:");
        stringBuilder.append(realmGet$volumeLayer());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("volumeLeft:");
        stringBuilder.append(realmGet$volumeLeft());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partOnOffMain:");
        stringBuilder.append(realmGet$partOnOffMain());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partOnOffLayer:");
        stringBuilder.append(realmGet$partOnOffLayer());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partOnOffLeft:");
        stringBuilder.append(realmGet$partOnOffLeft());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("panMain:");
        stringBuilder.append(realmGet$panMain());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("panLayer:");
        stringBuilder.append(realmGet$panLayer());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("panLeft:");
        stringBuilder.append(realmGet$panLeft());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("revDepthMain:");
        stringBuilder.append(realmGet$revDepthMain());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("revDepthLayer:");
        stringBuilder.append(realmGet$revDepthLayer());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("revDepthLeft:");
        stringBuilder.append(realmGet$revDepthLeft());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("brightnessMain:");
        stringBuilder.append(realmGet$brightnessMain());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partOctaveMain:");
        stringBuilder.append(realmGet$partOctaveMain());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partOctaveLayer:");
        stringBuilder.append(realmGet$partOctaveLayer());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partOctaveLeft:");
        stringBuilder.append(realmGet$partOctaveLeft());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partVoiceIndexMain:");
        stringBuilder.append(realmGet$partVoiceIndexMain());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partVoiceIndexLayer:");
        stringBuilder.append(realmGet$partVoiceIndexLayer());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("partVoiceIndexLeft:");
        stringBuilder.append(realmGet$partVoiceIndexLeft());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pianoVRMAliquoteResonance:");
        stringBuilder.append(realmGet$pianoVRMAliquoteResonance());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pianoVRMBodyResonance:");
        stringBuilder.append(realmGet$pianoVRMBodyResonance());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("damperResonanceOnOff:");
        stringBuilder.append(realmGet$damperResonanceOnOff());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pianoReverbTypeID:");
        stringBuilder.append(realmGet$pianoReverbTypeID());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("voiceDisplayModeIsReversal:");
        stringBuilder.append(realmGet$voiceDisplayModeIsReversal());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("damperNoiseOnOff:");
        stringBuilder.append(realmGet$damperNoiseOnOff());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("apvOnOff:");
        stringBuilder.append(realmGet$apvOnOff());
        stringBuilder.append("}");
        // The closing bracket ends the list after apvOnOff, the last column.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row key with the 17-and-31 scheme, so the hash depends
     * only on where the row is, not on its column values; proxies that equals treats as equal
     * share these three inputs and so hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = b.d().G();
        String tableName = b.e().c().r();
        long rowIndex = b.e().N();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row key is folded into 32 bits by XOR-ing its high half into its low half: key 5
        // gives 5, and key 4294967301 (2^32 + 5) gives 4294967300 before the cast and 4 after it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // After the identity shortcut, an exact class match is required, so a plain
        // CNPVoiceParamModel is never equal to a proxy even with the same values.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CNPVoiceParamModelRealmProxy that = (CNPVoiceParamModelRealmProxy) o;

        BaseRealm realm = b.d();
        BaseRealm otherRealm = that.b.d();
        String path1 = realm.G();
        String path2 = otherRealm.G();
        // Paths are compared null-safely: two null paths count as equal, while a null path against
        // a non-null one does not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Beyond the path, the realms' Q() results must match, and then the version IDs read
        // through each realm's y field; proxies of the same row seen at different version IDs are
        // therefore unequal.
        if (realm.Q() != otherRealm.Q()) {
            return false;
        }
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName1 = b.e().c().r();
        String tableName2 = that.b.e().c().r();
        // Table names are compared the same null-safe way as the paths.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The last test compares the row keys from N(); two proxies are equal only when every
        // earlier check has passed and these keys match.
        if (b.e().N() != that.b.e().N()) return false;

        return true;
    }

}
