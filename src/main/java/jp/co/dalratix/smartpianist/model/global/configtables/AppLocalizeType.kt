/*
 * Enumerates the supported app languages and gives each a two-letter code through languageCode,
 * which is chosen by an exhaustive when.
 */
package jp.co.dalratix.smartpianist.model.global.configtables

enum class AppLocalizeType {
    english,
    german,
    french,
    spanish,
    japanese,
    korean,
    chinese,
    portuguese,
    italian,
    russian,
    dutch,
    swedish,
    polish,
    danish,
    czech,
    hungarian,
    slovenian,
    slovak,
    latvian,
    lithuanian,
    estonian,
    bulgarian,
    romanian,
    croatian,
    turkish,
    indonesian;
    companion object {
    }
    /**
     * The codes follow ISO 639-1 with no region or script part, so chinese yields plain zh.
     * Because the when is exhaustive, a new entry will not compile until it is given a code.
     */
    val languageCode: String
        get() = when(this) {
        english -> "en"
        german -> "de"
        french -> "fr"
        spanish -> "es"
        japanese -> "ja"
        korean -> "ko"
        chinese -> "zh"
        portuguese -> "pt"
        italian -> "it"
        russian -> "ru"
        dutch -> "nl"
        swedish -> "sv"
        polish -> "pl"
        danish -> "da"
        czech -> "cs"
        hungarian -> "hu"
        slovenian -> "sl"
        slovak -> "sk"
        latvian -> "lv"
        lithuanian -> "lt"
        estonian -> "et"
        bulgarian -> "bg"
        romanian -> "ro"
        croatian -> "hr"
        turkish -> "tr"
        indonesian -> "id"
    }
}
