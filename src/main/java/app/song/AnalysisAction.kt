/*
 * Lists the analysis actions and maps a stored ordinal back to one, or null when none matches.
 */
package app.song

/**
 * 解析に関するアクション
 */
enum class AnalysisAction {
    ReAnalysis,
    DetailSetting;

    companion object factory {
        fun fromOrdinal(ordinal: Long): AnalysisAction? {
            return entries.firstOrNull { it.ordinal == ordinal.toInt() }
        }
    }
}
