package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Proxy for CNPSongParamModel. Every shown accessor is overridden to read or write the row held by
 * proxyState instead of the superclass fields, so a value set on the plain superclass is not seen
 * through these methods.
 */
public class q5_2 extends CNPSongParamModel
    implements RealmObjectProxy {
  /**
   * Each accessor takes its column key from here. It must be assigned before any getter or setter
   * runs, or the field access throws NullPointerException.
   */
  public q5_2.a_2 columnInfo;
  /**
   * Supplies both the realm and the row for every accessor. It must be non-null before the first
   * call, for the same reason as columnInfo.
   */
  public ProxyState proxyState;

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
}
