/*
 * Returns, for a given instrument type, the ordered list of style main categories it offers, each
 * pairing a category code such as STC0100 with display names keyed by Language. The when
 * expression sorts instrument types into four families, and every call builds fresh lists from
 * literals, so callers get new objects each time and no state is shared. Any instrument type not
 * named in a branch reaches the else branch and throws AssertionError, so a new instrument has to
 * be added to one of the branches here.
 */
package app.repository

import app.model3.InstrumentType
import app.query.QueryRunner
import app.state.Language
import app.style.StyleMainCategory

/**
 * Holds no fields, so run depends only on its argument.
 */
class ApvSyncUseCase : QueryRunner {
    /**
     * Categories come back in the order each branch lists them, and codes ascend within every
     * branch; for example Csp150 yields seven entries from STC0100 to STC0700, while Csp255 yields
     * five.
     */
    override fun run(instrumentType: InstrumentType): List<StyleMainCategory> = when (instrumentType) {

        // The only branch with Language.Chinese names; it offers five categories, skips STC0200
        // and STC0300, and its English names put spaces around the ampersand.
        InstrumentType.Csp255, InstrumentType.Csp275, InstrumentType.Csp295, InstrumentType.Csp295Gp -> listOf(
            StyleMainCategory(
                "STC0100",
                mapOf(
                    Language.English to "Pop & Rock",
                    Language.Japanese to "ポップ＆ロック",
                    Language.Chinese to "流行&摇滚",
                )
            ),
            StyleMainCategory(
                "STC0400",
                mapOf(
                    Language.English to "Country & Blues",
                    Language.Japanese to "カントリー＆ブルース",
                    Language.Chinese to "乡村&布鲁斯",
                )
            ),
            StyleMainCategory(
                "STC0500",
                mapOf(
                    Language.English to "Standards & Jazz",
                    Language.Japanese to "スタンダード＆ジャズ",
                    Language.Chinese to "标准&爵士",
                )
            ),
            StyleMainCategory(
                "STC0600",
                mapOf(
                    Language.English to "Entertainment",
                    Language.Japanese to "エンターテインメント",
                    Language.Chinese to "演艺厅",
                )
            ),
            StyleMainCategory(
                "STC0700",
                mapOf(
                    Language.English to "Latin & World",
                    Language.Japanese to "ラテン＆ワールド",
                    Language.Chinese to "拉丁&世界各地",
                )
            )
        )

        // Same five codes as the Csp2xx group but with English and Japanese names only, so a
        // Language.Chinese lookup in these maps returns null; the English names have no spaces
        // around the ampersand.
        InstrumentType.Cvp809, InstrumentType.Cvp909, InstrumentType.Cvp809Gp, InstrumentType.Cvp909Gp -> listOf(
            StyleMainCategory(
                "STC0100",
                mapOf(
                    Language.English to "Pop&Rock",
                    Language.Japanese to "ポップ＆ロック",
                )
            ),
            StyleMainCategory(
                "STC0400",
                mapOf(
                    Language.English to "Country&Blues",
                    Language.Japanese to "カントリー＆ブルース",
                )
            ),
            StyleMainCategory(
                "STC0500",
                mapOf(
                    Language.English to "Standards&Jazz",
                    Language.Japanese to "スタンダード＆ジャズ",
                )
            ),
            StyleMainCategory(
                "STC0600",
                mapOf(
                    Language.English to "Entertainment",
                    Language.Japanese to "エンターテインメント",
                )
            ),
            StyleMainCategory(
                "STC0700",
                mapOf(
                    Language.English to "Latin&World",
                    Language.Japanese to "ラテン＆ワールド",
                )
            )
        )


        // Matches the Cvp809 branch entry for entry, so an edit to either list must be repeated in
        // the other to keep the two alike.
        InstrumentType.Cvp805, InstrumentType.Cvp905 -> listOf(
            StyleMainCategory(
                "STC0100",
                mapOf(
                    Language.English to "Pop&Rock",
                    Language.Japanese to "ポップ＆ロック",
                )
            ),
            StyleMainCategory(
                "STC0400",
                mapOf(
                    Language.English to "Country&Blues",
                    Language.Japanese to "カントリー＆ブルース",
                )
            ),
            StyleMainCategory(
                "STC0500",
                mapOf(
                    Language.English to "Standards&Jazz",
                    Language.Japanese to "スタンダード＆ジャズ",
                )
            ),
            StyleMainCategory(
                "STC0600",
                mapOf(
                    Language.English to "Entertainment",
                    Language.Japanese to "エンターテインメント",
                )
            ),
            StyleMainCategory(
                "STC0700",
                mapOf(
                    Language.English to "Latin&World",
                    Language.Japanese to "ラテン＆ワールド",
                )
            )
        )


        // The only family with all seven codes STC0100 through STC0700, adding Soul & R&B and
        // Dance; names are English and Japanese only, and the Japanese names put spaces around the
        // full-width ampersand.
        InstrumentType.Csp150, InstrumentType.Csp170, InstrumentType.CspP -> listOf(
            StyleMainCategory(
                "STC0100",
                mapOf(
                    Language.English to "Pop & Rock",
                    Language.Japanese to "ポップ ＆ ロック",
                )
            ),
            StyleMainCategory(
                "STC0200",
                mapOf(
                    Language.English to "Soul & R&B",
                    Language.Japanese to "ソウル ＆ R&B",
                )
            ),
            StyleMainCategory(
                "STC0300",
                mapOf(
                    Language.English to "Dance",
                    Language.Japanese to "ダンス",
                )
            ),
            StyleMainCategory(
                "STC0400",
                mapOf(
                    Language.English to "Country & Blues",
                    Language.Japanese to "カントリー ＆ ブルース",
                )
            ),
            StyleMainCategory(
                "STC0500",
                mapOf(
                    Language.English to "Standards & Jazz",
                    Language.Japanese to "スタンダード ＆ ジャズ",
                )
            ),
            StyleMainCategory(
                "STC0600",
                mapOf(
                    Language.English to "Entertainment",
                    Language.Japanese to "エンターテインメント",
                )
            ),
            StyleMainCategory(
                "STC0700",
                mapOf(
                    Language.English to "Latin & World",
                    Language.Japanese to "ラテン ＆ ワールド",
                )
            )
        )

        else -> throw AssertionError()
    }
}
