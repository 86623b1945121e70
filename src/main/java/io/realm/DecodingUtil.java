package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Map;
import java.util.Set;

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
  public ProxyState<CNPSongParamModel> proxyState;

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
  public ProxyState<?> a() {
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
    proxyState = new ProxyState<>(this);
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

}
