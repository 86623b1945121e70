/*
 * Pairs fixed integer codes with name strings as a pbandk Message.Enum, so a key can be carried
 * inside protobuf messages. Each named key is a nested class whose companion object is itself an
 * ImageKey with the same number and name. That companion also holds one ready-made instance of the
 * class, and the outer companion gathers those instances into a lazily built list. Decoding goes
 * through fromValue, which scans that list for the number and falls back to a new UnknownKey when
 * nothing matches. Equality, hashing and lookup depend on the integer alone, never on the name
 * string or the Kotlin class.
 */
package images

import pbandk.Message

/**
 * Base of every key. value is the number pbandk encodes for a Message.Enum, and name is the text
 * toString shows, null for UnknownKey. Subclasses differ only in the two constructor arguments
 * they pass here and add no state of their own.
 */
public abstract class ImageKey(
  override val `value`: Int,
  public open val name: String? = null,
) : Message.Enum {
  /**
   * Only the number counts. Any two ImageKey objects with the same value are equal whatever their
   * class or name, so BgStyleMainPop.instance, the BgStyleMainPop companion and UnknownKey(309580)
   * all compare equal.
   */
  override fun equals(other: Any?): Boolean = other is ImageKey && other.value == value

  /**
   * Kept in step with equals. Int.hashCode returns the number itself, so IconCheck hashes to
   * 228722, and keys behave in sets and maps purely by value.
   */
  override fun hashCode(): Int = value.hashCode()

  /**
   * A null name falls back to UNRECOGNIZED. For example, UnknownKey(7) prints
   * ImageKey.UNRECOGNIZED(value=7), while IconCheck.instance prints
   * ImageKey.icon_check_png(value=228722).
   */
  override fun toString(): String = "ImageKey.${name ?: "UNRECOGNIZED"}(value=$value)"

  /**
   * The pattern shared by each named key below: the class passes a fixed number and name to
   * ImageKey and keeps a public no-argument constructor. Extra objects can therefore be created,
   * and they equal the shared instance by value.
   */
  public class BgPianoroomSettingMastertuning : ImageKey(594965, "bg_pianoroom_setting_mastertuning_png") {
    /**
     * The companion is an ImageKey in its own right, with the same number and name. The bare class
     * name BgPianoroomSettingMastertuning can therefore stand wherever an ImageKey is expected,
     * and it equals the instance below.
     */
    public companion object : ImageKey(594965, "bg_pianoroom_setting_mastertuning_png") {
      /**
       * One object of the class, built when the companion is first initialized. The values list
       * collects these instance fields rather than the companions, so fromValue hands back this
       * object.
       */
      public val instance: BgPianoroomSettingMastertuning = BgPianoroomSettingMastertuning()
    }
  }

  /**
   * Its number 622145 differs from LandBgPianoroomSettingKeyoffsampling's 530193, so equals keeps
   * the pair apart despite the shared name stem.
   */
  public class BgPianoroomSettingKeyoffsampling : ImageKey(622145, "bg_pianoroom_setting_keyoffsampling_png") {
    public companion object : ImageKey(622145, "bg_pianoroom_setting_keyoffsampling_png") {
      public val instance: BgPianoroomSettingKeyoffsampling =
          BgPianoroomSettingKeyoffsampling()
    }
  }

  /**
   * toString gives ImageKey.bg_pianoroom_setting_aliquotresonance_png(value=533773); the Land
   * variant uses 707734 and prints its own name.
   */
  public class BgPianoroomSettingAliquotresonance : ImageKey(533773, "bg_pianoroom_setting_aliquotresonance_png") {
    public companion object : ImageKey(533773, "bg_pianoroom_setting_aliquotresonance_png") {
      public val instance: BgPianoroomSettingAliquotresonance =
          BgPianoroomSettingAliquotresonance()
    }
  }

  /**
   * hashCode returns 942675, the value itself, so sets and maps keep it apart from
   * LandBgPianoroomSettingHalfpedalpoint at 690789.
   */
  public class BgPianoroomSettingHalfpedalpoint : ImageKey(942675, "bg_pianoroom_setting_halfpedalpoint_png") {
    public companion object : ImageKey(942675, "bg_pianoroom_setting_halfpedalpoint_png") {
      public val instance: BgPianoroomSettingHalfpedalpoint =
          BgPianoroomSettingHalfpedalpoint()
    }
  }

  /**
   * Distinct from BgPianoroomMainGradationUnder (425204) and from
   * LandBgPianoroomSettingGradationUnder (496743); only value 666536 decides equality with either.
   */
  public class BgPianoroomSettingGradationUnder : ImageKey(666536, "bg_pianoroom_setting_gradation_under_png") {
    public companion object : ImageKey(666536, "bg_pianoroom_setting_gradation_under_png") {
      public val instance: BgPianoroomSettingGradationUnder =
          BgPianoroomSettingGradationUnder()
    }
  }

  /**
   * Its value 684773 and the Land counterpart's 572067 differ, so no lookup by number can confuse
   * the two.
   */
  public class BgPianoroomSettingStringresonance : ImageKey(684773, "bg_pianoroom_setting_stringresonance_png") {
    public companion object : ImageKey(684773, "bg_pianoroom_setting_stringresonance_png") {
      public val instance: BgPianoroomSettingStringresonance =
          BgPianoroomSettingStringresonance()
    }
  }

  /**
   * The name string keeps its capital letters, so toString prints
   * ImageKey.bg_pianoroom_setting_GrandExpressionModeling_png(value=439315).
   */
  public class BgPianoroomSettingGrandExpressionModeling : ImageKey(439315, "bg_pianoroom_setting_GrandExpressionModeling_png") {
    public companion object : ImageKey(439315, "bg_pianoroom_setting_GrandExpressionModeling_png") {
      public val instance: BgPianoroomSettingGrandExpressionModeling =
          BgPianoroomSettingGrandExpressionModeling()
    }
  }

  /**
   * Value 644137 versus 528708 for LandBgPianoroomSettingVirtualresonancemodeling; equals compares
   * these numbers and nothing else.
   */
  public class BgPianoroomSettingVirtualresonancemodeling : ImageKey(644137, "bg_pianoroom_setting_virtualresonancemodeling_png") {
    public companion object : ImageKey(644137, "bg_pianoroom_setting_virtualresonancemodeling_png") {
      public val instance: BgPianoroomSettingVirtualresonancemodeling =
          BgPianoroomSettingVirtualresonancemodeling()
    }
  }

  /**
   * hashCode is 981855 and the Land variant hashes to 969804, so both can sit in one HashSet as
   * separate entries.
   */
  public class BgPianoroomSettingDamperresonance : ImageKey(981855, "bg_pianoroom_setting_damperresonance_png") {
    public companion object : ImageKey(981855, "bg_pianoroom_setting_damperresonance_png") {
      public val instance: BgPianoroomSettingDamperresonance =
          BgPianoroomSettingDamperresonance()
    }
  }

  /**
   * toString gives ImageKey.bg_pianoroom_setting_bodyresonance_png(value=994158);
   * LandBgPianoroomSettingBodyresonance prints 155235 instead.
   */
  public class BgPianoroomSettingBodyresonance : ImageKey(994158, "bg_pianoroom_setting_bodyresonance_png") {
    public companion object : ImageKey(994158, "bg_pianoroom_setting_bodyresonance_png") {
      public val instance: BgPianoroomSettingBodyresonance = BgPianoroomSettingBodyresonance()
    }
  }

  /**
   * Value 591074 is unrelated to IconPianoroomSettingMeunBrightness (733763) and
   * LandBgPianoroomSettingBrightness (996469), so the three keys are mutually unequal.
   */
  public class BgPianoroomSettingBrightness : ImageKey(591074, "bg_pianoroom_setting_brightness_png") {
    public companion object : ImageKey(591074, "bg_pianoroom_setting_brightness_png") {
      public val instance: BgPianoroomSettingBrightness = BgPianoroomSettingBrightness()
    }
  }

  /**
   * toString gives ImageKey.bg_pianoroom_main_chamber_png(value=115119); the Land counterpart
   * carries 261895.
   */
  public class BgPianoroomMainChamber : ImageKey(115119, "bg_pianoroom_main_chamber_png") {
    public companion object : ImageKey(115119, "bg_pianoroom_main_chamber_png") {
      public val instance: BgPianoroomMainChamber = BgPianoroomMainChamber()
    }
  }

  /**
   * Equal only to keys with value 536449; LandBgPianoroomMainCathedral at 925187 is a different
   * key.
   */
  public class BgPianoroomMainCathedral : ImageKey(536449, "bg_pianoroom_main_cathedral_png") {
    public companion object : ImageKey(536449, "bg_pianoroom_main_cathedral_png") {
      public val instance: BgPianoroomMainCathedral = BgPianoroomMainCathedral()
    }
  }

  /**
   * hashCode is 132529, matching the value, and differs from LandBgPianoroomMainRecitalhall's
   * 167210.
   */
  public class BgPianoroomMainRecitalhall : ImageKey(132529, "bg_pianoroom_main_recitalhall_png") {
    public companion object : ImageKey(132529, "bg_pianoroom_main_recitalhall_png") {
      public val instance: BgPianoroomMainRecitalhall = BgPianoroomMainRecitalhall()
    }
  }

  /**
   * toString gives ImageKey.bg_pianoroom_main_room_png(value=148530); the Land variant is 916360.
   */
  public class BgPianoroomMainRoom : ImageKey(148530, "bg_pianoroom_main_room_png") {
    public companion object : ImageKey(148530, "bg_pianoroom_main_room_png") {
      public val instance: BgPianoroomMainRoom = BgPianoroomMainRoom()
    }
  }

  /**
   * Value 598025 versus 682562 for LandBgPianoroomMainClub, so swapping one key for the other
   * changes the encoded number.
   */
  public class BgPianoroomMainClub : ImageKey(598025, "bg_pianoroom_main_club_png") {
    public companion object : ImageKey(598025, "bg_pianoroom_main_club_png") {
      public val instance: BgPianoroomMainClub = BgPianoroomMainClub()
    }
  }

  /**
   * Its name string spells concerthall in lower case, while the Land variant's reads concertHal.
   * Equality ignores names and compares 987006 with 960200.
   */
  public class BgPianoroomMainConcerthall : ImageKey(987006, "bg_pianoroom_main_concerthall_png") {
    public companion object : ImageKey(987006, "bg_pianoroom_main_concerthall_png") {
      public val instance: BgPianoroomMainConcerthall = BgPianoroomMainConcerthall()
    }
  }

  /**
   * toString gives ImageKey.bg_pianoroom_main_gradation_top_png(value=262098); the Land variant
   * uses 461167.
   */
  public class BgPianoroomMainGradationTop : ImageKey(262098, "bg_pianoroom_main_gradation_top_png") {
    public companion object : ImageKey(262098, "bg_pianoroom_main_gradation_top_png") {
      public val instance: BgPianoroomMainGradationTop = BgPianoroomMainGradationTop()
    }
  }

  /**
   * Shares its name tail with BgPianoroomSettingGradationUnder (666536) and
   * BgVoiceMainGradationUnder (354157), but value 425204 sets it apart from both.
   */
  public class BgPianoroomMainGradationUnder : ImageKey(425204, "bg_pianoroom_main_gradation_under_png") {
    public companion object : ImageKey(425204, "bg_pianoroom_main_gradation_under_png") {
      public val instance: BgPianoroomMainGradationUnder = BgPianoroomMainGradationUnder()
    }
  }

  /**
   * hashCode returns 331946; LandBgPianoroomMainOff hashes to 617614.
   */
  public class BgPianoroomMainOff : ImageKey(331946, "bg_pianoroom_main_off_png") {
    public companion object : ImageKey(331946, "bg_pianoroom_main_off_png") {
      public val instance: BgPianoroomMainOff = BgPianoroomMainOff()
    }
  }

  /**
   * toString gives ImageKey.bg_voice_main_gradation_under_png(value=354157); the Land variant
   * carries 728913.
   */
  public class BgVoiceMainGradationUnder : ImageKey(354157, "bg_voice_main_gradation_under_png") {
    public companion object : ImageKey(354157, "bg_voice_main_gradation_under_png") {
      public val instance: BgVoiceMainGradationUnder = BgVoiceMainGradationUnder()
    }
  }

  /**
   * Value 823312 is unrelated to IconStyleSelectSchlager's 829961 and LandBgStyleMainSchlager's
   * 128642, so each is its own key.
   */
  public class BgStyleMainSchlager : ImageKey(823312, "bg_style_main_schlager_png") {
    public companion object : ImageKey(823312, "bg_style_main_schlager_png") {
      public val instance: BgStyleMainSchlager = BgStyleMainSchlager()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_70spoprock_png(value=643426); LandBgStyleMain70spoprock
   * carries 810541.
   */
  public class BgStyleMain70spoprock : ImageKey(643426, "bg_style_main_70spoprock_png") {
    public companion object : ImageKey(643426, "bg_style_main_70spoprock_png") {
      public val instance: BgStyleMain70spoprock = BgStyleMain70spoprock()
    }
  }

  /**
   * hashCode returns 483615; IconStyleSelectBigband uses 389462 and LandBgStyleMainBigband uses
   * 680448.
   */
  public class BgStyleMainBigband : ImageKey(483615, "bg_style_main_bigband_png") {
    public companion object : ImageKey(483615, "bg_style_main_bigband_png") {
      public val instance: BgStyleMainBigband = BgStyleMainBigband()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_marchpolka_png(value=675749); the Land counterpart is
   * 955014.
   */
  public class BgStyleMainMarchpolka : ImageKey(675749, "bg_style_main_marchpolka_png") {
    public companion object : ImageKey(675749, "bg_style_main_marchpolka_png") {
      public val instance: BgStyleMainMarchpolka = BgStyleMainMarchpolka()
    }
  }

  /**
   * Value 969957, against IconStyleSelectOrgan's 665246 and IconVoiceSelectMenuOrgan's 605927: the
   * same word names three unequal keys.
   */
  public class BgStyleMainOrgan : ImageKey(969957, "bg_style_main_organ_png") {
    public companion object : ImageKey(969957, "bg_style_main_organ_png") {
      public val instance: BgStyleMainOrgan = BgStyleMainOrgan()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_modernrb_png(value=792929); LandBgStyleMainModernrb
   * carries 446606.
   */
  public class BgStyleMainModernrb : ImageKey(792929, "bg_style_main_modernrb_png") {
    public companion object : ImageKey(792929, "bg_style_main_modernrb_png") {
      public val instance: BgStyleMainModernrb = BgStyleMainModernrb()
    }
  }

  /**
   * hashCode returns 666232; IconStyleSelectJazzcombo is 439956, so the two are never equal.
   */
  public class BgStyleMainJazzcombo : ImageKey(666232, "bg_style_main_jazzcombo_png") {
    public companion object : ImageKey(666232, "bg_style_main_jazzcombo_png") {
      public val instance: BgStyleMainJazzcombo = BgStyleMainJazzcombo()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_soul_png(value=684651); IconStyleSelectSoul carries
   * 531908.
   */
  public class BgStyleMainSoul : ImageKey(684651, "bg_style_main_soul_png") {
    public companion object : ImageKey(684651, "bg_style_main_soul_png") {
      public val instance: BgStyleMainSoul = BgStyleMainSoul()
    }
  }

  /**
   * Value 809174, against 856661 for LandBgStyleMainMovieshow and 109893 for
   * IconStyleSelectMovieshow.
   */
  public class BgStyleMainMovieshow : ImageKey(809174, "bg_style_main_movieshow_png") {
    public companion object : ImageKey(809174, "bg_style_main_movieshow_png") {
      public val instance: BgStyleMainMovieshow = BgStyleMainMovieshow()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_ballroom_png(value=875220); the Land variant carries
   * 474537.
   */
  public class BgStyleMainBallroom : ImageKey(875220, "bg_style_main_ballroom_png") {
    public companion object : ImageKey(875220, "bg_style_main_ballroom_png") {
      public val instance: BgStyleMainBallroom = BgStyleMainBallroom()
    }
  }

  /**
   * hashCode returns 745711; LandBgStyleMainPoprockballad hashes to 138550.
   */
  public class BgStyleMainPoprockballad : ImageKey(745711, "bg_style_main_poprockballad_png") {
    public companion object : ImageKey(745711, "bg_style_main_poprockballad_png") {
      public val instance: BgStyleMainPoprockballad = BgStyleMainPoprockballad()
    }
  }

  /**
   * The name stem is tradcountry, while the matching style icon is
   * IconStyleSelectTraditionalcountry (956039). Only values matter to equals, and this one is
   * 171874.
   */
  public class BgStyleMainTradcountry : ImageKey(171874, "bg_style_main_tradcountry_png") {
    public companion object : ImageKey(171874, "bg_style_main_tradcountry_png") {
      public val instance: BgStyleMainTradcountry = BgStyleMainTradcountry()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_worship_png(value=808093); the Land variant carries
   * 519034.
   */
  public class BgStyleMainWorship : ImageKey(808093, "bg_style_main_worship_png") {
    public companion object : ImageKey(808093, "bg_style_main_worship_png") {
      public val instance: BgStyleMainWorship = BgStyleMainWorship()
    }
  }

  /**
   * hashCode returns 333837; IconStyleSelectCuba uses 596879 and LandBgStyleMainCuba uses 198354.
   */
  public class BgStyleMainCuba : ImageKey(333837, "bg_style_main_cuba_png") {
    public companion object : ImageKey(333837, "bg_style_main_cuba_png") {
      public val instance: BgStyleMainCuba = BgStyleMainCuba()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_gospel_png(value=352118); the Land counterpart is
   * 528963.
   */
  public class BgStyleMainGospel : ImageKey(352118, "bg_style_main_gospel_png") {
    public companion object : ImageKey(352118, "bg_style_main_gospel_png") {
      public val instance: BgStyleMainGospel = BgStyleMainGospel()
    }
  }

  /**
   * Value 775034, against IconStyleSelectHoliday's 461756; the shared word does not make the keys
   * equal.
   */
  public class BgStyleMainHoliday : ImageKey(775034, "bg_style_main_holiday_png") {
    public companion object : ImageKey(775034, "bg_style_main_holiday_png") {
      public val instance: BgStyleMainHoliday = BgStyleMainHoliday()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_moderncountry_png(value=213592);
   * LandBgStyleMainModerncountry is 196175.
   */
  public class BgStyleMainModerncountry : ImageKey(213592, "bg_style_main_moderncountry_png") {
    public companion object : ImageKey(213592, "bg_style_main_moderncountry_png") {
      public val instance: BgStyleMainModerncountry = BgStyleMainModerncountry()
    }
  }

  /**
   * hashCode returns 364512; the Land variant hashes to 507891.
   */
  public class BgStyleMainBrazil : ImageKey(364512, "bg_style_main_brazil_png") {
    public companion object : ImageKey(364512, "bg_style_main_brazil_png") {
      public val instance: BgStyleMainBrazil = BgStyleMainBrazil()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_pop_png(value=309580); LandBgStyleMainPop carries 766169
   * and IconStyleSelectPop carries 724940.
   */
  public class BgStyleMainPop : ImageKey(309580, "bg_style_main_pop_png") {
    public companion object : ImageKey(309580, "bg_style_main_pop_png") {
      public val instance: BgStyleMainPop = BgStyleMainPop()
    }
  }

  /**
   * Value 387362, against 558458 for the Land variant and 950122 for IconStyleSelectMexico.
   */
  public class BgStyleMainMexico : ImageKey(387362, "bg_style_main_mexico_png") {
    public companion object : ImageKey(387362, "bg_style_main_mexico_png") {
      public val instance: BgStyleMainMexico = BgStyleMainMexico()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_european_png(value=342179); the Land counterpart is
   * 366807.
   */
  public class BgStyleMainEuropean : ImageKey(342179, "bg_style_main_european_png") {
    public companion object : ImageKey(342179, "bg_style_main_european_png") {
      public val instance: BgStyleMainEuropean = BgStyleMainEuropean()
    }
  }

  /**
   * hashCode returns 537074; IconStyleSelectTrance uses 141352.
   */
  public class BgStyleMainTrance : ImageKey(537074, "bg_style_main_trance_png") {
    public companion object : ImageKey(537074, "bg_style_main_trance_png") {
      public val instance: BgStyleMainTrance = BgStyleMainTrance()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_classic_png(value=196816); the Land variant carries
   * 261178.
   */
  public class BgStyleMainClassic : ImageKey(196816, "bg_style_main_classic_png") {
    public companion object : ImageKey(196816, "bg_style_main_classic_png") {
      public val instance: BgStyleMainClassic = BgStyleMainClassic()
    }
  }

  /**
   * Value 287411, against 875990 for LandBgStyleMainDixietradjazz and 974769 for
   * IconStyleSelectDixietradjazz.
   */
  public class BgStyleMainDixietradjazz : ImageKey(287411, "bg_style_main_dixietradjazz_png") {
    public companion object : ImageKey(287411, "bg_style_main_dixietradjazz_png") {
      public val instance: BgStyleMainDixietradjazz = BgStyleMainDixietradjazz()
    }
  }

  /**
   * toString gives ImageKey.bg_style_main_disco_png(value=849259); the Land variant carries
   * 421695.
   */
  public class BgStyleMainDisco : ImageKey(849259, "bg_style_main_disco_png") {
    public companion object : ImageKey(849259, "bg_style_main_disco_png") {
      public val instance: BgStyleMainDisco = BgStyleMainDisco()
    }
  }

  /**
   * hashCode returns 974834; LandBgStyleMainRock hashes to 227365.
   */
  public class BgStyleMainRock : ImageKey(974834, "bg_style_main_rock_png") {
    public companion object : ImageKey(974834, "bg_style_main_rock_png") {
      public val instance: BgStyleMainRock = BgStyleMainRock()
    }
  }

  /**
   * One of four related keys with unrelated numbers: this one 729248, AbOff 969884, AOn 439852 and
   * Off 950544. Callers must pick the exact class.
   */
  public class BtnSongMainAbrepeatAbOn : ImageKey(729248, "btn_song_main_abrepeat_ab_on_png") {
    public companion object : ImageKey(729248, "btn_song_main_abrepeat_ab_on_png") {
      public val instance: BtnSongMainAbrepeatAbOn = BtnSongMainAbrepeatAbOn()
    }
  }

  /**
   * toString gives ImageKey.btn_song_main_abrepeat_a_on_png(value=439852).
   */
  public class BtnSongMainAbrepeatAOn : ImageKey(439852, "btn_song_main_abrepeat_a_on_png") {
    public companion object : ImageKey(439852, "btn_song_main_abrepeat_a_on_png") {
      public val instance: BtnSongMainAbrepeatAOn = BtnSongMainAbrepeatAOn()
    }
  }

  /**
   * hashCode returns 950544, the value itself.
   */
  public class BtnSongMainAbrepeatOff : ImageKey(950544, "btn_song_main_abrepeat_off_png") {
    public companion object : ImageKey(950544, "btn_song_main_abrepeat_off_png") {
      public val instance: BtnSongMainAbrepeatOff = BtnSongMainAbrepeatOff()
    }
  }

  /**
   * Value 969884, unrelated to BtnSongMainAbrepeatAbOn's 729248 despite the On/Off naming.
   */
  public class BtnSongMainAbrepeatAbOff : ImageKey(969884, "btn_song_main_abrepeat_ab_off_png") {
    public companion object : ImageKey(969884, "btn_song_main_abrepeat_ab_off_png") {
      public val instance: BtnSongMainAbrepeatAbOff = BtnSongMainAbrepeatAbOff()
    }
  }

  /**
   * One of three companions in this file that also expose INSTANCE. toString gives
   * ImageKey.icon_plusminus_minus_png(value=751287).
   */
  public class IconPlusminusMinus : ImageKey(751287, "icon_plusminus_minus_png") {
    public companion object : ImageKey(751287, "icon_plusminus_minus_png") {
      public val instance: IconPlusminusMinus = IconPlusminusMinus()
      @JvmField public val INSTANCE: ImageKey = this
    }
  }

  /**
   * Value 440522, distinct from IconPlusminusMinus's 751287.
   */
  public class IconPlusminusPlus : ImageKey(440522, "icon_plusminus_plus_png") {
    public companion object : ImageKey(440522, "icon_plusminus_plus_png") {
      public val instance: IconPlusminusPlus = IconPlusminusPlus()
      /**
       * Same role as IconPlusminusMinus.INSTANCE: the companion itself is published as a field, so
       * Java code gets an ImageKey whose value is 440522.
       */
      @JvmField public val INSTANCE: ImageKey = this
    }
  }

  /**
   * toString gives ImageKey.icon_check_png(value=228722), and hashCode is 228722.
   */
  public class IconCheck : ImageKey(228722, "icon_check_png") {
    public companion object : ImageKey(228722, "icon_check_png") {
      public val instance: IconCheck = IconCheck()
    }
  }

  /**
   * Value 817413; the IconRegistrationEdit keys each carry their own unrelated numbers.
   */
  public class IconRegistration : ImageKey(817413, "icon_registration_png") {
    public companion object : ImageKey(817413, "icon_registration_png") {
      public val instance: IconRegistration = IconRegistration()
    }
  }

  /**
   * toString gives ImageKey.icon_metronom_play_png(value=551979).
   */
  public class IconMetronomPlay : ImageKey(551979, "icon_metronom_play_png") {
    public companion object : ImageKey(551979, "icon_metronom_play_png") {
      public val instance: IconMetronomPlay = IconMetronomPlay()
    }
  }

  /**
   * Two stop keys differ only in spelling: this one (metronom) is 419704 and IconMetronomeStop
   * (metronome) is 298477, so they are unequal.
   */
  public class IconMetronomStop : ImageKey(419704, "icon_metronom_stop_png") {
    public companion object : ImageKey(419704, "icon_metronom_stop_png") {
      public val instance: IconMetronomStop = IconMetronomStop()
    }
  }

  /**
   * toString gives ImageKey.icon_metronome_left_png(value=216696); IconMetronomeRight is 885472.
   */
  public class IconMetronomeLeft : ImageKey(216696, "icon_metronome_left_png") {
    public companion object : ImageKey(216696, "icon_metronome_left_png") {
      public val instance: IconMetronomeLeft = IconMetronomeLeft()
    }
  }

  /**
   * hashCode returns 885472.
   */
  public class IconMetronomeRight : ImageKey(885472, "icon_metronome_right_png") {
    public companion object : ImageKey(885472, "icon_metronome_right_png") {
      public val instance: IconMetronomeRight = IconMetronomeRight()
    }
  }

  /**
   * Value 298477; IconMetronomStop at 419704 is a separate key despite the similar name.
   */
  public class IconMetronomeStop : ImageKey(298477, "icon_metronome_stop_png") {
    public companion object : ImageKey(298477, "icon_metronome_stop_png") {
      public val instance: IconMetronomeStop = IconMetronomeStop()
    }
  }

  /**
   * toString gives ImageKey.icon_mixer_arrow_down_png(value=217920); the plain IconArrowDown is
   * 373790.
   */
  public class IconMixerArrowDown : ImageKey(217920, "icon_mixer_arrow_down_png") {
    public companion object : ImageKey(217920, "icon_mixer_arrow_down_png") {
      public val instance: IconMixerArrowDown = IconMixerArrowDown()
    }
  }

  /**
   * Value 818057; the Off state is a separate key, IconRegistrationEditCheckboxOff at 370301.
   */
  public class IconRegistrationEditCheckboxOn : ImageKey(818057, "icon_registration_edit_checkbox_on_png") {
    public companion object : ImageKey(818057, "icon_registration_edit_checkbox_on_png") {
      public val instance: IconRegistrationEditCheckboxOn = IconRegistrationEditCheckboxOn()
    }
  }

  /**
   * toString gives ImageKey.icon_registration_edit_namedelete_on_png(value=477678).
   */
  public class IconRegistrationEditNamedeleteOn : ImageKey(477678, "icon_registration_edit_namedelete_on_png") {
    public companion object : ImageKey(477678, "icon_registration_edit_namedelete_on_png") {
      public val instance: IconRegistrationEditNamedeleteOn =
          IconRegistrationEditNamedeleteOn()
    }
  }

  /**
   * hashCode returns 625599.
   */
  public class IconRegistrationEditSort : ImageKey(625599, "icon_registration_edit_sort_png") {
    public companion object : ImageKey(625599, "icon_registration_edit_sort_png") {
      public val instance: IconRegistrationEditSort = IconRegistrationEditSort()
    }
  }

  /**
   * Value 370301, paired by name with IconRegistrationEditCheckboxOn at 818057.
   */
  public class IconRegistrationEditCheckboxOff : ImageKey(370301, "icon_registration_edit_checkbox_off_png") {
    public companion object : ImageKey(370301, "icon_registration_edit_checkbox_off_png") {
      public val instance: IconRegistrationEditCheckboxOff = IconRegistrationEditCheckboxOff()
    }
  }

  /**
   * toString gives ImageKey.icon_close_png(value=978398).
   */
  public class IconClose : ImageKey(978398, "icon_close_png") {
    public companion object : ImageKey(978398, "icon_close_png") {
      public val instance: IconClose = IconClose()
    }
  }

  /**
   * Value 964641; IconKeyBlackkey uses 525358.
   */
  public class IconKeyWhitekey : ImageKey(964641, "icon_key_whitekey_png") {
    public companion object : ImageKey(964641, "icon_key_whitekey_png") {
      public val instance: IconKeyWhitekey = IconKeyWhitekey()
    }
  }

  /**
   * hashCode returns 525358.
   */
  public class IconKeyBlackkey : ImageKey(525358, "icon_key_blackkey_png") {
    public companion object : ImageKey(525358, "icon_key_blackkey_png") {
      public val instance: IconKeyBlackkey = IconKeyBlackkey()
    }
  }

  /**
   * toString gives ImageKey.icon_arrow_right_png(value=682700); the four plain arrow keys carry
   * unrelated numbers, not a sequence.
   */
  public class IconArrowRight : ImageKey(682700, "icon_arrow_right_png") {
    public companion object : ImageKey(682700, "icon_arrow_right_png") {
      public val instance: IconArrowRight = IconArrowRight()
    }
  }

  /**
   * Value 496133; IconPianoroomMainArrowLeft (666139) and LandIconPianoroomMainArrowLeft (165686)
   * are separate keys.
   */
  public class IconArrowLeft : ImageKey(496133, "icon_arrow_left_png") {
    public companion object : ImageKey(496133, "icon_arrow_left_png") {
      public val instance: IconArrowLeft = IconArrowLeft()
    }
  }

  /**
   * toString gives ImageKey.icon_search_png(value=951230).
   */
  public class IconSearch : ImageKey(951230, "icon_search_png") {
    public companion object : ImageKey(951230, "icon_search_png") {
      public val instance: IconSearch = IconSearch()
    }
  }

  /**
   * hashCode returns 413656.
   */
  public class IconArrowUp : ImageKey(413656, "icon_arrow_up_png") {
    public companion object : ImageKey(413656, "icon_arrow_up_png") {
      public val instance: IconArrowUp = IconArrowUp()
    }
  }

  /**
   * Value 373790, unrelated to IconMixerArrowDown's 217920.
   */
  public class IconArrowDown : ImageKey(373790, "icon_arrow_down_png") {
    public companion object : ImageKey(373790, "icon_arrow_down_png") {
      public val instance: IconArrowDown = IconArrowDown()
    }
  }

  /**
   * toString gives ImageKey.icon_information_png(value=369211).
   */
  public class IconInformation : ImageKey(369211, "icon_information_png") {
    public companion object : ImageKey(369211, "icon_information_png") {
      public val instance: IconInformation = IconInformation()
    }
  }

  /**
   * Value 339675; IconRecStop (238068) and IconRecFlash (112199) are separate keys with unrelated
   * numbers.
   */
  public class IconRecWait : ImageKey(339675, "icon_rec_wait_png") {
    public companion object : ImageKey(339675, "icon_rec_wait_png") {
      public val instance: IconRecWait = IconRecWait()
    }
  }

  /**
   * toString gives ImageKey.icon_edit_png(value=679487); IconEllipsis takes the next number,
   * 679488.
   */
  public class IconEdit : ImageKey(679487, "icon_edit_png") {
    public companion object : ImageKey(679487, "icon_edit_png") {
      public val instance: IconEdit = IconEdit()
    }
  }

  /**
   * hashCode returns 482463; the other stop icons, IconSongMainStop, IconStyleMainStop and
   * IconSongSelectStop, each have their own value.
   */
  public class IconStop : ImageKey(482463, "icon_stop_png") {
    public companion object : ImageKey(482463, "icon_stop_png") {
      public val instance: IconStop = IconStop()
    }
  }

  /**
   * toString gives ImageKey.icon_play_png(value=934892).
   */
  public class IconPlay : ImageKey(934892, "icon_play_png") {
    public companion object : ImageKey(934892, "icon_play_png") {
      public val instance: IconPlay = IconPlay()
    }
  }

  /**
   * Value 190580; IconRecordingPause is a separate key at 692855.
   */
  public class IconPause : ImageKey(190580, "icon_pause_png") {
    public companion object : ImageKey(190580, "icon_pause_png") {
      public val instance: IconPause = IconPause()
    }
  }

  /**
   * toString gives ImageKey.icon_balance_png(value=183550); the Mic, Rhythm and Auxin variants are
   * separate keys.
   */
  public class IconBalance : ImageKey(183550, "icon_balance_png") {
    public companion object : ImageKey(183550, "icon_balance_png") {
      public val instance: IconBalance = IconBalance()
    }
  }

  /**
   * The only key in this file whose value is 0. toString prints
   * ImageKey.icon_balance_auxin_png(value=0), and fromValue(0) finds this instance in values.
   */
  public class IconBalanceAuxin : ImageKey(0, "icon_balance_auxin_png") {
    public companion object : ImageKey(0, "icon_balance_auxin_png") {
      public val instance: IconBalanceAuxin = IconBalanceAuxin()
    }
  }

  /**
   * hashCode returns 537041.
   */
  public class IconBalanceMic : ImageKey(537041, "icon_balance_mic_png") {
    public companion object : ImageKey(537041, "icon_balance_mic_png") {
      public val instance: IconBalanceMic = IconBalanceMic()
    }
  }

  /**
   * toString gives ImageKey.icon_balance_rhythm_png(value=879324).
   */
  public class IconBalanceRhythm : ImageKey(879324, "icon_balance_rhythm_png") {
    public companion object : ImageKey(879324, "icon_balance_rhythm_png") {
      public val instance: IconBalanceRhythm = IconBalanceRhythm()
    }
  }

  /**
   * Value 238068; IconRecordingStop at 375333 is a different key.
   */
  public class IconRecStop : ImageKey(238068, "icon_rec_stop_png") {
    public companion object : ImageKey(238068, "icon_rec_stop_png") {
      public val instance: IconRecStop = IconRecStop()
    }
  }

  /**
   * toString gives ImageKey.icon_trash_png(value=976526).
   */
  public class IconTrash : ImageKey(976526, "icon_trash_png") {
    public companion object : ImageKey(976526, "icon_trash_png") {
      public val instance: IconTrash = IconTrash()
    }
  }

  /**
   * hashCode returns 112199.
   */
  public class IconRecFlash : ImageKey(112199, "icon_rec_flash_png") {
    public companion object : ImageKey(112199, "icon_rec_flash_png") {
      public val instance: IconRecFlash = IconRecFlash()
    }
  }

  /**
   * Value 679488, one above IconEdit's 679487; adjacent numbers do not make keys related under
   * equals.
   */
  public class IconEllipsis : ImageKey(679488, "icon_ellipsis_png") {
    public companion object : ImageKey(679488, "icon_ellipsis_png") {
      public val instance: IconEllipsis = IconEllipsis()
    }
  }

  /**
   * toString gives ImageKey.icon_recording_stop_png(value=375333).
   */
  public class IconRecordingStop : ImageKey(375333, "icon_recording_stop_png") {
    public companion object : ImageKey(375333, "icon_recording_stop_png") {
      public val instance: IconRecordingStop = IconRecordingStop()
    }
  }

  /**
   * hashCode returns 670629.
   */
  public class IconRecordingStart : ImageKey(670629, "icon_recording_start_png") {
    public companion object : ImageKey(670629, "icon_recording_start_png") {
      public val instance: IconRecordingStart = IconRecordingStart()
    }
  }

  /**
   * Value 692855; IconPause at 190580 is separate.
   */
  public class IconRecordingPause : ImageKey(692855, "icon_recording_pause_png") {
    public companion object : ImageKey(692855, "icon_recording_pause_png") {
      public val instance: IconRecordingPause = IconRecordingPause()
    }
  }

  /**
   * toString gives ImageKey.icon_recording_play_png(value=762787).
   */
  public class IconRecordingPlay : ImageKey(762787, "icon_recording_play_png") {
    public companion object : ImageKey(762787, "icon_recording_play_png") {
      public val instance: IconRecordingPlay = IconRecordingPlay()
    }
  }

  /**
   * Value 920802; IconDemoPlayerStop is 583303.
   */
  public class IconDemoPlayerPlay : ImageKey(920802, "icon_demo_player_play_png") {
    public companion object : ImageKey(920802, "icon_demo_player_play_png") {
      public val instance: IconDemoPlayerPlay = IconDemoPlayerPlay()
    }
  }

  /**
   * toString gives ImageKey.icon_demo_player_stop_png(value=583303).
   */
  public class IconDemoPlayerStop : ImageKey(583303, "icon_demo_player_stop_png") {
    public companion object : ImageKey(583303, "icon_demo_player_stop_png") {
      public val instance: IconDemoPlayerStop = IconDemoPlayerStop()
    }
  }

  /**
   * hashCode returns 910697.
   */
  public class IconDemoSetting : ImageKey(910697, "icon_demo_setting_png") {
    public companion object : ImageKey(910697, "icon_demo_setting_png") {
      public val instance: IconDemoSetting = IconDemoSetting()
    }
  }

  /**
   * The name strings keep the conecction spelling, so toString prints
   * ImageKey.icon_conecction_setting_png(value=891952).
   */
  public class IconConecctionSetting : ImageKey(891952, "icon_conecction_setting_png") {
    public companion object : ImageKey(891952, "icon_conecction_setting_png") {
      public val instance: IconConecctionSetting = IconConecctionSetting()
    }
  }

  /**
   * The digit in the class name is not the value: Networklist4 carries 205667, and the five
   * numbered keys have unrelated numbers.
   */
  public class IconConecctionNetworklist4 : ImageKey(205667, "icon_conecction_networklist_4_png") {
    public companion object : ImageKey(205667, "icon_conecction_networklist_4_png") {
      public val instance: IconConecctionNetworklist4 = IconConecctionNetworklist4()
    }
  }

  /**
   * The suffix 2 and the value 648247 are unrelated, so code choosing among these keys by digit
   * must name each class.
   */
  public class IconConecctionNetworklist2 : ImageKey(648247, "icon_conecction_networklist_2_png") {
    public companion object : ImageKey(648247, "icon_conecction_networklist_2_png") {
      public val instance: IconConecctionNetworklist2 = IconConecctionNetworklist2()
    }
  }

  /**
   * toString gives ImageKey.icon_conecction_networklist_0_png(value=455556).
   */
  public class IconConecctionNetworklist0 : ImageKey(455556, "icon_conecction_networklist_0_png") {
    public companion object : ImageKey(455556, "icon_conecction_networklist_0_png") {
      public val instance: IconConecctionNetworklist0 = IconConecctionNetworklist0()
    }
  }

  /**
   * hashCode returns 474386.
   */
  public class IconConecctionNetworklist1 : ImageKey(474386, "icon_conecction_networklist_1_png") {
    public companion object : ImageKey(474386, "icon_conecction_networklist_1_png") {
      public val instance: IconConecctionNetworklist1 = IconConecctionNetworklist1()
    }
  }

  /**
   * Value 765537 for suffix 3.
   */
  public class IconConecctionNetworklist3 : ImageKey(765537, "icon_conecction_networklist_3_png") {
    public companion object : ImageKey(765537, "icon_conecction_networklist_3_png") {
      public val instance: IconConecctionNetworklist3 = IconConecctionNetworklist3()
    }
  }

  /**
   * toString gives ImageKey.icon_conecction_networklist_key_png(value=182894).
   */
  public class IconConecctionNetworklistKey : ImageKey(182894, "icon_conecction_networklist_key_png") {
    public companion object : ImageKey(182894, "icon_conecction_networklist_key_png") {
      public val instance: IconConecctionNetworklistKey = IconConecctionNetworklistKey()
    }
  }

  /**
   * hashCode returns 539240.
   */
  public class IconConecctionRefresh : ImageKey(539240, "icon_conecction_refresh_png") {
    public companion object : ImageKey(539240, "icon_conecction_refresh_png") {
      public val instance: IconConecctionRefresh = IconConecctionRefresh()
    }
  }

  /**
   * Value 674126; IconHelpOn is the separate key at 264096.
   */
  public class IconHelpOff : ImageKey(674126, "icon_help_off_png") {
    public companion object : ImageKey(674126, "icon_help_off_png") {
      public val instance: IconHelpOff = IconHelpOff()
    }
  }

  /**
   * toString gives ImageKey.icon_help_on_png(value=264096).
   */
  public class IconHelpOn : ImageKey(264096, "icon_help_on_png") {
    public companion object : ImageKey(264096, "icon_help_on_png") {
      public val instance: IconHelpOn = IconHelpOn()
    }
  }

  /**
   * Value 358164; the three connection menu keys (Off, plain, On) carry 358164, 159874 and 711546.
   */
  public class IconMenuConnectionOff : ImageKey(358164, "icon_menu_connection_off_png") {
    public companion object : ImageKey(358164, "icon_menu_connection_off_png") {
      public val instance: IconMenuConnectionOff = IconMenuConnectionOff()
    }
  }

  /**
   * toString gives ImageKey.icon_menu_connection_png(value=159874).
   */
  public class IconMenuConnection : ImageKey(159874, "icon_menu_connection_png") {
    public companion object : ImageKey(159874, "icon_menu_connection_png") {
      public val instance: IconMenuConnection = IconMenuConnection()
    }
  }

  /**
   * Value 711546; IconMenuManual and IconMenuPianoreset follow at 711547 and 711548.
   */
  public class IconMenuConnectionOn : ImageKey(711546, "icon_menu_connection_on_png") {
    public companion object : ImageKey(711546, "icon_menu_connection_on_png") {
      public val instance: IconMenuConnectionOn = IconMenuConnectionOn()
    }
  }

  /**
   * toString gives ImageKey.icon_menu_manual_png(value=711547).
   */
  public class IconMenuManual : ImageKey(711547, "icon_menu_manual_png") {
    public companion object : ImageKey(711547, "icon_menu_manual_png") {
      public val instance: IconMenuManual = IconMenuManual()
    }
  }

  /**
   * hashCode returns 582185.
   */
  public class IconMenuSong : ImageKey(582185, "icon_menu_song_png") {
    public companion object : ImageKey(582185, "icon_menu_song_png") {
      public val instance: IconMenuSong = IconMenuSong()
    }
  }

  /**
   * toString gives ImageKey.icon_menu_voice_png(value=633183).
   */
  public class IconMenuVoice : ImageKey(633183, "icon_menu_voice_png") {
    public companion object : ImageKey(633183, "icon_menu_voice_png") {
      public val instance: IconMenuVoice = IconMenuVoice()
    }
  }

  /**
   * hashCode returns 144141.
   */
  public class IconMenuUtility : ImageKey(144141, "icon_menu_utility_png") {
    public companion object : ImageKey(144141, "icon_menu_utility_png") {
      public val instance: IconMenuUtility = IconMenuUtility()
    }
  }

  /**
   * toString gives ImageKey.icon_menu_style_png(value=884389).
   */
  public class IconMenuStyle : ImageKey(884389, "icon_menu_style_png") {
    public companion object : ImageKey(884389, "icon_menu_style_png") {
      public val instance: IconMenuStyle = IconMenuStyle()
    }
  }

  /**
   * hashCode returns 410887.
   */
  public class IconMenuPianoroom : ImageKey(410887, "icon_menu_pianoroom_png") {
    public companion object : ImageKey(410887, "icon_menu_pianoroom_png") {
      public val instance: IconMenuPianoroom = IconMenuPianoroom()
    }
  }

  /**
   * toString gives ImageKey.icon_menu_demo_png(value=465068).
   */
  public class IconMenuDemo : ImageKey(465068, "icon_menu_demo_png") {
    public companion object : ImageKey(465068, "icon_menu_demo_png") {
      public val instance: IconMenuDemo = IconMenuDemo()
    }
  }

  /**
   * Value 711548, the last of three consecutive numbers starting at IconMenuConnectionOn's 711546.
   */
  public class IconMenuPianoreset : ImageKey(711548, "icon_menu_pianoreset_png") {
    public companion object : ImageKey(711548, "icon_menu_pianoreset_png") {
      public val instance: IconMenuPianoreset = IconMenuPianoreset()
    }
  }

  /**
   * The bare menu key: toString gives ImageKey.icon_menu_png(value=875835).
   */
  public class IconMenu : ImageKey(875835, "icon_menu_png") {
    public companion object : ImageKey(875835, "icon_menu_png") {
      public val instance: IconMenu = IconMenu()
    }
  }

  /**
   * Value 502018; IconPlay (934892) and IconSongSelectPlay (757457) are separate keys.
   */
  public class IconSongMainPlay : ImageKey(502018, "icon_song_main_play_png") {
    public companion object : ImageKey(502018, "icon_song_main_play_png") {
      public val instance: IconSongMainPlay = IconSongMainPlay()
    }
  }

  /**
   * toString gives ImageKey.icon_song_main_rewind_png(value=131383).
   */
  public class IconSongMainRewind : ImageKey(131383, "icon_song_main_rewind_png") {
    public companion object : ImageKey(131383, "icon_song_main_rewind_png") {
      public val instance: IconSongMainRewind = IconSongMainRewind()
    }
  }

  /**
   * The name keeps the fastfoward spelling, so toString prints
   * ImageKey.icon_song_main_fastfoward_png(value=757183).
   */
  public class IconSongMainFastfoward : ImageKey(757183, "icon_song_main_fastfoward_png") {
    public companion object : ImageKey(757183, "icon_song_main_fastfoward_png") {
      public val instance: IconSongMainFastfoward = IconSongMainFastfoward()
    }
  }

  /**
   * hashCode returns 252771.
   */
  public class IconSongMainStop : ImageKey(252771, "icon_song_main_stop_png") {
    public companion object : ImageKey(252771, "icon_song_main_stop_png") {
      public val instance: IconSongMainStop = IconSongMainStop()
    }
  }

  /**
   * toString gives ImageKey.icon_song_main_tab_score_png(value=166245).
   */
  public class IconSongMainTabScore : ImageKey(166245, "icon_song_main_tab_score_png") {
    public companion object : ImageKey(166245, "icon_song_main_tab_score_png") {
      public val instance: IconSongMainTabScore = IconSongMainTabScore()
    }
  }

  /**
   * hashCode returns 617421.
   */
  public class IconSongMainTabChord : ImageKey(617421, "icon_song_main_tab_chord_png") {
    public companion object : ImageKey(617421, "icon_song_main_tab_chord_png") {
      public val instance: IconSongMainTabChord = IconSongMainTabChord()
    }
  }

  /**
   * toString gives ImageKey.icon_song_main_tab_lyric_png(value=522632).
   */
  public class IconSongMainTabLyric : ImageKey(522632, "icon_song_main_tab_lyric_png") {
    public companion object : ImageKey(522632, "icon_song_main_tab_lyric_png") {
      public val instance: IconSongMainTabLyric = IconSongMainTabLyric()
    }
  }

  /**
   * Value 625892; LandIconPianoroomMainArrowRight is 874093.
   */
  public class IconPianoroomMainArrowRight : ImageKey(625892, "icon_pianoroom_main_arrow_right_png") {
    public companion object : ImageKey(625892, "icon_pianoroom_main_arrow_right_png") {
      public val instance: IconPianoroomMainArrowRight = IconPianoroomMainArrowRight()
    }
  }

  /**
   * Value 666139; LandIconPianoroomMainArrowLeft is 165686.
   */
  public class IconPianoroomMainArrowLeft : ImageKey(666139, "icon_pianoroom_main_arrow_left_png") {
    public companion object : ImageKey(666139, "icon_pianoroom_main_arrow_left_png") {
      public val instance: IconPianoroomMainArrowLeft = IconPianoroomMainArrowLeft()
    }
  }

  /**
   * toString gives ImageKey.icon_song_main_chordedit_png(value=132411).
   */
  public class IconSongMainChordedit : ImageKey(132411, "icon_song_main_chordedit_png") {
    public companion object : ImageKey(132411, "icon_song_main_chordedit_png") {
      public val instance: IconSongMainChordedit = IconSongMainChordedit()
    }
  }

  /**
   * hashCode returns 915888.
   */
  public class IconSongMainSetting : ImageKey(915888, "icon_song_main_setting_png") {
    public companion object : ImageKey(915888, "icon_song_main_setting_png") {
      public val instance: IconSongMainSetting = IconSongMainSetting()
    }
  }

  /**
   * toString gives ImageKey.icon_song_main_chord_speaker_png(value=844840).
   */
  public class IconSongMainChordSpeaker : ImageKey(844840, "icon_song_main_chord_speaker_png") {
    public companion object : ImageKey(844840, "icon_song_main_chord_speaker_png") {
      public val instance: IconSongMainChordSpeaker = IconSongMainChordSpeaker()
    }
  }

  /**
   * Value 969139, unrelated to the IconSongSettingArrangementAccompanimentscorepattern keys.
   */
  public class IconSongMainAccompanimentscorepattern : ImageKey(969139, "icon_song_main_accompanimentscorepattern_png") {
    public companion object : ImageKey(969139, "icon_song_main_accompanimentscorepattern_png") {
      public val instance: IconSongMainAccompanimentscorepattern =
          IconSongMainAccompanimentscorepattern()
    }
  }

  /**
   * Value 971314; IconSongMainGuideOff is 635195.
   */
  public class IconSongMainGuideOn : ImageKey(971314, "icon_song_main_guide_on_png") {
    public companion object : ImageKey(971314, "icon_song_main_guide_on_png") {
      public val instance: IconSongMainGuideOn = IconSongMainGuideOn()
    }
  }

  /**
   * toString gives ImageKey.icon_song_main_guide_off_png(value=635195).
   */
  public class IconSongMainGuideOff : ImageKey(635195, "icon_song_main_guide_off_png") {
    public companion object : ImageKey(635195, "icon_song_main_guide_off_png") {
      public val instance: IconSongMainGuideOff = IconSongMainGuideOff()
    }
  }

  /**
   * Value 947745; the Small variant is 196875.
   */
  public class IconSongMainArrowRightBig : ImageKey(947745, "icon_song_main_arrow_right_big_png") {
    public companion object : ImageKey(947745, "icon_song_main_arrow_right_big_png") {
      public val instance: IconSongMainArrowRightBig = IconSongMainArrowRightBig()
    }
  }

  /**
   * toString gives ImageKey.icon_song_main_arrow_right_small_png(value=196875).
   */
  public class IconSongMainArrowRightSmall : ImageKey(196875, "icon_song_main_arrow_right_small_png") {
    public companion object : ImageKey(196875, "icon_song_main_arrow_right_small_png") {
      public val instance: IconSongMainArrowRightSmall = IconSongMainArrowRightSmall()
    }
  }

  /**
   * hashCode returns 251640.
   */
  public class IconUtilityMainMenuKeyboard : ImageKey(251640, "icon_utility_main_menu_keyboard_png") {
    public companion object : ImageKey(251640, "icon_utility_main_menu_keyboard_png") {
      public val instance: IconUtilityMainMenuKeyboard = IconUtilityMainMenuKeyboard()
    }
  }

  /**
   * toString gives ImageKey.icon_utility_main_menu_soundsystem_png(value=502378).
   */
  public class IconUtilityMainMenuSoundsystem : ImageKey(502378, "icon_utility_main_menu_soundsystem_png") {
    public companion object : ImageKey(502378, "icon_utility_main_menu_soundsystem_png") {
      public val instance: IconUtilityMainMenuSoundsystem = IconUtilityMainMenuSoundsystem()
    }
  }

  /**
   * Value 499024; IconUtilityMastereqSaveload is 711983.
   */
  public class IconUtilityMainMenuMastereq : ImageKey(499024, "icon_utility_main_menu_mastereq_png") {
    public companion object : ImageKey(499024, "icon_utility_main_menu_mastereq_png") {
      public val instance: IconUtilityMainMenuMastereq = IconUtilityMainMenuMastereq()
    }
  }

  /**
   * toString gives ImageKey.icon_utility_main_menu_transpose_png(value=318549).
   */
  public class IconUtilityMainMenuTranspose : ImageKey(318549, "icon_utility_main_menu_transpose_png") {
    public companion object : ImageKey(318549, "icon_utility_main_menu_transpose_png") {
      public val instance: IconUtilityMainMenuTranspose = IconUtilityMainMenuTranspose()
    }
  }

  /**
   * hashCode returns 618722.
   */
  public class IconUtilityMainMenuSystem : ImageKey(618722, "icon_utility_main_menu_system_png") {
    public companion object : ImageKey(618722, "icon_utility_main_menu_system_png") {
      public val instance: IconUtilityMainMenuSystem = IconUtilityMainMenuSystem()
    }
  }

  /**
   * toString gives ImageKey.icon_utility_main_menu_mic_png(value=848171).
   */
  public class IconUtilityMainMenuMic : ImageKey(848171, "icon_utility_main_menu_mic_png") {
    public companion object : ImageKey(848171, "icon_utility_main_menu_mic_png") {
      public val instance: IconUtilityMainMenuMic = IconUtilityMainMenuMic()
    }
  }

  /**
   * hashCode returns 750387.
   */
  public class IconUtilityMainMenuPedal : ImageKey(750387, "icon_utility_main_menu_pedal_png") {
    public companion object : ImageKey(750387, "icon_utility_main_menu_pedal_png") {
      public val instance: IconUtilityMainMenuPedal = IconUtilityMainMenuPedal()
    }
  }

  /**
   * toString gives ImageKey.icon_utility_mastereq_saveload_png(value=711983).
   */
  public class IconUtilityMastereqSaveload : ImageKey(711983, "icon_utility_mastereq_saveload_png") {
    public companion object : ImageKey(711983, "icon_utility_mastereq_saveload_png") {
      public val instance: IconUtilityMastereqSaveload = IconUtilityMastereqSaveload()
    }
  }

  /**
   * The T-numbers in these five class names are not their values: T172 is 810975.
   */
  public class IconUtilityMicTypeinfoT172 : ImageKey(810975, "icon_utility_mic_typeinfo_t172_png") {
    public companion object : ImageKey(810975, "icon_utility_mic_typeinfo_t172_png") {
      public val instance: IconUtilityMicTypeinfoT172 = IconUtilityMicTypeinfoT172()
    }
  }

  /**
   * T175 carries 593504.
   */
  public class IconUtilityMicTypeinfoT175 : ImageKey(593504, "icon_utility_mic_typeinfo_t175_png") {
    public companion object : ImageKey(593504, "icon_utility_mic_typeinfo_t175_png") {
      public val instance: IconUtilityMicTypeinfoT175 = IconUtilityMicTypeinfoT175()
    }
  }

  /**
   * toString gives ImageKey.icon_utility_mic_typeinfo_t176_png(value=189814).
   */
  public class IconUtilityMicTypeinfoT176 : ImageKey(189814, "icon_utility_mic_typeinfo_t176_png") {
    public companion object : ImageKey(189814, "icon_utility_mic_typeinfo_t176_png") {
      public val instance: IconUtilityMicTypeinfoT176 = IconUtilityMicTypeinfoT176()
    }
  }

  /**
   * hashCode returns 162611.
   */
  public class IconUtilityMicTypeinfoT177 : ImageKey(162611, "icon_utility_mic_typeinfo_t177_png") {
    public companion object : ImageKey(162611, "icon_utility_mic_typeinfo_t177_png") {
      public val instance: IconUtilityMicTypeinfoT177 = IconUtilityMicTypeinfoT177()
    }
  }

  /**
   * T178 carries 315399.
   */
  public class IconUtilityMicTypeinfoT178 : ImageKey(315399, "icon_utility_mic_typeinfo_t178_png") {
    public companion object : ImageKey(315399, "icon_utility_mic_typeinfo_t178_png") {
      public val instance: IconUtilityMicTypeinfoT178 = IconUtilityMicTypeinfoT178()
    }
  }

  /**
   * Value 153294; BgStyleMainMarchpolka uses 675749.
   */
  public class IconStyleSelectMarchpolka : ImageKey(153294, "icon_style_select_marchpolka_png") {
    public companion object : ImageKey(153294, "icon_style_select_marchpolka_png") {
      public val instance: IconStyleSelectMarchpolka = IconStyleSelectMarchpolka()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_modernrb_png(value=726915).
   */
  public class IconStyleSelectModernrb : ImageKey(726915, "icon_style_select_modernrb_png") {
    public companion object : ImageKey(726915, "icon_style_select_modernrb_png") {
      public val instance: IconStyleSelectModernrb = IconStyleSelectModernrb()
    }
  }

  /**
   * The decade digits are part of the name only; the value is 435182.
   */
  public class IconStyleSelect60srockroll : ImageKey(435182, "icon_style_select_60srockroll_png") {
    public companion object : ImageKey(435182, "icon_style_select_60srockroll_png") {
      public val instance: IconStyleSelect60srockroll = IconStyleSelect60srockroll()
    }
  }

  /**
   * hashCode returns 589404.
   */
  public class IconStyleSelectEuropean : ImageKey(589404, "icon_style_select_european_png") {
    public companion object : ImageKey(589404, "icon_style_select_european_png") {
      public val instance: IconStyleSelectEuropean = IconStyleSelectEuropean()
    }
  }

  /**
   * Value 414935; IconStyleSelectMenuDance is a separate key at 488093.
   */
  public class IconStyleSelectDance : ImageKey(414935, "icon_style_select_dance_png") {
    public companion object : ImageKey(414935, "icon_style_select_dance_png") {
      public val instance: IconStyleSelectDance = IconStyleSelectDance()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_dixietradjazz_png(value=974769);
   * IconStyleSelectMenuStandardsJazz sits at 974767.
   */
  public class IconStyleSelectDixietradjazz : ImageKey(974769, "icon_style_select_dixietradjazz_png") {
    public companion object : ImageKey(974769, "icon_style_select_dixietradjazz_png") {
      public val instance: IconStyleSelectDixietradjazz = IconStyleSelectDixietradjazz()
    }
  }

  /**
   * hashCode returns 969687.
   */
  public class IconStyleSelectWorld : ImageKey(969687, "icon_style_select_world_png") {
    public companion object : ImageKey(969687, "icon_style_select_world_png") {
      public val instance: IconStyleSelectWorld = IconStyleSelectWorld()
    }
  }

  /**
   * Value 363220; BgStyleMainModerncountry is 213592.
   */
  public class IconStyleSelectModerncountry : ImageKey(363220, "icon_style_select_moderncountry_png") {
    public companion object : ImageKey(363220, "icon_style_select_moderncountry_png") {
      public val instance: IconStyleSelectModerncountry = IconStyleSelectModerncountry()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_countryballad_png(value=889920).
   */
  public class IconStyleSelectCountryballad : ImageKey(889920, "icon_style_select_countryballad_png") {
    public companion object : ImageKey(889920, "icon_style_select_countryballad_png") {
      public val instance: IconStyleSelectCountryballad = IconStyleSelectCountryballad()
    }
  }

  /**
   * hashCode returns 680848.
   */
  public class IconStyleSelectBlues : ImageKey(680848, "icon_style_select_blues_png") {
    public companion object : ImageKey(680848, "icon_style_select_blues_png") {
      public val instance: IconStyleSelectBlues = IconStyleSelectBlues()
    }
  }

  /**
   * Value 886338; IconStyleSelect60srockroll and IconStyleSelect50srockroll carry 435182 and
   * 852246.
   */
  public class IconStyleSelect70srockroll : ImageKey(886338, "icon_style_select_70srockroll_png") {
    public companion object : ImageKey(886338, "icon_style_select_70srockroll_png") {
      public val instance: IconStyleSelect70srockroll = IconStyleSelect70srockroll()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_mexico_png(value=950122).
   */
  public class IconStyleSelectMexico : ImageKey(950122, "icon_style_select_mexico_png") {
    public companion object : ImageKey(950122, "icon_style_select_mexico_png") {
      public val instance: IconStyleSelectMexico = IconStyleSelectMexico()
    }
  }

  /**
   * hashCode returns 439956.
   */
  public class IconStyleSelectJazzcombo : ImageKey(439956, "icon_style_select_jazzcombo_png") {
    public companion object : ImageKey(439956, "icon_style_select_jazzcombo_png") {
      public val instance: IconStyleSelectJazzcombo = IconStyleSelectJazzcombo()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_50srockroll_png(value=852246).
   */
  public class IconStyleSelect50srockroll : ImageKey(852246, "icon_style_select_50srockroll_png") {
    public companion object : ImageKey(852246, "icon_style_select_50srockroll_png") {
      public val instance: IconStyleSelect50srockroll = IconStyleSelect50srockroll()
    }
  }

  /**
   * hashCode returns 299972.
   */
  public class IconStyleSelectCeltic : ImageKey(299972, "icon_style_select_celtic_png") {
    public companion object : ImageKey(299972, "icon_style_select_celtic_png") {
      public val instance: IconStyleSelectCeltic = IconStyleSelectCeltic()
    }
  }

  /**
   * Value 195099; IconStyleSelectJazzwaltz is 270022.
   */
  public class IconStyleSelectTradwaltz : ImageKey(195099, "icon_style_select_tradwaltz_png") {
    public companion object : ImageKey(195099, "icon_style_select_tradwaltz_png") {
      public val instance: IconStyleSelectTradwaltz = IconStyleSelectTradwaltz()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_fusion_png(value=513880).
   */
  public class IconStyleSelectFusion : ImageKey(513880, "icon_style_select_fusion_png") {
    public companion object : ImageKey(513880, "icon_style_select_fusion_png") {
      public val instance: IconStyleSelectFusion = IconStyleSelectFusion()
    }
  }

  /**
   * hashCode returns 635396.
   */
  public class IconStyleSelectPoprockballad : ImageKey(635396, "icon_style_select_poprockballad_png") {
    public companion object : ImageKey(635396, "icon_style_select_poprockballad_png") {
      public val instance: IconStyleSelectPoprockballad = IconStyleSelectPoprockballad()
    }
  }

  /**
   * Value 724940; BgStyleMainPop is 309580.
   */
  public class IconStyleSelectPop : ImageKey(724940, "icon_style_select_pop_png") {
    public companion object : ImageKey(724940, "icon_style_select_pop_png") {
      public val instance: IconStyleSelectPop = IconStyleSelectPop()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_worship_png(value=732877).
   */
  public class IconStyleSelectWorship : ImageKey(732877, "icon_style_select_worship_png") {
    public companion object : ImageKey(732877, "icon_style_select_worship_png") {
      public val instance: IconStyleSelectWorship = IconStyleSelectWorship()
    }
  }

  /**
   * hashCode returns 496917.
   */
  public class IconStyleSelectChillout : ImageKey(496917, "icon_style_select_chillout_png") {
    public companion object : ImageKey(496917, "icon_style_select_chillout_png") {
      public val instance: IconStyleSelectChillout = IconStyleSelectChillout()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_schlager_png(value=829961).
   */
  public class IconStyleSelectSchlager : ImageKey(829961, "icon_style_select_schlager_png") {
    public companion object : ImageKey(829961, "icon_style_select_schlager_png") {
      public val instance: IconStyleSelectSchlager = IconStyleSelectSchlager()
    }
  }

  /**
   * hashCode returns 993691.
   */
  public class IconStyleSelectLatinpop : ImageKey(993691, "icon_style_select_latinpop_png") {
    public companion object : ImageKey(993691, "icon_style_select_latinpop_png") {
      public val instance: IconStyleSelectLatinpop = IconStyleSelectLatinpop()
    }
  }

  /**
   * The name string keeps typeInfo with a capital I, so toString prints
   * ImageKey.icon_style_select_typeInfo_pianist_png(value=321926).
   */
  public class IconStyleSelectTypeInfoPianist : ImageKey(321926, "icon_style_select_typeInfo_pianist_png") {
    public companion object : ImageKey(321926, "icon_style_select_typeInfo_pianist_png") {
      public val instance: IconStyleSelectTypeInfoPianist = IconStyleSelectTypeInfoPianist()
    }
  }

  /**
   * hashCode returns 373016.
   */
  public class IconStyleSelectTypeInfoPro : ImageKey(373016, "icon_style_select_typeInfo_pro_png") {
    public companion object : ImageKey(373016, "icon_style_select_typeInfo_pro_png") {
      public val instance: IconStyleSelectTypeInfoPro = IconStyleSelectTypeInfoPro()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_typeInfo_freeplay_png(value=683790).
   */
  public class IconStyleSelectTypeInfoFreeplay : ImageKey(683790, "icon_style_select_typeInfo_freeplay_png") {
    public companion object : ImageKey(683790, "icon_style_select_typeInfo_freeplay_png") {
      public val instance: IconStyleSelectTypeInfoFreeplay = IconStyleSelectTypeInfoFreeplay()
    }
  }

  /**
   * hashCode returns 685944.
   */
  public class IconStyleSelectTypeInfoSession : ImageKey(685944, "icon_style_select_typeInfo_session_png") {
    public companion object : ImageKey(685944, "icon_style_select_typeInfo_session_png") {
      public val instance: IconStyleSelectTypeInfoSession = IconStyleSelectTypeInfoSession()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_easylistening_png(value=320438).
   */
  public class IconStyleSelectEasylistening : ImageKey(320438, "icon_style_select_easylistening_png") {
    public companion object : ImageKey(320438, "icon_style_select_easylistening_png") {
      public val instance: IconStyleSelectEasylistening = IconStyleSelectEasylistening()
    }
  }

  /**
   * Value 141352; BgStyleMainTrance is 537074.
   */
  public class IconStyleSelectTrance : ImageKey(141352, "icon_style_select_trance_png") {
    public companion object : ImageKey(141352, "icon_style_select_trance_png") {
      public val instance: IconStyleSelectTrance = IconStyleSelectTrance()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_menu_dance_png(value=488093); IconStyleSelectDance
   * is 414935.
   */
  public class IconStyleSelectMenuDance : ImageKey(488093, "icon_style_select_menu_dance_png") {
    public companion object : ImageKey(488093, "icon_style_select_menu_dance_png") {
      public val instance: IconStyleSelectMenuDance = IconStyleSelectMenuDance()
    }
  }

  /**
   * hashCode returns 846276.
   */
  public class IconStyleSelectMenuCountryBlues : ImageKey(846276, "icon_style_select_menu_country_blues_png") {
    public companion object : ImageKey(846276, "icon_style_select_menu_country_blues_png") {
      public val instance: IconStyleSelectMenuCountryBlues =
          IconStyleSelectMenuCountryBlues()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_menu_latin_world_png(value=665136).
   */
  public class IconStyleSelectMenuLatinWorld : ImageKey(665136, "icon_style_select_menu_latin_world_png") {
    public companion object : ImageKey(665136, "icon_style_select_menu_latin_world_png") {
      public val instance: IconStyleSelectMenuLatinWorld = IconStyleSelectMenuLatinWorld()
    }
  }

  /**
   * hashCode returns 207859.
   */
  public class IconStyleSelectMenuPopRock : ImageKey(207859, "icon_style_select_menu_pop_rock_png") {
    public companion object : ImageKey(207859, "icon_style_select_menu_pop_rock_png") {
      public val instance: IconStyleSelectMenuPopRock = IconStyleSelectMenuPopRock()
    }
  }

  /**
   * The class name joins R and B while the name string splits them, so toString prints
   * ImageKey.icon_style_select_menu_soul_r_b_png(value=649419).
   */
  public class IconStyleSelectMenuSoulRB : ImageKey(649419, "icon_style_select_menu_soul_r_b_png") {
    public companion object : ImageKey(649419, "icon_style_select_menu_soul_r_b_png") {
      public val instance: IconStyleSelectMenuSoulRB = IconStyleSelectMenuSoulRB()
    }
  }

  /**
   * hashCode returns 208478.
   */
  public class IconStyleSelectMenuEntertainment : ImageKey(208478, "icon_style_select_menu_entertainment_png") {
    public companion object : ImageKey(208478, "icon_style_select_menu_entertainment_png") {
      public val instance: IconStyleSelectMenuEntertainment = IconStyleSelectMenuEntertainment()
    }
  }

  /**
   * Value 974767, two below IconStyleSelectDixietradjazz's 974769; nearby numbers carry no meaning
   * for equals.
   */
  public class IconStyleSelectMenuStandardsJazz : ImageKey(974767, "icon_style_select_menu_standards_jazz_png") {
    public companion object : ImageKey(974767, "icon_style_select_menu_standards_jazz_png") {
      public val instance: IconStyleSelectMenuStandardsJazz = IconStyleSelectMenuStandardsJazz()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_traditionalcountry_png(value=956039);
   * BgStyleMainTradcountry is 171874.
   */
  public class IconStyleSelectTraditionalcountry : ImageKey(956039, "icon_style_select_traditionalcountry_png") {
    public companion object : ImageKey(956039, "icon_style_select_traditionalcountry_png") {
      public val instance: IconStyleSelectTraditionalcountry =
          IconStyleSelectTraditionalcountry()
    }
  }

  /**
   * hashCode returns 109893.
   */
  public class IconStyleSelectMovieshow : ImageKey(109893, "icon_style_select_movieshow_png") {
    public companion object : ImageKey(109893, "icon_style_select_movieshow_png") {
      public val instance: IconStyleSelectMovieshow = IconStyleSelectMovieshow()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_holiday_png(value=461756).
   */
  public class IconStyleSelectHoliday : ImageKey(461756, "icon_style_select_holiday_png") {
    public companion object : ImageKey(461756, "icon_style_select_holiday_png") {
      public val instance: IconStyleSelectHoliday = IconStyleSelectHoliday()
    }
  }

  /**
   * hashCode returns 743257.
   */
  public class IconStyleSelectGospel : ImageKey(743257, "icon_style_select_gospel_png") {
    public companion object : ImageKey(743257, "icon_style_select_gospel_png") {
      public val instance: IconStyleSelectGospel = IconStyleSelectGospel()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_orchestraswing_png(value=887206).
   */
  public class IconStyleSelectOrchestraswing : ImageKey(887206, "icon_style_select_orchestraswing_png") {
    public companion object : ImageKey(887206, "icon_style_select_orchestraswing_png") {
      public val instance: IconStyleSelectOrchestraswing = IconStyleSelectOrchestraswing()
    }
  }

  /**
   * Value 690668; the On key is separate at 401001.
   */
  public class IconStyleSelectListeningtestOff : ImageKey(690668, "icon_style_select_listeningtest_off_png") {
    public companion object : ImageKey(690668, "icon_style_select_listeningtest_off_png") {
      public val instance: IconStyleSelectListeningtestOff =
          IconStyleSelectListeningtestOff()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_listeningtest_on_png(value=401001).
   */
  public class IconStyleSelectListeningtestOn : ImageKey(401001, "icon_style_select_listeningtest_on_png") {
    public companion object : ImageKey(401001, "icon_style_select_listeningtest_on_png") {
      public val instance: IconStyleSelectListeningtestOn =
          IconStyleSelectListeningtestOn()
    }
  }

  /**
   * hashCode returns 367739.
   */
  public class IconStyleSelectCaribbean : ImageKey(367739, "icon_style_select_caribbean_png") {
    public companion object : ImageKey(367739, "icon_style_select_caribbean_png") {
      public val instance: IconStyleSelectCaribbean = IconStyleSelectCaribbean()
    }
  }

  /**
   * Value 505868; BgStyleMainBrazil is 364512.
   */
  public class IconStyleSelectBrazil : ImageKey(505868, "icon_style_select_brazil_png") {
    public companion object : ImageKey(505868, "icon_style_select_brazil_png") {
      public val instance: IconStyleSelectBrazil = IconStyleSelectBrazil()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_ballroom_png(value=102800).
   */
  public class IconStyleSelectBallroom : ImageKey(102800, "icon_style_select_ballroom_png") {
    public companion object : ImageKey(102800, "icon_style_select_ballroom_png") {
      public val instance: IconStyleSelectBallroom = IconStyleSelectBallroom()
    }
  }

  /**
   * hashCode returns 864988.
   */
  public class IconStyleSelectClassic : ImageKey(864988, "icon_style_select_classic_png") {
    public companion object : ImageKey(864988, "icon_style_select_classic_png") {
      public val instance: IconStyleSelectClassic = IconStyleSelectClassic()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_cuba_png(value=596879).
   */
  public class IconStyleSelectCuba : ImageKey(596879, "icon_style_select_cuba_png") {
    public companion object : ImageKey(596879, "icon_style_select_cuba_png") {
      public val instance: IconStyleSelectCuba = IconStyleSelectCuba()
    }
  }

  /**
   * hashCode returns 578477.
   */
  public class IconStyleSelectDisco : ImageKey(578477, "icon_style_select_disco_png") {
    public companion object : ImageKey(578477, "icon_style_select_disco_png") {
      public val instance: IconStyleSelectDisco = IconStyleSelectDisco()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_bigband_png(value=389462).
   */
  public class IconStyleSelectBigband : ImageKey(389462, "icon_style_select_bigband_png") {
    public companion object : ImageKey(389462, "icon_style_select_bigband_png") {
      public val instance: IconStyleSelectBigband = IconStyleSelectBigband()
    }
  }

  /**
   * Value 893807; BgStyleMainRock is 974834.
   */
  public class IconStyleSelectRock : ImageKey(893807, "icon_style_select_rock_png") {
    public companion object : ImageKey(893807, "icon_style_select_rock_png") {
      public val instance: IconStyleSelectRock = IconStyleSelectRock()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_jazzwaltz_png(value=270022).
   */
  public class IconStyleSelectJazzwaltz : ImageKey(270022, "icon_style_select_jazzwaltz_png") {
    public companion object : ImageKey(270022, "icon_style_select_jazzwaltz_png") {
      public val instance: IconStyleSelectJazzwaltz = IconStyleSelectJazzwaltz()
    }
  }

  /**
   * hashCode returns 665246.
   */
  public class IconStyleSelectOrgan : ImageKey(665246, "icon_style_select_organ_png") {
    public companion object : ImageKey(665246, "icon_style_select_organ_png") {
      public val instance: IconStyleSelectOrgan = IconStyleSelectOrgan()
    }
  }

  /**
   * toString gives ImageKey.icon_style_select_soul_png(value=531908).
   */
  public class IconStyleSelectSoul : ImageKey(531908, "icon_style_select_soul_png") {
    public companion object : ImageKey(531908, "icon_style_select_soul_png") {
      public val instance: IconStyleSelectSoul = IconStyleSelectSoul()
    }
  }

  /**
   * Value 232386; IconStyleMainStopSmall is 201032.
   */
  public class IconStyleMainStop : ImageKey(232386, "icon_style_main_stop_png") {
    public companion object : ImageKey(232386, "icon_style_main_stop_png") {
      public val instance: IconStyleMainStop = IconStyleMainStop()
    }
  }

  /**
   * toString gives ImageKey.icon_style_main_stop_small_png(value=201032).
   */
  public class IconStyleMainStopSmall : ImageKey(201032, "icon_style_main_stop_small_png") {
    public companion object : ImageKey(201032, "icon_style_main_stop_small_png") {
      public val instance: IconStyleMainStopSmall = IconStyleMainStopSmall()
    }
  }

  /**
   * hashCode returns 987111.
   */
  public class IconStyleMainStart : ImageKey(987111, "icon_style_main_start_png") {
    public companion object : ImageKey(987111, "icon_style_main_start_png") {
      public val instance: IconStyleMainStart = IconStyleMainStart()
    }
  }

  /**
   * toString gives ImageKey.icon_style_main_setting_png(value=616577).
   */
  public class IconStyleMainSetting : ImageKey(616577, "icon_style_main_setting_png") {
    public companion object : ImageKey(616577, "icon_style_main_setting_png") {
      public val instance: IconStyleMainSetting = IconStyleMainSetting()
    }
  }

  /**
   * The name string keeps a capital I, so toString prints
   * ImageKey.icon_style_setting_fingaringI_png(value=458577).
   */
  public class IconStyleSettingFingaringI : ImageKey(458577, "icon_style_setting_fingaringI_png") {
    public companion object : ImageKey(458577, "icon_style_setting_fingaringI_png") {
      public val instance: IconStyleSettingFingaringI = IconStyleSettingFingaringI()
    }
  }

  /**
   * The digit in Hard1 is not the value; this key carries 943796.
   */
  public class IconPianoroomSettingTouchcurveHard1 : ImageKey(943796, "icon_pianoroom_setting_touchcurve_hard1_png") {
    public companion object : ImageKey(943796, "icon_pianoroom_setting_touchcurve_hard1_png") {
      public val instance: IconPianoroomSettingTouchcurveHard1 =
          IconPianoroomSettingTouchcurveHard1()
    }
  }

  /**
   * toString gives ImageKey.icon_pianoroom_setting_touchcurve_hard2_png(value=788460).
   */
  public class IconPianoroomSettingTouchcurveHard2 : ImageKey(788460, "icon_pianoroom_setting_touchcurve_hard2_png") {
    public companion object : ImageKey(788460, "icon_pianoroom_setting_touchcurve_hard2_png") {
      public val instance: IconPianoroomSettingTouchcurveHard2 =
          IconPianoroomSettingTouchcurveHard2()
    }
  }

  /**
   * hashCode returns 452012.
   */
  public class IconPianoroomSettingTouchcurveMedium : ImageKey(452012, "icon_pianoroom_setting_touchcurve_medium_png") {
    public companion object : ImageKey(452012, "icon_pianoroom_setting_touchcurve_medium_png") {
      public val instance: IconPianoroomSettingTouchcurveMedium =
          IconPianoroomSettingTouchcurveMedium()
    }
  }

  /**
   * toString gives ImageKey.icon_pianoroom_setting_touchcurve_soft1_png(value=282196).
   */
  public class IconPianoroomSettingTouchcurveSoft1 : ImageKey(282196, "icon_pianoroom_setting_touchcurve_soft1_png") {
    public companion object : ImageKey(282196, "icon_pianoroom_setting_touchcurve_soft1_png") {
      public val instance: IconPianoroomSettingTouchcurveSoft1 =
          IconPianoroomSettingTouchcurveSoft1()
    }
  }

  /**
   * hashCode returns 237068.
   */
  public class IconPianoroomSettingTouchcurveSoft2 : ImageKey(237068, "icon_pianoroom_setting_touchcurve_soft2_png") {
    public companion object : ImageKey(237068, "icon_pianoroom_setting_touchcurve_soft2_png") {
      public val instance: IconPianoroomSettingTouchcurveSoft2 =
          IconPianoroomSettingTouchcurveSoft2()
    }
  }

  /**
   * The name strings here keep the meun spelling, so toString prints
   * ImageKey.icon_pianoroom_setting_meun_aliquotresonance_png(value=944727).
   */
  public class IconPianoroomSettingMeunAliquotresonance : ImageKey(944727, "icon_pianoroom_setting_meun_aliquotresonance_png") {
    public companion object : ImageKey(944727, "icon_pianoroom_setting_meun_aliquotresonance_png") {
      public val instance: IconPianoroomSettingMeunAliquotresonance =
          IconPianoroomSettingMeunAliquotresonance()
    }
  }

  /**
   * hashCode returns 233077.
   */
  public class IconPianoroomSettingTouchcurveBase : ImageKey(233077, "icon_pianoroom_setting_touchcurve_base_png") {
    public companion object : ImageKey(233077, "icon_pianoroom_setting_touchcurve_base_png") {
      public val instance: IconPianoroomSettingTouchcurveBase =
          IconPianoroomSettingTouchcurveBase()
    }
  }

  /**
   * Value 189581; BgPianoroomSettingBodyresonance is 994158.
   */
  public class IconPianoroomSettingMeunBodyresonance : ImageKey(189581, "icon_pianoroom_setting_meun_bodyresonance_png") {
    public companion object : ImageKey(189581, "icon_pianoroom_setting_meun_bodyresonance_png") {
      public val instance: IconPianoroomSettingMeunBodyresonance =
          IconPianoroomSettingMeunBodyresonance()
    }
  }

  /**
   * toString gives ImageKey.icon_pianoroom_setting_meun_brightness_png(value=733763).
   */
  public class IconPianoroomSettingMeunBrightness : ImageKey(733763, "icon_pianoroom_setting_meun_brightness_png") {
    public companion object : ImageKey(733763, "icon_pianoroom_setting_meun_brightness_png") {
      public val instance: IconPianoroomSettingMeunBrightness =
          IconPianoroomSettingMeunBrightness()
    }
  }

  /**
   * hashCode returns 873592.
   */
  public class IconPianoroomSettingMeunDamperresonance : ImageKey(873592, "icon_pianoroom_setting_meun_damperresonance_png") {
    public companion object : ImageKey(873592, "icon_pianoroom_setting_meun_damperresonance_png") {
      public val instance: IconPianoroomSettingMeunDamperresonance =
          IconPianoroomSettingMeunDamperresonance()
    }
  }

  /**
   * toString gives ImageKey.icon_pianoroom_setting_meun_eachkeytuning_png(value=937050).
   */
  public class IconPianoroomSettingMeunEachkeytuning : ImageKey(937050, "icon_pianoroom_setting_meun_eachkeytuning_png") {
    public companion object : ImageKey(937050, "icon_pianoroom_setting_meun_eachkeytuning_png") {
      public val instance: IconPianoroomSettingMeunEachkeytuning =
          IconPianoroomSettingMeunEachkeytuning()
    }
  }

  /**
   * hashCode returns 907062.
   */
  public class IconPianoroomSettingMeunHalfpedalpoint : ImageKey(907062, "icon_pianoroom_setting_meun_halfpedalpoint_png") {
    public companion object : ImageKey(907062, "icon_pianoroom_setting_meun_halfpedalpoint_png") {
      public val instance: IconPianoroomSettingMeunHalfpedalpoint =
          IconPianoroomSettingMeunHalfpedalpoint()
    }
  }

  /**
   * toString gives ImageKey.icon_pianoroom_setting_meun_environment_png(value=793991).
   */
  public class IconPianoroomSettingMeunEnvironment : ImageKey(793991, "icon_pianoroom_setting_meun_environment_png") {
    public companion object : ImageKey(793991, "icon_pianoroom_setting_meun_environment_png") {
      public val instance: IconPianoroomSettingMeunEnvironment =
          IconPianoroomSettingMeunEnvironment()
    }
  }

  /**
   * hashCode returns 364055.
   */
  public class IconPianoroomSettingMeunLidposition : ImageKey(364055, "icon_pianoroom_setting_meun_lidposition_png") {
    public companion object : ImageKey(364055, "icon_pianoroom_setting_meun_lidposition_png") {
      public val instance: IconPianoroomSettingMeunLidposition =
          IconPianoroomSettingMeunLidposition()
    }
  }

  /**
   * Value 825041; BgPianoroomSettingMastertuning is 594965.
   */
  public class IconPianoroomSettingMeunMastertune : ImageKey(825041, "icon_pianoroom_setting_meun_mastertune_png") {
    public companion object : ImageKey(825041, "icon_pianoroom_setting_meun_mastertune_png") {
      public val instance: IconPianoroomSettingMeunMastertune =
          IconPianoroomSettingMeunMastertune()
    }
  }

  /**
   * toString gives ImageKey.icon_pianoroom_setting_meun_stringresonance_png(value=435269).
   */
  public class IconPianoroomSettingMeunStringresonance : ImageKey(435269, "icon_pianoroom_setting_meun_stringresonance_png") {
    public companion object : ImageKey(435269, "icon_pianoroom_setting_meun_stringresonance_png") {
      public val instance: IconPianoroomSettingMeunStringresonance =
          IconPianoroomSettingMeunStringresonance()
    }
  }

  /**
   * hashCode returns 381828.
   */
  public class IconPianoroomSettingMeunKeyoffsampling : ImageKey(381828, "icon_pianoroom_setting_meun_keyoffsampling_png") {
    public companion object : ImageKey(381828, "icon_pianoroom_setting_meun_keyoffsampling_png") {
      public val instance: IconPianoroomSettingMeunKeyoffsampling =
          IconPianoroomSettingMeunKeyoffsampling()
    }
  }

  /**
   * Unlike the IconPianoroomSettingMeun keys, this name string reads menu, so toString prints
   * ImageKey.icon_pianoroom_setting_menu_GrandExpressionModeling_png(value=819483).
   */
  public class IconPianoroomSettingMenuGrandExpressionModeling : ImageKey(819483, "icon_pianoroom_setting_menu_GrandExpressionModeling_png") {
    public companion object : ImageKey(819483, "icon_pianoroom_setting_menu_GrandExpressionModeling_png") {
      public val instance: IconPianoroomSettingMenuGrandExpressionModeling =
          IconPianoroomSettingMenuGrandExpressionModeling()
    }
  }

  /**
   * hashCode returns 273842.
   */
  public class IconPianoroomSettingMeunTouchcurve : ImageKey(273842, "icon_pianoroom_setting_meun_touchcurve_png") {
    public companion object : ImageKey(273842, "icon_pianoroom_setting_meun_touchcurve_png") {
      public val instance: IconPianoroomSettingMeunTouchcurve =
          IconPianoroomSettingMeunTouchcurve()
    }
  }

  /**
   * toString gives ImageKey.icon_pianoroom_setting_meun_vrm_png(value=403612).
   */
  public class IconPianoroomSettingMeunVrm : ImageKey(403612, "icon_pianoroom_setting_meun_vrm_png") {
    public companion object : ImageKey(403612, "icon_pianoroom_setting_meun_vrm_png") {
      public val instance: IconPianoroomSettingMeunVrm = IconPianoroomSettingMeunVrm()
    }
  }

  /**
   * hashCode returns 813567.
   */
  public class IconPianoroomMainSetting : ImageKey(813567, "icon_pianoroom_main_setting_png") {
    public companion object : ImageKey(813567, "icon_pianoroom_main_setting_png") {
      public val instance: IconPianoroomMainSetting = IconPianoroomMainSetting()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_menu_music_png(value=984718).
   */
  public class IconSongSelectMenuMusic : ImageKey(984718, "icon_song_select_menu_music_png") {
    public companion object : ImageKey(984718, "icon_song_select_menu_music_png") {
      public val instance: IconSongSelectMenuMusic = IconSongSelectMenuMusic()
    }
  }

  /**
   * hashCode returns 790962.
   */
  public class IconSongSelectMenuLesson : ImageKey(790962, "icon_song_select_menu_lesson_png") {
    public companion object : ImageKey(790962, "icon_song_select_menu_lesson_png") {
      public val instance: IconSongSelectMenuLesson = IconSongSelectMenuLesson()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_menu_favorites_png(value=443034).
   */
  public class IconSongSelectMenuFavorites : ImageKey(443034, "icon_song_select_menu_favorites_png") {
    public companion object : ImageKey(443034, "icon_song_select_menu_favorites_png") {
      public val instance: IconSongSelectMenuFavorites = IconSongSelectMenuFavorites()
    }
  }

  /**
   * The 50 in the class name is not the value, which is 520455.
   */
  public class IconSongSelectMenu50greatsforthepiano : ImageKey(520455, "icon_song_select_menu_50greatsforthepiano_png") {
    public companion object : ImageKey(520455, "icon_song_select_menu_50greatsforthepiano_png") {
      public val instance: IconSongSelectMenu50greatsforthepiano =
          IconSongSelectMenu50greatsforthepiano()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_menu_50popular_png(value=327060).
   */
  public class IconSongSelectMenu50popular : ImageKey(327060, "icon_song_select_menu_50popular_png") {
    public companion object : ImageKey(327060, "icon_song_select_menu_50popular_png") {
      public val instance: IconSongSelectMenu50popular = IconSongSelectMenu50popular()
    }
  }

  /**
   * hashCode returns 842892.
   */
  public class IconSongSelectMenuNewrecording : ImageKey(842892, "icon_song_select_menu_newrecording_png") {
    public companion object : ImageKey(842892, "icon_song_select_menu_newrecording_png") {
      public val instance: IconSongSelectMenuNewrecording = IconSongSelectMenuNewrecording()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_menu_usersongs_png(value=598513).
   */
  public class IconSongSelectMenuUsersongs : ImageKey(598513, "icon_song_select_menu_usersongs_png") {
    public companion object : ImageKey(598513, "icon_song_select_menu_usersongs_png") {
      public val instance: IconSongSelectMenuUsersongs = IconSongSelectMenuUsersongs()
    }
  }

  /**
   * Value 904615; IconSongSelectLessonBurgmuller, without the 2, is 895742.
   */
  public class IconSongSelectLessonBurgmuller2 : ImageKey(904615, "icon_song_select_lesson_burgmuller2_png") {
    public companion object : ImageKey(904615, "icon_song_select_lesson_burgmuller2_png") {
      public val instance: IconSongSelectLessonBurgmuller2 =
          IconSongSelectLessonBurgmuller2()
    }
  }

  /**
   * The name keeps the preveoussong spelling, so toString prints
   * ImageKey.icon_song_select_preveoussong_png(value=552855).
   */
  public class IconSongSelectPreveoussong : ImageKey(552855, "icon_song_select_preveoussong_png") {
    public companion object : ImageKey(552855, "icon_song_select_preveoussong_png") {
      public val instance: IconSongSelectPreveoussong = IconSongSelectPreveoussong()
    }
  }

  /**
   * hashCode returns 757457.
   */
  public class IconSongSelectPlay : ImageKey(757457, "icon_song_select_play_png") {
    public companion object : ImageKey(757457, "icon_song_select_play_png") {
      public val instance: IconSongSelectPlay = IconSongSelectPlay()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_stop_png(value=351948).
   */
  public class IconSongSelectStop : ImageKey(351948, "icon_song_select_stop_png") {
    public companion object : ImageKey(351948, "icon_song_select_stop_png") {
      public val instance: IconSongSelectStop = IconSongSelectStop()
    }
  }

  /**
   * hashCode returns 408587.
   */
  public class IconSongSelectNextsong : ImageKey(408587, "icon_song_select_nextsong_png") {
    public companion object : ImageKey(408587, "icon_song_select_nextsong_png") {
      public val instance: IconSongSelectNextsong = IconSongSelectNextsong()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_usersongs_artists_png(value=844314).
   */
  public class IconSongSelectUsersongsArtists : ImageKey(844314, "icon_song_select_usersongs_artists_png") {
    public companion object : ImageKey(844314, "icon_song_select_usersongs_artists_png") {
      public val instance: IconSongSelectUsersongsArtists = IconSongSelectUsersongsArtists()
    }
  }

  /**
   * hashCode returns 298950.
   */
  public class IconSongSelectUsersongsAlbums : ImageKey(298950, "icon_song_select_usersongs_albums_png") {
    public companion object : ImageKey(298950, "icon_song_select_usersongs_albums_png") {
      public val instance: IconSongSelectUsersongsAlbums = IconSongSelectUsersongsAlbums()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_usersongs_file_png(value=832595).
   */
  public class IconSongSelectUsersongsFile : ImageKey(832595, "icon_song_select_usersongs_file_png") {
    public companion object : ImageKey(832595, "icon_song_select_usersongs_file_png") {
      public val instance: IconSongSelectUsersongsFile = IconSongSelectUsersongsFile()
    }
  }

  /**
   * hashCode returns 882770.
   */
  public class IconSongSelectUsersongsGenres : ImageKey(882770, "icon_song_select_usersongs_genres_png") {
    public companion object : ImageKey(882770, "icon_song_select_usersongs_genres_png") {
      public val instance: IconSongSelectUsersongsGenres = IconSongSelectUsersongsGenres()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_usersongs_playlists_png(value=333447).
   */
  public class IconSongSelectUsersongsPlaylists : ImageKey(333447, "icon_song_select_usersongs_playlists_png") {
    public companion object : ImageKey(333447, "icon_song_select_usersongs_playlists_png") {
      public val instance: IconSongSelectUsersongsPlaylists = IconSongSelectUsersongsPlaylists()
    }
  }

  /**
   * hashCode returns 409524; IconSongSelectUsersongDownload (singular usersong) is 780402.
   */
  public class IconSongSelectUsersongsUpload : ImageKey(409524, "icon_song_select_usersongs_upload_png") {
    public companion object : ImageKey(409524, "icon_song_select_usersongs_upload_png") {
      public val instance: IconSongSelectUsersongsUpload = IconSongSelectUsersongsUpload()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_usersongs_songs_wav_png(value=124479).
   */
  public class IconSongSelectUsersongsSongsWav : ImageKey(124479, "icon_song_select_usersongs_songs_wav_png") {
    public companion object : ImageKey(124479, "icon_song_select_usersongs_songs_wav_png") {
      public val instance: IconSongSelectUsersongsSongsWav = IconSongSelectUsersongsSongsWav()
    }
  }

  /**
   * hashCode returns 450578.
   */
  public class IconSongSelectUsersongsSongsAac : ImageKey(450578, "icon_song_select_usersongs_songs_aac_png") {
    public companion object : ImageKey(450578, "icon_song_select_usersongs_songs_aac_png") {
      public val instance: IconSongSelectUsersongsSongsAac = IconSongSelectUsersongsSongsAac()
    }
  }

  /**
   * The class name says Mp3 but the name string is upper case, so toString prints
   * ImageKey.icon_song_select_usersongs_songs_MP3_png(value=806827).
   */
  public class IconSongSelectUsersongsSongsMp3 : ImageKey(806827, "icon_song_select_usersongs_songs_MP3_png") {
    public companion object : ImageKey(806827, "icon_song_select_usersongs_songs_MP3_png") {
      public val instance: IconSongSelectUsersongsSongsMp3 = IconSongSelectUsersongsSongsMp3()
    }
  }

  /**
   * The string is upper case here too, so toString prints
   * ImageKey.icon_song_select_usersongs_songs_PDF_png(value=325097).
   */
  public class IconSongSelectUsersongsSongsPdf : ImageKey(325097, "icon_song_select_usersongs_songs_PDF_png") {
    public companion object : ImageKey(325097, "icon_song_select_usersongs_songs_PDF_png") {
      public val instance: IconSongSelectUsersongsSongsPdf = IconSongSelectUsersongsSongsPdf()
    }
  }

  /**
   * The plain songs key, value 440774, separate from each format-specific variant.
   */
  public class IconSongSelectUsersongsSongs : ImageKey(440774, "icon_song_select_usersongs_songs_png") {
    public companion object : ImageKey(440774, "icon_song_select_usersongs_songs_png") {
      public val instance: IconSongSelectUsersongsSongs = IconSongSelectUsersongsSongs()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_usersongs_songs_midi_png(value=529512).
   */
  public class IconSongSelectUsersongsSongsMidi : ImageKey(529512, "icon_song_select_usersongs_songs_midi_png") {
    public companion object : ImageKey(529512, "icon_song_select_usersongs_songs_midi_png") {
      public val instance: IconSongSelectUsersongsSongsMidi = IconSongSelectUsersongsSongsMidi()
    }
  }

  /**
   * hashCode returns 436960.
   */
  public class IconSongSelect50popularJpop : ImageKey(436960, "icon_song_select_50popular_jpop_png") {
    public companion object : ImageKey(436960, "icon_song_select_50popular_jpop_png") {
      public val instance: IconSongSelect50popularJpop = IconSongSelect50popularJpop()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_50popular_standard_png(value=565710).
   */
  public class IconSongSelect50popularStandard : ImageKey(565710, "icon_song_select_50popular_standard_png") {
    public companion object : ImageKey(565710, "icon_song_select_50popular_standard_png") {
      public val instance: IconSongSelect50popularStandard = IconSongSelect50popularStandard()
    }
  }

  /**
   * hashCode returns 460826.
   */
  public class IconSongSelect50popularChildrensmusic : ImageKey(460826, "icon_song_select_50popular_childrensmusic_png") {
    public companion object : ImageKey(460826, "icon_song_select_50popular_childrensmusic_png") {
      public val instance: IconSongSelect50popularChildrensmusic =
          IconSongSelect50popularChildrensmusic()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_50popular_holidayevent_png(value=648843).
   */
  public class IconSongSelect50popularHolidayevent : ImageKey(648843, "icon_song_select_50popular_holidayevent_png") {
    public companion object : ImageKey(648843, "icon_song_select_50popular_holidayevent_png") {
      public val instance: IconSongSelect50popularHolidayevent =
          IconSongSelect50popularHolidayevent()
    }
  }

  /**
   * hashCode returns 973021.
   */
  public class IconSongSelect50popularPop : ImageKey(973021, "icon_song_select_50popular_pop_png") {
    public companion object : ImageKey(973021, "icon_song_select_50popular_pop_png") {
      public val instance: IconSongSelect50popularPop = IconSongSelect50popularPop()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_50popular_folk_png(value=529901).
   */
  public class IconSongSelect50popularFolk : ImageKey(529901, "icon_song_select_50popular_folk_png") {
    public companion object : ImageKey(529901, "icon_song_select_50popular_folk_png") {
      public val instance: IconSongSelect50popularFolk = IconSongSelect50popularFolk()
    }
  }

  /**
   * hashCode returns 738592.
   */
  public class IconSongSelect50classicsArrangement : ImageKey(738592, "icon_song_select_50classics_arrangement_png") {
    public companion object : ImageKey(738592, "icon_song_select_50classics_arrangement_png") {
      public val instance: IconSongSelect50classicsArrangement =
          IconSongSelect50classicsArrangement()
    }
  }

  /**
   * The name keeps the compostions spelling, so toString prints
   * ImageKey.icon_song_select_50classics_originalcompostions_png(value=331321).
   */
  public class IconSongSelect50classicsOriginalcompostions : ImageKey(331321, "icon_song_select_50classics_originalcompostions_png") {
    public companion object : ImageKey(331321, "icon_song_select_50classics_originalcompostions_png") {
      public val instance: IconSongSelect50classicsOriginalcompostions =
          IconSongSelect50classicsOriginalcompostions()
    }
  }

  /**
   * hashCode returns 461050.
   */
  public class IconSongSelect50classicsDuets : ImageKey(461050, "icon_song_select_50classics_duets_png") {
    public companion object : ImageKey(461050, "icon_song_select_50classics_duets_png") {
      public val instance: IconSongSelect50classicsDuets = IconSongSelect50classicsDuets()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_audiosong_png(value=418684).
   */
  public class IconSongSelectAudiosong : ImageKey(418684, "icon_song_select_audiosong_png") {
    public companion object : ImageKey(418684, "icon_song_select_audiosong_png") {
      public val instance: IconSongSelectAudiosong = IconSongSelectAudiosong()
    }
  }

  /**
   * Singular usersong in both the class and the string; value 780402.
   */
  public class IconSongSelectUsersongDownload : ImageKey(780402, "icon_song_select_usersong_download_png") {
    public companion object : ImageKey(780402, "icon_song_select_usersong_download_png") {
      public val instance: IconSongSelectUsersongDownload = IconSongSelectUsersongDownload()
    }
  }

  /**
   * Value 768849; the Pdf variant, IconSongSelectPdfLessonHanon, is 937016.
   */
  public class IconSongSelectLessonHanon : ImageKey(768849, "icon_song_select_lesson_hanon_png") {
    public companion object : ImageKey(768849, "icon_song_select_lesson_hanon_png") {
      public val instance: IconSongSelectLessonHanon = IconSongSelectLessonHanon()
    }
  }

  /**
   * Value 910501; the Pdf variant is 290815, and the 30 in the name is not part of the value.
   */
  public class IconSongSelectLessonCzerny30 : ImageKey(910501, "icon_song_select_lesson_czerny30_png") {
    public companion object : ImageKey(910501, "icon_song_select_lesson_czerny30_png") {
      public val instance: IconSongSelectLessonCzerny30 = IconSongSelectLessonCzerny30()
    }
  }

  /**
   * Value 965998; the Pdf variant is 326258.
   */
  public class IconSongSelectLessonCzerny100 : ImageKey(965998, "icon_song_select_lesson_czerny100_png") {
    public companion object : ImageKey(965998, "icon_song_select_lesson_czerny100_png") {
      public val instance: IconSongSelectLessonCzerny100 = IconSongSelectLessonCzerny100()
    }
  }

  /**
   * Value 895742; the Pdf variant is 609360 and the Burgmuller2 key is 904615.
   */
  public class IconSongSelectLessonBurgmuller : ImageKey(895742, "icon_song_select_lesson_burgmuller_png") {
    public companion object : ImageKey(895742, "icon_song_select_lesson_burgmuller_png") {
      public val instance: IconSongSelectLessonBurgmuller = IconSongSelectLessonBurgmuller()
    }
  }

  /**
   * Value 493324; the Pdf variant is 481920.
   */
  public class IconSongSelectLessonBeyer : ImageKey(493324, "icon_song_select_lesson_beyer_png") {
    public companion object : ImageKey(493324, "icon_song_select_lesson_beyer_png") {
      public val instance: IconSongSelectLessonBeyer = IconSongSelectLessonBeyer()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_pdf_lesson_czerny100_png(value=326258).
   */
  public class IconSongSelectPdfLessonCzerny100 : ImageKey(326258, "icon_song_select_pdf_lesson_czerny100_png") {
    public companion object : ImageKey(326258, "icon_song_select_pdf_lesson_czerny100_png") {
      public val instance: IconSongSelectPdfLessonCzerny100 =
          IconSongSelectPdfLessonCzerny100()
    }
  }

  /**
   * hashCode returns 290815.
   */
  public class IconSongSelectPdfLessonCzerny30 : ImageKey(290815, "icon_song_select_pdf_lesson_czerny30_png") {
    public companion object : ImageKey(290815, "icon_song_select_pdf_lesson_czerny30_png") {
      public val instance: IconSongSelectPdfLessonCzerny30 = IconSongSelectPdfLessonCzerny30()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_pdf_lesson_hanon_png(value=937016).
   */
  public class IconSongSelectPdfLessonHanon : ImageKey(937016, "icon_song_select_pdf_lesson_hanon_png") {
    public companion object : ImageKey(937016, "icon_song_select_pdf_lesson_hanon_png") {
      public val instance: IconSongSelectPdfLessonHanon = IconSongSelectPdfLessonHanon()
    }
  }

  /**
   * hashCode returns 609360.
   */
  public class IconSongSelectPdfLessonBurgmuller : ImageKey(609360, "icon_song_select_pdf_lesson_burgmuller_png") {
    public companion object : ImageKey(609360, "icon_song_select_pdf_lesson_burgmuller_png") {
      public val instance: IconSongSelectPdfLessonBurgmuller = IconSongSelectPdfLessonBurgmuller()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_pdf_lesson_beyer_png(value=481920).
   */
  public class IconSongSelectPdfLessonBeyer : ImageKey(481920, "icon_song_select_pdf_lesson_beyer_png") {
    public companion object : ImageKey(481920, "icon_song_select_pdf_lesson_beyer_png") {
      public val instance: IconSongSelectPdfLessonBeyer = IconSongSelectPdfLessonBeyer()
    }
  }

  /**
   * hashCode returns 930784.
   */
  public class IconSongSelectRepertShuffle : ImageKey(930784, "icon_song_select_repert_shuffle_png") {
    public companion object : ImageKey(930784, "icon_song_select_repert_shuffle_png") {
      public val instance: IconSongSelectRepertShuffle = IconSongSelectRepertShuffle()
    }
  }

  /**
   * toString gives ImageKey.icon_song_select_repert_1song_png(value=185832).
   */
  public class IconSongSelectRepert1song : ImageKey(185832, "icon_song_select_repert_1song_png") {
    public companion object : ImageKey(185832, "icon_song_select_repert_1song_png") {
      public val instance: IconSongSelectRepert1song = IconSongSelectRepert1song()
    }
  }

  /**
   * hashCode returns 397583.
   */
  public class IconSongSelectRepertAll : ImageKey(397583, "icon_song_select_repert_all_png") {
    public companion object : ImageKey(397583, "icon_song_select_repert_all_png") {
      public val instance: IconSongSelectRepertAll = IconSongSelectRepertAll()
    }
  }

  /**
   * The class name drops the underscores of note_6_3x, so toString prints
   * ImageKey.icon_song_score_note_6_3x_png(value=116607).
   */
  public class IconSongScoreNote63x : ImageKey(116607, "icon_song_score_note_6_3x_png") {
    public companion object : ImageKey(116607, "icon_song_score_note_6_3x_png") {
      public val instance: IconSongScoreNote63x = IconSongScoreNote63x()
    }
  }

  /**
   * hashCode returns 274826.
   */
  public class IconSongSettingMeunScore : ImageKey(274826, "icon_song_setting_meun_score_png") {
    public companion object : ImageKey(274826, "icon_song_setting_meun_score_png") {
      public val instance: IconSongSettingMeunScore = IconSongSettingMeunScore()
    }
  }

  /**
   * toString gives ImageKey.icon_song_setting_meun_chord_png(value=569495).
   */
  public class IconSongSettingMeunChord : ImageKey(569495, "icon_song_setting_meun_chord_png") {
    public companion object : ImageKey(569495, "icon_song_setting_meun_chord_png") {
      public val instance: IconSongSettingMeunChord = IconSongSettingMeunChord()
    }
  }

  /**
   * hashCode returns 843102.
   */
  public class IconSongSettingMeunPlayback : ImageKey(843102, "icon_song_setting_meun_playback_png") {
    public companion object : ImageKey(843102, "icon_song_setting_meun_playback_png") {
      public val instance: IconSongSettingMeunPlayback = IconSongSettingMeunPlayback()
    }
  }

  /**
   * toString gives ImageKey.icon_song_setting_meun_audioarrange_png(value=739464).
   */
  public class IconSongSettingMeunAudioarrange : ImageKey(739464, "icon_song_setting_meun_audioarrange_png") {
    public companion object : ImageKey(739464, "icon_song_setting_meun_audioarrange_png") {
      public val instance: IconSongSettingMeunAudioarrange = IconSongSettingMeunAudioarrange()
    }
  }

  /**
   * hashCode returns 961091.
   */
  public class IconSongSettingMeunLyric : ImageKey(961091, "icon_song_setting_meun_lyric_png") {
    public companion object : ImageKey(961091, "icon_song_setting_meun_lyric_png") {
      public val instance: IconSongSettingMeunLyric = IconSongSettingMeunLyric()
    }
  }

  /**
   * toString gives ImageKey.icon_song_setting_meun_edit_png(value=802325).
   */
  public class IconSongSettingMeunEdit : ImageKey(802325, "icon_song_setting_meun_edit_png") {
    public companion object : ImageKey(802325, "icon_song_setting_meun_edit_png") {
      public val instance: IconSongSettingMeunEdit = IconSongSettingMeunEdit()
    }
  }

  /**
   * The digits in these quantize class names are not values; this one, note 8, carries 662136.
   */
  public class IconSongSettingSongeditQuantizeNote8 : ImageKey(662136, "icon_song_setting_songedit_quantize_note_8_png") {
    public companion object : ImageKey(662136, "icon_song_setting_songedit_quantize_note_8_png") {
      public val instance: IconSongSettingSongeditQuantizeNote8 =
          IconSongSettingSongeditQuantizeNote8()
    }
  }

  /**
   * The class suffix 1638 joins the string's 16_3_8, so toString prints
   * ImageKey.icon_song_setting_songedit_quantize_note_16_3_8_png(value=384802).
   */
  public class IconSongSettingSongeditQuantizeNote1638 : ImageKey(384802, "icon_song_setting_songedit_quantize_note_16_3_8_png") {
    public companion object : ImageKey(384802, "icon_song_setting_songedit_quantize_note_16_3_8_png") {
      public val instance: IconSongSettingSongeditQuantizeNote1638 =
          IconSongSettingSongeditQuantizeNote1638()
    }
  }

  /**
   * Suffix 332 joins 3_32 in the string; value 898403.
   */
  public class IconSongSettingSongeditQuantizeNote332 : ImageKey(898403, "icon_song_setting_songedit_quantize_note_3_32_png") {
    public companion object : ImageKey(898403, "icon_song_setting_songedit_quantize_note_3_32_png") {
      public val instance: IconSongSettingSongeditQuantizeNote332 =
          IconSongSettingSongeditQuantizeNote332()
    }
  }

  /**
   * Suffix 316 joins 3_16; value 747993, unrelated to IconSongSettingSongeditQuantizeNote16316's
   * 268562.
   */
  public class IconSongSettingSongeditQuantizeNote316 : ImageKey(747993, "icon_song_setting_songedit_quantize_note_3_16_png") {
    public companion object : ImageKey(747993, "icon_song_setting_songedit_quantize_note_3_16_png") {
      public val instance: IconSongSettingSongeditQuantizeNote316 =
          IconSongSettingSongeditQuantizeNote316()
    }
  }

  /**
   * hashCode returns 189143.
   */
  public class IconSongSettingSongeditQuantizeNote4 : ImageKey(189143, "icon_song_setting_songedit_quantize_note_4_png") {
    public companion object : ImageKey(189143, "icon_song_setting_songedit_quantize_note_4_png") {
      public val instance: IconSongSettingSongeditQuantizeNote4 =
          IconSongSettingSongeditQuantizeNote4()
    }
  }

  /**
   * Suffix 16316 joins 16_3_16, so toString prints
   * ImageKey.icon_song_setting_songedit_quantize_note_16_3_16_png(value=268562).
   */
  public class IconSongSettingSongeditQuantizeNote16316 : ImageKey(268562, "icon_song_setting_songedit_quantize_note_16_3_16_png") {
    public companion object : ImageKey(268562, "icon_song_setting_songedit_quantize_note_16_3_16_png") {
      public val instance: IconSongSettingSongeditQuantizeNote16316 =
          IconSongSettingSongeditQuantizeNote16316()
    }
  }

  /**
   * The name field carries note_3_8 rather than the 8316 of the class name, so toString shows
   * ImageKey.icon_song_setting_songedit_quantize_note_3_8_png(value=223840).
   */
  public class IconSongSettingSongeditQuantizeNote8316 : ImageKey(223840, "icon_song_setting_songedit_quantize_note_3_8_png") {
    public companion object : ImageKey(223840, "icon_song_setting_songedit_quantize_note_3_8_png") {
      public val instance: IconSongSettingSongeditQuantizeNote8316 =
          IconSongSettingSongeditQuantizeNote8316()
    }
  }

  /**
   * Suffix 8838 joins 8_3_8; value 154726.
   */
  public class IconSongSettingSongeditQuantizeNote8838 : ImageKey(154726, "icon_song_setting_songedit_quantize_note_8_3_8_png") {
    public companion object : ImageKey(154726, "icon_song_setting_songedit_quantize_note_8_3_8_png") {
      public val instance: IconSongSettingSongeditQuantizeNote8838 =
          IconSongSettingSongeditQuantizeNote8838()
    }
  }

  /**
   * hashCode returns 806678.
   */
  public class IconSongSettingSongeditQuantizeNote32 : ImageKey(806678, "icon_song_setting_songedit_quantize_note_32_png") {
    public companion object : ImageKey(806678, "icon_song_setting_songedit_quantize_note_32_png") {
      public val instance: IconSongSettingSongeditQuantizeNote32 =
          IconSongSettingSongeditQuantizeNote32()
    }
  }

  /**
   * toString gives ImageKey.icon_song_setting_songedit_quantize_note_16_png(value=131838).
   */
  public class IconSongSettingSongeditQuantizeNote16 : ImageKey(131838, "icon_song_setting_songedit_quantize_note_16_png") {
    public companion object : ImageKey(131838, "icon_song_setting_songedit_quantize_note_16_png") {
      public val instance: IconSongSettingSongeditQuantizeNote16 =
          IconSongSettingSongeditQuantizeNote16()
    }
  }

  /**
   * Suffix 34 joins 3_4; value 887652.
   */
  public class IconSongSettingSongeditQuantizeNote34 : ImageKey(887652, "icon_song_setting_songedit_quantize_note_3_4_png") {
    public companion object : ImageKey(887652, "icon_song_setting_songedit_quantize_note_3_4_png") {
      public val instance: IconSongSettingSongeditQuantizeNote34 =
          IconSongSettingSongeditQuantizeNote34()
    }
  }

  /**
   * Value 326262; Center and Right are 834979 and 479517.
   */
  public class IconSongSettingSongeditFrameLeft : ImageKey(326262, "icon_song_setting_songedit_frame_left_png") {
    public companion object : ImageKey(326262, "icon_song_setting_songedit_frame_left_png") {
      public val instance: IconSongSettingSongeditFrameLeft = IconSongSettingSongeditFrameLeft()
    }
  }

  /**
   * toString gives ImageKey.icon_song_setting_songedit_frame_center_png(value=834979).
   */
  public class IconSongSettingSongeditFrameCenter : ImageKey(834979, "icon_song_setting_songedit_frame_center_png") {
    public companion object : ImageKey(834979, "icon_song_setting_songedit_frame_center_png") {
      public val instance: IconSongSettingSongeditFrameCenter =
          IconSongSettingSongeditFrameCenter()
    }
  }

  /**
   * hashCode returns 479517.
   */
  public class IconSongSettingSongeditFrameRight : ImageKey(479517, "icon_song_setting_songedit_frame_right_png") {
    public companion object : ImageKey(479517, "icon_song_setting_songedit_frame_right_png") {
      public val instance: IconSongSettingSongeditFrameRight = IconSongSettingSongeditFrameRight()
    }
  }

  /**
   * Value 130376; the Lefthand key is 468146.
   */
  public class IconSongSettingArrangementAccompanimentscorepatternRighthand : ImageKey(130376, "icon_song_setting_arrangement_accompanimentscorepattern_righthand_png") {
    public companion object : ImageKey(130376, "icon_song_setting_arrangement_accompanimentscorepattern_righthand_png") {
      public val instance: IconSongSettingArrangementAccompanimentscorepatternRighthand =
          IconSongSettingArrangementAccompanimentscorepatternRighthand()
    }
  }

  /**
   * toString gives
   * ImageKey.icon_song_setting_arrangement_accompanimentscorepattern_lefthand_png(value=468146).
   */
  public class IconSongSettingArrangementAccompanimentscorepatternLefthand : ImageKey(468146, "icon_song_setting_arrangement_accompanimentscorepattern_lefthand_png") {
    public companion object : ImageKey(468146, "icon_song_setting_arrangement_accompanimentscorepattern_lefthand_png") {
      public val instance: IconSongSettingArrangementAccompanimentscorepatternLefthand =
          IconSongSettingArrangementAccompanimentscorepatternLefthand()
    }
  }

  /**
   * The trailing digits in Note0, Note1 and Note2 are not values; Note0 carries 101752.
   */
  public class IconSongSettingArrangementAccompanimentscorepatternNote0 : ImageKey(101752, "icon_song_setting_arrangement_accompanimentscorepattern_note0_png") {
    public companion object : ImageKey(101752, "icon_song_setting_arrangement_accompanimentscorepattern_note0_png") {
      public val instance: IconSongSettingArrangementAccompanimentscorepatternNote0 =
          IconSongSettingArrangementAccompanimentscorepatternNote0()
    }
  }

  /**
   * Note1 carries 248526.
   */
  public class IconSongSettingArrangementAccompanimentscorepatternNote1 : ImageKey(248526, "icon_song_setting_arrangement_accompanimentscorepattern_note1_png") {
    public companion object : ImageKey(248526, "icon_song_setting_arrangement_accompanimentscorepattern_note1_png") {
      public val instance: IconSongSettingArrangementAccompanimentscorepatternNote1 =
          IconSongSettingArrangementAccompanimentscorepatternNote1()
    }
  }

  /**
   * Note2 carries 897403.
   */
  public class IconSongSettingArrangementAccompanimentscorepatternNote2 : ImageKey(897403, "icon_song_setting_arrangement_accompanimentscorepattern_note2_png") {
    public companion object : ImageKey(897403, "icon_song_setting_arrangement_accompanimentscorepattern_note2_png") {
      public val instance: IconSongSettingArrangementAccompanimentscorepatternNote2 =
          IconSongSettingArrangementAccompanimentscorepatternNote2()
    }
  }

  /**
   * Value 187643; the On variant takes the next number, 187644.
   */
  public class IconSongSettingArrangementStyleselectMeunRecommended : ImageKey(187643, "icon_song_setting_arrangement_styleselect_meun_recommended_png") {
    public companion object : ImageKey(187643, "icon_song_setting_arrangement_styleselect_meun_recommended_png") {
      public val instance: IconSongSettingArrangementStyleselectMeunRecommended =
          IconSongSettingArrangementStyleselectMeunRecommended()
    }
  }

  /**
   * toString gives
   * ImageKey.icon_song_setting_arrangement_styleselect_meun_recommended_on_png(value=187644).
   */
  public class IconSongSettingArrangementStyleselectMeunRecommendedOn : ImageKey(187644, "icon_song_setting_arrangement_styleselect_meun_recommended_on_png") {
    public companion object : ImageKey(187644, "icon_song_setting_arrangement_styleselect_meun_recommended_on_png") {
      public val instance: IconSongSettingArrangementStyleselectMeunRecommendedOn =
          IconSongSettingArrangementStyleselectMeunRecommendedOn()
    }
  }

  /**
   * hashCode returns 336534.
   */
  public class IconVoiceSelectMenuFortepiano : ImageKey(336534, "icon_voice_select_menu_fortepiano_png") {
    public companion object : ImageKey(336534, "icon_voice_select_menu_fortepiano_png") {
      public val instance: IconVoiceSelectMenuFortepiano = IconVoiceSelectMenuFortepiano()
    }
  }

  /**
   * Value 768793; IconVoiceSelectMenuChina2 is 413719.
   */
  public class IconVoiceSelectMenuChina1 : ImageKey(768793, "icon_voice_select_menu_china1_png") {
    public companion object : ImageKey(768793, "icon_voice_select_menu_china1_png") {
      public val instance: IconVoiceSelectMenuChina1 = IconVoiceSelectMenuChina1()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_menu_brass_woodwind_png(value=395405).
   */
  public class IconVoiceSelectMenuBrassWoodwind : ImageKey(395405, "icon_voice_select_menu_brass_woodwind_png") {
    public companion object : ImageKey(395405, "icon_voice_select_menu_brass_woodwind_png") {
      public val instance: IconVoiceSelectMenuBrassWoodwind = IconVoiceSelectMenuBrassWoodwind()
    }
  }

  /**
   * hashCode returns 353487.
   */
  public class IconVoiceSelectMenuXg : ImageKey(353487, "icon_voice_select_menu_xg_png") {
    public companion object : ImageKey(353487, "icon_voice_select_menu_xg_png") {
      public val instance: IconVoiceSelectMenuXg = IconVoiceSelectMenuXg()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_menu_percussion_drums_png(value=715802).
   */
  public class IconVoiceSelectMenuPercussionDrums : ImageKey(715802, "icon_voice_select_menu_percussion_drums_png") {
    public companion object : ImageKey(715802, "icon_voice_select_menu_percussion_drums_png") {
      public val instance: IconVoiceSelectMenuPercussionDrums =
          IconVoiceSelectMenuPercussionDrums()
    }
  }

  /**
   * Value 103462; IconVoiceSelectMenuGuiterBass is a separate key at 665676.
   */
  public class IconVoiceSelectMenuBass : ImageKey(103462, "icon_voice_select_menu_bass_png") {
    public companion object : ImageKey(103462, "icon_voice_select_menu_bass_png") {
      public val instance: IconVoiceSelectMenuBass = IconVoiceSelectMenuBass()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_menu_piano_png(value=743005).
   */
  public class IconVoiceSelectMenuPiano : ImageKey(743005, "icon_voice_select_menu_piano_png") {
    public companion object : ImageKey(743005, "icon_voice_select_menu_piano_png") {
      public val instance: IconVoiceSelectMenuPiano = IconVoiceSelectMenuPiano()
    }
  }

  /**
   * hashCode returns 501617.
   */
  public class IconVoiceSelectMenuSynth : ImageKey(501617, "icon_voice_select_menu_synth_png") {
    public companion object : ImageKey(501617, "icon_voice_select_menu_synth_png") {
      public val instance: IconVoiceSelectMenuSynth = IconVoiceSelectMenuSynth()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_menu_strings_vocal_png(value=842712).
   */
  public class IconVoiceSelectMenuStringsVocal : ImageKey(842712, "icon_voice_select_menu_strings_vocal_png") {
    public companion object : ImageKey(842712, "icon_voice_select_menu_strings_vocal_png") {
      public val instance: IconVoiceSelectMenuStringsVocal = IconVoiceSelectMenuStringsVocal()
    }
  }

  /**
   * hashCode returns 413719.
   */
  public class IconVoiceSelectMenuChina2 : ImageKey(413719, "icon_voice_select_menu_china2_png") {
    public companion object : ImageKey(413719, "icon_voice_select_menu_china2_png") {
      public val instance: IconVoiceSelectMenuChina2 = IconVoiceSelectMenuChina2()
    }
  }

  /**
   * Value 181976; the IconVoiceMainSmall and IconVoiceMainBig harpsichord keys are separate at
   * 818215 and 871932.
   */
  public class IconVoiceSelectMenuHarpsichord : ImageKey(181976, "icon_voice_select_menu_harpsichord_png") {
    public companion object : ImageKey(181976, "icon_voice_select_menu_harpsichord_png") {
      public val instance: IconVoiceSelectMenuHarpsichord = IconVoiceSelectMenuHarpsichord()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_menu_layer_png(value=537968).
   */
  public class IconVoiceSelectMenuLayer : ImageKey(537968, "icon_voice_select_menu_layer_png") {
    public companion object : ImageKey(537968, "icon_voice_select_menu_layer_png") {
      public val instance: IconVoiceSelectMenuLayer = IconVoiceSelectMenuLayer()
    }
  }

  /**
   * hashCode returns 181880.
   */
  public class IconVoiceSelectMenuElectricpiano : ImageKey(181880, "icon_voice_select_menu_electricpiano_png") {
    public companion object : ImageKey(181880, "icon_voice_select_menu_electricpiano_png") {
      public val instance: IconVoiceSelectMenuElectricpiano = IconVoiceSelectMenuElectricpiano()
    }
  }

  /**
   * The name keeps the guiter spelling, so toString prints
   * ImageKey.icon_voice_select_menu_guiter_bass_png(value=665676).
   */
  public class IconVoiceSelectMenuGuiterBass : ImageKey(665676, "icon_voice_select_menu_guiter_bass_png") {
    public companion object : ImageKey(665676, "icon_voice_select_menu_guiter_bass_png") {
      public val instance: IconVoiceSelectMenuGuiterBass = IconVoiceSelectMenuGuiterBass()
    }
  }

  /**
   * hashCode returns 605927.
   */
  public class IconVoiceSelectMenuOrgan : ImageKey(605927, "icon_voice_select_menu_organ_png") {
    public companion object : ImageKey(605927, "icon_voice_select_menu_organ_png") {
      public val instance: IconVoiceSelectMenuOrgan = IconVoiceSelectMenuOrgan()
    }
  }

  /**
   * Value 436427; IconVoiceSelectFavoritesOn is 126618.
   */
  public class IconVoiceSelectFavoritesOff : ImageKey(436427, "icon_voice_select_favorites_off_png") {
    public companion object : ImageKey(436427, "icon_voice_select_favorites_off_png") {
      public val instance: IconVoiceSelectFavoritesOff = IconVoiceSelectFavoritesOff()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_favorites_on_png(value=126618).
   */
  public class IconVoiceSelectFavoritesOn : ImageKey(126618, "icon_voice_select_favorites_on_png") {
    public companion object : ImageKey(126618, "icon_voice_select_favorites_on_png") {
      public val instance: IconVoiceSelectFavoritesOn = IconVoiceSelectFavoritesOn()
    }
  }

  /**
   * hashCode returns 157621.
   */
  public class IconVoiceSelectTypeinfoMegavoice : ImageKey(157621, "icon_voice_select_typeinfo_megavoice_png") {
    public companion object : ImageKey(157621, "icon_voice_select_typeinfo_megavoice_png") {
      public val instance: IconVoiceSelectTypeinfoMegavoice = IconVoiceSelectTypeinfoMegavoice()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_typeinfo_live_png(value=284779).
   */
  public class IconVoiceSelectTypeinfoLive : ImageKey(284779, "icon_voice_select_typeinfo_live_png") {
    public companion object : ImageKey(284779, "icon_voice_select_typeinfo_live_png") {
      public val instance: IconVoiceSelectTypeinfoLive = IconVoiceSelectTypeinfoLive()
    }
  }

  /**
   * Value 278179; the Organflutes2 key is 776852.
   */
  public class IconVoiceSelectTypeinfoOrganflutes : ImageKey(278179, "icon_voice_select_typeinfo_organflutes_png") {
    public companion object : ImageKey(278179, "icon_voice_select_typeinfo_organflutes_png") {
      public val instance: IconVoiceSelectTypeinfoOrganflutes =
          IconVoiceSelectTypeinfoOrganflutes()
    }
  }

  /**
   * hashCode returns 864817.
   */
  public class IconVoiceSelectTypeinfoVrm : ImageKey(864817, "icon_voice_select_typeinfo_vrm_png") {
    public companion object : ImageKey(864817, "icon_voice_select_typeinfo_vrm_png") {
      public val instance: IconVoiceSelectTypeinfoVrm = IconVoiceSelectTypeinfoVrm()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_typeinfo_organflutes2_png(value=776852).
   */
  public class IconVoiceSelectTypeinfoOrganflutes2 : ImageKey(776852, "icon_voice_select_typeinfo_organflutes2_png") {
    public companion object : ImageKey(776852, "icon_voice_select_typeinfo_organflutes2_png") {
      public val instance: IconVoiceSelectTypeinfoOrganflutes2 =
          IconVoiceSelectTypeinfoOrganflutes2()
    }
  }

  /**
   * Value 689835; the key without the 2 is 622496.
   */
  public class IconVoiceSelectTypeinfoSArt2 : ImageKey(689835, "icon_voice_select_typeinfo_s_art2_png") {
    public companion object : ImageKey(689835, "icon_voice_select_typeinfo_s_art2_png") {
      public val instance: IconVoiceSelectTypeinfoSArt2 = IconVoiceSelectTypeinfoSArt2()
    }
  }

  /**
   * hashCode returns 622496.
   */
  public class IconVoiceSelectTypeinfoSArt : ImageKey(622496, "icon_voice_select_typeinfo_s_art_png") {
    public companion object : ImageKey(622496, "icon_voice_select_typeinfo_s_art_png") {
      public val instance: IconVoiceSelectTypeinfoSArt = IconVoiceSelectTypeinfoSArt()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_typeinfo_sfx_png(value=194869).
   */
  public class IconVoiceSelectTypeinfoSfx : ImageKey(194869, "icon_voice_select_typeinfo_sfx_png") {
    public companion object : ImageKey(194869, "icon_voice_select_typeinfo_sfx_png") {
      public val instance: IconVoiceSelectTypeinfoSfx = IconVoiceSelectTypeinfoSfx()
    }
  }

  /**
   * hashCode returns 145960.
   */
  public class IconVoiceSelectTypeinfoLivesfx : ImageKey(145960, "icon_voice_select_typeinfo_livesfx_png") {
    public companion object : ImageKey(145960, "icon_voice_select_typeinfo_livesfx_png") {
      public val instance: IconVoiceSelectTypeinfoLivesfx = IconVoiceSelectTypeinfoLivesfx()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_typeinfo_drums_png(value=475586).
   */
  public class IconVoiceSelectTypeinfoDrums : ImageKey(475586, "icon_voice_select_typeinfo_drums_png") {
    public companion object : ImageKey(475586, "icon_voice_select_typeinfo_drums_png") {
      public val instance: IconVoiceSelectTypeinfoDrums = IconVoiceSelectTypeinfoDrums()
    }
  }

  /**
   * hashCode returns 736755.
   */
  public class IconVoiceSelectTypeinfoLivedrums : ImageKey(736755, "icon_voice_select_typeinfo_livedrums_png") {
    public companion object : ImageKey(736755, "icon_voice_select_typeinfo_livedrums_png") {
      public val instance: IconVoiceSelectTypeinfoLivedrums =
          IconVoiceSelectTypeinfoLivedrums()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_typeinfo_sweet_png(value=300283).
   */
  public class IconVoiceSelectTypeinfoSweet : ImageKey(300283, "icon_voice_select_typeinfo_sweet_png") {
    public companion object : ImageKey(300283, "icon_voice_select_typeinfo_sweet_png") {
      public val instance: IconVoiceSelectTypeinfoSweet = IconVoiceSelectTypeinfoSweet()
    }
  }

  /**
   * hashCode returns 760087.
   */
  public class IconVoiceSelectTypeinfoCool : ImageKey(760087, "icon_voice_select_typeinfo_cool_png") {
    public companion object : ImageKey(760087, "icon_voice_select_typeinfo_cool_png") {
      public val instance: IconVoiceSelectTypeinfoCool = IconVoiceSelectTypeinfoCool()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_select_typeinfo_natural_png(value=849502).
   */
  public class IconVoiceSelectTypeinfoNatural : ImageKey(849502, "icon_voice_select_typeinfo_natural_png") {
    public companion object : ImageKey(849502, "icon_voice_select_typeinfo_natural_png") {
      public val instance: IconVoiceSelectTypeinfoNatural = IconVoiceSelectTypeinfoNatural()
    }
  }

  /**
   * hashCode returns 339308.
   */
  public class IconVoiceSelectTypeinfoRegular : ImageKey(339308, "icon_voice_select_typeinfo_regular_png") {
    public companion object : ImageKey(339308, "icon_voice_select_typeinfo_regular_png") {
      public val instance: IconVoiceSelectTypeinfoRegular = IconVoiceSelectTypeinfoRegular()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_setting_octave_png(value=569601).
   */
  public class IconVoiceSettingOctave : ImageKey(569601, "icon_voice_setting_octave_png") {
    public companion object : ImageKey(569601, "icon_voice_setting_octave_png") {
      public val instance: IconVoiceSettingOctave = IconVoiceSettingOctave()
    }
  }

  /**
   * hashCode returns 295730.
   */
  public class IconVoiceSettingMixer : ImageKey(295730, "icon_voice_setting_mixer_png") {
    public companion object : ImageKey(295730, "icon_voice_setting_mixer_png") {
      public val instance: IconVoiceSettingMixer = IconVoiceSettingMixer()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_setting_duo_png(value=664097).
   */
  public class IconVoiceSettingDuo : ImageKey(664097, "icon_voice_setting_duo_png") {
    public companion object : ImageKey(664097, "icon_voice_setting_duo_png") {
      public val instance: IconVoiceSettingDuo = IconVoiceSettingDuo()
    }
  }

  /**
   * hashCode returns 186705.
   */
  public class IconVoiceMainSetting : ImageKey(186705, "icon_voice_main_setting_png") {
    public companion object : ImageKey(186705, "icon_voice_main_setting_png") {
      public val instance: IconVoiceMainSetting = IconVoiceMainSetting()
    }
  }

  /**
   * Value 297070; IconVoiceMainSplitArrowRight is 544234.
   */
  public class IconVoiceMainSplitArrowLeft : ImageKey(297070, "icon_voice_main_split_arrow_left_png") {
    public companion object : ImageKey(297070, "icon_voice_main_split_arrow_left_png") {
      public val instance: IconVoiceMainSplitArrowLeft = IconVoiceMainSplitArrowLeft()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_split_arrow_right_png(value=544234).
   */
  public class IconVoiceMainSplitArrowRight : ImageKey(544234, "icon_voice_main_split_arrow_right_png") {
    public companion object : ImageKey(544234, "icon_voice_main_split_arrow_right_png") {
      public val instance: IconVoiceMainSplitArrowRight = IconVoiceMainSplitArrowRight()
    }
  }

  /**
   * Value 790426; LandIconVoiceMainSplit is 655590.
   */
  public class IconVoiceMainSplit : ImageKey(790426, "icon_voice_main_split_png") {
    public companion object : ImageKey(790426, "icon_voice_main_split_png") {
      public val instance: IconVoiceMainSplit = IconVoiceMainSplit()
    }
  }

  /**
   * Value 342536; the Big counterpart, IconVoiceMainBigPianoRomantic, is 106315, so Small and Big
   * keys never compare equal.
   */
  public class IconVoiceMainSmallPianoRomantic : ImageKey(342536, "icon_voice_main_small_piano_romantic_png") {
    public companion object : ImageKey(342536, "icon_voice_main_small_piano_romantic_png") {
      public val instance: IconVoiceMainSmallPianoRomantic = IconVoiceMainSmallPianoRomantic()
    }
  }

  /**
   * hashCode returns 790145; its Big counterpart hashes to 262304.
   */
  public class IconVoiceMainSmallPianoRhodes : ImageKey(790145, "icon_voice_main_small_piano_rhodes_png") {
    public companion object : ImageKey(790145, "icon_voice_main_small_piano_rhodes_png") {
      public val instance: IconVoiceMainSmallPianoRhodes = IconVoiceMainSmallPianoRhodes()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_piano_honkytonkpiano_png(value=169303); the Big
   * key is 747273.
   */
  public class IconVoiceMainSmallPianoHonkytonkpiano : ImageKey(169303, "icon_voice_main_small_piano_honkytonkpiano_png") {
    public companion object : ImageKey(169303, "icon_voice_main_small_piano_honkytonkpiano_png") {
      public val instance: IconVoiceMainSmallPianoHonkytonkpiano =
          IconVoiceMainSmallPianoHonkytonkpiano()
    }
  }

  /**
   * Value 818215; the Big counterpart is 871932.
   */
  public class IconVoiceMainSmallPianoHarpsichord : ImageKey(818215, "icon_voice_main_small_piano_harpsichord_png") {
    public companion object : ImageKey(818215, "icon_voice_main_small_piano_harpsichord_png") {
      public val instance: IconVoiceMainSmallPianoHarpsichord =
          IconVoiceMainSmallPianoHarpsichord()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_piano_electricpiano_png(value=441794); Big is
   * 599047.
   */
  public class IconVoiceMainSmallPianoElectricpiano : ImageKey(441794, "icon_voice_main_small_piano_electricpiano_png") {
    public companion object : ImageKey(441794, "icon_voice_main_small_piano_electricpiano_png") {
      public val instance: IconVoiceMainSmallPianoElectricpiano =
          IconVoiceMainSmallPianoElectricpiano()
    }
  }

  /**
   * Value 975622; the Big counterpart is 440599.
   */
  public class IconVoiceMainSmallPianoClavi : ImageKey(975622, "icon_voice_main_small_piano_clavi_png") {
    public companion object : ImageKey(975622, "icon_voice_main_small_piano_clavi_png") {
      public val instance: IconVoiceMainSmallPianoClavi = IconVoiceMainSmallPianoClavi()
    }
  }

  /**
   * hashCode returns 977739; Big is 101659.
   */
  public class IconVoiceMainSmallPianoClassical : ImageKey(977739, "icon_voice_main_small_piano_classical_png") {
    public companion object : ImageKey(977739, "icon_voice_main_small_piano_classical_png") {
      public val instance: IconVoiceMainSmallPianoClassical = IconVoiceMainSmallPianoClassical()
    }
  }

  /**
   * Value 718501; its Big counterpart is 765149.
   */
  public class IconVoiceMainSmallPianoCfxgrand : ImageKey(718501, "icon_voice_main_small_piano_cfxgrand_png") {
    public companion object : ImageKey(718501, "icon_voice_main_small_piano_cfxgrand_png") {
      public val instance: IconVoiceMainSmallPianoCfxgrand = IconVoiceMainSmallPianoCfxgrand()
    }
  }

  /**
   * hashCode returns 560921; its Big counterpart is 243555.
   */
  public class IconVoiceMainSmallPianoCfxSynth : ImageKey(560921, "icon_voice_main_small_piano_cfx_synth_png") {
    public companion object : ImageKey(560921, "icon_voice_main_small_piano_cfx_synth_png") {
      public val instance: IconVoiceMainSmallPianoCfxSynth = IconVoiceMainSmallPianoCfxSynth()
    }
  }

  /**
   * Value 623856; its Big counterpart is 591397.
   */
  public class IconVoiceMainSmallPianoBosendorfer : ImageKey(623856, "icon_voice_main_small_piano_bosendorfer_png") {
    public companion object : ImageKey(623856, "icon_voice_main_small_piano_bosendorfer_png") {
      public val instance: IconVoiceMainSmallPianoBosendorfer =
          IconVoiceMainSmallPianoBosendorfer()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_piano_uprightpianou1_png(value=956537); Big is
   * 442929.
   */
  public class IconVoiceMainSmallPianoUprightpianou1 : ImageKey(956537, "icon_voice_main_small_piano_uprightpianou1_png") {
    public companion object : ImageKey(956537, "icon_voice_main_small_piano_uprightpianou1_png") {
      public val instance: IconVoiceMainSmallPianoUprightpianou1 =
          IconVoiceMainSmallPianoUprightpianou1()
    }
  }

  /**
   * The name string keeps its capitals, so toString prints
   * ImageKey.icon_voice_main_small_piano_MozartPiano_png(value=421121); Big is 223894.
   */
  public class IconVoiceMainSmallPianoMozartPiano : ImageKey(421121, "icon_voice_main_small_piano_MozartPiano_png") {
    public companion object : ImageKey(421121, "icon_voice_main_small_piano_MozartPiano_png") {
      public val instance: IconVoiceMainSmallPianoMozartPiano =
          IconVoiceMainSmallPianoMozartPiano()
    }
  }

  /**
   * Value 738742; Big is 927332, and the string keeps the capitals of BeethovenPiano.
   */
  public class IconVoiceMainSmallPianoBeethovenPiano : ImageKey(738742, "icon_voice_main_small_piano_BeethovenPiano_png") {
    public companion object : ImageKey(738742, "icon_voice_main_small_piano_BeethovenPiano_png") {
      public val instance: IconVoiceMainSmallPianoBeethovenPiano =
          IconVoiceMainSmallPianoBeethovenPiano()
    }
  }

  /**
   * hashCode returns 177895; Big is 849252.
   */
  public class IconVoiceMainSmallPianoChopinPiano : ImageKey(177895, "icon_voice_main_small_piano_ChopinPiano_png") {
    public companion object : ImageKey(177895, "icon_voice_main_small_piano_ChopinPiano_png") {
      public val instance: IconVoiceMainSmallPianoChopinPiano = IconVoiceMainSmallPianoChopinPiano()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_piano_pianolayer_png(value=374010); Big is
   * 810623.
   */
  public class IconVoiceMainSmallPianoPianolayer : ImageKey(374010, "icon_voice_main_small_piano_pianolayer_png") {
    public companion object : ImageKey(374010, "icon_voice_main_small_piano_pianolayer_png") {
      public val instance: IconVoiceMainSmallPianoPianolayer = IconVoiceMainSmallPianoPianolayer()
    }
  }

  /**
   * The Small name string has an fm_e_ segment that the Big one lacks; the values 769484 and
   * 863786 differ too.
   */
  public class IconVoiceMainSmallPianoFmEpianodx7lld : ImageKey(769484, "icon_voice_main_small_piano_fm_e_pianodx7lld_png") {
    public companion object : ImageKey(769484, "icon_voice_main_small_piano_fm_e_pianodx7lld_png") {
      public val instance: IconVoiceMainSmallPianoFmEpianodx7lld =
          IconVoiceMainSmallPianoFmEpianodx7lld()
    }
  }

  /**
   * Value 222638; its Big counterpart is 753038.
   */
  public class IconVoiceMainSmallPianoCfxDx7 : ImageKey(222638, "icon_voice_main_small_piano_cfx_dx7_png") {
    public companion object : ImageKey(222638, "icon_voice_main_small_piano_cfx_dx7_png") {
      public val instance: IconVoiceMainSmallPianoCfxDx7 = IconVoiceMainSmallPianoCfxDx7()
    }
  }

  /**
   * hashCode returns 204667; Big is 557744, and the string keeps the capitals of ScarlattiPiano.
   */
  public class IconVoiceMainSmallPianoScarlattiPiano : ImageKey(204667, "icon_voice_main_small_piano_ScarlattiPiano_png") {
    public companion object : ImageKey(204667, "icon_voice_main_small_piano_ScarlattiPiano_png") {
      public val instance: IconVoiceMainSmallPianoScarlattiPiano =
          IconVoiceMainSmallPianoScarlattiPiano()
    }
  }

  /**
   * Value 923304; its Big counterpart is 499732.
   */
  public class IconVoiceMainSmallPianoGrandpianoc7 : ImageKey(923304, "icon_voice_main_small_piano_grandpianoc7_png") {
    public companion object : ImageKey(923304, "icon_voice_main_small_piano_grandpianoc7_png") {
      public val instance: IconVoiceMainSmallPianoGrandpianoc7 =
          IconVoiceMainSmallPianoGrandpianoc7()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_organ_homeorgan_png(value=693655); Big is
   * 609438.
   */
  public class IconVoiceMainSmallOrganHomeorgan : ImageKey(693655, "icon_voice_main_small_organ_homeorgan_png") {
    public companion object : ImageKey(693655, "icon_voice_main_small_organ_homeorgan_png") {
      public val instance: IconVoiceMainSmallOrganHomeorgan = IconVoiceMainSmallOrganHomeorgan()
    }
  }

  /**
   * Value 885635; Big is 564171.
   */
  public class IconVoiceMainSmallOrganTheatrepipe : ImageKey(885635, "icon_voice_main_small_organ_theatrepipe_png") {
    public companion object : ImageKey(885635, "icon_voice_main_small_organ_theatrepipe_png") {
      public val instance: IconVoiceMainSmallOrganTheatrepipe =
          IconVoiceMainSmallOrganTheatrepipe()
    }
  }

  /**
   * hashCode returns 612733; Big is 454853, and IconVoiceSelectTypeinfoOrganflutes is 278179.
   */
  public class IconVoiceMainSmallOrganOrganflutes : ImageKey(612733, "icon_voice_main_small_organ_organflutes_png") {
    public companion object : ImageKey(612733, "icon_voice_main_small_organ_organflutes_png") {
      public val instance: IconVoiceMainSmallOrganOrganflutes = IconVoiceMainSmallOrganOrganflutes()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_organ_accordion_png(value=173549); Big is
   * 649923.
   */
  public class IconVoiceMainSmallOrganAccordion : ImageKey(173549, "icon_voice_main_small_organ_accordion_png") {
    public companion object : ImageKey(173549, "icon_voice_main_small_organ_accordion_png") {
      public val instance: IconVoiceMainSmallOrganAccordion = IconVoiceMainSmallOrganAccordion()
    }
  }

  /**
   * The name keeps the bandneon spelling; value 605148, Big 635770.
   */
  public class IconVoiceMainSmallOrganBandneon : ImageKey(605148, "icon_voice_main_small_organ_bandneon_png") {
    public companion object : ImageKey(605148, "icon_voice_main_small_organ_bandneon_png") {
      public val instance: IconVoiceMainSmallOrganBandneon = IconVoiceMainSmallOrganBandneon()
    }
  }

  /**
   * hashCode returns 501645; Big is 240451.
   */
  public class IconVoiceMainSmallOrganTransistororgan : ImageKey(501645, "icon_voice_main_small_organ_transistororgan_png") {
    public companion object : ImageKey(501645, "icon_voice_main_small_organ_transistororgan_png") {
      public val instance: IconVoiceMainSmallOrganTransistororgan =
          IconVoiceMainSmallOrganTransistororgan()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_organ_classicalpipe_png(value=536748); Big is
   * 785186.
   */
  public class IconVoiceMainSmallOrganClassicalpipe : ImageKey(536748, "icon_voice_main_small_organ_classicalpipe_png") {
    public companion object : ImageKey(536748, "icon_voice_main_small_organ_classicalpipe_png") {
      public val instance: IconVoiceMainSmallOrganClassicalpipe =
          IconVoiceMainSmallOrganClassicalpipe()
    }
  }

  /**
   * Value 586368; Big is 820594.
   */
  public class IconVoiceMainSmallOrganTonewheelorgan : ImageKey(586368, "icon_voice_main_small_organ_tonewheelorgan_png") {
    public companion object : ImageKey(586368, "icon_voice_main_small_organ_tonewheelorgan_png") {
      public val instance: IconVoiceMainSmallOrganTonewheelorgan =
          IconVoiceMainSmallOrganTonewheelorgan()
    }
  }

  /**
   * hashCode returns 616266; Big is 149849.
   */
  public class IconVoiceMainSmallOrganHarmonica : ImageKey(616266, "icon_voice_main_small_organ_harmonica_png") {
    public companion object : ImageKey(616266, "icon_voice_main_small_organ_harmonica_png") {
      public val instance: IconVoiceMainSmallOrganHarmonica = IconVoiceMainSmallOrganHarmonica()
    }
  }

  /**
   * Value 786364; Big is 608163, and the plain Trombone key is 251396.
   */
  public class IconVoiceMainSmallBrasswoodwindTrombonesection : ImageKey(786364, "icon_voice_main_small_brasswoodwind_trombonesection_png") {
    public companion object : ImageKey(786364, "icon_voice_main_small_brasswoodwind_trombonesection_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindTrombonesection =
          IconVoiceMainSmallBrasswoodwindTrombonesection()
    }
  }

  /**
   * toString gives
   * ImageKey.icon_voice_main_small_brasswoodwind_woodwindsoloflute_png(value=646922); Big is
   * 191748.
   */
  public class IconVoiceMainSmallBrasswoodwindWoodwindsoloflute : ImageKey(646922, "icon_voice_main_small_brasswoodwind_woodwindsoloflute_png") {
    public companion object : ImageKey(646922, "icon_voice_main_small_brasswoodwind_woodwindsoloflute_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindWoodwindsoloflute =
          IconVoiceMainSmallBrasswoodwindWoodwindsoloflute()
    }
  }

  /**
   * hashCode returns 302670; Big is 297376.
   */
  public class IconVoiceMainSmallBrasswoodwindClarinet : ImageKey(302670, "icon_voice_main_small_brasswoodwind_clarinet_png") {
    public companion object : ImageKey(302670, "icon_voice_main_small_brasswoodwind_clarinet_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindClarinet =
          IconVoiceMainSmallBrasswoodwindClarinet()
    }
  }

  /**
   * Value 755144; Big is 809544.
   */
  public class IconVoiceMainSmallBrasswoodwindBassoon : ImageKey(755144, "icon_voice_main_small_brasswoodwind_bassoon_png") {
    public companion object : ImageKey(755144, "icon_voice_main_small_brasswoodwind_bassoon_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindBassoon =
          IconVoiceMainSmallBrasswoodwindBassoon()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_brasswoodwind_piccolo_png(value=653851); Big is
   * 388264.
   */
  public class IconVoiceMainSmallBrasswoodwindPiccolo : ImageKey(653851, "icon_voice_main_small_brasswoodwind_piccolo_png") {
    public companion object : ImageKey(653851, "icon_voice_main_small_brasswoodwind_piccolo_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindPiccolo =
          IconVoiceMainSmallBrasswoodwindPiccolo()
    }
  }

  /**
   * hashCode returns 205235; Big is 463322.
   */
  public class IconVoiceMainSmallBrasswoodwindRecorder : ImageKey(205235, "icon_voice_main_small_brasswoodwind_recorder_png") {
    public companion object : ImageKey(205235, "icon_voice_main_small_brasswoodwind_recorder_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindRecorder =
          IconVoiceMainSmallBrasswoodwindRecorder()
    }
  }

  /**
   * Value 401175; Big is 737945.
   */
  public class IconVoiceMainSmallBrasswoodwindOboe : ImageKey(401175, "icon_voice_main_small_brasswoodwind_oboe_png") {
    public companion object : ImageKey(401175, "icon_voice_main_small_brasswoodwind_oboe_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindOboe =
          IconVoiceMainSmallBrasswoodwindOboe()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_brasswoodwind_trombone_png(value=251396); Big is
   * 640449.
   */
  public class IconVoiceMainSmallBrasswoodwindTrombone : ImageKey(251396, "icon_voice_main_small_brasswoodwind_trombone_png") {
    public companion object : ImageKey(251396, "icon_voice_main_small_brasswoodwind_trombone_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindTrombone =
          IconVoiceMainSmallBrasswoodwindTrombone()
    }
  }

  /**
   * hashCode returns 609488; Big is 965474.
   */
  public class IconVoiceMainSmallBrasswoodwindWhistle : ImageKey(609488, "icon_voice_main_small_brasswoodwind_whistle_png") {
    public companion object : ImageKey(609488, "icon_voice_main_small_brasswoodwind_whistle_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindWhistle =
          IconVoiceMainSmallBrasswoodwindWhistle()
    }
  }

  /**
   * Value 661983; Big is 968186.
   */
  public class IconVoiceMainSmallBrasswoodwindShakuhachi : ImageKey(661983, "icon_voice_main_small_brasswoodwind_shakuhachi_png") {
    public companion object : ImageKey(661983, "icon_voice_main_small_brasswoodwind_shakuhachi_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindShakuhachi =
          IconVoiceMainSmallBrasswoodwindShakuhachi()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_brasswoodwind_flugelhorn_png(value=151729); Big
   * is 205240.
   */
  public class IconVoiceMainSmallBrasswoodwindFlugelhorn : ImageKey(151729, "icon_voice_main_small_brasswoodwind_flugelhorn_png") {
    public companion object : ImageKey(151729, "icon_voice_main_small_brasswoodwind_flugelhorn_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindFlugelhorn =
          IconVoiceMainSmallBrasswoodwindFlugelhorn()
    }
  }

  /**
   * hashCode returns 550612; Big is 516103.
   */
  public class IconVoiceMainSmallBrasswoodwindSaxsection : ImageKey(550612, "icon_voice_main_small_brasswoodwind_saxsection_png") {
    public companion object : ImageKey(550612, "icon_voice_main_small_brasswoodwind_saxsection_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindSaxsection =
          IconVoiceMainSmallBrasswoodwindSaxsection()
    }
  }

  /**
   * Value 106460; Big is 887094.
   */
  public class IconVoiceMainSmallBrasswoodwindSaxsoloaltosax : ImageKey(106460, "icon_voice_main_small_brasswoodwind_saxsoloaltosax_png") {
    public companion object : ImageKey(106460, "icon_voice_main_small_brasswoodwind_saxsoloaltosax_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindSaxsoloaltosax =
          IconVoiceMainSmallBrasswoodwindSaxsoloaltosax()
    }
  }

  /**
   * toString gives
   * ImageKey.icon_voice_main_small_brasswoodwind_woodwindworldbagpipe_png(value=851882); Big is
   * 474539.
   */
  public class IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe : ImageKey(851882, "icon_voice_main_small_brasswoodwind_woodwindworldbagpipe_png") {
    public companion object : ImageKey(851882, "icon_voice_main_small_brasswoodwind_woodwindworldbagpipe_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe =
          IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe()
    }
  }

  /**
   * hashCode returns 687446; Big is 660000.
   */
  public class IconVoiceMainSmallBrasswoodwindMutetrumpet : ImageKey(687446, "icon_voice_main_small_brasswoodwind_mutetrumpet_png") {
    public companion object : ImageKey(687446, "icon_voice_main_small_brasswoodwind_mutetrumpet_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindMutetrumpet =
          IconVoiceMainSmallBrasswoodwindMutetrumpet()
    }
  }

  /**
   * Value 348744; Big is 886281.
   */
  public class IconVoiceMainSmallBrasswoodwindBrasssolotrumpet : ImageKey(348744, "icon_voice_main_small_brasswoodwind_brasssolotrumpet_png") {
    public companion object : ImageKey(348744, "icon_voice_main_small_brasswoodwind_brasssolotrumpet_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindBrasssolotrumpet =
          IconVoiceMainSmallBrasswoodwindBrasssolotrumpet()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_brasswoodwind_panflute_png(value=623312); Big is
   * 464484.
   */
  public class IconVoiceMainSmallBrasswoodwindPanflute : ImageKey(623312, "icon_voice_main_small_brasswoodwind_panflute_png") {
    public companion object : ImageKey(623312, "icon_voice_main_small_brasswoodwind_panflute_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindPanflute =
          IconVoiceMainSmallBrasswoodwindPanflute()
    }
  }

  /**
   * hashCode returns 993749; Big is 233840.
   */
  public class IconVoiceMainSmallBrasswoodwindEnglishhorn : ImageKey(993749, "icon_voice_main_small_brasswoodwind_englishhorn_png") {
    public companion object : ImageKey(993749, "icon_voice_main_small_brasswoodwind_englishhorn_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindEnglishhorn =
          IconVoiceMainSmallBrasswoodwindEnglishhorn()
    }
  }

  /**
   * Value 605211; Big is 847051, and the Englishhorn key is separate.
   */
  public class IconVoiceMainSmallBrasswoodwindHorn : ImageKey(605211, "icon_voice_main_small_brasswoodwind_horn_png") {
    public companion object : ImageKey(605211, "icon_voice_main_small_brasswoodwind_horn_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindHorn = IconVoiceMainSmallBrasswoodwindHorn()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_brasswoodwind_sopranosax_png(value=447615); Big
   * is 456093.
   */
  public class IconVoiceMainSmallBrasswoodwindSopranosax : ImageKey(447615, "icon_voice_main_small_brasswoodwind_sopranosax_png") {
    public companion object : ImageKey(447615, "icon_voice_main_small_brasswoodwind_sopranosax_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindSopranosax =
          IconVoiceMainSmallBrasswoodwindSopranosax()
    }
  }

  /**
   * hashCode returns 991876; Big is 680402.
   */
  public class IconVoiceMainSmallBrasswoodwindWoodwindensemble : ImageKey(991876, "icon_voice_main_small_brasswoodwind_woodwindensemble_png") {
    public companion object : ImageKey(991876, "icon_voice_main_small_brasswoodwind_woodwindensemble_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindWoodwindensemble =
          IconVoiceMainSmallBrasswoodwindWoodwindensemble()
    }
  }

  /**
   * Value 650484; Big is 692233.
   */
  public class IconVoiceMainSmallBrasswoodwindTuba : ImageKey(650484, "icon_voice_main_small_brasswoodwind_tuba_png") {
    public companion object : ImageKey(650484, "icon_voice_main_small_brasswoodwind_tuba_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindTuba = IconVoiceMainSmallBrasswoodwindTuba()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_brasswoodwind_ocarina_png(value=213098); Big is
   * 493089.
   */
  public class IconVoiceMainSmallBrasswoodwindOcarina : ImageKey(213098, "icon_voice_main_small_brasswoodwind_ocarina_png") {
    public companion object : ImageKey(213098, "icon_voice_main_small_brasswoodwind_ocarina_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindOcarina =
          IconVoiceMainSmallBrasswoodwindOcarina()
    }
  }

  /**
   * hashCode returns 491747; Big is 679135.
   */
  public class IconVoiceMainSmallBrasswoodwindBaritonesax : ImageKey(491747, "icon_voice_main_small_brasswoodwind_baritonesax_png") {
    public companion object : ImageKey(491747, "icon_voice_main_small_brasswoodwind_baritonesax_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindBaritonesax =
          IconVoiceMainSmallBrasswoodwindBaritonesax()
    }
  }

  /**
   * Value 216496; Big is 746841.
   */
  public class IconVoiceMainSmallBrasswoodwindTenorsax : ImageKey(216496, "icon_voice_main_small_brasswoodwind_tenorsax_png") {
    public companion object : ImageKey(216496, "icon_voice_main_small_brasswoodwind_tenorsax_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindTenorsax =
          IconVoiceMainSmallBrasswoodwindTenorsax()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_brasswoodwind_brassensemble_png(value=604406);
   * Big is 134936.
   */
  public class IconVoiceMainSmallBrasswoodwindBrassensemble : ImageKey(604406, "icon_voice_main_small_brasswoodwind_brassensemble_png") {
    public companion object : ImageKey(604406, "icon_voice_main_small_brasswoodwind_brassensemble_png") {
      public val instance: IconVoiceMainSmallBrasswoodwindBrassensemble =
          IconVoiceMainSmallBrasswoodwindBrassensemble()
    }
  }

  /**
   * Value 111780; Big is 660456, and IconVoiceSelectMenuBass is 103462.
   */
  public class IconVoiceMainSmallGuitarbassBass : ImageKey(111780, "icon_voice_main_small_guitarbass_bass_png") {
    public companion object : ImageKey(111780, "icon_voice_main_small_guitarbass_bass_png") {
      public val instance: IconVoiceMainSmallGuitarbassBass = IconVoiceMainSmallGuitarbassBass()
    }
  }

  /**
   * hashCode returns 620862; Big is 242041.
   */
  public class IconVoiceMainSmallGuitarbassFretlessbass : ImageKey(620862, "icon_voice_main_small_guitarbass_fretlessbass_png") {
    public companion object : ImageKey(620862, "icon_voice_main_small_guitarbass_fretlessbass_png") {
      public val instance: IconVoiceMainSmallGuitarbassFretlessbass =
          IconVoiceMainSmallGuitarbassFretlessbass()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_guitarbass_steelacousticgtr_png(value=833790);
   * Big is 218246.
   */
  public class IconVoiceMainSmallGuitarbassSteelacousticgtr : ImageKey(833790, "icon_voice_main_small_guitarbass_steelacousticgtr_png") {
    public companion object : ImageKey(833790, "icon_voice_main_small_guitarbass_steelacousticgtr_png") {
      public val instance: IconVoiceMainSmallGuitarbassSteelacousticgtr =
          IconVoiceMainSmallGuitarbassSteelacousticgtr()
    }
  }

  /**
   * The name keeps the nyron spelling; value 569296, Big 968834.
   */
  public class IconVoiceMainSmallGuitarbassNyronacousticgtr : ImageKey(569296, "icon_voice_main_small_guitarbass_nyronacousticgtr_png") {
    public companion object : ImageKey(569296, "icon_voice_main_small_guitarbass_nyronacousticgtr_png") {
      public val instance: IconVoiceMainSmallGuitarbassNyronacousticgtr =
          IconVoiceMainSmallGuitarbassNyronacousticgtr()
    }
  }

  /**
   * hashCode returns 690748; Big is 673817.
   */
  public class IconVoiceMainSmallGuitarbassDistortionsolid : ImageKey(690748, "icon_voice_main_small_guitarbass_distortionsolid_png") {
    public companion object : ImageKey(690748, "icon_voice_main_small_guitarbass_distortionsolid_png") {
      public val instance: IconVoiceMainSmallGuitarbassDistortionsolid =
          IconVoiceMainSmallGuitarbassDistortionsolid()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_guitarbass_cleansolid_png(value=181142); Big is
   * 287758.
   */
  public class IconVoiceMainSmallGuitarbassCleansolid : ImageKey(181142, "icon_voice_main_small_guitarbass_cleansolid_png") {
    public companion object : ImageKey(181142, "icon_voice_main_small_guitarbass_cleansolid_png") {
      public val instance: IconVoiceMainSmallGuitarbassCleansolid =
          IconVoiceMainSmallGuitarbassCleansolid()
    }
  }

  /**
   * The name keeps the mandlin spelling; value 371071, Big 443374.
   */
  public class IconVoiceMainSmallGuitarbassMandlin : ImageKey(371071, "icon_voice_main_small_guitarbass_mandlin_png") {
    public companion object : ImageKey(371071, "icon_voice_main_small_guitarbass_mandlin_png") {
      public val instance: IconVoiceMainSmallGuitarbassMandlin =
          IconVoiceMainSmallGuitarbassMandlin()
    }
  }

  /**
   * hashCode returns 564190; Big is 121691.
   */
  public class IconVoiceMainSmallGuitarbassAcousticbass : ImageKey(564190, "icon_voice_main_small_guitarbass_acousticbass_png") {
    public companion object : ImageKey(564190, "icon_voice_main_small_guitarbass_acousticbass_png") {
      public val instance: IconVoiceMainSmallGuitarbassAcousticbass =
          IconVoiceMainSmallGuitarbassAcousticbass()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_guitarbass_pedalsteelguitar_png(value=885186);
   * Big is 400374.
   */
  public class IconVoiceMainSmallGuitarbassPedalsteelguitar : ImageKey(885186, "icon_voice_main_small_guitarbass_pedalsteelguitar_png") {
    public companion object : ImageKey(885186, "icon_voice_main_small_guitarbass_pedalsteelguitar_png") {
      public val instance: IconVoiceMainSmallGuitarbassPedalsteelguitar =
          IconVoiceMainSmallGuitarbassPedalsteelguitar()
    }
  }

  /**
   * Value 952210; Big is 983001.
   */
  public class IconVoiceMainSmallGuitarbassFlamencogtr : ImageKey(952210, "icon_voice_main_small_guitarbass_flamencogtr_png") {
    public companion object : ImageKey(952210, "icon_voice_main_small_guitarbass_flamencogtr_png") {
      public val instance: IconVoiceMainSmallGuitarbassFlamencogtr =
          IconVoiceMainSmallGuitarbassFlamencogtr()
    }
  }

  /**
   * hashCode returns 340295; Big is 743206.
   */
  public class IconVoiceMainSmallGuitarbassKoto : ImageKey(340295, "icon_voice_main_small_guitarbass_koto_png") {
    public companion object : ImageKey(340295, "icon_voice_main_small_guitarbass_koto_png") {
      public val instance: IconVoiceMainSmallGuitarbassKoto = IconVoiceMainSmallGuitarbassKoto()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_guitarbass_shamisen_png(value=882374); Big is
   * 323711.
   */
  public class IconVoiceMainSmallGuitarbassShamisen : ImageKey(882374, "icon_voice_main_small_guitarbass_shamisen_png") {
    public companion object : ImageKey(882374, "icon_voice_main_small_guitarbass_shamisen_png") {
      public val instance: IconVoiceMainSmallGuitarbassShamisen =
          IconVoiceMainSmallGuitarbassShamisen()
    }
  }

  /**
   * Value 516839; Big is 763112.
   */
  public class IconVoiceMainSmallGuitarbassZither : ImageKey(516839, "icon_voice_main_small_guitarbass_zither_png") {
    public companion object : ImageKey(516839, "icon_voice_main_small_guitarbass_zither_png") {
      public val instance: IconVoiceMainSmallGuitarbassZither = IconVoiceMainSmallGuitarbassZither()
    }
  }

  /**
   * hashCode returns 444274; Big is 523012.
   */
  public class IconVoiceMainSmallGuitarbassDulcimer : ImageKey(444274, "icon_voice_main_small_guitarbass_dulcimer_png") {
    public companion object : ImageKey(444274, "icon_voice_main_small_guitarbass_dulcimer_png") {
      public val instance: IconVoiceMainSmallGuitarbassDulcimer =
          IconVoiceMainSmallGuitarbassDulcimer()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_guitarbass_banjo_png(value=204660); Big is
   * 451307.
   */
  public class IconVoiceMainSmallGuitarbassBanjo : ImageKey(204660, "icon_voice_main_small_guitarbass_banjo_png") {
    public companion object : ImageKey(204660, "icon_voice_main_small_guitarbass_banjo_png") {
      public val instance: IconVoiceMainSmallGuitarbassBanjo = IconVoiceMainSmallGuitarbassBanjo()
    }
  }

  /**
   * Value 584439; Big is 374918.
   */
  public class IconVoiceMainSmallGuitarbassOverdrive : ImageKey(584439, "icon_voice_main_small_guitarbass_overdrive_png") {
    public companion object : ImageKey(584439, "icon_voice_main_small_guitarbass_overdrive_png") {
      public val instance: IconVoiceMainSmallGuitarbassOverdrive =
          IconVoiceMainSmallGuitarbassOverdrive()
    }
  }

  /**
   * hashCode returns 756404; Big is 724720.
   */
  public class IconVoiceMainSmallGuitarbassWorldsitar : ImageKey(756404, "icon_voice_main_small_guitarbass_worldsitar_png") {
    public companion object : ImageKey(756404, "icon_voice_main_small_guitarbass_worldsitar_png") {
      public val instance: IconVoiceMainSmallGuitarbassWorldsitar =
          IconVoiceMainSmallGuitarbassWorldsitar()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_guitarbass_jazzgtr_png(value=827285); Big is
   * 197428.
   */
  public class IconVoiceMainSmallGuitarbassJazzgtr : ImageKey(827285, "icon_voice_main_small_guitarbass_jazzgtr_png") {
    public companion object : ImageKey(827285, "icon_voice_main_small_guitarbass_jazzgtr_png") {
      public val instance: IconVoiceMainSmallGuitarbassJazzgtr = IconVoiceMainSmallGuitarbassJazzgtr()
    }
  }

  /**
   * Value 740510; Big is 669154.
   */
  public class IconVoiceMainSmallChina1Erhu : ImageKey(740510, "icon_voice_main_small_china1_erhu_png") {
    public companion object : ImageKey(740510, "icon_voice_main_small_china1_erhu_png") {
      public val instance: IconVoiceMainSmallChina1Erhu = IconVoiceMainSmallChina1Erhu()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_china1_pipa_png(value=885764); Big is 587399.
   */
  public class IconVoiceMainSmallChina1Pipa : ImageKey(885764, "icon_voice_main_small_china1_pipa_png") {
    public companion object : ImageKey(885764, "icon_voice_main_small_china1_pipa_png") {
      public val instance: IconVoiceMainSmallChina1Pipa = IconVoiceMainSmallChina1Pipa()
    }
  }

  /**
   * hashCode returns 756823; Big is 354882.
   */
  public class IconVoiceMainSmallChina2Yangqin : ImageKey(756823, "icon_voice_main_small_china2_yangqin_png") {
    public companion object : ImageKey(756823, "icon_voice_main_small_china2_yangqin_png") {
      public val instance: IconVoiceMainSmallChina2Yangqin = IconVoiceMainSmallChina2Yangqin()
    }
  }

  /**
   * Value 442288; Big is 903024.
   */
  public class IconVoiceMainSmallChina2Suona : ImageKey(442288, "icon_voice_main_small_china2_suona_png") {
    public companion object : ImageKey(442288, "icon_voice_main_small_china2_suona_png") {
      public val instance: IconVoiceMainSmallChina2Suona = IconVoiceMainSmallChina2Suona()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_china1_guzheng_png(value=465270); Big is 941529.
   */
  public class IconVoiceMainSmallChina1Guzheng : ImageKey(465270, "icon_voice_main_small_china1_guzheng_png") {
    public companion object : ImageKey(465270, "icon_voice_main_small_china1_guzheng_png") {
      public val instance: IconVoiceMainSmallChina1Guzheng = IconVoiceMainSmallChina1Guzheng()
    }
  }

  /**
   * hashCode returns 944927; Big is 574777.
   */
  public class IconVoiceMainSmallChina2Sheng : ImageKey(944927, "icon_voice_main_small_china2_sheng_png") {
    public companion object : ImageKey(944927, "icon_voice_main_small_china2_sheng_png") {
      public val instance: IconVoiceMainSmallChina2Sheng = IconVoiceMainSmallChina2Sheng()
    }
  }

  /**
   * Value 683204; Big is 954268.
   */
  public class IconVoiceMainSmallChina1Banhu : ImageKey(683204, "icon_voice_main_small_china1_banhu_png") {
    public companion object : ImageKey(683204, "icon_voice_main_small_china1_banhu_png") {
      public val instance: IconVoiceMainSmallChina1Banhu = IconVoiceMainSmallChina1Banhu()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_china2_dizi_png(value=696771); Big is 428715.
   */
  public class IconVoiceMainSmallChina2Dizi : ImageKey(696771, "icon_voice_main_small_china2_dizi_png") {
    public companion object : ImageKey(696771, "icon_voice_main_small_china2_dizi_png") {
      public val instance: IconVoiceMainSmallChina2Dizi = IconVoiceMainSmallChina2Dizi()
    }
  }

  /**
   * Value 763112; the Small counterpart is 516839.
   */
  public class IconVoiceMainBigGuitarbassZither : ImageKey(763112, "icon_voice_main_big_guitarbass_zither_png") {
    public companion object : ImageKey(763112, "icon_voice_main_big_guitarbass_zither_png") {
      public val instance: IconVoiceMainBigGuitarbassZither = IconVoiceMainBigGuitarbassZither()
    }
  }

  /**
   * hashCode returns 983001; Small is 952210.
   */
  public class IconVoiceMainBigGuitarbassFlamencogtr : ImageKey(983001, "icon_voice_main_big_guitarbass_flamencogtr_png") {
    public companion object : ImageKey(983001, "icon_voice_main_big_guitarbass_flamencogtr_png") {
      public val instance: IconVoiceMainBigGuitarbassFlamencogtr =
          IconVoiceMainBigGuitarbassFlamencogtr()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_guitarbass_pedalsteelguitar_png(value=400374);
   * Small is 885186.
   */
  public class IconVoiceMainBigGuitarbassPedalsteelguitar : ImageKey(400374, "icon_voice_main_big_guitarbass_pedalsteelguitar_png") {
    public companion object : ImageKey(400374, "icon_voice_main_big_guitarbass_pedalsteelguitar_png") {
      public val instance: IconVoiceMainBigGuitarbassPedalsteelguitar =
          IconVoiceMainBigGuitarbassPedalsteelguitar()
    }
  }

  /**
   * Value 121691; Small is 564190.
   */
  public class IconVoiceMainBigGuitarbassAcousticbass : ImageKey(121691, "icon_voice_main_big_guitarbass_acousticbass_png") {
    public companion object : ImageKey(121691, "icon_voice_main_big_guitarbass_acousticbass_png") {
      public val instance: IconVoiceMainBigGuitarbassAcousticbass =
          IconVoiceMainBigGuitarbassAcousticbass()
    }
  }

  /**
   * hashCode returns 724720; Small is 756404.
   */
  public class IconVoiceMainBigGuitarbassWorldsitar : ImageKey(724720, "icon_voice_main_big_guitarbass_worldsitar_png") {
    public companion object : ImageKey(724720, "icon_voice_main_big_guitarbass_worldsitar_png") {
      public val instance: IconVoiceMainBigGuitarbassWorldsitar =
          IconVoiceMainBigGuitarbassWorldsitar()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_guitarbass_nyronacousticgtr_png(value=968834);
   * Small is 569296.
   */
  public class IconVoiceMainBigGuitarbassNyronacousticgtr : ImageKey(968834, "icon_voice_main_big_guitarbass_nyronacousticgtr_png") {
    public companion object : ImageKey(968834, "icon_voice_main_big_guitarbass_nyronacousticgtr_png") {
      public val instance: IconVoiceMainBigGuitarbassNyronacousticgtr =
          IconVoiceMainBigGuitarbassNyronacousticgtr()
    }
  }

  /**
   * Value 443374; Small is 371071.
   */
  public class IconVoiceMainBigGuitarbassMandlin : ImageKey(443374, "icon_voice_main_big_guitarbass_mandlin_png") {
    public companion object : ImageKey(443374, "icon_voice_main_big_guitarbass_mandlin_png") {
      public val instance: IconVoiceMainBigGuitarbassMandlin = IconVoiceMainBigGuitarbassMandlin()
    }
  }

  /**
   * hashCode returns 743206; Small is 340295.
   */
  public class IconVoiceMainBigGuitarbassKoto : ImageKey(743206, "icon_voice_main_big_guitarbass_koto_png") {
    public companion object : ImageKey(743206, "icon_voice_main_big_guitarbass_koto_png") {
      public val instance: IconVoiceMainBigGuitarbassKoto = IconVoiceMainBigGuitarbassKoto()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_guitarbass_shamisen_png(value=323711); Small is
   * 882374.
   */
  public class IconVoiceMainBigGuitarbassShamisen : ImageKey(323711, "icon_voice_main_big_guitarbass_shamisen_png") {
    public companion object : ImageKey(323711, "icon_voice_main_big_guitarbass_shamisen_png") {
      public val instance: IconVoiceMainBigGuitarbassShamisen =
          IconVoiceMainBigGuitarbassShamisen()
    }
  }

  /**
   * Value 451307; Small is 204660.
   */
  public class IconVoiceMainBigGuitarbassBanjo : ImageKey(451307, "icon_voice_main_big_guitarbass_banjo_png") {
    public companion object : ImageKey(451307, "icon_voice_main_big_guitarbass_banjo_png") {
      public val instance: IconVoiceMainBigGuitarbassBanjo = IconVoiceMainBigGuitarbassBanjo()
    }
  }

  /**
   * hashCode returns 242041; Small is 620862.
   */
  public class IconVoiceMainBigGuitarbassFretlessbass : ImageKey(242041, "icon_voice_main_big_guitarbass_fretlessbass_png") {
    public companion object : ImageKey(242041, "icon_voice_main_big_guitarbass_fretlessbass_png") {
      public val instance: IconVoiceMainBigGuitarbassFretlessbass =
          IconVoiceMainBigGuitarbassFretlessbass()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_guitarbass_dulcimer_png(value=523012); Small is
   * 444274.
   */
  public class IconVoiceMainBigGuitarbassDulcimer : ImageKey(523012, "icon_voice_main_big_guitarbass_dulcimer_png") {
    public companion object : ImageKey(523012, "icon_voice_main_big_guitarbass_dulcimer_png") {
      public val instance: IconVoiceMainBigGuitarbassDulcimer = IconVoiceMainBigGuitarbassDulcimer()
    }
  }

  /**
   * Value 287758; Small is 181142.
   */
  public class IconVoiceMainBigGuitarbassCleansolid : ImageKey(287758, "icon_voice_main_big_guitarbass_cleansolid_png") {
    public companion object : ImageKey(287758, "icon_voice_main_big_guitarbass_cleansolid_png") {
      public val instance: IconVoiceMainBigGuitarbassCleansolid =
          IconVoiceMainBigGuitarbassCleansolid()
    }
  }

  /**
   * hashCode returns 660456; Small is 111780.
   */
  public class IconVoiceMainBigGuitarbassBass : ImageKey(660456, "icon_voice_main_big_guitarbass_bass_png") {
    public companion object : ImageKey(660456, "icon_voice_main_big_guitarbass_bass_png") {
      public val instance: IconVoiceMainBigGuitarbassBass = IconVoiceMainBigGuitarbassBass()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_guitarbass_distortionsolid_png(value=673817);
   * Small is 690748.
   */
  public class IconVoiceMainBigGuitarbassDistortionsolid : ImageKey(673817, "icon_voice_main_big_guitarbass_distortionsolid_png") {
    public companion object : ImageKey(673817, "icon_voice_main_big_guitarbass_distortionsolid_png") {
      public val instance: IconVoiceMainBigGuitarbassDistortionsolid =
          IconVoiceMainBigGuitarbassDistortionsolid()
    }
  }

  /**
   * Value 197428; Small is 827285.
   */
  public class IconVoiceMainBigGuitarbassJazzgtr : ImageKey(197428, "icon_voice_main_big_guitarbass_jazzgtr_png") {
    public companion object : ImageKey(197428, "icon_voice_main_big_guitarbass_jazzgtr_png") {
      public val instance: IconVoiceMainBigGuitarbassJazzgtr = IconVoiceMainBigGuitarbassJazzgtr()
    }
  }

  /**
   * hashCode returns 218246; Small is 833790.
   */
  public class IconVoiceMainBigGuitarbassSteelacousticgtr : ImageKey(218246, "icon_voice_main_big_guitarbass_steelacousticgtr_png") {
    public companion object : ImageKey(218246, "icon_voice_main_big_guitarbass_steelacousticgtr_png") {
      public val instance: IconVoiceMainBigGuitarbassSteelacousticgtr =
          IconVoiceMainBigGuitarbassSteelacousticgtr()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_guitarbass_overdrive_png(value=374918); Small is
   * 584439.
   */
  public class IconVoiceMainBigGuitarbassOverdrive : ImageKey(374918, "icon_voice_main_big_guitarbass_overdrive_png") {
    public companion object : ImageKey(374918, "icon_voice_main_big_guitarbass_overdrive_png") {
      public val instance: IconVoiceMainBigGuitarbassOverdrive =
          IconVoiceMainBigGuitarbassOverdrive()
    }
  }

  /**
   * Value 428715; Small is 696771.
   */
  public class IconVoiceMainBigChina2Dizi : ImageKey(428715, "icon_voice_main_big_china2_dizi_png") {
    public companion object : ImageKey(428715, "icon_voice_main_big_china2_dizi_png") {
      public val instance: IconVoiceMainBigChina2Dizi = IconVoiceMainBigChina2Dizi()
    }
  }

  /**
   * hashCode returns 587399; Small is 885764.
   */
  public class IconVoiceMainBigChina1Pipa : ImageKey(587399, "icon_voice_main_big_china1_pipa_png") {
    public companion object : ImageKey(587399, "icon_voice_main_big_china1_pipa_png") {
      public val instance: IconVoiceMainBigChina1Pipa = IconVoiceMainBigChina1Pipa()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_china1_guzheng_png(value=941529); Small is 465270.
   */
  public class IconVoiceMainBigChina1Guzheng : ImageKey(941529, "icon_voice_main_big_china1_guzheng_png") {
    public companion object : ImageKey(941529, "icon_voice_main_big_china1_guzheng_png") {
      public val instance: IconVoiceMainBigChina1Guzheng = IconVoiceMainBigChina1Guzheng()
    }
  }

  /**
   * Value 354882; Small is 756823.
   */
  public class IconVoiceMainBigChina2Yangqin : ImageKey(354882, "icon_voice_main_big_china2_yangqin_png") {
    public companion object : ImageKey(354882, "icon_voice_main_big_china2_yangqin_png") {
      public val instance: IconVoiceMainBigChina2Yangqin = IconVoiceMainBigChina2Yangqin()
    }
  }

  /**
   * hashCode returns 903024; Small is 442288.
   */
  public class IconVoiceMainBigChina2Suona : ImageKey(903024, "icon_voice_main_big_china2_suona_png") {
    public companion object : ImageKey(903024, "icon_voice_main_big_china2_suona_png") {
      public val instance: IconVoiceMainBigChina2Suona = IconVoiceMainBigChina2Suona()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_china1_banhu_png(value=954268); Small is 683204.
   */
  public class IconVoiceMainBigChina1Banhu : ImageKey(954268, "icon_voice_main_big_china1_banhu_png") {
    public companion object : ImageKey(954268, "icon_voice_main_big_china1_banhu_png") {
      public val instance: IconVoiceMainBigChina1Banhu = IconVoiceMainBigChina1Banhu()
    }
  }

  /**
   * Value 574777; Small is 944927.
   */
  public class IconVoiceMainBigChina2Sheng : ImageKey(574777, "icon_voice_main_big_china2_sheng_png") {
    public companion object : ImageKey(574777, "icon_voice_main_big_china2_sheng_png") {
      public val instance: IconVoiceMainBigChina2Sheng = IconVoiceMainBigChina2Sheng()
    }
  }

  /**
   * hashCode returns 669154; Small is 740510.
   */
  public class IconVoiceMainBigChina1Erhu : ImageKey(669154, "icon_voice_main_big_china1_erhu_png") {
    public companion object : ImageKey(669154, "icon_voice_main_big_china1_erhu_png") {
      public val instance: IconVoiceMainBigChina1Erhu = IconVoiceMainBigChina1Erhu()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_piano_classical_png(value=101659); Small is
   * 977739.
   */
  public class IconVoiceMainBigPianoClassical : ImageKey(101659, "icon_voice_main_big_piano_classical_png") {
    public companion object : ImageKey(101659, "icon_voice_main_big_piano_classical_png") {
      public val instance: IconVoiceMainBigPianoClassical = IconVoiceMainBigPianoClassical()
    }
  }

  /**
   * Value 243555; Small is 560921.
   */
  public class IconVoiceMainBigPianoCfxSynth : ImageKey(243555, "icon_voice_main_big_piano_cfx_synth_png") {
    public companion object : ImageKey(243555, "icon_voice_main_big_piano_cfx_synth_png") {
      public val instance: IconVoiceMainBigPianoCfxSynth = IconVoiceMainBigPianoCfxSynth()
    }
  }

  /**
   * hashCode returns 442929; Small is 956537.
   */
  public class IconVoiceMainBigPianoUprightpianou1 : ImageKey(442929, "icon_voice_main_big_piano_uprightpianou1_png") {
    public companion object : ImageKey(442929, "icon_voice_main_big_piano_uprightpianou1_png") {
      public val instance: IconVoiceMainBigPianoUprightpianou1 =
          IconVoiceMainBigPianoUprightpianou1()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_piano_harpsichord_png(value=871932); Small is
   * 818215.
   */
  public class IconVoiceMainBigPianoHarpsichord : ImageKey(871932, "icon_voice_main_big_piano_harpsichord_png") {
    public companion object : ImageKey(871932, "icon_voice_main_big_piano_harpsichord_png") {
      public val instance: IconVoiceMainBigPianoHarpsichord = IconVoiceMainBigPianoHarpsichord()
    }
  }

  /**
   * Value 765149; Small is 718501.
   */
  public class IconVoiceMainBigPianoCfxgrand : ImageKey(765149, "icon_voice_main_big_piano_cfxgrand_png") {
    public companion object : ImageKey(765149, "icon_voice_main_big_piano_cfxgrand_png") {
      public val instance: IconVoiceMainBigPianoCfxgrand = IconVoiceMainBigPianoCfxgrand()
    }
  }

  /**
   * hashCode returns 599047; Small is 441794.
   */
  public class IconVoiceMainBigPianoElectricpiano : ImageKey(599047, "icon_voice_main_big_piano_electricpiano_png") {
    public companion object : ImageKey(599047, "icon_voice_main_big_piano_electricpiano_png") {
      public val instance: IconVoiceMainBigPianoElectricpiano = IconVoiceMainBigPianoElectricpiano()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_piano_romantic_png(value=106315); Small is 342536.
   */
  public class IconVoiceMainBigPianoRomantic : ImageKey(106315, "icon_voice_main_big_piano_romantic_png") {
    public companion object : ImageKey(106315, "icon_voice_main_big_piano_romantic_png") {
      public val instance: IconVoiceMainBigPianoRomantic = IconVoiceMainBigPianoRomantic()
    }
  }

  /**
   * Value 849252; Small is 177895, and the string keeps the capitals of ChopinPiano.
   */
  public class IconVoiceMainBigPianoChopinPiano : ImageKey(849252, "icon_voice_main_big_piano_ChopinPiano_png") {
    public companion object : ImageKey(849252, "icon_voice_main_big_piano_ChopinPiano_png") {
      public val instance: IconVoiceMainBigPianoChopinPiano = IconVoiceMainBigPianoChopinPiano()
    }
  }

  /**
   * hashCode returns 223894; Small is 421121.
   */
  public class IconVoiceMainBigPianoMozartPiano : ImageKey(223894, "icon_voice_main_big_piano_MozartPiano_png") {
    public companion object : ImageKey(223894, "icon_voice_main_big_piano_MozartPiano_png") {
      public val instance: IconVoiceMainBigPianoMozartPiano = IconVoiceMainBigPianoMozartPiano()
    }
  }

  /**
   * Value 927332; Small is 738742.
   */
  public class IconVoiceMainBigPianoBeethovenPiano : ImageKey(927332, "icon_voice_main_big_piano_BeethovenPiano_png") {
    public companion object : ImageKey(927332, "icon_voice_main_big_piano_BeethovenPiano_png") {
      public val instance: IconVoiceMainBigPianoBeethovenPiano =
          IconVoiceMainBigPianoBeethovenPiano()
    }
  }

  /**
   * hashCode returns 262304; Small is 790145.
   */
  public class IconVoiceMainBigPianoRhodes : ImageKey(262304, "icon_voice_main_big_piano_rhodes_png") {
    public companion object : ImageKey(262304, "icon_voice_main_big_piano_rhodes_png") {
      public val instance: IconVoiceMainBigPianoRhodes = IconVoiceMainBigPianoRhodes()
    }
  }

  /**
   * Value 591397; Small is 623856.
   */
  public class IconVoiceMainBigPianoBosendorfer : ImageKey(591397, "icon_voice_main_big_piano_bosendorfer_png") {
    public companion object : ImageKey(591397, "icon_voice_main_big_piano_bosendorfer_png") {
      public val instance: IconVoiceMainBigPianoBosendorfer = IconVoiceMainBigPianoBosendorfer()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_piano_pianolayer_png(value=810623); Small is
   * 374010.
   */
  public class IconVoiceMainBigPianoPianolayer : ImageKey(810623, "icon_voice_main_big_piano_pianolayer_png") {
    public companion object : ImageKey(810623, "icon_voice_main_big_piano_pianolayer_png") {
      public val instance: IconVoiceMainBigPianoPianolayer = IconVoiceMainBigPianoPianolayer()
    }
  }

  /**
   * hashCode returns 440599; Small is 975622.
   */
  public class IconVoiceMainBigPianoClavi : ImageKey(440599, "icon_voice_main_big_piano_clavi_png") {
    public companion object : ImageKey(440599, "icon_voice_main_big_piano_clavi_png") {
      public val instance: IconVoiceMainBigPianoClavi = IconVoiceMainBigPianoClavi()
    }
  }

  /**
   * Value 557744; Small is 204667.
   */
  public class IconVoiceMainBigPianoScarlattiPiano : ImageKey(557744, "icon_voice_main_big_piano_ScarlattiPiano_png") {
    public companion object : ImageKey(557744, "icon_voice_main_big_piano_ScarlattiPiano_png") {
      public val instance: IconVoiceMainBigPianoScarlattiPiano =
          IconVoiceMainBigPianoScarlattiPiano()
    }
  }

  /**
   * Unlike the Small key, this name string has no fm_e_ split; value 863786, Small 769484.
   */
  public class IconVoiceMainBigPianoFmepianodx7lld : ImageKey(863786, "icon_voice_main_big_piano_fmepianodx7lld_png") {
    public companion object : ImageKey(863786, "icon_voice_main_big_piano_fmepianodx7lld_png") {
      public val instance: IconVoiceMainBigPianoFmepianodx7lld =
          IconVoiceMainBigPianoFmepianodx7lld()
    }
  }

  /**
   * hashCode returns 499732; Small is 923304.
   */
  public class IconVoiceMainBigPianoGrandpianoc7 : ImageKey(499732, "icon_voice_main_big_piano_grandpianoc7_png") {
    public companion object : ImageKey(499732, "icon_voice_main_big_piano_grandpianoc7_png") {
      public val instance: IconVoiceMainBigPianoGrandpianoc7 = IconVoiceMainBigPianoGrandpianoc7()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_piano_honkytonkpiano_png(value=747273); Small is
   * 169303.
   */
  public class IconVoiceMainBigPianoHonkytonkpiano : ImageKey(747273, "icon_voice_main_big_piano_honkytonkpiano_png") {
    public companion object : ImageKey(747273, "icon_voice_main_big_piano_honkytonkpiano_png") {
      public val instance: IconVoiceMainBigPianoHonkytonkpiano =
          IconVoiceMainBigPianoHonkytonkpiano()
    }
  }

  /**
   * Value 753038; Small is 222638.
   */
  public class IconVoiceMainBigPianoCfxDx7 : ImageKey(753038, "icon_voice_main_big_piano_cfx_dx7_png") {
    public companion object : ImageKey(753038, "icon_voice_main_big_piano_cfx_dx7_png") {
      public val instance: IconVoiceMainBigPianoCfxDx7 = IconVoiceMainBigPianoCfxDx7()
    }
  }

  /**
   * hashCode returns 847051; Small is 605211.
   */
  public class IconVoiceMainBigBrasswoodwindHorn : ImageKey(847051, "icon_voice_main_big_brasswoodwind_horn_png") {
    public companion object : ImageKey(847051, "icon_voice_main_big_brasswoodwind_horn_png") {
      public val instance: IconVoiceMainBigBrasswoodwindHorn = IconVoiceMainBigBrasswoodwindHorn()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_brasswoodwind_clarinet_png(value=297376); Small is
   * 302670.
   */
  public class IconVoiceMainBigBrasswoodwindClarinet : ImageKey(297376, "icon_voice_main_big_brasswoodwind_clarinet_png") {
    public companion object : ImageKey(297376, "icon_voice_main_big_brasswoodwind_clarinet_png") {
      public val instance: IconVoiceMainBigBrasswoodwindClarinet =
          IconVoiceMainBigBrasswoodwindClarinet()
    }
  }

  /**
   * Value 191748; Small is 646922.
   */
  public class IconVoiceMainBigBrasswoodwindWoodwindsoloflute : ImageKey(191748, "icon_voice_main_big_brasswoodwind_woodwindsoloflute_png") {
    public companion object : ImageKey(191748, "icon_voice_main_big_brasswoodwind_woodwindsoloflute_png") {
      public val instance: IconVoiceMainBigBrasswoodwindWoodwindsoloflute =
          IconVoiceMainBigBrasswoodwindWoodwindsoloflute()
    }
  }

  /**
   * hashCode returns 886281; Small is 348744.
   */
  public class IconVoiceMainBigBrasswoodwindBrasssolotrumpet : ImageKey(886281, "icon_voice_main_big_brasswoodwind_brasssolotrumpet_png") {
    public companion object : ImageKey(886281, "icon_voice_main_big_brasswoodwind_brasssolotrumpet_png") {
      public val instance: IconVoiceMainBigBrasswoodwindBrasssolotrumpet =
          IconVoiceMainBigBrasswoodwindBrasssolotrumpet()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_brasswoodwind_bassoon_png(value=809544); Small is
   * 755144.
   */
  public class IconVoiceMainBigBrasswoodwindBassoon : ImageKey(809544, "icon_voice_main_big_brasswoodwind_bassoon_png") {
    public companion object : ImageKey(809544, "icon_voice_main_big_brasswoodwind_bassoon_png") {
      public val instance: IconVoiceMainBigBrasswoodwindBassoon =
          IconVoiceMainBigBrasswoodwindBassoon()
    }
  }

  /**
   * Value 640449; Small is 251396.
   */
  public class IconVoiceMainBigBrasswoodwindTrombone : ImageKey(640449, "icon_voice_main_big_brasswoodwind_trombone_png") {
    public companion object : ImageKey(640449, "icon_voice_main_big_brasswoodwind_trombone_png") {
      public val instance: IconVoiceMainBigBrasswoodwindTrombone =
          IconVoiceMainBigBrasswoodwindTrombone()
    }
  }

  /**
   * hashCode returns 680402; Small is 991876.
   */
  public class IconVoiceMainBigBrasswoodwindWoodwindensemble : ImageKey(680402, "icon_voice_main_big_brasswoodwind_woodwindensemble_png") {
    public companion object : ImageKey(680402, "icon_voice_main_big_brasswoodwind_woodwindensemble_png") {
      public val instance: IconVoiceMainBigBrasswoodwindWoodwindensemble =
          IconVoiceMainBigBrasswoodwindWoodwindensemble()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_brasswoodwind_whistle_png(value=965474); Small is
   * 609488.
   */
  public class IconVoiceMainBigBrasswoodwindWhistle : ImageKey(965474, "icon_voice_main_big_brasswoodwind_whistle_png") {
    public companion object : ImageKey(965474, "icon_voice_main_big_brasswoodwind_whistle_png") {
      public val instance: IconVoiceMainBigBrasswoodwindWhistle =
          IconVoiceMainBigBrasswoodwindWhistle()
    }
  }

  /**
   * Value 608163; Small is 786364.
   */
  public class IconVoiceMainBigBrasswoodwindTrombonesection : ImageKey(608163, "icon_voice_main_big_brasswoodwind_trombonesection_png") {
    public companion object : ImageKey(608163, "icon_voice_main_big_brasswoodwind_trombonesection_png") {
      public val instance: IconVoiceMainBigBrasswoodwindTrombonesection =
          IconVoiceMainBigBrasswoodwindTrombonesection()
    }
  }

  /**
   * hashCode returns 968186; Small is 661983.
   */
  public class IconVoiceMainBigBrasswoodwindShakuhachi : ImageKey(968186, "icon_voice_main_big_brasswoodwind_shakuhachi_png") {
    public companion object : ImageKey(968186, "icon_voice_main_big_brasswoodwind_shakuhachi_png") {
      public val instance: IconVoiceMainBigBrasswoodwindShakuhachi =
          IconVoiceMainBigBrasswoodwindShakuhachi()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_brasswoodwind_saxsoloaltosax_png(value=887094);
   * Small is 106460.
   */
  public class IconVoiceMainBigBrasswoodwindSaxsoloaltosax : ImageKey(887094, "icon_voice_main_big_brasswoodwind_saxsoloaltosax_png") {
    public companion object : ImageKey(887094, "icon_voice_main_big_brasswoodwind_saxsoloaltosax_png") {
      public val instance: IconVoiceMainBigBrasswoodwindSaxsoloaltosax =
          IconVoiceMainBigBrasswoodwindSaxsoloaltosax()
    }
  }

  /**
   * Value 463322; Small is 205235.
   */
  public class IconVoiceMainBigBrasswoodwindRecorder : ImageKey(463322, "icon_voice_main_big_brasswoodwind_recorder_png") {
    public companion object : ImageKey(463322, "icon_voice_main_big_brasswoodwind_recorder_png") {
      public val instance: IconVoiceMainBigBrasswoodwindRecorder =
          IconVoiceMainBigBrasswoodwindRecorder()
    }
  }

  /**
   * hashCode returns 388264; Small is 653851.
   */
  public class IconVoiceMainBigBrasswoodwindPiccolo : ImageKey(388264, "icon_voice_main_big_brasswoodwind_piccolo_png") {
    public companion object : ImageKey(388264, "icon_voice_main_big_brasswoodwind_piccolo_png") {
      public val instance: IconVoiceMainBigBrasswoodwindPiccolo =
          IconVoiceMainBigBrasswoodwindPiccolo()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_brasswoodwind_tenorsax_png(value=746841); Small is
   * 216496.
   */
  public class IconVoiceMainBigBrasswoodwindTenorsax : ImageKey(746841, "icon_voice_main_big_brasswoodwind_tenorsax_png") {
    public companion object : ImageKey(746841, "icon_voice_main_big_brasswoodwind_tenorsax_png") {
      public val instance: IconVoiceMainBigBrasswoodwindTenorsax =
          IconVoiceMainBigBrasswoodwindTenorsax()
    }
  }

  /**
   * Value 134936; Small is 604406.
   */
  public class IconVoiceMainBigBrasswoodwindBrassensemble : ImageKey(134936, "icon_voice_main_big_brasswoodwind_brassensemble_png") {
    public companion object : ImageKey(134936, "icon_voice_main_big_brasswoodwind_brassensemble_png") {
      public val instance: IconVoiceMainBigBrasswoodwindBrassensemble =
          IconVoiceMainBigBrasswoodwindBrassensemble()
    }
  }

  /**
   * hashCode returns 493089; Small is 213098.
   */
  public class IconVoiceMainBigBrasswoodwindOcarina : ImageKey(493089, "icon_voice_main_big_brasswoodwind_ocarina_png") {
    public companion object : ImageKey(493089, "icon_voice_main_big_brasswoodwind_ocarina_png") {
      public val instance: IconVoiceMainBigBrasswoodwindOcarina =
          IconVoiceMainBigBrasswoodwindOcarina()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_brasswoodwind_flugelhorn_png(value=205240); Small
   * is 151729.
   */
  public class IconVoiceMainBigBrasswoodwindFlugelhorn : ImageKey(205240, "icon_voice_main_big_brasswoodwind_flugelhorn_png") {
    public companion object : ImageKey(205240, "icon_voice_main_big_brasswoodwind_flugelhorn_png") {
      public val instance: IconVoiceMainBigBrasswoodwindFlugelhorn =
          IconVoiceMainBigBrasswoodwindFlugelhorn()
    }
  }

  /**
   * Value 474539; Small is 851882.
   */
  public class IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe : ImageKey(474539, "icon_voice_main_big_brasswoodwind_woodwindworldbagpipe_png") {
    public companion object : ImageKey(474539, "icon_voice_main_big_brasswoodwind_woodwindworldbagpipe_png") {
      public val instance: IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe =
          IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe()
    }
  }

  /**
   * hashCode returns 456093; Small is 447615.
   */
  public class IconVoiceMainBigBrasswoodwindSopranosax : ImageKey(456093, "icon_voice_main_big_brasswoodwind_sopranosax_png") {
    public companion object : ImageKey(456093, "icon_voice_main_big_brasswoodwind_sopranosax_png") {
      public val instance: IconVoiceMainBigBrasswoodwindSopranosax =
          IconVoiceMainBigBrasswoodwindSopranosax()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_brasswoodwind_oboe_png(value=737945); Small is
   * 401175.
   */
  public class IconVoiceMainBigBrasswoodwindOboe : ImageKey(737945, "icon_voice_main_big_brasswoodwind_oboe_png") {
    public companion object : ImageKey(737945, "icon_voice_main_big_brasswoodwind_oboe_png") {
      public val instance: IconVoiceMainBigBrasswoodwindOboe = IconVoiceMainBigBrasswoodwindOboe()
    }
  }

  /**
   * Value 516103; Small is 550612.
   */
  public class IconVoiceMainBigBrasswoodwindSaxsection : ImageKey(516103, "icon_voice_main_big_brasswoodwind_saxsection_png") {
    public companion object : ImageKey(516103, "icon_voice_main_big_brasswoodwind_saxsection_png") {
      public val instance: IconVoiceMainBigBrasswoodwindSaxsection =
          IconVoiceMainBigBrasswoodwindSaxsection()
    }
  }

  /**
   * hashCode returns 679135; Small is 491747.
   */
  public class IconVoiceMainBigBrasswoodwindBaritonesax : ImageKey(679135, "icon_voice_main_big_brasswoodwind_baritonesax_png") {
    public companion object : ImageKey(679135, "icon_voice_main_big_brasswoodwind_baritonesax_png") {
      public val instance: IconVoiceMainBigBrasswoodwindBaritonesax =
          IconVoiceMainBigBrasswoodwindBaritonesax()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_brasswoodwind_englishhorn_png(value=233840); Small
   * is 993749.
   */
  public class IconVoiceMainBigBrasswoodwindEnglishhorn : ImageKey(233840, "icon_voice_main_big_brasswoodwind_englishhorn_png") {
    public companion object : ImageKey(233840, "icon_voice_main_big_brasswoodwind_englishhorn_png") {
      public val instance: IconVoiceMainBigBrasswoodwindEnglishhorn =
          IconVoiceMainBigBrasswoodwindEnglishhorn()
    }
  }

  /**
   * Value 660000; Small is 687446.
   */
  public class IconVoiceMainBigBrasswoodwindMutetrumpet : ImageKey(660000, "icon_voice_main_big_brasswoodwind_mutetrumpet_png") {
    public companion object : ImageKey(660000, "icon_voice_main_big_brasswoodwind_mutetrumpet_png") {
      public val instance: IconVoiceMainBigBrasswoodwindMutetrumpet =
          IconVoiceMainBigBrasswoodwindMutetrumpet()
    }
  }

  /**
   * hashCode returns 464484; Small is 623312.
   */
  public class IconVoiceMainBigBrasswoodwindPanflute : ImageKey(464484, "icon_voice_main_big_brasswoodwind_panflute_png") {
    public companion object : ImageKey(464484, "icon_voice_main_big_brasswoodwind_panflute_png") {
      public val instance: IconVoiceMainBigBrasswoodwindPanflute =
          IconVoiceMainBigBrasswoodwindPanflute()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_brasswoodwind_tuba_png(value=692233); Small is
   * 650484.
   */
  public class IconVoiceMainBigBrasswoodwindTuba : ImageKey(692233, "icon_voice_main_big_brasswoodwind_tuba_png") {
    public companion object : ImageKey(692233, "icon_voice_main_big_brasswoodwind_tuba_png") {
      public val instance: IconVoiceMainBigBrasswoodwindTuba = IconVoiceMainBigBrasswoodwindTuba()
    }
  }

  /**
   * The Big percussion strings use a percussion segment where the Small ones use percussiondrums;
   * value 739592, Small 896234.
   */
  public class IconVoiceMainBigPercussionSfx : ImageKey(739592, "icon_voice_main_big_percussion_sfx_png") {
    public companion object : ImageKey(739592, "icon_voice_main_big_percussion_sfx_png") {
      public val instance: IconVoiceMainBigPercussionSfx = IconVoiceMainBigPercussionSfx()
    }
  }

  /**
   * hashCode returns 671803; Small is 268236.
   */
  public class IconVoiceMainBigPercussionTubularbell : ImageKey(671803, "icon_voice_main_big_percussion_tubularbell_png") {
    public companion object : ImageKey(671803, "icon_voice_main_big_percussion_tubularbell_png") {
      public val instance: IconVoiceMainBigPercussionTubularbell =
          IconVoiceMainBigPercussionTubularbell()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_percussion_turkisharabic_png(value=228627); Small
   * is 660117.
   */
  public class IconVoiceMainBigPercussionTurkisharabic : ImageKey(228627, "icon_voice_main_big_percussion_turkisharabic_png") {
    public companion object : ImageKey(228627, "icon_voice_main_big_percussion_turkisharabic_png") {
      public val instance: IconVoiceMainBigPercussionTurkisharabic =
          IconVoiceMainBigPercussionTurkisharabic()
    }
  }

  /**
   * Value 708352; Small is 697968.
   */
  public class IconVoiceMainBigPercussionBrush : ImageKey(708352, "icon_voice_main_big_percussion_brush_png") {
    public companion object : ImageKey(708352, "icon_voice_main_big_percussion_brush_png") {
      public val instance: IconVoiceMainBigPercussionBrush = IconVoiceMainBigPercussionBrush()
    }
  }

  /**
   * hashCode returns 728730; Small is 629340.
   */
  public class IconVoiceMainBigPercussionMusicbox : ImageKey(728730, "icon_voice_main_big_percussion_musicbox_png") {
    public companion object : ImageKey(728730, "icon_voice_main_big_percussion_musicbox_png") {
      public val instance: IconVoiceMainBigPercussionMusicbox = IconVoiceMainBigPercussionMusicbox()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_percussion_timpani_png(value=825980); Small is
   * 885989.
   */
  public class IconVoiceMainBigPercussionTimpani : ImageKey(825980, "icon_voice_main_big_percussion_timpani_png") {
    public companion object : ImageKey(825980, "icon_voice_main_big_percussion_timpani_png") {
      public val instance: IconVoiceMainBigPercussionTimpani = IconVoiceMainBigPercussionTimpani()
    }
  }

  /**
   * Value 521605; Small is 892990.
   */
  public class IconVoiceMainBigPercussionChromaticpercussion : ImageKey(521605, "icon_voice_main_big_percussion_chromaticpercussion_png") {
    public companion object : ImageKey(521605, "icon_voice_main_big_percussion_chromaticpercussion_png") {
      public val instance: IconVoiceMainBigPercussionChromaticpercussion =
          IconVoiceMainBigPercussionChromaticpercussion()
    }
  }

  /**
   * hashCode returns 168551; Small is 384210.
   */
  public class IconVoiceMainBigPercussionMarimba : ImageKey(168551, "icon_voice_main_big_percussion_marimba_png") {
    public companion object : ImageKey(168551, "icon_voice_main_big_percussion_marimba_png") {
      public val instance: IconVoiceMainBigPercussionMarimba = IconVoiceMainBigPercussionMarimba()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_percussion_glocken_png(value=146874); Small is
   * 583740.
   */
  public class IconVoiceMainBigPercussionGlocken : ImageKey(146874, "icon_voice_main_big_percussion_glocken_png") {
    public companion object : ImageKey(146874, "icon_voice_main_big_percussion_glocken_png") {
      public val instance: IconVoiceMainBigPercussionGlocken = IconVoiceMainBigPercussionGlocken()
    }
  }

  /**
   * Value 674715; Small is 125682.
   */
  public class IconVoiceMainBigPercussionPowerkit : ImageKey(674715, "icon_voice_main_big_percussion_powerkit_png") {
    public companion object : ImageKey(674715, "icon_voice_main_big_percussion_powerkit_png") {
      public val instance: IconVoiceMainBigPercussionPowerkit = IconVoiceMainBigPercussionPowerkit()
    }
  }

  /**
   * hashCode returns 920958; Small is 126863.
   */
  public class IconVoiceMainBigPercussionCubanlatin : ImageKey(920958, "icon_voice_main_big_percussion_cubanlatin_png") {
    public companion object : ImageKey(920958, "icon_voice_main_big_percussion_cubanlatin_png") {
      public val instance: IconVoiceMainBigPercussionCubanlatin = IconVoiceMainBigPercussionCubanlatin()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_percussion_symphonykit_png(value=834782); Small is
   * 962868.
   */
  public class IconVoiceMainBigPercussionSymphonykit : ImageKey(834782, "icon_voice_main_big_percussion_symphonykit_png") {
    public companion object : ImageKey(834782, "icon_voice_main_big_percussion_symphonykit_png") {
      public val instance: IconVoiceMainBigPercussionSymphonykit =
          IconVoiceMainBigPercussionSymphonykit()
    }
  }

  /**
   * Value 320457; Small is 196122.
   */
  public class IconVoiceMainBigPercussionCelesta : ImageKey(320457, "icon_voice_main_big_percussion_celesta_png") {
    public companion object : ImageKey(320457, "icon_voice_main_big_percussion_celesta_png") {
      public val instance: IconVoiceMainBigPercussionCelesta = IconVoiceMainBigPercussionCelesta()
    }
  }

  /**
   * hashCode returns 666266; Small is 380796.
   */
  public class IconVoiceMainBigPercussionSteeldrums : ImageKey(666266, "icon_voice_main_big_percussion_steeldrums_png") {
    public companion object : ImageKey(666266, "icon_voice_main_big_percussion_steeldrums_png") {
      public val instance: IconVoiceMainBigPercussionSteeldrums =
          IconVoiceMainBigPercussionSteeldrums()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_percussion_drumkit_png(value=234953); Small is
   * 788898.
   */
  public class IconVoiceMainBigPercussionDrumkit : ImageKey(234953, "icon_voice_main_big_percussion_drumkit_png") {
    public companion object : ImageKey(234953, "icon_voice_main_big_percussion_drumkit_png") {
      public val instance: IconVoiceMainBigPercussionDrumkit = IconVoiceMainBigPercussionDrumkit()
    }
  }

  /**
   * Value 837090; Small is 658038.
   */
  public class IconVoiceMainBigPercussionXylophone : ImageKey(837090, "icon_voice_main_big_percussion_xylophone_png") {
    public companion object : ImageKey(837090, "icon_voice_main_big_percussion_xylophone_png") {
      public val instance: IconVoiceMainBigPercussionXylophone = IconVoiceMainBigPercussionXylophone()
    }
  }

  /**
   * hashCode returns 858664; Small is 578969.
   */
  public class IconVoiceMainBigPercussionKalimba : ImageKey(858664, "icon_voice_main_big_percussion_kalimba_png") {
    public companion object : ImageKey(858664, "icon_voice_main_big_percussion_kalimba_png") {
      public val instance: IconVoiceMainBigPercussionKalimba = IconVoiceMainBigPercussionKalimba()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_percussion_harp_png(value=779468); Small is
   * 219883.
   */
  public class IconVoiceMainBigPercussionHarp : ImageKey(779468, "icon_voice_main_big_percussion_harp_png") {
    public companion object : ImageKey(779468, "icon_voice_main_big_percussion_harp_png") {
      public val instance: IconVoiceMainBigPercussionHarp = IconVoiceMainBigPercussionHarp()
    }
  }

  /**
   * Value 910723; Small is 294222.
   */
  public class IconVoiceMainBigPercussionOrchestralpercussion : ImageKey(910723, "icon_voice_main_big_percussion_orchestralpercussion_png") {
    public companion object : ImageKey(910723, "icon_voice_main_big_percussion_orchestralpercussion_png") {
      public val instance: IconVoiceMainBigPercussionOrchestralpercussion =
          IconVoiceMainBigPercussionOrchestralpercussion()
    }
  }

  /**
   * hashCode returns 588632; Small is 184776.
   */
  public class IconVoiceMainBigPercussionWorldpercussionkits : ImageKey(588632, "icon_voice_main_big_percussion_worldpercussionkits_png") {
    public companion object : ImageKey(588632, "icon_voice_main_big_percussion_worldpercussionkits_png") {
      public val instance: IconVoiceMainBigPercussionWorldpercussionkits =
          IconVoiceMainBigPercussionWorldpercussionkits()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_percussion_dancekit_png(value=242551); Small is
   * 463361.
   */
  public class IconVoiceMainBigPercussionDancekit : ImageKey(242551, "icon_voice_main_big_percussion_dancekit_png") {
    public companion object : ImageKey(242551, "icon_voice_main_big_percussion_dancekit_png") {
      public val instance: IconVoiceMainBigPercussionDancekit = IconVoiceMainBigPercussionDancekit()
    }
  }

  /**
   * Value 240451; Small is 501645.
   */
  public class IconVoiceMainBigOrganTransistororgan : ImageKey(240451, "icon_voice_main_big_organ_transistororgan_png") {
    public companion object : ImageKey(240451, "icon_voice_main_big_organ_transistororgan_png") {
      public val instance: IconVoiceMainBigOrganTransistororgan =
          IconVoiceMainBigOrganTransistororgan()
    }
  }

  /**
   * hashCode returns 820594; Small is 586368.
   */
  public class IconVoiceMainBigOrganTonewheelorgan : ImageKey(820594, "icon_voice_main_big_organ_tonewheelorgan_png") {
    public companion object : ImageKey(820594, "icon_voice_main_big_organ_tonewheelorgan_png") {
      public val instance: IconVoiceMainBigOrganTonewheelorgan =
          IconVoiceMainBigOrganTonewheelorgan()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_organ_organflutes_png(value=454853); Small is
   * 612733.
   */
  public class IconVoiceMainBigOrganOrganflutes : ImageKey(454853, "icon_voice_main_big_organ_organflutes_png") {
    public companion object : ImageKey(454853, "icon_voice_main_big_organ_organflutes_png") {
      public val instance: IconVoiceMainBigOrganOrganflutes = IconVoiceMainBigOrganOrganflutes()
    }
  }

  /**
   * Value 649923; Small is 173549.
   */
  public class IconVoiceMainBigOrganAccordion : ImageKey(649923, "icon_voice_main_big_organ_accordion_png") {
    public companion object : ImageKey(649923, "icon_voice_main_big_organ_accordion_png") {
      public val instance: IconVoiceMainBigOrganAccordion = IconVoiceMainBigOrganAccordion()
    }
  }

  /**
   * hashCode returns 609438; Small is 693655.
   */
  public class IconVoiceMainBigOrganHomeorgan : ImageKey(609438, "icon_voice_main_big_organ_homeorgan_png") {
    public companion object : ImageKey(609438, "icon_voice_main_big_organ_homeorgan_png") {
      public val instance: IconVoiceMainBigOrganHomeorgan = IconVoiceMainBigOrganHomeorgan()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_organ_bandneon_png(value=635770); Small is 605148.
   */
  public class IconVoiceMainBigOrganBandneon : ImageKey(635770, "icon_voice_main_big_organ_bandneon_png") {
    public companion object : ImageKey(635770, "icon_voice_main_big_organ_bandneon_png") {
      public val instance: IconVoiceMainBigOrganBandneon = IconVoiceMainBigOrganBandneon()
    }
  }

  /**
   * Value 564171; Small is 885635.
   */
  public class IconVoiceMainBigOrganTheatrepipe : ImageKey(564171, "icon_voice_main_big_organ_theatrepipe_png") {
    public companion object : ImageKey(564171, "icon_voice_main_big_organ_theatrepipe_png") {
      public val instance: IconVoiceMainBigOrganTheatrepipe = IconVoiceMainBigOrganTheatrepipe()
    }
  }

  /**
   * hashCode returns 785186; Small is 536748.
   */
  public class IconVoiceMainBigOrganClassicalpipe : ImageKey(785186, "icon_voice_main_big_organ_classicalpipe_png") {
    public companion object : ImageKey(785186, "icon_voice_main_big_organ_classicalpipe_png") {
      public val instance: IconVoiceMainBigOrganClassicalpipe = IconVoiceMainBigOrganClassicalpipe()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_organ_harmonica_png(value=149849); Small is
   * 616266.
   */
  public class IconVoiceMainBigOrganHarmonica : ImageKey(149849, "icon_voice_main_big_organ_harmonica_png") {
    public companion object : ImageKey(149849, "icon_voice_main_big_organ_harmonica_png") {
      public val instance: IconVoiceMainBigOrganHarmonica = IconVoiceMainBigOrganHarmonica()
    }
  }

  /**
   * Value 718206; Small is 735181.
   */
  public class IconVoiceMainBigStringsvocalPopvocal : ImageKey(718206, "icon_voice_main_big_stringsvocal_popvocal_png") {
    public companion object : ImageKey(718206, "icon_voice_main_big_stringsvocal_popvocal_png") {
      public val instance: IconVoiceMainBigStringsvocalPopvocal =
          IconVoiceMainBigStringsvocalPopvocal()
    }
  }

  /**
   * hashCode returns 170181; Small is 232678.
   */
  public class IconVoiceMainBigStringsvocalBoyschoir : ImageKey(170181, "icon_voice_main_big_stringsvocal_boyschoir_png") {
    public companion object : ImageKey(170181, "icon_voice_main_big_stringsvocal_boyschoir_png") {
      public val instance: IconVoiceMainBigStringsvocalBoyschoir =
          IconVoiceMainBigStringsvocalBoyschoir()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_stringsvocal_cello_png(value=200771); Small is
   * 629691.
   */
  public class IconVoiceMainBigStringsvocalCello : ImageKey(200771, "icon_voice_main_big_stringsvocal_cello_png") {
    public companion object : ImageKey(200771, "icon_voice_main_big_stringsvocal_cello_png") {
      public val instance: IconVoiceMainBigStringsvocalCello = IconVoiceMainBigStringsvocalCello()
    }
  }

  /**
   * Value 177683; Small is 467414.
   */
  public class IconVoiceMainBigStringsvocalChoir : ImageKey(177683, "icon_voice_main_big_stringsvocal_choir_png") {
    public companion object : ImageKey(177683, "icon_voice_main_big_stringsvocal_choir_png") {
      public val instance: IconVoiceMainBigStringsvocalChoir = IconVoiceMainBigStringsvocalChoir()
    }
  }

  /**
   * hashCode returns 544441; Small is 766883.
   */
  public class IconVoiceMainBigStringsvocalJazzvocal : ImageKey(544441, "icon_voice_main_big_stringsvocal_jazzvocal_png") {
    public companion object : ImageKey(544441, "icon_voice_main_big_stringsvocal_jazzvocal_png") {
      public val instance: IconVoiceMainBigStringsvocalJazzvocal =
          IconVoiceMainBigStringsvocalJazzvocal()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_stringsvocal_orchestrallayers_png(value=196916);
   * Small is 600613.
   */
  public class IconVoiceMainBigStringsvocalOrchestrallayers : ImageKey(196916, "icon_voice_main_big_stringsvocal_orchestrallayers_png") {
    public companion object : ImageKey(196916, "icon_voice_main_big_stringsvocal_orchestrallayers_png") {
      public val instance: IconVoiceMainBigStringsvocalOrchestrallayers =
          IconVoiceMainBigStringsvocalOrchestrallayers()
    }
  }

  /**
   * Value 758444; Small is 310971.
   */
  public class IconVoiceMainBigStringsvocalStringensemble : ImageKey(758444, "icon_voice_main_big_stringsvocal_stringensemble_png") {
    public companion object : ImageKey(758444, "icon_voice_main_big_stringsvocal_stringensemble_png") {
      public val instance: IconVoiceMainBigStringsvocalStringensemble =
          IconVoiceMainBigStringsvocalStringensemble()
    }
  }

  /**
   * hashCode returns 877528; Small is 832560.
   */
  public class IconVoiceMainBigStringsvocalStringsoloviolin : ImageKey(877528, "icon_voice_main_big_stringsvocal_stringsoloviolin_png") {
    public companion object : ImageKey(877528, "icon_voice_main_big_stringsvocal_stringsoloviolin_png") {
      public val instance: IconVoiceMainBigStringsvocalStringsoloviolin =
          IconVoiceMainBigStringsvocalStringsoloviolin()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_stringsvocal_viola_png(value=394872); Small is
   * 845650.
   */
  public class IconVoiceMainBigStringsvocalViola : ImageKey(394872, "icon_voice_main_big_stringsvocal_viola_png") {
    public companion object : ImageKey(394872, "icon_voice_main_big_stringsvocal_viola_png") {
      public val instance: IconVoiceMainBigStringsvocalViola = IconVoiceMainBigStringsvocalViola()
    }
  }

  /**
   * Value 733523; Small is 155766.
   */
  public class IconVoiceMainBigSynthSyntheffectsmotifxf : ImageKey(733523, "icon_voice_main_big_synth_syntheffectsmotifxf_png") {
    public companion object : ImageKey(733523, "icon_voice_main_big_synth_syntheffectsmotifxf_png") {
      public val instance: IconVoiceMainBigSynthSyntheffectsmotifxf =
          IconVoiceMainBigSynthSyntheffectsmotifxf()
    }
  }

  /**
   * hashCode returns 802220; Small is 568984.
   */
  public class IconVoiceMainBigSynthSynthleadmoog : ImageKey(802220, "icon_voice_main_big_synth_synthleadmoog_png") {
    public companion object : ImageKey(802220, "icon_voice_main_big_synth_synthleadmoog_png") {
      public val instance: IconVoiceMainBigSynthSynthleadmoog =
          IconVoiceMainBigSynthSynthleadmoog()
    }
  }

  /**
   * Value 906708; Small is 663145, and the 5 in the class name is part of the name only.
   */
  public class IconVoiceMainBigSynthSynthpadprophet5 : ImageKey(906708, "icon_voice_main_big_synth_synthpadprophet5_png") {
    public companion object : ImageKey(906708, "icon_voice_main_big_synth_synthpadprophet5_png") {
      public val instance: IconVoiceMainBigSynthSynthpadprophet5 =
          IconVoiceMainBigSynthSynthpadprophet5()
    }
  }

  /**
   * hashCode returns 817742; Small is 861261.
   */
  public class IconVoiceMainBigSynthSynthstringsoberheim : ImageKey(817742, "icon_voice_main_big_synth_synthstringsoberheim_png") {
    public companion object : ImageKey(817742, "icon_voice_main_big_synth_synthstringsoberheim_png") {
      public val instance: IconVoiceMainBigSynthSynthstringsoberheim =
          IconVoiceMainBigSynthSynthstringsoberheim()
    }
  }

  /**
   * Value 904321; Small is 282634.
   */
  public class IconVoiceMainBigSynthSynthbrassrolandjupiter : ImageKey(904321, "icon_voice_main_big_synth_synthbrassrolandjupiter_png") {
    public companion object : ImageKey(904321, "icon_voice_main_big_synth_synthbrassrolandjupiter_png") {
      public val instance: IconVoiceMainBigSynthSynthbrassrolandjupiter =
          IconVoiceMainBigSynthSynthbrassrolandjupiter()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_big_synth_synthdance_png(value=186202); Small is
   * 758418.
   */
  public class IconVoiceMainBigSynthSynthdance : ImageKey(186202, "icon_voice_main_big_synth_synthdance_png") {
    public companion object : ImageKey(186202, "icon_voice_main_big_synth_synthdance_png") {
      public val instance: IconVoiceMainBigSynthSynthdance = IconVoiceMainBigSynthSynthdance()
    }
  }

  /**
   * hashCode returns 765484; Small is 396640.
   */
  public class IconVoiceMainBigSynthSynthpercussionrolandd50 : ImageKey(765484, "icon_voice_main_big_synth_synthpercussionrolandd50_png") {
    public companion object : ImageKey(765484, "icon_voice_main_big_synth_synthpercussionrolandd50_png") {
      public val instance: IconVoiceMainBigSynthSynthpercussionrolandd50 =
          IconVoiceMainBigSynthSynthpercussionrolandd50()
    }
  }

  /**
   * Value 969338; Small is 771687. This is one of the three companions that also publish INSTANCE.
   */
  public class IconVoiceMainBigOtherLegacy : ImageKey(969338, "icon_voice_main_big_other_legacy_png") {
    public companion object : ImageKey(969338, "icon_voice_main_big_other_legacy_png") {
      public val instance: IconVoiceMainBigOtherLegacy = IconVoiceMainBigOtherLegacy()
      /**
       * Same as the INSTANCE fields on the plus-minus keys: the companion itself, exposed as a
       * static field for Java, equal by value to instance but not the same object.
       */
      @JvmField public val INSTANCE: ImageKey = this
    }
  }

  /**
   * Value 126863; Big is 920958.
   */
  public class IconVoiceMainSmallPercussiondrumsCubanlatin : ImageKey(126863, "icon_voice_main_small_percussiondrums_cubanlatin_png") {
    public companion object : ImageKey(126863, "icon_voice_main_small_percussiondrums_cubanlatin_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsCubanlatin =
          IconVoiceMainSmallPercussiondrumsCubanlatin()
    }
  }

  /**
   * hashCode returns 125682; Big is 674715.
   */
  public class IconVoiceMainSmallPercussiondrumsPowerkit : ImageKey(125682, "icon_voice_main_small_percussiondrums_powerkit_png") {
    public companion object : ImageKey(125682, "icon_voice_main_small_percussiondrums_powerkit_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsPowerkit =
          IconVoiceMainSmallPercussiondrumsPowerkit()
    }
  }

  /**
   * toString gives
   * ImageKey.icon_voice_main_small_percussiondrums_chromaticpercussion_png(value=892990); Big is
   * 521605.
   */
  public class IconVoiceMainSmallPercussiondrumsChromaticpercussion : ImageKey(892990, "icon_voice_main_small_percussiondrums_chromaticpercussion_png") {
    public companion object : ImageKey(892990, "icon_voice_main_small_percussiondrums_chromaticpercussion_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsChromaticpercussion =
          IconVoiceMainSmallPercussiondrumsChromaticpercussion()
    }
  }

  /**
   * Value 294222; Big is 910723.
   */
  public class IconVoiceMainSmallPercussiondrumsOrchestralpercussion : ImageKey(294222, "icon_voice_main_small_percussiondrums_orchestralpercussion_png") {
    public companion object : ImageKey(294222, "icon_voice_main_small_percussiondrums_orchestralpercussion_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsOrchestralpercussion =
          IconVoiceMainSmallPercussiondrumsOrchestralpercussion()
    }
  }

  /**
   * hashCode returns 896234; Big is 739592.
   */
  public class IconVoiceMainSmallPercussiondrumsSfx : ImageKey(896234, "icon_voice_main_small_percussiondrums_sfx_png") {
    public companion object : ImageKey(896234, "icon_voice_main_small_percussiondrums_sfx_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsSfx =
          IconVoiceMainSmallPercussiondrumsSfx()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_percussiondrums_steeldrums_png(value=380796);
   * Big is 666266.
   */
  public class IconVoiceMainSmallPercussiondrumsSteeldrums : ImageKey(380796, "icon_voice_main_small_percussiondrums_steeldrums_png") {
    public companion object : ImageKey(380796, "icon_voice_main_small_percussiondrums_steeldrums_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsSteeldrums =
          IconVoiceMainSmallPercussiondrumsSteeldrums()
    }
  }

  /**
   * Value 962868; Big is 834782.
   */
  public class IconVoiceMainSmallPercussiondrumsSymphonykit : ImageKey(962868, "icon_voice_main_small_percussiondrums_symphonykit_png") {
    public companion object : ImageKey(962868, "icon_voice_main_small_percussiondrums_symphonykit_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsSymphonykit =
          IconVoiceMainSmallPercussiondrumsSymphonykit()
    }
  }

  /**
   * hashCode returns 788898; Big is 234953.
   */
  public class IconVoiceMainSmallPercussiondrumsDrumkit : ImageKey(788898, "icon_voice_main_small_percussiondrums_drumkit_png") {
    public companion object : ImageKey(788898, "icon_voice_main_small_percussiondrums_drumkit_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsDrumkit =
          IconVoiceMainSmallPercussiondrumsDrumkit()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_percussiondrums_tubularbell_png(value=268236);
   * Big is 671803.
   */
  public class IconVoiceMainSmallPercussiondrumsTubularbell : ImageKey(268236, "icon_voice_main_small_percussiondrums_tubularbell_png") {
    public companion object : ImageKey(268236, "icon_voice_main_small_percussiondrums_tubularbell_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsTubularbell =
          IconVoiceMainSmallPercussiondrumsTubularbell()
    }
  }

  /**
   * Value 660117; Big is 228627.
   */
  public class IconVoiceMainSmallPercussiondrumsTurkisharabic : ImageKey(660117, "icon_voice_main_small_percussiondrums_turkisharabic_png") {
    public companion object : ImageKey(660117, "icon_voice_main_small_percussiondrums_turkisharabic_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsTurkisharabic =
          IconVoiceMainSmallPercussiondrumsTurkisharabic()
    }
  }

  /**
   * hashCode returns 697968; Big is 708352.
   */
  public class IconVoiceMainSmallPercussiondrumsBrush : ImageKey(697968, "icon_voice_main_small_percussiondrums_brush_png") {
    public companion object : ImageKey(697968, "icon_voice_main_small_percussiondrums_brush_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsBrush =
          IconVoiceMainSmallPercussiondrumsBrush()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_percussiondrums_musicbox_png(value=629340); Big
   * is 728730.
   */
  public class IconVoiceMainSmallPercussiondrumsMusicbox : ImageKey(629340, "icon_voice_main_small_percussiondrums_musicbox_png") {
    public companion object : ImageKey(629340, "icon_voice_main_small_percussiondrums_musicbox_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsMusicbox =
          IconVoiceMainSmallPercussiondrumsMusicbox()
    }
  }

  /**
   * Value 885989; Big is 825980.
   */
  public class IconVoiceMainSmallPercussiondrumsTimpani : ImageKey(885989, "icon_voice_main_small_percussiondrums_timpani_png") {
    public companion object : ImageKey(885989, "icon_voice_main_small_percussiondrums_timpani_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsTimpani =
          IconVoiceMainSmallPercussiondrumsTimpani()
    }
  }

  /**
   * hashCode returns 384210; Big is 168551.
   */
  public class IconVoiceMainSmallPercussiondrumsMarimba : ImageKey(384210, "icon_voice_main_small_percussiondrums_marimba_png") {
    public companion object : ImageKey(384210, "icon_voice_main_small_percussiondrums_marimba_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsMarimba =
          IconVoiceMainSmallPercussiondrumsMarimba()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_percussiondrums_glocken_png(value=583740); Big
   * is 146874.
   */
  public class IconVoiceMainSmallPercussiondrumsGlocken : ImageKey(583740, "icon_voice_main_small_percussiondrums_glocken_png") {
    public companion object : ImageKey(583740, "icon_voice_main_small_percussiondrums_glocken_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsGlocken =
          IconVoiceMainSmallPercussiondrumsGlocken()
    }
  }

  /**
   * Value 184776; Big is 588632.
   */
  public class IconVoiceMainSmallPercussiondrumsWorldpercussionkits : ImageKey(184776, "icon_voice_main_small_percussiondrums_worldpercussionkits_png") {
    public companion object : ImageKey(184776, "icon_voice_main_small_percussiondrums_worldpercussionkits_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsWorldpercussionkits =
          IconVoiceMainSmallPercussiondrumsWorldpercussionkits()
    }
  }

  /**
   * hashCode returns 658038; Big is 837090.
   */
  public class IconVoiceMainSmallPercussiondrumsXylophone : ImageKey(658038, "icon_voice_main_small_percussiondrums_xylophone_png") {
    public companion object : ImageKey(658038, "icon_voice_main_small_percussiondrums_xylophone_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsXylophone =
          IconVoiceMainSmallPercussiondrumsXylophone()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_percussiondrums_kalimba_png(value=578969); Big
   * is 858664.
   */
  public class IconVoiceMainSmallPercussiondrumsKalimba : ImageKey(578969, "icon_voice_main_small_percussiondrums_kalimba_png") {
    public companion object : ImageKey(578969, "icon_voice_main_small_percussiondrums_kalimba_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsKalimba =
          IconVoiceMainSmallPercussiondrumsKalimba()
    }
  }

  /**
   * Value 219883; Big is 779468.
   */
  public class IconVoiceMainSmallPercussiondrumsHarp : ImageKey(219883, "icon_voice_main_small_percussiondrums_harp_png") {
    public companion object : ImageKey(219883, "icon_voice_main_small_percussiondrums_harp_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsHarp =
          IconVoiceMainSmallPercussiondrumsHarp()
    }
  }

  /**
   * hashCode returns 196122; Big is 320457.
   */
  public class IconVoiceMainSmallPercussiondrumsCelesta : ImageKey(196122, "icon_voice_main_small_percussiondrums_celesta_png") {
    public companion object : ImageKey(196122, "icon_voice_main_small_percussiondrums_celesta_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsCelesta =
          IconVoiceMainSmallPercussiondrumsCelesta()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_percussiondrums_dancekit_png(value=463361); Big
   * is 242551.
   */
  public class IconVoiceMainSmallPercussiondrumsDancekit : ImageKey(463361, "icon_voice_main_small_percussiondrums_dancekit_png") {
    public companion object : ImageKey(463361, "icon_voice_main_small_percussiondrums_dancekit_png") {
      public val instance: IconVoiceMainSmallPercussiondrumsDancekit =
          IconVoiceMainSmallPercussiondrumsDancekit()
    }
  }

  /**
   * Value 771687; unlike IconVoiceMainBigOtherLegacy, this companion publishes no INSTANCE field.
   */
  public class IconVoiceMainSmallOtherLegacy : ImageKey(771687, "icon_voice_main_small_other_legacy_png") {
    public companion object : ImageKey(771687, "icon_voice_main_small_other_legacy_png") {
      public val instance: IconVoiceMainSmallOtherLegacy = IconVoiceMainSmallOtherLegacy()
    }
  }

  /**
   * Value 282634; Big is 904321.
   */
  public class IconVoiceMainSmallSynthSynthbrassrolandjupiter : ImageKey(282634, "icon_voice_main_small_synth_synthbrassrolandjupiter_png") {
    public companion object : ImageKey(282634, "icon_voice_main_small_synth_synthbrassrolandjupiter_png") {
      public val instance: IconVoiceMainSmallSynthSynthbrassrolandjupiter =
          IconVoiceMainSmallSynthSynthbrassrolandjupiter()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_synth_synthdance_png(value=758418); Big is
   * 186202.
   */
  public class IconVoiceMainSmallSynthSynthdance : ImageKey(758418, "icon_voice_main_small_synth_synthdance_png") {
    public companion object : ImageKey(758418, "icon_voice_main_small_synth_synthdance_png") {
      public val instance: IconVoiceMainSmallSynthSynthdance = IconVoiceMainSmallSynthSynthdance()
    }
  }

  /**
   * hashCode returns 568984; Big is 802220.
   */
  public class IconVoiceMainSmallSynthSynthleadmoog : ImageKey(568984, "icon_voice_main_small_synth_synthleadmoog_png") {
    public companion object : ImageKey(568984, "icon_voice_main_small_synth_synthleadmoog_png") {
      public val instance: IconVoiceMainSmallSynthSynthleadmoog = IconVoiceMainSmallSynthSynthleadmoog()
    }
  }

  /**
   * Value 663145; Big is 906708.
   */
  public class IconVoiceMainSmallSynthSynthpadprophet5 : ImageKey(663145, "icon_voice_main_small_synth_synthpadprophet5_png") {
    public companion object : ImageKey(663145, "icon_voice_main_small_synth_synthpadprophet5_png") {
      public val instance: IconVoiceMainSmallSynthSynthpadprophet5 = IconVoiceMainSmallSynthSynthpadprophet5()
    }
  }

  /**
   * hashCode returns 861261; Big is 817742.
   */
  public class IconVoiceMainSmallSynthSynthstringsoberheim : ImageKey(861261, "icon_voice_main_small_synth_synthstringsoberheim_png") {
    public companion object : ImageKey(861261, "icon_voice_main_small_synth_synthstringsoberheim_png") {
      public val instance: IconVoiceMainSmallSynthSynthstringsoberheim =
          IconVoiceMainSmallSynthSynthstringsoberheim()
    }
  }

  /**
   * Value 396640; Big is 765484.
   */
  public class IconVoiceMainSmallSynthSynthpercussionrolandd50 : ImageKey(396640, "icon_voice_main_small_synth_synthpercussionrolandd50_png") {
    public companion object : ImageKey(396640, "icon_voice_main_small_synth_synthpercussionrolandd50_png") {
      public val instance: IconVoiceMainSmallSynthSynthpercussionrolandd50 =
          IconVoiceMainSmallSynthSynthpercussionrolandd50()
    }
  }

  /**
   * hashCode returns 155766; Big is 733523.
   */
  public class IconVoiceMainSmallSynthSyntheffectsmotifxf : ImageKey(155766, "icon_voice_main_small_synth_syntheffectsmotifxf_png") {
    public companion object : ImageKey(155766, "icon_voice_main_small_synth_syntheffectsmotifxf_png") {
      public val instance: IconVoiceMainSmallSynthSyntheffectsmotifxf =
          IconVoiceMainSmallSynthSyntheffectsmotifxf()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_stringsvocal_boyschoir_png(value=232678); Big is
   * 170181.
   */
  public class IconVoiceMainSmallStringsvocalBoyschoir : ImageKey(232678, "icon_voice_main_small_stringsvocal_boyschoir_png") {
    public companion object : ImageKey(232678, "icon_voice_main_small_stringsvocal_boyschoir_png") {
      public val instance: IconVoiceMainSmallStringsvocalBoyschoir =
          IconVoiceMainSmallStringsvocalBoyschoir()
    }
  }

  /**
   * Value 629691; Big is 200771.
   */
  public class IconVoiceMainSmallStringsvocalCello : ImageKey(629691, "icon_voice_main_small_stringsvocal_cello_png") {
    public companion object : ImageKey(629691, "icon_voice_main_small_stringsvocal_cello_png") {
      public val instance: IconVoiceMainSmallStringsvocalCello = IconVoiceMainSmallStringsvocalCello()
    }
  }

  /**
   * hashCode returns 467414; Big is 177683.
   */
  public class IconVoiceMainSmallStringsvocalChoir : ImageKey(467414, "icon_voice_main_small_stringsvocal_choir_png") {
    public companion object : ImageKey(467414, "icon_voice_main_small_stringsvocal_choir_png") {
      public val instance: IconVoiceMainSmallStringsvocalChoir = IconVoiceMainSmallStringsvocalChoir()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_stringsvocal_jazzvocal_png(value=766883); Big is
   * 544441.
   */
  public class IconVoiceMainSmallStringsvocalJazzvocal : ImageKey(766883, "icon_voice_main_small_stringsvocal_jazzvocal_png") {
    public companion object : ImageKey(766883, "icon_voice_main_small_stringsvocal_jazzvocal_png") {
      public val instance: IconVoiceMainSmallStringsvocalJazzvocal =
          IconVoiceMainSmallStringsvocalJazzvocal()
    }
  }

  /**
   * Value 600613; Big is 196916.
   */
  public class IconVoiceMainSmallStringsvocalOrchestrallayers : ImageKey(600613, "icon_voice_main_small_stringsvocal_orchestrallayers_png") {
    public companion object : ImageKey(600613, "icon_voice_main_small_stringsvocal_orchestrallayers_png") {
      public val instance: IconVoiceMainSmallStringsvocalOrchestrallayers =
          IconVoiceMainSmallStringsvocalOrchestrallayers()
    }
  }

  /**
   * hashCode returns 735181; Big is 718206.
   */
  public class IconVoiceMainSmallStringsvocalPopvocal : ImageKey(735181, "icon_voice_main_small_stringsvocal_popvocal_png") {
    public companion object : ImageKey(735181, "icon_voice_main_small_stringsvocal_popvocal_png") {
      public val instance: IconVoiceMainSmallStringsvocalPopvocal =
          IconVoiceMainSmallStringsvocalPopvocal()
    }
  }

  /**
   * toString gives ImageKey.icon_voice_main_small_stringsvocal_stringensemble_png(value=310971);
   * Big is 758444.
   */
  public class IconVoiceMainSmallStringsvocalStringensemble : ImageKey(310971, "icon_voice_main_small_stringsvocal_stringensemble_png") {
    public companion object : ImageKey(310971, "icon_voice_main_small_stringsvocal_stringensemble_png") {
      public val instance: IconVoiceMainSmallStringsvocalStringensemble =
          IconVoiceMainSmallStringsvocalStringensemble()
    }
  }

  /**
   * Value 832560; Big is 877528.
   */
  public class IconVoiceMainSmallStringsvocalStringsoloviolin : ImageKey(832560, "icon_voice_main_small_stringsvocal_stringsoloviolin_png") {
    public companion object : ImageKey(832560, "icon_voice_main_small_stringsvocal_stringsoloviolin_png") {
      public val instance: IconVoiceMainSmallStringsvocalStringsoloviolin =
          IconVoiceMainSmallStringsvocalStringsoloviolin()
    }
  }

  /**
   * hashCode returns 845650; Big is 394872.
   */
  public class IconVoiceMainSmallStringsvocalViola : ImageKey(845650, "icon_voice_main_small_stringsvocal_viola_png") {
    public companion object : ImageKey(845650, "icon_voice_main_small_stringsvocal_viola_png") {
      public val instance: IconVoiceMainSmallStringsvocalViola = IconVoiceMainSmallStringsvocalViola()
    }
  }

  /**
   * Each numbered ImgConecction image comes as an En and a Jp key with unrelated values; this one
   * is 847484, and ImgConecction1Jp is 517099.
   */
  public class ImgConecction1En : ImageKey(847484, "img_conecction_1_en_png") {
    public companion object : ImageKey(847484, "img_conecction_1_en_png") {
      public val instance: ImgConecction1En = ImgConecction1En()
    }
  }

  /**
   * toString gives ImageKey.img_conecction_1_jp_png(value=517099).
   */
  public class ImgConecction1Jp : ImageKey(517099, "img_conecction_1_jp_png") {
    public companion object : ImageKey(517099, "img_conecction_1_jp_png") {
      public val instance: ImgConecction1Jp = ImgConecction1Jp()
    }
  }

  /**
   * Value 851453; the Jp key is 924153.
   */
  public class ImgConecction2En : ImageKey(851453, "img_conecction_2_en_png") {
    public companion object : ImageKey(851453, "img_conecction_2_en_png") {
      public val instance: ImgConecction2En = ImgConecction2En()
    }
  }

  /**
   * hashCode returns 924153.
   */
  public class ImgConecction2Jp : ImageKey(924153, "img_conecction_2_jp_png") {
    public companion object : ImageKey(924153, "img_conecction_2_jp_png") {
      public val instance: ImgConecction2Jp = ImgConecction2Jp()
    }
  }

  /**
   * Value 391240; the Jp key is 315107.
   */
  public class ImgConecction3En : ImageKey(391240, "img_conecction_3_en_png") {
    public companion object : ImageKey(391240, "img_conecction_3_en_png") {
      public val instance: ImgConecction3En = ImgConecction3En()
    }
  }

  /**
   * toString gives ImageKey.img_conecction_3_jp_png(value=315107).
   */
  public class ImgConecction3Jp : ImageKey(315107, "img_conecction_3_jp_png") {
    public companion object : ImageKey(315107, "img_conecction_3_jp_png") {
      public val instance: ImgConecction3Jp = ImgConecction3Jp()
    }
  }

  /**
   * Value 583284; the Jp key is 598112.
   */
  public class ImgConecction4En : ImageKey(583284, "img_conecction_4_en_png") {
    public companion object : ImageKey(583284, "img_conecction_4_en_png") {
      public val instance: ImgConecction4En = ImgConecction4En()
    }
  }

  /**
   * hashCode returns 598112.
   */
  public class ImgConecction4Jp : ImageKey(598112, "img_conecction_4_jp_png") {
    public companion object : ImageKey(598112, "img_conecction_4_jp_png") {
      public val instance: ImgConecction4Jp = ImgConecction4Jp()
    }
  }

  /**
   * Value 109349; the Jp key is 309140.
   */
  public class ImgConecction6En : ImageKey(109349, "img_conecction_6_en_png") {
    public companion object : ImageKey(109349, "img_conecction_6_en_png") {
      public val instance: ImgConecction6En = ImgConecction6En()
    }
  }

  /**
   * toString gives ImageKey.img_conecction_6_jp_png(value=309140).
   */
  public class ImgConecction6Jp : ImageKey(309140, "img_conecction_6_jp_png") {
    public companion object : ImageKey(309140, "img_conecction_6_jp_png") {
      public val instance: ImgConecction6Jp = ImgConecction6Jp()
    }
  }

  /**
   * Value 747390; the Jp key is 618570.
   */
  public class ImgConecction7En : ImageKey(747390, "img_conecction_7_en_png") {
    public companion object : ImageKey(747390, "img_conecction_7_en_png") {
      public val instance: ImgConecction7En = ImgConecction7En()
    }
  }

  /**
   * hashCode returns 618570.
   */
  public class ImgConecction7Jp : ImageKey(618570, "img_conecction_7_jp_png") {
    public companion object : ImageKey(618570, "img_conecction_7_jp_png") {
      public val instance: ImgConecction7Jp = ImgConecction7Jp()
    }
  }

  /**
   * Value 315114; the Jp key is 286529.
   */
  public class ImgConecction8En : ImageKey(315114, "img_conecction_8_en_png") {
    public companion object : ImageKey(315114, "img_conecction_8_en_png") {
      public val instance: ImgConecction8En = ImgConecction8En()
    }
  }

  /**
   * toString gives ImageKey.img_conecction_8_jp_png(value=286529).
   */
  public class ImgConecction8Jp : ImageKey(286529, "img_conecction_8_jp_png") {
    public companion object : ImageKey(286529, "img_conecction_8_jp_png") {
      public val instance: ImgConecction8Jp = ImgConecction8Jp()
    }
  }

  /**
   * hashCode returns 697984.
   */
  public class ImgConecctionPiano : ImageKey(697984, "img_conecction_piano_png") {
    public companion object : ImageKey(697984, "img_conecction_piano_png") {
      public val instance: ImgConecctionPiano = ImgConecctionPiano()
    }
  }

  /**
   * The strings for 5, 9 and 10 use the connection spelling, so toString prints
   * ImageKey.img_connection_10_en_png(value=162478).
   */
  public class ImgConnection10En : ImageKey(162478, "img_connection_10_en_png") {
    public companion object : ImageKey(162478, "img_connection_10_en_png") {
      public val instance: ImgConnection10En = ImgConnection10En()
    }
  }

  /**
   * hashCode returns 267381.
   */
  public class ImgConnection10Jp : ImageKey(267381, "img_connection_10_jp_png") {
    public companion object : ImageKey(267381, "img_connection_10_jp_png") {
      public val instance: ImgConnection10Jp = ImgConnection10Jp()
    }
  }

  /**
   * The one numbered image here with no En or Jp variant; value 690583.
   */
  public class ImgConnection5 : ImageKey(690583, "img_connection_5_png") {
    public companion object : ImageKey(690583, "img_connection_5_png") {
      public val instance: ImgConnection5 = ImgConnection5()
    }
  }

  /**
   * Value 614973; the Jp key is 396783.
   */
  public class ImgConnection9En : ImageKey(614973, "img_connection_9_en_png") {
    public companion object : ImageKey(614973, "img_connection_9_en_png") {
      public val instance: ImgConnection9En = ImgConnection9En()
    }
  }

  /**
   * toString gives ImageKey.img_connection_9_jp_png(value=396783).
   */
  public class ImgConnection9Jp : ImageKey(396783, "img_connection_9_jp_png") {
    public companion object : ImageKey(396783, "img_connection_9_jp_png") {
      public val instance: ImgConnection9Jp = ImgConnection9Jp()
    }
  }

  /**
   * Value 542310; the Full and Half keys of this group are 412251 and 606088.
   */
  public class ImgPianoroomMainBosendorferClose : ImageKey(542310, "img_pianoroom_main_bosendorfer_close_png") {
    public companion object : ImageKey(542310, "img_pianoroom_main_bosendorfer_close_png") {
      public val instance: ImgPianoroomMainBosendorferClose = ImgPianoroomMainBosendorferClose()
    }
  }

  /**
   * hashCode returns 412251.
   */
  public class ImgPianoroomMainBosendorferFull : ImageKey(412251, "img_pianoroom_main_bosendorfer_full_png") {
    public companion object : ImageKey(412251, "img_pianoroom_main_bosendorfer_full_png") {
      public val instance: ImgPianoroomMainBosendorferFull = ImgPianoroomMainBosendorferFull()
    }
  }

  /**
   * Value 606088, the Half member of its Close/Full/Half group.
   */
  public class ImgPianoroomMainBosendorferHalf : ImageKey(606088, "img_pianoroom_main_bosendorfer_half_png") {
    public companion object : ImageKey(606088, "img_pianoroom_main_bosendorfer_half_png") {
      public val instance: ImgPianoroomMainBosendorferHalf = ImgPianoroomMainBosendorferHalf()
    }
  }

  /**
   * Value 574951; the Full and Half keys of this group are 604217 and 418299.
   */
  public class ImgPianoroomMainCfxgrandClose : ImageKey(574951, "img_pianoroom_main_cfxgrand_close_png") {
    public companion object : ImageKey(574951, "img_pianoroom_main_cfxgrand_close_png") {
      public val instance: ImgPianoroomMainCfxgrandClose = ImgPianoroomMainCfxgrandClose()
    }
  }

  /**
   * hashCode returns 604217.
   */
  public class ImgPianoroomMainCfxgrandFull : ImageKey(604217, "img_pianoroom_main_cfxgrand_full_png") {
    public companion object : ImageKey(604217, "img_pianoroom_main_cfxgrand_full_png") {
      public val instance: ImgPianoroomMainCfxgrandFull = ImgPianoroomMainCfxgrandFull()
    }
  }

  /**
   * Value 418299, the Half member of its group.
   */
  public class ImgPianoroomMainCfxgrandHalf : ImageKey(418299, "img_pianoroom_main_cfxgrand_half_png") {
    public companion object : ImageKey(418299, "img_pianoroom_main_cfxgrand_half_png") {
      public val instance: ImgPianoroomMainCfxgrandHalf = ImgPianoroomMainCfxgrandHalf()
    }
  }

  /**
   * toString gives ImageKey.img_pianoroom_main_honkytonkupright_png(value=435376).
   */
  public class ImgPianoroomMainHonkytonkupright : ImageKey(435376, "img_pianoroom_main_honkytonkupright_png") {
    public companion object : ImageKey(435376, "img_pianoroom_main_honkytonkupright_png") {
      public val instance: ImgPianoroomMainHonkytonkupright = ImgPianoroomMainHonkytonkupright()
    }
  }

  /**
   * Value 205982; the Full and Half keys are 463060 and 344023.
   */
  public class ImgPianoroomMainStudiograndClose : ImageKey(205982, "img_pianoroom_main_studiogrand_close_png") {
    public companion object : ImageKey(205982, "img_pianoroom_main_studiogrand_close_png") {
      public val instance: ImgPianoroomMainStudiograndClose = ImgPianoroomMainStudiograndClose()
    }
  }

  /**
   * toString gives ImageKey.img_pianoroom_main_studiogrand_full_png(value=463060).
   */
  public class ImgPianoroomMainStudiograndFull : ImageKey(463060, "img_pianoroom_main_studiogrand_full_png") {
    public companion object : ImageKey(463060, "img_pianoroom_main_studiogrand_full_png") {
      public val instance: ImgPianoroomMainStudiograndFull = ImgPianoroomMainStudiograndFull()
    }
  }

  /**
   * hashCode returns 344023.
   */
  public class ImgPianoroomMainStudiograndHalf : ImageKey(344023, "img_pianoroom_main_studiogrand_half_png") {
    public companion object : ImageKey(344023, "img_pianoroom_main_studiogrand_half_png") {
      public val instance: ImgPianoroomMainStudiograndHalf = ImgPianoroomMainStudiograndHalf()
    }
  }

  /**
   * toString gives ImageKey.img_pianoroom_main_uprightpiano_png(value=227852).
   */
  public class ImgPianoroomMainUprightpiano : ImageKey(227852, "img_pianoroom_main_uprightpiano_png") {
    public companion object : ImageKey(227852, "img_pianoroom_main_uprightpiano_png") {
      public val instance: ImgPianoroomMainUprightpiano = ImgPianoroomMainUprightpiano()
    }
  }

  /**
   * hashCode returns 172781.
   */
  public class ImgSongSelectProductcode : ImageKey(172781, "img_song_select_productcode_png") {
    public companion object : ImageKey(172781, "img_song_select_productcode_png") {
      public val instance: ImgSongSelectProductcode = ImgSongSelectProductcode()
    }
  }

  /**
   * Value 925187; BgPianoroomMainCathedral is 536449.
   */
  public class LandBgPianoroomMainCathedral : ImageKey(925187, "land_bg_pianoroom_main_cathedral_png") {
    public companion object : ImageKey(925187, "land_bg_pianoroom_main_cathedral_png") {
      public val instance: LandBgPianoroomMainCathedral = LandBgPianoroomMainCathedral()
    }
  }

  /**
   * toString gives ImageKey.land_bg_pianoroom_main_chamber_png(value=261895).
   */
  public class LandBgPianoroomMainChamber : ImageKey(261895, "land_bg_pianoroom_main_chamber_png") {
    public companion object : ImageKey(261895, "land_bg_pianoroom_main_chamber_png") {
      public val instance: LandBgPianoroomMainChamber = LandBgPianoroomMainChamber()
    }
  }

  /**
   * hashCode returns 682562; the non-Land key is 598025.
   */
  public class LandBgPianoroomMainClub : ImageKey(682562, "land_bg_pianoroom_main_club_png") {
    public companion object : ImageKey(682562, "land_bg_pianoroom_main_club_png") {
      public val instance: LandBgPianoroomMainClub = LandBgPianoroomMainClub()
    }
  }

  /**
   * The name string reads concertHal, with a capital H and no final l, so toString prints
   * ImageKey.land_bg_pianoroom_main_concertHal_png(value=960200).
   */
  public class LandBgPianoroomMainConcertHal : ImageKey(960200, "land_bg_pianoroom_main_concertHal_png") {
    public companion object : ImageKey(960200, "land_bg_pianoroom_main_concertHal_png") {
      public val instance: LandBgPianoroomMainConcertHal = LandBgPianoroomMainConcertHal()
    }
  }

  /**
   * Value 461167; the non-Land key is 262098.
   */
  public class LandBgPianoroomMainGradationTop : ImageKey(461167, "land_bg_pianoroom_main_gradation_top_png") {
    public companion object : ImageKey(461167, "land_bg_pianoroom_main_gradation_top_png") {
      public val instance: LandBgPianoroomMainGradationTop = LandBgPianoroomMainGradationTop()
    }
  }

  /**
   * hashCode returns 566755; the non-Land key is 425204.
   */
  public class LandBgPianoroomMainGradationUnder : ImageKey(566755, "land_bg_pianoroom_main_gradation_under_png") {
    public companion object : ImageKey(566755, "land_bg_pianoroom_main_gradation_under_png") {
      public val instance: LandBgPianoroomMainGradationUnder = LandBgPianoroomMainGradationUnder()
    }
  }

  /**
   * toString gives ImageKey.land_bg_pianoroom_main_off_png(value=617614).
   */
  public class LandBgPianoroomMainOff : ImageKey(617614, "land_bg_pianoroom_main_off_png") {
    public companion object : ImageKey(617614, "land_bg_pianoroom_main_off_png") {
      public val instance: LandBgPianoroomMainOff = LandBgPianoroomMainOff()
    }
  }

  /**
   * Value 167210; the non-Land key is 132529.
   */
  public class LandBgPianoroomMainRecitalhall : ImageKey(167210, "land_bg_pianoroom_main_recitalhall_png") {
    public companion object : ImageKey(167210, "land_bg_pianoroom_main_recitalhall_png") {
      public val instance: LandBgPianoroomMainRecitalhall = LandBgPianoroomMainRecitalhall()
    }
  }

  /**
   * hashCode returns 916360; the non-Land key is 148530.
   */
  public class LandBgPianoroomMainRoom : ImageKey(916360, "land_bg_pianoroom_main_room_png") {
    public companion object : ImageKey(916360, "land_bg_pianoroom_main_room_png") {
      public val instance: LandBgPianoroomMainRoom = LandBgPianoroomMainRoom()
    }
  }

  /**
   * toString gives ImageKey.land_bg_pianoroom_setting_aliquotresonance_png(value=707734).
   */
  public class LandBgPianoroomSettingAliquotresonance : ImageKey(707734, "land_bg_pianoroom_setting_aliquotresonance_png") {
    public companion object : ImageKey(707734, "land_bg_pianoroom_setting_aliquotresonance_png") {
      public val instance: LandBgPianoroomSettingAliquotresonance =
          LandBgPianoroomSettingAliquotresonance()
    }
  }

  /**
   * Value 155235; the non-Land key is 994158.
   */
  public class LandBgPianoroomSettingBodyresonance : ImageKey(155235, "land_bg_pianoroom_setting_bodyresonance_png") {
    public companion object : ImageKey(155235, "land_bg_pianoroom_setting_bodyresonance_png") {
      public val instance: LandBgPianoroomSettingBodyresonance =
          LandBgPianoroomSettingBodyresonance()
    }
  }

  /**
   * hashCode returns 996469; the non-Land key is 591074.
   */
  public class LandBgPianoroomSettingBrightness : ImageKey(996469, "land_bg_pianoroom_setting_brightness_png") {
    public companion object : ImageKey(996469, "land_bg_pianoroom_setting_brightness_png") {
      public val instance: LandBgPianoroomSettingBrightness = LandBgPianoroomSettingBrightness()
    }
  }

  /**
   * toString gives ImageKey.land_bg_pianoroom_setting_damperresonance_png(value=969804).
   */
  public class LandBgPianoroomSettingDamperresonance : ImageKey(969804, "land_bg_pianoroom_setting_damperresonance_png") {
    public companion object : ImageKey(969804, "land_bg_pianoroom_setting_damperresonance_png") {
      public val instance: LandBgPianoroomSettingDamperresonance =
          LandBgPianoroomSettingDamperresonance()
    }
  }

  /**
   * Value 496743; the non-Land key is 666536.
   */
  public class LandBgPianoroomSettingGradationUnder : ImageKey(496743, "land_bg_pianoroom_setting_gradation_under_png") {
    public companion object : ImageKey(496743, "land_bg_pianoroom_setting_gradation_under_png") {
      public val instance: LandBgPianoroomSettingGradationUnder =
          LandBgPianoroomSettingGradationUnder()
    }
  }

  /**
   * The name string keeps its capitals, so toString prints
   * ImageKey.land_bg_pianoroom_setting_GrandExpressionModeling_png(value=847608).
   */
  public class LandBgPianoroomSettingGrandExpressionModeling : ImageKey(847608, "land_bg_pianoroom_setting_GrandExpressionModeling_png") {
    public companion object : ImageKey(847608, "land_bg_pianoroom_setting_GrandExpressionModeling_png") {
      public val instance: LandBgPianoroomSettingGrandExpressionModeling =
          LandBgPianoroomSettingGrandExpressionModeling()
    }
  }

  /**
   * hashCode returns 690789; the non-Land key is 942675.
   */
  public class LandBgPianoroomSettingHalfpedalpoint : ImageKey(690789, "land_bg_pianoroom_setting_halfpedalpoint_png") {
    public companion object : ImageKey(690789, "land_bg_pianoroom_setting_halfpedalpoint_png") {
      public val instance: LandBgPianoroomSettingHalfpedalpoint =
          LandBgPianoroomSettingHalfpedalpoint()
    }
  }

  /**
   * Value 530193; the non-Land key is 622145.
   */
  public class LandBgPianoroomSettingKeyoffsampling : ImageKey(530193, "land_bg_pianoroom_setting_keyoffsampling_png") {
    public companion object : ImageKey(530193, "land_bg_pianoroom_setting_keyoffsampling_png") {
      public val instance: LandBgPianoroomSettingKeyoffsampling =
          LandBgPianoroomSettingKeyoffsampling()
    }
  }

  /**
   * toString gives ImageKey.land_bg_pianoroom_setting_mastertuning_png(value=732949); the non-Land
   * key is 594965.
   */
  public class LandBgPianoroomSettingMastertuning : ImageKey(732949, "land_bg_pianoroom_setting_mastertuning_png") {
    public companion object : ImageKey(732949, "land_bg_pianoroom_setting_mastertuning_png") {
      public val instance: LandBgPianoroomSettingMastertuning =
          LandBgPianoroomSettingMastertuning()
    }
  }

  /**
   * hashCode returns 572067; the non-Land key is 684773.
   */
  public class LandBgPianoroomSettingStringresonance : ImageKey(572067, "land_bg_pianoroom_setting_stringresonance_png") {
    public companion object : ImageKey(572067, "land_bg_pianoroom_setting_stringresonance_png") {
      public val instance: LandBgPianoroomSettingStringresonance =
          LandBgPianoroomSettingStringresonance()
    }
  }

  /**
   * Value 528708; the non-Land key is 644137.
   */
  public class LandBgPianoroomSettingVirtualresonancemodeling : ImageKey(528708, "land_bg_pianoroom_setting_virtualresonancemodeling_png") {
    public companion object : ImageKey(528708, "land_bg_pianoroom_setting_virtualresonancemodeling_png") {
      public val instance: LandBgPianoroomSettingVirtualresonancemodeling =
          LandBgPianoroomSettingVirtualresonancemodeling()
    }
  }

  /**
   * toString gives ImageKey.land_bg_style_main_70spoprock_png(value=810541).
   */
  public class LandBgStyleMain70spoprock : ImageKey(810541, "land_bg_style_main_70spoprock_png") {
    public companion object : ImageKey(810541, "land_bg_style_main_70spoprock_png") {
      public val instance: LandBgStyleMain70spoprock = LandBgStyleMain70spoprock()
    }
  }

  /**
   * Value 474537; the non-Land key is 875220.
   */
  public class LandBgStyleMainBallroom : ImageKey(474537, "land_bg_style_main_ballroom_png") {
    public companion object : ImageKey(474537, "land_bg_style_main_ballroom_png") {
      public val instance: LandBgStyleMainBallroom = LandBgStyleMainBallroom()
    }
  }

  /**
   * hashCode returns 680448; the non-Land key is 483615.
   */
  public class LandBgStyleMainBigband : ImageKey(680448, "land_bg_style_main_bigband_png") {
    public companion object : ImageKey(680448, "land_bg_style_main_bigband_png") {
      public val instance: LandBgStyleMainBigband = LandBgStyleMainBigband()
    }
  }

  /**
   * toString gives ImageKey.land_bg_style_main_brazil_png(value=507891).
   */
  public class LandBgStyleMainBrazil : ImageKey(507891, "land_bg_style_main_brazil_png") {
    public companion object : ImageKey(507891, "land_bg_style_main_brazil_png") {
      public val instance: LandBgStyleMainBrazil = LandBgStyleMainBrazil()
    }
  }

  /**
   * Value 261178; the non-Land key is 196816.
   */
  public class LandBgStyleMainClassic : ImageKey(261178, "land_bg_style_main_classic_png") {
    public companion object : ImageKey(261178, "land_bg_style_main_classic_png") {
      public val instance: LandBgStyleMainClassic = LandBgStyleMainClassic()
    }
  }

  /**
   * hashCode returns 198354; the non-Land key is 333837.
   */
  public class LandBgStyleMainCuba : ImageKey(198354, "land_bg_style_main_cuba_png") {
    public companion object : ImageKey(198354, "land_bg_style_main_cuba_png") {
      public val instance: LandBgStyleMainCuba = LandBgStyleMainCuba()
    }
  }

  /**
   * toString gives ImageKey.land_bg_style_main_disco_png(value=421695).
   */
  public class LandBgStyleMainDisco : ImageKey(421695, "land_bg_style_main_disco_png") {
    public companion object : ImageKey(421695, "land_bg_style_main_disco_png") {
      public val instance: LandBgStyleMainDisco = LandBgStyleMainDisco()
    }
  }

  /**
   * Value 875990; the non-Land key is 287411.
   */
  public class LandBgStyleMainDixietradjazz : ImageKey(875990, "land_bg_style_main_dixietradjazz_png") {
    public companion object : ImageKey(875990, "land_bg_style_main_dixietradjazz_png") {
      public val instance: LandBgStyleMainDixietradjazz = LandBgStyleMainDixietradjazz()
    }
  }

  /**
   * hashCode returns 366807; the non-Land key is 342179.
   */
  public class LandBgStyleMainEuropean : ImageKey(366807, "land_bg_style_main_european_png") {
    public companion object : ImageKey(366807, "land_bg_style_main_european_png") {
      public val instance: LandBgStyleMainEuropean = LandBgStyleMainEuropean()
    }
  }

  /**
   * toString gives ImageKey.land_bg_style_main_gospel_png(value=528963).
   */
  public class LandBgStyleMainGospel : ImageKey(528963, "land_bg_style_main_gospel_png") {
    public companion object : ImageKey(528963, "land_bg_style_main_gospel_png") {
      public val instance: LandBgStyleMainGospel = LandBgStyleMainGospel()
    }
  }

  /**
   * Value 332421; the non-Land key is 775034.
   */
  public class LandBgStyleMainHoliday : ImageKey(332421, "land_bg_style_main_holiday_png") {
    public companion object : ImageKey(332421, "land_bg_style_main_holiday_png") {
      public val instance: LandBgStyleMainHoliday = LandBgStyleMainHoliday()
    }
  }

  /**
   * hashCode returns 205624; the non-Land key is 666232.
   */
  public class LandBgStyleMainJazzcombo : ImageKey(205624, "land_bg_style_main_jazzcombo_png") {
    public companion object : ImageKey(205624, "land_bg_style_main_jazzcombo_png") {
      public val instance: LandBgStyleMainJazzcombo = LandBgStyleMainJazzcombo()
    }
  }

  /**
   * toString gives ImageKey.land_bg_style_main_marchpolka_png(value=955014).
   */
  public class LandBgStyleMainMarchpolka : ImageKey(955014, "land_bg_style_main_marchpolka_png") {
    public companion object : ImageKey(955014, "land_bg_style_main_marchpolka_png") {
      public val instance: LandBgStyleMainMarchpolka = LandBgStyleMainMarchpolka()
    }
  }

  /**
   * Value 558458; the non-Land key is 387362.
   */
  public class LandBgStyleMainMexico : ImageKey(558458, "land_bg_style_main_mexico_png") {
    public companion object : ImageKey(558458, "land_bg_style_main_mexico_png") {
      public val instance: LandBgStyleMainMexico = LandBgStyleMainMexico()
    }
  }

  /**
   * hashCode returns 196175; the non-Land key is 213592.
   */
  public class LandBgStyleMainModerncountry : ImageKey(196175, "land_bg_style_main_moderncountry_png") {
    public companion object : ImageKey(196175, "land_bg_style_main_moderncountry_png") {
      public val instance: LandBgStyleMainModerncountry = LandBgStyleMainModerncountry()
    }
  }

  /**
   * toString gives ImageKey.land_bg_style_main_modernrb_png(value=446606).
   */
  public class LandBgStyleMainModernrb : ImageKey(446606, "land_bg_style_main_modernrb_png") {
    public companion object : ImageKey(446606, "land_bg_style_main_modernrb_png") {
      public val instance: LandBgStyleMainModernrb = LandBgStyleMainModernrb()
    }
  }

  /**
   * Value 856661; the non-Land key is 809174.
   */
  public class LandBgStyleMainMovieshow : ImageKey(856661, "land_bg_style_main_movieshow_png") {
    public companion object : ImageKey(856661, "land_bg_style_main_movieshow_png") {
      public val instance: LandBgStyleMainMovieshow = LandBgStyleMainMovieshow()
    }
  }

  /**
   * hashCode returns 193267; the non-Land key is 969957.
   */
  public class LandBgStyleMainOrgan : ImageKey(193267, "land_bg_style_main_organ_png") {
    public companion object : ImageKey(193267, "land_bg_style_main_organ_png") {
      public val instance: LandBgStyleMainOrgan = LandBgStyleMainOrgan()
    }
  }

  /**
   * toString gives ImageKey.land_bg_style_main_poprockballad_png(value=138550).
   */
  public class LandBgStyleMainPoprockballad : ImageKey(138550, "land_bg_style_main_poprockballad_png") {
    public companion object : ImageKey(138550, "land_bg_style_main_poprockballad_png") {
      public val instance: LandBgStyleMainPoprockballad = LandBgStyleMainPoprockballad()
    }
  }

  /**
   * Value 766169; the non-Land key is 309580.
   */
  public class LandBgStyleMainPop : ImageKey(766169, "land_bg_style_main_pop_png") {
    public companion object : ImageKey(766169, "land_bg_style_main_pop_png") {
      public val instance: LandBgStyleMainPop = LandBgStyleMainPop()
    }
  }

  /**
   * hashCode returns 227365; the non-Land key is 974834.
   */
  public class LandBgStyleMainRock : ImageKey(227365, "land_bg_style_main_rock_png") {
    public companion object : ImageKey(227365, "land_bg_style_main_rock_png") {
      public val instance: LandBgStyleMainRock = LandBgStyleMainRock()
    }
  }

  /**
   * toString gives ImageKey.land_bg_style_main_schlager_png(value=128642).
   */
  public class LandBgStyleMainSchlager : ImageKey(128642, "land_bg_style_main_schlager_png") {
    public companion object : ImageKey(128642, "land_bg_style_main_schlager_png") {
      public val instance: LandBgStyleMainSchlager = LandBgStyleMainSchlager()
    }
  }

  /**
   * Value 300056; the non-Land key is 684651.
   */
  public class LandBgStyleMainSoul : ImageKey(300056, "land_bg_style_main_soul_png") {
    public companion object : ImageKey(300056, "land_bg_style_main_soul_png") {
      public val instance: LandBgStyleMainSoul = LandBgStyleMainSoul()
    }
  }

  /**
   * hashCode returns 108568; the non-Land key is 171874.
   */
  public class LandBgStyleMainTradcountry : ImageKey(108568, "land_bg_style_main_tradcountry_png") {
    public companion object : ImageKey(108568, "land_bg_style_main_tradcountry_png") {
      public val instance: LandBgStyleMainTradcountry = LandBgStyleMainTradcountry()
    }
  }

  /**
   * toString gives ImageKey.land_bg_style_main_trance_png(value=678496).
   */
  public class LandBgStyleMainTrance : ImageKey(678496, "land_bg_style_main_trance_png") {
    public companion object : ImageKey(678496, "land_bg_style_main_trance_png") {
      public val instance: LandBgStyleMainTrance = LandBgStyleMainTrance()
    }
  }

  /**
   * Value 519034; the non-Land key is 808093.
   */
  public class LandBgStyleMainWorship : ImageKey(519034, "land_bg_style_main_worship_png") {
    public companion object : ImageKey(519034, "land_bg_style_main_worship_png") {
      public val instance: LandBgStyleMainWorship = LandBgStyleMainWorship()
    }
  }

  /**
   * hashCode returns 728913; the non-Land key is 354157.
   */
  public class LandBgVoiceMainGradationUnder : ImageKey(728913, "land_bg_voice_main_gradation_under_png") {
    public companion object : ImageKey(728913, "land_bg_voice_main_gradation_under_png") {
      public val instance: LandBgVoiceMainGradationUnder = LandBgVoiceMainGradationUnder()
    }
  }

  /**
   * toString gives ImageKey.land_icon_pianoroom_main_arrow_left_png(value=165686).
   */
  public class LandIconPianoroomMainArrowLeft : ImageKey(165686, "land_icon_pianoroom_main_arrow_left_png") {
    public companion object : ImageKey(165686, "land_icon_pianoroom_main_arrow_left_png") {
      public val instance: LandIconPianoroomMainArrowLeft = LandIconPianoroomMainArrowLeft()
    }
  }

  /**
   * Value 874093; the non-Land key is 625892.
   */
  public class LandIconPianoroomMainArrowRight : ImageKey(874093, "land_icon_pianoroom_main_arrow_right_png") {
    public companion object : ImageKey(874093, "land_icon_pianoroom_main_arrow_right_png") {
      public val instance: LandIconPianoroomMainArrowRight = LandIconPianoroomMainArrowRight()
    }
  }

  /**
   * hashCode returns 655590; IconVoiceMainSplit is 790426.
   */
  public class LandIconVoiceMainSplit : ImageKey(655590, "land_icon_voice_main_split_png") {
    public companion object : ImageKey(655590, "land_icon_voice_main_split_png") {
      public val instance: LandIconVoiceMainSplit = LandIconVoiceMainSplit()
    }
  }

  /**
   * toString gives ImageKey.txt_pianoroom_setting_touchcurve_touch_png(value=740593).
   */
  public class TxtPianoroomSettingTouchcurveTouch : ImageKey(740593, "txt_pianoroom_setting_touchcurve_touch_png") {
    public companion object : ImageKey(740593, "txt_pianoroom_setting_touchcurve_touch_png") {
      public val instance: TxtPianoroomSettingTouchcurveTouch = TxtPianoroomSettingTouchcurveTouch()
    }
  }

  /**
   * Value 158256; the Touch key is 740593.
   */
  public class TxtPianoroomSettingTouchcurveVelocity : ImageKey(158256, "txt_pianoroom_setting_touchcurve_velocity_png") {
    public companion object : ImageKey(158256, "txt_pianoroom_setting_touchcurve_velocity_png") {
      public val instance: TxtPianoroomSettingTouchcurveVelocity =
          TxtPianoroomSettingTouchcurveVelocity()
    }
  }

  /**
   * Carries any number that no named key matched. It passes no name, so name stays null and
   * toString reports UNRECOGNIZED. Equality still uses value alone, so UnknownKey(n) equals any
   * named key whose value is n.
   */
  public class UnknownKey(
    `value`: Int,
  ) : ImageKey(value)

  /**
   * The companion pbandk calls when decoding: implementing Message.Enum.Companion means fromValue
   * turns a number read from a message back into an ImageKey.
   */
  public companion object : Message.Enum.Companion<ImageKey> {
    // All known keys; values not listed here map to UnknownKey
    public val values: List<ImageKey> by lazy {
      // lazy, in its default synchronized mode, builds the list once on the first read of values.
      // Touching each X.instance here also initializes that class's companion. List order is the
      // search order for fromValue, so if two entries ever shared a number, the earlier one would
      // win.
      listOf(
        BgPianoroomMainCathedral.instance,
        BgPianoroomMainChamber.instance,
        BgPianoroomMainClub.instance,
        BgPianoroomMainConcerthall.instance,
        BgPianoroomMainGradationTop.instance,
        BgPianoroomMainGradationUnder.instance,
        BgPianoroomMainOff.instance,
        BgPianoroomMainRecitalhall.instance,
        BgPianoroomMainRoom.instance,
        BgPianoroomSettingAliquotresonance.instance,
        BgPianoroomSettingBodyresonance.instance,
        BgPianoroomSettingBrightness.instance,
        BgPianoroomSettingDamperresonance.instance,
        BgPianoroomSettingGradationUnder.instance,
        BgPianoroomSettingGrandExpressionModeling.instance,
        BgPianoroomSettingHalfpedalpoint.instance,
        BgPianoroomSettingKeyoffsampling.instance,
        BgPianoroomSettingMastertuning.instance,
        BgPianoroomSettingStringresonance.instance,
        BgPianoroomSettingVirtualresonancemodeling.instance,
        BgStyleMain70spoprock.instance,
        BgStyleMainBallroom.instance,
        BgStyleMainBigband.instance,
        BgStyleMainBrazil.instance,
        BgStyleMainClassic.instance,
        BgStyleMainCuba.instance,
        BgStyleMainDisco.instance,
        BgStyleMainDixietradjazz.instance,
        BgStyleMainEuropean.instance,
        BgStyleMainGospel.instance,
        BgStyleMainHoliday.instance,
        BgStyleMainJazzcombo.instance,
        BgStyleMainMarchpolka.instance,
        BgStyleMainMexico.instance,
        BgStyleMainModerncountry.instance,
        BgStyleMainModernrb.instance,
        BgStyleMainMovieshow.instance,
        BgStyleMainOrgan.instance,
        BgStyleMainPoprockballad.instance,
        BgStyleMainPop.instance,
        BgStyleMainRock.instance,
        BgStyleMainSchlager.instance,
        BgStyleMainSoul.instance,
        BgStyleMainTradcountry.instance,
        BgStyleMainTrance.instance,
        BgStyleMainWorship.instance,
        BgVoiceMainGradationUnder.instance,
        BtnSongMainAbrepeatAbOff.instance,
        BtnSongMainAbrepeatAbOn.instance,
        BtnSongMainAbrepeatAOn.instance,
        BtnSongMainAbrepeatOff.instance,
        IconArrowDown.instance,
        IconArrowLeft.instance,
        IconArrowRight.instance,
        IconArrowUp.instance,
        IconBalanceAuxin.instance,
        IconBalanceMic.instance,
        IconBalance.instance,
        IconBalanceRhythm.instance,
        IconCheck.instance,
        IconClose.instance,
        IconConecctionNetworklist0.instance,
        IconConecctionNetworklist1.instance,
        IconConecctionNetworklist2.instance,
        IconConecctionNetworklist3.instance,
        IconConecctionNetworklist4.instance,
        IconConecctionNetworklistKey.instance,
        IconConecctionRefresh.instance,
        IconConecctionSetting.instance,
        IconDemoPlayerPlay.instance,
        IconDemoPlayerStop.instance,
        IconDemoSetting.instance,
        IconEdit.instance,
        IconEllipsis.instance,
        IconHelpOff.instance,
        IconHelpOn.instance,
        IconInformation.instance,
        IconKeyBlackkey.instance,
        IconKeyWhitekey.instance,
        IconMenuConnectionOff.instance,
        IconMenuConnectionOn.instance,
        IconMenuConnection.instance,
        IconMenuDemo.instance,
        IconMenuManual.instance,
        IconMenuPianoreset.instance,
        IconMenuPianoroom.instance,
        IconMenu.instance,
        IconMenuSong.instance,
        IconMenuStyle.instance,
        IconMenuUtility.instance,
        IconMenuVoice.instance,
        IconMetronomeLeft.instance,
        IconMetronomeRight.instance,
        IconMetronomeStop.instance,
        IconMetronomPlay.instance,
        IconMetronomStop.instance,
        IconMixerArrowDown.instance,
        IconPause.instance,
        IconPianoroomMainArrowLeft.instance,
        IconPianoroomMainArrowRight.instance,
        IconPianoroomMainSetting.instance,
        IconPianoroomSettingMenuGrandExpressionModeling.instance,
        IconPianoroomSettingMeunAliquotresonance.instance,
        IconPianoroomSettingMeunBodyresonance.instance,
        IconPianoroomSettingMeunBrightness.instance,
        IconPianoroomSettingMeunDamperresonance.instance,
        IconPianoroomSettingMeunEachkeytuning.instance,
        IconPianoroomSettingMeunEnvironment.instance,
        IconPianoroomSettingMeunHalfpedalpoint.instance,
        IconPianoroomSettingMeunKeyoffsampling.instance,
        IconPianoroomSettingMeunLidposition.instance,
        IconPianoroomSettingMeunMastertune.instance,
        IconPianoroomSettingMeunStringresonance.instance,
        IconPianoroomSettingMeunTouchcurve.instance,
        IconPianoroomSettingMeunVrm.instance,
        IconPianoroomSettingTouchcurveBase.instance,
        IconPianoroomSettingTouchcurveHard1.instance,
        IconPianoroomSettingTouchcurveHard2.instance,
        IconPianoroomSettingTouchcurveMedium.instance,
        IconPianoroomSettingTouchcurveSoft1.instance,
        IconPianoroomSettingTouchcurveSoft2.instance,
        IconPlay.instance,
        IconPlusminusMinus.instance,
        IconPlusminusPlus.instance,
        IconRecordingPause.instance,
        IconRecordingPlay.instance,
        IconRecordingStart.instance,
        IconRecordingStop.instance,
        IconRecFlash.instance,
        IconRecStop.instance,
        IconRecWait.instance,
        IconRegistrationEditCheckboxOff.instance,
        IconRegistrationEditCheckboxOn.instance,
        IconRegistrationEditNamedeleteOn.instance,
        IconRegistrationEditSort.instance,
        IconRegistration.instance,
        IconSearch.instance,
        IconSongMainAccompanimentscorepattern.instance,
        IconSongMainArrowRightBig.instance,
        IconSongMainArrowRightSmall.instance,
        IconSongMainChordedit.instance,
        IconSongMainChordSpeaker.instance,
        IconSongMainFastfoward.instance,
        IconSongMainGuideOff.instance,
        IconSongMainGuideOn.instance,
        IconSongMainPlay.instance,
        IconSongMainRewind.instance,
        IconSongMainSetting.instance,
        IconSongMainStop.instance,
        IconSongMainTabChord.instance,
        IconSongMainTabLyric.instance,
        IconSongMainTabScore.instance,
        IconSongScoreNote63x.instance,
        IconSongSelect50classicsArrangement.instance,
        IconSongSelect50classicsDuets.instance,
        IconSongSelect50classicsOriginalcompostions.instance,
        IconSongSelect50popularChildrensmusic.instance,
        IconSongSelect50popularFolk.instance,
        IconSongSelect50popularHolidayevent.instance,
        IconSongSelect50popularJpop.instance,
        IconSongSelect50popularPop.instance,
        IconSongSelect50popularStandard.instance,
        IconSongSelectAudiosong.instance,
        IconSongSelectLessonBeyer.instance,
        IconSongSelectLessonBurgmuller2.instance,
        IconSongSelectLessonBurgmuller.instance,
        IconSongSelectLessonCzerny100.instance,
        IconSongSelectLessonCzerny30.instance,
        IconSongSelectLessonHanon.instance,
        IconSongSelectMenu50greatsforthepiano.instance,
        IconSongSelectMenu50popular.instance,
        IconSongSelectMenuFavorites.instance,
        IconSongSelectMenuLesson.instance,
        IconSongSelectMenuMusic.instance,
        IconSongSelectMenuNewrecording.instance,
        IconSongSelectMenuUsersongs.instance,
        IconSongSelectNextsong.instance,
        IconSongSelectPdfLessonBeyer.instance,
        IconSongSelectPdfLessonBurgmuller.instance,
        IconSongSelectPdfLessonCzerny100.instance,
        IconSongSelectPdfLessonCzerny30.instance,
        IconSongSelectPdfLessonHanon.instance,
        IconSongSelectPlay.instance,
        IconSongSelectPreveoussong.instance,
        IconSongSelectRepert1song.instance,
        IconSongSelectRepertAll.instance,
        IconSongSelectRepertShuffle.instance,
        IconSongSelectStop.instance,
        IconSongSelectUsersongsAlbums.instance,
        IconSongSelectUsersongsArtists.instance,
        IconSongSelectUsersongsFile.instance,
        IconSongSelectUsersongsGenres.instance,
        IconSongSelectUsersongsPlaylists.instance,
        IconSongSelectUsersongsSongsAac.instance,
        IconSongSelectUsersongsSongsMidi.instance,
        IconSongSelectUsersongsSongsMp3.instance,
        IconSongSelectUsersongsSongsPdf.instance,
        IconSongSelectUsersongsSongs.instance,
        IconSongSelectUsersongsSongsWav.instance,
        IconSongSelectUsersongsUpload.instance,
        IconSongSelectUsersongDownload.instance,
        IconSongSettingArrangementAccompanimentscorepatternLefthand.instance,
        IconSongSettingArrangementAccompanimentscorepatternNote0.instance,
        IconSongSettingArrangementAccompanimentscorepatternNote1.instance,
        IconSongSettingArrangementAccompanimentscorepatternNote2.instance,
        IconSongSettingArrangementAccompanimentscorepatternRighthand.instance,
        IconSongSettingArrangementStyleselectMeunRecommendedOn.instance,
        IconSongSettingArrangementStyleselectMeunRecommended.instance,
        IconSongSettingMeunAudioarrange.instance,
        IconSongSettingMeunChord.instance,
        IconSongSettingMeunEdit.instance,
        IconSongSettingMeunLyric.instance,
        IconSongSettingMeunPlayback.instance,
        IconSongSettingMeunScore.instance,
        IconSongSettingSongeditFrameCenter.instance,
        IconSongSettingSongeditFrameLeft.instance,
        IconSongSettingSongeditFrameRight.instance,
        IconSongSettingSongeditQuantizeNote16316.instance,
        IconSongSettingSongeditQuantizeNote1638.instance,
        IconSongSettingSongeditQuantizeNote16.instance,
        IconSongSettingSongeditQuantizeNote32.instance,
        IconSongSettingSongeditQuantizeNote316.instance,
        IconSongSettingSongeditQuantizeNote332.instance,
        IconSongSettingSongeditQuantizeNote34.instance,
        IconSongSettingSongeditQuantizeNote8316.instance,
        IconSongSettingSongeditQuantizeNote4.instance,
        IconSongSettingSongeditQuantizeNote8838.instance,
        IconSongSettingSongeditQuantizeNote8.instance,
        IconStop.instance,
        IconStyleMainSetting.instance,
        IconStyleMainStart.instance,
        IconStyleMainStop.instance,
        IconStyleMainStopSmall.instance,
        IconStyleSelect50srockroll.instance,
        IconStyleSelect60srockroll.instance,
        IconStyleSelect70srockroll.instance,
        IconStyleSelectBallroom.instance,
        IconStyleSelectBigband.instance,
        IconStyleSelectBlues.instance,
        IconStyleSelectBrazil.instance,
        IconStyleSelectCaribbean.instance,
        IconStyleSelectCeltic.instance,
        IconStyleSelectChillout.instance,
        IconStyleSelectClassic.instance,
        IconStyleSelectCountryballad.instance,
        IconStyleSelectCuba.instance,
        IconStyleSelectDance.instance,
        IconStyleSelectDisco.instance,
        IconStyleSelectDixietradjazz.instance,
        IconStyleSelectEasylistening.instance,
        IconStyleSelectEuropean.instance,
        IconStyleSelectFusion.instance,
        IconStyleSelectGospel.instance,
        IconStyleSelectHoliday.instance,
        IconStyleSelectJazzcombo.instance,
        IconStyleSelectJazzwaltz.instance,
        IconStyleSelectLatinpop.instance,
        IconStyleSelectListeningtestOff.instance,
        IconStyleSelectListeningtestOn.instance,
        IconStyleSelectMarchpolka.instance,
        IconStyleSelectMenuCountryBlues.instance,
        IconStyleSelectMenuDance.instance,
        IconStyleSelectMenuEntertainment.instance,
        IconStyleSelectMenuLatinWorld.instance,
        IconStyleSelectMenuPopRock.instance,
        IconStyleSelectMenuSoulRB.instance,
        IconStyleSelectMenuStandardsJazz.instance,
        IconStyleSelectMexico.instance,
        IconStyleSelectModerncountry.instance,
        IconStyleSelectModernrb.instance,
        IconStyleSelectMovieshow.instance,
        IconStyleSelectOrchestraswing.instance,
        IconStyleSelectOrgan.instance,
        IconStyleSelectPoprockballad.instance,
        IconStyleSelectPop.instance,
        IconStyleSelectRock.instance,
        IconStyleSelectSchlager.instance,
        IconStyleSelectSoul.instance,
        IconStyleSelectTraditionalcountry.instance,
        IconStyleSelectTradwaltz.instance,
        IconStyleSelectTrance.instance,
        IconStyleSelectTypeInfoFreeplay.instance,
        IconStyleSelectTypeInfoPianist.instance,
        IconStyleSelectTypeInfoPro.instance,
        IconStyleSelectTypeInfoSession.instance,
        IconStyleSelectWorld.instance,
        IconStyleSelectWorship.instance,
        IconStyleSettingFingaringI.instance,
        IconTrash.instance,
        IconUtilityMainMenuKeyboard.instance,
        IconUtilityMainMenuMastereq.instance,
        IconUtilityMainMenuMic.instance,
        IconUtilityMainMenuPedal.instance,
        IconUtilityMainMenuSoundsystem.instance,
        IconUtilityMainMenuSystem.instance,
        IconUtilityMainMenuTranspose.instance,
        IconUtilityMastereqSaveload.instance,
        IconUtilityMicTypeinfoT172.instance,
        IconUtilityMicTypeinfoT175.instance,
        IconUtilityMicTypeinfoT176.instance,
        IconUtilityMicTypeinfoT177.instance,
        IconUtilityMicTypeinfoT178.instance,
        IconVoiceMainBigBrasswoodwindBaritonesax.instance,
        IconVoiceMainBigBrasswoodwindBassoon.instance,
        IconVoiceMainBigBrasswoodwindBrassensemble.instance,
        IconVoiceMainBigBrasswoodwindBrasssolotrumpet.instance,
        IconVoiceMainBigBrasswoodwindClarinet.instance,
        IconVoiceMainBigBrasswoodwindEnglishhorn.instance,
        IconVoiceMainBigBrasswoodwindFlugelhorn.instance,
        IconVoiceMainBigBrasswoodwindHorn.instance,
        IconVoiceMainBigBrasswoodwindMutetrumpet.instance,
        IconVoiceMainBigBrasswoodwindOboe.instance,
        IconVoiceMainBigBrasswoodwindOcarina.instance,
        IconVoiceMainBigBrasswoodwindPanflute.instance,
        IconVoiceMainBigBrasswoodwindPiccolo.instance,
        IconVoiceMainBigBrasswoodwindRecorder.instance,
        IconVoiceMainBigBrasswoodwindSaxsection.instance,
        IconVoiceMainBigBrasswoodwindSaxsoloaltosax.instance,
        IconVoiceMainBigBrasswoodwindShakuhachi.instance,
        IconVoiceMainBigBrasswoodwindSopranosax.instance,
        IconVoiceMainBigBrasswoodwindTenorsax.instance,
        IconVoiceMainBigBrasswoodwindTrombonesection.instance,
        IconVoiceMainBigBrasswoodwindTrombone.instance,
        IconVoiceMainBigBrasswoodwindTuba.instance,
        IconVoiceMainBigBrasswoodwindWhistle.instance,
        IconVoiceMainBigBrasswoodwindWoodwindensemble.instance,
        IconVoiceMainBigBrasswoodwindWoodwindsoloflute.instance,
        IconVoiceMainBigBrasswoodwindWoodwindworldbagpipe.instance,
        IconVoiceMainBigChina1Banhu.instance,
        IconVoiceMainBigChina1Erhu.instance,
        IconVoiceMainBigChina1Guzheng.instance,
        IconVoiceMainBigChina1Pipa.instance,
        IconVoiceMainBigChina2Dizi.instance,
        IconVoiceMainBigChina2Sheng.instance,
        IconVoiceMainBigChina2Suona.instance,
        IconVoiceMainBigChina2Yangqin.instance,
        IconVoiceMainBigGuitarbassAcousticbass.instance,
        IconVoiceMainBigGuitarbassBanjo.instance,
        IconVoiceMainBigGuitarbassBass.instance,
        IconVoiceMainBigGuitarbassCleansolid.instance,
        IconVoiceMainBigGuitarbassDistortionsolid.instance,
        IconVoiceMainBigGuitarbassDulcimer.instance,
        IconVoiceMainBigGuitarbassFlamencogtr.instance,
        IconVoiceMainBigGuitarbassFretlessbass.instance,
        IconVoiceMainBigGuitarbassJazzgtr.instance,
        IconVoiceMainBigGuitarbassKoto.instance,
        IconVoiceMainBigGuitarbassMandlin.instance,
        IconVoiceMainBigGuitarbassNyronacousticgtr.instance,
        IconVoiceMainBigGuitarbassOverdrive.instance,
        IconVoiceMainBigGuitarbassPedalsteelguitar.instance,
        IconVoiceMainBigGuitarbassShamisen.instance,
        IconVoiceMainBigGuitarbassSteelacousticgtr.instance,
        IconVoiceMainBigGuitarbassWorldsitar.instance,
        IconVoiceMainBigGuitarbassZither.instance,
        IconVoiceMainBigOrganAccordion.instance,
        IconVoiceMainBigOrganBandneon.instance,
        IconVoiceMainBigOrganClassicalpipe.instance,
        IconVoiceMainBigOrganHarmonica.instance,
        IconVoiceMainBigOrganHomeorgan.instance,
        IconVoiceMainBigOrganOrganflutes.instance,
        IconVoiceMainBigOrganTheatrepipe.instance,
        IconVoiceMainBigOrganTonewheelorgan.instance,
        IconVoiceMainBigOrganTransistororgan.instance,
        IconVoiceMainBigOtherLegacy.instance,
        IconVoiceMainBigPercussionBrush.instance,
        IconVoiceMainBigPercussionCelesta.instance,
        IconVoiceMainBigPercussionChromaticpercussion.instance,
        IconVoiceMainBigPercussionCubanlatin.instance,
        IconVoiceMainBigPercussionDancekit.instance,
        IconVoiceMainBigPercussionDrumkit.instance,
        IconVoiceMainBigPercussionGlocken.instance,
        IconVoiceMainBigPercussionHarp.instance,
        IconVoiceMainBigPercussionKalimba.instance,
        IconVoiceMainBigPercussionMarimba.instance,
        IconVoiceMainBigPercussionMusicbox.instance,
        IconVoiceMainBigPercussionOrchestralpercussion.instance,
        IconVoiceMainBigPercussionPowerkit.instance,
        IconVoiceMainBigPercussionSfx.instance,
        IconVoiceMainBigPercussionSteeldrums.instance,
        IconVoiceMainBigPercussionSymphonykit.instance,
        IconVoiceMainBigPercussionTimpani.instance,
        IconVoiceMainBigPercussionTubularbell.instance,
        IconVoiceMainBigPercussionTurkisharabic.instance,
        IconVoiceMainBigPercussionWorldpercussionkits.instance,
        IconVoiceMainBigPercussionXylophone.instance,
        IconVoiceMainBigPianoBeethovenPiano.instance,
        IconVoiceMainBigPianoBosendorfer.instance,
        IconVoiceMainBigPianoCfxgrand.instance,
        IconVoiceMainBigPianoCfxDx7.instance,
        IconVoiceMainBigPianoCfxSynth.instance,
        IconVoiceMainBigPianoChopinPiano.instance,
        IconVoiceMainBigPianoClassical.instance,
        IconVoiceMainBigPianoClavi.instance,
        IconVoiceMainBigPianoElectricpiano.instance,
        IconVoiceMainBigPianoFmepianodx7lld.instance,
        IconVoiceMainBigPianoGrandpianoc7.instance,
        IconVoiceMainBigPianoHarpsichord.instance,
        IconVoiceMainBigPianoHonkytonkpiano.instance,
        IconVoiceMainBigPianoMozartPiano.instance,
        IconVoiceMainBigPianoPianolayer.instance,
        IconVoiceMainBigPianoRhodes.instance,
        IconVoiceMainBigPianoRomantic.instance,
        IconVoiceMainBigPianoScarlattiPiano.instance,
        IconVoiceMainBigPianoUprightpianou1.instance,
        IconVoiceMainBigStringsvocalBoyschoir.instance,
        IconVoiceMainBigStringsvocalCello.instance,
        IconVoiceMainBigStringsvocalChoir.instance,
        IconVoiceMainBigStringsvocalJazzvocal.instance,
        IconVoiceMainBigStringsvocalOrchestrallayers.instance,
        IconVoiceMainBigStringsvocalPopvocal.instance,
        IconVoiceMainBigStringsvocalStringensemble.instance,
        IconVoiceMainBigStringsvocalStringsoloviolin.instance,
        IconVoiceMainBigStringsvocalViola.instance,
        IconVoiceMainBigSynthSynthbrassrolandjupiter.instance,
        IconVoiceMainBigSynthSynthdance.instance,
        IconVoiceMainBigSynthSyntheffectsmotifxf.instance,
        IconVoiceMainBigSynthSynthleadmoog.instance,
        IconVoiceMainBigSynthSynthpadprophet5.instance,
        IconVoiceMainBigSynthSynthpercussionrolandd50.instance,
        IconVoiceMainBigSynthSynthstringsoberheim.instance,
        IconVoiceMainSetting.instance,
        IconVoiceMainSmallBrasswoodwindBaritonesax.instance,
        IconVoiceMainSmallBrasswoodwindBassoon.instance,
        IconVoiceMainSmallBrasswoodwindBrassensemble.instance,
        IconVoiceMainSmallBrasswoodwindBrasssolotrumpet.instance,
        IconVoiceMainSmallBrasswoodwindClarinet.instance,
        IconVoiceMainSmallBrasswoodwindEnglishhorn.instance,
        IconVoiceMainSmallBrasswoodwindFlugelhorn.instance,
        IconVoiceMainSmallBrasswoodwindHorn.instance,
        IconVoiceMainSmallBrasswoodwindMutetrumpet.instance,
        IconVoiceMainSmallBrasswoodwindOboe.instance,
        IconVoiceMainSmallBrasswoodwindOcarina.instance,
        IconVoiceMainSmallBrasswoodwindPanflute.instance,
        IconVoiceMainSmallBrasswoodwindPiccolo.instance,
        IconVoiceMainSmallBrasswoodwindRecorder.instance,
        IconVoiceMainSmallBrasswoodwindSaxsection.instance,
        IconVoiceMainSmallBrasswoodwindSaxsoloaltosax.instance,
        IconVoiceMainSmallBrasswoodwindShakuhachi.instance,
        IconVoiceMainSmallBrasswoodwindSopranosax.instance,
        IconVoiceMainSmallBrasswoodwindTenorsax.instance,
        IconVoiceMainSmallBrasswoodwindTrombonesection.instance,
        IconVoiceMainSmallBrasswoodwindTrombone.instance,
        IconVoiceMainSmallBrasswoodwindTuba.instance,
        IconVoiceMainSmallBrasswoodwindWhistle.instance,
        IconVoiceMainSmallBrasswoodwindWoodwindensemble.instance,
        IconVoiceMainSmallBrasswoodwindWoodwindsoloflute.instance,
        IconVoiceMainSmallBrasswoodwindWoodwindworldbagpipe.instance,
        IconVoiceMainSmallChina1Banhu.instance,
        IconVoiceMainSmallChina1Erhu.instance,
        IconVoiceMainSmallChina1Guzheng.instance,
        IconVoiceMainSmallChina1Pipa.instance,
        IconVoiceMainSmallChina2Dizi.instance,
        IconVoiceMainSmallChina2Sheng.instance,
        IconVoiceMainSmallChina2Suona.instance,
        IconVoiceMainSmallChina2Yangqin.instance,
        IconVoiceMainSmallGuitarbassAcousticbass.instance,
        IconVoiceMainSmallGuitarbassBanjo.instance,
        IconVoiceMainSmallGuitarbassBass.instance,
        IconVoiceMainSmallGuitarbassCleansolid.instance,
        IconVoiceMainSmallGuitarbassDistortionsolid.instance,
        IconVoiceMainSmallGuitarbassDulcimer.instance,
        IconVoiceMainSmallGuitarbassFlamencogtr.instance,
        IconVoiceMainSmallGuitarbassFretlessbass.instance,
        IconVoiceMainSmallGuitarbassJazzgtr.instance,
        IconVoiceMainSmallGuitarbassKoto.instance,
        IconVoiceMainSmallGuitarbassMandlin.instance,
        IconVoiceMainSmallGuitarbassNyronacousticgtr.instance,
        IconVoiceMainSmallGuitarbassOverdrive.instance,
        IconVoiceMainSmallGuitarbassPedalsteelguitar.instance,
        IconVoiceMainSmallGuitarbassShamisen.instance,
        IconVoiceMainSmallGuitarbassSteelacousticgtr.instance,
        IconVoiceMainSmallGuitarbassWorldsitar.instance,
        IconVoiceMainSmallGuitarbassZither.instance,
        IconVoiceMainSmallOrganAccordion.instance,
        IconVoiceMainSmallOrganBandneon.instance,
        IconVoiceMainSmallOrganClassicalpipe.instance,
        IconVoiceMainSmallOrganHarmonica.instance,
        IconVoiceMainSmallOrganHomeorgan.instance,
        IconVoiceMainSmallOrganOrganflutes.instance,
        IconVoiceMainSmallOrganTheatrepipe.instance,
        IconVoiceMainSmallOrganTonewheelorgan.instance,
        IconVoiceMainSmallOrganTransistororgan.instance,
        IconVoiceMainSmallOtherLegacy.instance,
        IconVoiceMainSmallPercussiondrumsBrush.instance,
        IconVoiceMainSmallPercussiondrumsCelesta.instance,
        IconVoiceMainSmallPercussiondrumsChromaticpercussion.instance,
        IconVoiceMainSmallPercussiondrumsCubanlatin.instance,
        IconVoiceMainSmallPercussiondrumsDancekit.instance,
        IconVoiceMainSmallPercussiondrumsDrumkit.instance,
        IconVoiceMainSmallPercussiondrumsGlocken.instance,
        IconVoiceMainSmallPercussiondrumsHarp.instance,
        IconVoiceMainSmallPercussiondrumsKalimba.instance,
        IconVoiceMainSmallPercussiondrumsMarimba.instance,
        IconVoiceMainSmallPercussiondrumsMusicbox.instance,
        IconVoiceMainSmallPercussiondrumsOrchestralpercussion.instance,
        IconVoiceMainSmallPercussiondrumsPowerkit.instance,
        IconVoiceMainSmallPercussiondrumsSfx.instance,
        IconVoiceMainSmallPercussiondrumsSteeldrums.instance,
        IconVoiceMainSmallPercussiondrumsSymphonykit.instance,
        IconVoiceMainSmallPercussiondrumsTimpani.instance,
        IconVoiceMainSmallPercussiondrumsTubularbell.instance,
        IconVoiceMainSmallPercussiondrumsTurkisharabic.instance,
        IconVoiceMainSmallPercussiondrumsWorldpercussionkits.instance,
        IconVoiceMainSmallPercussiondrumsXylophone.instance,
        IconVoiceMainSmallPianoBeethovenPiano.instance,
        IconVoiceMainSmallPianoBosendorfer.instance,
        IconVoiceMainSmallPianoCfxgrand.instance,
        IconVoiceMainSmallPianoCfxDx7.instance,
        IconVoiceMainSmallPianoCfxSynth.instance,
        IconVoiceMainSmallPianoChopinPiano.instance,
        IconVoiceMainSmallPianoClassical.instance,
        IconVoiceMainSmallPianoClavi.instance,
        IconVoiceMainSmallPianoElectricpiano.instance,
        IconVoiceMainSmallPianoFmEpianodx7lld.instance,
        IconVoiceMainSmallPianoGrandpianoc7.instance,
        IconVoiceMainSmallPianoHarpsichord.instance,
        IconVoiceMainSmallPianoHonkytonkpiano.instance,
        IconVoiceMainSmallPianoMozartPiano.instance,
        IconVoiceMainSmallPianoPianolayer.instance,
        IconVoiceMainSmallPianoRhodes.instance,
        IconVoiceMainSmallPianoRomantic.instance,
        IconVoiceMainSmallPianoScarlattiPiano.instance,
        IconVoiceMainSmallPianoUprightpianou1.instance,
        IconVoiceMainSmallStringsvocalBoyschoir.instance,
        IconVoiceMainSmallStringsvocalCello.instance,
        IconVoiceMainSmallStringsvocalChoir.instance,
        IconVoiceMainSmallStringsvocalJazzvocal.instance,
        IconVoiceMainSmallStringsvocalOrchestrallayers.instance,
        IconVoiceMainSmallStringsvocalPopvocal.instance,
        IconVoiceMainSmallStringsvocalStringensemble.instance,
        IconVoiceMainSmallStringsvocalStringsoloviolin.instance,
        IconVoiceMainSmallStringsvocalViola.instance,
        IconVoiceMainSmallSynthSynthbrassrolandjupiter.instance,
        IconVoiceMainSmallSynthSynthdance.instance,
        IconVoiceMainSmallSynthSyntheffectsmotifxf.instance,
        IconVoiceMainSmallSynthSynthleadmoog.instance,
        IconVoiceMainSmallSynthSynthpadprophet5.instance,
        IconVoiceMainSmallSynthSynthpercussionrolandd50.instance,
        IconVoiceMainSmallSynthSynthstringsoberheim.instance,
        IconVoiceMainSplitArrowLeft.instance,
        IconVoiceMainSplitArrowRight.instance,
        IconVoiceMainSplit.instance,
        IconVoiceSelectFavoritesOff.instance,
        IconVoiceSelectFavoritesOn.instance,
        IconVoiceSelectMenuBass.instance,
        IconVoiceSelectMenuBrassWoodwind.instance,
        IconVoiceSelectMenuChina1.instance,
        IconVoiceSelectMenuChina2.instance,
        IconVoiceSelectMenuElectricpiano.instance,
        IconVoiceSelectMenuFortepiano.instance,
        IconVoiceSelectMenuGuiterBass.instance,
        IconVoiceSelectMenuHarpsichord.instance,
        IconVoiceSelectMenuLayer.instance,
        IconVoiceSelectMenuOrgan.instance,
        IconVoiceSelectMenuPercussionDrums.instance,
        IconVoiceSelectMenuPiano.instance,
        IconVoiceSelectMenuStringsVocal.instance,
        IconVoiceSelectMenuSynth.instance,
        IconVoiceSelectMenuXg.instance,
        IconVoiceSelectTypeinfoCool.instance,
        IconVoiceSelectTypeinfoDrums.instance,
        IconVoiceSelectTypeinfoLivedrums.instance,
        IconVoiceSelectTypeinfoLivesfx.instance,
        IconVoiceSelectTypeinfoLive.instance,
        IconVoiceSelectTypeinfoMegavoice.instance,
        IconVoiceSelectTypeinfoNatural.instance,
        IconVoiceSelectTypeinfoOrganflutes2.instance,
        IconVoiceSelectTypeinfoOrganflutes.instance,
        IconVoiceSelectTypeinfoRegular.instance,
        IconVoiceSelectTypeinfoSfx.instance,
        IconVoiceSelectTypeinfoSweet.instance,
        IconVoiceSelectTypeinfoSArt2.instance,
        IconVoiceSelectTypeinfoSArt.instance,
        IconVoiceSelectTypeinfoVrm.instance,
        IconVoiceSettingDuo.instance,
        IconVoiceSettingMixer.instance,
        IconVoiceSettingOctave.instance,
        ImgConecction1En.instance,
        ImgConecction1Jp.instance,
        ImgConecction2En.instance,
        ImgConecction2Jp.instance,
        ImgConecction3En.instance,
        ImgConecction3Jp.instance,
        ImgConecction4En.instance,
        ImgConecction4Jp.instance,
        ImgConecction6En.instance,
        ImgConecction6Jp.instance,
        ImgConecction7En.instance,
        ImgConecction7Jp.instance,
        ImgConecction8En.instance,
        ImgConecction8Jp.instance,
        ImgConecctionPiano.instance,
        ImgConnection10En.instance,
        ImgConnection10Jp.instance,
        ImgConnection5.instance,
        ImgConnection9En.instance,
        ImgConnection9Jp.instance,
        ImgPianoroomMainBosendorferClose.instance,
        ImgPianoroomMainBosendorferFull.instance,
        ImgPianoroomMainBosendorferHalf.instance,
        ImgPianoroomMainCfxgrandClose.instance,
        ImgPianoroomMainCfxgrandFull.instance,
        ImgPianoroomMainCfxgrandHalf.instance,
        ImgPianoroomMainHonkytonkupright.instance,
        ImgPianoroomMainStudiograndClose.instance,
        ImgPianoroomMainStudiograndFull.instance,
        ImgPianoroomMainStudiograndHalf.instance,
        ImgPianoroomMainUprightpiano.instance,
        ImgSongSelectProductcode.instance,
        LandBgPianoroomMainCathedral.instance,
        LandBgPianoroomMainChamber.instance,
        LandBgPianoroomMainClub.instance,
        LandBgPianoroomMainConcertHal.instance,
        LandBgPianoroomMainGradationTop.instance,
        LandBgPianoroomMainGradationUnder.instance,
        LandBgPianoroomMainOff.instance,
        LandBgPianoroomMainRecitalhall.instance,
        LandBgPianoroomMainRoom.instance,
        LandBgPianoroomSettingAliquotresonance.instance,
        LandBgPianoroomSettingBodyresonance.instance,
        LandBgPianoroomSettingBrightness.instance,
        LandBgPianoroomSettingDamperresonance.instance,
        LandBgPianoroomSettingGradationUnder.instance,
        LandBgPianoroomSettingGrandExpressionModeling.instance,
        LandBgPianoroomSettingHalfpedalpoint.instance,
        LandBgPianoroomSettingKeyoffsampling.instance,
        LandBgPianoroomSettingMastertuning.instance,
        LandBgPianoroomSettingStringresonance.instance,
        LandBgPianoroomSettingVirtualresonancemodeling.instance,
        LandBgStyleMain70spoprock.instance,
        LandBgStyleMainBallroom.instance,
        LandBgStyleMainBigband.instance,
        LandBgStyleMainBrazil.instance,
        LandBgStyleMainClassic.instance,
        LandBgStyleMainCuba.instance,
        LandBgStyleMainDisco.instance,
        LandBgStyleMainDixietradjazz.instance,
        LandBgStyleMainEuropean.instance,
        LandBgStyleMainGospel.instance,
        LandBgStyleMainHoliday.instance,
        LandBgStyleMainJazzcombo.instance,
        LandBgStyleMainMarchpolka.instance,
        LandBgStyleMainMexico.instance,
        LandBgStyleMainModerncountry.instance,
        LandBgStyleMainModernrb.instance,
        LandBgStyleMainMovieshow.instance,
        LandBgStyleMainOrgan.instance,
        LandBgStyleMainPoprockballad.instance,
        LandBgStyleMainPop.instance,
        LandBgStyleMainRock.instance,
        LandBgStyleMainSchlager.instance,
        LandBgStyleMainSoul.instance,
        LandBgStyleMainTradcountry.instance,
        LandBgStyleMainTrance.instance,
        LandBgStyleMainWorship.instance,
        LandBgVoiceMainGradationUnder.instance,
        LandIconPianoroomMainArrowLeft.instance,
        LandIconPianoroomMainArrowRight.instance,
        LandIconVoiceMainSplit.instance,
        TxtPianoroomSettingTouchcurveTouch.instance,
        TxtPianoroomSettingTouchcurveVelocity.instance,
      )
    }

    /**
     * A linear scan of values on every call, costing up to one comparison per listed key. For
     * example, fromValue(309580) returns BgStyleMainPop.instance, while fromValue(1) matches
     * nothing and returns a new UnknownKey(1). It never returns null.
     */
    override fun fromValue(`value`: Int): ImageKey = values.find { it.value == value } ?: UnknownKey(value)

    // settings: the icons the voice main screen shows for a part with no voice. The tree holds no
    // value for them, so they carry the field's default value (0) as an unrecognized key.
    public val IconVoiceEmpty: ImageKey get() = UnknownKey(0)
    /**
     * Like IconVoiceEmpty, this getter builds a fresh UnknownKey(0) on every read, so two reads
     * are equal but not the same object; compare with equals, not ===.
     */
    public val IconLeftVoiceEmpty: ImageKey get() = UnknownKey(0)
  }
}
