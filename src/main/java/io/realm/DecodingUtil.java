package io.realm;

import io.realm.internal.Row;
import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Map;
import java.util.Set;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

// Managed proxy for CNPSongParamModel: reads its values from the Realm row it is bound to.
public class DecodingUtil extends CNPSongParamModel implements RealmObjectProxy {

  /**
   * Built once when the class loads, so every instance shares this one schema description.
   */
  public static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
  /**
   * Set only by b(). Every getter reads its column index from here, so it has to hold the column
   * info of the table this row lives in.
   */
  public CNPSongParamModelColumnInfo columnInfo;
  /**
   * Null until b() runs. equals, hashCode and every getter use it without a null check, so calling
   * any of them first throws NullPointerException.
   */
  public t1_2 proxyState;

  /**
   * Writes one CNPSongParamModel row, taking each value from newObject and each column index from
   * columnInfo. It returns the object argument exactly as passed in, and it never reads cache.
   */
  public static CNPSongParamModel insert(
      Realm realm,
      CNPSongParamModelColumnInfo columnInfo,
      CNPSongParamModel object,
      CNPSongParamModel newObject,
      Map cache,
      Set flags) {
    // The builder is bound to the CNPSongParamModel table obtained from the realm, and columnInfo
    // is expected to describe that same table.
    Table table = realm.k0(CNPSongParamModel.class);
    // flags go straight to the builder; this method does not inspect them.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.m0(columnInfo.idColumn, newObject.realmGet$id());
    // The add method follows the field's type, as the getters below show: c0 receives boolean
    // values, h0 int values and m0 String values. A new field needs the method that matches its
    // type.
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
    // songSelect goes through m0 like id, unlike the int-valued channel fields around it;
    // songPosition and abRepeatSetup below do the same.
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

    // Called once, and only after every column above has been added.
    builder.o0();
    return object;
  }

  /**
   * Returns null until b() has run.
   */
  @Override
  public t1_2 a() {
    return proxyState;
  }

  /**
   * Binds this proxy to its row state. It runs at most once per instance: after proxyState is set,
   * later calls return at the null check and leave columnInfo and proxyState unchanged.
   */
  @Override
  public void b() {
    if (proxyState != null) {
      return;
    }
    // Everything set below comes from the context returned by BaseRealm.E.get(), so that context
    // has to be filled for this model class before b() is called.
    final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
    // The cast throws ClassCastException if the context holds column info for a different model
    // class.
    columnInfo = (CNPSongParamModelColumnInfo) context.c();
    // proxyState is created first and then filled by the four calls after it, all from the same
    // context.
    proxyState = new t1_2(this);
    proxyState.j(context.e());
    proxyState.k(context.f());
    proxyState.g(context.b());
    proxyState.i(context.d());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The classes must match exactly, so a DecodingUtil never equals a plain CNPSongParamModel or
    // a subclass instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    DecodingUtil aDecodingUtil = (DecodingUtil) o;

    BaseRealm realm = proxyState.d();
    BaseRealm otherRealm = aDecodingUtil.proxyState.d();
    String path = realm.G();
    String otherPath = otherRealm.G();
    // This check is null-safe: two null paths count as equal, but one null and one non-null do
    // not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    if (realm.Q() != otherRealm.Q()) {
      return false;
    }
    // A matching path is not enough: rows whose realms report different version IDs compare
    // unequal.
    if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
      return false;
    }

    String tableName = proxyState.e().c().r();
    String otherTableName = aDecodingUtil.proxyState.e().c().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }
    // Row values are compared as primitives with !=, not through equals.
    if (proxyState.e().N() != aDecodingUtil.proxyState.e().N()) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.d().G();
    String tableName = proxyState.e().c().r();
    long rowIndex = proxyState.e().N();

    int result = 17;
    // A null path or table name adds 0, in line with equals treating two nulls as equal.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row value into 32 bits. Example: rowIndex 5 gives 5; rowIndex 0x100000002
    // gives 0x100000002 ^ 0x1 = 0x100000003, whose low 32 bits are 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String realmGet$abRepeatSetup() {
    // Every getter makes this call on proxyState.d() before it reads its column. A new getter
    // should keep the same order.
    proxyState.d().f();
    return proxyState.e().J(columnInfo.abRepeatSetupColumn);
  }

  @Override
  public int realmGet$audioABRepeatA() {
    proxyState.d().f();
    // The narrowing cast to int cannot carry a stored value outside the int range. All int getters
    // below share this cast.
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

  @Override
  public boolean realmGet$audioEQOnOff() {
    proxyState.d().f();
    // Boolean columns are read with z() and need no cast.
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

  @Override
  public String realmGet$id() {
    proxyState.d().f();
    // id is a String field, read through J() like abRepeatSetup.
    return proxyState.e().J(columnInfo.idColumn);
  }

  @Override
  public boolean realmGet$isGrandStaff() {
    proxyState.d().f();
    return proxyState.e().z(columnInfo.isGrandStaffColumn);
  }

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

    /*
     * Realm proxy for CNPSongParamModel. It extends the model and implements RealmObjectProxy, so an
     * instance can be passed anywhere a CNPSongParamModel is expected. The nested class holds the
     * column keys of that model's table.
     */

    /*
     * Public and not final, and never assigned in this class, so it stays null until something
     * outside sets it. The same holds for proxyState below.
     */

    // Column keys of the CNPSongParamModel table, looked up by field name.
    public static final class CNPSongParamModelColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key that addColumnDetails returned for the column of the same name
         * minus the "Column" suffix. A key is meaningful only against the schema it was read from.
         */
        public long idColumn;
        public long isGrandStaffColumn;
        /**
         * Per-channel settings are sixteen separate columns, Ch1 to Ch16, with no array column.
         * Code that walks the channels has to name each field, and a seventeenth channel would
         * need a new field, constructor call and copy line.
         */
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
        public long songSelectColumn;
        public long songControlColumn;
        public long songPositionColumn;
        public long abRepeatSetupColumn;
        /**
         * The track switches are Tr1, Tr2 and Extra, three columns rather than a group of 16. They
         * count among the 49 single columns.
         */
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
         * volumeSongAll is its own column, separate from volumeSongCh1 to volumeSongCh16. The same
         * holds for panSongAll and revDepthSongAll. Nothing in this class links an "All" value to
         * the per-channel values; each is looked up and copied on its own.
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
        /**
         * Last key field. The fields from idColumn to here number 148, the same as the argument to
         * super and the number of assignments in copyColumnInfoFrom.
         */
        public long songScoreChannelSetTr2Column;

        /**
         * Keys are read once from schemaInfo when the object is built. After that they change only
         * through copyColumnInfoFrom or direct writes to the public fields; nothing here re-reads
         * the schema.
         */
        public CNPSongParamModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 148 passed up matches the number of addColumnDetails calls that follow. Six
            // per-channel groups of 16 (voiceNum, recPart, volume, partOnOff, pan and revDepth)
            // give 96. The "All" columns for volume, pan and revDepth add 3, and the 49 single
            // columns make 148. Adding or removing a column means changing this number, the field,
            // its addColumnDetails call and its line in copyColumnInfoFrom together, or the four
            // will disagree.
            super(148);
            // The lookup goes by the model's class name as a string, not by this class's name. It
            // must stay exactly "CNPSongParamModel" even though the proxy is called DecodingUtil.
            // The schemaInfo passed in has to describe that class for any of the keys below to
            // resolve.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CNPSongParamModel");
            // The first argument is the Java field name and the second is the name stored in the
            // schema. They are identical for every column here, so renaming a model field means
            // changing both strings together. Each key is found by name, so the order of these
            // calls does not decide which key a field receives.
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
            // The 26 columns from audioEQOnOff through songScoreChannelSetTr2 are all single
            // columns. With the 23 singles earlier in the list, they make up the 49 counted in
            // super(148).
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
         * Overwrites every key field of rawDst with the matching field of rawSrc; rawSrc is only
         * read. This list has to cover the same 148 fields the constructor sets. A field left out
         * here would keep whatever key dst held before, while its neighbours take src's keys. dst
         * would then hold keys from two different sources, and no error would be raised.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts run before the first assignment. If either argument is some other
            // ColumnInfo subclass, a ClassCastException is thrown and dst is left as it was rather
            // than half copied. A null rawSrc casts without error, but the first read of
            // src.idColumn then throws NullPointerException, again before dst is touched.
            final DecodingUtil.CNPSongParamModelColumnInfo src =
                    (DecodingUtil.CNPSongParamModelColumnInfo) rawSrc;
            final DecodingUtil.CNPSongParamModelColumnInfo dst =
                    (DecodingUtil.CNPSongParamModelColumnInfo) rawDst;
            // Assignments follow the same order as the constructor's calls, so comparing the two
            // lists side by side shows a missing or extra field. The order itself has no effect on
            // the result, since each line copies one independent long.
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
}
