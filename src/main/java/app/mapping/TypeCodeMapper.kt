/*
 * Converts a StyleSubCategory's iconName code into the matching style-select ImageKey through one
 * extension function, using a fixed table of exact, case-sensitive string matches.
 */
package app.mapping

import images.ImageKey
import images.ImageKey.*
import app.style.StyleSubCategory

/**
 * Only the codes T279 through T319 match, each to exactly one key. Unlike the nullable lookup in
 * IconMapper2, any code outside this table throws AssertionError instead of returning a fallback,
 * so callers must pass only subcategories whose iconName appears here.
 */
fun StyleSubCategory.typeFromCode(): ImageKey {
    // Keys on the receiver's iconName property alone; for example, iconName "T300" yields
    // IconStyleSelectJazzcombo, while "t300" or "T320" throws.
    return when(iconName) {
        "T279" -> IconStyleSelect50srockroll
        "T280" -> IconStyleSelect60srockroll
        "T281" -> IconStyleSelect70srockroll
        "T282" -> IconStyleSelectBallroom
        "T283" -> IconStyleSelectBigband
        "T284" -> IconStyleSelectBlues
        "T285" -> IconStyleSelectBrazil
        "T286" -> IconStyleSelectCaribbean
        "T287" -> IconStyleSelectCeltic
        "T288" -> IconStyleSelectChillout
        "T289" -> IconStyleSelectClassic
        "T290" -> IconStyleSelectCountryballad
        "T291" -> IconStyleSelectCuba
        "T292" -> IconStyleSelectDance
        "T293" -> IconStyleSelectDisco
        "T294" -> IconStyleSelectDixietradjazz
        "T295" -> IconStyleSelectEasylistening
        "T296" -> IconStyleSelectEuropean
        "T297" -> IconStyleSelectFusion
        "T298" -> IconStyleSelectGospel
        "T299" -> IconStyleSelectHoliday
        "T300" -> IconStyleSelectJazzcombo
        "T301" -> IconStyleSelectJazzwaltz
        "T302" -> IconStyleSelectLatinpop
        "T303" -> IconStyleSelectMarchpolka
        "T304" -> IconStyleSelectMexico
        "T305" -> IconStyleSelectModerncountry
        "T306" -> IconStyleSelectMovieshow
        "T307" -> IconStyleSelectOrgan
        "T308" -> IconStyleSelectPop
        "T309" -> IconStyleSelectModernrb
        "T310" -> IconStyleSelectRock
        "T311" -> IconStyleSelectPoprockballad
        "T312" -> IconStyleSelectSchlager
        "T313" -> IconStyleSelectSoul
        "T314" -> IconStyleSelectOrchestraswing
        "T315" -> IconStyleSelectTraditionalcountry
        "T316" -> IconStyleSelectTradwaltz
        "T317" -> IconStyleSelectTrance
        "T318" -> IconStyleSelectWorld
        "T319" -> IconStyleSelectWorship
        else -> throw AssertionError()
    }
}
