/*
 * Maps the eighteen fields of CNPDemoDataModel onto the columns of a Realm table, so a managed
 * instance reads and writes its bound row instead of Java fields. The nested column-info type
 * resolves each field name to a column index once, and every realmGet$/realmSet$ accessor uses
 * those indices on the row held by proxyState. Binding goes through the per-thread object context
 * BaseRealm.E: a factory sets realm, row and column info on it, constructs the proxy, then resets
 * it, and b() copies those values into the proxy. Static helpers move whole objects in and out of
 * the table: copy and update push values through an OsObjectBuilder, insert and insertOrUpdate
 * write columns directly by native table pointer, and createDetachedCopy reads a row back into a
 * plain object. A cache map passed through these helpers records each source object already
 * handled, so an object met twice in one call is handled once.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.datamodel.CNPDemoDataModel;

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
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Each instance stands for one row of the CNPDemoDataModel table. The accessor overrides replace
 * the model's own field storage, so a value set on a managed instance lives only in the row.
 */
public class CNPDemoDataModelRealmProxy extends CNPDemoDataModel
    implements RealmObjectProxy {

    /**
     * Holds one column index per persisted field, filled by name from the schema. The fields are
     * public and non-final so that copy can overwrite a whole set of indices at once.
     */
    public static final class CNPDemoDataModelColumnInfo extends ColumnInfo {
        /**
         * Primary key column; copyOrUpdate, insert and insertOrUpdate search this column to find
         * an existing row for an object's id.
         */
        public long idIndex;
        public long movieFileIndex;
        public long midiFileIndex;
        public long thumbFileIndex;
        public long titleEnIndex;
        public long titleJpIndex;
        public long subtitleEnIndex;
        public long subtitleJpIndex;
        public long priorityIndex;
        public long regionIndex;
        public long deviceIndex;
        public long resolutionIndex;
        public long durationIndex;
        public long updatedDateIndex;
        public long movieDLDateIndex;
        public long midiDLDateIndex;
        public long thumbDLDateIndex;
        public long fromLocalIndex;

        public CNPDemoDataModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 18 passed here matches the 18 addColumnDetails calls below; a new persisted
            // field needs both raised together, along with the schema in createExpectedSchemaInfo.
            super(18);
            // The class name string must match the one given to OsObjectSchemaInfo.Builder in
            // createExpectedSchemaInfo, or the lookup finds a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CNPDemoDataModel");
            // Every call passes the same name twice, and the returned index is kept in the
            // matching field for the accessors to use.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.movieFileIndex = addColumnDetails("movieFile", "movieFile", objectSchemaInfo);
            this.midiFileIndex = addColumnDetails("midiFile", "midiFile", objectSchemaInfo);
            this.thumbFileIndex = addColumnDetails("thumbFile", "thumbFile", objectSchemaInfo);
            // The schema keeps the underscore names such as title_en, while the Java index fields
            // use camel case such as titleEnIndex; the string, not the field name, is what must
            // match the schema.
            this.titleEnIndex = addColumnDetails("title_en", "title_en", objectSchemaInfo);
            this.titleJpIndex = addColumnDetails("title_jp", "title_jp", objectSchemaInfo);
            this.subtitleEnIndex = addColumnDetails("subtitle_en", "subtitle_en", objectSchemaInfo);
            this.subtitleJpIndex = addColumnDetails("subtitle_jp", "subtitle_jp", objectSchemaInfo);
            this.priorityIndex = addColumnDetails("priority", "priority", objectSchemaInfo);
            this.regionIndex = addColumnDetails("region", "region", objectSchemaInfo);
            this.deviceIndex = addColumnDetails("device", "device", objectSchemaInfo);
            this.resolutionIndex = addColumnDetails("resolution", "resolution", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.updatedDateIndex = addColumnDetails("updatedDate", "updatedDate", objectSchemaInfo);
            this.movieDLDateIndex = addColumnDetails("movieDLDate", "movieDLDate", objectSchemaInfo);
            this.midiDLDateIndex = addColumnDetails("midiDLDate", "midiDLDate", objectSchemaInfo);
            this.thumbDLDateIndex = addColumnDetails("thumbDLDate", "thumbDLDate", objectSchemaInfo);
            this.fromLocalIndex = addColumnDetails("fromLocal", "fromLocal", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("MethodLength")
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CNPDemoDataModelColumnInfo src = (CNPDemoDataModelColumnInfo) rawSrc;
            final CNPDemoDataModelColumnInfo dst = (CNPDemoDataModelColumnInfo) rawDst;
            // Every one of the 18 indices is copied; a field left out here would keep the
            // destination's old index while the rest changed.
            dst.idIndex = src.idIndex;
            dst.movieFileIndex = src.movieFileIndex;
            dst.midiFileIndex = src.midiFileIndex;
            dst.thumbFileIndex = src.thumbFileIndex;
            dst.titleEnIndex = src.titleEnIndex;
            dst.titleJpIndex = src.titleJpIndex;
            dst.subtitleEnIndex = src.subtitleEnIndex;
            dst.subtitleJpIndex = src.subtitleJpIndex;
            dst.priorityIndex = src.priorityIndex;
            dst.regionIndex = src.regionIndex;
            dst.deviceIndex = src.deviceIndex;
            dst.resolutionIndex = src.resolutionIndex;
            dst.durationIndex = src.durationIndex;
            dst.updatedDateIndex = src.updatedDateIndex;
            dst.movieDLDateIndex = src.movieDLDateIndex;
            dst.midiDLDateIndex = src.midiDLDateIndex;
            dst.thumbDLDateIndex = src.thumbDLDateIndex;
            dst.fromLocalIndex = src.fromLocalIndex;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance rather than calling createExpectedSchemaInfo again.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedSchemaInfo();

    /**
     * Null until b() runs; every accessor reads its column index from here.
     */
    public CNPDemoDataModelColumnInfo columnInfo;
    /**
     * Also null until b() runs; every accessor and equals, hashCode and a() read through it.
     */
    public t1_2 proxyState;

    public CNPDemoDataModelRealmProxy() {
        proxyState.h();
    }

    // Binds this proxy to the realm, row and column info held by the thread's object context.
    @Override
    public void b() {
        // Once bound, later calls return at once, so the proxy keeps the row it was first given.
        if (this.proxyState != null) {
            return;
        }
        // The values read below are the ones newProxyInstance or copyOrUpdate placed on this
        // thread's context through objectContext.set just before constructing the proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        this.columnInfo = (CNPDemoDataModelColumnInfo) context.c();
        // The new state object is created with this proxy and then given four values from the
        // context, one call each.
        this.proxyState = new t1_2(this);
        proxyState.j(context.e());
        proxyState.k(context.f());
        proxyState.g(context.b());
        proxyState.i(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter first calls proxyState.d().f() and only then reads the column, here the one
        // at idIndex, casting the result to String; the other string getters below follow the same
        // two steps with their own index.
        proxyState.d().f();
        return (java.lang.String) proxyState.e().J(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The call returns normally only when proxyState.f() is true; on every other path the
        // method ends in the RealmException below, so a stored id is set only when a row is
        // created through copy, insert or insertOrUpdate.
        if (proxyState.f()) {
            // default value of the primary key is always ignored.
            return;
        }

        // proxyState.d().f() still runs before the throw, the same first step as the getters.
        proxyState.d().f();
        // Primary key field 'id' cannot be changed after object was created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$movieFile() {
        proxyState.d().f();
        // Reads the movieFileIndex column; a null result is passed back as null.
        return (java.lang.String) proxyState.e().J(columnInfo.movieFileIndex);
    }

    @Override
    public void realmSet$movieFile(String value) {
        // Each setter has two paths. When proxyState.f() is true it writes through row.c() at
        // position row.N() with a trailing true, or returns without writing when proxyState.b() is
        // false. Otherwise it calls proxyState.d().f() and writes through the bound row directly.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            // A null value never reaches setString; it goes to N(...) here and to k(...) on the
            // other path.
            if (value == null) {
                row.c().N(columnInfo.movieFileIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.movieFileIndex, row.N(), value, true);
            return;
        }

        // Same first step as the getters before the row is changed.
        proxyState.d().f();
        if (value == null) {
            // Null is handed to k with the column index, so the string write below only ever
            // receives a non-null value.
            proxyState.e().k(columnInfo.movieFileIndex);
            return;
        }
        proxyState.e().setString(columnInfo.movieFileIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$midiFile() {
        proxyState.d().f();
        // Reads the midiFileIndex column with the same two steps as realmGet$id.
        return (java.lang.String) proxyState.e().J(columnInfo.midiFileIndex);
    }

    @Override
    public void realmSet$midiFile(String value) {
        // Same two paths as realmSet$movieFile, aimed at midiFileIndex; the null value again has
        // its own call in each path.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.midiFileIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.midiFileIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.midiFileIndex);
            return;
        }
        proxyState.e().setString(columnInfo.midiFileIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbFile() {
        proxyState.d().f();
        // Reads the thumbFileIndex column; nothing here turns a null into an empty string.
        return (java.lang.String) proxyState.e().J(columnInfo.thumbFileIndex);
    }

    @Override
    public void realmSet$thumbFile(String value) {
        // Same shape as realmSet$movieFile for thumbFileIndex: the f() path may return early
        // without writing when b() is false.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.thumbFileIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.thumbFileIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.thumbFileIndex);
            return;
        }
        proxyState.e().setString(columnInfo.thumbFileIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title_en() {
        proxyState.d().f();
        // Reads the title_en column through titleEnIndex.
        return (java.lang.String) proxyState.e().J(columnInfo.titleEnIndex);
    }

    @Override
    public void realmSet$title_en(String value) {
        // Same two paths as realmSet$movieFile, writing the title_en column at titleEnIndex.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.titleEnIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.titleEnIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.titleEnIndex);
            return;
        }
        proxyState.e().setString(columnInfo.titleEnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title_jp() {
        proxyState.d().f();
        // Reads the title_jp column through titleJpIndex.
        return (java.lang.String) proxyState.e().J(columnInfo.titleJpIndex);
    }

    @Override
    public void realmSet$title_jp(String value) {
        // Same two paths as realmSet$movieFile for titleJpIndex; null goes to N or k, never to
        // setString.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.titleJpIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.titleJpIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.titleJpIndex);
            return;
        }
        proxyState.e().setString(columnInfo.titleJpIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitle_en() {
        proxyState.d().f();
        // Reads the subtitle_en column through subtitleEnIndex.
        return (java.lang.String) proxyState.e().J(columnInfo.subtitleEnIndex);
    }

    @Override
    public void realmSet$subtitle_en(String value) {
        // Same two paths as realmSet$movieFile for subtitleEnIndex.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.subtitleEnIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.subtitleEnIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.subtitleEnIndex);
            return;
        }
        proxyState.e().setString(columnInfo.subtitleEnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitle_jp() {
        proxyState.d().f();
        // Reads the subtitle_jp column through subtitleJpIndex.
        return (java.lang.String) proxyState.e().J(columnInfo.subtitleJpIndex);
    }

    @Override
    public void realmSet$subtitle_jp(String value) {
        // Same two paths as realmSet$movieFile for subtitleJpIndex.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.subtitleJpIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.subtitleJpIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.subtitleJpIndex);
            return;
        }
        proxyState.e().setString(columnInfo.subtitleJpIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$priority() {
        proxyState.d().f();
        // priority is stored as a string column, so the value comes back as text with no numeric
        // parsing.
        return (java.lang.String) proxyState.e().J(columnInfo.priorityIndex);
    }

    @Override
    public void realmSet$priority(String value) {
        // Same two paths as realmSet$movieFile for priorityIndex; the value is written as a string
        // as given.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.priorityIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.priorityIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.priorityIndex);
            return;
        }
        proxyState.e().setString(columnInfo.priorityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$region() {
        proxyState.d().f();
        // Reads the region column through regionIndex.
        return (java.lang.String) proxyState.e().J(columnInfo.regionIndex);
    }

    @Override
    public void realmSet$region(String value) {
        // Same two paths as realmSet$movieFile for regionIndex.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.regionIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.regionIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.regionIndex);
            return;
        }
        proxyState.e().setString(columnInfo.regionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$device() {
        proxyState.d().f();
        // Reads the device column through deviceIndex.
        return (java.lang.String) proxyState.e().J(columnInfo.deviceIndex);
    }

    @Override
    public void realmSet$device(String value) {
        // Same two paths as realmSet$movieFile for deviceIndex.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.deviceIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.deviceIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.deviceIndex);
            return;
        }
        proxyState.e().setString(columnInfo.deviceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$resolution() {
        proxyState.d().f();
        // resolution is a string column, read as text like the other string getters.
        return (java.lang.String) proxyState.e().J(columnInfo.resolutionIndex);
    }

    @Override
    public void realmSet$resolution(String value) {
        // Same two paths as realmSet$movieFile for resolutionIndex.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.resolutionIndex, row.N(), true);
                return;
            }
            row.c().setString(columnInfo.resolutionIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.resolutionIndex);
            return;
        }
        proxyState.e().setString(columnInfo.resolutionIndex, value);
    }

    @Override
    public int realmGet$duration() {
        proxyState.d().f();
        // The column value is narrowed to int by the cast, which keeps only the low 32 bits; every
        // write in this class passes an int, so a value written here comes back unchanged.
        return (int) proxyState.e().A(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$duration(int value) {
        // Unlike the string setters there is no null branch, since an int argument can never be
        // null.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.durationIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        // The int is widened to long for the write, the mirror of the narrowing cast in the
        // getter.
        proxyState.e().f(columnInfo.durationIndex, (long) value);
    }

    @Override
    public java.util.Date realmGet$updatedDate() {
        proxyState.d().f();
        // The g check runs before C, so a date column reported by g returns null without calling
        // C.
        if (proxyState.e().g(columnInfo.updatedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.e().C(columnInfo.updatedDateIndex);
    }

    @Override
    public void realmSet$updatedDate(java.util.Date value) {
        // Same two paths as the string setters, with setDate in place of setString and a separate
        // call for null.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.updatedDateIndex, row.N(), true);
                return;
            }
            row.c().setDate(columnInfo.updatedDateIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.updatedDateIndex);
            return;
        }
        proxyState.e().setDate(columnInfo.updatedDateIndex, value);
    }

    @Override
    public java.util.Date realmGet$movieDLDate() {
        proxyState.d().f();
        // Null check first, as in realmGet$updatedDate, for the movieDLDate column.
        if (proxyState.e().g(columnInfo.movieDLDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.e().C(columnInfo.movieDLDateIndex);
    }

    @Override
    public void realmSet$movieDLDate(java.util.Date value) {
        // Same two paths as realmSet$updatedDate for movieDLDateIndex.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.movieDLDateIndex, row.N(), true);
                return;
            }
            row.c().setDate(columnInfo.movieDLDateIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.movieDLDateIndex);
            return;
        }
        proxyState.e().setDate(columnInfo.movieDLDateIndex, value);
    }

    @Override
    public java.util.Date realmGet$midiDLDate() {
        proxyState.d().f();
        // Null check first, as in realmGet$updatedDate, for the midiDLDate column.
        if (proxyState.e().g(columnInfo.midiDLDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.e().C(columnInfo.midiDLDateIndex);
    }

    @Override
    public void realmSet$midiDLDate(java.util.Date value) {
        // Same two paths as realmSet$updatedDate for midiDLDateIndex.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.midiDLDateIndex, row.N(), true);
                return;
            }
            row.c().setDate(columnInfo.midiDLDateIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.midiDLDateIndex);
            return;
        }
        proxyState.e().setDate(columnInfo.midiDLDateIndex, value);
    }

    @Override
    public java.util.Date realmGet$thumbDLDate() {
        proxyState.d().f();
        // Null check first, as in realmGet$updatedDate, for the thumbDLDate column.
        if (proxyState.e().g(columnInfo.thumbDLDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.e().C(columnInfo.thumbDLDateIndex);
    }

    @Override
    public void realmSet$thumbDLDate(java.util.Date value) {
        // Same two paths as realmSet$updatedDate for thumbDLDateIndex.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.thumbDLDateIndex, row.N(), true);
                return;
            }
            row.c().setDate(columnInfo.thumbDLDateIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.thumbDLDateIndex);
            return;
        }
        proxyState.e().setDate(columnInfo.thumbDLDateIndex, value);
    }

    @Override
    public boolean realmGet$fromLocal() {
        proxyState.d().f();
        // The boolean comes straight from the row with no null check, matching the primitive
        // return type.
        return (boolean) proxyState.e().z(columnInfo.fromLocalIndex);
    }

    @Override
    public void realmSet$fromLocal(boolean value) {
        // No null branch is needed for a primitive boolean; the early return when b() is false
        // still applies.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().setBoolean(columnInfo.fromLocalIndex, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().setBoolean(columnInfo.fromLocalIndex, (boolean) value);
    }

    public static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // The 18 passed here matches the 18 addPersistedProperty calls below; the class name must
        // match the string used by the column-info constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPDemoDataModel", false, 18, 0);
        // Only id passes true in the fourth argument, and the rest of the class treats idIndex as
        // the primary key column for row lookups.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "movieFile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "midiFile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "thumbFile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title_en", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title_jp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subtitle_en", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subtitle_jp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "priority", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "region", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "device", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "resolution", RealmFieldType.STRING, false, false, false);
        // duration and fromLocal are the only properties passing true as the last argument; they
        // are the two primitive fields, and their setters have no null branch.
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "updatedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "movieDLDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "midiDLDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "thumbDLDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "fromLocal", RealmFieldType.BOOLEAN, false, false, true);
        // The result of builder.d() is returned; at class initialisation it becomes
        // expectedObjectSchemaInfo.
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class initialisation, so callers share one object.
        return expectedObjectSchemaInfo;
    }

    public static CNPDemoDataModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds fresh column info each call, resolving every index against the given schema.
        return new CNPDemoDataModelColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed object for the given one: the object itself when it already belongs to
     * this realm, a cached result, the existing row with the same id updated in place, or a newly
     * created row.
     */
    public static CNPDemoDataModel copyOrUpdate(Realm realm, CNPDemoDataModelColumnInfo columnInfo, CNPDemoDataModel object,
            boolean update, Map cache, Set flags) {
        // Plain objects and frozen ones skip this check and are always copied or updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // proxy.a() returns the proxy's proxyState; a null d() means there is no realm to
            // compare with, so the object goes through the copy or update path.
            if (proxy.a().d() != null) {
                BaseRealm otherRealm = proxy.a().d();
                // Differing v values reject the object with IllegalArgumentException instead of
                // copying it.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Equal G() strings mean the object is already in this realm, so it is returned as
                // is with no copy and no cache entry.
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // A hit means this object was already copied or updated earlier in the same call chain, so
        // that result is reused.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPDemoDataModel) cachedRealmObject;
        }

        CNPDemoDataModelRealmProxy realmObject = null;
        // Starts from the caller's update flag and is lowered to false when no row with this id
        // exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k0(CNPDemoDataModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex;
            String primaryKeyValue = object.realmGet$id();
            // A null id cannot be matched with the string search, so it is looked up through
            // table.g instead of table.h.
            if (primaryKeyValue == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, primaryKeyValue);
            }
            // -1 is the not-found result; the object then takes the copy path and gets a new row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context carries the found row, so the proxy built next is bound to it;
                    // objectContext.a() sits in finally so the context is reset even if
                    // construction throws.
                    objectContext.set(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.CNPDemoDataModelRealmProxy();
                    // Caching before update runs means a second reference to the same object
                    // returns this proxy rather than searching again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: update true and id "x" with no row holding "x" gives rowIndex -1, canUpdate
        // false, and copy creates a new row; with a row found, update overwrites it and returns
        // the proxy made above.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static CNPDemoDataModel copy(Realm realm, CNPDemoDataModelColumnInfo columnInfo, CNPDemoDataModel newObject,
            boolean update, Map cache, Set flags) {
        // Checked again here because copy can be called without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPDemoDataModel) cachedRealmObject;
        }

        Table table = realm.k0(CNPDemoDataModel.class);
        // The flags set is handed to the builder unchanged; this method does not read it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id goes into the builder with the other values so the new row has its primary key
        // when it is created; setting it later through the proxy would throw.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.movieFileIndex, newObject.realmGet$movieFile());
        builder.addString(columnInfo.midiFileIndex, newObject.realmGet$midiFile());
        builder.addString(columnInfo.thumbFileIndex, newObject.realmGet$thumbFile());
        builder.addString(columnInfo.titleEnIndex, newObject.realmGet$title_en());
        builder.addString(columnInfo.titleJpIndex, newObject.realmGet$title_jp());
        builder.addString(columnInfo.subtitleEnIndex, newObject.realmGet$subtitle_en());
        builder.addString(columnInfo.subtitleJpIndex, newObject.realmGet$subtitle_jp());
        builder.addString(columnInfo.priorityIndex, newObject.realmGet$priority());
        builder.addString(columnInfo.regionIndex, newObject.realmGet$region());
        builder.addString(columnInfo.deviceIndex, newObject.realmGet$device());
        builder.addString(columnInfo.resolutionIndex, newObject.realmGet$resolution());
        // duration is passed as an int; the getter returns a primitive, so a plain object
        // contributes 0 when never set.
        builder.addInteger(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.addDate(columnInfo.updatedDateIndex, newObject.realmGet$updatedDate());
        builder.addDate(columnInfo.movieDLDateIndex, newObject.realmGet$movieDLDate());
        builder.addDate(columnInfo.midiDLDateIndex, newObject.realmGet$midiDLDate());
        builder.addDate(columnInfo.thumbDLDateIndex, newObject.realmGet$thumbDLDate());
        builder.addBoolean(columnInfo.fromLocalIndex, newObject.realmGet$fromLocal());

        // The Row returned by builder.n0() is bound to a new proxy through the thread's object
        // context.
        CNPDemoDataModelRealmProxy realmObject = newProxyInstance(realm, builder.n0());
        // Maps the source object to the managed proxy so later references to the same object in
        // this batch reuse it.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes the object into a row without building a proxy and returns the row index; a second
     * object with an id already in the table reaches the Table.Q path below.
     */
    public static long insert(Realm realm, CNPDemoDataModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null) {
                if (proxy.a().d().G().equals(realm.G())) {
                    // An object already managed by this realm is not written again; its current
                    // row index from proxy.a().e().N() is returned.
                    return proxy.a().e().N();
                }
            }
        }
        Table table = realm.k0(CNPDemoDataModel.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from realm.O().f(...) rather than from a parameter, unlike
        // copyOrUpdate.
        CNPDemoDataModelColumnInfo columnInfo = (CNPDemoDataModelColumnInfo) realm.O().f(CNPDemoDataModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            // A null id is searched with the null lookup, the same split as in copyOrUpdate.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // No row holds this id, so a row is created already carrying it; the remaining columns
            // are written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reports the duplicate primary key.
            Table.Q(primaryKeyValue);
        }
        // Here the cache maps the object to its row index as a Long, not to a proxy as copy does.
        cache.put(object, rowIndex);
        String realmGet$movieFile = object.realmGet$movieFile();
        // Null strings are skipped, so the new row keeps whatever that column holds on creation;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$movieFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieFileIndex, rowIndex, realmGet$movieFile, false);
        }

        String realmGet$midiFile = object.realmGet$midiFile();
        if (realmGet$midiFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiFileIndex, rowIndex, realmGet$midiFile, false);
        }

        String realmGet$thumbFile = object.realmGet$thumbFile();
        if (realmGet$thumbFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbFileIndex, rowIndex, realmGet$thumbFile, false);
        }

        String realmGet$title_en = object.realmGet$title_en();
        if (realmGet$title_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleEnIndex, rowIndex, realmGet$title_en, false);
        }

        String realmGet$title_jp = object.realmGet$title_jp();
        if (realmGet$title_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleJpIndex, rowIndex, realmGet$title_jp, false);
        }

        String realmGet$subtitle_en = object.realmGet$subtitle_en();
        if (realmGet$subtitle_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleEnIndex, rowIndex, realmGet$subtitle_en, false);
        }

        String realmGet$subtitle_jp = object.realmGet$subtitle_jp();
        if (realmGet$subtitle_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleJpIndex, rowIndex, realmGet$subtitle_jp, false);
        }

        String realmGet$priority = object.realmGet$priority();
        if (realmGet$priority != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityIndex, rowIndex, realmGet$priority, false);
        }

        String realmGet$region = object.realmGet$region();
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
        }

        String realmGet$device = object.realmGet$device();
        if (realmGet$device != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIndex, rowIndex, realmGet$device, false);
        }

        String realmGet$resolution = object.realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resolutionIndex, rowIndex, realmGet$resolution, false);
        }

        // duration is written every time, since a primitive has no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, object.realmGet$duration(), false);
        java.util.Date realmGet$updatedDate = object.realmGet$updatedDate();
        if (realmGet$updatedDate != null) {
            // Dates are stored as getTime(), milliseconds since the epoch; for example new
            // Date(1000) is written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
        }

        java.util.Date realmGet$movieDLDate = object.realmGet$movieDLDate();
        if (realmGet$movieDLDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieDLDateIndex, rowIndex, realmGet$movieDLDate.getTime(), false);
        }

        java.util.Date realmGet$midiDLDate = object.realmGet$midiDLDate();
        if (realmGet$midiDLDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.midiDLDateIndex, rowIndex, realmGet$midiDLDate.getTime(), false);
        }

        java.util.Date realmGet$thumbDLDate = object.realmGet$thumbDLDate();
        if (realmGet$thumbDLDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.thumbDLDateIndex, rowIndex, realmGet$thumbDLDate.getTime(), false);
        }

        // fromLocal is written every time for the same reason as duration.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fromLocalIndex, rowIndex, object.realmGet$fromLocal(), false);
        return rowIndex;
    }

    /**
     * Like insert, but an existing row with the same id is reused and every column of it
     * overwritten, with no duplicate path.
     */
    public static long insertOrUpdate(Realm realm, CNPDemoDataModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null) {
                if (proxy.a().d().G().equals(realm.G())) {
                    // Same early return as insert for objects already managed by this realm.
                    return proxy.a().e().N();
                }
            }
        }
        Table table = realm.k0(CNPDemoDataModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPDemoDataModelColumnInfo columnInfo = (CNPDemoDataModelColumnInfo) realm.O().f(CNPDemoDataModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing id creates a row; a found row is written over with the values below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // As in insert, the cache value is the row index.
        cache.put(object, rowIndex);
        String realmGet$movieFile = object.realmGet$movieFile();
        if (realmGet$movieFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieFileIndex, rowIndex, realmGet$movieFile, false);
        } else {
            // Null is written explicitly so an old value on a reused row is cleared; for example a
            // row holding movieFile "a" updated from an object with null movieFile ends up null.
            Table.nativeSetNull(tableNativePtr, columnInfo.movieFileIndex, rowIndex, false);
        }
        String realmGet$midiFile = object.realmGet$midiFile();
        if (realmGet$midiFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiFileIndex, rowIndex, realmGet$midiFile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiFileIndex, rowIndex, false);
        }
        String realmGet$thumbFile = object.realmGet$thumbFile();
        if (realmGet$thumbFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbFileIndex, rowIndex, realmGet$thumbFile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbFileIndex, rowIndex, false);
        }
        String realmGet$title_en = object.realmGet$title_en();
        if (realmGet$title_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleEnIndex, rowIndex, realmGet$title_en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleEnIndex, rowIndex, false);
        }
        String realmGet$title_jp = object.realmGet$title_jp();
        if (realmGet$title_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleJpIndex, rowIndex, realmGet$title_jp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleJpIndex, rowIndex, false);
        }
        String realmGet$subtitle_en = object.realmGet$subtitle_en();
        if (realmGet$subtitle_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleEnIndex, rowIndex, realmGet$subtitle_en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleEnIndex, rowIndex, false);
        }
        String realmGet$subtitle_jp = object.realmGet$subtitle_jp();
        if (realmGet$subtitle_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleJpIndex, rowIndex, realmGet$subtitle_jp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleJpIndex, rowIndex, false);
        }
        String realmGet$priority = object.realmGet$priority();
        if (realmGet$priority != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityIndex, rowIndex, realmGet$priority, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priorityIndex, rowIndex, false);
        }
        String realmGet$region = object.realmGet$region();
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionIndex, rowIndex, false);
        }
        String realmGet$device = object.realmGet$device();
        if (realmGet$device != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIndex, rowIndex, realmGet$device, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIndex, rowIndex, false);
        }
        String realmGet$resolution = object.realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resolutionIndex, rowIndex, realmGet$resolution, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resolutionIndex, rowIndex, false);
        }
        // duration and fromLocal are always overwritten, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, object.realmGet$duration(), false);
        java.util.Date realmGet$updatedDate = object.realmGet$updatedDate();
        if (realmGet$updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
        } else {
            // Each date column gets the same explicit null as the string columns, so stale dates
            // on a reused row do not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$movieDLDate = object.realmGet$movieDLDate();
        if (realmGet$movieDLDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieDLDateIndex, rowIndex, realmGet$movieDLDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieDLDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$midiDLDate = object.realmGet$midiDLDate();
        if (realmGet$midiDLDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.midiDLDateIndex, rowIndex, realmGet$midiDLDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiDLDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$thumbDLDate = object.realmGet$thumbDLDate();
        if (realmGet$thumbDLDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.thumbDLDateIndex, rowIndex, realmGet$thumbDLDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbDLDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fromLocalIndex, rowIndex, object.realmGet$fromLocal(), false);
        return rowIndex;
    }

    @SuppressWarnings("unchecked")
    public static CNPDemoDataModel createDetachedCopy(CNPDemoDataModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // Example: with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null; a
        // null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        CNPDemoDataModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CNPDemoDataModel)cachedObject.b;
            } else {
                unmanagedObject = (CNPDemoDataModel)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new CNPDemoDataModel();
            // The new copy is cached before its fields are filled, together with the current
            // depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().d();
        // unmanagedObject is a plain CNPDemoDataModel, so these calls reach the model's own
        // setters rather than the proxy overrides, and setting id does not throw.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$movieFile(realmObject.realmGet$movieFile());
        unmanagedObject.realmSet$midiFile(realmObject.realmGet$midiFile());
        unmanagedObject.realmSet$thumbFile(realmObject.realmGet$thumbFile());
        unmanagedObject.realmSet$title_en(realmObject.realmGet$title_en());
        unmanagedObject.realmSet$title_jp(realmObject.realmGet$title_jp());
        unmanagedObject.realmSet$subtitle_en(realmObject.realmGet$subtitle_en());
        unmanagedObject.realmSet$subtitle_jp(realmObject.realmGet$subtitle_jp());
        unmanagedObject.realmSet$priority(realmObject.realmGet$priority());
        unmanagedObject.realmSet$region(realmObject.realmGet$region());
        unmanagedObject.realmSet$device(realmObject.realmGet$device());
        unmanagedObject.realmSet$resolution(realmObject.realmGet$resolution());
        unmanagedObject.realmSet$duration(realmObject.realmGet$duration());
        unmanagedObject.realmSet$updatedDate(realmObject.realmGet$updatedDate());
        unmanagedObject.realmSet$movieDLDate(realmObject.realmGet$movieDLDate());
        unmanagedObject.realmSet$midiDLDate(realmObject.realmGet$midiDLDate());
        unmanagedObject.realmSet$thumbDLDate(realmObject.realmGet$thumbDLDate());
        // All 18 fields are copied; this model has no links or lists, so depth only limits whether
        // the copy is made at all.
        unmanagedObject.realmSet$fromLocal(realmObject.realmGet$fromLocal());

        return unmanagedObject;
    }

    // Creates a proxy bound to the given row through the thread's object context.
    public static CNPDemoDataModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // The column info is looked up from realm.O().f(...) for this class; the context holds it
        // together with the row until objectContext.a() below.
        objectContext.set(realm, row, realm.O().f(CNPDemoDataModel.class), false, Collections.emptyList());
        CNPDemoDataModelRealmProxy obj = new CNPDemoDataModelRealmProxy();
        // objectContext.a() runs right after construction, so the context no longer carries this
        // row once the proxy is returned.
        objectContext.a();
        return obj;
    }

    public static CNPDemoDataModel update(Realm realm, CNPDemoDataModelColumnInfo columnInfo, CNPDemoDataModel realmObject,
            CNPDemoDataModel newObject, Map cache, Set flags) {
        Table table = realm.k0(CNPDemoDataModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id added here is the one copyOrUpdate used to find the row, so the primary key
        // column is written with its current value.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.movieFileIndex, newObject.realmGet$movieFile());
        builder.addString(columnInfo.midiFileIndex, newObject.realmGet$midiFile());
        builder.addString(columnInfo.thumbFileIndex, newObject.realmGet$thumbFile());
        builder.addString(columnInfo.titleEnIndex, newObject.realmGet$title_en());
        builder.addString(columnInfo.titleJpIndex, newObject.realmGet$title_jp());
        builder.addString(columnInfo.subtitleEnIndex, newObject.realmGet$subtitle_en());
        builder.addString(columnInfo.subtitleJpIndex, newObject.realmGet$subtitle_jp());
        builder.addString(columnInfo.priorityIndex, newObject.realmGet$priority());
        builder.addString(columnInfo.regionIndex, newObject.realmGet$region());
        builder.addString(columnInfo.deviceIndex, newObject.realmGet$device());
        builder.addString(columnInfo.resolutionIndex, newObject.realmGet$resolution());
        builder.addInteger(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.addDate(columnInfo.updatedDateIndex, newObject.realmGet$updatedDate());
        builder.addDate(columnInfo.movieDLDateIndex, newObject.realmGet$movieDLDate());
        builder.addDate(columnInfo.midiDLDateIndex, newObject.realmGet$midiDLDate());
        builder.addDate(columnInfo.thumbDLDateIndex, newObject.realmGet$thumbDLDate());
        builder.addBoolean(columnInfo.fromLocalIndex, newObject.realmGet$fromLocal());

        // builder.o0() runs only after all 18 values are added; the proxy is returned after it.
        builder.o0();
        return realmObject;
    }

    @Override
    public t1_2 a() {
        // This is the value other code reads as proxy.a(), for example in copyOrUpdate, insert and
        // createDetachedCopy.
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid is false the fixed text is returned without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: CNPDemoDataModel =
        // proxy[{id:a1},{movieFile:null},...,{duration:30},...,{fromLocal:false}], with the word
        // null printed for each null string or date.
        StringBuilder stringBuilder = new StringBuilder("CNPDemoDataModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieFile:");
        stringBuilder.append(realmGet$movieFile() != null ? realmGet$movieFile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midiFile:");
        stringBuilder.append(realmGet$midiFile() != null ? realmGet$midiFile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbFile:");
        stringBuilder.append(realmGet$thumbFile() != null ? realmGet$thumbFile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_en:");
        stringBuilder.append(realmGet$title_en() != null ? realmGet$title_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_jp:");
        stringBuilder.append(realmGet$title_jp() != null ? realmGet$title_jp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle_en:");
        stringBuilder.append(realmGet$subtitle_en() != null ? realmGet$subtitle_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle_jp:");
        stringBuilder.append(realmGet$subtitle_jp() != null ? realmGet$subtitle_jp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priority:");
        stringBuilder.append(realmGet$priority() != null ? realmGet$priority() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region:");
        stringBuilder.append(realmGet$region() != null ? realmGet$region() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{device:");
        stringBuilder.append(realmGet$device() != null ? realmGet$device() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolution:");
        stringBuilder.append(realmGet$resolution() != null ? realmGet$resolution() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        // Printed without a null check because the getter returns a primitive int.
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedDate:");
        stringBuilder.append(realmGet$updatedDate() != null ? realmGet$updatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieDLDate:");
        stringBuilder.append(realmGet$movieDLDate() != null ? realmGet$movieDLDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midiDLDate:");
        stringBuilder.append(realmGet$midiDLDate() != null ? realmGet$midiDLDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbDLDate:");
        stringBuilder.append(realmGet$thumbDLDate() != null ? realmGet$thumbDLDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromLocal:");
        stringBuilder.append(realmGet$fromLocal());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.d().G();
        String tableName = proxyState.e().c().r();
        long rowIndex = proxyState.e().N();

        int result = 17;
        // Starts from 17 and multiplies by 31 before each part; a null string adds 0. Example:
        // with both strings null and rowIndex 5, the result is 31 * (31 * 17) + 5 = 16342.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32 bits of the row index, so both halves count; for an index
        // below 2^32 this is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain CNPDemoDataModel is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CNPDemoDataModelRealmProxy aCNPDemoDataModel = (CNPDemoDataModelRealmProxy)o;

        BaseRealm realm = proxyState.d();
        BaseRealm otherRealm = aCNPDemoDataModel.proxyState.d();
        String path = realm.G();
        String otherPath = otherRealm.G();
        // Null-safe comparison of the two G() strings: both null counts as a match, only one null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The Q() values of the two realms must also be the same.
        if (realm.Q() != otherRealm.Q()) {
            return false;
        }
        // Proxies of the same row are unequal when their realms report different version IDs.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = proxyState.e().c().r();
        String otherTableName = aCNPDemoDataModel.proxyState.e().c().r();
        // Same null-safe comparison for the r() names of the rows' tables.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the row indices from e().N() must match; only when every check passes is the
        // result true.
        if (proxyState.e().N() != aCNPDemoDataModel.proxyState.e().N()) return false;

        return true;
    }

}
