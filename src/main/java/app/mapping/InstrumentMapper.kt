/*
 * Maps fields of a Style to ImageKey images or to localization key strings through four extension
 * functions, each a single `when` over string values with no shared state, so they can be called
 * in any order. toStyle and styleKey both switch on typeName, toTuning on iconId, and toMode on a
 * nested pair built as (mainCategoryId to subCategoryId) to sidePanel, which matches by Pair
 * equality, so ("STC0400" to "STSC0404") to false gives BgStyleMainSoul. In toMode several
 * subcategories share one image, and one subcategory code can sit under two main categories, as
 * STSC0303 does under STC0100 and STC0300. Any unmatched value in any of the four functions throws
 * AssertionError, so callers must pass only listed values. The file-level JvmName makes Java see
 * these functions as static methods of InstrumentMapper.
 */
@file:JvmName("InstrumentMapper")

package app.mapping

import images.ImageKey
import app.style.Style

/**
 * Picks the type-info icon by exact, case-sensitive match on typeName, so "Free Play" needs its
 * space and "pro" would not match "Pro". For example, typeName "Pro" gives
 * IconStyleSelectTypeInfoPro. styleKey below switches on the same four strings, so adding a style
 * type means updating both functions, or one of them will throw AssertionError for the new value
 * while the other succeeds.
 */
fun Style.toStyle(): ImageKey = when (typeName) {
    "Session" -> ImageKey.IconStyleSelectTypeInfoSession
    "Pro" -> ImageKey.IconStyleSelectTypeInfoPro
    "Pianist" -> ImageKey.IconStyleSelectTypeInfoPianist
    "Free Play" -> ImageKey.IconStyleSelectTypeInfoFreeplay
    else -> throw AssertionError()
}

/**
 * Despite its name, this returns a style-select icon chosen by iconId. It covers the unbroken run
 * of codes "T279" through "T319", 41 codes with exactly one icon each. For example, "T300" gives
 * IconStyleSelectJazzcombo and "T319" gives IconStyleSelectWorship. Codes outside that run, such
 * as "T320", differently cased codes such as "t300", and codes with padding all reach the else
 * branch and throw AssertionError, so new icon codes must be added here before any Style can carry
 * them.
 */
fun Style.toTuning(): ImageKey = when (iconId) {
    "T279" -> ImageKey.IconStyleSelect50srockroll
    "T280" -> ImageKey.IconStyleSelect60srockroll
    "T281" -> ImageKey.IconStyleSelect70srockroll
    "T282" -> ImageKey.IconStyleSelectBallroom
    "T283" -> ImageKey.IconStyleSelectBigband
    "T284" -> ImageKey.IconStyleSelectBlues
    "T285" -> ImageKey.IconStyleSelectBrazil
    "T286" -> ImageKey.IconStyleSelectCaribbean
    "T287" -> ImageKey.IconStyleSelectCeltic
    "T288" -> ImageKey.IconStyleSelectChillout
    "T289" -> ImageKey.IconStyleSelectClassic
    "T290" -> ImageKey.IconStyleSelectCountryballad
    "T291" -> ImageKey.IconStyleSelectCuba
    "T292" -> ImageKey.IconStyleSelectDance
    "T293" -> ImageKey.IconStyleSelectDisco
    "T294" -> ImageKey.IconStyleSelectDixietradjazz
    "T295" -> ImageKey.IconStyleSelectEasylistening
    "T296" -> ImageKey.IconStyleSelectEuropean
    "T297" -> ImageKey.IconStyleSelectFusion
    "T298" -> ImageKey.IconStyleSelectGospel
    "T299" -> ImageKey.IconStyleSelectHoliday
    "T300" -> ImageKey.IconStyleSelectJazzcombo
    "T301" -> ImageKey.IconStyleSelectJazzwaltz
    "T302" -> ImageKey.IconStyleSelectLatinpop
    "T303" -> ImageKey.IconStyleSelectMarchpolka
    "T304" -> ImageKey.IconStyleSelectMexico
    "T305" -> ImageKey.IconStyleSelectModerncountry
    "T306" -> ImageKey.IconStyleSelectMovieshow
    "T307" -> ImageKey.IconStyleSelectOrgan
    "T308" -> ImageKey.IconStyleSelectPop
    "T309" -> ImageKey.IconStyleSelectModernrb
    "T310" -> ImageKey.IconStyleSelectRock
    "T311" -> ImageKey.IconStyleSelectPoprockballad
    "T312" -> ImageKey.IconStyleSelectSchlager
    "T313" -> ImageKey.IconStyleSelectSoul
    "T314" -> ImageKey.IconStyleSelectOrchestraswing
    "T315" -> ImageKey.IconStyleSelectTraditionalcountry
    "T316" -> ImageKey.IconStyleSelectTradwaltz
    "T317" -> ImageKey.IconStyleSelectTrance
    "T318" -> ImageKey.IconStyleSelectWorld
    "T319" -> ImageKey.IconStyleSelectWorship
    else -> throw AssertionError()
}

// sidePanel = true picks the landscape background variant
fun Style.toMode(sidePanel: Boolean): ImageKey =
    when (mainCategoryId to subCategoryId to sidePanel) {
        ("STC0100" to "STSC0101") to true -> ImageKey.LandBgStyleMainPop
        ("STC0100" to "STSC0101") to false -> ImageKey.BgStyleMainPop
        ("STC0100" to "STSC0102") to true -> ImageKey.LandBgStyleMainRock
        ("STC0100" to "STSC0102") to false -> ImageKey.BgStyleMainRock
        ("STC0100" to "STSC0103") to true,
        ("STC0100" to "STSC0104") to true,
        ("STC0100" to "STSC0105") to true -> ImageKey.LandBgStyleMain70spoprock
        ("STC0100" to "STSC0103") to false,
        ("STC0100" to "STSC0104") to false,
        ("STC0100" to "STSC0105") to false -> ImageKey.BgStyleMain70spoprock
        ("STC0100" to "STSC0106") to true -> ImageKey.LandBgStyleMainPoprockballad
        ("STC0100" to "STSC0106") to false -> ImageKey.BgStyleMainPoprockballad
        ("STC0100" to "STSC0107") to true,
        ("STC0100" to "STSC0303") to true,
        ("STC0300" to "STSC0303") to true,
        ("STC0600" to "STSC0602") to true,
        ("STC0700" to "STSC0708") to true -> ImageKey.LandBgStyleMainWorship
        ("STC0100" to "STSC0107") to false,
        ("STC0100" to "STSC0303") to false,
        ("STC0300" to "STSC0303") to false,
        ("STC0600" to "STSC0602") to false,
        ("STC0700" to "STSC0708") to false -> ImageKey.BgStyleMainWorship
        ("STC0100" to "STSC0201") to true,
        ("STC0200" to "STSC0201") to true,
        ("STC0400" to "STSC0404") to true -> ImageKey.LandBgStyleMainSoul
        ("STC0100" to "STSC0201") to false,
        ("STC0200" to "STSC0201") to false,
        ("STC0400" to "STSC0404") to false -> ImageKey.BgStyleMainSoul
        ("STC0100" to "STSC0202") to true,
        ("STC0200" to "STSC0202") to true -> ImageKey.LandBgStyleMainModernrb
        ("STC0100" to "STSC0202") to false,
        ("STC0200" to "STSC0202") to false -> ImageKey.BgStyleMainModernrb
        ("STC0100" to "STSC0301") to true,
        ("STC0100" to "STSC0302") to true,
        ("STC0300" to "STSC0301") to true,
        ("STC0300" to "STSC0302") to true -> ImageKey.LandBgStyleMainDisco
        ("STC0100" to "STSC0301") to false,
        ("STC0100" to "STSC0302") to false,
        ("STC0300" to "STSC0301") to false,
        ("STC0300" to "STSC0302") to false -> ImageKey.BgStyleMainDisco
        ("STC0100" to "STSC0304") to true,
        ("STC0300" to "STSC0304") to true -> ImageKey.LandBgStyleMainTrance
        ("STC0100" to "STSC0304") to false,
        ("STC0300" to "STSC0304") to false -> ImageKey.BgStyleMainTrance
        ("STC0400" to "STSC0401") to true -> ImageKey.LandBgStyleMainModerncountry
        ("STC0400" to "STSC0401") to false -> ImageKey.BgStyleMainModerncountry
        ("STC0400" to "STSC0402") to true,
        ("STC0400" to "STSC0403") to true -> ImageKey.LandBgStyleMainTradcountry
        ("STC0400" to "STSC0402") to false,
        ("STC0400" to "STSC0403") to false -> ImageKey.BgStyleMainTradcountry
        ("STC0400" to "STSC0405") to true -> ImageKey.LandBgStyleMainGospel
        ("STC0400" to "STSC0405") to false -> ImageKey.BgStyleMainGospel
        ("STC0500" to "STSC0501") to true,
        ("STC0500" to "STSC0503") to true,
        ("STC0500" to "STSC0504") to true -> ImageKey.LandBgStyleMainJazzcombo
        ("STC0500" to "STSC0501") to false,
        ("STC0500" to "STSC0503") to false,
        ("STC0500" to "STSC0504") to false -> ImageKey.BgStyleMainJazzcombo
        ("STC0500" to "STSC0502") to true -> ImageKey.LandBgStyleMainBigband
        ("STC0500" to "STSC0502") to false -> ImageKey.BgStyleMainBigband
        ("STC0500" to "STSC0505") to true,
        ("STC0500" to "STSC0506") to true -> ImageKey.LandBgStyleMainDixietradjazz
        ("STC0500" to "STSC0505") to false,
        ("STC0500" to "STSC0506") to false -> ImageKey.BgStyleMainDixietradjazz
        ("STC0600" to "STSC0601") to true -> ImageKey.LandBgStyleMainMovieshow
        ("STC0600" to "STSC0601") to false -> ImageKey.BgStyleMainMovieshow
        ("STC0600" to "STSC0603") to true -> ImageKey.LandBgStyleMainBallroom
        ("STC0600" to "STSC0603") to false -> ImageKey.BgStyleMainBallroom
        ("STC0600" to "STSC0604") to true -> ImageKey.LandBgStyleMainOrgan
        ("STC0600" to "STSC0604") to false -> ImageKey.BgStyleMainOrgan
        ("STC0600" to "STSC0605") to true -> ImageKey.LandBgStyleMainHoliday
        ("STC0600" to "STSC0605") to false -> ImageKey.BgStyleMainHoliday
        ("STC0600" to "STSC0606") to true -> ImageKey.LandBgStyleMainSchlager
        ("STC0600" to "STSC0606") to false -> ImageKey.BgStyleMainSchlager
        ("STC0700" to "STSC0701") to true,
        ("STC0700" to "STSC0706") to true -> ImageKey.LandBgStyleMainBrazil
        ("STC0700" to "STSC0701") to false,
        ("STC0700" to "STSC0706") to false -> ImageKey.BgStyleMainBrazil
        ("STC0700" to "STSC0702") to true,
        ("STC0700" to "STSC0704") to true -> ImageKey.LandBgStyleMainCuba
        ("STC0700" to "STSC0702") to false,
        ("STC0700" to "STSC0704") to false -> ImageKey.BgStyleMainCuba
        ("STC0700" to "STSC0703") to true -> ImageKey.LandBgStyleMainMexico
        ("STC0700" to "STSC0703") to false -> ImageKey.BgStyleMainMexico
        ("STC0700" to "STSC0705") to true,
        ("STC0700" to "STSC0707") to true,
        ("STC0700" to "STSC0710") to true -> ImageKey.LandBgStyleMainEuropean
        ("STC0700" to "STSC0705") to false,
        ("STC0700" to "STSC0707") to false,
        ("STC0700" to "STSC0710") to false -> ImageKey.BgStyleMainEuropean
        ("STC0700" to "STSC0709") to true -> ImageKey.LandBgStyleMainClassic
        ("STC0700" to "STSC0709") to false -> ImageKey.BgStyleMainClassic
        ("STC0700" to "STSC0711") to true -> ImageKey.LandBgStyleMainMarchpolka
        ("STC0700" to "STSC0711") to false -> ImageKey.BgStyleMainMarchpolka
        else -> throw AssertionError()
    }

/**
 * Returns a localization key string rather than an image, using the same typeName values as
 * toStyle. For example, "Free Play" gives "LSKey_Msg_StyleType_FreePlay", where the key drops the
 * space that the match requires. AssertionError extends Error, not Exception, so a caller's catch
 * (e: Exception) will not stop an unknown typeName from propagating.
 */
fun Style.styleKey(): String =
    when (typeName) {
        "Session" -> "LSKey_Msg_StyleType_Session"
        "Pro" -> "LSKey_Msg_StyleType_Pro"
        "Pianist" -> "LSKey_Msg_StyleType_Pianist"
        "Free Play" -> "LSKey_Msg_StyleType_FreePlay"
        else -> throw AssertionError()
    }
