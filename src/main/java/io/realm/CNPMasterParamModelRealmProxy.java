/*
 * Binds the CNPMasterParamModel entity to a Realm table row. The nested a_2 class holds the
 * sixteen column keys, each looked up by field name, and the proxy's realmGet$/realmSet$ overrides
 * read and write the row through proxyState using those keys. Static helpers move data in and out:
 * copyOrUpdate picks copy or update by primary key, insert and insertOrUpdate write native rows
 * directly, and createDetachedCopy builds a depth-limited unmanaged copy. Each of them walks the
 * six linked parameter objects through the matching proxy classes, passing one shared cache keyed
 * by source object so that an object met twice maps to one result.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPCommonParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPMEQParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPMasterParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPStyleParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPSystemParamModel;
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
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses the model so a stored row can be returned wherever a CNPMasterParamModel is expected.
 * Its only state is the column keys in columnInfo and the per-object proxyState, and
 * realm$injectObjectContext sets both of them.
 */
public class CNPMasterParamModelRealmProxy extends CNPMasterParamModel
    implements RealmObjectProxy {

    /**
     * Caches one column key per persisted field, so accessors index columns by number instead of
     * by name on every call. The constructor, b and createExpectedObjectSchemaInfo must all list
     * the same sixteen fields. A key field that no line assigns keeps the long default of 0.
     */
    public static final class a_2 extends ColumnInfo {
        public long idIndex;
        public long nameIndex;
        public long orderIndex;
        public long createdDateIndex;
        public long categoriesIndex;
        public long selectedAppIndex;
        public long canSelectPianoAppIndex;
        public long voiceParamIndex;
        public long songParamIndex;
        public long styleParamIndex;
        public long systemParamIndex;
        public long commonParamIndex;
        public long meqParamIndex;
        public long audioArrangePatternIndex;
        public long audioArrangeTypeIndex;
        public long audioArrangeVariationIndex;

        /**
         * Looks up the "CNPMasterParamModel" object schema once and fills each key from it. The
         * field name is passed twice because the Java name and the column name are the same here.
         * The 16 passed to super equals the number of lookups that follow, so adding a field means
         * changing that count as well.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPMasterParamModel");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.orderIndex = a("order", "order", objectSchemaInfo);
            this.createdDateIndex = a("createdDate", "createdDate", objectSchemaInfo);
            this.categoriesIndex = a("categories", "categories", objectSchemaInfo);
            this.selectedAppIndex = a("selectedApp", "selectedApp", objectSchemaInfo);
            this.canSelectPianoAppIndex = a("canSelectPianoApp", "canSelectPianoApp", objectSchemaInfo);
            this.voiceParamIndex = a("voiceParam", "voiceParam", objectSchemaInfo);
            this.songParamIndex = a("songParam", "songParam", objectSchemaInfo);
            this.styleParamIndex = a("styleParam", "styleParam", objectSchemaInfo);
            this.systemParamIndex = a("systemParam", "systemParam", objectSchemaInfo);
            this.commonParamIndex = a("commonParam", "commonParam", objectSchemaInfo);
            this.meqParamIndex = a("meqParam", "meqParam", objectSchemaInfo);
            this.audioArrangePatternIndex = a("audioArrangePattern", "audioArrangePattern", objectSchemaInfo);
            this.audioArrangeTypeIndex = a("audioArrangeType", "audioArrangeType", objectSchemaInfo);
            this.audioArrangeVariationIndex = a("audioArrangeVariation", "audioArrangeVariation", objectSchemaInfo);
        }

        /**
         * Copies every key from src into dst, so an existing instance can take on another's keys
         * without a new schema lookup. Both arguments are cast to a_2, so any other ColumnInfo
         * subtype makes this throw ClassCastException. A new field has to be added here too, or
         * dst keeps its old key for it.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.orderIndex = src.orderIndex;
            dst.createdDateIndex = src.createdDateIndex;
            dst.categoriesIndex = src.categoriesIndex;
            dst.selectedAppIndex = src.selectedAppIndex;
            dst.canSelectPianoAppIndex = src.canSelectPianoAppIndex;
            dst.voiceParamIndex = src.voiceParamIndex;
            dst.songParamIndex = src.songParamIndex;
            dst.styleParamIndex = src.styleParamIndex;
            dst.systemParamIndex = src.systemParamIndex;
            dst.commonParamIndex = src.commonParamIndex;
            dst.meqParamIndex = src.meqParamIndex;
            dst.audioArrangePatternIndex = src.audioArrangePatternIndex;
            dst.audioArrangeTypeIndex = src.audioArrangeTypeIndex;
            dst.audioArrangeVariationIndex = src.audioArrangeVariationIndex;
        }
    }

    /**
     * Neither field has an initializer, so both stay null until realm$injectObjectContext sets
     * them. Every accessor below dereferences both of them.
     */
    public a_2 columnInfo;
    public t1_2 proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have run for this
     * instance by the time this body executes. newProxyInstance and copyOrUpdate put the realm,
     * row and column info into the object context from BaseRealm.E before calling this
     * constructor.
     */
    public CNPMasterParamModelRealmProxy() {
        proxyState.h();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new t1_2(this);
        proxyState.j(context.e());
        proxyState.k(context.f());
        proxyState.g(context.b());
        proxyState.i(context.d());
    }

    /**
     * Every getter has the same shape: call f() on the owning realm from proxyState.d(), then read
     * one cell of the row from proxyState.e() using the key cached in columnInfo.
     */
    @Override
    public String realmGet$id() {
        proxyState.d().f();
        return proxyState.e().J(columnInfo.idIndex);
    }

    /**
     * The id can only be supplied when the row is made. copy and update pass it to the builder
     * under idIndex, and insert and insertOrUpdate pass it to createRowWithPrimaryKey. On a
     * finished object this setter throws on every call, after the realm call.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to changed for managed objects.
        proxyState.d().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string as it is; a null cell comes back as whatever the row's J returns
     * for it, with no separate null check here.
     */
    @Override
    public String realmGet$name() {
        proxyState.d().f();
        return proxyState.e().J(columnInfo.nameIndex);
    }

    /**
     * Each scalar setter has two paths. While the object is under construction, it returns at once
     * unless proxyState.b() is true, and otherwise writes through the row's table using the row
     * key row.N(). Once the object is built, it calls the realm's f() and writes through the row
     * itself. A null value takes a separate call in both paths instead of being passed as the
     * string.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.nameIndex, row.N(), true);
            } else {
                row.c().O(columnInfo.nameIndex, row.N(), value, true);
            }
            return;
        }
        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.nameIndex);
            return;
        }
        proxyState.e().a(columnInfo.nameIndex, value);
    }

    /**
     * The column value is narrowed to int with a cast, so only the low 32 bits survive. A stored
     * 4294967297 reads back as 1, and 2147483648 reads back as -2147483648.
     */
    @Override
    public int realmGet$order() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.orderIndex);
    }

    /**
     * Same two paths as realmSet$name but without a null branch, because a Java int cannot be
     * null. The under-construction path writes through the table with row.N() as the row key.
     */
    @Override
    public void realmSet$order(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.orderIndex, row.N(), value, true);
            return;
        }
        proxyState.d().f();
        proxyState.e().f(columnInfo.orderIndex, value);
    }

    /**
     * Checks for a null cell first and returns null, since a Date, unlike the int and boolean
     * columns, can be absent. Only a present cell is read and returned as a Date.
     */
    @Override
    public Date realmGet$createdDate() {
        proxyState.d().f();
        if (proxyState.e().g(columnInfo.createdDateIndex)) {
            return null;
        }
        return proxyState.e().C(columnInfo.createdDateIndex);
    }

    /**
     * Follows realmSet$name, with date-specific write calls for a value. A null date uses the same
     * null-writing calls as the string setters.
     */
    @Override
    public void realmSet$createdDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.createdDateIndex, row.N(), true);
            } else {
                row.c().J(columnInfo.createdDateIndex, row.N(), value, true);
            }
            return;
        }
        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.createdDateIndex);
            return;
        }
        proxyState.e().r(columnInfo.createdDateIndex, value);
    }

    /**
     * Read like name: one string cell, with no parsing of its contents here.
     */
    @Override
    public String realmGet$categories() {
        proxyState.d().f();
        return proxyState.e().J(columnInfo.categoriesIndex);
    }

    /**
     * Same as realmSet$name apart from the column key. The whole categories value is held in one
     * string cell.
     */
    @Override
    public void realmSet$categories(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.categoriesIndex, row.N(), true);
            } else {
                row.c().O(columnInfo.categoriesIndex, row.N(), value, true);
            }
            return;
        }
        proxyState.d().f();
        if (value == null) {
            proxyState.e().k(columnInfo.categoriesIndex);
            return;
        }
        proxyState.e().a(columnInfo.categoriesIndex, value);
    }

    /**
     * An int column read with the same narrowing cast as order, so values outside the int range
     * wrap.
     */
    @Override
    public int realmGet$selectedApp() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.selectedAppIndex);
    }

    /**
     * Follows realmSet$order; only the column key differs.
     */
    @Override
    public void realmSet$selectedApp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.selectedAppIndex, row.N(), value, true);
            return;
        }
        proxyState.d().f();
        proxyState.e().f(columnInfo.selectedAppIndex, value);
    }

    /**
     * Reads the boolean cell directly. The getter has no null branch, so a missing value cannot be
     * told apart from the result the row gives for it.
     */
    @Override
    public boolean realmGet$canSelectPianoApp() {
        proxyState.d().f();
        return proxyState.e().z(columnInfo.canSelectPianoAppIndex);
    }

    /**
     * Same two-path write as the int setters, but with boolean write calls. There is no null case
     * for a primitive boolean.
     */
    @Override
    public void realmSet$canSelectPianoApp(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.canSelectPianoAppIndex, row.N(), value, true);
            return;
        }
        proxyState.d().f();
        proxyState.e().v(columnInfo.canSelectPianoAppIndex, value);
    }

    /**
     * Returns null when the link cell is empty. Otherwise it asks the owning realm for a
     * CNPVoiceParamModel, using what the row holds for the link column, and casts the result.
     */
    @Override
    public CNPVoiceParamModel realmGet$voiceParam() {
        proxyState.d().f();
        if (proxyState.e().I(columnInfo.voiceParamIndex)) {
            return null;
        }
        return (CNPVoiceParamModel) proxyState.d().x(CNPVoiceParamModel.class, proxyState.e().o(columnInfo.voiceParamIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter; the other five link setters repeat it with their own column and name. The realm
     * is cast to Realm first, so this throws ClassCastException for any other BaseRealm subtype.
     * During construction it stops when proxyState.b() is false or when proxyState.c() contains
     * "voiceParam". An unmanaged value is first replaced by what realm.d0 returns for it, because
     * the write then casts value to RealmObjectProxy to read its row key.
     */
    @Override
    public void realmSet$voiceParam(CNPVoiceParamModel value) {
        final Realm realm = (Realm) proxyState.d();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            if (proxyState.c().contains("voiceParam")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.d0(value);
            }

            final Row row = proxyState.e();
            // Null empties the link with F instead of writing a row key, so the getter's
            // empty-link check then returns null.
            if (value == null) {
                row.F(columnInfo.voiceParamIndex);
            } else {
                proxyState.a(value);
                row.c().L(columnInfo.voiceParamIndex, row.N(), ((RealmObjectProxy) value).realmGet$proxyState().e().N(), true);
            }
            return;
        }
        // Once the object is built, no conversion is made. The value has to be a RealmObjectProxy
        // already, as the cast on the last line requires, and its row key is what gets stored in
        // the link column.
        proxyState.d().f();
        if (value == null) {
            proxyState.e().F(columnInfo.voiceParamIndex);
            return;
        }
        proxyState.a(value);
        proxyState.e().e(columnInfo.voiceParamIndex, ((RealmObjectProxy) value).realmGet$proxyState().e().N());
    }

    /**
     * Same as realmGet$voiceParam, for the songParam link and the CNPSongParamModel class.
     */
    @Override
    public CNPSongParamModel realmGet$songParam() {
        proxyState.d().f();
        if (proxyState.e().I(columnInfo.songParamIndex)) {
            return null;
        }
        return (CNPSongParamModel) proxyState.d().x(CNPSongParamModel.class, proxyState.e().o(columnInfo.songParamIndex), false, Collections.<String>emptyList());
    }

    /**
     * Repeats realmSet$voiceParam for the songParam column, including the "songParam" name check
     * during construction and the conversion of an unmanaged value.
     */
    @Override
    public void realmSet$songParam(CNPSongParamModel value) {
        final Realm realm = (Realm) proxyState.d();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            if (proxyState.c().contains("songParam")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.d0(value);
            }

            final Row row = proxyState.e();
            if (value == null) {
                row.F(columnInfo.songParamIndex);
            } else {
                proxyState.a(value);
                row.c().L(columnInfo.songParamIndex, row.N(), ((RealmObjectProxy) value).realmGet$proxyState().e().N(), true);
            }
            return;
        }
        proxyState.d().f();
        if (value == null) {
            proxyState.e().F(columnInfo.songParamIndex);
            return;
        }
        proxyState.a(value);
        proxyState.e().e(columnInfo.songParamIndex, ((RealmObjectProxy) value).realmGet$proxyState().e().N());
    }

    @Override
    public CNPStyleParamModel realmGet$styleParam() {
        proxyState.d().f();
        if (proxyState.e().I(columnInfo.styleParamIndex)) {
            return null;
        }
        return (CNPStyleParamModel) proxyState.d().x(CNPStyleParamModel.class, proxyState.e().o(columnInfo.styleParamIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$styleParam(CNPStyleParamModel value) {
        final Realm realm = (Realm) proxyState.d();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            if (proxyState.c().contains("styleParam")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.d0(value);
            }

            final Row row = proxyState.e();
            if (value == null) {
                row.F(columnInfo.styleParamIndex);
            } else {
                proxyState.a(value);
                row.c().L(columnInfo.styleParamIndex, row.N(), ((RealmObjectProxy) value).realmGet$proxyState().e().N(), true);
            }
            return;
        }
        proxyState.d().f();
        if (value == null) {
            proxyState.e().F(columnInfo.styleParamIndex);
            return;
        }
        proxyState.a(value);
        proxyState.e().e(columnInfo.styleParamIndex, ((RealmObjectProxy) value).realmGet$proxyState().e().N());
    }

    /**
     * Same empty-link check and lookup as the other link getters, for the systemParam column.
     */
    @Override
    public CNPSystemParamModel realmGet$systemParam() {
        proxyState.d().f();
        if (proxyState.e().I(columnInfo.systemParamIndex)) {
            return null;
        }
        return (CNPSystemParamModel) proxyState.d().x(CNPSystemParamModel.class, proxyState.e().o(columnInfo.systemParamIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$systemParam(CNPSystemParamModel value) {
        final Realm realm = (Realm) proxyState.d();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            if (proxyState.c().contains("systemParam")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.d0(value);
            }

            final Row row = proxyState.e();
            if (value == null) {
                row.F(columnInfo.systemParamIndex);
            } else {
                proxyState.a(value);
                row.c().L(columnInfo.systemParamIndex, row.N(), ((RealmObjectProxy) value).realmGet$proxyState().e().N(), true);
            }
            return;
        }
        proxyState.d().f();
        if (value == null) {
            proxyState.e().F(columnInfo.systemParamIndex);
            return;
        }
        proxyState.a(value);
        proxyState.e().e(columnInfo.systemParamIndex, ((RealmObjectProxy) value).realmGet$proxyState().e().N());
    }

    /**
     * Same as the other link getters, for the commonParam column.
     */
    @Override
    public CNPCommonParamModel realmGet$commonParam() {
        proxyState.d().f();
        if (proxyState.e().I(columnInfo.commonParamIndex)) {
            return null;
        }
        return (CNPCommonParamModel) proxyState.d().x(CNPCommonParamModel.class, proxyState.e().o(columnInfo.commonParamIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$commonParam(CNPCommonParamModel value) {
        final Realm realm = (Realm) proxyState.d();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            if (proxyState.c().contains("commonParam")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.d0(value);
            }

            final Row row = proxyState.e();
            if (value == null) {
                row.F(columnInfo.commonParamIndex);
            } else {
                proxyState.a(value);
                row.c().L(columnInfo.commonParamIndex, row.N(), ((RealmObjectProxy) value).realmGet$proxyState().e().N(), true);
            }
            return;
        }
        proxyState.d().f();
        if (value == null) {
            proxyState.e().F(columnInfo.commonParamIndex);
            return;
        }
        proxyState.a(value);
        proxyState.e().e(columnInfo.commonParamIndex, ((RealmObjectProxy) value).realmGet$proxyState().e().N());
    }

    /**
     * Same as the other link getters, for the meqParam column and the CNPMEQParamModel class.
     */
    @Override
    public CNPMEQParamModel realmGet$meqParam() {
        proxyState.d().f();
        if (proxyState.e().I(columnInfo.meqParamIndex)) {
            return null;
        }
        return (CNPMEQParamModel) proxyState.d().x(CNPMEQParamModel.class, proxyState.e().o(columnInfo.meqParamIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$meqParam(CNPMEQParamModel value) {
        final Realm realm = (Realm) proxyState.d();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            if (proxyState.c().contains("meqParam")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.d0(value);
            }

            final Row row = proxyState.e();
            if (value == null) {
                row.F(columnInfo.meqParamIndex);
            } else {
                proxyState.a(value);
                row.c().L(columnInfo.meqParamIndex, row.N(), ((RealmObjectProxy) value).realmGet$proxyState().e().N(), true);
            }
            return;
        }
        proxyState.d().f();
        if (value == null) {
            proxyState.e().F(columnInfo.meqParamIndex);
            return;
        }
        proxyState.a(value);
        proxyState.e().e(columnInfo.meqParamIndex, ((RealmObjectProxy) value).realmGet$proxyState().e().N());
    }

    /**
     * The three audioArrange values are plain int columns. They behave like order, including the
     * narrowing cast on read and the two-path write.
     */
    @Override
    public int realmGet$audioArrangePattern() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.audioArrangePatternIndex);
    }

    @Override
    public void realmSet$audioArrangePattern(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.audioArrangePatternIndex, row.N(), value, true);
            return;
        }
        proxyState.d().f();
        proxyState.e().f(columnInfo.audioArrangePatternIndex, value);
    }

    @Override
    public int realmGet$audioArrangeType() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.audioArrangeTypeIndex);
    }

    @Override
    public void realmSet$audioArrangeType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.audioArrangeTypeIndex, row.N(), value, true);
            return;
        }
        proxyState.d().f();
        proxyState.e().f(columnInfo.audioArrangeTypeIndex, value);
    }

    @Override
    public int realmGet$audioArrangeVariation() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.audioArrangeVariationIndex);
    }

    @Override
    public void realmSet$audioArrangeVariation(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.audioArrangeVariationIndex, row.N(), value, true);
            return;
        }
        proxyState.d().f();
        proxyState.e().f(columnInfo.audioArrangeVariationIndex, value);
    }

    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this same
     * instance rather than rebuilding it.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the sixteen fields that the a_2 constructor looks up: ten value fields added with b
     * and six links added with a, so 10 + 6 matches the 16 given to the builder. Each link names
     * its target class by string. Each value field gives its RealmFieldType and three boolean
     * flags, and only id has true as its first flag.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPMasterParamModel", false, 16, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "order", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "createdDate", RealmFieldType.DATE, false, false, false);
        builder.b("", "categories", RealmFieldType.STRING, false, false, false);
        builder.b("", "selectedApp", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "canSelectPianoApp", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("", "voiceParam", RealmFieldType.OBJECT, "CNPVoiceParamModel");
        builder.a("", "songParam", RealmFieldType.OBJECT, "CNPSongParamModel");
        builder.a("", "styleParam", RealmFieldType.OBJECT, "CNPStyleParamModel");
        builder.a("", "systemParam", RealmFieldType.OBJECT, "CNPSystemParamModel");
        builder.a("", "commonParam", RealmFieldType.OBJECT, "CNPCommonParamModel");
        builder.a("", "meqParam", RealmFieldType.OBJECT, "CNPMEQParamModel");
        builder.b("", "audioArrangePattern", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "audioArrangeType", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "audioArrangeVariation", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a fresh a_2 on each call, with its keys read from schemaInfo at that moment.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Wraps an existing row in a new proxy instance.
    public static CNPMasterParamModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The constructor picks the realm, row and column info up from this context, so they are
        // stored there first, together with false and an empty list. objectContext.a() runs after
        // construction, once the proxy has taken those values into its proxyState.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        objectContext.g(realm, row, realm.O().f(CNPMasterParamModel.class), false, Collections.<String>emptyList());
        CNPMasterParamModelRealmProxy obj = new CNPMasterParamModelRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a stored version of object. A live, non-frozen proxy is checked first: differing v
     * fields on the two realms throw, and equal G() values mean the object already belongs here,
     * so it is returned unchanged. A frozen proxy skips this check and is copied. Next the cache
     * is consulted. Then, when update is true, the primary key decides between updating a found
     * row and making a new one with copy.
     */
    public static CNPMasterParamModel copyOrUpdate(Realm realm, a_2 columnInfo, CNPMasterParamModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().d();
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        // A hit means this source object was already handled in the same operation, for example
        // because two links point at it. The earlier result is reused instead of making a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPMasterParamModel) cachedRealmObject;
        }

        CNPMasterParamModelRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k0(CNPMasterParamModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is searched with the null lookup, and any other id with the string lookup.
            // The -1 check below treats that result as "no matching row".
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, value);
            }
            // Worked case: update is true and no row has id "a1", so rowIndex is -1, canUpdate
            // turns false and copy runs. copy still receives update as true, so linked objects are
            // copied or updated too.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The found row is wrapped in a proxy inside try/finally, so objectContext.a()
                // runs even if construction throws. The proxy goes into the cache before update
                // fills it, so a link chain that leads back to object resolves to this row.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new CNPMasterParamModelRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Makes a new row. The scalar columns go through one builder, the row it produces is wrapped
     * by newProxyInstance, and the six links are then set one by one through the proxy's own
     * setters. A cache hit returns the earlier copy instead.
     */
    public static CNPMasterParamModel copy(Realm realm, a_2 columnInfo, CNPMasterParamModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPMasterParamModel) cachedRealmObject;
        }

        Table table = realm.k0(CNPMasterParamModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.m0(columnInfo.idIndex, newObject.realmGet$id());
        builder.m0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.h0(columnInfo.orderIndex, newObject.realmGet$order());
        builder.e0(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.m0(columnInfo.categoriesIndex, newObject.realmGet$categories());
        builder.h0(columnInfo.selectedAppIndex, newObject.realmGet$selectedApp());
        builder.c0(columnInfo.canSelectPianoAppIndex, newObject.realmGet$canSelectPianoApp());
        builder.h0(columnInfo.audioArrangePatternIndex, newObject.realmGet$audioArrangePattern());
        builder.h0(columnInfo.audioArrangeTypeIndex, newObject.realmGet$audioArrangeType());
        builder.h0(columnInfo.audioArrangeVariationIndex, newObject.realmGet$audioArrangeVariation());

        CNPMasterParamModelRealmProxy managedCopy = newProxyInstance(realm, builder.n0());
        // Cached before any link is followed, so a linked object that points back at newObject
        // gets managedCopy from the cache rather than starting another copy.
        cache.put(newObject, managedCopy);

        // Each link takes one of three routes. A null link is cleared, a cached target is linked
        // directly, and any other target is copied by its own proxy class with the same update
        // flag, cache and flags, and that result is linked.
        CNPVoiceParamModel voiceParamObj = newObject.realmGet$voiceParam();
        if (voiceParamObj == null) {
            managedCopy.realmSet$voiceParam(null);
        } else {
            CNPVoiceParamModel cachevoiceParam = (CNPVoiceParamModel) cache.get(voiceParamObj);
            if (cachevoiceParam != null) {
                managedCopy.realmSet$voiceParam(cachevoiceParam);
            } else {
                managedCopy.realmSet$voiceParam(CNPVoiceParamModelRealmProxy.d(realm, (CNPVoiceParamModelRealmProxy.a_2) realm.O().f(CNPVoiceParamModel.class), voiceParamObj, update, cache, flags));
            }
        }

        CNPSongParamModel songParamObj = newObject.realmGet$songParam();
        if (songParamObj == null) {
            managedCopy.realmSet$songParam(null);
        } else {
            CNPSongParamModel cachesongParam = (CNPSongParamModel) cache.get(songParamObj);
            if (cachesongParam != null) {
                managedCopy.realmSet$songParam(cachesongParam);
            } else {
                managedCopy.realmSet$songParam(CNPSongParamModelRealmProxy.copyOrUpdate(realm, (CNPSongParamModelRealmProxy.a_2) realm.O().f(CNPSongParamModel.class), songParamObj, update, cache, flags));
            }
        }

        CNPStyleParamModel styleParamObj = newObject.realmGet$styleParam();
        if (styleParamObj == null) {
            managedCopy.realmSet$styleParam(null);
        } else {
            CNPStyleParamModel cachestyleParam = (CNPStyleParamModel) cache.get(styleParamObj);
            if (cachestyleParam != null) {
                managedCopy.realmSet$styleParam(cachestyleParam);
            } else {
                managedCopy.realmSet$styleParam(CNPStyleParamModelRealmProxy.d(realm, (CNPStyleParamModelRealmProxy.a_2) realm.O().f(CNPStyleParamModel.class), styleParamObj, update, cache, flags));
            }
        }

        CNPSystemParamModel systemParamObj = newObject.realmGet$systemParam();
        if (systemParamObj == null) {
            managedCopy.realmSet$systemParam(null);
        } else {
            CNPSystemParamModel cachesystemParam = (CNPSystemParamModel) cache.get(systemParamObj);
            if (cachesystemParam != null) {
                managedCopy.realmSet$systemParam(cachesystemParam);
            } else {
                managedCopy.realmSet$systemParam(CNPSystemParamModelRealmProxy.d(realm, (CNPSystemParamModelRealmProxy.a_2) realm.O().f(CNPSystemParamModel.class), systemParamObj, update, cache, flags));
            }
        }

        CNPCommonParamModel commonParamObj = newObject.realmGet$commonParam();
        if (commonParamObj == null) {
            managedCopy.realmSet$commonParam(null);
        } else {
            CNPCommonParamModel cachecommonParam = (CNPCommonParamModel) cache.get(commonParamObj);
            if (cachecommonParam != null) {
                managedCopy.realmSet$commonParam(cachecommonParam);
            } else {
                managedCopy.realmSet$commonParam(CNPCommonParamModelRealmProxy.d(realm, (CNPCommonParamModelRealmProxy.a_2) realm.O().f(CNPCommonParamModel.class), commonParamObj, update, cache, flags));
            }
        }

        CNPMEQParamModel meqParamObj = newObject.realmGet$meqParam();
        if (meqParamObj == null) {
            managedCopy.realmSet$meqParam(null);
        } else {
            CNPMEQParamModel cachemeqParam = (CNPMEQParamModel) cache.get(meqParamObj);
            if (cachemeqParam != null) {
                managedCopy.realmSet$meqParam(cachemeqParam);
            } else {
                managedCopy.realmSet$meqParam(CNPMEQParamModelRealmProxy.copyOrUpdate(realm, (CNPMEQParamModelRealmProxy.CNPMEQParamModelColumnInfo) realm.O().f(CNPMEQParamModel.class), meqParamObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    /**
     * Writes object straight into the table and returns its row key, without creating a proxy. A
     * live, non-frozen proxy whose realm has the same G() just returns its current row key.
     * Otherwise the primary key is searched: a miss creates a row holding that key, and a hit
     * passes the key to Table.Q.
     */
    public static long insert(Realm realm, CNPMasterParamModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d() != null && proxy.realmGet$proxyState().d().G().equals(realm.G())) {
                return proxy.realmGet$proxyState().e().N();
            }
        }
        Table table = realm.k0(CNPMasterParamModel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.O().f(CNPMasterParamModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.Q(primaryKeyValue);
        }
        // Stored before any link is followed, so a linked object that refers back to object gets
        // this row key from the cache instead of being inserted again.
        cache.put(object, rowIndex);

        // Null strings and dates are skipped rather than written, so on this path such a cell
        // keeps whatever the row already holds. insertOrUpdate writes null in the same case.
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        Date createdDateValue = object.realmGet$createdDate();
        if (createdDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateIndex, rowIndex, createdDateValue.getTime(), false);
        }
        String categoriesValue = object.realmGet$categories();
        if (categoriesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoriesIndex, rowIndex, categoriesValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.selectedAppIndex, rowIndex, object.realmGet$selectedApp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canSelectPianoAppIndex, rowIndex, object.realmGet$canSelectPianoApp(), false);

        // A link is written only for a non-null object. Its row key comes from the cache, or else
        // from inserting the object through its own proxy class first. A null link leaves the cell
        // untouched.
        CNPVoiceParamModel voiceParamObj = object.realmGet$voiceParam();
        if (voiceParamObj != null) {
            Long cachevoiceParam = cache.get(voiceParamObj);
            if (cachevoiceParam == null) {
                cachevoiceParam = CNPVoiceParamModelRealmProxy.i(realm, voiceParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voiceParamIndex, rowIndex, cachevoiceParam, false);
        }

        CNPSongParamModel songParamObj = object.realmGet$songParam();
        if (songParamObj != null) {
            Long cachesongParam = cache.get(songParamObj);
            if (cachesongParam == null) {
                cachesongParam = CNPSongParamModelRealmProxy.insert(realm, songParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.songParamIndex, rowIndex, cachesongParam, false);
        }

        CNPStyleParamModel styleParamObj = object.realmGet$styleParam();
        if (styleParamObj != null) {
            Long cachestyleParam = cache.get(styleParamObj);
            if (cachestyleParam == null) {
                cachestyleParam = CNPStyleParamModelRealmProxy.i(realm, styleParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.styleParamIndex, rowIndex, cachestyleParam, false);
        }

        CNPSystemParamModel systemParamObj = object.realmGet$systemParam();
        if (systemParamObj != null) {
            Long cachesystemParam = cache.get(systemParamObj);
            if (cachesystemParam == null) {
                cachesystemParam = CNPSystemParamModelRealmProxy.i(realm, systemParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.systemParamIndex, rowIndex, cachesystemParam, false);
        }

        CNPCommonParamModel commonParamObj = object.realmGet$commonParam();
        if (commonParamObj != null) {
            Long cachecommonParam = cache.get(commonParamObj);
            if (cachecommonParam == null) {
                cachecommonParam = CNPCommonParamModelRealmProxy.i(realm, commonParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commonParamIndex, rowIndex, cachecommonParam, false);
        }

        CNPMEQParamModel meqParamObj = object.realmGet$meqParam();
        if (meqParamObj != null) {
            Long cachemeqParam = cache.get(meqParamObj);
            if (cachemeqParam == null) {
                cachemeqParam = CNPMEQParamModelRealmProxy.insert(realm, meqParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.meqParamIndex, rowIndex, cachemeqParam, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangePatternIndex, rowIndex, object.realmGet$audioArrangePattern(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeTypeIndex, rowIndex, object.realmGet$audioArrangeType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeVariationIndex, rowIndex, object.realmGet$audioArrangeVariation(), false);
        return rowIndex;
    }

    /**
     * Like insert, but a found row is reused without passing the key to Table.Q, and every field
     * is written, nulls included, so an update clears values the object no longer has. Example:
     * the stored row has name "A" and the object's name is null. nativeSetNull clears the name
     * here, whereas insert would skip it.
     */
    public static long insertOrUpdate(Realm realm, CNPMasterParamModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d() != null && proxy.realmGet$proxyState().d().G().equals(realm.G())) {
                return proxy.realmGet$proxyState().e().N();
            }
        }
        Table table = realm.k0(CNPMasterParamModel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.O().f(CNPMasterParamModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long foundIndex;
        if (primaryKeyValue == null) {
            foundIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            foundIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Either the matching row or a new row holding the primary key. The rest of the method
        // writes every column of that row.
        long rowIndex = foundIndex == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue) : foundIndex;
        cache.put(object, rowIndex);

        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        Date createdDateValue = object.realmGet$createdDate();
        if (createdDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateIndex, rowIndex, createdDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateIndex, rowIndex, false);
        }
        String categoriesValue = object.realmGet$categories();
        if (categoriesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoriesIndex, rowIndex, categoriesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoriesIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.selectedAppIndex, rowIndex, object.realmGet$selectedApp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canSelectPianoAppIndex, rowIndex, object.realmGet$canSelectPianoApp(), false);

        // A null link is nullified rather than left alone, so a link removed from the object is
        // also removed from the stored row. A non-null link follows the cache-then-child pattern
        // of insert, calling j on the child proxies and insertOrUpdate for the meq one.
        CNPVoiceParamModel voiceParamObj = object.realmGet$voiceParam();
        if (voiceParamObj != null) {
            Long cachevoiceParam = cache.get(voiceParamObj);
            if (cachevoiceParam == null) {
                cachevoiceParam = CNPVoiceParamModelRealmProxy.j(realm, voiceParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voiceParamIndex, rowIndex, cachevoiceParam, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.voiceParamIndex, rowIndex);
        }

        CNPSongParamModel songParamObj = object.realmGet$songParam();
        if (songParamObj != null) {
            Long cachesongParam = cache.get(songParamObj);
            if (cachesongParam == null) {
                cachesongParam = CNPSongParamModelRealmProxy.j(realm, songParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.songParamIndex, rowIndex, cachesongParam, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.songParamIndex, rowIndex);
        }

        CNPStyleParamModel styleParamObj = object.realmGet$styleParam();
        if (styleParamObj != null) {
            Long cachestyleParam = cache.get(styleParamObj);
            if (cachestyleParam == null) {
                cachestyleParam = CNPStyleParamModelRealmProxy.j(realm, styleParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.styleParamIndex, rowIndex, cachestyleParam, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.styleParamIndex, rowIndex);
        }

        CNPSystemParamModel systemParamObj = object.realmGet$systemParam();
        if (systemParamObj != null) {
            Long cachesystemParam = cache.get(systemParamObj);
            if (cachesystemParam == null) {
                cachesystemParam = CNPSystemParamModelRealmProxy.j(realm, systemParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.systemParamIndex, rowIndex, cachesystemParam, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.systemParamIndex, rowIndex);
        }

        CNPCommonParamModel commonParamObj = object.realmGet$commonParam();
        if (commonParamObj != null) {
            Long cachecommonParam = cache.get(commonParamObj);
            if (cachecommonParam == null) {
                cachecommonParam = CNPCommonParamModelRealmProxy.j(realm, commonParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commonParamIndex, rowIndex, cachecommonParam, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.commonParamIndex, rowIndex);
        }

        CNPMEQParamModel meqParamObj = object.realmGet$meqParam();
        if (meqParamObj != null) {
            Long cachemeqParam = cache.get(meqParamObj);
            if (cachemeqParam == null) {
                cachemeqParam = CNPMEQParamModelRealmProxy.insertOrUpdate(realm, meqParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.meqParamIndex, rowIndex, cachemeqParam, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.meqParamIndex, rowIndex);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangePatternIndex, rowIndex, object.realmGet$audioArrangePattern(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeTypeIndex, rowIndex, object.realmGet$audioArrangeType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeVariationIndex, rowIndex, object.realmGet$audioArrangeVariation(), false);
        return rowIndex;
    }

    /**
     * Builds an unmanaged CNPMasterParamModel from a stored one, following links down to maxDepth.
     * A null input, or a depth past maxDepth, returns null, and that is how links below the limit
     * end up null in the copy. Example: with maxDepth 0, the top object is copied at depth 0, and
     * each linked object is passed on with currentDepth 1, one more than maxDepth.
     */
    public static CNPMasterParamModel createDetachedCopy(CNPMasterParamModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CNPMasterParamModel unmanagedObject;
        // The first visit records the copy together with its depth. A visit from a shallower
        // depth, say 1 after an earlier visit at 3, keeps the same instance, lowers its recorded
        // depth to 1 and fills it again below, so its links can reach further down.
        if (cachedObject == null) {
            unmanagedObject = new CNPMasterParamModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object if it was reached at the same or a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CNPMasterParamModel) cachedObject.b;
            }
            unmanagedObject = (CNPMasterParamModel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The cast requires realmObject to be a proxy; a plain unmanaged model would throw
        // ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().d();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        unmanagedObject.realmSet$createdDate(realmObject.realmGet$createdDate());
        unmanagedObject.realmSet$categories(realmObject.realmGet$categories());
        unmanagedObject.realmSet$selectedApp(realmObject.realmGet$selectedApp());
        unmanagedObject.realmSet$canSelectPianoApp(realmObject.realmGet$canSelectPianoApp());
        // Each link is handed to the linked class's detached-copy method with currentDepth + 1 and
        // the same cache, so the depth limit and the reuse of copies carry across classes.
        unmanagedObject.realmSet$voiceParam(CNPVoiceParamModelRealmProxy.f(realmObject.realmGet$voiceParam(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$songParam(CNPSongParamModelRealmProxy.createDetachedCopy(realmObject.realmGet$songParam(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$styleParam(CNPStyleParamModelRealmProxy.f(realmObject.realmGet$styleParam(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$systemParam(CNPSystemParamModelRealmProxy.f(realmObject.realmGet$systemParam(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$commonParam(CNPCommonParamModelRealmProxy.f(realmObject.realmGet$commonParam(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$meqParam(CNPMEQParamModelRealmProxy.createDetachedCopy(realmObject.realmGet$meqParam(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$audioArrangePattern(realmObject.realmGet$audioArrangePattern());
        unmanagedObject.realmSet$audioArrangeType(realmObject.realmGet$audioArrangeType());
        unmanagedObject.realmSet$audioArrangeVariation(realmObject.realmGet$audioArrangeVariation());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, links included, through
     * one builder. It then applies the builder with o0() and returns realmObject, the proxy that
     * copyOrUpdate made for the found row. The id is written again with the same value that was
     * used to find the row.
     */
    public static CNPMasterParamModel update(Realm realm, a_2 columnInfo, CNPMasterParamModel realmObject, CNPMasterParamModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.k0(CNPMasterParamModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.m0(columnInfo.idIndex, newObject.realmGet$id());
        builder.m0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.h0(columnInfo.orderIndex, newObject.realmGet$order());
        builder.e0(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.m0(columnInfo.categoriesIndex, newObject.realmGet$categories());
        builder.h0(columnInfo.selectedAppIndex, newObject.realmGet$selectedApp());
        builder.c0(columnInfo.canSelectPianoAppIndex, newObject.realmGet$canSelectPianoApp());

        // Links follow three routes. A null link goes to k0 for the column, a cached target is
        // passed to l0, and any other target is first copied or updated by its own proxy class.
        // The flag given to children is the literal true, because this method runs only on the
        // update path.
        CNPVoiceParamModel voiceParamObj = newObject.realmGet$voiceParam();
        if (voiceParamObj == null) {
            builder.k0(columnInfo.voiceParamIndex);
        } else {
            CNPVoiceParamModel cachevoiceParam = (CNPVoiceParamModel) cache.get(voiceParamObj);
            if (cachevoiceParam != null) {
                builder.l0(columnInfo.voiceParamIndex, cachevoiceParam);
            } else {
                builder.l0(columnInfo.voiceParamIndex, CNPVoiceParamModelRealmProxy.d(realm, (CNPVoiceParamModelRealmProxy.a_2) realm.O().f(CNPVoiceParamModel.class), voiceParamObj, true, cache, flags));
            }
        }

        CNPSongParamModel songParamObj = newObject.realmGet$songParam();
        if (songParamObj == null) {
            builder.k0(columnInfo.songParamIndex);
        } else {
            CNPSongParamModel cachesongParam = (CNPSongParamModel) cache.get(songParamObj);
            if (cachesongParam != null) {
                builder.l0(columnInfo.songParamIndex, cachesongParam);
            } else {
                builder.l0(columnInfo.songParamIndex, CNPSongParamModelRealmProxy.copyOrUpdate(realm, (CNPSongParamModelRealmProxy.a_2) realm.O().f(CNPSongParamModel.class), songParamObj, true, cache, flags));
            }
        }

        CNPStyleParamModel styleParamObj = newObject.realmGet$styleParam();
        if (styleParamObj == null) {
            builder.k0(columnInfo.styleParamIndex);
        } else {
            CNPStyleParamModel cachestyleParam = (CNPStyleParamModel) cache.get(styleParamObj);
            if (cachestyleParam != null) {
                builder.l0(columnInfo.styleParamIndex, cachestyleParam);
            } else {
                builder.l0(columnInfo.styleParamIndex, CNPStyleParamModelRealmProxy.d(realm, (CNPStyleParamModelRealmProxy.a_2) realm.O().f(CNPStyleParamModel.class), styleParamObj, true, cache, flags));
            }
        }

        CNPSystemParamModel systemParamObj = newObject.realmGet$systemParam();
        if (systemParamObj == null) {
            builder.k0(columnInfo.systemParamIndex);
        } else {
            CNPSystemParamModel cachesystemParam = (CNPSystemParamModel) cache.get(systemParamObj);
            if (cachesystemParam != null) {
                builder.l0(columnInfo.systemParamIndex, cachesystemParam);
            } else {
                builder.l0(columnInfo.systemParamIndex, CNPSystemParamModelRealmProxy.d(realm, (CNPSystemParamModelRealmProxy.a_2) realm.O().f(CNPSystemParamModel.class), systemParamObj, true, cache, flags));
            }
        }

        CNPCommonParamModel commonParamObj = newObject.realmGet$commonParam();
        if (commonParamObj == null) {
            builder.k0(columnInfo.commonParamIndex);
        } else {
            CNPCommonParamModel cachecommonParam = (CNPCommonParamModel) cache.get(commonParamObj);
            if (cachecommonParam != null) {
                builder.l0(columnInfo.commonParamIndex, cachecommonParam);
            } else {
                builder.l0(columnInfo.commonParamIndex, CNPCommonParamModelRealmProxy.d(realm, (CNPCommonParamModelRealmProxy.a_2) realm.O().f(CNPCommonParamModel.class), commonParamObj, true, cache, flags));
            }
        }

        CNPMEQParamModel meqParamObj = newObject.realmGet$meqParam();
        if (meqParamObj == null) {
            builder.k0(columnInfo.meqParamIndex);
        } else {
            CNPMEQParamModel cachemeqParam = (CNPMEQParamModel) cache.get(meqParamObj);
            if (cachemeqParam != null) {
                builder.l0(columnInfo.meqParamIndex, cachemeqParam);
            } else {
                builder.l0(columnInfo.meqParamIndex, CNPMEQParamModelRealmProxy.copyOrUpdate(realm, (CNPMEQParamModelRealmProxy.CNPMEQParamModelColumnInfo) realm.O().f(CNPMEQParamModel.class), meqParamObj, true, cache, flags));
            }
        }

        builder.h0(columnInfo.audioArrangePatternIndex, newObject.realmGet$audioArrangePattern());
        builder.h0(columnInfo.audioArrangeTypeIndex, newObject.realmGet$audioArrangeType());
        builder.h0(columnInfo.audioArrangeVariationIndex, newObject.realmGet$audioArrangeVariation());

        builder.o0();
        return realmObject;
    }

    /**
     * Exposes the per-object state that copyOrUpdate, insert and insertOrUpdate read on other
     * proxies to find their realm and row key.
     */
    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they are the same class and point at the same row key in the
     * same table, in realms with equal G() paths, equal Q() results and equal version IDs. So one
     * row read at two different versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass() comparison means a plain CNPMasterParamModel never equals a proxy, even
        // when all field values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CNPMasterParamModelRealmProxy aCNPMasterParamModel = (CNPMasterParamModelRealmProxy) o;

        BaseRealm realm = proxyState.d();
        BaseRealm otherRealm = aCNPMasterParamModel.proxyState.d();
        String path = realm.G();
        String otherPath = otherRealm.G();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.Q() != otherRealm.Q()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = proxyState.e().c().r();
        String otherTableName = aCNPMasterParamModel.proxyState.e().c().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.e().N() == aCNPMasterParamModel.proxyState.e().N();
    }

    /**
     * Combines the realm path, table name and row key with the usual multiplier of 31. The version
     * ID is left out, which still fits equals, since equal proxies share all three values. The row
     * key is folded to 32 bits: 5 gives 5, and 4294967296 (1L << 32) gives 1.
     */
    @Override
    public int hashCode() {
        String path = proxyState.d().G();
        String tableName = proxyState.e().c().r();
        long rowIndex = proxyState.e().N();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * An invalid object prints "Invalid object" instead of reading any cells. Links print only
     * their class name or "null", so the text never follows a link into another object's fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CNPMasterParamModel = proxy[");
        stringBuilder.append("{id:");
        // Each nullable value is read twice, once for the null test and once to append it. The int
        // and boolean values are appended directly.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        stringBuilder.append(realmGet$categories() != null ? realmGet$categories() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedApp:");
        stringBuilder.append(realmGet$selectedApp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canSelectPianoApp:");
        stringBuilder.append(realmGet$canSelectPianoApp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceParam:");
        stringBuilder.append(realmGet$voiceParam() != null ? "CNPVoiceParamModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songParam:");
        stringBuilder.append(realmGet$songParam() != null ? "CNPSongParamModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{styleParam:");
        stringBuilder.append(realmGet$styleParam() != null ? "CNPStyleParamModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{systemParam:");
        stringBuilder.append(realmGet$systemParam() != null ? "CNPSystemParamModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commonParam:");
        stringBuilder.append(realmGet$commonParam() != null ? "CNPCommonParamModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meqParam:");
        stringBuilder.append(realmGet$meqParam() != null ? "CNPMEQParamModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioArrangePattern:");
        stringBuilder.append(realmGet$audioArrangePattern());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioArrangeType:");
        stringBuilder.append(realmGet$audioArrangeType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioArrangeVariation:");
        stringBuilder.append(realmGet$audioArrangeVariation());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
