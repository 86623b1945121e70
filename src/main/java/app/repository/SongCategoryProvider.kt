/*
 * Maps a preset MIDI song major category, a region and an instrument type to a fixed list of minor
 * categories. Each entry has an id, a per-language name map and a second string equal to the id.
 * The major category id picks a group, and then instrument membership, plus region for one group,
 * picks the variant. CSP variants carry English, Japanese and Chinese names, while every other
 * variant has only English and Japanese. "SOC0700" yields an empty list, and an unknown id throws
 * AssertionError.
 */
package app.repository

import app.model3.InstrumentType
import app.permission.ListFactory
import app.settings7.Region
import app.song.PresetMIDISongMajorCategory
import app.song.PresetMIDISongMinorCategory
import app.state.Language

/**
 * Holds no state. Each create call builds new lists and new mutableMapOf instances, so results
 * from separate calls share no map objects.
 */
class SongCategoryProvider : ListFactory<PresetMIDISongMajorCategory, PresetMIDISongMinorCategory> {
    /**
     * Region is read only under "SOC0100". For "SOC0200" and "SOC0300" the result depends only on
     * major.id and instType, so the same instrument gets the same list in every region.
     */
    override fun create(major: PresetMIDISongMajorCategory, region: Region, instType: InstrumentType): List<PresetMIDISongMinorCategory> {
        // These four types choose the Chinese-named variants. They are tested before region, so a
        // Csp275 in Region.Japan still gets the CSP list, and that list has no "S002".
        val cspList = listOf(InstrumentType.Csp295Gp, InstrumentType.Csp295, InstrumentType.Csp275, InstrumentType.Csp255)

        // Matching uses only the string id. Any id other than "SOC0100", "SOC0200", "SOC0300" or
        // "SOC0700" reaches the else branch and throws AssertionError instead of returning an
        // empty list, so each new major category needs a branch here.
        return when (major.id) {
            "SOC0100" -> when {
                // A when without a subject takes the first true condition, so the CSP check wins
                // over the region check below.
                instType in cspList -> {
                    // Five entries in display order, S001 and S003 through S006, each with
                    // English, Japanese and Chinese names. A Chinese lookup finds a key here but
                    // not in the non-CSP lists.
                    listOf(
                        PresetMIDISongMinorCategory(
                            "S001",
                            mutableMapOf(
                                Language.English to "Pop",
                                Language.Japanese to "ポップ",
                                Language.Chinese to "流行音乐",
                            ),
                            "S001"
                        ),

                        PresetMIDISongMinorCategory(
                            "S003", mutableMapOf(
                                Language.English to "Standard",
                                Language.Japanese to "スタンダード",
                                Language.Chinese to "標準曲"
                            ),
                            "S003"
                        ),
                        PresetMIDISongMinorCategory(
                            "S004", mutableMapOf(
                                Language.English to "Folk",
                                Language.Japanese to "フォーク",
                                Language.Chinese to "民间"
                            ),
                            "S004"
                        ),
                        PresetMIDISongMinorCategory(
                            "S005", mutableMapOf(
                                Language.English to "Holiday & Events",
                                Language.Japanese to "ホリデイ&イベント",
                                Language.Chinese to "节日 & 活动"
                            ),
                            "S005"
                        ),
                        PresetMIDISongMinorCategory(
                            "S006", mutableMapOf(
                                Language.English to "Children's Music",
                                Language.Japanese to "チルドレンズ ミュージック",
                                Language.Chinese to "儿歌"
                            ),
                            "S006"
                        ),
                    )
                }

                // 日本バージョン
                region == Region.Japan -> {
                    // This is the only list containing "S002" (J-Pop), so it has six entries, S001
                    // through S006. It applies only to instruments outside cspList whose region
                    // equals Region.Japan. Its maps hold English and Japanese only.
                    listOf(
                        PresetMIDISongMinorCategory(
                            "S001", mutableMapOf(
                                Language.English to "Pop",
                                Language.Japanese to "ポップ"
                            ),
                            "S001"
                        ),
                        PresetMIDISongMinorCategory(
                            "S002", mutableMapOf(
                                Language.English to "J-Pop",
                                Language.Japanese to "Jポップ"
                            ),
                            "S002"
                        ),
                        PresetMIDISongMinorCategory(
                            "S003", mutableMapOf(
                                Language.English to "Standard",
                                Language.Japanese to "スタンダード"
                            ),
                            "S003"
                        ),
                        PresetMIDISongMinorCategory(
                            "S004", mutableMapOf(
                                Language.English to "Folk",
                                Language.Japanese to "フォーク"
                            ),
                            "S004"
                        ),
                        PresetMIDISongMinorCategory(
                            "S005", mutableMapOf(
                                Language.English to "Holiday & Events",
                                Language.Japanese to "ホリデイ&イベント"
                            ),
                            "S005"
                        ),
                        PresetMIDISongMinorCategory(
                            "S006", mutableMapOf(
                                Language.English to "Children's Music",
                                Language.Japanese to "チルドレンズ ミュージック"
                            ),
                            "S006"
                        ),
                    )
                }

                else -> {
                    // Used for every non-CSP instrument outside Japan. It is the Japan list minus
                    // "S002". For example, a P145 with any non-Japan region gets S001, S003, S004,
                    // S005 and S006.
                    listOf(
                        PresetMIDISongMinorCategory(
                            "S001", mutableMapOf(
                                Language.English to "Pop",
                                Language.Japanese to "ポップ"
                            ),
                            "S001"
                        ),
                        PresetMIDISongMinorCategory(
                            "S003", mutableMapOf(
                                Language.English to "Standard",
                                Language.Japanese to "スタンダード"
                            ),
                            "S003"
                        ),
                        PresetMIDISongMinorCategory(
                            "S004", mutableMapOf(
                                Language.English to "Folk",
                                Language.Japanese to "フォーク"
                            ),
                            "S004"
                        ),
                        PresetMIDISongMinorCategory(
                            "S005", mutableMapOf(
                                Language.English to "Holiday & Events",
                                Language.Japanese to "ホリデイ&イベント"
                            ),
                            "S005"
                        ),
                        PresetMIDISongMinorCategory(
                            "S006", mutableMapOf(
                                Language.English to "Children's Music",
                                Language.Japanese to "チルドレンズ ミュージック"
                            ),
                            "S006"
                        ),
                    )
                }
            }

            "SOC0200" -> when {
                // These seven instrument types get no minor categories for "SOC0200". The
                // membership list is rebuilt on each call. This test runs before the CSP test, so
                // an instrument placed in both lists would get an empty result. For example, N1x
                // returns an empty list.
                instType in listOf(
                    InstrumentType.N1x,
                    InstrumentType.N3x,
                    InstrumentType.Ydp105,
                    InstrumentType.P145,
                    InstrumentType.P143,
                    InstrumentType.Np35,
                    InstrumentType.Np15
                ) -> listOf()

                // CSP variant of "SOC0200": S007, S008 and S009 with Chinese names added. The else
                // branch returns the same three ids with English and Japanese names only.
                instType in cspList -> listOf(
                    PresetMIDISongMinorCategory(
                        "S007",
                        mutableMapOf(
                            Language.English to "Arrangements",
                            Language.Japanese to "アレンジ曲",
                            Language.Chinese to "编曲"
                        ),
                        "S007"
                    ),
                    PresetMIDISongMinorCategory(
                        "S008", mutableMapOf(
                            Language.English to "Duets",
                            Language.Japanese to "連弾曲",
                            Language.Chinese to "二重奏"
                        ),
                        "S008"
                    ),
                    PresetMIDISongMinorCategory(
                        "S009", mutableMapOf(
                            Language.English to "Original Compositions",
                            Language.Japanese to "原曲",
                            Language.Chinese to "原创乐曲"
                        ),
                        "S009"
                    )
                )

                else -> listOf(
                    PresetMIDISongMinorCategory(
                        "S007", mutableMapOf(
                            Language.English to "Arrangements",
                            Language.Japanese to "アレンジ曲"
                        ),
                        "S007"
                    ),
                    PresetMIDISongMinorCategory(
                        "S008", mutableMapOf(
                            Language.English to "Duets",
                            Language.Japanese to "連弾曲"
                        ),
                        "S008"
                    ),
                    PresetMIDISongMinorCategory(
                        "S009", mutableMapOf(
                            Language.English to "Original Compositions",
                            Language.Japanese to "原曲"
                        ),
                        "S009"
                    )
                )
            }

            "SOC0300" -> when {
                // "SOC0300" has no empty-list case, so every instrument gets S010 through S014.
                // CSP types get Chinese names as well, and all others get English and Japanese
                // only.
                instType in cspList -> listOf(
                    PresetMIDISongMinorCategory(
                        "S010",
                        mutableMapOf(Language.English to "Beyer", Language.Japanese to "バイエル", Language.Chinese to "拜厄"),
                        "S010"
                    ),
                    PresetMIDISongMinorCategory(
                        "S011", mutableMapOf(
                            Language.English to "Burgmüller",
                            Language.Japanese to "ブルグミュラー",
                            Language.Chinese to "布尔格缪勒"
                        ),
                        "S011"
                    ),
                    PresetMIDISongMinorCategory(
                        "S012", mutableMapOf(
                            Language.English to "Czerny 100",
                            Language.Japanese to "チェルニー100",
                            Language.Chinese to "车尔尼 100"
                        ),
                        "S012"
                    ),
                    PresetMIDISongMinorCategory(
                        "S013", mutableMapOf(
                            Language.English to "Czerny 30",
                            Language.Japanese to "チェルニー30",
                            Language.Chinese to "车尔尼 30"
                        ),
                        "S013"
                    ),
                    PresetMIDISongMinorCategory(
                        "S014", mutableMapOf(
                            Language.English to "Hanon",
                            Language.Japanese to "ハノン",
                            Language.Chinese to "哈农"
                        ),
                        "S014"
                    ),
                )

                else -> listOf(
                    PresetMIDISongMinorCategory(
                        "S010", mutableMapOf(
                            Language.English to "Beyer",
                            Language.Japanese to "バイエル"
                        ), "S010"
                    ),
                    PresetMIDISongMinorCategory(
                        "S011", mutableMapOf(
                            Language.English to "Burgmüller",
                            Language.Japanese to "ブルグミュラー"
                        ), "S011"
                    ),
                    PresetMIDISongMinorCategory(
                        "S012", mutableMapOf(
                            Language.English to "Czerny 100",
                            Language.Japanese to "チェルニー100"
                        ), "S012"
                    ),
                    PresetMIDISongMinorCategory(
                        "S013", mutableMapOf(
                            Language.English to "Czerny 30",
                            Language.Japanese to "チェルニー30"
                        ), "S013"
                    ),
                    PresetMIDISongMinorCategory(
                        "S014", mutableMapOf(
                            Language.English to "Hanon",
                            Language.Japanese to "ハノン"
                        ), "S014"
                    ),
                )
            }

            "SOC0700" -> listOf()
            else -> throw AssertionError("存在しない major category id です")
        }
    }
}
