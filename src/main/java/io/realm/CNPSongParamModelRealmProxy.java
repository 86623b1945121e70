/*
 * Maps CNPSongParamModel, a flat record of 148 stored properties (a string primary key id, three
 * nullable strings, 111 ints and 33 booleans), onto a Realm table row. buildSchemaInfo declares
 * the columns, and a_2 resolves each property name to a column key. Every realmGet$ and realmSet$
 * override reads or writes the bound row through those keys. copyOrUpdate, copy and the insert
 * overloads move an unmanaged model into the table, j does an insert-or-update by primary key, and
 * createDetachedCopy copies a managed object back out. b() must fill proxyState and columnInfo
 * from the object context before any accessor runs.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import io.realm.internal.OsObject;
import io.realm.internal.Row;
import io.realm.internal.Table;
import java.util.Collections;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Set;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * Extends the model so that an instance of this class can stand in wherever a CNPSongParamModel is
 * expected. Each overridden realmGet$ or realmSet$ goes to a table row instead of the model's own
 * fields. The only instance fields are columnInfo and proxyState, so the 148 property values live
 * in the row and not in this object. The static members build the schema and move data between
 * plain models and rows.
 */
public class CNPSongParamModelRealmProxy extends CNPSongParamModel implements RealmObjectProxy {

    /**
     * Builds an unmanaged CNPSongParamModel that holds the source's current values. map is keyed
     * by source object, and each value is a CacheData with the copy and the smallest depth at
     * which that source was reached. A source met again is therefore not copied twice unless it is
     * reached closer to the root. The method returns null for a null source, or when depth is
     * above maxDepth: depth 2 with maxDepth 1 gives null.
     */
    public static CNPSongParamModel createDetachedCopy(CNPSongParamModel oSource, int depth, int maxDepth, Map map) {
        CNPSongParamModel object;
        // The bound test is <=, so a depth equal to maxDepth still copies: depth 0 with maxDepth 0
        // returns a full copy. A null oSource fails the same test and never reaches the map
        // lookup, so map stays untouched for it.
        if (depth <= maxDepth && oSource != null) {
            // Reuse an earlier copy unless this visit reaches it at a smaller depth
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(oSource);
            // On a first visit a fresh model is made and recorded under the current depth before
            // any getter runs. The map entry therefore exists even if a getter further down throws
            // part way through the copy.
            if (cacheData == null) {
                object = new CNPSongParamModel();
                map.put(oSource, new RealmObjectProxy.CacheData(depth, object));
            } else if (depth >= cacheData.minDepth) {
                // The cached copy is returned untouched when this visit is no closer to the root
                // than the recorded one. With minDepth 1, visits at depth 1 and at depth 3 both
                // end here and do no reads from the row.
                return (CNPSongParamModel) cacheData.object;
            } else {
                // A closer visit, such as depth 0 against minDepth 2, keeps the same object and
                // lowers minDepth to 0. It then falls through to refill all of the values from the
                // source, so the copy reflects the row as it is now.
                object = (CNPSongParamModel) cacheData.object;
                cacheData.minDepth = depth;
            }
            // oSource must be a RealmObjectProxy. An unmanaged CNPSongParamModel passed here
            // throws ClassCastException at this cast, before any value is copied, although the
            // entry made above is already in map.
            Realm realm = (Realm) ((RealmObjectProxy) oSource).realmGet$proxyState().d();
            // id is copied like every other value. The result is a plain model, so the proxy's
            // rule that rejects a change of id after creation does not bind it, and the caller may
            // change the copy's id freely.
            object.realmSet$id(oSource.realmGet$id());
            // Each pair reads one value through the proxy getter, which goes to the row at call
            // time, and stores it with the plain model's setter. Changes made to the row after
            // this point do not reach the copy, since it keeps its own fields.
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
            // songSelect, songPosition and abRepeatSetup are the nullable strings of the schema. A
            // null read from the row is stored as null in the copy and is not replaced by any
            // substitute value.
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
            // songTempo, relTempoSong and songTranspose are three separate int columns. Each is
            // copied exactly as stored, with no conversion or arithmetic between them.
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
            // volumeWirelessAudio sits between the sixteen channel volumes and the partOnOff
            // switches in every listing in this class. It is still an independent column that the
            // channel volumes do not affect.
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
            // The All variants of pan and reverb depth are copied before their sixteen per-channel
            // values. The order is only the listing order, since every value is read and written
            // on its own.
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
            // From audioEQOnOff on, the values are the audio, score and lyric settings. They
            // follow the same one-getter, one-setter pattern, and none of them is nullable, so no
            // null can appear in this stretch.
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
            // The same instance is returned on the refill path too. Anything still holding it from
            // an earlier, deeper visit therefore sees the refilled values.
            return object;
        }
        // Reached only for a null source or for a depth above maxDepth. map is left unchanged in
        // that case, so a later call at a smaller depth still makes a fresh copy.
        return null;
    }




    // Writes the model into its row (found by primary key or newly created) and returns the row key.
    public static long j(Realm realm, CNPSongParamModel object, Map cache) {
        // A proxy that is not frozen, has a realm, and sits in a realm with the same path already
        // has a row in this file. Its object key is returned and nothing is written. Frozen
        // proxies and proxies from another path fall through and are written like unmanaged
        // models.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table and its native pointer are fetched once. Every nativeSet call below names a
        // cell by three values: this pointer, a column key from columnInfo, and the row index
        // found next.
        Table table = realm.getTable(CNPSongParamModel.class);
        long tableNativePtr = table.getNativePtr();
        // The schema must hand back column info of type CNPSongParamModelRealmProxy.a_2 for this model, or the cast
        // throws ClassCastException.
        CNPSongParamModelRealmProxy.a_2 columnInfo = (CNPSongParamModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPSongParamModel.class);
        // id is the primary key and is declared as a nullable string, so a null id is a legal key.
        // It is looked up with nativeFindFirstNull instead of nativeFindFirstString, since a null
        // cannot be passed as the search string.
        long primaryKeyColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // No match means that no row holds this key yet, and createRowWithPrimaryKey makes one
        // that already carries it. A match is reused and all other columns are overwritten. A
        // second call with id A therefore updates the row from the first call rather than adding a
        // new one.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // The cache value is the row index as a number, while copy and copyOrUpdate put proxies
        // into their caches. A map filled here holds a different kind of value from the maps those
        // methods use.
        cache.put(object, rowIndex);
        // id is not written again. createRowWithPrimaryKey set it on a new row, and a found row
        // already holds the same key, so the writes start with the first non-key column.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGrandStaffColumn, rowIndex, object.realmGet$isGrandStaff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh1Column, rowIndex, object.realmGet$voiceNumSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh2Column, rowIndex, object.realmGet$voiceNumSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh3Column, rowIndex, object.realmGet$voiceNumSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh4Column, rowIndex, object.realmGet$voiceNumSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh5Column, rowIndex, object.realmGet$voiceNumSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh6Column, rowIndex, object.realmGet$voiceNumSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh7Column, rowIndex, object.realmGet$voiceNumSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh8Column, rowIndex, object.realmGet$voiceNumSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh9Column, rowIndex, object.realmGet$voiceNumSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh10Column, rowIndex, object.realmGet$voiceNumSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh11Column, rowIndex, object.realmGet$voiceNumSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh12Column, rowIndex, object.realmGet$voiceNumSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh13Column, rowIndex, object.realmGet$voiceNumSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh14Column, rowIndex, object.realmGet$voiceNumSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh15Column, rowIndex, object.realmGet$voiceNumSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh16Column, rowIndex, object.realmGet$voiceNumSongCh16(), false);
        // Nullable strings take two paths. A value goes to nativeSetString and null goes to
        // nativeSetNull, so a null in the model clears whatever a reused row held before instead
        // of leaving the old text in place.
        String realmGet$songSelect = object.realmGet$songSelect();
        if (realmGet$songSelect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songSelectColumn, rowIndex, realmGet$songSelect, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.songSelectColumn, rowIndex, false);
        }
        // Int properties are widened to long for nativeSetLong. The getters narrow the stored
        // value back with an (int) cast, which gives the original int for every value written
        // here.
        Table.nativeSetLong(tableNativePtr, columnInfo.songControlColumn, rowIndex, object.realmGet$songControl(), false);
        String realmGet$songPosition = object.realmGet$songPosition();
        if (realmGet$songPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songPositionColumn, rowIndex, realmGet$songPosition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.songPositionColumn, rowIndex, false);
        }
        String realmGet$abRepeatSetup = object.realmGet$abRepeatSetup();
        if (realmGet$abRepeatSetup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abRepeatSetupColumn, rowIndex, realmGet$abRepeatSetup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.abRepeatSetupColumn, rowIndex, false);
        }
        // Each write is independent and keyed by column, so the order only follows the schema
        // listing. Moving one of these lines would not change the stored row.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trackOnOffTr1Column, rowIndex, object.realmGet$trackOnOffTr1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trackOnOffTr2Column, rowIndex, object.realmGet$trackOnOffTr2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trackOnOffExtraColumn, rowIndex, object.realmGet$trackOnOffExtra(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelSetTr1Column, rowIndex, object.realmGet$channelSetTr1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelSetTr2Column, rowIndex, object.realmGet$channelSetTr2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoChannelSetColumn, rowIndex, object.realmGet$autoChannelSet(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.quickStartColumn, rowIndex, object.realmGet$quickStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countInStatusColumn, rowIndex, object.realmGet$countInStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh1Column, rowIndex, object.realmGet$recPartCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh2Column, rowIndex, object.realmGet$recPartCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh3Column, rowIndex, object.realmGet$recPartCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh4Column, rowIndex, object.realmGet$recPartCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh5Column, rowIndex, object.realmGet$recPartCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh6Column, rowIndex, object.realmGet$recPartCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh7Column, rowIndex, object.realmGet$recPartCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh8Column, rowIndex, object.realmGet$recPartCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh9Column, rowIndex, object.realmGet$recPartCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh10Column, rowIndex, object.realmGet$recPartCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh11Column, rowIndex, object.realmGet$recPartCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh12Column, rowIndex, object.realmGet$recPartCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh13Column, rowIndex, object.realmGet$recPartCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh14Column, rowIndex, object.realmGet$recPartCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh15Column, rowIndex, object.realmGet$recPartCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh16Column, rowIndex, object.realmGet$recPartCh16(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.guideLampOnOffColumn, rowIndex, object.realmGet$guideLampOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guideLampLengthColumn, rowIndex, object.realmGet$guideLampLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guideLampTimingColumn, rowIndex, object.realmGet$guideLampTiming(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.guideOnOffColumn, rowIndex, object.realmGet$guideOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guideTypeColumn, rowIndex, object.realmGet$guideType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songTempoColumn, rowIndex, object.realmGet$songTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relTempoSongColumn, rowIndex, object.realmGet$relTempoSong(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songTransposeColumn, rowIndex, object.realmGet$songTranspose(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongAllColumn, rowIndex, object.realmGet$volumeSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh1Column, rowIndex, object.realmGet$volumeSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh2Column, rowIndex, object.realmGet$volumeSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh3Column, rowIndex, object.realmGet$volumeSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh4Column, rowIndex, object.realmGet$volumeSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh5Column, rowIndex, object.realmGet$volumeSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh6Column, rowIndex, object.realmGet$volumeSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh7Column, rowIndex, object.realmGet$volumeSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh8Column, rowIndex, object.realmGet$volumeSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh9Column, rowIndex, object.realmGet$volumeSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh10Column, rowIndex, object.realmGet$volumeSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh11Column, rowIndex, object.realmGet$volumeSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh12Column, rowIndex, object.realmGet$volumeSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh13Column, rowIndex, object.realmGet$volumeSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh14Column, rowIndex, object.realmGet$volumeSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh15Column, rowIndex, object.realmGet$volumeSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh16Column, rowIndex, object.realmGet$volumeSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeWirelessAudioColumn, rowIndex, object.realmGet$volumeWirelessAudio(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh1Column, rowIndex, object.realmGet$partOnOffSongCh1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh2Column, rowIndex, object.realmGet$partOnOffSongCh2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh3Column, rowIndex, object.realmGet$partOnOffSongCh3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh4Column, rowIndex, object.realmGet$partOnOffSongCh4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh5Column, rowIndex, object.realmGet$partOnOffSongCh5(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh6Column, rowIndex, object.realmGet$partOnOffSongCh6(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh7Column, rowIndex, object.realmGet$partOnOffSongCh7(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh8Column, rowIndex, object.realmGet$partOnOffSongCh8(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh9Column, rowIndex, object.realmGet$partOnOffSongCh9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh10Column, rowIndex, object.realmGet$partOnOffSongCh10(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh11Column, rowIndex, object.realmGet$partOnOffSongCh11(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh12Column, rowIndex, object.realmGet$partOnOffSongCh12(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh13Column, rowIndex, object.realmGet$partOnOffSongCh13(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh14Column, rowIndex, object.realmGet$partOnOffSongCh14(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh15Column, rowIndex, object.realmGet$partOnOffSongCh15(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh16Column, rowIndex, object.realmGet$partOnOffSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongAllColumn, rowIndex, object.realmGet$panSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh1Column, rowIndex, object.realmGet$panSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh2Column, rowIndex, object.realmGet$panSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh3Column, rowIndex, object.realmGet$panSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh4Column, rowIndex, object.realmGet$panSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh5Column, rowIndex, object.realmGet$panSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh6Column, rowIndex, object.realmGet$panSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh7Column, rowIndex, object.realmGet$panSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh8Column, rowIndex, object.realmGet$panSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh9Column, rowIndex, object.realmGet$panSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh10Column, rowIndex, object.realmGet$panSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh11Column, rowIndex, object.realmGet$panSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh12Column, rowIndex, object.realmGet$panSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh13Column, rowIndex, object.realmGet$panSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh14Column, rowIndex, object.realmGet$panSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh15Column, rowIndex, object.realmGet$panSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh16Column, rowIndex, object.realmGet$panSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongAllColumn, rowIndex, object.realmGet$revDepthSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh1Column, rowIndex, object.realmGet$revDepthSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh2Column, rowIndex, object.realmGet$revDepthSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh3Column, rowIndex, object.realmGet$revDepthSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh4Column, rowIndex, object.realmGet$revDepthSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh5Column, rowIndex, object.realmGet$revDepthSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh6Column, rowIndex, object.realmGet$revDepthSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh7Column, rowIndex, object.realmGet$revDepthSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh8Column, rowIndex, object.realmGet$revDepthSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh9Column, rowIndex, object.realmGet$revDepthSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh10Column, rowIndex, object.realmGet$revDepthSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh11Column, rowIndex, object.realmGet$revDepthSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh12Column, rowIndex, object.realmGet$revDepthSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh13Column, rowIndex, object.realmGet$revDepthSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh14Column, rowIndex, object.realmGet$revDepthSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh15Column, rowIndex, object.realmGet$revDepthSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh16Column, rowIndex, object.realmGet$revDepthSongCh16(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioEQOnOffColumn, rowIndex, object.realmGet$audioEQOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songControlExColumn, rowIndex, object.realmGet$songControlEx(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songRepeatModeColumn, rowIndex, object.realmGet$songRepeatMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songRecFormatColumn, rowIndex, object.realmGet$songRecFormat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTransposeColumn, rowIndex, object.realmGet$audioTranspose(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTempoColumn, rowIndex, object.realmGet$audioTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioABRepeatAColumn, rowIndex, object.realmGet$audioABRepeatA(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioABRepeatBColumn, rowIndex, object.realmGet$audioABRepeatB(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangePatternColumn, rowIndex, object.realmGet$audioArrangePattern(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeTypeColumn, rowIndex, object.realmGet$audioArrangeType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeVariationColumn, rowIndex, object.realmGet$audioArrangeVariation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioBackingTypeColumn, rowIndex, object.realmGet$audioBackingType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioMelodySuppressColumn, rowIndex, object.realmGet$audioMelodySuppress(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreSizeColumn, rowIndex, object.realmGet$songScoreSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScorePartLeftColumn, rowIndex, object.realmGet$songScorePartLeft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScorePartRightColumn, rowIndex, object.realmGet$songScorePartRight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScoreChordOnOffColumn, rowIndex, object.realmGet$songScoreChordOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScoreLyricOnOffColumn, rowIndex, object.realmGet$songScoreLyricOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreKeySigColumn, rowIndex, object.realmGet$songScoreKeySig(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreQuantizeColumn, rowIndex, object.realmGet$songScoreQuantize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songChordLyricOnOffColumn, rowIndex, object.realmGet$songChordLyricOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songLyricChordOnOffColumn, rowIndex, object.realmGet$songLyricChordOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songLyricLanguageColumn, rowIndex, object.realmGet$songLyricLanguage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScoreAutoChannelSetColumn, rowIndex, object.realmGet$songScoreAutoChannelSet(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreChannelSetTr1Column, rowIndex, object.realmGet$songScoreChannelSetTr1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreChannelSetTr2Column, rowIndex, object.realmGet$songScoreChannelSetTr2(), false);
        // The same index goes into the cache and back to the caller, whether the row was just
        // created or was found by its key.
        return rowIndex;
    }

    // Creates a proxy bound to the given row through the thread's object context.
    public static CNPSongParamModelRealmProxy k(BaseRealm baseRealm, Row row) {
        // The context is filled with the realm, the row, this model's column info from the schema,
        // a false flag and an empty list, all before the proxy exists. copy calls this method with
        // the row returned by builder.createNewObject().
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(baseRealm, row,
            baseRealm.getSchema().getColumnInfo(CNPSongParamModel.class), false, Collections.<String> emptyList());
        // No realm or row is passed to the constructor. The new proxy is built while the thread's
        // object context holds them.
        CNPSongParamModelRealmProxy obj = new CNPSongParamModelRealmProxy();
        // clear() runs as soon as the proxy exists, so the context holds this row only for the
        // span of one constructor call.
        objectContext.clear();
        return obj;
    }


  /**
   * Shared column-key map for CNPSongParamModel. Every accessor takes its column key from a field
   * of this object, and b() assigns it from the object context.
   */
  public CNPSongParamModelRealmProxy.a_2 columnInfo;
  /**
   * Holds this proxy's realm and row. b() creates it only while it is still null, and every
   * accessor dereferences it, so b() has to run before the first get or set.
   */
  public t1_2 proxyState;

  /**
   * Every getter goes to the bound row on each call and keeps nothing in the proxy. Two calls can
   * therefore return different values if the row changed between them. The realm's f() is called
   * before the row is touched.
   */
  @Override
  public boolean realmGet$partOnOffSongCh3() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.partOnOffSongCh3Column);
  }

  /**
   * Boolean getters read with z(), and int getters read with A() plus an (int) cast. Within each
   * kind the column key is the only difference, so a copied getter must also have its key changed.
   */
  @Override
  public boolean realmGet$partOnOffSongCh4() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.partOnOffSongCh4Column);
  }

  /**
   * Each partOnOff getter reads one boolean column. There is no getter for all sixteen at once, so
   * a caller that needs every channel makes sixteen separate reads.
   */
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

  /**
   * quickStart is declared as a required boolean, so the row always holds a value and there is no
   * null case to handle.
   */
  @Override
  public boolean realmGet$quickStart() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.quickStartColumn);
  }

  /**
   * The (int) cast narrows the stored integer. Every write path in this class stores int values,
   * so rows written here read back unchanged. A value of 7 written by realmSet$recPartCh1 reads
   * back as 7.
   */
  @Override
  public int realmGet$recPartCh1() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.recPartCh1Column);
  }

  /**
   * Getters are in string order, so Ch10 to Ch16 come before Ch2. The column key, not the position
   * here, decides which column is read.
   */
  @Override
  public int realmGet$recPartCh10() {
    proxyState.getRealm$realm().f();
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

  /**
   * relTempoSong has its own column, separate from songTempo. This getter reads it alone and does
   * not combine the two.
   */
  @Override
  public int realmGet$relTempoSong() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.relTempoSongColumn);
  }

  /**
   * The All value is a column of its own, not a sum or copy of the sixteen per-channel revDepth
   * columns. Nothing in this class keeps them in step.
   */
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

  /**
   * revDepthSongCh10 reads revDepthSongCh10Column. The number in the method name and the number in
   * the key must agree, and only that pairing decides which channel's value is returned.
   */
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

  /**
   * songChordLyricOnOff and songLyricChordOnOff differ only in word order, yet they read different
   * columns. A swapped key would still compile, and it would return the other switch's value
   * without any error.
   */
  @Override
  public boolean realmGet$songChordLyricOnOff() {
    proxyState.getRealm$realm().f();
    return proxyState.getRow$realm().z(columnInfo.songChordLyricOnOffColumn);
  }

  /**
   * songControl and songControlEx are separate int columns, and no link between them is enforced
   * here. Reading one never touches the other.
   */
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

  /**
   * songPosition is declared nullable, and j stores nativeSetNull for a null model value. Callers
   * should therefore allow for a null result from this getter.
   */
  @Override
  public String realmGet$songPosition() {
    proxyState.getRealm$realm().f();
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

  /**
   * The score settings have their own channel-set and auto-switch columns, distinct from
   * channelSetTr1, channelSetTr2 and autoChannelSet. Each getter reads only its own key.
   */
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

  /**
   * The left and right score parts are two boolean columns, read independently. Nothing here stops
   * both from being true or both from being false.
   */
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

  /**
   * songSelect is a nullable string column as well, and j writes it as null when the model holds
   * null. J() is called directly, with no null handling in this method.
   */
  @Override
  public String realmGet$songSelect() {
    proxyState.getRealm$realm().f();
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

  /**
   * trackOnOffExtra is a third switch next to Tr1 and Tr2, and each of the three is stored in a
   * boolean column of its own.
   */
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

  /**
   * Each voiceNum getter reads the column registered under the same name in a_2, for channels 1 to
   * 16. No channel number is computed at run time.
   */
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

  /**
   * volumeSongAll is stored separately from the sixteen channel volumes. Changing it through its
   * setter leaves those columns as they are.
   */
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

  /**
   * volumeWirelessAudio has its own int column. It is read through the same A() call and (int)
   * cast as the channel volumes.
   */
  @Override
  public int realmGet$volumeWirelessAudio() {
    proxyState.getRealm$realm().f();
    return (int) proxyState.getRow$realm().A(columnInfo.volumeWirelessAudioColumn);
  }

  /**
   * While the proxy is under construction, a value is written only if the proxy accepts default
   * values, and then through the row's table with row.N() as the row index. Otherwise the call
   * returns silently. After construction, the realm's f() runs first and the value goes to the row
   * itself.
   */
  @Override
  public void realmSet$abRepeatSetup(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The null test comes before the call is chosen in both regimes. N and k therefore never
      // receive the value, and O and a never receive null. The column is nullable, so both
      // outcomes are legal.
      if (value == null) {
        row.c().N(columnInfo.abRepeatSetupColumn, row.N(), true);
      } else {
        row.c().O(columnInfo.abRepeatSetupColumn, row.N(), value, true);
      }
    } else {
      proxyState.getRealm$realm().f();
      if (value == null) {
        proxyState.getRow$realm().k(columnInfo.abRepeatSetupColumn);
      } else {
        proxyState.getRow$realm().a(columnInfo.abRepeatSetupColumn, value);
      }
    }
  }

  /**
   * Int setters take an int, so the value given to M or f stays in int range and reads back
   * unchanged through the getter's (int) cast.
   */
  @Override
  public void realmSet$audioABRepeatA(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.audioABRepeatAColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.audioABRepeatAColumn, value);
    }
  }

  /**
   * A and B are independent columns. No check here keeps A before B or either of them
   * non-negative, so any pair of ints is stored as given: A 900 with B 100 is accepted.
   */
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

  /**
   * audioArrangePattern, audioArrangeType and audioArrangeVariation are three separate columns.
   * Setting one never resets or checks the others.
   */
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
      row.c().I(columnInfo.audioEQOnOffColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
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

  /**
   * Any int is taken, negative ones included: -3 is written as -3, with no clamping to a range in
   * this class.
   */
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

  /**
   * autoChannelSet is stored without reference to channelSetTr1 or channelSetTr2. Turning it on
   * does not change those columns here.
   */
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

  /**
   * channelSetTr1 and channelSetTr2 are plain int columns, written one at a time. Setting one
   * leaves the other, and the score's own channel-set columns, unchanged.
   */
  @Override
  public void realmSet$channelSetTr1(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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

  /**
   * countInStatus is an int column, so its value can be any int and is not limited to a flag. No
   * range check is made before the write.
   */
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

  /**
   * guideLampLength and guideLampTiming are set independently of the guideLampOnOff switch. A
   * length can be stored while the lamp switch is false.
   */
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

  /**
   * guideType is written even when guideOnOff is false. The two columns are not checked against
   * each other here.
   */
  @Override
  public void realmSet$guideType(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.c().M(columnInfo.guideTypeColumn, row.N(), value, true);
    } else {
      proxyState.getRealm$realm().f();
      proxyState.getRow$realm().f(columnInfo.guideTypeColumn, value);
    }
  }




    /**
     * The primary key cannot change once the row exists. While proxyState.f() is true the call
     * does nothing, so an id given at that stage has no effect here. Otherwise the realm's f()
     * runs and a RealmException is thrown. A different id means creating a new object, as copy
     * does by passing id into the builder.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            // No need to do anything;
        } else {
            proxyState.d().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * These setters test proxyState.f() to pick the branch and proxyState.b() to decide whether to
     * write inside it, and they take the row from proxyState.e(). The inner write still addresses
     * the cell through row.c() with row.N() as the index. isGrandStaff is a required boolean.
     */
    @Override
    public void realmSet$isGrandStaff(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.isGrandStaffColumn, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.isGrandStaffColumn, value);
        }
    }

    /**
     * panSongAll is its own column, and setting it does not spread the value to the sixteen
     * per-channel pan columns.
     */
    @Override
    public void realmSet$panSongAll(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongAllColumn, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongAllColumn, value);
        }
    }

    /**
     * Channel setters take no channel index. Each of the sixteen pan columns has its own method,
     * and the Ch1 setter writes only columnInfo.panSongCh1Column.
     */
    @Override
    public void realmSet$panSongCh1(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh1Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh1Column, value);
        }
    }

    /**
     * The value reaches the row with no clamping, so a pan such as 500 or -500 is stored exactly
     * as given.
     */
    @Override
    public void realmSet$panSongCh10(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh10Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh10Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh11(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh11Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh11Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh12(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh12Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh12Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh13(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh13Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh13Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh14(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh14Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh14Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh15(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh15Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh15Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh16(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh16Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh16Column, value);
        }
    }

    /**
     * Methods appear in string order, with Ch10 to Ch16 before Ch2. Setters must be matched to
     * columns by key, not by their position in this class.
     */
    @Override
    public void realmSet$panSongCh2(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh2Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh2Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh3(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh3Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh3Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh4(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh4Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh4Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh5(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh5Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh5Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh6(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh6Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh6Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh7(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh7Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh7Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh8(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh8Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh8Column, value);
        }
    }

    @Override
    public void realmSet$panSongCh9(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.panSongCh9Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh9Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh1(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh1Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh1Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh10(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh10Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh10Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh11(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh11Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh11Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh12(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh12Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh12Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh13(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh13Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh13Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh14(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh14Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh14Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh15(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh15Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh15Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh16(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh16Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh16Column, value);
        }
    }

    /**
     * partOnOffSongCh2 writes only its own column. The other fifteen part switches keep their
     * values, so switching parts one by one takes one call per channel.
     */
    @Override
    public void realmSet$partOnOffSongCh2(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh2Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh2Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh3(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh3Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh3Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh4(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh4Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh4Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh5(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh5Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh5Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh6(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh6Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh6Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh7(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh7Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh7Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh8(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh8Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh8Column, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh9(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh9Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh9Column, value);
        }
    }

    /**
     * In the live branch, the realm's f() is reached through proxyState.d() before proxyState.e()
     * is written, which is the same order the getters use before a read.
     */
    @Override
    public void realmSet$quickStart(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().I(columnInfo.quickStartColumn, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.quickStartColumn, value);
        }
    }

    /**
     * recPart values are ints, not booleans, so any int is stored, including 0 and negative
     * values.
     */
    @Override
    public void realmSet$recPartCh1(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh1Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh1Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh10(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh10Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh10Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh11(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh11Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh11Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh12(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh12Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh12Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh13(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh13Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh13Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh14(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh14Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh14Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh15(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh15Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh15Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh16(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh16Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh16Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh2(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh2Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh2Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh3(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh3Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh3Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh4(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh4Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh4Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh5(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh5Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh5Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh6(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh6Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh6Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh7(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh7Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh7Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh8(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh8Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh8Column, value);
        }
    }

    @Override
    public void realmSet$recPartCh9(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.recPartCh9Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh9Column, value);
        }
    }

    /**
     * relTempoSong is written on its own. songTempo and audioTempo are separate columns with their
     * own setters, and none of the three updates another.
     */
    @Override
    public void realmSet$relTempoSong(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.relTempoSongColumn, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.relTempoSongColumn, value);
        }
    }

    /**
     * revDepthSongAll is a column of its own. Setting it leaves the sixteen per-channel reverb
     * depths exactly as they were.
     */
    @Override
    public void realmSet$revDepthSongAll(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongAllColumn, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongAllColumn, value);
        }
    }

    /**
     * revDepthSongCh1 writes columnInfo.revDepthSongCh1Column. The other fifteen reverb channels
     * each need their own setter call.
     */
    @Override
    public void realmSet$revDepthSongCh1(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh1Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh1Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh10(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh10Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh10Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh11(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh11Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh11Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh12(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh12Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh12Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh13(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final Row row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh13Column, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh13Column, value);
        }
    }


    /*
     * Each setter takes its column key from one field of a, and the field names track the property
     * names only loosely, so check the pairing when editing. For example, voiceNumSongCh14 uses
     * columnInfo.voiceNumSongCh14Column while revDepthSongCh14 uses columnInfo.revDepthSongCh14Column, and songControl uses columnInfo.songControlColumn while songControlEx uses
     * columnInfo.songControlExColumn.
     */

    /**
     * Stores value in column columnInfo.revDepthSongCh14Column. When proxyState.f() holds but proxyState.b() does not, the value is discarded
     * without an error.
     */
    @Override
    public void realmSet$revDepthSongCh14(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            // On this path the cell is addressed by the key columnInfo.revDepthSongCh14Column and the index from row.N(). Every
            // setter passes true as the last argument here.
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh14Column, row.N(), value, true);
        } else {
            // proxyState.d().f() runs before the write in every setter on this path. Keep it ahead of the
            // call on proxyState.e().
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh14Column, value);
        }
    }

    /**
     * The early-return form !proxyState.b() replaces the nested if used above it. The behaviour is
     * the same: no write in that state, and a write through row.c() otherwise.
     */
    @Override
    public void realmSet$revDepthSongCh15(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh15Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh15Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh16(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh16Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh16Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh2(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh2Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh2Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh3(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh3Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh3Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh4(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh4Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh4Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh5(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh5Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh5Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh6(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh6Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh6Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh7(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh7Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh7Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh8(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh8Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh8Column, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh9(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.revDepthSongCh9Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh9Column, value);
        }
    }

    /**
     * songChordLyricOnOff writes its own boolean column. songLyricChordOnOff, with the words
     * swapped, is a different setter with a different key.
     */
    @Override
    public void realmSet$songChordLyricOnOff(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.songChordLyricOnOffColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.songChordLyricOnOffColumn, value);
        }
    }

    /**
     * This setter writes columnInfo.songControlColumn; songControlEx below writes columnInfo.songControlExColumn. Keep the two keys apart when
     * copying a setter.
     */
    @Override
    public void realmSet$songControl(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songControlColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songControlColumn, value);
        }
    }

    /**
     * songControlEx uses its own key, so a value set here leaves songControl untouched, and the
     * reverse holds for songControl's setter.
     */
    @Override
    public void realmSet$songControlEx(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songControlExColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songControlExColumn, value);
        }
    }

    /**
     * songLyricChordOnOff takes the key named for it in a_2. A copy of the songChordLyricOnOff
     * setter needs its key renamed too, or it writes the wrong switch.
     */
    @Override
    public void realmSet$songLyricChordOnOff(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.songLyricChordOnOffColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.songLyricChordOnOffColumn, value);
        }
    }

    /**
     * songLyricLanguage is an int column. The language is stored as a number, with no lookup or
     * check in this class.
     */
    @Override
    public void realmSet$songLyricLanguage(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songLyricLanguageColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songLyricLanguageColumn, value);
        }
    }

    /**
     * Same shape as realmSet$abRepeatSetup but gated by proxyState.f() and proxyState.b(). The
     * null test still happens inside each branch before a call is chosen.
     */
    @Override
    public void realmSet$songPosition(String value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.songPositionColumn, row.N(), true);
            } else {
                row.c().O(columnInfo.songPositionColumn, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            if (value == null) {
                proxyState.e().k(columnInfo.songPositionColumn);
            } else {
                proxyState.e().a(columnInfo.songPositionColumn, value);
            }
        }
    }

    /**
     * songRecFormat is a required int, and any value passed is written. There is no separate null
     * case, since an int parameter cannot be null.
     */
    @Override
    public void realmSet$songRecFormat(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songRecFormatColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songRecFormatColumn, value);
        }
    }

    /**
     * This setter uses columnInfo.songRepeatModeColumn. Plain columnInfo.songPositionColumn belongs to songPosition, a String column with its own null
     * handling.
     */
    @Override
    public void realmSet$songRepeatMode(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songRepeatModeColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songRepeatModeColumn, value);
        }
    }

    /**
     * songScoreAutoChannelSet is the score's own auto switch, separate from autoChannelSet.
     * Setting one leaves the other as it is.
     */
    @Override
    public void realmSet$songScoreAutoChannelSet(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.songScoreAutoChannelSetColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.songScoreAutoChannelSetColumn, value);
        }
    }

    /**
     * Tr1 writes columnInfo.songScoreChannelSetTr1Column and Tr2 writes columnInfo.songScoreChannelSetTr2Column. Any int is stored as given.
     */
    @Override
    public void realmSet$songScoreChannelSetTr1(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songScoreChannelSetTr1Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songScoreChannelSetTr1Column, value);
        }
    }

    @Override
    public void realmSet$songScoreChannelSetTr2(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songScoreChannelSetTr2Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songScoreChannelSetTr2Column, value);
        }
    }

    /**
     * songScoreChordOnOff and songScoreLyricOnOff are separate switches. Turning chords off here
     * does not change the lyric switch.
     */
    @Override
    public void realmSet$songScoreChordOnOff(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.songScoreChordOnOffColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.songScoreChordOnOffColumn, value);
        }
    }

    /**
     * songScoreKeySig takes any int, negative included, and stores it unchanged. No key range is
     * checked here.
     */
    @Override
    public void realmSet$songScoreKeySig(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songScoreKeySigColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songScoreKeySigColumn, value);
        }
    }

    @Override
    public void realmSet$songScoreLyricOnOff(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.songScoreLyricOnOffColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.songScoreLyricOnOffColumn, value);
        }
    }

    /**
     * Left writes columnInfo.songScorePartLeftColumn and Right writes columnInfo.songScorePartRightColumn. The two setters differ only in that key.
     */
    @Override
    public void realmSet$songScorePartLeft(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.songScorePartLeftColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.songScorePartLeftColumn, value);
        }
    }

    @Override
    public void realmSet$songScorePartRight(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.songScorePartRightColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.songScorePartRightColumn, value);
        }
    }

    /**
     * songScoreQuantize is an int column with no range check. A value like 0 is stored as 0, not
     * treated as unset.
     */
    @Override
    public void realmSet$songScoreQuantize(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songScoreQuantizeColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songScoreQuantizeColumn, value);
        }
    }

    /**
     * songScoreSize is a plain int. The setter does not compare it with any other score value
     * before writing.
     */
    @Override
    public void realmSet$songScoreSize(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songScoreSizeColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songScoreSizeColumn, value);
        }
    }

    /**
     * Same null rule as songPosition, on column columnInfo.songSelectColumn. Null goes to N or k, and any other string,
     * empty included, goes to O or a.
     */
    @Override
    public void realmSet$songSelect(String value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.c().N(columnInfo.songSelectColumn, row.N(), true);
            } else {
                row.c().O(columnInfo.songSelectColumn, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            if (value == null) {
                proxyState.e().k(columnInfo.songSelectColumn);
            } else {
                proxyState.e().a(columnInfo.songSelectColumn, value);
            }
        }
    }

    /**
     * Tempo uses columnInfo.songTempoColumn and transpose uses columnInfo.songTransposeColumn, which fall next to the volume keys starting at
     * columnInfo.volumeSongAllColumn. An off-by-one key here would write the wrong column without any error.
     */
    @Override
    public void realmSet$songTempo(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songTempoColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songTempoColumn, value);
        }
    }

    /**
     * songTranspose is separate from audioTranspose. Each has its own column and setter, and
     * neither follows the other.
     */
    @Override
    public void realmSet$songTranspose(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.songTransposeColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.songTransposeColumn, value);
        }
    }

    /**
     * The track switches map Tr1 to columnInfo.trackOnOffTr1Column, Tr2 to columnInfo.trackOnOffTr2Column and Extra to columnInfo.trackOnOffExtraColumn. These capital-letter keys
     * are distinct from the lower-case voiceNum keys.
     */
    @Override
    public void realmSet$trackOnOffExtra(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.trackOnOffExtraColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.trackOnOffExtraColumn, value);
        }
    }

    /**
     * trackOnOffTr1 writes only the Tr1 switch. trackOnOffTr2 and trackOnOffExtra keep their
     * stored values.
     */
    @Override
    public void realmSet$trackOnOffTr1(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.trackOnOffTr1Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.trackOnOffTr1Column, value);
        }
    }

    @Override
    public void realmSet$trackOnOffTr2(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().I(columnInfo.trackOnOffTr2Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.trackOnOffTr2Column, value);
        }
    }

    /**
     * The voiceNumSongChN setters use columnInfo.voiceNumSongCh1Column through columnInfo.voiceNumSongCh16Column in channel order: Ch1 is g, Ch2 is h, and so
     * on up to Ch16, which is v. The revDepthSongChN setters use the same letters with a 1 suffix,
     * so Ch14 is t1.
     */
    @Override
    public void realmSet$voiceNumSongCh1(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh1Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh1Column, value);
        }
    }

    /**
     * voiceNumSongCh10 writes voiceNumSongCh10Column. The setter number and the key number must
     * match, since the compiler cannot tell two channel keys apart.
     */
    @Override
    public void realmSet$voiceNumSongCh10(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh10Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh10Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh11(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh11Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh11Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh12(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh12Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh12Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh13(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh13Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh13Column, value);
        }
    }

    /**
     * voiceNumSongCh14 writes voiceNumSongCh14Column, which is a different column from
     * revDepthSongCh14Column even though both carry the number 14.
     */
    @Override
    public void realmSet$voiceNumSongCh14(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh14Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh14Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh15(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh15Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh15Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh16(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh16Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh16Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh2(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh2Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh2Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh3(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh3Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh3Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh4(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh4Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh4Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh5(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh5Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh5Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh6(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh6Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh6Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh7(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh7Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh7Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh8(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh8Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh8Column, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh9(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.voiceNumSongCh9Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.voiceNumSongCh9Column, value);
        }
    }

    /**
     * volumeSongAll writes one column. The sixteen channel volumes and volumeWirelessAudio are not
     * scaled or reset by it.
     */
    @Override
    public void realmSet$volumeSongAll(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.volumeSongAllColumn, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.volumeSongAllColumn, value);
        }
    }

    /**
     * volumeSongCh1 uses the same two-branch shape as the other channel setters. Only
     * columnInfo.volumeSongCh1Column is touched.
     */
    @Override
    public void realmSet$volumeSongCh1(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.volumeSongCh1Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.volumeSongCh1Column, value);
        }
    }

    /**
     * volumeSongCh10 follows Ch1 in string order. Its key is volumeSongCh10Column, not the tenth
     * field counted from any other position.
     */
    @Override
    public void realmSet$volumeSongCh10(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.volumeSongCh10Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.volumeSongCh10Column, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh11(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.volumeSongCh11Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.volumeSongCh11Column, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh12(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.volumeSongCh12Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.volumeSongCh12Column, value);
        }
    }

    /**
     * volumeSongCh13 has this form here, while volumeSongCh2 to Ch9 and Ch14 to Ch16 use the form
     * with isUnderConstruction further down. Both forms write the same kind of int column.
     */
    @Override
    public void realmSet$volumeSongCh13(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.volumeSongCh13Column, row.N(), value, true);
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.volumeSongCh13Column, value);
        }
    }

    // Members of the same proxy that stood in DecodingUtil.java.


  public static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

  /**
   * Overwrites the row behind object with every value of newObject, and copyOrUpdate calls it when
   * a row with the same id already exists. The table comes from realm.k0, and a fresh builder
   * takes flags. Each column key is paired with the matching value, and o0() runs last. The method
   * returns object, the proxy already bound to that row, not newObject.
   */
  public static CNPSongParamModel insert(
      Realm realm,
      a_2 columnInfo,
      CNPSongParamModel object,
      CNPSongParamModel newObject,
      Map cache,
      Set flags) {
    Table table = realm.k0(CNPSongParamModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.m0(columnInfo.idColumn, newObject.realmGet$id());
    // The pairs mirror copy's addString, addBoolean and addInteger calls: string getters go to m0,
    // booleans to c0 and ints to h0, each with the key of the same name.
    builder.c0(columnInfo.isGrandStaffColumn, newObject.realmGet$isGrandStaff());
    builder.h0(columnInfo.voiceNumSongCh1Column, newObject.realmGet$voiceNumSongCh1());
    builder.h0(columnInfo.voiceNumSongCh2Column, newObject.realmGet$voiceNumSongCh2());
    builder.h0(columnInfo.voiceNumSongCh3Column, newObject.realmGet$voiceNumSongCh3());
    builder.h0(columnInfo.voiceNumSongCh4Column, newObject.realmGet$voiceNumSongCh4());
    builder.h0(columnInfo.voiceNumSongCh5Column, newObject.realmGet$voiceNumSongCh5());
    builder.h0(columnInfo.voiceNumSongCh6Column, newObject.realmGet$voiceNumSongCh6());
    builder.h0(columnInfo.voiceNumSongCh7Column, newObject.realmGet$voiceNumSongCh7());
    builder.h0(columnInfo.voiceNumSongCh8Column, newObject.realmGet$voiceNumSongCh8());
    builder.h0(columnInfo.voiceNumSongCh9Column, newObject.realmGet$voiceNumSongCh9());
    builder.h0(columnInfo.voiceNumSongCh10Column, newObject.realmGet$voiceNumSongCh10());
    builder.h0(columnInfo.voiceNumSongCh11Column, newObject.realmGet$voiceNumSongCh11());
    builder.h0(columnInfo.voiceNumSongCh12Column, newObject.realmGet$voiceNumSongCh12());
    builder.h0(columnInfo.voiceNumSongCh13Column, newObject.realmGet$voiceNumSongCh13());
    builder.h0(columnInfo.voiceNumSongCh14Column, newObject.realmGet$voiceNumSongCh14());
    builder.h0(columnInfo.voiceNumSongCh15Column, newObject.realmGet$voiceNumSongCh15());
    builder.h0(columnInfo.voiceNumSongCh16Column, newObject.realmGet$voiceNumSongCh16());
    // songSelect, songPosition and abRepeatSetup go through the same call as id, and a null value
    // is handed over as null.
    builder.m0(columnInfo.songSelectColumn, newObject.realmGet$songSelect());
    builder.h0(columnInfo.songControlColumn, newObject.realmGet$songControl());
    builder.m0(columnInfo.songPositionColumn, newObject.realmGet$songPosition());
    builder.m0(columnInfo.abRepeatSetupColumn, newObject.realmGet$abRepeatSetup());
    builder.c0(columnInfo.trackOnOffTr1Column, newObject.realmGet$trackOnOffTr1());
    builder.c0(columnInfo.trackOnOffTr2Column, newObject.realmGet$trackOnOffTr2());
    builder.c0(columnInfo.trackOnOffExtraColumn, newObject.realmGet$trackOnOffExtra());
    builder.h0(columnInfo.channelSetTr1Column, newObject.realmGet$channelSetTr1());
    builder.h0(columnInfo.channelSetTr2Column, newObject.realmGet$channelSetTr2());
    builder.c0(columnInfo.autoChannelSetColumn, newObject.realmGet$autoChannelSet());
    builder.c0(columnInfo.quickStartColumn, newObject.realmGet$quickStart());
    builder.h0(columnInfo.countInStatusColumn, newObject.realmGet$countInStatus());
    builder.h0(columnInfo.recPartCh1Column, newObject.realmGet$recPartCh1());
    builder.h0(columnInfo.recPartCh2Column, newObject.realmGet$recPartCh2());
    builder.h0(columnInfo.recPartCh3Column, newObject.realmGet$recPartCh3());
    builder.h0(columnInfo.recPartCh4Column, newObject.realmGet$recPartCh4());
    builder.h0(columnInfo.recPartCh5Column, newObject.realmGet$recPartCh5());
    builder.h0(columnInfo.recPartCh6Column, newObject.realmGet$recPartCh6());
    builder.h0(columnInfo.recPartCh7Column, newObject.realmGet$recPartCh7());
    builder.h0(columnInfo.recPartCh8Column, newObject.realmGet$recPartCh8());
    builder.h0(columnInfo.recPartCh9Column, newObject.realmGet$recPartCh9());
    builder.h0(columnInfo.recPartCh10Column, newObject.realmGet$recPartCh10());
    builder.h0(columnInfo.recPartCh11Column, newObject.realmGet$recPartCh11());
    builder.h0(columnInfo.recPartCh12Column, newObject.realmGet$recPartCh12());
    builder.h0(columnInfo.recPartCh13Column, newObject.realmGet$recPartCh13());
    builder.h0(columnInfo.recPartCh14Column, newObject.realmGet$recPartCh14());
    builder.h0(columnInfo.recPartCh15Column, newObject.realmGet$recPartCh15());
    builder.h0(columnInfo.recPartCh16Column, newObject.realmGet$recPartCh16());
    builder.c0(columnInfo.guideLampOnOffColumn, newObject.realmGet$guideLampOnOff());
    builder.h0(columnInfo.guideLampLengthColumn, newObject.realmGet$guideLampLength());
    builder.h0(columnInfo.guideLampTimingColumn, newObject.realmGet$guideLampTiming());
    builder.c0(columnInfo.guideOnOffColumn, newObject.realmGet$guideOnOff());
    builder.h0(columnInfo.guideTypeColumn, newObject.realmGet$guideType());
    builder.h0(columnInfo.songTempoColumn, newObject.realmGet$songTempo());
    builder.h0(columnInfo.relTempoSongColumn, newObject.realmGet$relTempoSong());
    builder.h0(columnInfo.songTransposeColumn, newObject.realmGet$songTranspose());
    builder.h0(columnInfo.volumeSongAllColumn, newObject.realmGet$volumeSongAll());
    builder.h0(columnInfo.volumeSongCh1Column, newObject.realmGet$volumeSongCh1());
    builder.h0(columnInfo.volumeSongCh2Column, newObject.realmGet$volumeSongCh2());
    builder.h0(columnInfo.volumeSongCh3Column, newObject.realmGet$volumeSongCh3());
    builder.h0(columnInfo.volumeSongCh4Column, newObject.realmGet$volumeSongCh4());
    builder.h0(columnInfo.volumeSongCh5Column, newObject.realmGet$volumeSongCh5());
    builder.h0(columnInfo.volumeSongCh6Column, newObject.realmGet$volumeSongCh6());
    builder.h0(columnInfo.volumeSongCh7Column, newObject.realmGet$volumeSongCh7());
    builder.h0(columnInfo.volumeSongCh8Column, newObject.realmGet$volumeSongCh8());
    builder.h0(columnInfo.volumeSongCh9Column, newObject.realmGet$volumeSongCh9());
    builder.h0(columnInfo.volumeSongCh10Column, newObject.realmGet$volumeSongCh10());
    builder.h0(columnInfo.volumeSongCh11Column, newObject.realmGet$volumeSongCh11());
    builder.h0(columnInfo.volumeSongCh12Column, newObject.realmGet$volumeSongCh12());
    builder.h0(columnInfo.volumeSongCh13Column, newObject.realmGet$volumeSongCh13());
    builder.h0(columnInfo.volumeSongCh14Column, newObject.realmGet$volumeSongCh14());
    builder.h0(columnInfo.volumeSongCh15Column, newObject.realmGet$volumeSongCh15());
    builder.h0(columnInfo.volumeSongCh16Column, newObject.realmGet$volumeSongCh16());
    builder.h0(columnInfo.volumeWirelessAudioColumn, newObject.realmGet$volumeWirelessAudio());
    builder.c0(columnInfo.partOnOffSongCh1Column, newObject.realmGet$partOnOffSongCh1());
    builder.c0(columnInfo.partOnOffSongCh2Column, newObject.realmGet$partOnOffSongCh2());
    builder.c0(columnInfo.partOnOffSongCh3Column, newObject.realmGet$partOnOffSongCh3());
    builder.c0(columnInfo.partOnOffSongCh4Column, newObject.realmGet$partOnOffSongCh4());
    builder.c0(columnInfo.partOnOffSongCh5Column, newObject.realmGet$partOnOffSongCh5());
    builder.c0(columnInfo.partOnOffSongCh6Column, newObject.realmGet$partOnOffSongCh6());
    builder.c0(columnInfo.partOnOffSongCh7Column, newObject.realmGet$partOnOffSongCh7());
    builder.c0(columnInfo.partOnOffSongCh8Column, newObject.realmGet$partOnOffSongCh8());
    builder.c0(columnInfo.partOnOffSongCh9Column, newObject.realmGet$partOnOffSongCh9());
    builder.c0(columnInfo.partOnOffSongCh10Column, newObject.realmGet$partOnOffSongCh10());
    builder.c0(columnInfo.partOnOffSongCh11Column, newObject.realmGet$partOnOffSongCh11());
    builder.c0(columnInfo.partOnOffSongCh12Column, newObject.realmGet$partOnOffSongCh12());
    builder.c0(columnInfo.partOnOffSongCh13Column, newObject.realmGet$partOnOffSongCh13());
    builder.c0(columnInfo.partOnOffSongCh14Column, newObject.realmGet$partOnOffSongCh14());
    builder.c0(columnInfo.partOnOffSongCh15Column, newObject.realmGet$partOnOffSongCh15());
    builder.c0(columnInfo.partOnOffSongCh16Column, newObject.realmGet$partOnOffSongCh16());
    builder.h0(columnInfo.panSongAllColumn, newObject.realmGet$panSongAll());
    builder.h0(columnInfo.panSongCh1Column, newObject.realmGet$panSongCh1());
    builder.h0(columnInfo.panSongCh2Column, newObject.realmGet$panSongCh2());
    builder.h0(columnInfo.panSongCh3Column, newObject.realmGet$panSongCh3());
    builder.h0(columnInfo.panSongCh4Column, newObject.realmGet$panSongCh4());
    builder.h0(columnInfo.panSongCh5Column, newObject.realmGet$panSongCh5());
    builder.h0(columnInfo.panSongCh6Column, newObject.realmGet$panSongCh6());
    builder.h0(columnInfo.panSongCh7Column, newObject.realmGet$panSongCh7());
    builder.h0(columnInfo.panSongCh8Column, newObject.realmGet$panSongCh8());
    builder.h0(columnInfo.panSongCh9Column, newObject.realmGet$panSongCh9());
    builder.h0(columnInfo.panSongCh10Column, newObject.realmGet$panSongCh10());
    builder.h0(columnInfo.panSongCh11Column, newObject.realmGet$panSongCh11());
    builder.h0(columnInfo.panSongCh12Column, newObject.realmGet$panSongCh12());
    builder.h0(columnInfo.panSongCh13Column, newObject.realmGet$panSongCh13());
    builder.h0(columnInfo.panSongCh14Column, newObject.realmGet$panSongCh14());
    builder.h0(columnInfo.panSongCh15Column, newObject.realmGet$panSongCh15());
    builder.h0(columnInfo.panSongCh16Column, newObject.realmGet$panSongCh16());
    builder.h0(columnInfo.revDepthSongAllColumn, newObject.realmGet$revDepthSongAll());
    builder.h0(columnInfo.revDepthSongCh1Column, newObject.realmGet$revDepthSongCh1());
    builder.h0(columnInfo.revDepthSongCh2Column, newObject.realmGet$revDepthSongCh2());
    builder.h0(columnInfo.revDepthSongCh3Column, newObject.realmGet$revDepthSongCh3());
    builder.h0(columnInfo.revDepthSongCh4Column, newObject.realmGet$revDepthSongCh4());
    builder.h0(columnInfo.revDepthSongCh5Column, newObject.realmGet$revDepthSongCh5());
    builder.h0(columnInfo.revDepthSongCh6Column, newObject.realmGet$revDepthSongCh6());
    builder.h0(columnInfo.revDepthSongCh7Column, newObject.realmGet$revDepthSongCh7());
    builder.h0(columnInfo.revDepthSongCh8Column, newObject.realmGet$revDepthSongCh8());
    builder.h0(columnInfo.revDepthSongCh9Column, newObject.realmGet$revDepthSongCh9());
    builder.h0(columnInfo.revDepthSongCh10Column, newObject.realmGet$revDepthSongCh10());
    builder.h0(columnInfo.revDepthSongCh11Column, newObject.realmGet$revDepthSongCh11());
    builder.h0(columnInfo.revDepthSongCh12Column, newObject.realmGet$revDepthSongCh12());
    builder.h0(columnInfo.revDepthSongCh13Column, newObject.realmGet$revDepthSongCh13());
    builder.h0(columnInfo.revDepthSongCh14Column, newObject.realmGet$revDepthSongCh14());
    builder.h0(columnInfo.revDepthSongCh15Column, newObject.realmGet$revDepthSongCh15());
    builder.h0(columnInfo.revDepthSongCh16Column, newObject.realmGet$revDepthSongCh16());
    builder.c0(columnInfo.audioEQOnOffColumn, newObject.realmGet$audioEQOnOff());
    builder.h0(columnInfo.songControlExColumn, newObject.realmGet$songControlEx());
    builder.h0(columnInfo.songRepeatModeColumn, newObject.realmGet$songRepeatMode());
    builder.h0(columnInfo.songRecFormatColumn, newObject.realmGet$songRecFormat());
    builder.h0(columnInfo.audioTransposeColumn, newObject.realmGet$audioTranspose());
    builder.h0(columnInfo.audioTempoColumn, newObject.realmGet$audioTempo());
    builder.h0(columnInfo.audioABRepeatAColumn, newObject.realmGet$audioABRepeatA());
    builder.h0(columnInfo.audioABRepeatBColumn, newObject.realmGet$audioABRepeatB());
    builder.h0(columnInfo.audioArrangePatternColumn, newObject.realmGet$audioArrangePattern());
    builder.h0(columnInfo.audioArrangeTypeColumn, newObject.realmGet$audioArrangeType());
    builder.h0(
        columnInfo.audioArrangeVariationColumn, newObject.realmGet$audioArrangeVariation());
    builder.h0(columnInfo.audioBackingTypeColumn, newObject.realmGet$audioBackingType());
    builder.c0(columnInfo.audioMelodySuppressColumn, newObject.realmGet$audioMelodySuppress());
    // The score values go in the same order as in copy and buildSchemaInfo. Only the key in each
    // pair matters, so the order could change without changing the stored row.
    builder.h0(columnInfo.songScoreSizeColumn, newObject.realmGet$songScoreSize());
    builder.c0(columnInfo.songScorePartLeftColumn, newObject.realmGet$songScorePartLeft());
    builder.c0(columnInfo.songScorePartRightColumn, newObject.realmGet$songScorePartRight());
    builder.c0(columnInfo.songScoreChordOnOffColumn, newObject.realmGet$songScoreChordOnOff());
    builder.c0(columnInfo.songScoreLyricOnOffColumn, newObject.realmGet$songScoreLyricOnOff());
    builder.h0(columnInfo.songScoreKeySigColumn, newObject.realmGet$songScoreKeySig());
    builder.h0(columnInfo.songScoreQuantizeColumn, newObject.realmGet$songScoreQuantize());
    builder.c0(columnInfo.songChordLyricOnOffColumn, newObject.realmGet$songChordLyricOnOff());
    builder.c0(columnInfo.songLyricChordOnOffColumn, newObject.realmGet$songLyricChordOnOff());
    builder.h0(columnInfo.songLyricLanguageColumn, newObject.realmGet$songLyricLanguage());
    builder.c0(columnInfo.songScoreAutoChannelSetColumn, newObject.realmGet$songScoreAutoChannelSet());
    builder.h0(
        columnInfo.songScoreChannelSetTr1Column, newObject.realmGet$songScoreChannelSetTr1());
    builder.h0(
        columnInfo.songScoreChannelSetTr2Column, newObject.realmGet$songScoreChannelSetTr2());

    // The method never writes the row directly. Every value reaches it through the builder, and
    // o0() is the only call made after the pairs.
    builder.o0();
    // object is the proxy that copyOrUpdate built on the found row and put into the cache.
    // Returning it keeps the cache entry and the result the same instance.
    return object;
  }

  /**
   * Returns the same proxyState that every accessor uses. It is null until b() has run.
   */
  @Override
  public t1_2 a() {
    return proxyState;
  }

  /**
   * Fills columnInfo and proxyState from the object context. A second call returns at once, so the
   * first context seen wins. columnInfo is cast to a_2, so the context must carry this model's
   * column info. proxyState is created around this proxy and then given four values from the
   * context through j, k, g and i.
   */
  @Override
  public void b() {
    // Once proxyState is set, later calls change nothing, even if the context now holds another
    // row.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
    // columnInfo is assigned before proxyState is created. Both are set before any accessor can
    // use them.
    columnInfo = (a_2) context.c();
    proxyState = new t1_2(this);
    proxyState.j(context.e());
    proxyState.k(context.f());
    proxyState.g(context.b());
    proxyState.i(context.d());
  }

  /**
   * Two proxies are equal when they sit on the same row of the same table, in realms that agree on
   * G(), on Q() and on the version ID. Property values are never compared, so two rows with
   * identical values but different row indexes are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The classes must match exactly, so a CNPSongParamModelRealmProxy never equals a plain CNPSongParamModel or
    // a subclass instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    // aq5_2 is the other proxy. From here on both sides are read through their proxyState fields,
    // so b() must have run on both.
    CNPSongParamModelRealmProxy aq5_2 = (CNPSongParamModelRealmProxy) o;

    BaseRealm realm = proxyState.d();
    BaseRealm otherRealm = aq5_2.proxyState.d();
    String path = realm.G();
    String otherPath = otherRealm.G();
    // Null-safe comparison: two null strings match, and a null string against a non-null one does
    // not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    // The Q() values of the two realms must be equal under ==, or the proxies differ.
    if (realm.Q() != otherRealm.Q()) {
      return false;
    }
    // If the version IDs reached through the field y differ, the proxies are unequal even when the
    // row index is the same.
    if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
      return false;
    }

    // Table names come from r() on each row's table and are compared null-safely, like the G()
    // strings above.
    String tableName = proxyState.e().c().r();
    String otherTableName = aq5_2.proxyState.e().c().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }
    // Row indexes from N() are compared last. An equal index in a different table was already
    // ruled out by the name test.
    if (proxyState.e().N() != aq5_2.proxyState.e().N()) {
      return false;
    }

    return true;
  }

  /**
   * Combines the G() string, the table name and the row index, which are among the items equals
   * checks, so equal proxies get equal hashes. Q() and the version take no part, so proxies that
   * equals rejects only on those can still share a hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.d().G();
    String tableName = proxyState.e().c().r();
    long rowIndex = proxyState.e().N();

    // With both strings null and row index 5, the steps are 31*17 = 527, then 31*527 = 16337, then
    // 31*16337 = 506447, and adding 5 gives 506452.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long is folded by XOR with its upper half. Row index 4294967296 has an upper half of 1,
    // the XOR gives 4294967297, and the int cast keeps 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * This group reads through proxyState.d() and proxyState.e() instead of getRealm$realm and
   * getRow$realm, with f() on the realm before each read.
   */
  @Override
  public String realmGet$abRepeatSetup() {
    proxyState.d().f();
    return proxyState.e().J(columnInfo.abRepeatSetupColumn);
  }

  /**
   * audioABRepeatA and audioABRepeatB are read separately. A caller that needs both makes two
   * reads, and the row could change between them.
   */
  @Override
  public int realmGet$audioABRepeatA() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.audioABRepeatAColumn);
  }

  @Override
  public int realmGet$audioABRepeatB() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.audioABRepeatBColumn);
  }

  @Override
  public int realmGet$audioArrangePattern() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.audioArrangePatternColumn);
  }

  @Override
  public int realmGet$audioArrangeType() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.audioArrangeTypeColumn);
  }

  @Override
  public int realmGet$audioArrangeVariation() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.audioArrangeVariationColumn);
  }

  @Override
  public int realmGet$audioBackingType() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.audioBackingTypeColumn);
  }

  /**
   * audioEQOnOff is a required boolean, read with z() like the other switches of the model.
   */
  @Override
  public boolean realmGet$audioEQOnOff() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.audioEQOnOffColumn);
  }

  @Override
  public boolean realmGet$audioMelodySuppress() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.audioMelodySuppressColumn);
  }

  @Override
  public int realmGet$audioTempo() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.audioTempoColumn);
  }

  @Override
  public int realmGet$audioTranspose() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.audioTransposeColumn);
  }

  /**
   * autoChannelSet is read independently of channelSetTr1 and channelSetTr2. Its value says
   * nothing about what those columns hold.
   */
  @Override
  public boolean realmGet$autoChannelSet() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.autoChannelSetColumn);
  }

  @Override
  public int realmGet$channelSetTr1() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.channelSetTr1Column);
  }

  @Override
  public int realmGet$channelSetTr2() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.channelSetTr2Column);
  }

  /**
   * countInStatus is an int, not a boolean. The (int) cast returns the full stored number.
   */
  @Override
  public int realmGet$countInStatus() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.countInStatusColumn);
  }

  @Override
  public int realmGet$guideLampLength() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.guideLampLengthColumn);
  }

  @Override
  public boolean realmGet$guideLampOnOff() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.guideLampOnOffColumn);
  }

  @Override
  public int realmGet$guideLampTiming() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.guideLampTimingColumn);
  }

  @Override
  public boolean realmGet$guideOnOff() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.guideOnOffColumn);
  }

  @Override
  public int realmGet$guideType() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.guideTypeColumn);
  }

  /**
   * id can be null, since the primary key is declared as a nullable string. toString prints null
   * for it, and j looks it up with nativeFindFirstNull.
   */
  @Override
  public String realmGet$id() {
    proxyState.d().f();
    return proxyState.e().J(columnInfo.idColumn);
  }

  /**
   * isGrandStaff is the first boolean of the schema, read through z() with its own key.
   */
  @Override
  public boolean realmGet$isGrandStaff() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.isGrandStaffColumn);
  }

  /**
   * panSongAll is read from its own column. It is not derived from the sixteen channel pans.
   */
  @Override
  public int realmGet$panSongAll() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongAllColumn);
  }

  @Override
  public int realmGet$panSongCh1() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh1Column);
  }

  @Override
  public int realmGet$panSongCh10() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh10Column);
  }

  @Override
  public int realmGet$panSongCh11() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh11Column);
  }

  @Override
  public int realmGet$panSongCh12() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh12Column);
  }

  @Override
  public int realmGet$panSongCh13() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh13Column);
  }

  @Override
  public int realmGet$panSongCh14() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh14Column);
  }

  @Override
  public int realmGet$panSongCh15() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh15Column);
  }

  @Override
  public int realmGet$panSongCh16() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh16Column);
  }

  @Override
  public int realmGet$panSongCh2() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh2Column);
  }

  @Override
  public int realmGet$panSongCh3() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh3Column);
  }

  @Override
  public int realmGet$panSongCh4() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh4Column);
  }

  @Override
  public int realmGet$panSongCh5() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh5Column);
  }

  @Override
  public int realmGet$panSongCh6() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh6Column);
  }

  @Override
  public int realmGet$panSongCh7() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh7Column);
  }

  @Override
  public int realmGet$panSongCh8() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh8Column);
  }

  @Override
  public int realmGet$panSongCh9() {
    proxyState.d().f();
    return (int) proxyState.e().A(columnInfo.panSongCh9Column);
  }

  /**
   * partOnOffSongCh1 to Ch16 are each read with z() on their own key. Channels 10 to 16 are listed
   * before Ch2 by string order.
   */
  @Override
  public boolean realmGet$partOnOffSongCh1() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.partOnOffSongCh1Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh10() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.partOnOffSongCh10Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh11() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.partOnOffSongCh11Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh12() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.partOnOffSongCh12Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh13() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.partOnOffSongCh13Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh14() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.partOnOffSongCh14Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh15() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.partOnOffSongCh15Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh16() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.partOnOffSongCh16Column);
  }

  @Override
  public boolean realmGet$partOnOffSongCh2() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.partOnOffSongCh2Column);
  }



    // Column keys of the CNPSongParamModel table, looked up by field name.
    public static final class a_2 extends ColumnInfo {
        /**
         * Each field holds a column key that the constructor fills once and copy() copies field by
         * field. A field added here must be added in both places and in buildSchemaInfo.
         */
        public long idColumn;
        public long isGrandStaffColumn;
        public long voiceNumSongCh1Column;
        public long voiceNumSongCh2Column;
        public long voiceNumSongCh3Column;
        public long voiceNumSongCh4Column;
        public long voiceNumSongCh5Column;
        public long voiceNumSongCh6Column;
        public long voiceNumSongCh7Column;
        public long voiceNumSongCh8Column;
        public long voiceNumSongCh9Column;
        public long voiceNumSongCh10Column;
        public long voiceNumSongCh11Column;
        public long voiceNumSongCh12Column;
        public long voiceNumSongCh13Column;
        public long voiceNumSongCh14Column;
        public long voiceNumSongCh15Column;
        public long voiceNumSongCh16Column;
        /**
         * The songSelect, songPosition and abRepeatSetup keys address the nullable string columns.
         * The setters choose between a null call and a value call on these keys.
         */
        public long songSelectColumn;
        public long songControlColumn;
        public long songPositionColumn;
        public long abRepeatSetupColumn;
        public long trackOnOffTr1Column;
        public long trackOnOffTr2Column;
        public long trackOnOffExtraColumn;
        public long channelSetTr1Column;
        public long channelSetTr2Column;
        public long autoChannelSetColumn;
        public long quickStartColumn;
        public long countInStatusColumn;
        public long recPartCh1Column;
        public long recPartCh2Column;
        public long recPartCh3Column;
        public long recPartCh4Column;
        public long recPartCh5Column;
        public long recPartCh6Column;
        public long recPartCh7Column;
        public long recPartCh8Column;
        public long recPartCh9Column;
        public long recPartCh10Column;
        public long recPartCh11Column;
        public long recPartCh12Column;
        public long recPartCh13Column;
        public long recPartCh14Column;
        public long recPartCh15Column;
        public long recPartCh16Column;
        public long guideLampOnOffColumn;
        public long guideLampLengthColumn;
        public long guideLampTimingColumn;
        public long guideOnOffColumn;
        public long guideTypeColumn;
        public long songTempoColumn;
        public long relTempoSongColumn;
        public long songTransposeColumn;
        /**
         * volumeSongAllColumn and the sixteen channel keys after it address seventeen independent
         * columns, followed by volumeWirelessAudioColumn.
         */
        public long volumeSongAllColumn;
        public long volumeSongCh1Column;
        public long volumeSongCh2Column;
        public long volumeSongCh3Column;
        public long volumeSongCh4Column;
        public long volumeSongCh5Column;
        public long volumeSongCh6Column;
        public long volumeSongCh7Column;
        public long volumeSongCh8Column;
        public long volumeSongCh9Column;
        public long volumeSongCh10Column;
        public long volumeSongCh11Column;
        public long volumeSongCh12Column;
        public long volumeSongCh13Column;
        public long volumeSongCh14Column;
        public long volumeSongCh15Column;
        public long volumeSongCh16Column;
        public long volumeWirelessAudioColumn;
        public long partOnOffSongCh1Column;
        public long partOnOffSongCh2Column;
        public long partOnOffSongCh3Column;
        public long partOnOffSongCh4Column;
        public long partOnOffSongCh5Column;
        public long partOnOffSongCh6Column;
        public long partOnOffSongCh7Column;
        public long partOnOffSongCh8Column;
        public long partOnOffSongCh9Column;
        public long partOnOffSongCh10Column;
        public long partOnOffSongCh11Column;
        public long partOnOffSongCh12Column;
        public long partOnOffSongCh13Column;
        public long partOnOffSongCh14Column;
        public long partOnOffSongCh15Column;
        public long partOnOffSongCh16Column;
        public long panSongAllColumn;
        public long panSongCh1Column;
        public long panSongCh2Column;
        public long panSongCh3Column;
        public long panSongCh4Column;
        public long panSongCh5Column;
        public long panSongCh6Column;
        public long panSongCh7Column;
        public long panSongCh8Column;
        public long panSongCh9Column;
        public long panSongCh10Column;
        public long panSongCh11Column;
        public long panSongCh12Column;
        public long panSongCh13Column;
        public long panSongCh14Column;
        public long panSongCh15Column;
        public long panSongCh16Column;
        public long revDepthSongAllColumn;
        public long revDepthSongCh1Column;
        public long revDepthSongCh2Column;
        public long revDepthSongCh3Column;
        public long revDepthSongCh4Column;
        public long revDepthSongCh5Column;
        public long revDepthSongCh6Column;
        public long revDepthSongCh7Column;
        public long revDepthSongCh8Column;
        public long revDepthSongCh9Column;
        public long revDepthSongCh10Column;
        public long revDepthSongCh11Column;
        public long revDepthSongCh12Column;
        public long revDepthSongCh13Column;
        public long revDepthSongCh14Column;
        public long revDepthSongCh15Column;
        public long revDepthSongCh16Column;
        /**
         * audioEQOnOffColumn starts the keys for the audio, score and lyric settings. All of them
         * address required int or boolean columns.
         */
        public long audioEQOnOffColumn;
        public long songControlExColumn;
        public long songRepeatModeColumn;
        public long songRecFormatColumn;
        public long audioTransposeColumn;
        public long audioTempoColumn;
        public long audioABRepeatAColumn;
        public long audioABRepeatBColumn;
        public long audioArrangePatternColumn;
        public long audioArrangeTypeColumn;
        public long audioArrangeVariationColumn;
        public long audioBackingTypeColumn;
        public long audioMelodySuppressColumn;
        public long songScoreSizeColumn;
        public long songScorePartLeftColumn;
        public long songScorePartRightColumn;
        public long songScoreChordOnOffColumn;
        public long songScoreLyricOnOffColumn;
        public long songScoreKeySigColumn;
        public long songScoreQuantizeColumn;
        public long songChordLyricOnOffColumn;
        public long songLyricChordOnOffColumn;
        public long songLyricLanguageColumn;
        public long songScoreAutoChannelSetColumn;
        public long songScoreChannelSetTr1Column;
        public long songScoreChannelSetTr2Column;

        /**
         * super(148) sizes the info for 148 columns, which is also the number of keys assigned
         * below and of properties declared in buildSchemaInfo. The three numbers have to change
         * together.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(148);
            // The lookup goes by the model's class name as a string, not by this class's name. It
            // must stay exactly "CNPSongParamModel" even though the proxy is called CNPSongParamModelRealmProxy.
            // The schemaInfo passed in has to describe that class for any of the keys below to
            // resolve.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CNPSongParamModel");
            // Each addColumnDetails call is given the property name twice and returns the key
            // stored in the matching field. The names must match those in buildSchemaInfo letter
            // for letter.
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.isGrandStaffColumn = addColumnDetails("isGrandStaff", "isGrandStaff", objectSchemaInfo);
            this.voiceNumSongCh1Column = addColumnDetails("voiceNumSongCh1", "voiceNumSongCh1", objectSchemaInfo);
            this.voiceNumSongCh2Column = addColumnDetails("voiceNumSongCh2", "voiceNumSongCh2", objectSchemaInfo);
            this.voiceNumSongCh3Column = addColumnDetails("voiceNumSongCh3", "voiceNumSongCh3", objectSchemaInfo);
            this.voiceNumSongCh4Column = addColumnDetails("voiceNumSongCh4", "voiceNumSongCh4", objectSchemaInfo);
            this.voiceNumSongCh5Column = addColumnDetails("voiceNumSongCh5", "voiceNumSongCh5", objectSchemaInfo);
            this.voiceNumSongCh6Column = addColumnDetails("voiceNumSongCh6", "voiceNumSongCh6", objectSchemaInfo);
            this.voiceNumSongCh7Column = addColumnDetails("voiceNumSongCh7", "voiceNumSongCh7", objectSchemaInfo);
            this.voiceNumSongCh8Column = addColumnDetails("voiceNumSongCh8", "voiceNumSongCh8", objectSchemaInfo);
            this.voiceNumSongCh9Column = addColumnDetails("voiceNumSongCh9", "voiceNumSongCh9", objectSchemaInfo);
            this.voiceNumSongCh10Column = addColumnDetails("voiceNumSongCh10", "voiceNumSongCh10", objectSchemaInfo);
            this.voiceNumSongCh11Column = addColumnDetails("voiceNumSongCh11", "voiceNumSongCh11", objectSchemaInfo);
            this.voiceNumSongCh12Column = addColumnDetails("voiceNumSongCh12", "voiceNumSongCh12", objectSchemaInfo);
            this.voiceNumSongCh13Column = addColumnDetails("voiceNumSongCh13", "voiceNumSongCh13", objectSchemaInfo);
            this.voiceNumSongCh14Column = addColumnDetails("voiceNumSongCh14", "voiceNumSongCh14", objectSchemaInfo);
            this.voiceNumSongCh15Column = addColumnDetails("voiceNumSongCh15", "voiceNumSongCh15", objectSchemaInfo);
            this.voiceNumSongCh16Column = addColumnDetails("voiceNumSongCh16", "voiceNumSongCh16", objectSchemaInfo);
            this.songSelectColumn = addColumnDetails("songSelect", "songSelect", objectSchemaInfo);
            this.songControlColumn = addColumnDetails("songControl", "songControl", objectSchemaInfo);
            this.songPositionColumn = addColumnDetails("songPosition", "songPosition", objectSchemaInfo);
            this.abRepeatSetupColumn = addColumnDetails("abRepeatSetup", "abRepeatSetup", objectSchemaInfo);
            this.trackOnOffTr1Column = addColumnDetails("trackOnOffTr1", "trackOnOffTr1", objectSchemaInfo);
            this.trackOnOffTr2Column = addColumnDetails("trackOnOffTr2", "trackOnOffTr2", objectSchemaInfo);
            this.trackOnOffExtraColumn = addColumnDetails("trackOnOffExtra", "trackOnOffExtra", objectSchemaInfo);
            this.channelSetTr1Column = addColumnDetails("channelSetTr1", "channelSetTr1", objectSchemaInfo);
            this.channelSetTr2Column = addColumnDetails("channelSetTr2", "channelSetTr2", objectSchemaInfo);
            this.autoChannelSetColumn = addColumnDetails("autoChannelSet", "autoChannelSet", objectSchemaInfo);
            this.quickStartColumn = addColumnDetails("quickStart", "quickStart", objectSchemaInfo);
            this.countInStatusColumn = addColumnDetails("countInStatus", "countInStatus", objectSchemaInfo);
            this.recPartCh1Column = addColumnDetails("recPartCh1", "recPartCh1", objectSchemaInfo);
            this.recPartCh2Column = addColumnDetails("recPartCh2", "recPartCh2", objectSchemaInfo);
            this.recPartCh3Column = addColumnDetails("recPartCh3", "recPartCh3", objectSchemaInfo);
            this.recPartCh4Column = addColumnDetails("recPartCh4", "recPartCh4", objectSchemaInfo);
            this.recPartCh5Column = addColumnDetails("recPartCh5", "recPartCh5", objectSchemaInfo);
            this.recPartCh6Column = addColumnDetails("recPartCh6", "recPartCh6", objectSchemaInfo);
            this.recPartCh7Column = addColumnDetails("recPartCh7", "recPartCh7", objectSchemaInfo);
            this.recPartCh8Column = addColumnDetails("recPartCh8", "recPartCh8", objectSchemaInfo);
            this.recPartCh9Column = addColumnDetails("recPartCh9", "recPartCh9", objectSchemaInfo);
            this.recPartCh10Column = addColumnDetails("recPartCh10", "recPartCh10", objectSchemaInfo);
            this.recPartCh11Column = addColumnDetails("recPartCh11", "recPartCh11", objectSchemaInfo);
            this.recPartCh12Column = addColumnDetails("recPartCh12", "recPartCh12", objectSchemaInfo);
            this.recPartCh13Column = addColumnDetails("recPartCh13", "recPartCh13", objectSchemaInfo);
            this.recPartCh14Column = addColumnDetails("recPartCh14", "recPartCh14", objectSchemaInfo);
            this.recPartCh15Column = addColumnDetails("recPartCh15", "recPartCh15", objectSchemaInfo);
            this.recPartCh16Column = addColumnDetails("recPartCh16", "recPartCh16", objectSchemaInfo);
            this.guideLampOnOffColumn = addColumnDetails("guideLampOnOff", "guideLampOnOff", objectSchemaInfo);
            this.guideLampLengthColumn = addColumnDetails("guideLampLength", "guideLampLength", objectSchemaInfo);
            this.guideLampTimingColumn = addColumnDetails("guideLampTiming", "guideLampTiming", objectSchemaInfo);
            this.guideOnOffColumn = addColumnDetails("guideOnOff", "guideOnOff", objectSchemaInfo);
            this.guideTypeColumn = addColumnDetails("guideType", "guideType", objectSchemaInfo);
            this.songTempoColumn = addColumnDetails("songTempo", "songTempo", objectSchemaInfo);
            this.relTempoSongColumn = addColumnDetails("relTempoSong", "relTempoSong", objectSchemaInfo);
            this.songTransposeColumn = addColumnDetails("songTranspose", "songTranspose", objectSchemaInfo);
            this.volumeSongAllColumn = addColumnDetails("volumeSongAll", "volumeSongAll", objectSchemaInfo);
            this.volumeSongCh1Column = addColumnDetails("volumeSongCh1", "volumeSongCh1", objectSchemaInfo);
            this.volumeSongCh2Column = addColumnDetails("volumeSongCh2", "volumeSongCh2", objectSchemaInfo);
            this.volumeSongCh3Column = addColumnDetails("volumeSongCh3", "volumeSongCh3", objectSchemaInfo);
            this.volumeSongCh4Column = addColumnDetails("volumeSongCh4", "volumeSongCh4", objectSchemaInfo);
            this.volumeSongCh5Column = addColumnDetails("volumeSongCh5", "volumeSongCh5", objectSchemaInfo);
            this.volumeSongCh6Column = addColumnDetails("volumeSongCh6", "volumeSongCh6", objectSchemaInfo);
            this.volumeSongCh7Column = addColumnDetails("volumeSongCh7", "volumeSongCh7", objectSchemaInfo);
            this.volumeSongCh8Column = addColumnDetails("volumeSongCh8", "volumeSongCh8", objectSchemaInfo);
            this.volumeSongCh9Column = addColumnDetails("volumeSongCh9", "volumeSongCh9", objectSchemaInfo);
            this.volumeSongCh10Column = addColumnDetails("volumeSongCh10", "volumeSongCh10", objectSchemaInfo);
            this.volumeSongCh11Column = addColumnDetails("volumeSongCh11", "volumeSongCh11", objectSchemaInfo);
            this.volumeSongCh12Column = addColumnDetails("volumeSongCh12", "volumeSongCh12", objectSchemaInfo);
            this.volumeSongCh13Column = addColumnDetails("volumeSongCh13", "volumeSongCh13", objectSchemaInfo);
            this.volumeSongCh14Column = addColumnDetails("volumeSongCh14", "volumeSongCh14", objectSchemaInfo);
            this.volumeSongCh15Column = addColumnDetails("volumeSongCh15", "volumeSongCh15", objectSchemaInfo);
            this.volumeSongCh16Column = addColumnDetails("volumeSongCh16", "volumeSongCh16", objectSchemaInfo);
            this.volumeWirelessAudioColumn = addColumnDetails("volumeWirelessAudio", "volumeWirelessAudio", objectSchemaInfo);
            this.partOnOffSongCh1Column = addColumnDetails("partOnOffSongCh1", "partOnOffSongCh1", objectSchemaInfo);
            this.partOnOffSongCh2Column = addColumnDetails("partOnOffSongCh2", "partOnOffSongCh2", objectSchemaInfo);
            this.partOnOffSongCh3Column = addColumnDetails("partOnOffSongCh3", "partOnOffSongCh3", objectSchemaInfo);
            this.partOnOffSongCh4Column = addColumnDetails("partOnOffSongCh4", "partOnOffSongCh4", objectSchemaInfo);
            this.partOnOffSongCh5Column = addColumnDetails("partOnOffSongCh5", "partOnOffSongCh5", objectSchemaInfo);
            this.partOnOffSongCh6Column = addColumnDetails("partOnOffSongCh6", "partOnOffSongCh6", objectSchemaInfo);
            this.partOnOffSongCh7Column = addColumnDetails("partOnOffSongCh7", "partOnOffSongCh7", objectSchemaInfo);
            this.partOnOffSongCh8Column = addColumnDetails("partOnOffSongCh8", "partOnOffSongCh8", objectSchemaInfo);
            this.partOnOffSongCh9Column = addColumnDetails("partOnOffSongCh9", "partOnOffSongCh9", objectSchemaInfo);
            this.partOnOffSongCh10Column = addColumnDetails("partOnOffSongCh10", "partOnOffSongCh10", objectSchemaInfo);
            this.partOnOffSongCh11Column = addColumnDetails("partOnOffSongCh11", "partOnOffSongCh11", objectSchemaInfo);
            this.partOnOffSongCh12Column = addColumnDetails("partOnOffSongCh12", "partOnOffSongCh12", objectSchemaInfo);
            this.partOnOffSongCh13Column = addColumnDetails("partOnOffSongCh13", "partOnOffSongCh13", objectSchemaInfo);
            this.partOnOffSongCh14Column = addColumnDetails("partOnOffSongCh14", "partOnOffSongCh14", objectSchemaInfo);
            this.partOnOffSongCh15Column = addColumnDetails("partOnOffSongCh15", "partOnOffSongCh15", objectSchemaInfo);
            this.partOnOffSongCh16Column = addColumnDetails("partOnOffSongCh16", "partOnOffSongCh16", objectSchemaInfo);
            this.panSongAllColumn = addColumnDetails("panSongAll", "panSongAll", objectSchemaInfo);
            this.panSongCh1Column = addColumnDetails("panSongCh1", "panSongCh1", objectSchemaInfo);
            this.panSongCh2Column = addColumnDetails("panSongCh2", "panSongCh2", objectSchemaInfo);
            this.panSongCh3Column = addColumnDetails("panSongCh3", "panSongCh3", objectSchemaInfo);
            this.panSongCh4Column = addColumnDetails("panSongCh4", "panSongCh4", objectSchemaInfo);
            this.panSongCh5Column = addColumnDetails("panSongCh5", "panSongCh5", objectSchemaInfo);
            this.panSongCh6Column = addColumnDetails("panSongCh6", "panSongCh6", objectSchemaInfo);
            this.panSongCh7Column = addColumnDetails("panSongCh7", "panSongCh7", objectSchemaInfo);
            this.panSongCh8Column = addColumnDetails("panSongCh8", "panSongCh8", objectSchemaInfo);
            this.panSongCh9Column = addColumnDetails("panSongCh9", "panSongCh9", objectSchemaInfo);
            this.panSongCh10Column = addColumnDetails("panSongCh10", "panSongCh10", objectSchemaInfo);
            this.panSongCh11Column = addColumnDetails("panSongCh11", "panSongCh11", objectSchemaInfo);
            this.panSongCh12Column = addColumnDetails("panSongCh12", "panSongCh12", objectSchemaInfo);
            this.panSongCh13Column = addColumnDetails("panSongCh13", "panSongCh13", objectSchemaInfo);
            this.panSongCh14Column = addColumnDetails("panSongCh14", "panSongCh14", objectSchemaInfo);
            this.panSongCh15Column = addColumnDetails("panSongCh15", "panSongCh15", objectSchemaInfo);
            this.panSongCh16Column = addColumnDetails("panSongCh16", "panSongCh16", objectSchemaInfo);
            this.revDepthSongAllColumn = addColumnDetails("revDepthSongAll", "revDepthSongAll", objectSchemaInfo);
            this.revDepthSongCh1Column = addColumnDetails("revDepthSongCh1", "revDepthSongCh1", objectSchemaInfo);
            this.revDepthSongCh2Column = addColumnDetails("revDepthSongCh2", "revDepthSongCh2", objectSchemaInfo);
            this.revDepthSongCh3Column = addColumnDetails("revDepthSongCh3", "revDepthSongCh3", objectSchemaInfo);
            this.revDepthSongCh4Column = addColumnDetails("revDepthSongCh4", "revDepthSongCh4", objectSchemaInfo);
            this.revDepthSongCh5Column = addColumnDetails("revDepthSongCh5", "revDepthSongCh5", objectSchemaInfo);
            this.revDepthSongCh6Column = addColumnDetails("revDepthSongCh6", "revDepthSongCh6", objectSchemaInfo);
            this.revDepthSongCh7Column = addColumnDetails("revDepthSongCh7", "revDepthSongCh7", objectSchemaInfo);
            this.revDepthSongCh8Column = addColumnDetails("revDepthSongCh8", "revDepthSongCh8", objectSchemaInfo);
            this.revDepthSongCh9Column = addColumnDetails("revDepthSongCh9", "revDepthSongCh9", objectSchemaInfo);
            this.revDepthSongCh10Column = addColumnDetails("revDepthSongCh10", "revDepthSongCh10", objectSchemaInfo);
            this.revDepthSongCh11Column = addColumnDetails("revDepthSongCh11", "revDepthSongCh11", objectSchemaInfo);
            this.revDepthSongCh12Column = addColumnDetails("revDepthSongCh12", "revDepthSongCh12", objectSchemaInfo);
            this.revDepthSongCh13Column = addColumnDetails("revDepthSongCh13", "revDepthSongCh13", objectSchemaInfo);
            this.revDepthSongCh14Column = addColumnDetails("revDepthSongCh14", "revDepthSongCh14", objectSchemaInfo);
            this.revDepthSongCh15Column = addColumnDetails("revDepthSongCh15", "revDepthSongCh15", objectSchemaInfo);
            this.revDepthSongCh16Column = addColumnDetails("revDepthSongCh16", "revDepthSongCh16", objectSchemaInfo);
            this.audioEQOnOffColumn = addColumnDetails("audioEQOnOff", "audioEQOnOff", objectSchemaInfo);
            this.songControlExColumn = addColumnDetails("songControlEx", "songControlEx", objectSchemaInfo);
            this.songRepeatModeColumn = addColumnDetails("songRepeatMode", "songRepeatMode", objectSchemaInfo);
            this.songRecFormatColumn = addColumnDetails("songRecFormat", "songRecFormat", objectSchemaInfo);
            this.audioTransposeColumn = addColumnDetails("audioTranspose", "audioTranspose", objectSchemaInfo);
            this.audioTempoColumn = addColumnDetails("audioTempo", "audioTempo", objectSchemaInfo);
            this.audioABRepeatAColumn = addColumnDetails("audioABRepeatA", "audioABRepeatA", objectSchemaInfo);
            this.audioABRepeatBColumn = addColumnDetails("audioABRepeatB", "audioABRepeatB", objectSchemaInfo);
            this.audioArrangePatternColumn = addColumnDetails("audioArrangePattern", "audioArrangePattern", objectSchemaInfo);
            this.audioArrangeTypeColumn = addColumnDetails("audioArrangeType", "audioArrangeType", objectSchemaInfo);
            this.audioArrangeVariationColumn = addColumnDetails("audioArrangeVariation", "audioArrangeVariation", objectSchemaInfo);
            this.audioBackingTypeColumn = addColumnDetails("audioBackingType", "audioBackingType", objectSchemaInfo);
            this.audioMelodySuppressColumn = addColumnDetails("audioMelodySuppress", "audioMelodySuppress", objectSchemaInfo);
            this.songScoreSizeColumn = addColumnDetails("songScoreSize", "songScoreSize", objectSchemaInfo);
            this.songScorePartLeftColumn = addColumnDetails("songScorePartLeft", "songScorePartLeft", objectSchemaInfo);
            this.songScorePartRightColumn = addColumnDetails("songScorePartRight", "songScorePartRight", objectSchemaInfo);
            this.songScoreChordOnOffColumn = addColumnDetails("songScoreChordOnOff", "songScoreChordOnOff", objectSchemaInfo);
            this.songScoreLyricOnOffColumn = addColumnDetails("songScoreLyricOnOff", "songScoreLyricOnOff", objectSchemaInfo);
            this.songScoreKeySigColumn = addColumnDetails("songScoreKeySig", "songScoreKeySig", objectSchemaInfo);
            this.songScoreQuantizeColumn = addColumnDetails("songScoreQuantize", "songScoreQuantize", objectSchemaInfo);
            this.songChordLyricOnOffColumn = addColumnDetails("songChordLyricOnOff", "songChordLyricOnOff", objectSchemaInfo);
            this.songLyricChordOnOffColumn = addColumnDetails("songLyricChordOnOff", "songLyricChordOnOff", objectSchemaInfo);
            this.songLyricLanguageColumn = addColumnDetails("songLyricLanguage", "songLyricLanguage", objectSchemaInfo);
            this.songScoreAutoChannelSetColumn = addColumnDetails("songScoreAutoChannelSet", "songScoreAutoChannelSet", objectSchemaInfo);
            this.songScoreChannelSetTr1Column = addColumnDetails("songScoreChannelSetTr1", "songScoreChannelSetTr1", objectSchemaInfo);
            this.songScoreChannelSetTr2Column = addColumnDetails("songScoreChannelSetTr2", "songScoreChannelSetTr2", objectSchemaInfo);
        }

        /**
         * Copies all 148 keys from one a_2 to another. Both arguments are cast to a_2, so passing
         * any other ColumnInfo type throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CNPSongParamModelRealmProxy.a_2 src =
                    (CNPSongParamModelRealmProxy.a_2) rawSrc;
            final CNPSongParamModelRealmProxy.a_2 dst =
                    (CNPSongParamModelRealmProxy.a_2) rawDst;
            // Keys are copied, not recomputed, so dst ends up pointing at the same columns as src.
            dst.idColumn = src.idColumn;
            dst.isGrandStaffColumn = src.isGrandStaffColumn;
            dst.voiceNumSongCh1Column = src.voiceNumSongCh1Column;
            dst.voiceNumSongCh2Column = src.voiceNumSongCh2Column;
            dst.voiceNumSongCh3Column = src.voiceNumSongCh3Column;
            dst.voiceNumSongCh4Column = src.voiceNumSongCh4Column;
            dst.voiceNumSongCh5Column = src.voiceNumSongCh5Column;
            dst.voiceNumSongCh6Column = src.voiceNumSongCh6Column;
            dst.voiceNumSongCh7Column = src.voiceNumSongCh7Column;
            dst.voiceNumSongCh8Column = src.voiceNumSongCh8Column;
            dst.voiceNumSongCh9Column = src.voiceNumSongCh9Column;
            dst.voiceNumSongCh10Column = src.voiceNumSongCh10Column;
            dst.voiceNumSongCh11Column = src.voiceNumSongCh11Column;
            dst.voiceNumSongCh12Column = src.voiceNumSongCh12Column;
            dst.voiceNumSongCh13Column = src.voiceNumSongCh13Column;
            dst.voiceNumSongCh14Column = src.voiceNumSongCh14Column;
            dst.voiceNumSongCh15Column = src.voiceNumSongCh15Column;
            dst.voiceNumSongCh16Column = src.voiceNumSongCh16Column;
            dst.songSelectColumn = src.songSelectColumn;
            dst.songControlColumn = src.songControlColumn;
            dst.songPositionColumn = src.songPositionColumn;
            dst.abRepeatSetupColumn = src.abRepeatSetupColumn;
            dst.trackOnOffTr1Column = src.trackOnOffTr1Column;
            dst.trackOnOffTr2Column = src.trackOnOffTr2Column;
            dst.trackOnOffExtraColumn = src.trackOnOffExtraColumn;
            dst.channelSetTr1Column = src.channelSetTr1Column;
            dst.channelSetTr2Column = src.channelSetTr2Column;
            dst.autoChannelSetColumn = src.autoChannelSetColumn;
            dst.quickStartColumn = src.quickStartColumn;
            dst.countInStatusColumn = src.countInStatusColumn;
            dst.recPartCh1Column = src.recPartCh1Column;
            dst.recPartCh2Column = src.recPartCh2Column;
            dst.recPartCh3Column = src.recPartCh3Column;
            dst.recPartCh4Column = src.recPartCh4Column;
            dst.recPartCh5Column = src.recPartCh5Column;
            dst.recPartCh6Column = src.recPartCh6Column;
            dst.recPartCh7Column = src.recPartCh7Column;
            dst.recPartCh8Column = src.recPartCh8Column;
            dst.recPartCh9Column = src.recPartCh9Column;
            dst.recPartCh10Column = src.recPartCh10Column;
            dst.recPartCh11Column = src.recPartCh11Column;
            dst.recPartCh12Column = src.recPartCh12Column;
            dst.recPartCh13Column = src.recPartCh13Column;
            dst.recPartCh14Column = src.recPartCh14Column;
            dst.recPartCh15Column = src.recPartCh15Column;
            dst.recPartCh16Column = src.recPartCh16Column;
            dst.guideLampOnOffColumn = src.guideLampOnOffColumn;
            dst.guideLampLengthColumn = src.guideLampLengthColumn;
            dst.guideLampTimingColumn = src.guideLampTimingColumn;
            dst.guideOnOffColumn = src.guideOnOffColumn;
            dst.guideTypeColumn = src.guideTypeColumn;
            dst.songTempoColumn = src.songTempoColumn;
            dst.relTempoSongColumn = src.relTempoSongColumn;
            dst.songTransposeColumn = src.songTransposeColumn;
            dst.volumeSongAllColumn = src.volumeSongAllColumn;
            dst.volumeSongCh1Column = src.volumeSongCh1Column;
            dst.volumeSongCh2Column = src.volumeSongCh2Column;
            dst.volumeSongCh3Column = src.volumeSongCh3Column;
            dst.volumeSongCh4Column = src.volumeSongCh4Column;
            dst.volumeSongCh5Column = src.volumeSongCh5Column;
            dst.volumeSongCh6Column = src.volumeSongCh6Column;
            dst.volumeSongCh7Column = src.volumeSongCh7Column;
            dst.volumeSongCh8Column = src.volumeSongCh8Column;
            dst.volumeSongCh9Column = src.volumeSongCh9Column;
            dst.volumeSongCh10Column = src.volumeSongCh10Column;
            dst.volumeSongCh11Column = src.volumeSongCh11Column;
            dst.volumeSongCh12Column = src.volumeSongCh12Column;
            dst.volumeSongCh13Column = src.volumeSongCh13Column;
            dst.volumeSongCh14Column = src.volumeSongCh14Column;
            dst.volumeSongCh15Column = src.volumeSongCh15Column;
            dst.volumeSongCh16Column = src.volumeSongCh16Column;
            dst.volumeWirelessAudioColumn = src.volumeWirelessAudioColumn;
            dst.partOnOffSongCh1Column = src.partOnOffSongCh1Column;
            dst.partOnOffSongCh2Column = src.partOnOffSongCh2Column;
            dst.partOnOffSongCh3Column = src.partOnOffSongCh3Column;
            dst.partOnOffSongCh4Column = src.partOnOffSongCh4Column;
            dst.partOnOffSongCh5Column = src.partOnOffSongCh5Column;
            dst.partOnOffSongCh6Column = src.partOnOffSongCh6Column;
            dst.partOnOffSongCh7Column = src.partOnOffSongCh7Column;
            dst.partOnOffSongCh8Column = src.partOnOffSongCh8Column;
            dst.partOnOffSongCh9Column = src.partOnOffSongCh9Column;
            dst.partOnOffSongCh10Column = src.partOnOffSongCh10Column;
            dst.partOnOffSongCh11Column = src.partOnOffSongCh11Column;
            dst.partOnOffSongCh12Column = src.partOnOffSongCh12Column;
            dst.partOnOffSongCh13Column = src.partOnOffSongCh13Column;
            dst.partOnOffSongCh14Column = src.partOnOffSongCh14Column;
            dst.partOnOffSongCh15Column = src.partOnOffSongCh15Column;
            dst.partOnOffSongCh16Column = src.partOnOffSongCh16Column;
            dst.panSongAllColumn = src.panSongAllColumn;
            dst.panSongCh1Column = src.panSongCh1Column;
            dst.panSongCh2Column = src.panSongCh2Column;
            dst.panSongCh3Column = src.panSongCh3Column;
            dst.panSongCh4Column = src.panSongCh4Column;
            dst.panSongCh5Column = src.panSongCh5Column;
            dst.panSongCh6Column = src.panSongCh6Column;
            dst.panSongCh7Column = src.panSongCh7Column;
            dst.panSongCh8Column = src.panSongCh8Column;
            dst.panSongCh9Column = src.panSongCh9Column;
            dst.panSongCh10Column = src.panSongCh10Column;
            dst.panSongCh11Column = src.panSongCh11Column;
            dst.panSongCh12Column = src.panSongCh12Column;
            dst.panSongCh13Column = src.panSongCh13Column;
            dst.panSongCh14Column = src.panSongCh14Column;
            dst.panSongCh15Column = src.panSongCh15Column;
            dst.panSongCh16Column = src.panSongCh16Column;
            dst.revDepthSongAllColumn = src.revDepthSongAllColumn;
            dst.revDepthSongCh1Column = src.revDepthSongCh1Column;
            dst.revDepthSongCh2Column = src.revDepthSongCh2Column;
            dst.revDepthSongCh3Column = src.revDepthSongCh3Column;
            dst.revDepthSongCh4Column = src.revDepthSongCh4Column;
            dst.revDepthSongCh5Column = src.revDepthSongCh5Column;
            dst.revDepthSongCh6Column = src.revDepthSongCh6Column;
            dst.revDepthSongCh7Column = src.revDepthSongCh7Column;
            dst.revDepthSongCh8Column = src.revDepthSongCh8Column;
            dst.revDepthSongCh9Column = src.revDepthSongCh9Column;
            dst.revDepthSongCh10Column = src.revDepthSongCh10Column;
            dst.revDepthSongCh11Column = src.revDepthSongCh11Column;
            dst.revDepthSongCh12Column = src.revDepthSongCh12Column;
            dst.revDepthSongCh13Column = src.revDepthSongCh13Column;
            dst.revDepthSongCh14Column = src.revDepthSongCh14Column;
            dst.revDepthSongCh15Column = src.revDepthSongCh15Column;
            dst.revDepthSongCh16Column = src.revDepthSongCh16Column;
            dst.audioEQOnOffColumn = src.audioEQOnOffColumn;
            dst.songControlExColumn = src.songControlExColumn;
            dst.songRepeatModeColumn = src.songRepeatModeColumn;
            dst.songRecFormatColumn = src.songRecFormatColumn;
            dst.audioTransposeColumn = src.audioTransposeColumn;
            dst.audioTempoColumn = src.audioTempoColumn;
            dst.audioABRepeatAColumn = src.audioABRepeatAColumn;
            dst.audioABRepeatBColumn = src.audioABRepeatBColumn;
            dst.audioArrangePatternColumn = src.audioArrangePatternColumn;
            dst.audioArrangeTypeColumn = src.audioArrangeTypeColumn;
            dst.audioArrangeVariationColumn = src.audioArrangeVariationColumn;
            dst.audioBackingTypeColumn = src.audioBackingTypeColumn;
            dst.audioMelodySuppressColumn = src.audioMelodySuppressColumn;
            dst.songScoreSizeColumn = src.songScoreSizeColumn;
            dst.songScorePartLeftColumn = src.songScorePartLeftColumn;
            dst.songScorePartRightColumn = src.songScorePartRightColumn;
            dst.songScoreChordOnOffColumn = src.songScoreChordOnOffColumn;
            dst.songScoreLyricOnOffColumn = src.songScoreLyricOnOffColumn;
            dst.songScoreKeySigColumn = src.songScoreKeySigColumn;
            dst.songScoreQuantizeColumn = src.songScoreQuantizeColumn;
            dst.songChordLyricOnOffColumn = src.songChordLyricOnOffColumn;
            dst.songLyricChordOnOffColumn = src.songLyricChordOnOffColumn;
            dst.songLyricLanguageColumn = src.songLyricLanguageColumn;
            dst.songScoreAutoChannelSetColumn = src.songScoreAutoChannelSetColumn;
            dst.songScoreChannelSetTr1Column = src.songScoreChannelSetTr1Column;
            dst.songScoreChannelSetTr2Column = src.songScoreChannelSetTr2Column;
        }
    }



    /**
     * objectSchemaInfo is a second static built by its own buildSchemaInfo call, separate from
     * schemaInfo. getSchemaInfo returns schemaInfo.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo = buildSchemaInfo();


    /**
     * k and copyOrUpdate build proxies only while the thread's object context holds the target
     * row, and they clear it afterwards.
     */
    public CNPSongParamModelRealmProxy() {
        proxyState.setConstructionFinished();
    }



    /**
     * Brings object into realm and returns the managed version. A live proxy of the same realm
     * path comes back unchanged, and one from another thread is rejected. With update true and an
     * existing row for object's id, that row is overwritten through insert; otherwise copy makes a
     * new row. cache maps each unmanaged model to the proxy made for it, so one model is not
     * copied twice.
     */
    public static com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel copyOrUpdate(Realm realm, a_2 columnInfo, com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are copied like unmanaged ones, even when they come
        // from the same realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy existingRealmObject = (RealmObjectProxy) object;
            if (existingRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm realmObjectRealm = existingRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread
                // fails even when it belongs to the same file.
                if (realmObjectRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, and it
                // is returned as is. A different path falls through to a copy.
                if (realmObjectRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A model already handled during this call is answered from the cache, so a second
        // reference to it returns the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel) cachedRealmObject;
        }

        CNPSongParamModelRealmProxy realmObject = null;
        boolean canUpdate = update;
        // A row is looked up only when update is true. With update false, the method always
        // reaches copy, which adds a new row.
        if (canUpdate) {
            Table table = realm.getTable(com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel.class);
            long pkColumnIndex = columnInfo.idColumn;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is matched with findFirstNull, the same null handling as in the insert
            // paths.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row with this id turns the update into a plain copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The proxy is bound to the found row while the context is set. The finally block
                // clears the context even if construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CNPSongParamModelRealmProxy();
                    // The cache gets the proxy before insert runs, so the same model met again
                    // during this call returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Update with a found row: insert overwrites realmObject's row with object's values and
        // returns realmObject. Otherwise copy is called with the original update flag.
        return (canUpdate) ? insert(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from object's values and returns a proxy bound to it. A model already in
     * cache returns its earlier proxy. An OsObjectBuilder collects all 148 key and value pairs,
     * then createNewObject makes the row and k wraps it. The proxy goes into cache last.
     */
    public static com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel copy(Realm realm, a_2 columnInfo, com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags){
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel) cachedRealmObject;
        }

        Table table = realm.getTable(com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumn, object.realmGet$id());
        builder.addBoolean(columnInfo.isGrandStaffColumn, object.realmGet$isGrandStaff());
        builder.addInteger(columnInfo.voiceNumSongCh1Column, object.realmGet$voiceNumSongCh1());
        builder.addInteger(columnInfo.voiceNumSongCh2Column, object.realmGet$voiceNumSongCh2());
        builder.addInteger(columnInfo.voiceNumSongCh3Column, object.realmGet$voiceNumSongCh3());
        builder.addInteger(columnInfo.voiceNumSongCh4Column, object.realmGet$voiceNumSongCh4());
        builder.addInteger(columnInfo.voiceNumSongCh5Column, object.realmGet$voiceNumSongCh5());
        builder.addInteger(columnInfo.voiceNumSongCh6Column, object.realmGet$voiceNumSongCh6());
        builder.addInteger(columnInfo.voiceNumSongCh7Column, object.realmGet$voiceNumSongCh7());
        builder.addInteger(columnInfo.voiceNumSongCh8Column, object.realmGet$voiceNumSongCh8());
        builder.addInteger(columnInfo.voiceNumSongCh9Column, object.realmGet$voiceNumSongCh9());
        builder.addInteger(columnInfo.voiceNumSongCh10Column, object.realmGet$voiceNumSongCh10());
        builder.addInteger(columnInfo.voiceNumSongCh11Column, object.realmGet$voiceNumSongCh11());
        builder.addInteger(columnInfo.voiceNumSongCh12Column, object.realmGet$voiceNumSongCh12());
        builder.addInteger(columnInfo.voiceNumSongCh13Column, object.realmGet$voiceNumSongCh13());
        builder.addInteger(columnInfo.voiceNumSongCh14Column, object.realmGet$voiceNumSongCh14());
        builder.addInteger(columnInfo.voiceNumSongCh15Column, object.realmGet$voiceNumSongCh15());
        builder.addInteger(columnInfo.voiceNumSongCh16Column, object.realmGet$voiceNumSongCh16());
        // A null songSelect, songPosition or abRepeatSetup goes to addString as null, which the
        // nullable columns accept.
        builder.addString(columnInfo.songSelectColumn, object.realmGet$songSelect());
        builder.addInteger(columnInfo.songControlColumn, object.realmGet$songControl());
        builder.addString(columnInfo.songPositionColumn, object.realmGet$songPosition());
        builder.addString(columnInfo.abRepeatSetupColumn, object.realmGet$abRepeatSetup());
        builder.addBoolean(columnInfo.trackOnOffTr1Column, object.realmGet$trackOnOffTr1());
        builder.addBoolean(columnInfo.trackOnOffTr2Column, object.realmGet$trackOnOffTr2());
        builder.addBoolean(columnInfo.trackOnOffExtraColumn, object.realmGet$trackOnOffExtra());
        builder.addInteger(columnInfo.channelSetTr1Column, object.realmGet$channelSetTr1());
        builder.addInteger(columnInfo.channelSetTr2Column, object.realmGet$channelSetTr2());
        builder.addBoolean(columnInfo.autoChannelSetColumn, object.realmGet$autoChannelSet());
        builder.addBoolean(columnInfo.quickStartColumn, object.realmGet$quickStart());
        builder.addInteger(columnInfo.countInStatusColumn, object.realmGet$countInStatus());
        builder.addInteger(columnInfo.recPartCh1Column, object.realmGet$recPartCh1());
        builder.addInteger(columnInfo.recPartCh2Column, object.realmGet$recPartCh2());
        builder.addInteger(columnInfo.recPartCh3Column, object.realmGet$recPartCh3());
        builder.addInteger(columnInfo.recPartCh4Column, object.realmGet$recPartCh4());
        builder.addInteger(columnInfo.recPartCh5Column, object.realmGet$recPartCh5());
        builder.addInteger(columnInfo.recPartCh6Column, object.realmGet$recPartCh6());
        builder.addInteger(columnInfo.recPartCh7Column, object.realmGet$recPartCh7());
        builder.addInteger(columnInfo.recPartCh8Column, object.realmGet$recPartCh8());
        builder.addInteger(columnInfo.recPartCh9Column, object.realmGet$recPartCh9());
        builder.addInteger(columnInfo.recPartCh10Column, object.realmGet$recPartCh10());
        builder.addInteger(columnInfo.recPartCh11Column, object.realmGet$recPartCh11());
        builder.addInteger(columnInfo.recPartCh12Column, object.realmGet$recPartCh12());
        builder.addInteger(columnInfo.recPartCh13Column, object.realmGet$recPartCh13());
        builder.addInteger(columnInfo.recPartCh14Column, object.realmGet$recPartCh14());
        builder.addInteger(columnInfo.recPartCh15Column, object.realmGet$recPartCh15());
        builder.addInteger(columnInfo.recPartCh16Column, object.realmGet$recPartCh16());
        builder.addBoolean(columnInfo.guideLampOnOffColumn, object.realmGet$guideLampOnOff());
        builder.addInteger(columnInfo.guideLampLengthColumn, object.realmGet$guideLampLength());
        builder.addInteger(columnInfo.guideLampTimingColumn, object.realmGet$guideLampTiming());
        builder.addBoolean(columnInfo.guideOnOffColumn, object.realmGet$guideOnOff());
        builder.addInteger(columnInfo.guideTypeColumn, object.realmGet$guideType());
        builder.addInteger(columnInfo.songTempoColumn, object.realmGet$songTempo());
        builder.addInteger(columnInfo.relTempoSongColumn, object.realmGet$relTempoSong());
        builder.addInteger(columnInfo.songTransposeColumn, object.realmGet$songTranspose());
        builder.addInteger(columnInfo.volumeSongAllColumn, object.realmGet$volumeSongAll());
        builder.addInteger(columnInfo.volumeSongCh1Column, object.realmGet$volumeSongCh1());
        builder.addInteger(columnInfo.volumeSongCh2Column, object.realmGet$volumeSongCh2());
        builder.addInteger(columnInfo.volumeSongCh3Column, object.realmGet$volumeSongCh3());
        builder.addInteger(columnInfo.volumeSongCh4Column, object.realmGet$volumeSongCh4());
        builder.addInteger(columnInfo.volumeSongCh5Column, object.realmGet$volumeSongCh5());
        builder.addInteger(columnInfo.volumeSongCh6Column, object.realmGet$volumeSongCh6());
        builder.addInteger(columnInfo.volumeSongCh7Column, object.realmGet$volumeSongCh7());
        builder.addInteger(columnInfo.volumeSongCh8Column, object.realmGet$volumeSongCh8());
        builder.addInteger(columnInfo.volumeSongCh9Column, object.realmGet$volumeSongCh9());
        builder.addInteger(columnInfo.volumeSongCh10Column, object.realmGet$volumeSongCh10());
        builder.addInteger(columnInfo.volumeSongCh11Column, object.realmGet$volumeSongCh11());
        builder.addInteger(columnInfo.volumeSongCh12Column, object.realmGet$volumeSongCh12());
        builder.addInteger(columnInfo.volumeSongCh13Column, object.realmGet$volumeSongCh13());
        builder.addInteger(columnInfo.volumeSongCh14Column, object.realmGet$volumeSongCh14());
        builder.addInteger(columnInfo.volumeSongCh15Column, object.realmGet$volumeSongCh15());
        builder.addInteger(columnInfo.volumeSongCh16Column, object.realmGet$volumeSongCh16());
        builder.addInteger(columnInfo.volumeWirelessAudioColumn, object.realmGet$volumeWirelessAudio());
        builder.addBoolean(columnInfo.partOnOffSongCh1Column, object.realmGet$partOnOffSongCh1());
        builder.addBoolean(columnInfo.partOnOffSongCh2Column, object.realmGet$partOnOffSongCh2());
        builder.addBoolean(columnInfo.partOnOffSongCh3Column, object.realmGet$partOnOffSongCh3());
        builder.addBoolean(columnInfo.partOnOffSongCh4Column, object.realmGet$partOnOffSongCh4());
        builder.addBoolean(columnInfo.partOnOffSongCh5Column, object.realmGet$partOnOffSongCh5());
        builder.addBoolean(columnInfo.partOnOffSongCh6Column, object.realmGet$partOnOffSongCh6());
        builder.addBoolean(columnInfo.partOnOffSongCh7Column, object.realmGet$partOnOffSongCh7());
        builder.addBoolean(columnInfo.partOnOffSongCh8Column, object.realmGet$partOnOffSongCh8());
        builder.addBoolean(columnInfo.partOnOffSongCh9Column, object.realmGet$partOnOffSongCh9());
        builder.addBoolean(columnInfo.partOnOffSongCh10Column, object.realmGet$partOnOffSongCh10());
        builder.addBoolean(columnInfo.partOnOffSongCh11Column, object.realmGet$partOnOffSongCh11());
        builder.addBoolean(columnInfo.partOnOffSongCh12Column, object.realmGet$partOnOffSongCh12());
        builder.addBoolean(columnInfo.partOnOffSongCh13Column, object.realmGet$partOnOffSongCh13());
        builder.addBoolean(columnInfo.partOnOffSongCh14Column, object.realmGet$partOnOffSongCh14());
        builder.addBoolean(columnInfo.partOnOffSongCh15Column, object.realmGet$partOnOffSongCh15());
        builder.addBoolean(columnInfo.partOnOffSongCh16Column, object.realmGet$partOnOffSongCh16());
        builder.addInteger(columnInfo.panSongAllColumn, object.realmGet$panSongAll());
        builder.addInteger(columnInfo.panSongCh1Column, object.realmGet$panSongCh1());
        builder.addInteger(columnInfo.panSongCh2Column, object.realmGet$panSongCh2());
        builder.addInteger(columnInfo.panSongCh3Column, object.realmGet$panSongCh3());
        builder.addInteger(columnInfo.panSongCh4Column, object.realmGet$panSongCh4());
        builder.addInteger(columnInfo.panSongCh5Column, object.realmGet$panSongCh5());
        builder.addInteger(columnInfo.panSongCh6Column, object.realmGet$panSongCh6());
        builder.addInteger(columnInfo.panSongCh7Column, object.realmGet$panSongCh7());
        builder.addInteger(columnInfo.panSongCh8Column, object.realmGet$panSongCh8());
        builder.addInteger(columnInfo.panSongCh9Column, object.realmGet$panSongCh9());
        builder.addInteger(columnInfo.panSongCh10Column, object.realmGet$panSongCh10());
        builder.addInteger(columnInfo.panSongCh11Column, object.realmGet$panSongCh11());
        builder.addInteger(columnInfo.panSongCh12Column, object.realmGet$panSongCh12());
        builder.addInteger(columnInfo.panSongCh13Column, object.realmGet$panSongCh13());
        builder.addInteger(columnInfo.panSongCh14Column, object.realmGet$panSongCh14());
        builder.addInteger(columnInfo.panSongCh15Column, object.realmGet$panSongCh15());
        builder.addInteger(columnInfo.panSongCh16Column, object.realmGet$panSongCh16());
        builder.addInteger(columnInfo.revDepthSongAllColumn, object.realmGet$revDepthSongAll());
        builder.addInteger(columnInfo.revDepthSongCh1Column, object.realmGet$revDepthSongCh1());
        builder.addInteger(columnInfo.revDepthSongCh2Column, object.realmGet$revDepthSongCh2());
        builder.addInteger(columnInfo.revDepthSongCh3Column, object.realmGet$revDepthSongCh3());
        builder.addInteger(columnInfo.revDepthSongCh4Column, object.realmGet$revDepthSongCh4());
        builder.addInteger(columnInfo.revDepthSongCh5Column, object.realmGet$revDepthSongCh5());
        builder.addInteger(columnInfo.revDepthSongCh6Column, object.realmGet$revDepthSongCh6());
        builder.addInteger(columnInfo.revDepthSongCh7Column, object.realmGet$revDepthSongCh7());
        builder.addInteger(columnInfo.revDepthSongCh8Column, object.realmGet$revDepthSongCh8());
        builder.addInteger(columnInfo.revDepthSongCh9Column, object.realmGet$revDepthSongCh9());
        builder.addInteger(columnInfo.revDepthSongCh10Column, object.realmGet$revDepthSongCh10());
        builder.addInteger(columnInfo.revDepthSongCh11Column, object.realmGet$revDepthSongCh11());
        builder.addInteger(columnInfo.revDepthSongCh12Column, object.realmGet$revDepthSongCh12());
        builder.addInteger(columnInfo.revDepthSongCh13Column, object.realmGet$revDepthSongCh13());
        builder.addInteger(columnInfo.revDepthSongCh14Column, object.realmGet$revDepthSongCh14());
        builder.addInteger(columnInfo.revDepthSongCh15Column, object.realmGet$revDepthSongCh15());
        builder.addInteger(columnInfo.revDepthSongCh16Column, object.realmGet$revDepthSongCh16());
        builder.addBoolean(columnInfo.audioEQOnOffColumn, object.realmGet$audioEQOnOff());
        builder.addInteger(columnInfo.songControlExColumn, object.realmGet$songControlEx());
        builder.addInteger(columnInfo.songRepeatModeColumn, object.realmGet$songRepeatMode());
        builder.addInteger(columnInfo.songRecFormatColumn, object.realmGet$songRecFormat());
        builder.addInteger(columnInfo.audioTransposeColumn, object.realmGet$audioTranspose());
        builder.addInteger(columnInfo.audioTempoColumn, object.realmGet$audioTempo());
        builder.addInteger(columnInfo.audioABRepeatAColumn, object.realmGet$audioABRepeatA());
        builder.addInteger(columnInfo.audioABRepeatBColumn, object.realmGet$audioABRepeatB());
        builder.addInteger(columnInfo.audioArrangePatternColumn, object.realmGet$audioArrangePattern());
        builder.addInteger(columnInfo.audioArrangeTypeColumn, object.realmGet$audioArrangeType());
        builder.addInteger(columnInfo.audioArrangeVariationColumn, object.realmGet$audioArrangeVariation());
        builder.addInteger(columnInfo.audioBackingTypeColumn, object.realmGet$audioBackingType());
        builder.addBoolean(columnInfo.audioMelodySuppressColumn, object.realmGet$audioMelodySuppress());
        builder.addInteger(columnInfo.songScoreSizeColumn, object.realmGet$songScoreSize());
        builder.addBoolean(columnInfo.songScorePartLeftColumn, object.realmGet$songScorePartLeft());
        builder.addBoolean(columnInfo.songScorePartRightColumn, object.realmGet$songScorePartRight());
        builder.addBoolean(columnInfo.songScoreChordOnOffColumn, object.realmGet$songScoreChordOnOff());
        builder.addBoolean(columnInfo.songScoreLyricOnOffColumn, object.realmGet$songScoreLyricOnOff());
        builder.addInteger(columnInfo.songScoreKeySigColumn, object.realmGet$songScoreKeySig());
        builder.addInteger(columnInfo.songScoreQuantizeColumn, object.realmGet$songScoreQuantize());
        builder.addBoolean(columnInfo.songChordLyricOnOffColumn, object.realmGet$songChordLyricOnOff());
        builder.addBoolean(columnInfo.songLyricChordOnOffColumn, object.realmGet$songLyricChordOnOff());
        builder.addInteger(columnInfo.songLyricLanguageColumn, object.realmGet$songLyricLanguage());
        builder.addBoolean(columnInfo.songScoreAutoChannelSetColumn, object.realmGet$songScoreAutoChannelSet());
        builder.addInteger(columnInfo.songScoreChannelSetTr1Column, object.realmGet$songScoreChannelSetTr1());
        builder.addInteger(columnInfo.songScoreChannelSetTr2Column, object.realmGet$songScoreChannelSetTr2());

        // createNewObject runs once, after every value is in the builder, so the row is created
        // with all values together. k then binds the proxy to it.
        CNPSongParamModelRealmProxy realmObject = k(realm, builder.createNewObject());
        // The cache entry links the source model to its proxy, so later lookups in the same call
        // return this proxy.
        cache.put(object, realmObject);
        return realmObject;
    }


    /**
     * Returns a fresh a_2 whose keys are resolved against schemaInfo. Nothing is cached between
     * calls.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }




    /**
     * Declares the CNPSongParamModel table with 148 persisted properties and no computed ones. id
     * is the only primary key and is not required. The three other strings are optional, and the
     * 111 ints and 33 booleans are required. The property names here must match those that a_2
     * passes to addColumnDetails.
     */
    public static OsObjectSchemaInfo buildSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder("", "CNPSongParamModel", false, 148, 0);

        // id is declared with the primary-key flag set and the required flag clear, which is why a
        // null id is a legal key in j, insert and copyOrUpdate.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "isGrandStaff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh16", RealmFieldType.INTEGER, false, false, true);
        // songSelect has all three flags clear: it is not a key, not indexed and not required, so
        // it can store null.
        builder.addPersistedProperty("", "songSelect", RealmFieldType.STRING, false, false, false);
        // songControl is required, like every int here, so an int column never holds null and the
        // int getters need no null case.
        builder.addPersistedProperty("", "songControl", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songPosition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "abRepeatSetup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "trackOnOffTr1", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "trackOnOffTr2", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "trackOnOffExtra", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "channelSetTr1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "channelSetTr2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "autoChannelSet", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "quickStart", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "countInStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh16", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "guideLampOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "guideLampLength", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "guideLampTiming", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "guideOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "guideType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songTempo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "relTempoSong", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songTranspose", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongAll", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh16", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeWirelessAudio", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh1", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh2", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh3", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh4", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh5", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh6", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh7", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh8", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh9", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh10", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh11", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh12", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh13", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh14", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh15", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh16", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "panSongAll", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh16", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongAll", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh16", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioEQOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songControlEx", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songRepeatMode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songRecFormat", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioTranspose", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioTempo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioABRepeatA", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioABRepeatB", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioArrangePattern", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioArrangeType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioArrangeVariation", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioBackingType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioMelodySuppress", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songScorePartLeft", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScorePartRight", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreChordOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreLyricOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreKeySig", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songScoreQuantize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songChordLyricOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songLyricChordOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songLyricLanguage", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songScoreAutoChannelSet", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreChannelSetTr1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songScoreChannelSetTr2", RealmFieldType.INTEGER, false, false, true);

        // Every accessor and insert path relies on this exact set of names and types.
        return builder.build();
    }

    /**
     * Returns the static schemaInfo built when the class is loaded, not a fresh build.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }




    /**
     * Adds object as a new row and returns its row index, failing on an existing id. A live proxy
     * of the same realm path returns its own key without writing. The cache value is the row
     * index. Unlike j, which updates a found row, this method throws on a duplicate primary key,
     * and it skips null strings instead of writing null.
     */
    public static long insert(Realm realm, CNPSongParamModel object,
                              Map cache) {
        // An unfrozen managed object of this same Realm already has a row.
        if (object instanceof RealmObjectProxy &&
                !RealmObject.isFrozen(object) &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Column info comes from the realm's schema and is cast to a_2, which the schema must
        // supply for this model.
        Table table = realm.getTable(CNPSongParamModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPSongParamModelRealmProxy.a_2 columnInfo = (CNPSongParamModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPSongParamModel.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // A null id is looked up as a null key, so a second object with a null id counts as a
        // duplicate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only for an unused primary key; an existing one is an error.
        if (rowIndex == -1L) {
            // -1L is compared here where j uses Table.NO_MATCH; both mean that no row matched.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this id already exists, so throwDuplicatePrimaryKeyException is called
            // with the key and the column writes below do not run.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index, not a proxy, is stored in the cache, as in j.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGrandStaffColumn, rowIndex, object.realmGet$isGrandStaff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh1Column, rowIndex, object.realmGet$voiceNumSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh2Column, rowIndex, object.realmGet$voiceNumSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh3Column, rowIndex, object.realmGet$voiceNumSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh4Column, rowIndex, object.realmGet$voiceNumSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh5Column, rowIndex, object.realmGet$voiceNumSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh6Column, rowIndex, object.realmGet$voiceNumSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh7Column, rowIndex, object.realmGet$voiceNumSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh8Column, rowIndex, object.realmGet$voiceNumSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh9Column, rowIndex, object.realmGet$voiceNumSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh10Column, rowIndex, object.realmGet$voiceNumSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh11Column, rowIndex, object.realmGet$voiceNumSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh12Column, rowIndex, object.realmGet$voiceNumSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh13Column, rowIndex, object.realmGet$voiceNumSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh14Column, rowIndex, object.realmGet$voiceNumSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh15Column, rowIndex, object.realmGet$voiceNumSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh16Column, rowIndex, object.realmGet$voiceNumSongCh16(), false);
        // A null string is skipped rather than written as null. The row is new, so the column
        // keeps whatever the new row starts with.
        String realmGet$songSelect = object.realmGet$songSelect();
        if (realmGet$songSelect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songSelectColumn, rowIndex, realmGet$songSelect, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.songControlColumn, rowIndex, object.realmGet$songControl(), false);
        String realmGet$songPosition = object.realmGet$songPosition();
        if (realmGet$songPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songPositionColumn, rowIndex, realmGet$songPosition, false);
        }
        String realmGet$abRepeatSetup = object.realmGet$abRepeatSetup();
        if (realmGet$abRepeatSetup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abRepeatSetupColumn, rowIndex, realmGet$abRepeatSetup, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trackOnOffTr1Column, rowIndex, object.realmGet$trackOnOffTr1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trackOnOffTr2Column, rowIndex, object.realmGet$trackOnOffTr2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trackOnOffExtraColumn, rowIndex, object.realmGet$trackOnOffExtra(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelSetTr1Column, rowIndex, object.realmGet$channelSetTr1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelSetTr2Column, rowIndex, object.realmGet$channelSetTr2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoChannelSetColumn, rowIndex, object.realmGet$autoChannelSet(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.quickStartColumn, rowIndex, object.realmGet$quickStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countInStatusColumn, rowIndex, object.realmGet$countInStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh1Column, rowIndex, object.realmGet$recPartCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh2Column, rowIndex, object.realmGet$recPartCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh3Column, rowIndex, object.realmGet$recPartCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh4Column, rowIndex, object.realmGet$recPartCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh5Column, rowIndex, object.realmGet$recPartCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh6Column, rowIndex, object.realmGet$recPartCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh7Column, rowIndex, object.realmGet$recPartCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh8Column, rowIndex, object.realmGet$recPartCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh9Column, rowIndex, object.realmGet$recPartCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh10Column, rowIndex, object.realmGet$recPartCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh11Column, rowIndex, object.realmGet$recPartCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh12Column, rowIndex, object.realmGet$recPartCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh13Column, rowIndex, object.realmGet$recPartCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh14Column, rowIndex, object.realmGet$recPartCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh15Column, rowIndex, object.realmGet$recPartCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh16Column, rowIndex, object.realmGet$recPartCh16(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.guideLampOnOffColumn, rowIndex, object.realmGet$guideLampOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guideLampLengthColumn, rowIndex, object.realmGet$guideLampLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guideLampTimingColumn, rowIndex, object.realmGet$guideLampTiming(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.guideOnOffColumn, rowIndex, object.realmGet$guideOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guideTypeColumn, rowIndex, object.realmGet$guideType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songTempoColumn, rowIndex, object.realmGet$songTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relTempoSongColumn, rowIndex, object.realmGet$relTempoSong(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songTransposeColumn, rowIndex, object.realmGet$songTranspose(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongAllColumn, rowIndex, object.realmGet$volumeSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh1Column, rowIndex, object.realmGet$volumeSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh2Column, rowIndex, object.realmGet$volumeSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh3Column, rowIndex, object.realmGet$volumeSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh4Column, rowIndex, object.realmGet$volumeSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh5Column, rowIndex, object.realmGet$volumeSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh6Column, rowIndex, object.realmGet$volumeSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh7Column, rowIndex, object.realmGet$volumeSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh8Column, rowIndex, object.realmGet$volumeSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh9Column, rowIndex, object.realmGet$volumeSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh10Column, rowIndex, object.realmGet$volumeSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh11Column, rowIndex, object.realmGet$volumeSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh12Column, rowIndex, object.realmGet$volumeSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh13Column, rowIndex, object.realmGet$volumeSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh14Column, rowIndex, object.realmGet$volumeSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh15Column, rowIndex, object.realmGet$volumeSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh16Column, rowIndex, object.realmGet$volumeSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeWirelessAudioColumn, rowIndex, object.realmGet$volumeWirelessAudio(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh1Column, rowIndex, object.realmGet$partOnOffSongCh1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh2Column, rowIndex, object.realmGet$partOnOffSongCh2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh3Column, rowIndex, object.realmGet$partOnOffSongCh3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh4Column, rowIndex, object.realmGet$partOnOffSongCh4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh5Column, rowIndex, object.realmGet$partOnOffSongCh5(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh6Column, rowIndex, object.realmGet$partOnOffSongCh6(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh7Column, rowIndex, object.realmGet$partOnOffSongCh7(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh8Column, rowIndex, object.realmGet$partOnOffSongCh8(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh9Column, rowIndex, object.realmGet$partOnOffSongCh9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh10Column, rowIndex, object.realmGet$partOnOffSongCh10(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh11Column, rowIndex, object.realmGet$partOnOffSongCh11(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh12Column, rowIndex, object.realmGet$partOnOffSongCh12(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh13Column, rowIndex, object.realmGet$partOnOffSongCh13(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh14Column, rowIndex, object.realmGet$partOnOffSongCh14(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh15Column, rowIndex, object.realmGet$partOnOffSongCh15(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh16Column, rowIndex, object.realmGet$partOnOffSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongAllColumn, rowIndex, object.realmGet$panSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh1Column, rowIndex, object.realmGet$panSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh2Column, rowIndex, object.realmGet$panSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh3Column, rowIndex, object.realmGet$panSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh4Column, rowIndex, object.realmGet$panSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh5Column, rowIndex, object.realmGet$panSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh6Column, rowIndex, object.realmGet$panSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh7Column, rowIndex, object.realmGet$panSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh8Column, rowIndex, object.realmGet$panSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh9Column, rowIndex, object.realmGet$panSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh10Column, rowIndex, object.realmGet$panSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh11Column, rowIndex, object.realmGet$panSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh12Column, rowIndex, object.realmGet$panSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh13Column, rowIndex, object.realmGet$panSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh14Column, rowIndex, object.realmGet$panSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh15Column, rowIndex, object.realmGet$panSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh16Column, rowIndex, object.realmGet$panSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongAllColumn, rowIndex, object.realmGet$revDepthSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh1Column, rowIndex, object.realmGet$revDepthSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh2Column, rowIndex, object.realmGet$revDepthSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh3Column, rowIndex, object.realmGet$revDepthSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh4Column, rowIndex, object.realmGet$revDepthSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh5Column, rowIndex, object.realmGet$revDepthSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh6Column, rowIndex, object.realmGet$revDepthSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh7Column, rowIndex, object.realmGet$revDepthSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh8Column, rowIndex, object.realmGet$revDepthSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh9Column, rowIndex, object.realmGet$revDepthSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh10Column, rowIndex, object.realmGet$revDepthSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh11Column, rowIndex, object.realmGet$revDepthSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh12Column, rowIndex, object.realmGet$revDepthSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh13Column, rowIndex, object.realmGet$revDepthSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh14Column, rowIndex, object.realmGet$revDepthSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh15Column, rowIndex, object.realmGet$revDepthSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh16Column, rowIndex, object.realmGet$revDepthSongCh16(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioEQOnOffColumn, rowIndex, object.realmGet$audioEQOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songControlExColumn, rowIndex, object.realmGet$songControlEx(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songRepeatModeColumn, rowIndex, object.realmGet$songRepeatMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songRecFormatColumn, rowIndex, object.realmGet$songRecFormat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTransposeColumn, rowIndex, object.realmGet$audioTranspose(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTempoColumn, rowIndex, object.realmGet$audioTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioABRepeatAColumn, rowIndex, object.realmGet$audioABRepeatA(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioABRepeatBColumn, rowIndex, object.realmGet$audioABRepeatB(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangePatternColumn, rowIndex, object.realmGet$audioArrangePattern(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeTypeColumn, rowIndex, object.realmGet$audioArrangeType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeVariationColumn, rowIndex, object.realmGet$audioArrangeVariation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioBackingTypeColumn, rowIndex, object.realmGet$audioBackingType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioMelodySuppressColumn, rowIndex, object.realmGet$audioMelodySuppress(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreSizeColumn, rowIndex, object.realmGet$songScoreSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScorePartLeftColumn, rowIndex, object.realmGet$songScorePartLeft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScorePartRightColumn, rowIndex, object.realmGet$songScorePartRight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScoreChordOnOffColumn, rowIndex, object.realmGet$songScoreChordOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScoreLyricOnOffColumn, rowIndex, object.realmGet$songScoreLyricOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreKeySigColumn, rowIndex, object.realmGet$songScoreKeySig(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreQuantizeColumn, rowIndex, object.realmGet$songScoreQuantize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songChordLyricOnOffColumn, rowIndex, object.realmGet$songChordLyricOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songLyricChordOnOffColumn, rowIndex, object.realmGet$songLyricChordOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songLyricLanguageColumn, rowIndex, object.realmGet$songLyricLanguage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScoreAutoChannelSetColumn, rowIndex, object.realmGet$songScoreAutoChannelSet(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreChannelSetTr1Column, rowIndex, object.realmGet$songScoreChannelSetTr1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreChannelSetTr2Column, rowIndex, object.realmGet$songScoreChannelSetTr2(), false);
        // The returned index is the new row, and it is also in the cache under object.
        return rowIndex;
    }



    // While the object is under construction only default values are written to the table;
    // otherwise the realm is checked and the value goes straight to the row.
    @Override
    public void realmSet$volumeSongCh2(final int value)
    {
        // These setters use the named calls isUnderConstruction, getAcceptDefaultValue$realm,
        // checkIfValid and setLong. They keep the same order as the others: the validity check
        // runs before the row write.
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                // The write is made on the row's table with row.N() as the row index and true as
                // the last argument. It reaches the same cell that the live branch reaches through
                // the row.
                row.getTable().setLong(columnInfo.volumeSongCh2Column, row.N(), value, true);
            }
        }
        else
        {
            // checkIfValid runs before setLong, so a write on an invalid realm stops before the
            // row is touched.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh2Column, value);
        }
    }

    /**
     * volumeSongCh3 writes only its own column. volumeSongAll and the other channels are left as
     * they are.
     */
    @Override
    public void realmSet$volumeSongCh3(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh3Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh3Column, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh4(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh4Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh4Column, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh5(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh5Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh5Column, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh6(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh6Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh6Column, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh7(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh7Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh7Column, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh8(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh8Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh8Column, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh9(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh9Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh9Column, value);
        }
    }

    /**
     * volumeWirelessAudio is written like a channel volume but into its own column. The sixteen
     * channels are not touched.
     */
    @Override
    public void realmSet$volumeWirelessAudio(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeWirelessAudioColumn, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeWirelessAudioColumn, value);
        }
    }

    /**
     * volumeSongCh14 to Ch16 follow volumeWirelessAudio here, but each still takes the key named
     * for its own channel.
     */
    @Override
    public void realmSet$volumeSongCh14(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh14Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh14Column, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh15(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh15Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh15Column, value);
        }
    }

    /**
     * volumeSongCh16 writes volumeSongCh16Column. Any int is accepted, with no clamping.
     */
    @Override
    public void realmSet$volumeSongCh16(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh16Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh16Column, value);
        }
    }

    /**
     * Lists every property in schema order as {name:value} groups separated by commas, inside the
     * text CNPSongParamModel = proxy[ and a closing ]. An example is CNPSongParamModel =
     * proxy[{id:abc},{isGrandStaff:true},...,{songScoreChannelSetTr2:0}]. Every value is read from
     * the row at call time.
     */
    @Override
    public String toString()
    {
        // An invalid object yields the fixed text Invalid object, so no getter runs on it.
        if (!RealmObject.isValid(this))
        {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CNPSongParamModel = proxy[");
        stringBuilder.append("{id:");
        // A nullable string is printed as the word null when absent. The getter is called twice,
        // once for the test and once for the value, and each call reads the row.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGrandStaff:");
        // Booleans and ints are appended directly, so StringBuilder prints true, false or the
        // decimal number.
        stringBuilder.append(realmGet$isGrandStaff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh1:");
        stringBuilder.append(realmGet$voiceNumSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh2:");
        stringBuilder.append(realmGet$voiceNumSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh3:");
        stringBuilder.append(realmGet$voiceNumSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh4:");
        stringBuilder.append(realmGet$voiceNumSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh5:");
        stringBuilder.append(realmGet$voiceNumSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh6:");
        stringBuilder.append(realmGet$voiceNumSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh7:");
        stringBuilder.append(realmGet$voiceNumSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh8:");
        stringBuilder.append(realmGet$voiceNumSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh9:");
        stringBuilder.append(realmGet$voiceNumSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh10:");
        stringBuilder.append(realmGet$voiceNumSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh11:");
        stringBuilder.append(realmGet$voiceNumSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh12:");
        stringBuilder.append(realmGet$voiceNumSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh13:");
        stringBuilder.append(realmGet$voiceNumSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh14:");
        stringBuilder.append(realmGet$voiceNumSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh15:");
        stringBuilder.append(realmGet$voiceNumSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh16:");
        stringBuilder.append(realmGet$voiceNumSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songSelect:");
        // songSelect uses the same null test as id, so a null selection prints as
        // {songSelect:null}.
        stringBuilder.append(realmGet$songSelect() != null ? realmGet$songSelect() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songControl:");
        stringBuilder.append(realmGet$songControl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songPosition:");
        stringBuilder.append(realmGet$songPosition() != null ? realmGet$songPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abRepeatSetup:");
        stringBuilder.append(realmGet$abRepeatSetup() != null ? realmGet$abRepeatSetup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackOnOffTr1:");
        stringBuilder.append(realmGet$trackOnOffTr1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackOnOffTr2:");
        stringBuilder.append(realmGet$trackOnOffTr2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackOnOffExtra:");
        stringBuilder.append(realmGet$trackOnOffExtra());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelSetTr1:");
        stringBuilder.append(realmGet$channelSetTr1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelSetTr2:");
        stringBuilder.append(realmGet$channelSetTr2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoChannelSet:");
        stringBuilder.append(realmGet$autoChannelSet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickStart:");
        stringBuilder.append(realmGet$quickStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countInStatus:");
        stringBuilder.append(realmGet$countInStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh1:");
        stringBuilder.append(realmGet$recPartCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh2:");
        stringBuilder.append(realmGet$recPartCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh3:");
        stringBuilder.append(realmGet$recPartCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh4:");
        stringBuilder.append(realmGet$recPartCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh5:");
        stringBuilder.append(realmGet$recPartCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh6:");
        stringBuilder.append(realmGet$recPartCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh7:");
        stringBuilder.append(realmGet$recPartCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh8:");
        stringBuilder.append(realmGet$recPartCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh9:");
        stringBuilder.append(realmGet$recPartCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh10:");
        stringBuilder.append(realmGet$recPartCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh11:");
        stringBuilder.append(realmGet$recPartCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh12:");
        stringBuilder.append(realmGet$recPartCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh13:");
        stringBuilder.append(realmGet$recPartCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh14:");
        stringBuilder.append(realmGet$recPartCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh15:");
        stringBuilder.append(realmGet$recPartCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh16:");
        stringBuilder.append(realmGet$recPartCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideLampOnOff:");
        stringBuilder.append(realmGet$guideLampOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideLampLength:");
        stringBuilder.append(realmGet$guideLampLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideLampTiming:");
        stringBuilder.append(realmGet$guideLampTiming());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideOnOff:");
        stringBuilder.append(realmGet$guideOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideType:");
        stringBuilder.append(realmGet$guideType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songTempo:");
        stringBuilder.append(realmGet$songTempo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relTempoSong:");
        stringBuilder.append(realmGet$relTempoSong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songTranspose:");
        stringBuilder.append(realmGet$songTranspose());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongAll:");
        stringBuilder.append(realmGet$volumeSongAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh1:");
        stringBuilder.append(realmGet$volumeSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh2:");
        stringBuilder.append(realmGet$volumeSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh3:");
        stringBuilder.append(realmGet$volumeSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh4:");
        stringBuilder.append(realmGet$volumeSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh5:");
        stringBuilder.append(realmGet$volumeSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh6:");
        stringBuilder.append(realmGet$volumeSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh7:");
        stringBuilder.append(realmGet$volumeSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh8:");
        stringBuilder.append(realmGet$volumeSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh9:");
        stringBuilder.append(realmGet$volumeSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh10:");
        stringBuilder.append(realmGet$volumeSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh11:");
        stringBuilder.append(realmGet$volumeSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh12:");
        stringBuilder.append(realmGet$volumeSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh13:");
        stringBuilder.append(realmGet$volumeSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh14:");
        stringBuilder.append(realmGet$volumeSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh15:");
        stringBuilder.append(realmGet$volumeSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh16:");
        stringBuilder.append(realmGet$volumeSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeWirelessAudio:");
        stringBuilder.append(realmGet$volumeWirelessAudio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh1:");
        stringBuilder.append(realmGet$partOnOffSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh2:");
        stringBuilder.append(realmGet$partOnOffSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh3:");
        stringBuilder.append(realmGet$partOnOffSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh4:");
        stringBuilder.append(realmGet$partOnOffSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh5:");
        stringBuilder.append(realmGet$partOnOffSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh6:");
        stringBuilder.append(realmGet$partOnOffSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh7:");
        stringBuilder.append(realmGet$partOnOffSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh8:");
        stringBuilder.append(realmGet$partOnOffSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh9:");
        stringBuilder.append(realmGet$partOnOffSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh10:");
        stringBuilder.append(realmGet$partOnOffSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh11:");
        stringBuilder.append(realmGet$partOnOffSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh12:");
        stringBuilder.append(realmGet$partOnOffSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh13:");
        stringBuilder.append(realmGet$partOnOffSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh14:");
        stringBuilder.append(realmGet$partOnOffSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh15:");
        stringBuilder.append(realmGet$partOnOffSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh16:");
        stringBuilder.append(realmGet$partOnOffSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongAll:");
        stringBuilder.append(realmGet$panSongAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh1:");
        stringBuilder.append(realmGet$panSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh2:");
        stringBuilder.append(realmGet$panSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh3:");
        stringBuilder.append(realmGet$panSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh4:");
        stringBuilder.append(realmGet$panSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh5:");
        stringBuilder.append(realmGet$panSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh6:");
        stringBuilder.append(realmGet$panSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh7:");
        stringBuilder.append(realmGet$panSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh8:");
        stringBuilder.append(realmGet$panSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh9:");
        stringBuilder.append(realmGet$panSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh10:");
        stringBuilder.append(realmGet$panSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh11:");
        stringBuilder.append(realmGet$panSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh12:");
        stringBuilder.append(realmGet$panSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh13:");
        stringBuilder.append(realmGet$panSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh14:");
        stringBuilder.append(realmGet$panSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh15:");
        stringBuilder.append(realmGet$panSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh16:");
        stringBuilder.append(realmGet$panSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongAll:");
        stringBuilder.append(realmGet$revDepthSongAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh1:");
        stringBuilder.append(realmGet$revDepthSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh2:");
        stringBuilder.append(realmGet$revDepthSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh3:");
        stringBuilder.append(realmGet$revDepthSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh4:");
        stringBuilder.append(realmGet$revDepthSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh5:");
        stringBuilder.append(realmGet$revDepthSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh6:");
        stringBuilder.append(realmGet$revDepthSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh7:");
        stringBuilder.append(realmGet$revDepthSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh8:");
        stringBuilder.append(realmGet$revDepthSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh9:");
        stringBuilder.append(realmGet$revDepthSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh10:");
        stringBuilder.append(realmGet$revDepthSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh11:");
        stringBuilder.append(realmGet$revDepthSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh12:");
        stringBuilder.append(realmGet$revDepthSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh13:");
        stringBuilder.append(realmGet$revDepthSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh14:");
        stringBuilder.append(realmGet$revDepthSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh15:");
        stringBuilder.append(realmGet$revDepthSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh16:");
        stringBuilder.append(realmGet$revDepthSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioEQOnOff:");
        stringBuilder.append(realmGet$audioEQOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songControlEx:");
        stringBuilder.append(realmGet$songControlEx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songRepeatMode:");
        stringBuilder.append(realmGet$songRepeatMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songRecFormat:");
        stringBuilder.append(realmGet$songRecFormat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioTranspose:");
        stringBuilder.append(realmGet$audioTranspose());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioTempo:");
        stringBuilder.append(realmGet$audioTempo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioABRepeatA:");
        stringBuilder.append(realmGet$audioABRepeatA());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioABRepeatB:");
        stringBuilder.append(realmGet$audioABRepeatB());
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
        stringBuilder.append(",");
        stringBuilder.append("{audioBackingType:");
        stringBuilder.append(realmGet$audioBackingType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioMelodySuppress:");
        stringBuilder.append(realmGet$audioMelodySuppress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreSize:");
        stringBuilder.append(realmGet$songScoreSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScorePartLeft:");
        stringBuilder.append(realmGet$songScorePartLeft());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScorePartRight:");
        stringBuilder.append(realmGet$songScorePartRight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreChordOnOff:");
        stringBuilder.append(realmGet$songScoreChordOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreLyricOnOff:");
        stringBuilder.append(realmGet$songScoreLyricOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreKeySig:");
        stringBuilder.append(realmGet$songScoreKeySig());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreQuantize:");
        stringBuilder.append(realmGet$songScoreQuantize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songChordLyricOnOff:");
        stringBuilder.append(realmGet$songChordLyricOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songLyricChordOnOff:");
        stringBuilder.append(realmGet$songLyricChordOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songLyricLanguage:");
        stringBuilder.append(realmGet$songLyricLanguage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreAutoChannelSet:");
        stringBuilder.append(realmGet$songScoreAutoChannelSet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreChannelSetTr1:");
        stringBuilder.append(realmGet$songScoreChannelSetTr1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreChannelSetTr2:");
        stringBuilder.append(realmGet$songScoreChannelSetTr2());
        stringBuilder.append("}");
        // The closing bracket follows the last group without a trailing comma. Every group before
        // it is followed by a comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
