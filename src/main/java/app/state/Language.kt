/*
 * Lists the supported languages with fixed numeric codes and lowercase names, and looks them up by
 * numeric code or by two-letter ISO 639-1 code. The two lookups fail differently: an unknown
 * numeric code gives null, but an unknown ISO code falls back to English, so callers must handle
 * each case in its own way.
 */
package app.state

/**
 * Codes run from 0 to 25 in declaration order, yet fromCode matches on this field rather than on
 * ordinal.
 */
enum class Language(val code: Long) {
  English(code = 0),
  German(code = 1),
  French(code = 2),
  Spanish(code = 3),
  Japanese(code = 4),
  Korean(code = 5),
  Chinese(code = 6),
  Portuguese(code = 7),
  Italian(code = 8),
  Russian(code = 9),
  Dutch(code = 10),
  Swedish(code = 11),
  Polish(code = 12),
  Danish(code = 13),
  Czech(code = 14),
  Hungarian(code = 15),
  Slovenian(code = 16),
  Slovak(code = 17),
  Latvian(code = 18),
  Lithuanian(code = 19),
  Estonian(code = 20),
  Bulgarian(code = 21),
  Romanian(code = 22),
  Croatian(code = 23),
  Turkish(code = 24),
  Indonesian(code = 25),
  ;

  /**
   * Each entry is spelled out by hand rather than derived from name, so renaming a constant leaves
   * this string unchanged.
   */
  val lowerName: String
    get() = when (this) {
      English -> "english"
      German -> "german"
      French -> "french"
      Spanish -> "spanish"
      Japanese -> "japanese"
      Korean -> "korean"
      Chinese -> "chinese"
      Portuguese -> "portuguese"
      Italian -> "italian"
      Russian -> "russian"
      Dutch -> "dutch"
      Swedish -> "swedish"
      Polish -> "polish"
      Danish -> "danish"
      Czech -> "czech"
      Hungarian -> "hungarian"
      Slovenian -> "slovenian"
      Slovak -> "slovak"
      Latvian -> "latvian"
      Lithuanian -> "lithuanian"
      Estonian -> "estonian"
      Bulgarian -> "bulgarian"
      Romanian -> "romanian"
      Croatian -> "croatian"
      Turkish -> "turkish"
      Indonesian -> "indonesian"
    }

  companion object {
    /**
     * Scans every entry in turn, so 4 gives Japanese and 26 gives null.
     */
    fun fromCode(code: Long): Language? = values().firstOrNull { it.code == code }

    /**
     * Only exact lowercase codes match, so input such as "pt-BR" or "DE" falls through to English.
     */
    fun fromIsoCode(language: String): Language = when (language) {
      "bg" -> Bulgarian
      "cs" -> Czech
      "da" -> Danish
      "de" -> German
      "en" -> English
      "es" -> Spanish
      "et" -> Estonian
      "fr" -> French
      "hr" -> Croatian
      "hu" -> Hungarian
      "id" -> Indonesian
      "it" -> Italian
      "ja" -> Japanese
      "ko" -> Korean
      "lt" -> Lithuanian
      "lv" -> Latvian
      "nl" -> Dutch
      "pl" -> Polish
      "pt" -> Portuguese
      "ro" -> Romanian
      "ru" -> Russian
      "sk" -> Slovak
      "sl" -> Slovenian
      "sv" -> Swedish
      "tr" -> Turkish
      "zh" -> Chinese
      else -> English
    }
  }
}
