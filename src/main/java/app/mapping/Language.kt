/*
 * Converts between a stored language code and Language, maps a Language to its display-name text
 * key, and builds document links. findLanguageById throws if fromCode finds no match, because of
 * the non-null assertion. toLanguageValue returns the code property. The license-agreement link is
 * a Japanese page for Japanese and an English page for every other language. The privacy-policy
 * link is one fixed link for every language.
 */
package app.mapping

import app.state.Language

/**
 * 変換：LanguageCode -> URL
 * @return ライセンス同意のURL
 */
fun Language.Companion.toEulaUrl(language: Language): String =
  if (language == Language.Japanese) "https://www.vendor.example/ja/apps_docs/apps_dmi/dmi_EULA_apple200130.html"
  else "https://www.vendor.example/en/apps_docs/apps_dmi/dmi_EULA_apple200130.html"

/** コード値から Language を取得
 * @param id TypeのID値
 * @return 対応する Language
 */
fun Language.Companion.findLanguageById(id: Long): Language =
  Language.fromCode(id)!!

/**
 * Languageの値をキーに変換
 * @return キー値
 */
fun Language.toLanguageKey(): String = when(this) {
  // Each Language entry has exactly one key. There is no else branch, so adding a Language will
  // not compile until its key is added here.
  Language.English -> "LSKey_UI_LocalizeType_English"
  Language.German -> "LSKey_UI_LocalizeType_German"
  Language.French -> "LSKey_UI_LocalizeType_French"
  Language.Spanish -> "LSKey_UI_LocalizeType_Spanish"
  Language.Japanese -> "LSKey_UI_LocalizeType_Japanese"
  Language.Korean -> "LSKey_UI_LocalizeType_Korean"
  Language.Chinese -> "LSKey_UI_LocalizeType_Chinese"
  Language.Portuguese -> "LSKey_UI_LocalizeType_Portuguese"
  Language.Italian -> "LSKey_UI_LocalizeType_Italian"
  Language.Russian -> "LSKey_UI_LocalizeType_Russian"
  Language.Dutch -> "LSKey_UI_LocalizeType_Dutch"
  Language.Swedish -> "LSKey_UI_LocalizeType_Swedish"
  Language.Polish -> "LSKey_UI_LocalizeType_Polish"
  Language.Danish -> "LSKey_UI_LocalizeType_Danish"
  Language.Czech -> "LSKey_UI_LocalizeType_Czech"
  Language.Hungarian -> "LSKey_UI_LocalizeType_Hungarian"
  Language.Slovenian -> "LSKey_UI_LocalizeType_Slovenian"
  Language.Slovak -> "LSKey_UI_LocalizeType_Slovak"
  Language.Latvian -> "LSKey_UI_LocalizeType_Latvian"
  Language.Lithuanian -> "LSKey_UI_LocalizeType_Lithuanian"
  Language.Estonian -> "LSKey_UI_LocalizeType_Estonian"
  Language.Bulgarian -> "LSKey_UI_LocalizeType_Bulgarian"
  Language.Romanian -> "LSKey_UI_LocalizeType_Romanian"
  Language.Croatian -> "LSKey_UI_LocalizeType_Croatian"
  Language.Turkish -> "LSKey_UI_LocalizeType_Turkish"
  // The list of display-name keys ends here.
  Language.Indonesian -> "LSKey_UI_LocalizeType_Indonesian"
}

/**
 * Languageの値をCodeに変換（Typeから数値を取得）
 * @return Code値
 */
fun Language.toLanguageValue(): Long = this.code

/** プライバシーポリシー文書へのリンクURLを取得します。
 * @return プライバシーポリシー文書へのリンクURL。
 */
fun Language.Companion.getPrivacyPolicyUrl(language: Language): String =
  "https://www.vendor.example/en/apps_docs/apps_common/common_PP_android2-20220701.html"
