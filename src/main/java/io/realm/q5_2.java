package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import io.realm.internal.OsObject;
import io.realm.internal.Row;
import io.realm.internal.Table;
import java.util.Collections;
import io.realm.exceptions.RealmException;

/**
 * Proxy subclass of CNPSongParamModel. Only its static detached-copy helper is present here.
 */
public class q5_2 extends CNPSongParamModel implements RealmObjectProxy {

    /**
     * Builds an unmanaged CNPSongParamModel holding the current field values of oSource. The map
     * must be shared across one whole copy operation, keyed by source object. Within that
     * operation each source yields exactly one copy.
     */
    public static CNPSongParamModel createDetachedCopy(CNPSongParamModel oSource, int depth, int maxDepth, Map map) {
        CNPSongParamModel object;
        if (depth <= maxDepth && oSource != null) {
            // Reuse an earlier copy unless this visit reaches it at a smaller depth
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(oSource);
            if (cacheData == null) {
                object = new CNPSongParamModel();
                // The copy is registered before its fields are filled, so any later lookup of the
                // same source during this copy gets this instance and not a second one.
                map.put(oSource, new RealmObjectProxy.CacheData(depth, object));
            } else if (depth >= cacheData.minDepth) {
                // A copy already made at this depth or a shallower one is returned as it is,
                // without copying any fields again.
                return (CNPSongParamModel) cacheData.object;
            } else {
                // Reached again at a smaller depth than before: the same instance is kept and its
                // fields are copied again below. Earlier holders of this copy therefore see the
                // refreshed values. For example, a copy first made at depth 3 and reached again at
                // depth 1 gets minDepth 1.
                object = (CNPSongParamModel) cacheData.object;
                cacheData.minDepth = depth;
            }
            // The source must be a RealmObjectProxy, or this cast throws ClassCastException. By
            // then the map already holds an entry for it.
            Realm realm = (Realm) ((RealmObjectProxy) oSource).realmGet$proxyState().d();
            // Every persisted field must have a line in this list. A field added to the model but
            // left out here stays at its Java default in the copy.
            object.realmSet$id(oSource.realmGet$id());
            object.realmSet$isGrandStaff(oSource.realmGet$isGrandStaff());
            object.realmSet$voiceNumSongCh1(oSource.realmGet$voiceNumSongCh1());
            object.realmSet$voiceNumSongCh2(oSource.realmGet$voiceNumSongCh2());
            object.realmSet$voiceNumSongCh3(oSource.realmGet$voiceNumSongCh3());
            object.realmSet$voiceNumSongCh4(oSource.realmGet$voiceNumSongCh4());
            object.realmSet$voiceNumSongCh5(oSource.realmGet$voiceNumSongCh5());
            object.realmSet$voiceNumSongCh6(oSource.realmGet$voiceNumSongCh6());
            object.realmSet$voiceNumSongCh7(oSource.realmGet$voiceNumSongCh7());
            object.realmSet$voiceNumSongCh8(oSource.realmGet$voiceNumSongCh8());
            object.realmSet$voiceNumSongCh9(oSource.realmGet$voiceNumSongCh9());
            object.realmSet$voiceNumSongCh10(oSource.realmGet$voiceNumSongCh10());
            object.realmSet$voiceNumSongCh11(oSource.realmGet$voiceNumSongCh11());
            object.realmSet$voiceNumSongCh12(oSource.realmGet$voiceNumSongCh12());
            object.realmSet$voiceNumSongCh13(oSource.realmGet$voiceNumSongCh13());
            object.realmSet$voiceNumSongCh14(oSource.realmGet$voiceNumSongCh14());
            object.realmSet$voiceNumSongCh15(oSource.realmGet$voiceNumSongCh15());
            object.realmSet$voiceNumSongCh16(oSource.realmGet$voiceNumSongCh16());
            object.realmSet$songSelect(oSource.realmGet$songSelect());
            object.realmSet$songControl(oSource.realmGet$songControl());
            object.realmSet$songPosition(oSource.realmGet$songPosition());
            object.realmSet$abRepeatSetup(oSource.realmGet$abRepeatSetup());
            object.realmSet$trackOnOffTr1(oSource.realmGet$trackOnOffTr1());
            object.realmSet$trackOnOffTr2(oSource.realmGet$trackOnOffTr2());
            object.realmSet$trackOnOffExtra(oSource.realmGet$trackOnOffExtra());
            object.realmSet$channelSetTr1(oSource.realmGet$channelSetTr1());
            object.realmSet$channelSetTr2(oSource.realmGet$channelSetTr2());
            object.realmSet$autoChannelSet(oSource.realmGet$autoChannelSet());
            object.realmSet$quickStart(oSource.realmGet$quickStart());
            object.realmSet$countInStatus(oSource.realmGet$countInStatus());
            object.realmSet$recPartCh1(oSource.realmGet$recPartCh1());
            object.realmSet$recPartCh2(oSource.realmGet$recPartCh2());
            object.realmSet$recPartCh3(oSource.realmGet$recPartCh3());
            object.realmSet$recPartCh4(oSource.realmGet$recPartCh4());
            object.realmSet$recPartCh5(oSource.realmGet$recPartCh5());
            object.realmSet$recPartCh6(oSource.realmGet$recPartCh6());
            object.realmSet$recPartCh7(oSource.realmGet$recPartCh7());
            object.realmSet$recPartCh8(oSource.realmGet$recPartCh8());
            object.realmSet$recPartCh9(oSource.realmGet$recPartCh9());
            object.realmSet$recPartCh10(oSource.realmGet$recPartCh10());
            object.realmSet$recPartCh11(oSource.realmGet$recPartCh11());
            object.realmSet$recPartCh12(oSource.realmGet$recPartCh12());
            object.realmSet$recPartCh13(oSource.realmGet$recPartCh13());
            object.realmSet$recPartCh14(oSource.realmGet$recPartCh14());
            object.realmSet$recPartCh15(oSource.realmGet$recPartCh15());
            object.realmSet$recPartCh16(oSource.realmGet$recPartCh16());
            object.realmSet$guideLampOnOff(oSource.realmGet$guideLampOnOff());
            object.realmSet$guideLampLength(oSource.realmGet$guideLampLength());
            object.realmSet$guideLampTiming(oSource.realmGet$guideLampTiming());
            object.realmSet$guideOnOff(oSource.realmGet$guideOnOff());
            object.realmSet$guideType(oSource.realmGet$guideType());
            object.realmSet$songTempo(oSource.realmGet$songTempo());
            object.realmSet$relTempoSong(oSource.realmGet$relTempoSong());
            object.realmSet$songTranspose(oSource.realmGet$songTranspose());
            object.realmSet$volumeSongAll(oSource.realmGet$volumeSongAll());
            object.realmSet$volumeSongCh1(oSource.realmGet$volumeSongCh1());
            object.realmSet$volumeSongCh2(oSource.realmGet$volumeSongCh2());
            object.realmSet$volumeSongCh3(oSource.realmGet$volumeSongCh3());
            object.realmSet$volumeSongCh4(oSource.realmGet$volumeSongCh4());
            object.realmSet$volumeSongCh5(oSource.realmGet$volumeSongCh5());
            object.realmSet$volumeSongCh6(oSource.realmGet$volumeSongCh6());
            object.realmSet$volumeSongCh7(oSource.realmGet$volumeSongCh7());
            object.realmSet$volumeSongCh8(oSource.realmGet$volumeSongCh8());
            object.realmSet$volumeSongCh9(oSource.realmGet$volumeSongCh9());
            object.realmSet$volumeSongCh10(oSource.realmGet$volumeSongCh10());
            object.realmSet$volumeSongCh11(oSource.realmGet$volumeSongCh11());
            object.realmSet$volumeSongCh12(oSource.realmGet$volumeSongCh12());
            object.realmSet$volumeSongCh13(oSource.realmGet$volumeSongCh13());
            object.realmSet$volumeSongCh14(oSource.realmGet$volumeSongCh14());
            object.realmSet$volumeSongCh15(oSource.realmGet$volumeSongCh15());
            object.realmSet$volumeSongCh16(oSource.realmGet$volumeSongCh16());
            object.realmSet$volumeWirelessAudio(oSource.realmGet$volumeWirelessAudio());
            object.realmSet$partOnOffSongCh1(oSource.realmGet$partOnOffSongCh1());
            object.realmSet$partOnOffSongCh2(oSource.realmGet$partOnOffSongCh2());
            object.realmSet$partOnOffSongCh3(oSource.realmGet$partOnOffSongCh3());
            object.realmSet$partOnOffSongCh4(oSource.realmGet$partOnOffSongCh4());
            object.realmSet$partOnOffSongCh5(oSource.realmGet$partOnOffSongCh5());
            object.realmSet$partOnOffSongCh6(oSource.realmGet$partOnOffSongCh6());
            object.realmSet$partOnOffSongCh7(oSource.realmGet$partOnOffSongCh7());
            object.realmSet$partOnOffSongCh8(oSource.realmGet$partOnOffSongCh8());
            object.realmSet$partOnOffSongCh9(oSource.realmGet$partOnOffSongCh9());
            object.realmSet$partOnOffSongCh10(oSource.realmGet$partOnOffSongCh10());
            object.realmSet$partOnOffSongCh11(oSource.realmGet$partOnOffSongCh11());
            object.realmSet$partOnOffSongCh12(oSource.realmGet$partOnOffSongCh12());
            object.realmSet$partOnOffSongCh13(oSource.realmGet$partOnOffSongCh13());
            object.realmSet$partOnOffSongCh14(oSource.realmGet$partOnOffSongCh14());
            object.realmSet$partOnOffSongCh15(oSource.realmGet$partOnOffSongCh15());
            object.realmSet$partOnOffSongCh16(oSource.realmGet$partOnOffSongCh16());
            object.realmSet$panSongAll(oSource.realmGet$panSongAll());
            object.realmSet$panSongCh1(oSource.realmGet$panSongCh1());
            object.realmSet$panSongCh2(oSource.realmGet$panSongCh2());
            object.realmSet$panSongCh3(oSource.realmGet$panSongCh3());
            object.realmSet$panSongCh4(oSource.realmGet$panSongCh4());
            object.realmSet$panSongCh5(oSource.realmGet$panSongCh5());
            object.realmSet$panSongCh6(oSource.realmGet$panSongCh6());
            object.realmSet$panSongCh7(oSource.realmGet$panSongCh7());
            object.realmSet$panSongCh8(oSource.realmGet$panSongCh8());
            object.realmSet$panSongCh9(oSource.realmGet$panSongCh9());
            object.realmSet$panSongCh10(oSource.realmGet$panSongCh10());
            object.realmSet$panSongCh11(oSource.realmGet$panSongCh11());
            object.realmSet$panSongCh12(oSource.realmGet$panSongCh12());
            object.realmSet$panSongCh13(oSource.realmGet$panSongCh13());
            object.realmSet$panSongCh14(oSource.realmGet$panSongCh14());
            object.realmSet$panSongCh15(oSource.realmGet$panSongCh15());
            object.realmSet$panSongCh16(oSource.realmGet$panSongCh16());
            object.realmSet$revDepthSongAll(oSource.realmGet$revDepthSongAll());
            object.realmSet$revDepthSongCh1(oSource.realmGet$revDepthSongCh1());
            object.realmSet$revDepthSongCh2(oSource.realmGet$revDepthSongCh2());
            object.realmSet$revDepthSongCh3(oSource.realmGet$revDepthSongCh3());
            object.realmSet$revDepthSongCh4(oSource.realmGet$revDepthSongCh4());
            object.realmSet$revDepthSongCh5(oSource.realmGet$revDepthSongCh5());
            object.realmSet$revDepthSongCh6(oSource.realmGet$revDepthSongCh6());
            object.realmSet$revDepthSongCh7(oSource.realmGet$revDepthSongCh7());
            object.realmSet$revDepthSongCh8(oSource.realmGet$revDepthSongCh8());
            object.realmSet$revDepthSongCh9(oSource.realmGet$revDepthSongCh9());
            object.realmSet$revDepthSongCh10(oSource.realmGet$revDepthSongCh10());
            object.realmSet$revDepthSongCh11(oSource.realmGet$revDepthSongCh11());
            object.realmSet$revDepthSongCh12(oSource.realmGet$revDepthSongCh12());
            object.realmSet$revDepthSongCh13(oSource.realmGet$revDepthSongCh13());
            object.realmSet$revDepthSongCh14(oSource.realmGet$revDepthSongCh14());
            object.realmSet$revDepthSongCh15(oSource.realmGet$revDepthSongCh15());
            object.realmSet$revDepthSongCh16(oSource.realmGet$revDepthSongCh16());
            object.realmSet$audioEQOnOff(oSource.realmGet$audioEQOnOff());
            object.realmSet$songControlEx(oSource.realmGet$songControlEx());
            object.realmSet$songRepeatMode(oSource.realmGet$songRepeatMode());
            object.realmSet$songRecFormat(oSource.realmGet$songRecFormat());
            object.realmSet$audioTranspose(oSource.realmGet$audioTranspose());
            object.realmSet$audioTempo(oSource.realmGet$audioTempo());
            object.realmSet$audioABRepeatA(oSource.realmGet$audioABRepeatA());
            object.realmSet$audioABRepeatB(oSource.realmGet$audioABRepeatB());
            object.realmSet$audioArrangePattern(oSource.realmGet$audioArrangePattern());
            object.realmSet$audioArrangeType(oSource.realmGet$audioArrangeType());
            object.realmSet$audioArrangeVariation(oSource.realmGet$audioArrangeVariation());
            object.realmSet$audioBackingType(oSource.realmGet$audioBackingType());
            object.realmSet$audioMelodySuppress(oSource.realmGet$audioMelodySuppress());
            object.realmSet$songScoreSize(oSource.realmGet$songScoreSize());
            object.realmSet$songScorePartLeft(oSource.realmGet$songScorePartLeft());
            object.realmSet$songScorePartRight(oSource.realmGet$songScorePartRight());
            object.realmSet$songScoreChordOnOff(oSource.realmGet$songScoreChordOnOff());
            object.realmSet$songScoreLyricOnOff(oSource.realmGet$songScoreLyricOnOff());
            object.realmSet$songScoreKeySig(oSource.realmGet$songScoreKeySig());
            object.realmSet$songScoreQuantize(oSource.realmGet$songScoreQuantize());
            object.realmSet$songChordLyricOnOff(oSource.realmGet$songChordLyricOnOff());
            object.realmSet$songLyricChordOnOff(oSource.realmGet$songLyricChordOnOff());
            object.realmSet$songLyricLanguage(oSource.realmGet$songLyricLanguage());
            object.realmSet$songScoreAutoChannelSet(oSource.realmGet$songScoreAutoChannelSet());
            object.realmSet$songScoreChannelSetTr1(oSource.realmGet$songScoreChannelSetTr1());
            object.realmSet$songScoreChannelSetTr2(oSource.realmGet$songScoreChannelSetTr2());
            // The returned object is a plain CNPSongParamModel, not this proxy type.
            return object;
        }
        // Null is returned both for a null source and for depth greater than maxDepth, so a caller
        // cannot tell the two apart from the result. For example, with maxDepth 0, depth 0 copies
        // and depth 1 gives null.
        return null;
    }

    /*
     * Proxy subclass of the model. Because it implements RealmObjectProxy, the instanceof check in j
     * recognises instances of it and of any other proxy.
     */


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

    /*
     * Proxy for CNPSongParamModel. Every shown accessor is overridden to read or write the row held by
     * proxyState instead of the superclass fields, so a value set on the plain superclass is not seen
     * through these methods.
     */

  /**
   * Each accessor takes its column key from here. It must be assigned before any getter or setter
   * runs, or the field access throws NullPointerException.
   */
  public q5_2.a_2 columnInfo;
  /**
   * Supplies both the realm and the row for every accessor. It must be non-null before the first
   * call, for the same reason as columnInfo.
   */
  public t1_2 proxyState;

  @Override
  public boolean realmGet$partOnOffSongCh3() {
    // Every getter calls f() on the realm before it touches the row. A new getter should keep the
    // same order.
    proxyState.getRealm$realm().f();
    // Boolean columns are read with z(). The column key must be the one for this field: passing a
    // neighbour's key, such as Ch4 for Ch3, compiles and quietly returns the wrong channel.
    return proxyState.getRow$realm().z(columnInfo.partOnOffSongCh3Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh4() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.partOnOffSongCh4Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh5() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.partOnOffSongCh5Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh6() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.partOnOffSongCh6Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh7() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.partOnOffSongCh7Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh8() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.partOnOffSongCh8Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh9() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.partOnOffSongCh9Column);
  }

  @Override
  public boolean realmGet$quickStart() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.quickStartColumn);
  }

  @Override
  public int realmGet$recPartCh1() {
    proxyState.getRealm$realm().f();
    // Integer columns are read with A() and narrowed to int. If A() yields a long outside the int
    // range, only the low 32 bits survive, so 4294967297 would read back as 1.
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh1Column);
  }

  @Override
  public int realmGet$recPartCh10() {
    proxyState.getRealm$realm().f();
    // Getters are ordered by name, not by channel number. Ch10 to Ch16 come right after Ch1 and
    // before Ch2, so a new channel accessor goes by that order.
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh10Column);
  }

  @Override
  public int realmGet$recPartCh11() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh11Column);
  }

  @Override
  public int realmGet$recPartCh12() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh12Column);
  }

  @Override
  public int realmGet$recPartCh13() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh13Column);
  }

  @Override
  public int realmGet$recPartCh14() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh14Column);
  }

  @Override
  public int realmGet$recPartCh15() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh15Column);
  }

  @Override
  public int realmGet$recPartCh16() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh16Column);
  }

  @Override
  public int realmGet$recPartCh2() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh2Column);
  }

  @Override
  public int realmGet$recPartCh3() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh3Column);
  }

  @Override
  public int realmGet$recPartCh4() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh4Column);
  }

  @Override
  public int realmGet$recPartCh5() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh5Column);
  }

  @Override
  public int realmGet$recPartCh6() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh6Column);
  }

  @Override
  public int realmGet$recPartCh7() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh7Column);
  }

  @Override
  public int realmGet$recPartCh8() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh8Column);
  }

  @Override
  public int realmGet$recPartCh9() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh9Column);
  }

  @Override
  public int realmGet$relTempoSong() {
    proxyState.getRealm$realm().f();
    // The value is returned exactly as the row holds it. Nothing here clamps or offsets it, so any
    // range rule for this or the other int fields lives outside this class.
    return (int) proxyState.getRow$realm().A(columnInfo.relTempoSongColumn);
  }

  @Override
  public int realmGet$revDepthSongAll() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongAllColumn);
  }

  @Override
  public int realmGet$revDepthSongCh1() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh1Column);
  }

  @Override
  public int realmGet$revDepthSongCh10() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh10Column);
  }

  @Override
  public int realmGet$revDepthSongCh11() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh11Column);
  }

  @Override
  public int realmGet$revDepthSongCh12() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh12Column);
  }

  @Override
  public int realmGet$revDepthSongCh13() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh13Column);
  }

  @Override
  public int realmGet$revDepthSongCh14() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh14Column);
  }

  @Override
  public int realmGet$revDepthSongCh15() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh15Column);
  }

  @Override
  public int realmGet$revDepthSongCh16() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh16Column);
  }

  @Override
  public int realmGet$revDepthSongCh2() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh2Column);
  }

  @Override
  public int realmGet$revDepthSongCh3() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh3Column);
  }

  @Override
  public int realmGet$revDepthSongCh4() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh4Column);
  }

  @Override
  public int realmGet$revDepthSongCh5() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh5Column);
  }

  @Override
  public int realmGet$revDepthSongCh6() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh6Column);
  }

  @Override
  public int realmGet$revDepthSongCh7() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh7Column);
  }

  @Override
  public int realmGet$revDepthSongCh8() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh8Column);
  }

  @Override
  public int realmGet$revDepthSongCh9() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.revDepthSongCh9Column);
  }

  @Override
  public boolean realmGet$songChordLyricOnOff() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.songChordLyricOnOffColumn);
  }

  @Override
  public int realmGet$songControl() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songControlColumn);
  }

  @Override
  public int realmGet$songControlEx() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songControlExColumn);
  }

  @Override
  public boolean realmGet$songLyricChordOnOff() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.songLyricChordOnOffColumn);
  }

  @Override
  public int realmGet$songLyricLanguage() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songLyricLanguageColumn);
  }

  @Override
  public String realmGet$songPosition() {
    proxyState.getRealm$realm().f();
    // String columns are read with J(), and its result is returned as is. This getter adds no null
    // check and no default.
    return proxyState.getRow$realm().J(columnInfo.songPositionColumn);
  }

  @Override
  public int realmGet$songRecFormat() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songRecFormatColumn);
  }

  @Override
  public int realmGet$songRepeatMode() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songRepeatModeColumn);
  }

  @Override
  public boolean realmGet$songScoreAutoChannelSet() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.songScoreAutoChannelSetColumn);
  }

  @Override
  public int realmGet$songScoreChannelSetTr1() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songScoreChannelSetTr1Column);
  }

  @Override
  public int realmGet$songScoreChannelSetTr2() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songScoreChannelSetTr2Column);
  }

  @Override
  public boolean realmGet$songScoreChordOnOff() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.songScoreChordOnOffColumn);
  }

  @Override
  public int realmGet$songScoreKeySig() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songScoreKeySigColumn);
  }

  @Override
  public boolean realmGet$songScoreLyricOnOff() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.songScoreLyricOnOffColumn);
  }

  @Override
  public boolean realmGet$songScorePartLeft() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.songScorePartLeftColumn);
  }

  @Override
  public boolean realmGet$songScorePartRight() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.songScorePartRightColumn);
  }

  @Override
  public int realmGet$songScoreQuantize() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songScoreQuantizeColumn);
  }

  @Override
  public int realmGet$songScoreSize() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songScoreSizeColumn);
  }

  @Override
  public String realmGet$songSelect() {
    proxyState.getRealm$realm().f();
    // The String read works the same way as songPosition: no defaulting is done here.
    return proxyState.getRow$realm().J(columnInfo.songSelectColumn);
  }

  @Override
  public int realmGet$songTempo() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songTempoColumn);
  }

  @Override
  public int realmGet$songTranspose() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.songTransposeColumn);
  }

  @Override
  public boolean realmGet$trackOnOffExtra() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.trackOnOffExtraColumn);
  }

  @Override
  public boolean realmGet$trackOnOffTr1() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.trackOnOffTr1Column);
  }

  @Override
  public boolean realmGet$trackOnOffTr2() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.trackOnOffTr2Column);
  }

  @Override
  public int realmGet$voiceNumSongCh1() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh1Column);
  }

  @Override
  public int realmGet$voiceNumSongCh10() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh10Column);
  }

  @Override
  public int realmGet$voiceNumSongCh11() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh11Column);
  }

  @Override
  public int realmGet$voiceNumSongCh12() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh12Column);
  }

  @Override
  public int realmGet$voiceNumSongCh13() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh13Column);
  }

  @Override
  public int realmGet$voiceNumSongCh14() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh14Column);
  }

  @Override
  public int realmGet$voiceNumSongCh15() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh15Column);
  }

  @Override
  public int realmGet$voiceNumSongCh16() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh16Column);
  }

  @Override
  public int realmGet$voiceNumSongCh2() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh2Column);
  }

  @Override
  public int realmGet$voiceNumSongCh3() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh3Column);
  }

  @Override
  public int realmGet$voiceNumSongCh4() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh4Column);
  }

  @Override
  public int realmGet$voiceNumSongCh5() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh5Column);
  }

  @Override
  public int realmGet$voiceNumSongCh6() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh6Column);
  }

  @Override
  public int realmGet$voiceNumSongCh7() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh7Column);
  }

  @Override
  public int realmGet$voiceNumSongCh8() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh8Column);
  }

  @Override
  public int realmGet$voiceNumSongCh9() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.voiceNumSongCh9Column);
  }

  @Override
  public int realmGet$volumeSongAll() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongAllColumn);
  }

  @Override
  public int realmGet$volumeSongCh1() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh1Column);
  }

  @Override
  public int realmGet$volumeSongCh10() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh10Column);
  }

  @Override
  public int realmGet$volumeSongCh11() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh11Column);
  }

  @Override
  public int realmGet$volumeSongCh12() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh12Column);
  }

  @Override
  public int realmGet$volumeSongCh13() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh13Column);
  }

  @Override
  public int realmGet$volumeSongCh14() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh14Column);
  }

  @Override
  public int realmGet$volumeSongCh15() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh15Column);
  }

  @Override
  public int realmGet$volumeSongCh16() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh16Column);
  }

  @Override
  public int realmGet$volumeSongCh2() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh2Column);
  }

  @Override
  public int realmGet$volumeSongCh3() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh3Column);
  }

  @Override
  public int realmGet$volumeSongCh4() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh4Column);
  }

  @Override
  public int realmGet$volumeSongCh5() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh5Column);
  }

  @Override
  public int realmGet$volumeSongCh6() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh6Column);
  }

  @Override
  public int realmGet$volumeSongCh7() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh7Column);
  }

  @Override
  public int realmGet$volumeSongCh8() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh8Column);
  }

  @Override
  public int realmGet$volumeSongCh9() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeSongCh9Column);
  }

  @Override
  public int realmGet$volumeWirelessAudio() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeWirelessAudioColumn);
  }

  /**
   * Setters have two paths. While the object is under construction, writes go through the row's
   * c() object with the row's N() and a trailing true. Otherwise the realm's f() runs first and
   * the write goes straight to the row.
   */
  @Override
  public void realmSet$abRepeatSetup(String value) {
    // This branch applies only while proxyState reports the object as under construction.
    if (proxyState.isUnderConstruction()) {
      // During construction, a write is stored only if getAcceptDefaultValue$realm() is true.
      // Otherwise the method returns and the value is dropped without any error, so the field
      // keeps whatever the row already holds.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The row is fetched once and used twice below: c() picks the target, and N() picks the
      // position passed with the column key.
      Row row = proxyState.getRow$realm();
      // Null is split out because the null path calls N() with no value argument, while a non-null
      // string goes to O() with the value.
      if (value == null) {
        // A null string during construction is written through N(), not O().
        row.c().N(columnInfo.abRepeatSetupColumn, row.N(), true);
      } else {
        // A non-null string during construction is passed through unchanged. This method applies
        // no trimming, length limit or empty-string rule.
        row.c().O(columnInfo.abRepeatSetupColumn, row.N(), value, true);
      }
    } else {
      // Outside construction, f() on the realm comes before the row write, in the same order as in
      // the getters.
      proxyState.getRealm$realm().f();
      // Null and non-null take separate row calls here too: k() for null, a() for a value. Both
      // the construction path and this path must keep that split.
      if (value == null) {
        // A null value is written through k() with only the column key.
        proxyState.getRow$realm().k(columnInfo.abRepeatSetupColumn);
      } else {
        proxyState.getRow$realm().a(columnInfo.abRepeatSetupColumn, value);
      }
    }
  }

  @Override
  public void realmSet$audioABRepeatA(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Int values during construction go through M(). The int is passed as given, with no range
      // check in this setter.
      row.c().M(columnInfo.audioABRepeatAColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      // Outside construction, an int is written with f(column, value). This is a different method
      // from the no-argument f() on the realm above.
      proxyState.getRow$realm().f(columnInfo.audioABRepeatAColumn, value);
    }
  }

  @Override
  public void realmSet$audioABRepeatB(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.audioABRepeatBColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.audioABRepeatBColumn, value);
    }
  }

  @Override
  public void realmSet$audioArrangePattern(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.audioArrangePatternColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.audioArrangePatternColumn, value);
    }
  }

  @Override
  public void realmSet$audioArrangeType(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.audioArrangeTypeColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.audioArrangeTypeColumn, value);
    }
  }

  @Override
  public void realmSet$audioArrangeVariation(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.audioArrangeVariationColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.audioArrangeVariationColumn, value);
    }
  }

  @Override
  public void realmSet$audioBackingType(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.audioBackingTypeColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.audioBackingTypeColumn, value);
    }
  }

  @Override
  public void realmSet$audioEQOnOff(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Boolean values during construction go through I(), in the same slot where int setters use
      // M().
      row.c().I(columnInfo.audioEQOnOffColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      // Outside construction, a boolean is written with v(). Int setters use f() and string
      // setters use a() in this position, so a new setter must pick the call that matches its
      // column's type.
      proxyState.getRow$realm().v(columnInfo.audioEQOnOffColumn, value);
    }
  }

  @Override
  public void realmSet$audioMelodySuppress(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().I(columnInfo.audioMelodySuppressColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().v(columnInfo.audioMelodySuppressColumn, value);
    }
  }

  @Override
  public void realmSet$audioTempo(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.audioTempoColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.audioTempoColumn, value);
    }
  }

  @Override
  public void realmSet$audioTranspose(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.audioTransposeColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.audioTransposeColumn, value);
    }
  }

  @Override
  public void realmSet$autoChannelSet(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().I(columnInfo.autoChannelSetColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().v(columnInfo.autoChannelSetColumn, value);
    }
  }

  @Override
  public void realmSet$channelSetTr1(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Channel columns for track 1 and track 2 have separate keys. Each setter must use its own,
      // or one track's channel would be stored under the other's.
      row.c().M(columnInfo.channelSetTr1Column, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.channelSetTr1Column, value);
    }
  }

  @Override
  public void realmSet$channelSetTr2(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.channelSetTr2Column, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.channelSetTr2Column, value);
    }
  }

  @Override
  public void realmSet$countInStatus(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.countInStatusColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.countInStatusColumn, value);
    }
  }

  @Override
  public void realmSet$guideLampLength(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.guideLampLengthColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.guideLampLengthColumn, value);
    }
  }

  @Override
  public void realmSet$guideLampOnOff(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Boolean setter. It follows the same construction gate as the int setters: with
      // getAcceptDefaultValue$realm() false, the value is discarded silently.
      row.c().I(columnInfo.guideLampOnOffColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().v(columnInfo.guideLampOnOffColumn, value);
    }
  }

  @Override
  public void realmSet$guideLampTiming(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.guideLampTimingColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.guideLampTimingColumn, value);
    }
  }

  @Override
  public void realmSet$guideOnOff(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().I(columnInfo.guideOnOffColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().v(columnInfo.guideOnOffColumn, value);
    }
  }

  @Override
  public void realmSet$guideType(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Last of the int setters. Each one repeats the same two-branch shape, so a change to the
      // gate or to the call order has to be made in every setter to keep them consistent.
      row.c().M(columnInfo.guideTypeColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.guideTypeColumn, value);
    }
  }

    /*
     * Proxy over CNPSongParamModel. Every setter routes its value through columnInfo and proxyState
     * instead of a Java field, so both must be assigned before any setter runs or the first call
     * throws a NullPointerException.
     */


    /**
     * Holds one column index per field. Every setter reads its index from here, so a field added
     * to the model needs a matching index field here and a setter that uses it.
     */
    /**
     * Every setter branches first on f() of this object. Its two outcomes decide whether d().f()
     * runs and which write call is used.
     */

    /**
     * The id column can never be changed through this setter. The value is either dropped or the
     * call throws, and in neither branch is it written.
     */
    @Override
    public void realmSet$id(String value) {
        // When f() is true the call returns with no effect and no error. The value passed in,
        // including null, is ignored.
        if (proxyState.f()) {
            // No need to do anything;
        } else {
            // d().f() runs before the throw, in the same order as in every other setter's else
            // branch.
            proxyState.d().f();
            // This is reached whenever f() is false, whatever value is passed. Callers setting id
            // on an object in this state must expect the exception.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Boolean setters follow one shape: I(index, row.N(), value, true) when f() and b() are both
     * true, and v(index, value) when f() is false.
     */
    @Override
    public void realmSet$isGrandStaff(boolean value) {
        if (proxyState.f()) {
            // If f() is true but b() is false, the value is discarded silently. No exception is
            // raised and the column keeps its old content.
            if (proxyState.b()) {
                final Row row = proxyState.e();
                // The row is fetched once into a local so that c() and N() are read from the same
                // object. The trailing true is passed the same way in every setter of this kind.
                row.c().I(columnInfo.isGrandStaffIndex, row.N(), value, true);
            }
        } else {
            // d().f() always comes before the write in this branch. Swapping the two lines would
            // run the write first, changing the order seen in every setter here.
            proxyState.d().f();
            proxyState.e().v(columnInfo.isGrandStaffIndex, value);
        }
    }

    /**
     * Int setters mirror the boolean ones, but use M(...) in the first branch and f(index, value)
     * in the second. The int is passed on unchanged, and no range check is done here, so any int
     * value, negative or large, reaches the column as given.
     */
    @Override
    public void realmSet$panSongAll(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongAllIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            // This uses f on the row, while the boolean setters use v. Mixing them up between an
            // int field and a boolean field would hand a value to the wrong call.
            proxyState.e().f(columnInfo.panSongAllIndex, value);
        }
    }

    /**
     * Per-channel setters run from Ch1 to Ch16 but are listed in string order (1, 10 to 16, then 2
     * to 9). Each one touches only its own index in columnInfo, so order here has no effect.
     */
    @Override
    public void realmSet$panSongCh1(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh1Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh1Index, value);
        }
    }

    /**
     * Ch10 sits between Ch1 and Ch11 by name, not by number. Compare the index field name when
     * checking that each channel writes to its own column.
     */
    @Override
    public void realmSet$panSongCh10(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh10Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh10Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh11(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh11Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh11Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh12(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh12Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh12Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh13(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh13Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh13Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh14(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh14Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh14Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh15(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh15Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh15Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh16(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh16Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh16Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh2(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh2Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh2Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh3(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh3Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh3Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh4(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh4Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh4Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh5(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh5Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh5Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh6(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh6Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh6Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh7(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh7Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh7Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh8(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh8Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh8Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh9(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh9Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh9Index, value);
        }
    }

    /**
     * The partOnOff setters are the boolean form of the per-channel pattern. As with isGrandStaff,
     * the value is dropped when f() is true and b() is false.
     */
    @Override
    public void realmSet$partOnOffSongCh1(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh1Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh1Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh10(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh10Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh10Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh11(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh11Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh11Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh12(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh12Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh12Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh13(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh13Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh13Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh14(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh14Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh14Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh15(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh15Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh15Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh16(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh16Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh16Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh2(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh2Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh2Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh3(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh3Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh3Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh4(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh4Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh4Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh5(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh5Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh5Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh6(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh6Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh6Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh7(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh7Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh7Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh8(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh8Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh8Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh9(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh9Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh9Index, value);
        }
    }

    /**
     * quickStart follows the same boolean path: I(...) with true when f() and b() hold, v(...)
     * after d().f() otherwise.
     */
    @Override
    public void realmSet$quickStart(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.quickStartIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.quickStartIndex, value);
        }
    }

    /**
     * The recPart setters are per-channel int fields, listed in the same string order as the pan
     * setters. Each must name its own recPartChNIndex, or two channels would share one column.
     */
    @Override
    public void realmSet$recPartCh1(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh1Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh1Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh10(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh10Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh10Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh11(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh11Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh11Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh12(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh12Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh12Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh13(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh13Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh13Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh14(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh14Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh14Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh15(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh15Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh15Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh16(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh16Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh16Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh2(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh2Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh2Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh3(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh3Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh3Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh4(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh4Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh4Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh5(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh5Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh5Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh6(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh6Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh6Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh7(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh7Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh7Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh8(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh8Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh8Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh9(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh9Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh9Index, value);
        }
    }

    /**
     * relTempoSong has a single column and no per-channel variants. It follows the int path with
     * no bounds applied.
     */
    @Override
    public void realmSet$relTempoSong(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.relTempoSongIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.relTempoSongIndex, value);
        }
    }

    /**
     * revDepthSongAll sits alongside the per-channel revDepth setters but writes to its own index.
     * Setting it leaves the channel columns unchanged.
     */
    @Override
    public void realmSet$revDepthSongAll(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongAllIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongAllIndex, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh1(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh1Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh1Index, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh10(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh10Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh10Index, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh11(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh11Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh11Index, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh12(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh12Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh12Index, value);
        }
    }

    /**
     * This is the last setter shown for the revDepth channels. Any further channel needs its own
     * setter and index in the same form.
     */
    @Override
    public void realmSet$revDepthSongCh13(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh13Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh13Index, value);
        }
    }

    /*
     * Proxy subclass of CNPSongParamModel whose realmSet$ methods override the model's setters. None
     * of them calls super, so the inherited field is not written by these methods. All setters share
     * one two-branch shape, so a change to one branch usually belongs in all of them.
     */

    /*
     * Each setter takes its column key from one field of a, and the field names track the property
     * names only loosely, so check the pairing when editing. For example, voiceNumSongCh14 uses
     * a.t while revDepthSongCh14 uses a.t1, and songControl uses a.x while songControlEx uses
     * a.x1.
     */
    /**
     * Every setter consults b first to choose its write path. It must be assigned before any
     * setter runs, or the first call throws NullPointerException.
     */
    public t1_2 b;

    /**
     * Stores value in column a.t1. When b.f() holds but b.b() does not, the value is discarded
     * without an error.
     */
    @Override
    public void realmSet$revDepthSongCh14(int value) {
        if (b.f()) {
            // Returning here leaves the row unchanged and raises nothing, so a caller cannot tell
            // that the value was dropped. Every setter in this class has the same silent early
            // return.
            if (!b.b()) {
                return;
            }
            // On this path the cell is addressed by the key a.t1 and the index from row.N(). Every
            // setter passes true as the last argument here.
            final Row row = b.e();
            row.c().M(a.t1, row.N(), value, true);
        } else {
            // b.d().f() runs before the write in every setter on this path. Keep it ahead of the
            // call on b.e().
            b.d().f();
            b.e().f(a.t1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh15(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.u1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.u1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh16(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.v1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.v1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.h1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.h1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh3(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.i1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.i1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh4(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.j1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.j1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh5(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.k1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.k1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh6(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.l1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.l1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh7(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.m1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.m1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh8(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.n1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.n1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh9(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.o1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.o1, value);
        }
    }

    @Override
    public void realmSet$songChordLyricOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.Q1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.Q1, value);
        }
    }

    /**
     * This setter writes a.x; songControlEx below writes a.x1. Keep the two keys apart when
     * copying a setter.
     */
    @Override
    public void realmSet$songControl(int value) {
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

    @Override
    public void realmSet$songControlEx(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.x1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.x1, value);
        }
    }

    @Override
    public void realmSet$songLyricChordOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.R1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.R1, value);
        }
    }

    @Override
    public void realmSet$songLyricLanguage(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.S1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.S1, value);
        }
    }

    /**
     * Null never reaches O or a. On the first path it goes to N, and on the second path it goes to
     * k, so both null checks must stay, one per path. An empty string is not null and is written
     * through O or a as given.
     */
    @Override
    public void realmSet$songPosition(String value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.y, row.N(), true);
            } else {
                row.c().O(a.y, row.N(), value, true);
            }
        } else {
            b.d().f();
            if (value == null) {
                b.e().k(a.y);
            } else {
                b.e().a(a.y, value);
            }
        }
    }

    @Override
    public void realmSet$songRecFormat(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.z1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.z1, value);
        }
    }

    /**
     * This setter uses a.y1. Plain a.y belongs to songPosition, a String column with its own null
     * handling.
     */
    @Override
    public void realmSet$songRepeatMode(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.y1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.y1, value);
        }
    }

    @Override
    public void realmSet$songScoreAutoChannelSet(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.T1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.T1, value);
        }
    }

    /**
     * Tr1 writes a.U1 and Tr2 writes a.V1. Any int is stored as given.
     */
    @Override
    public void realmSet$songScoreChannelSetTr1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.U1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.U1, value);
        }
    }

    @Override
    public void realmSet$songScoreChannelSetTr2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.V1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.V1, value);
        }
    }

    @Override
    public void realmSet$songScoreChordOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.M1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.M1, value);
        }
    }

    @Override
    public void realmSet$songScoreKeySig(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.O1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.O1, value);
        }
    }

    @Override
    public void realmSet$songScoreLyricOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.N1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.N1, value);
        }
    }

    /**
     * Left writes a.K1 and Right writes a.L1. The two setters differ only in that key.
     */
    @Override
    public void realmSet$songScorePartLeft(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.K1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.K1, value);
        }
    }

    @Override
    public void realmSet$songScorePartRight(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.L1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.L1, value);
        }
    }

    @Override
    public void realmSet$songScoreQuantize(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.P1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.P1, value);
        }
    }

    @Override
    public void realmSet$songScoreSize(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.J1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.J1, value);
        }
    }

    /**
     * Same null rule as songPosition, on column a.w. Null goes to N or k, and any other string,
     * empty included, goes to O or a.
     */
    @Override
    public void realmSet$songSelect(String value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.w, row.N(), true);
            } else {
                row.c().O(a.w, row.N(), value, true);
            }
        } else {
            b.d().f();
            if (value == null) {
                b.e().k(a.w);
            } else {
                b.e().a(a.w, value);
            }
        }
    }

    /**
     * Tempo uses a.d0 and transpose uses a.f0, which fall next to the volume keys starting at
     * a.g0. An off-by-one key here would write the wrong column without any error.
     */
    @Override
    public void realmSet$songTempo(int value) {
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

    @Override
    public void realmSet$songTranspose(int value) {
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
     * The track switches map Tr1 to a.A, Tr2 to a.B and Extra to a.C. These capital-letter keys
     * are distinct from the lower-case voiceNum keys.
     */
    @Override
    public void realmSet$trackOnOffExtra(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.C, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.C, value);
        }
    }

    @Override
    public void realmSet$trackOnOffTr1(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.A, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.A, value);
        }
    }

    @Override
    public void realmSet$trackOnOffTr2(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.B, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.B, value);
        }
    }

    /**
     * The voiceNumSongChN setters use a.g through a.v in channel order: Ch1 is g, Ch2 is h, and so
     * on up to Ch16, which is v. The revDepthSongChN setters use the same letters with a 1 suffix,
     * so Ch14 is t1.
     */
    @Override
    public void realmSet$voiceNumSongCh1(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh10(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.p, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.p, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh11(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.q, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.q, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh12(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh13(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh14(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh15(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh16(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh2(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh3(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh4(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh5(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh6(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh7(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh8(int value) {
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

    @Override
    public void realmSet$voiceNumSongCh9(int value) {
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
     * Volume columns sit one letter past the voiceNum ones because All takes g0. Ch1 is h0 where
     * voiceNumSongCh1 is g, and Ch10 is q0 where voiceNumSongCh10 is p. Values pass through with
     * no range check, negatives included.
     */
    @Override
    public void realmSet$volumeSongAll(int value) {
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

    @Override
    public void realmSet$volumeSongCh1(int value) {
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

    @Override
    public void realmSet$volumeSongCh10(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.q0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.q0, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh11(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.r0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.r0, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh12(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.s0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.s0, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh13(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.t0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.t0, value);
        }
    }
}
