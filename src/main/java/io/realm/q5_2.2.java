package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

/**
 * Proxy subclass of the model. Because it implements RealmObjectProxy, the instanceof check in j
 * recognises instances of it and of any other proxy.
 */
public class q5_2 extends CNPSongParamModel
        implements RealmObjectProxy {

    public q5_2.a_2 a;

    // Writes the model into its row (found by primary key or newly created) and returns the row key.
    public static long j(Realm realm, CNPSongParamModel object, Map cache) {
        // Short cut for an object already backed by a row. It applies only when the proxy is live
        // (not frozen), is attached to a Realm, and that Realm has the same file path as the
        // target. Checking the Realm for null first keeps getPath from being called on null.
        // Frozen objects and objects from another Realm file fall through and are written field by
        // field like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the existing row key without writing any field and without adding the object
            // to the cache.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table and its native pointer are looked up once and reused by every setter below.
        Table table = realm.getTable(CNPSongParamModel.class);
        long tableNativePtr = table.getNativePtr();
        // The schema must hand back column info of type q5_2.a_2 for this model, or the cast
        // throws ClassCastException.
        q5_2.a_2 columnInfo = (q5_2.a_2) realm.getSchema().getColumnInfo(CNPSongParamModel.class);
        // Column holding the id. It is searched and used to create rows below, so ids must be
        // unique for the lookup to pick the intended row.
        long primaryKeyColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // A null id is a legal key. It matches the first row whose id is null, so at most one such
        // row is ever reused.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Upsert rule: a row with this id is updated in place. Only a missing id creates a new
        // row, keyed by primaryKeyValue.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Recorded before any field is written, so the object maps to this row key even if a later
        // setter fails. Passing the same object twice just overwrites the entry with the same key.
        cache.put(object, rowIndex);
        // Every column is written on each call, including when an existing row is reused. No old
        // value survives from a previous save, and the model must supply a value for every field.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$isGrandStaff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$voiceNumSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$voiceNumSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$voiceNumSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$voiceNumSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$voiceNumSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$voiceNumSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$voiceNumSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$voiceNumSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$voiceNumSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$voiceNumSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$voiceNumSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$voiceNumSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$voiceNumSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$voiceNumSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$voiceNumSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$voiceNumSongCh16(), false);
        // Nullable string columns take an explicit null. On a reused row this clears a stored
        // string instead of keeping the stale value.
        String realmGet$songSelect = object.realmGet$songSelect();
        if (realmGet$songSelect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$songSelect, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        // Numeric and boolean columns have no null branch because their getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$songControl(), false);
        // Same null handling as songSelect. A null position clears the column.
        String realmGet$songPosition = object.realmGet$songPosition();
        if (realmGet$songPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$songPosition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        // Same null handling as songSelect. A null setup clears the column.
        String realmGet$abRepeatSetup = object.realmGet$abRepeatSetup();
        if (realmGet$abRepeatSetup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$abRepeatSetup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        // The track and channel flags sit in between the string columns and the per-channel
        // groups. Each getter must stay paired with its own column field, because the column
        // fields are ordered differently from the getters' names.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$trackOnOffTr1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$trackOnOffTr2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$trackOnOffExtra(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, rowIndex, object.realmGet$channelSetTr1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$channelSetTr2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, object.realmGet$autoChannelSet(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowIndex, object.realmGet$quickStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.H, rowIndex, object.realmGet$countInStatus(), false);
        // Sixteen per-channel values, Ch1 through Ch16, each in its own column. Adding a channel
        // needs both a getter and a column field.
        Table.nativeSetLong(tableNativePtr, columnInfo.I, rowIndex, object.realmGet$recPartCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.J, rowIndex, object.realmGet$recPartCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$recPartCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.L, rowIndex, object.realmGet$recPartCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$recPartCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, object.realmGet$recPartCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$recPartCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.P, rowIndex, object.realmGet$recPartCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Q, rowIndex, object.realmGet$recPartCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.R, rowIndex, object.realmGet$recPartCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.S, rowIndex, object.realmGet$recPartCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.T, rowIndex, object.realmGet$recPartCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.U, rowIndex, object.realmGet$recPartCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.V, rowIndex, object.realmGet$recPartCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.W, rowIndex, object.realmGet$recPartCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.X, rowIndex, object.realmGet$recPartCh16(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Y, rowIndex, object.realmGet$guideLampOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Z, rowIndex, object.realmGet$guideLampLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.a0, rowIndex, object.realmGet$guideLampTiming(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.b0, rowIndex, object.realmGet$guideOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c0, rowIndex, object.realmGet$guideType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d0, rowIndex, object.realmGet$songTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e0, rowIndex, object.realmGet$relTempoSong(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f0, rowIndex, object.realmGet$songTranspose(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g0, rowIndex, object.realmGet$volumeSongAll(), false);
        // Per-channel volumes follow the same one-column-per-channel pattern as the recording
        // parts.
        Table.nativeSetLong(tableNativePtr, columnInfo.h0, rowIndex, object.realmGet$volumeSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i0, rowIndex, object.realmGet$volumeSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j0, rowIndex, object.realmGet$volumeSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k0, rowIndex, object.realmGet$volumeSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l0, rowIndex, object.realmGet$volumeSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m0, rowIndex, object.realmGet$volumeSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n0, rowIndex, object.realmGet$volumeSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o0, rowIndex, object.realmGet$volumeSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p0, rowIndex, object.realmGet$volumeSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q0, rowIndex, object.realmGet$volumeSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r0, rowIndex, object.realmGet$volumeSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s0, rowIndex, object.realmGet$volumeSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t0, rowIndex, object.realmGet$volumeSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u0, rowIndex, object.realmGet$volumeSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v0, rowIndex, object.realmGet$volumeSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w0, rowIndex, object.realmGet$volumeSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x0, rowIndex, object.realmGet$volumeWirelessAudio(), false);
        // The sixteen part switches are booleans and are written as such, not as numbers.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y0, rowIndex, object.realmGet$partOnOffSongCh1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z0, rowIndex, object.realmGet$partOnOffSongCh2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A0, rowIndex, object.realmGet$partOnOffSongCh3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B0, rowIndex, object.realmGet$partOnOffSongCh4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.C0, rowIndex, object.realmGet$partOnOffSongCh5(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.D0, rowIndex, object.realmGet$partOnOffSongCh6(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.E0, rowIndex, object.realmGet$partOnOffSongCh7(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F0, rowIndex, object.realmGet$partOnOffSongCh8(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.G0, rowIndex, object.realmGet$partOnOffSongCh9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.H0, rowIndex, object.realmGet$partOnOffSongCh10(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.I0, rowIndex, object.realmGet$partOnOffSongCh11(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.J0, rowIndex, object.realmGet$partOnOffSongCh12(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.K0, rowIndex, object.realmGet$partOnOffSongCh13(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.L0, rowIndex, object.realmGet$partOnOffSongCh14(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.M0, rowIndex, object.realmGet$partOnOffSongCh15(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.N0, rowIndex, object.realmGet$partOnOffSongCh16(), false);
        // The "All" value is stored in its own column ahead of the sixteen per-channel pan
        // columns. It is not derived from them.
        Table.nativeSetLong(tableNativePtr, columnInfo.O0, rowIndex, object.realmGet$panSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.P0, rowIndex, object.realmGet$panSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Q0, rowIndex, object.realmGet$panSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.R0, rowIndex, object.realmGet$panSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.S0, rowIndex, object.realmGet$panSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.T0, rowIndex, object.realmGet$panSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.U0, rowIndex, object.realmGet$panSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.V0, rowIndex, object.realmGet$panSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.W0, rowIndex, object.realmGet$panSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.X0, rowIndex, object.realmGet$panSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Y0, rowIndex, object.realmGet$panSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Z0, rowIndex, object.realmGet$panSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.a1, rowIndex, object.realmGet$panSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.b1, rowIndex, object.realmGet$panSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c1, rowIndex, object.realmGet$panSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d1, rowIndex, object.realmGet$panSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e1, rowIndex, object.realmGet$panSongCh16(), false);
        // As with pan, the overall reverb depth is a separate column written before the sixteen
        // channel depths.
        Table.nativeSetLong(tableNativePtr, columnInfo.f1, rowIndex, object.realmGet$revDepthSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g1, rowIndex, object.realmGet$revDepthSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h1, rowIndex, object.realmGet$revDepthSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i1, rowIndex, object.realmGet$revDepthSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j1, rowIndex, object.realmGet$revDepthSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k1, rowIndex, object.realmGet$revDepthSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l1, rowIndex, object.realmGet$revDepthSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m1, rowIndex, object.realmGet$revDepthSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n1, rowIndex, object.realmGet$revDepthSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o1, rowIndex, object.realmGet$revDepthSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p1, rowIndex, object.realmGet$revDepthSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q1, rowIndex, object.realmGet$revDepthSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r1, rowIndex, object.realmGet$revDepthSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s1, rowIndex, object.realmGet$revDepthSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t1, rowIndex, object.realmGet$revDepthSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u1, rowIndex, object.realmGet$revDepthSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v1, rowIndex, object.realmGet$revDepthSongCh16(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w1, rowIndex, object.realmGet$audioEQOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.x1, rowIndex, object.realmGet$songControlEx(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y1, rowIndex, object.realmGet$songRepeatMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.z1, rowIndex, object.realmGet$songRecFormat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.A1, rowIndex, object.realmGet$audioTranspose(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.B1, rowIndex, object.realmGet$audioTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C1, rowIndex, object.realmGet$audioABRepeatA(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D1, rowIndex, object.realmGet$audioABRepeatB(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E1, rowIndex, object.realmGet$audioArrangePattern(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.F1, rowIndex, object.realmGet$audioArrangeType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.G1, rowIndex, object.realmGet$audioArrangeVariation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.H1, rowIndex, object.realmGet$audioBackingType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.I1, rowIndex, object.realmGet$audioMelodySuppress(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.J1, rowIndex, object.realmGet$songScoreSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.K1, rowIndex, object.realmGet$songScorePartLeft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.L1, rowIndex, object.realmGet$songScorePartRight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.M1, rowIndex, object.realmGet$songScoreChordOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.N1, rowIndex, object.realmGet$songScoreLyricOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.O1, rowIndex, object.realmGet$songScoreKeySig(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.P1, rowIndex, object.realmGet$songScoreQuantize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Q1, rowIndex, object.realmGet$songChordLyricOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.R1, rowIndex, object.realmGet$songLyricChordOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.S1, rowIndex, object.realmGet$songLyricLanguage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.T1, rowIndex, object.realmGet$songScoreAutoChannelSet(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.U1, rowIndex, object.realmGet$songScoreChannelSetTr1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.V1, rowIndex, object.realmGet$songScoreChannelSetTr2(), false);
        // The row key is the same one stored in the cache for this object, whether the row was
        // found or just created.
        return rowIndex;
    }

    // Creates a proxy bound to the given row through the thread's object context.
    public static q5_2 k(BaseRealm baseRealm, Row row) {
        // Per-thread context that the new proxy picks up when it is constructed. Setting it on
        // this thread keeps proxies built on other threads from seeing this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The empty list excludes no fields. Column info comes from the schema of the Realm passed
        // in, so the proxy reads this Realm's column layout.
        objectContext.set(baseRealm, row,
            baseRealm.getSchema().getColumnInfo(CNPSongParamModel.class), false, Collections.<String> emptyList());
        // Must run after set and before clear. Constructing the proxy outside that window leaves
        // it without its Realm and row.
        q5_2 obj = new q5_2();
        // Cleared at once, so the next proxy built on this thread does not inherit this Realm and
        // row.
        objectContext.clear();
        return obj;
    }

}
