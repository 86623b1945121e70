/*
 * Gives the Language type a fixed list of supported languages and maps each language to the word
 * used as its code.
 */
package app.firmware4

import app.state.Language

/**
 * Builds a new list on each call, always in this order, with 26 entries: the same languages that
 * languageCode maps.
 */
fun Language.Companion.supportedLanguages(): List<Language> {
    return listOf(
        Language.English,
        Language.German,
        Language.French,
        Language.Spanish,
        Language.Japanese,
        Language.Korean,
        Language.Chinese,
        Language.Portuguese,
        Language.Italian,
        Language.Russian,
        Language.Dutch,
        Language.Swedish,
        Language.Polish,
        Language.Danish,
        Language.Czech,
        Language.Hungarian,
        Language.Slovenian,
        Language.Slovak,
        Language.Latvian,
        Language.Lithuanian,
        Language.Estonian,
        Language.Bulgarian,
        Language.Romanian,
        Language.Croatian,
        Language.Turkish,
        Language.Indonesian
    )
}

/**
 * The when has no else branch, so it compiles only while it covers every Language value; adding a
 * Language value requires a new branch here. For example, Language.German yields german.
 */
fun Language.languageCode(): String{
    return when (this) {
        Language.English -> "english"
        Language.German -> "german"
        Language.French -> "french"
        Language.Spanish -> "spanish"
        Language.Japanese -> "Japanese"
        Language.Korean -> "korean"
        Language.Chinese -> "chinese"
        Language.Portuguese -> "portuguese"
        Language.Italian -> "italian"
        Language.Russian -> "russian"
        Language.Dutch -> "dutch"
        Language.Swedish -> "swedish"
        Language.Polish -> "polish"
        Language.Danish -> "danish"
        Language.Czech -> "czech"
        Language.Hungarian -> "hungarian"
        Language.Slovenian -> "slovenian"
        Language.Slovak -> "slovak"
        Language.Latvian -> "latvian"
        Language.Lithuanian -> "lithuanian"
        Language.Estonian -> "estonian"
        Language.Bulgarian -> "bulgarian"
        Language.Romanian -> "romanian"
        Language.Croatian -> "croatian"
        Language.Turkish -> "turkish"
        Language.Indonesian -> "indonesia"
    }
}
