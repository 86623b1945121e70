/*
 * Maps the CNPPianoVoiceDefaults model onto a table of fifteen columns looked up by the integer
 * id. The nested column-info class resolves each field name to a column index, and every
 * realmGet$/realmSet$ override reads or writes that column of the row reached through proxyState
 * instead of a Java field. Each instance gets columnInfo and proxyState in b() from the context
 * returned by BaseRealm.E.get(), the same object that newProxyInstance and copyOrUpdate hand
 * realm, row and column info to via g(...) just before constructing a proxy. The static helpers
 * move data between objects and tables: copyOrUpdate, insert and update go through
 * OsObjectBuilder, insertRow and insertOrUpdateRow write by raw row index, and createDetachedCopy
 * copies a managed object into a plain one.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceDefaults;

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
 * Extends the model class so a proxy can stand wherever a CNPPianoVoiceDefaults is expected, while
 * its accessors, toString, equals and hashCode are all redefined in terms of the stored row rather
 * than inherited state.
 */
public class CNPPianoVoiceDefaultsRealmProxy extends CNPPianoVoiceDefaults
    implements RealmObjectProxy {

    /**
     * Holds one column index per persisted field, resolved by name so the accessors do not depend
     * on column order. Each field here needs a matching addColumnDetails call in the constructor
     * and a copy line in b(ColumnInfo, ColumnInfo); otherwise it keeps the default 0 after
     * construction, or a stale value in dst after a copy.
     */
    public static final class CNPPianoVoiceDefaultsColumnInfo extends ColumnInfo {
        public long idColIndex;
        public long vRMOnOffColIndex;
        public long vRMDamperResonColIndex;
        public long vRMStringResonColIndex;
        public long pianoVRMAliquoteResonanceColIndex;
        public long pianoVRMBodyResonanceColIndex;
        public long damperNoiseOnOffColIndex;
        public long revDepthColIndex;
        public long keyOffSamplingColIndex;
        public long lidPositionColIndex;
        public long brightnessColIndex;
        public long keyTuneColIndex;
        public long keyVolumeColIndex;
        public long damperResonanceOnOffColIndex;
        public long apvOnOffColIndex;

        public CNPPianoVoiceDefaultsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 passed up equals the number of addColumnDetails calls below and the property
            // count given to the builder in createExpectedObjectSchemaInfo.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPPianoVoiceDefaults");
            // Each call passes the same name in both slots and stores the returned index. The
            // strings are the same ones used in createExpectedObjectSchemaInfo, including the
            // capital V of VRMOnOff, VRMDamperReson and VRMStringReson, whose Java fields start
            // with a lower-case v.
            this.idColIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.vRMOnOffColIndex = addColumnDetails("VRMOnOff", "VRMOnOff", objectSchemaInfo);
            this.vRMDamperResonColIndex = addColumnDetails("VRMDamperReson", "VRMDamperReson", objectSchemaInfo);
            this.vRMStringResonColIndex = addColumnDetails("VRMStringReson", "VRMStringReson", objectSchemaInfo);
            this.pianoVRMAliquoteResonanceColIndex = addColumnDetails("pianoVRMAliquoteResonance", "pianoVRMAliquoteResonance", objectSchemaInfo);
            this.pianoVRMBodyResonanceColIndex = addColumnDetails("pianoVRMBodyResonance", "pianoVRMBodyResonance", objectSchemaInfo);
            this.damperNoiseOnOffColIndex = addColumnDetails("damperNoiseOnOff", "damperNoiseOnOff", objectSchemaInfo);
            this.revDepthColIndex = addColumnDetails("revDepth", "revDepth", objectSchemaInfo);
            this.keyOffSamplingColIndex = addColumnDetails("keyOffSampling", "keyOffSampling", objectSchemaInfo);
            this.lidPositionColIndex = addColumnDetails("lidPosition", "lidPosition", objectSchemaInfo);
            this.brightnessColIndex = addColumnDetails("brightness", "brightness", objectSchemaInfo);
            this.keyTuneColIndex = addColumnDetails("keyTune", "keyTune", objectSchemaInfo);
            this.keyVolumeColIndex = addColumnDetails("keyVolume", "keyVolume", objectSchemaInfo);
            this.damperResonanceOnOffColIndex = addColumnDetails("damperResonanceOnOff", "damperResonanceOnOff", objectSchemaInfo);
            this.apvOnOffColIndex = addColumnDetails("apvOnOff", "apvOnOff", objectSchemaInfo);
        }

        /**
         * Copies all fifteen indexes from src into dst. Both arguments are cast before the first
         * assignment, so any other ColumnInfo subclass fails with ClassCastException and leaves
         * dst untouched.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final CNPPianoVoiceDefaultsColumnInfo srcInfo = (CNPPianoVoiceDefaultsColumnInfo) src;
            final CNPPianoVoiceDefaultsColumnInfo dstInfo = (CNPPianoVoiceDefaultsColumnInfo) dst;
            dstInfo.idColIndex = srcInfo.idColIndex;
            dstInfo.vRMOnOffColIndex = srcInfo.vRMOnOffColIndex;
            dstInfo.vRMDamperResonColIndex = srcInfo.vRMDamperResonColIndex;
            dstInfo.vRMStringResonColIndex = srcInfo.vRMStringResonColIndex;
            dstInfo.pianoVRMAliquoteResonanceColIndex = srcInfo.pianoVRMAliquoteResonanceColIndex;
            dstInfo.pianoVRMBodyResonanceColIndex = srcInfo.pianoVRMBodyResonanceColIndex;
            dstInfo.damperNoiseOnOffColIndex = srcInfo.damperNoiseOnOffColIndex;
            dstInfo.revDepthColIndex = srcInfo.revDepthColIndex;
            dstInfo.keyOffSamplingColIndex = srcInfo.keyOffSamplingColIndex;
            dstInfo.lidPositionColIndex = srcInfo.lidPositionColIndex;
            dstInfo.brightnessColIndex = srcInfo.brightnessColIndex;
            dstInfo.keyTuneColIndex = srcInfo.keyTuneColIndex;
            dstInfo.keyVolumeColIndex = srcInfo.keyVolumeColIndex;
            dstInfo.damperResonanceOnOffColIndex = srcInfo.damperResonanceOnOffColIndex;
            dstInfo.apvOnOffColIndex = srcInfo.apvOnOffColIndex;
        }
    }

    /**
     * Set together with proxyState in b(). Until then both are null, and every accessor
     * dereferences them on its first line.
     */
    public CNPPianoVoiceDefaultsColumnInfo columnInfo;
    /**
     * Returned unchanged by a(), which is how copyOrUpdate, insertRow, insertOrUpdateRow and
     * createDetachedCopy reach another proxy's BaseRealm through d() and its Row through e().
     */
    public t1_2 proxyState;
    /**
     * Built once at class initialisation; every caller of getExpectedObjectSchemaInfo receives
     * this same instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public CNPPianoVoiceDefaultsRealmProxy() {
        proxyState.h();
    }

    /**
     * Runs its body at most once per instance: a non-null proxyState returns at once, so a later
     * call cannot replace the column info or state with whatever the shared context holds at that
     * point. The context's column info is cast to CNPPianoVoiceDefaultsColumnInfo, so that context
     * must carry this model's column info when the call happens.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
        columnInfo = (CNPPianoVoiceDefaultsColumnInfo) context.c();
        // proxyState is assigned before the four values from the context are passed to it through
        // j, k, g and i. If one of those calls throws, a retry still hits the early return above.
        proxyState = new t1_2(this);
        proxyState.j(context.e());
        proxyState.k(context.f());
        proxyState.g(context.b());
        proxyState.i(context.d());
    }

    /**
     * Reads the id column through A and narrows it to int. The cast keeps only the low 32 bits, so
     * a stored 4294967297 would come back as 1. Every read and write in this class first calls f()
     * on the realm obtained from proxyState.d().
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.idColIndex);
    }

    /**
     * Never writes the column. On the proxyState.f() branch the value is dropped, and on the other
     * branch the call always throws RealmException. The id reaches the table only through the
     * builder calls in insert and update and through createRowWithPrimaryKey in the row writers.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.f()) {
            // The primary key is only written while the object is being created.
            return;
        }
        proxyState.d().f();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Boolean columns are read through z and int columns through A. Each getter differs from the
     * others only in that choice and its column index.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$VRMOnOff() {
        proxyState.d().f();
        return (boolean) proxyState.e().z(columnInfo.vRMOnOffColIndex);
    }

    /**
     * Chooses between two write paths with proxyState.f(). On the true branch the value is dropped
     * when proxyState.b() is false; otherwise it goes to the Table from row.c(), at the row's N()
     * index, with a trailing true. On the false branch the realm's f() runs first and the value is
     * written through the Row itself. Every boolean and int setter below has this same shape.
     */
    @Override
    public void realmSet$VRMOnOff(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().I(columnInfo.vRMOnOffColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.vRMOnOffColIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$VRMDamperReson() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.vRMDamperResonColIndex);
    }

    /**
     * Same shape as realmSet$VRMOnOff, but with M and f for an int column. No range check is made,
     * so any int, including negatives, goes to the column as given.
     */
    @Override
    public void realmSet$VRMDamperReson(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().M(columnInfo.vRMDamperResonColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.vRMDamperResonColIndex, value);
        }
    }

    /**
     * Reads the same kind of int column as VRMDamperReson and is narrowed the same way.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$VRMStringReson() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.vRMStringResonColIndex);
    }

    /**
     * Int setter with the shared two-branch shape; only the column index differs from
     * realmSet$VRMDamperReson.
     */
    @Override
    public void realmSet$VRMStringReson(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().M(columnInfo.vRMStringResonColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.vRMStringResonColIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$pianoVRMAliquoteResonance() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.pianoVRMAliquoteResonanceColIndex);
    }

    /**
     * Int setter with the shared shape for the pianoVRMAliquoteResonance column.
     */
    @Override
    public void realmSet$pianoVRMAliquoteResonance(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().M(columnInfo.pianoVRMAliquoteResonanceColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.pianoVRMAliquoteResonanceColIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$pianoVRMBodyResonance() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.pianoVRMBodyResonanceColIndex);
    }

    /**
     * Int setter with the shared shape; the index comes from pianoVRMBodyResonanceColIndex,
     * resolved by name in the column-info constructor.
     */
    @Override
    public void realmSet$pianoVRMBodyResonance(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().M(columnInfo.pianoVRMBodyResonanceColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.pianoVRMBodyResonanceColIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$damperNoiseOnOff() {
        proxyState.d().f();
        return (boolean) proxyState.e().z(columnInfo.damperNoiseOnOffColIndex);
    }

    @Override
    public void realmSet$damperNoiseOnOff(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().I(columnInfo.damperNoiseOnOffColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.damperNoiseOnOffColIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$revDepth() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.revDepthColIndex);
    }

    /**
     * Int setter for revDepth. Like the other int setters it has no bounds, so the column holds
     * whatever int the caller passes.
     */
    @Override
    public void realmSet$revDepth(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().M(columnInfo.revDepthColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthColIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$keyOffSampling() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.keyOffSamplingColIndex);
    }

    /**
     * Int setter with the shared shape for keyOffSampling.
     */
    @Override
    public void realmSet$keyOffSampling(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().M(columnInfo.keyOffSamplingColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.keyOffSamplingColIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$lidPosition() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.lidPositionColIndex);
    }

    /**
     * Int setter with the shared shape for lidPosition.
     */
    @Override
    public void realmSet$lidPosition(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().M(columnInfo.lidPositionColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.lidPositionColIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$brightness() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.brightnessColIndex);
    }

    /**
     * Int setter with the shared shape for brightness, the last of the int columns in schema
     * order.
     */
    @Override
    public void realmSet$brightness(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().M(columnInfo.brightnessColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.brightnessColIndex, value);
        }
    }

    /**
     * Returns the column value cast to String rather than a primitive, so null is a possible
     * result once a null has been written. keyTune and keyVolume are the only fields whose getters
     * can return null.
     */
    @Override
    public String realmGet$keyTune() {
        proxyState.d().f();
        return (java.lang.String) proxyState.e().J(columnInfo.keyTuneColIndex);
    }

    /**
     * Branches on null on both write paths. On the f() branch, null goes to the table's N and text
     * goes to O. On the other branch, null goes to the row's k and text goes to a. After a null is
     * written, realmGet$keyTune returns null and toString shows {keyTune:null}.
     */
    @Override
    public void realmSet$keyTune(String value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.keyTuneColIndex, row.N(), true);
            } else {
                row.c().O(columnInfo.keyTuneColIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            if (value == null) {
                proxyState.e().k(columnInfo.keyTuneColIndex);
            } else {
                proxyState.e().a(columnInfo.keyTuneColIndex, value);
            }
        }
    }

    /**
     * Reads keyVolume exactly as realmGet$keyTune reads keyTune.
     */
    @Override
    public String realmGet$keyVolume() {
        proxyState.d().f();
        return (java.lang.String) proxyState.e().J(columnInfo.keyVolumeColIndex);
    }

    /**
     * Mirrors realmSet$keyTune with keyVolumeColIndex. insertRow, insertOrUpdateRow and toString
     * also treat the two string fields alike, so a change to null handling in one should follow in
     * the other.
     */
    @Override
    public void realmSet$keyVolume(String value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.keyVolumeColIndex, row.N(), true);
            } else {
                row.c().O(columnInfo.keyVolumeColIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            if (value == null) {
                proxyState.e().k(columnInfo.keyVolumeColIndex);
            } else {
                proxyState.e().a(columnInfo.keyVolumeColIndex, value);
            }
        }
    }

    /**
     * Boolean getter read through z, like VRMOnOff and damperNoiseOnOff.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$damperResonanceOnOff() {
        proxyState.d().f();
        return (boolean) proxyState.e().z(columnInfo.damperResonanceOnOffColIndex);
    }

    @Override
    public void realmSet$damperResonanceOnOff(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().I(columnInfo.damperResonanceOnOffColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.damperResonanceOnOffColIndex, value);
        }
    }

    /**
     * Boolean getter for the last column in schema order.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$apvOnOff() {
        proxyState.d().f();
        return (boolean) proxyState.e().z(columnInfo.apvOnOffColIndex);
    }

    /**
     * Boolean setter with the shared shape; apvOnOff is the final column written in every copy
     * helper below.
     */
    @Override
    public void realmSet$apvOnOff(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            row.c().I(columnInfo.apvOnOffColIndex, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.apvOnOffColIndex, value);
        }
    }

    /**
     * Lets code that holds only a RealmObjectProxy reach this proxy's state, for instance when
     * copyOrUpdate and the row writers check which realm a passed object belongs to.
     */
    @Override
    public t1_2 a() {
        return proxyState;
    }

    /**
     * Declares the 15 properties in the same order as the column-info fields, and the builder's
     * count of 15 must equal the number of b(...) calls. id is the only property whose first flag
     * is true. keyTune and keyVolume are the only ones whose last flag is false, which matches
     * their setters being the only ones that branch on null.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPPianoVoiceDefaults", false, 15, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "VRMOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "VRMDamperReson", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "VRMStringReson", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "pianoVRMAliquoteResonance", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "pianoVRMBodyResonance", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "damperNoiseOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "revDepth", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "keyOffSampling", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "lidPosition", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "brightness", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "keyTune", RealmFieldType.STRING, false, false, false);
        builder.b("", "keyVolume", RealmFieldType.STRING, false, false, false);
        builder.b("", "damperResonanceOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "apvOnOff", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * Returns the instance built at class initialisation, never a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column-info object on each call, resolving every index against the given
     * schema.
     */
    public static CNPPianoVoiceDefaultsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPPianoVoiceDefaultsColumnInfo(schemaInfo);
    }

    /**
     * Writes all fifteen values of newObject, id included, into one OsObjectBuilder for this
     * model's table and then calls o0() on it. It returns the realmObject it was given, which
     * copyOrUpdate has already built for the row found under the same id, not newObject.
     */
    public static CNPPianoVoiceDefaults update(Realm realm, CNPPianoVoiceDefaultsColumnInfo columnInfo, CNPPianoVoiceDefaults realmObject, CNPPianoVoiceDefaults newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.k0(CNPPianoVoiceDefaults.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are passed on exactly as the getters return them; nulls from realmGet$keyTune and
        // realmGet$keyVolume reach m0 unchanged.
        builder.h0(columnInfo.idColIndex, newObject.realmGet$id());
        builder.c0(columnInfo.vRMOnOffColIndex, newObject.realmGet$VRMOnOff());
        builder.h0(columnInfo.vRMDamperResonColIndex, newObject.realmGet$VRMDamperReson());
        builder.h0(columnInfo.vRMStringResonColIndex, newObject.realmGet$VRMStringReson());
        builder.h0(columnInfo.pianoVRMAliquoteResonanceColIndex, newObject.realmGet$pianoVRMAliquoteResonance());
        builder.h0(columnInfo.pianoVRMBodyResonanceColIndex, newObject.realmGet$pianoVRMBodyResonance());
        builder.c0(columnInfo.damperNoiseOnOffColIndex, newObject.realmGet$damperNoiseOnOff());
        builder.h0(columnInfo.revDepthColIndex, newObject.realmGet$revDepth());
        builder.h0(columnInfo.keyOffSamplingColIndex, newObject.realmGet$keyOffSampling());
        builder.h0(columnInfo.lidPositionColIndex, newObject.realmGet$lidPosition());
        builder.h0(columnInfo.brightnessColIndex, newObject.realmGet$brightness());
        builder.m0(columnInfo.keyTuneColIndex, newObject.realmGet$keyTune());
        builder.m0(columnInfo.keyVolumeColIndex, newObject.realmGet$keyVolume());
        builder.c0(columnInfo.damperResonanceOnOffColIndex, newObject.realmGet$damperResonanceOnOff());
        builder.c0(columnInfo.apvOnOffColIndex, newObject.realmGet$apvOnOff());
        builder.o0();
        return realmObject;
    }

    /**
     * Produces one {name:value} entry per field in schema order, joined by commas inside
     * proxy[...]. For example, id 3 with a null keyTune gives text starting CNPPianoVoiceDefaults
     * = proxy[{id:3}, and containing {keyTune:null}.
     */
    @Override
    public String toString() {
        // The validity check comes first because every entry below reads from the row; an invalid
        // object yields only this fixed text.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CNPPianoVoiceDefaults = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRMOnOff:");
        stringBuilder.append(realmGet$VRMOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRMDamperReson:");
        stringBuilder.append(realmGet$VRMDamperReson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRMStringReson:");
        stringBuilder.append(realmGet$VRMStringReson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pianoVRMAliquoteResonance:");
        stringBuilder.append(realmGet$pianoVRMAliquoteResonance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pianoVRMBodyResonance:");
        stringBuilder.append(realmGet$pianoVRMBodyResonance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{damperNoiseOnOff:");
        stringBuilder.append(realmGet$damperNoiseOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepth:");
        stringBuilder.append(realmGet$revDepth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyOffSampling:");
        stringBuilder.append(realmGet$keyOffSampling());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lidPosition:");
        stringBuilder.append(realmGet$lidPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brightness:");
        stringBuilder.append(realmGet$brightness());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyTune:");
        stringBuilder.append(realmGet$keyTune() != null ? realmGet$keyTune() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyVolume:");
        stringBuilder.append(realmGet$keyVolume() != null ? realmGet$keyVolume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{damperResonanceOnOff:");
        stringBuilder.append(realmGet$damperResonanceOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apvOnOff:");
        stringBuilder.append(realmGet$apvOnOff());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes only the realm path, table name and row index, all of which equals also compares, so
     * equal proxies hash alike. The version is left out, so proxies that differ only by version
     * share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d().G();
        String tableName = proxyState.e().c().r();
        long rowIndex = proxyState.e().N();

        // Standard 31-multiplier chain. With null path and table name and row 5: 31*17 = 527, then
        // 31*527 = 16337, then 31*16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Row 5 stays 5, while row 4294967297 XORs with 1 to
        // give 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when two proxies of this exact class point at the same row. That means the same
     * realm path, the same Q() result, the same version ID read through y, the same table name and
     * the same row index. A plain CNPPianoVoiceDefaults never equals a proxy, because getClass
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CNPPianoVoiceDefaultsRealmProxy aCNPPianoVoiceDefaults = (CNPPianoVoiceDefaultsRealmProxy)o;

        BaseRealm otherRealm = aCNPPianoVoiceDefaults.proxyState.d();
        BaseRealm thisRealm = proxyState.d();
        String path = thisRealm.G();
        String otherPath = otherRealm.G();
        // Two null paths count as equal; a null on one side only makes the result false.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.Q() != otherRealm.Q()) return false;
        // Version IDs are compared with equals, so proxies of one row read at different versions
        // are unequal even when path, Q() and row index agree.
        if (!thisRealm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = proxyState.e().c().r();
        String otherTableName = aCNPPianoVoiceDefaults.proxyState.e().c().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is checked last. Same realm, version and table with rows 4 and 5 still gives
        // false.
        if (proxyState.e().N() != aCNPPianoVoiceDefaults.proxyState.e().N()) return false;

        return true;
    }

    /**
     * Copies every field of object, id included, into a new row built by OsObjectBuilder, and
     * returns a proxy for that row.
     */
    public static CNPPianoVoiceDefaults insert(Realm realm, CNPPianoVoiceDefaultsColumnInfo columnInfo, CNPPianoVoiceDefaults object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already present in cache returns its earlier proxy, so an object reached
        // twice in one copy produces a single row.
        RealmObjectProxy objectProxy = cache.get(object);
        if (objectProxy != null) {
            return (CNPPianoVoiceDefaults) objectProxy;
        }

        Table table = realm.k0(CNPPianoVoiceDefaults.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h0(columnInfo.idColIndex, object.realmGet$id());
        builder.c0(columnInfo.vRMOnOffColIndex, object.realmGet$VRMOnOff());
        builder.h0(columnInfo.vRMDamperResonColIndex, object.realmGet$VRMDamperReson());
        builder.h0(columnInfo.vRMStringResonColIndex, object.realmGet$VRMStringReson());
        builder.h0(columnInfo.pianoVRMAliquoteResonanceColIndex, object.realmGet$pianoVRMAliquoteResonance());
        builder.h0(columnInfo.pianoVRMBodyResonanceColIndex, object.realmGet$pianoVRMBodyResonance());
        builder.c0(columnInfo.damperNoiseOnOffColIndex, object.realmGet$damperNoiseOnOff());
        builder.h0(columnInfo.revDepthColIndex, object.realmGet$revDepth());
        builder.h0(columnInfo.keyOffSamplingColIndex, object.realmGet$keyOffSampling());
        builder.h0(columnInfo.lidPositionColIndex, object.realmGet$lidPosition());
        builder.h0(columnInfo.brightnessColIndex, object.realmGet$brightness());
        builder.m0(columnInfo.keyTuneColIndex, object.realmGet$keyTune());
        builder.m0(columnInfo.keyVolumeColIndex, object.realmGet$keyVolume());
        builder.c0(columnInfo.damperResonanceOnOffColIndex, object.realmGet$damperResonanceOnOff());
        builder.c0(columnInfo.apvOnOffColIndex, object.realmGet$apvOnOff());

        // n0() on the builder yields the Row that newProxyInstance wraps. The cache then maps the
        // source object to this proxy, so later lookups by the same object return it.
        Row row = builder.n0();
        CNPPianoVoiceDefaultsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns an object that already belongs to the target realm as it is. Otherwise it either
     * updates the row already stored under the same id or inserts a new one.
     */
    public static CNPPianoVoiceDefaults copyOrUpdate(Realm realm, CNPPianoVoiceDefaultsColumnInfo columnInfo, CNPPianoVoiceDefaults object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain model instances skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.a().d() != null) {
                BaseRealm otherRealm = objectProxy.a().d();
                // The realms' v fields must match or the copy is refused with
                // IllegalArgumentException. Only after that check does a matching path return the
                // object unchanged.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm.
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache check but is used only when an existing row is
        // found.
        final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPPianoVoiceDefaults) cachedRealmObject;
        }

        CNPPianoVoiceDefaultsRealmProxy realmObject = null;
        boolean canUpdate;
        // With update set, the id decides the path. table.f returns -1 when no row holds this id,
        // and the object is inserted; any other index leads to a proxy for that row, which is
        // handed to update. For example, update true with id 7 and no row 7 inserts. update false
        // never looks at the table and always inserts.
        if (update) {
            Table table = realm.k0(CNPPianoVoiceDefaults.class);
            long rowIndex = table.f(columnInfo.idColIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is constructed between context.g(...) and context.a(). The finally
                // makes a() run even if the constructor or cache.put throws.
                try {
                    context.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CNPPianoVoiceDefaultsRealmProxy();
                    // The cache gets the new proxy before update runs, so repeated references to
                    // the same source object during this copy resolve to it.
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        return canUpdate
                ? update(realm, columnInfo, realmObject, object, cache, flags)
                : insert(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies a managed object into a new plain CNPPianoVoiceDefaults. The cache records the depth
     * at which each source object was copied, so each source maps to one unmanaged instance.
     */
    public static CNPPianoVoiceDefaults createDetachedCopy(CNPPianoVoiceDefaults realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth guard: with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns
        // null. A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CNPPianoVoiceDefaults unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CNPPianoVoiceDefaults();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // The object was cached at depth 2 and is met again at depth 2 or deeper: the
                // earlier copy is returned without refilling it.
                return (CNPPianoVoiceDefaults)cachedObject.b;
            } else {
                // The object was cached at depth 2 and is now met at depth 1: the same unmanaged
                // instance is kept, its recorded depth drops to 1, and all fields are written
                // again below.
                unmanagedObject = (CNPPianoVoiceDefaults) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Fields are copied getter-to-setter onto the unmanaged instance, id included, in the same
        // order as the schema.
        CNPPianoVoiceDefaults realmObjectSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObjectSource).a().d();
        unmanagedObject.realmSet$id(realmObjectSource.realmGet$id());
        unmanagedObject.realmSet$VRMOnOff(realmObjectSource.realmGet$VRMOnOff());
        unmanagedObject.realmSet$VRMDamperReson(realmObjectSource.realmGet$VRMDamperReson());
        unmanagedObject.realmSet$VRMStringReson(realmObjectSource.realmGet$VRMStringReson());
        unmanagedObject.realmSet$pianoVRMAliquoteResonance(realmObjectSource.realmGet$pianoVRMAliquoteResonance());
        unmanagedObject.realmSet$pianoVRMBodyResonance(realmObjectSource.realmGet$pianoVRMBodyResonance());
        unmanagedObject.realmSet$damperNoiseOnOff(realmObjectSource.realmGet$damperNoiseOnOff());
        unmanagedObject.realmSet$revDepth(realmObjectSource.realmGet$revDepth());
        unmanagedObject.realmSet$keyOffSampling(realmObjectSource.realmGet$keyOffSampling());
        unmanagedObject.realmSet$lidPosition(realmObjectSource.realmGet$lidPosition());
        unmanagedObject.realmSet$brightness(realmObjectSource.realmGet$brightness());
        unmanagedObject.realmSet$keyTune(realmObjectSource.realmGet$keyTune());
        unmanagedObject.realmSet$keyVolume(realmObjectSource.realmGet$keyVolume());
        unmanagedObject.realmSet$damperResonanceOnOff(realmObjectSource.realmGet$damperResonanceOnOff());
        unmanagedObject.realmSet$apvOnOff(realmObjectSource.realmGet$apvOnOff());

        return unmanagedObject;
    }

    /**
     * Takes the column info from realm.O().f(CNPPianoVoiceDefaults.class) rather than from the
     * caller. It then constructs the proxy between context.g(...) and context.a() and returns it.
     */
    public static CNPPianoVoiceDefaultsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
        context.g(realm, row, realm.O().f(CNPPianoVoiceDefaults.class), false, Collections.<String> emptyList());
        io.realm.CNPPianoVoiceDefaultsRealmProxy obj = new io.realm.CNPPianoVoiceDefaultsRealmProxy();
        context.a();
        return obj;
    }

    /**
     * Writes an object straight into the table by row index without building a proxy, and returns
     * that index.
     */
    public static long insertRow(Realm realm, CNPPianoVoiceDefaults object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A non-frozen proxy from a realm with the same path is not written again. Its current
            // row index is returned and nothing is added to the cache.
            if (objectProxy.a().d() != null && objectProxy.a().d().G().equals(realm.G())) {
                return objectProxy.a().e().N();
            }
        }
        // Writes go through the table's native pointer and raw column indexes rather than through
        // OsObjectBuilder.
        Table table = realm.k0(CNPPianoVoiceDefaults.class);
        long tableNativePtr = table.getNativePtr();
        CNPPianoVoiceDefaultsColumnInfo columnInfo = (CNPPianoVoiceDefaultsColumnInfo) realm.O().f(CNPPianoVoiceDefaults.class);
        long pkColumnIndex = columnInfo.idColIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue != null) {
            // Looks up the row by id; -1 means no row holds this id yet.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            // A missing row is created with the id already set, so only the remaining fourteen
            // columns are written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.Q(primaryKeyValue);
        }
        // The cache maps the source object to its row index before any field is written.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.vRMOnOffColIndex, rowIndex, object.realmGet$VRMOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vRMDamperResonColIndex, rowIndex, object.realmGet$VRMDamperReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vRMStringResonColIndex, rowIndex, object.realmGet$VRMStringReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pianoVRMAliquoteResonanceColIndex, rowIndex, object.realmGet$pianoVRMAliquoteResonance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pianoVRMBodyResonanceColIndex, rowIndex, object.realmGet$pianoVRMBodyResonance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.damperNoiseOnOffColIndex, rowIndex, object.realmGet$damperNoiseOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthColIndex, rowIndex, object.realmGet$revDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.keyOffSamplingColIndex, rowIndex, object.realmGet$keyOffSampling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lidPositionColIndex, rowIndex, object.realmGet$lidPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.brightnessColIndex, rowIndex, object.realmGet$brightness(), false);
        // A null keyTune or keyVolume skips the write and leaves whatever the column already
        // holds. insertOrUpdateRow writes null in that case instead.
        String realmGet$keyTune = object.realmGet$keyTune();
        if (realmGet$keyTune != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyTuneColIndex, rowIndex, realmGet$keyTune, false);
        }
        String realmGet$keyVolume = object.realmGet$keyVolume();
        if (realmGet$keyVolume != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyVolumeColIndex, rowIndex, realmGet$keyVolume, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.damperResonanceOnOffColIndex, rowIndex, object.realmGet$damperResonanceOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.apvOnOffColIndex, rowIndex, object.realmGet$apvOnOff(), false);
        return rowIndex;
    }

    /**
     * Same shortcut and id lookup as insertRow, but a row found under the same id is reused and
     * written over. Calling it twice with one object leaves one row holding the latest values.
     */
    public static long insertOrUpdateRow(Realm realm, CNPPianoVoiceDefaults object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.a().d() != null && objectProxy.a().d().G().equals(realm.G())) {
                return objectProxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPPianoVoiceDefaults.class);
        long tableNativePtr = table.getNativePtr();
        CNPPianoVoiceDefaultsColumnInfo columnInfo = (CNPPianoVoiceDefaultsColumnInfo) realm.O().f(CNPPianoVoiceDefaults.class);
        long pkColumnIndex = columnInfo.idColIndex;
        long rowIndex;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            rowIndex = -1L;
        }
        // Only a missing id creates a row; an existing one is overwritten field by field.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
        }
        // The returned index is also stored here for the source object, just as insertRow does.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.vRMOnOffColIndex, rowIndex, object.realmGet$VRMOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vRMDamperResonColIndex, rowIndex, object.realmGet$VRMDamperReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vRMStringResonColIndex, rowIndex, object.realmGet$VRMStringReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pianoVRMAliquoteResonanceColIndex, rowIndex, object.realmGet$pianoVRMAliquoteResonance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pianoVRMBodyResonanceColIndex, rowIndex, object.realmGet$pianoVRMBodyResonance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.damperNoiseOnOffColIndex, rowIndex, object.realmGet$damperNoiseOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthColIndex, rowIndex, object.realmGet$revDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.keyOffSamplingColIndex, rowIndex, object.realmGet$keyOffSampling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lidPositionColIndex, rowIndex, object.realmGet$lidPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.brightnessColIndex, rowIndex, object.realmGet$brightness(), false);
        String realmGet$keyTune = object.realmGet$keyTune();
        if (realmGet$keyTune != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyTuneColIndex, rowIndex, realmGet$keyTune, false);
        } else {
            // Null is written explicitly, so clearing keyTune on the object also clears it in a
            // stored row that previously held text.
            Table.nativeSetNull(tableNativePtr, columnInfo.keyTuneColIndex, rowIndex, false);
        }
        String realmGet$keyVolume = object.realmGet$keyVolume();
        if (realmGet$keyVolume != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyVolumeColIndex, rowIndex, realmGet$keyVolume, false);
        } else {
            // Same explicit null write for keyVolume.
            Table.nativeSetNull(tableNativePtr, columnInfo.keyVolumeColIndex, rowIndex, false);
        }
        // The two remaining booleans complete the fifteen columns before the row index is
        // returned.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.damperResonanceOnOffColIndex, rowIndex, object.realmGet$damperResonanceOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.apvOnOffColIndex, rowIndex, object.realmGet$apvOnOff(), false);
        return rowIndex;
    }
}
