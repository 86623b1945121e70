/*
 * Defines a closed set of pbandk enum constants, each pairing a wire number with an icon resource
 * name, plus a catch-all subclass for numbers outside the set. Decoding goes through the
 * companion's fromValue, which scans the lazily built values list and falls back to
 * UnrecognizedScoreKey, so any Int yields a key. Identity is by number alone: equals and hashCode
 * read only value, so a named object and an unrecognized key with the same number compare equal.
 * toString prints the icon name, or UNRECOGNIZED when it is null.
 */
package app.action2

import pbandk.Message

/**
 * value is the number carried on the wire and the only field equality uses; iconName names an
 * image resource and is null only for UnrecognizedScoreKey, which passes value alone. Because the
 * class is sealed, every subtype is declared here, so a when over ScoreImageKey is exhaustive only
 * if it covers all 106 objects and UnrecognizedScoreKey, or has an else branch.
 */
public sealed class ScoreImageKey(
    public override val value: Int,
    public val iconName: String? = null,
) : Message.Enum {

    /**
     * Compares by number, not by type or instance: UnrecognizedScoreKey(582) equals
     * SongScoreNote1Key because both hold 582. The named objects carry distinct values (0, and 481
     * through 585 each once), so no two of them are equal to each other.
     */
    public override fun equals(other: Any?): Boolean = other is ScoreImageKey && other.value == value

    /**
     * Int.hashCode returns the number itself, so SongScoreNote1Key hashes to 582; hashing the same
     * field that equals compares keeps the two consistent for use as map keys or in sets.
     */
    public override fun hashCode(): Int = value.hashCode()

    /**
     * SongScoreNote1Key prints ScoreImageKey.icon_song_score_note_1_png(value=582), while
     * UnrecognizedScoreKey(7) has a null iconName and prints ScoreImageKey.UNRECOGNIZED(value=7).
     * An unrecognized key equal to a named one still prints differently, since the text depends on
     * iconName, not on value.
     */
    public override fun toString(): String = "ScoreImageKey.${iconName ?: "UNRECOGNIZED"}(value=$value)"

    /**
     * The number in each object's name does not follow its value: Note1 is 582, Note2 is 575,
     * Note8 is 512. Lookups go by value, so renaming or reordering these declarations changes
     * nothing on the wire, but changing a value changes which key a decoded number resolves to.
     */
    public object SongScoreNote1Key : ScoreImageKey(value = 582, iconName = "icon_song_score_note_1_png")
    public object SongScoreNote2Key : ScoreImageKey(value = 575, iconName = "icon_song_score_note_2_png")
    public object SongScoreNote3Key : ScoreImageKey(value = 574, iconName = "icon_song_score_note_3_png")
    public object SongScoreNote4Key : ScoreImageKey(value = 559, iconName = "icon_song_score_note_4_png")
    public object SongScoreNote5Key : ScoreImageKey(value = 558, iconName = "icon_song_score_note_5_png")
    public object SongScoreNote6Key : ScoreImageKey(value = 566, iconName = "icon_song_score_note_6_png")
    public object SongScoreNote7Key : ScoreImageKey(value = 567, iconName = "icon_song_score_note_7_png")
    public object SongScoreNote8Key : ScoreImageKey(value = 512, iconName = "icon_song_score_note_8_png")
    public object SongScoreNote9Key : ScoreImageKey(value = 511, iconName = "icon_song_score_note_9_png")
    public object SongScoreNote10Key : ScoreImageKey(value = 546, iconName = "icon_song_score_note_10_png")
    public object SongScoreNote11Key : ScoreImageKey(value = 549, iconName = "icon_song_score_note_11_png")
    public object SongScoreNote12Key : ScoreImageKey(value = 554, iconName = "icon_song_score_note_12_png")
    public object SongScoreNote13Key : ScoreImageKey(value = 551, iconName = "icon_song_score_note_13_png")
    public object SongScoreNote14Key : ScoreImageKey(value = 544, iconName = "icon_song_score_note_14_png")
    public object SongScoreNote15Key : ScoreImageKey(value = 539, iconName = "icon_song_score_note_15_png")
    public object SongScoreNote16Key : ScoreImageKey(value = 536, iconName = "icon_song_score_note_16_png")
    public object SongScoreNote17Key : ScoreImageKey(value = 538, iconName = "icon_song_score_note_17_png")
    public object SongScoreNote18Key : ScoreImageKey(value = 531, iconName = "icon_song_score_note_18_png")
    public object SongScoreNote19Key : ScoreImageKey(value = 526, iconName = "icon_song_score_note_19_png")
    public object SongScoreNote20Key : ScoreImageKey(value = 522, iconName = "icon_song_score_note_20_png")
    public object SongScoreNote21Key : ScoreImageKey(value = 525, iconName = "icon_song_score_note_21_png")
    public object SongScoreNote22Key : ScoreImageKey(value = 520, iconName = "icon_song_score_note_22_png")
    public object SongScoreNote23Key : ScoreImageKey(value = 519, iconName = "icon_song_score_note_23_png")
    public object SongScoreNote24Key : ScoreImageKey(value = 530, iconName = "icon_song_score_note_24_png")
    public object SongScoreNote25Key : ScoreImageKey(value = 527, iconName = "icon_song_score_note_25_png")
    public object SongScoreNote26Key : ScoreImageKey(value = 533, iconName = "icon_song_score_note_26_png")
    public object SongScoreNote27Key : ScoreImageKey(value = 534, iconName = "icon_song_score_note_27_png")
    public object SongScoreNote28Key : ScoreImageKey(value = 543, iconName = "icon_song_score_note_28_png")
    public object SongScoreNote29Key : ScoreImageKey(value = 540, iconName = "icon_song_score_note_29_png")
    public object SongScoreNote30Key : ScoreImageKey(value = 529, iconName = "icon_song_score_note_30_png")
    public object SongScoreNote31Key : ScoreImageKey(value = 528, iconName = "icon_song_score_note_31_png")
    public object SongScoreNote32Key : ScoreImageKey(value = 532, iconName = "icon_song_score_note_32_png")
    public object SongScoreNote33Key : ScoreImageKey(value = 535, iconName = "icon_song_score_note_33_png")
    public object SongScoreNote34Key : ScoreImageKey(value = 523, iconName = "icon_song_score_note_34_png")
    public object SongScoreNote35Key : ScoreImageKey(value = 524, iconName = "icon_song_score_note_35_png")
    public object SongScoreNote36Key : ScoreImageKey(value = 521, iconName = "icon_song_score_note_36_png")
    public object SongScoreNote37Key : ScoreImageKey(value = 518, iconName = "icon_song_score_note_37_png")
    public object SongScoreNote38Key : ScoreImageKey(value = 545, iconName = "icon_song_score_note_38_png")
    public object SongScoreNote39Key : ScoreImageKey(value = 550, iconName = "icon_song_score_note_39_png")
    /**
     * 481 is the smallest nonzero value among the named objects; together with the others it fills
     * 481 through 585 with no gap and no repeat.
     */
    public object SongScoreNote40Key : ScoreImageKey(value = 481, iconName = "icon_song_score_note_40_png")
    public object SongScoreNote41Key : ScoreImageKey(value = 488, iconName = "icon_song_score_note_41_png")
    public object SongScoreNote42Key : ScoreImageKey(value = 497, iconName = "icon_song_score_note_42_png")
    public object SongScoreNote43Key : ScoreImageKey(value = 490, iconName = "icon_song_score_note_43_png")
    public object SongScoreNote44Key : ScoreImageKey(value = 515, iconName = "icon_song_score_note_44_png")
    public object SongScoreNote45Key : ScoreImageKey(value = 508, iconName = "icon_song_score_note_45_png")
    public object SongScoreNote46Key : ScoreImageKey(value = 498, iconName = "icon_song_score_note_46_png")
    public object SongScoreNote47Key : ScoreImageKey(value = 505, iconName = "icon_song_score_note_47_png")
    public object SongScoreNote48Key : ScoreImageKey(value = 560, iconName = "icon_song_score_note_48_png")
    public object SongScoreNote49Key : ScoreImageKey(value = 557, iconName = "icon_song_score_note_49_png")
    public object SongScoreNote50Key : ScoreImageKey(value = 516, iconName = "icon_song_score_note_50_png")
    public object SongScoreNote51Key : ScoreImageKey(value = 507, iconName = "icon_song_score_note_51_png")
    public object SongScoreNote52Key : ScoreImageKey(value = 499, iconName = "icon_song_score_note_52_png")
    public object SongScoreNote53Key : ScoreImageKey(value = 504, iconName = "icon_song_score_note_53_png")
    /**
     * The only named object with value 0; fromValue(0) returns it, and it heads the values list
     * because that list runs in ascending value order.
     */
    public object SongScoreNote54Key : ScoreImageKey(value = 0, iconName = "icon_song_score_note_54_png")
    public object SongScoreNote55Key : ScoreImageKey(value = 489, iconName = "icon_song_score_note_55_png")
    public object SongScoreNote56Key : ScoreImageKey(value = 496, iconName = "icon_song_score_note_56_png")
    public object SongScoreNote57Key : ScoreImageKey(value = 491, iconName = "icon_song_score_note_57_png")
    public object SongScoreNote58Key : ScoreImageKey(value = 579, iconName = "icon_song_score_note_58_png")
    /**
     * 585 is the largest value in the set, so this is the last entry in values; any number above
     * it, such as 586, resolves to an UnrecognizedScoreKey.
     */
    public object SongScoreNote59Key : ScoreImageKey(value = 585, iconName = "icon_song_score_note_59_png")
    public object SongScoreNote60Key : ScoreImageKey(value = 561, iconName = "icon_song_score_note_60_png")
    public object SongScoreNote61Key : ScoreImageKey(value = 556, iconName = "icon_song_score_note_61_png")
    public object SongScoreNote62Key : ScoreImageKey(value = 563, iconName = "icon_song_score_note_62_png")
    public object SongScoreNote63Key : ScoreImageKey(value = 570, iconName = "icon_song_score_note_63_png")
    public object SongScoreNote64Key : ScoreImageKey(value = 581, iconName = "icon_song_score_note_64_png")
    public object SongScoreNote65Key : ScoreImageKey(value = 583, iconName = "icon_song_score_note_65_png")
    public object SongScoreNote66Key : ScoreImageKey(value = 578, iconName = "icon_song_score_note_66_png")
    public object SongScoreNote67Key : ScoreImageKey(value = 571, iconName = "icon_song_score_note_67_png")
    public object SongScoreNote68Key : ScoreImageKey(value = 482, iconName = "icon_song_score_note_68_png")
    public object SongScoreNote69Key : ScoreImageKey(value = 487, iconName = "icon_song_score_note_69_png")
    public object SongScoreNote70Key : ScoreImageKey(value = 580, iconName = "icon_song_score_note_70_png")
    public object SongScoreNote71Key : ScoreImageKey(value = 584, iconName = "icon_song_score_note_71_png")
    public object SongScoreNote72Key : ScoreImageKey(value = 577, iconName = "icon_song_score_note_72_png")
    public object SongScoreNote73Key : ScoreImageKey(value = 572, iconName = "icon_song_score_note_73_png")
    public object SongScoreNote74Key : ScoreImageKey(value = 562, iconName = "icon_song_score_note_74_png")
    public object SongScoreNote75Key : ScoreImageKey(value = 555, iconName = "icon_song_score_note_75_png")
    public object SongScoreNote76Key : ScoreImageKey(value = 564, iconName = "icon_song_score_note_76_png")
    public object SongScoreNote77Key : ScoreImageKey(value = 569, iconName = "icon_song_score_note_77_png")
    public object SongScoreNote78Key : ScoreImageKey(value = 517, iconName = "icon_song_score_note_78_png")
    public object SongScoreNote79Key : ScoreImageKey(value = 506, iconName = "icon_song_score_note_79_png")
    public object SongScoreNote80Key : ScoreImageKey(value = 492, iconName = "icon_song_score_note_80_png")
    public object SongScoreNote81Key : ScoreImageKey(value = 495, iconName = "icon_song_score_note_81_png")
    public object SongScoreNote82Key : ScoreImageKey(value = 485, iconName = "icon_song_score_note_82_png")
    public object SongScoreNote83Key : ScoreImageKey(value = 484, iconName = "icon_song_score_note_83_png")
    public object SongScoreNote84Key : ScoreImageKey(value = 503, iconName = "icon_song_score_note_84_png")
    public object SongScoreNote85Key : ScoreImageKey(value = 500, iconName = "icon_song_score_note_85_png")
    public object SongScoreNote86Key : ScoreImageKey(value = 510, iconName = "icon_song_score_note_86_png")
    public object SongScoreNote87Key : ScoreImageKey(value = 513, iconName = "icon_song_score_note_87_png")
    public object SongScoreNote88Key : ScoreImageKey(value = 568, iconName = "icon_song_score_note_88_png")
    public object SongScoreNote89Key : ScoreImageKey(value = 565, iconName = "icon_song_score_note_89_png")
    public object SongScoreNote90Key : ScoreImageKey(value = 502, iconName = "icon_song_score_note_90_png")
    public object SongScoreNote91Key : ScoreImageKey(value = 501, iconName = "icon_song_score_note_91_png")
    public object SongScoreNote92Key : ScoreImageKey(value = 509, iconName = "icon_song_score_note_92_png")
    public object SongScoreNote93Key : ScoreImageKey(value = 514, iconName = "icon_song_score_note_93_png")
    public object SongScoreNote94Key : ScoreImageKey(value = 493, iconName = "icon_song_score_note_94_png")
    public object SongScoreNote95Key : ScoreImageKey(value = 494, iconName = "icon_song_score_note_95_png")
    public object SongScoreNote96Key : ScoreImageKey(value = 486, iconName = "icon_song_score_note_96_png")
    public object SongScoreNote97Key : ScoreImageKey(value = 483, iconName = "icon_song_score_note_97_png")
    public object SongScoreNote98Key : ScoreImageKey(value = 573, iconName = "icon_song_score_note_98_png")
    public object SongScoreNote99Key : ScoreImageKey(value = 576, iconName = "icon_song_score_note_99_png")
    public object SongScoreNote100Key : ScoreImageKey(value = 547, iconName = "icon_song_score_note_100_png")
    public object SongScoreNote101Key : ScoreImageKey(value = 548, iconName = "icon_song_score_note_101_png")
    public object SongScoreNote102Key : ScoreImageKey(value = 553, iconName = "icon_song_score_note_102_png")
    public object SongScoreNote103Key : ScoreImageKey(value = 552, iconName = "icon_song_score_note_103_png")
    public object SongScoreNote104Key : ScoreImageKey(value = 542, iconName = "icon_song_score_note_104_png")
    public object SongScoreNote105Key : ScoreImageKey(value = 541, iconName = "icon_song_score_note_105_png")
    /**
     * Last declared object, but its value 537 falls mid-range, so it sits between
     * SongScoreNote16Key and SongScoreNote17Key in values, not at the end.
     */
    public object SongScoreNote106Key : ScoreImageKey(value = 537, iconName = "icon_song_score_note_106_png")

    /**
     * Carries any number that matches no named object, with iconName left null. It is a class
     * rather than an object so each instance keeps its own number; fromValue builds a new one on
     * every miss, and such instances compare equal whenever their numbers match.
     */
    public class UnrecognizedScoreKey(value: Int) : ScoreImageKey(value)

    /**
     * Implements pbandk's enum companion contract, so code typed against Message.Enum.Companion
     * can turn an Int into a ScoreImageKey through fromValue.
     */
    public companion object : Message.Enum.Companion<ScoreImageKey> {
        // Built on first access and then reused; Kotlin's default lazy is synchronized, so
        // concurrent first reads build one list. Holding all 106 named objects, it is both the
        // public catalogue of known keys and the table fromValue searches.
        public val values: List<ScoreImageKey> by lazy {
            // Entries run in ascending value order, 0 then 481 through 585, not in name order.
            // fromValue does a linear firstOrNull scan of at most 106 comparisons; because values
            // are unique the first match is the only one, so order affects speed, not the result.
            // Example: fromValue(537) walks 58 entries and returns SongScoreNote106Key, while
            // fromValue(100) checks all 106, finds none and returns UnrecognizedScoreKey(100). A
            // new object must also be listed here, or fromValue will never return it.
            listOf(
                SongScoreNote54Key, SongScoreNote40Key, SongScoreNote68Key, SongScoreNote97Key, SongScoreNote83Key,
                SongScoreNote82Key, SongScoreNote96Key, SongScoreNote69Key, SongScoreNote41Key, SongScoreNote55Key,
                SongScoreNote43Key, SongScoreNote57Key, SongScoreNote80Key, SongScoreNote94Key, SongScoreNote95Key,
                SongScoreNote81Key, SongScoreNote56Key, SongScoreNote42Key, SongScoreNote46Key, SongScoreNote52Key,
                SongScoreNote85Key, SongScoreNote91Key, SongScoreNote90Key, SongScoreNote84Key, SongScoreNote53Key,
                SongScoreNote47Key, SongScoreNote79Key, SongScoreNote51Key, SongScoreNote45Key, SongScoreNote92Key,
                SongScoreNote86Key, SongScoreNote9Key, SongScoreNote8Key, SongScoreNote87Key, SongScoreNote93Key,
                SongScoreNote44Key, SongScoreNote50Key, SongScoreNote78Key, SongScoreNote37Key, SongScoreNote23Key,
                SongScoreNote22Key, SongScoreNote36Key, SongScoreNote20Key, SongScoreNote34Key, SongScoreNote35Key,
                SongScoreNote21Key, SongScoreNote19Key, SongScoreNote25Key, SongScoreNote31Key, SongScoreNote30Key,
                SongScoreNote24Key, SongScoreNote18Key, SongScoreNote32Key, SongScoreNote26Key, SongScoreNote27Key,
                SongScoreNote33Key, SongScoreNote16Key, SongScoreNote106Key, SongScoreNote17Key, SongScoreNote15Key,
                SongScoreNote29Key, SongScoreNote105Key, SongScoreNote104Key, SongScoreNote28Key, SongScoreNote14Key,
                SongScoreNote38Key, SongScoreNote10Key, SongScoreNote100Key, SongScoreNote101Key, SongScoreNote11Key,
                SongScoreNote39Key, SongScoreNote13Key, SongScoreNote103Key, SongScoreNote102Key, SongScoreNote12Key,
                SongScoreNote75Key, SongScoreNote61Key, SongScoreNote49Key, SongScoreNote5Key, SongScoreNote4Key,
                SongScoreNote48Key, SongScoreNote60Key, SongScoreNote74Key, SongScoreNote62Key, SongScoreNote76Key,
                SongScoreNote89Key, SongScoreNote6Key, SongScoreNote7Key, SongScoreNote88Key, SongScoreNote77Key,
                SongScoreNote63Key, SongScoreNote67Key, SongScoreNote73Key, SongScoreNote98Key, SongScoreNote3Key,
                SongScoreNote2Key, SongScoreNote99Key, SongScoreNote72Key, SongScoreNote66Key, SongScoreNote58Key,
                SongScoreNote70Key, SongScoreNote64Key, SongScoreNote1Key, SongScoreNote65Key, SongScoreNote71Key,
                SongScoreNote59Key,
            )
        }

        // Unknown values map to an unrecognized key instead of failing.
        public override fun fromValue(value: Int): ScoreImageKey =
            values.firstOrNull { it.value == value } ?: UnrecognizedScoreKey(value)
    }
}
