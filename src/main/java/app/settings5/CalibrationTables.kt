/*
 * Holds fixed lookup data and two converters from stored integers to library values. A 261-entry
 * frequency list climbs from 414.8 to 466.8 in steps of 0.2, and an index constant points into it.
 * Two tables pair consecutive Ints with evenly spaced Doubles: one runs over −683..683 and
 * −50.0..50.0, the other over −32..32 and −12.0..12.0. The converters turn a saved Int into a
 * LyricLanguage or an AudioFormat and send any value they do not list to a default. Every member
 * is a read-only val built from literals, so there is no mutable state to share and no call order
 * to keep.
 */
package app.settings5

import app.filter.AudioFormat
import com.dalratix.kotlinsmfutilitylib.LyricLanguage

/**
 * Equals 126, and reading frequencies at this position gives 440.0, because entry i holds 414.8 +
 * 0.2·i and 414.8 + 0.2·126 = 440.0. The list has 261 entries, indices 0 to 260, so 126 is neither
 * an end of the list nor its middle, which is 130. Nothing in the code ties this constant to the
 * list. Adding or removing entries before position 126 shifts which frequency this index reads.
 */
val maxIndex: Int = 126

/**
 * 261 Doubles written out as literals, rising from 414.8 to 466.8 in steps of 0.2, so entry i is
 * 414.8 + 0.2·i. For example, entry 0 is 414.8, entry 26 is 420.0, entry 126 is 440.0 and entry
 * 260 is 466.8. Each value is typed rather than accumulated by repeated addition, so no
 * floating-point drift builds up along the list. The values rise strictly with no duplicates, so
 * each value maps back to one index. That index is (value − 414.8) / 0.2 rounded to the nearest
 * whole number, for example (420.0 − 414.8) / 0.2 = 26. The rounding is needed because the Double
 * division can land just below the whole number.
 */
val frequencies: List<Double> = listOf(
        414.8, 415.0, 415.2, 415.4, 415.6, 415.8, 416.0, 416.2, 416.4, 416.6, 416.8,
        417.0, 417.2, 417.4, 417.6, 417.8, 418.0, 418.2, 418.4, 418.6, 418.8, 419.0, 419.2,
        419.4, 419.6, 419.8, 420.0, 420.2, 420.4, 420.6, 420.8, 421.0, 421.2, 421.4, 421.6,
        421.8, 422.0, 422.2, 422.4, 422.6, 422.8, 423.0, 423.2, 423.4, 423.6, 423.8, 424.0,
        424.2, 424.4, 424.6, 424.8, 425.0, 425.2, 425.4, 425.6, 425.8, 426.0, 426.2, 426.4,
        426.6, 426.8, 427.0, 427.2, 427.4, 427.6, 427.8, 428.0, 428.2, 428.4, 428.6, 428.8,
        429.0, 429.2, 429.4, 429.6, 429.8, 430.0, 430.2, 430.4, 430.6, 430.8, 431.0, 431.2,
        431.4, 431.6, 431.8, 432.0, 432.2, 432.4, 432.6, 432.8, 433.0, 433.2, 433.4, 433.6,
        433.8, 434.0, 434.2, 434.4, 434.6, 434.8, 435.0, 435.2, 435.4, 435.6, 435.8, 436.0,
        436.2, 436.4, 436.6, 436.8, 437.0, 437.2, 437.4, 437.6, 437.8, 438.0, 438.2, 438.4,
        438.6, 438.8, 439.0, 439.2, 439.4, 439.6, 439.8, 440.0, 440.2, 440.4, 440.6, 440.8,
        441.0, 441.2, 441.4, 441.6, 441.8, 442.0, 442.2, 442.4, 442.6, 442.8, 443.0, 443.2,
        443.4, 443.6, 443.8, 444.0, 444.2, 444.4, 444.6, 444.8, 445.0, 445.2, 445.4, 445.6,
        445.8, 446.0, 446.2, 446.4, 446.6, 446.8, 447.0, 447.2, 447.4, 447.6, 447.8, 448.0,
        448.2, 448.4, 448.6, 448.8, 449.0, 449.2, 449.4, 449.6, 449.8, 450.0, 450.2, 450.4,
        450.6, 450.8, 451.0, 451.2, 451.4, 451.6, 451.8, 452.0, 452.2, 452.4, 452.6, 452.8,
        453.0, 453.2, 453.4, 453.6, 453.8, 454.0, 454.2, 454.4, 454.6, 454.8, 455.0, 455.2,
        455.4, 455.6, 455.8, 456.0, 456.2, 456.4, 456.6, 456.8, 457.0, 457.2, 457.4, 457.6,
        457.8, 458.0, 458.2, 458.4, 458.6, 458.8, 459.0, 459.2, 459.4, 459.6, 459.8, 460.0,
        460.2, 460.4, 460.6, 460.8, 461.0, 461.2, 461.4, 461.6, 461.8, 462.0, 462.2, 462.4,
        462.6, 462.8, 463.0, 463.2, 463.4, 463.6, 463.8, 464.0, 464.2, 464.4, 464.6, 464.8,
        465.0, 465.2, 465.4, 465.6, 465.8, 466.0, 466.2, 466.4, 466.6, 466.8
)

/**
 * 1,367 pairs of a Double and an Int, with both columns in ascending order. The Int takes every
 * whole number from −683 to 683, so a pair's position in the list is its Int plus 683, and the
 * pair with Int 0 sits at position 683. The Double is the Int scaled by 50/683 ≈ 0.0732 and
 * rounded to two decimals. For example, Int 14 gives 1.0249, stored as 1.02; Int 100 gives 7.3206,
 * stored as 7.32; Int 683 gives exactly 50.00. After rounding, neighbouring Doubles differ by 0.07
 * or 0.08 and never by zero, so no Double appears twice. Negative entries mirror the positive
 * ones.
 */
val fineTable: List<EachKeyValue> = listOf(
        EachKeyValue(-50.0, -683), EachKeyValue(-49.92, -682), EachKeyValue(-49.85, -681), EachKeyValue(-49.78, -680), EachKeyValue(-49.7, -679),
        EachKeyValue(-49.63, -678), EachKeyValue(-49.56, -677), EachKeyValue(-49.48, -676), EachKeyValue(-49.41, -675), EachKeyValue(-49.34, -674),
        EachKeyValue(-49.26, -673), EachKeyValue(-49.19, -672), EachKeyValue(-49.12, -671), EachKeyValue(-49.04, -670), EachKeyValue(-48.97, -669),
        EachKeyValue(-48.9, -668), EachKeyValue(-48.82, -667), EachKeyValue(-48.75, -666), EachKeyValue(-48.68, -665), EachKeyValue(-48.6, -664),
        EachKeyValue(-48.53, -663), EachKeyValue(-48.46, -662), EachKeyValue(-48.39, -661), EachKeyValue(-48.31, -660), EachKeyValue(-48.24, -659),
        EachKeyValue(-48.17, -658), EachKeyValue(-48.09, -657), EachKeyValue(-48.02, -656), EachKeyValue(-47.95, -655), EachKeyValue(-47.87, -654),
        EachKeyValue(-47.8, -653), EachKeyValue(-47.73, -652), EachKeyValue(-47.65, -651), EachKeyValue(-47.58, -650), EachKeyValue(-47.51, -649),
        EachKeyValue(-47.43, -648), EachKeyValue(-47.36, -647), EachKeyValue(-47.29, -646), EachKeyValue(-47.21, -645), EachKeyValue(-47.14, -644),
        EachKeyValue(-47.07, -643), EachKeyValue(-46.99, -642), EachKeyValue(-46.92, -641), EachKeyValue(-46.85, -640), EachKeyValue(-46.77, -639),
        EachKeyValue(-46.7, -638), EachKeyValue(-46.63, -637), EachKeyValue(-46.56, -636), EachKeyValue(-46.48, -635), EachKeyValue(-46.41, -634),
        EachKeyValue(-46.34, -633), EachKeyValue(-46.26, -632), EachKeyValue(-46.19, -631), EachKeyValue(-46.12, -630), EachKeyValue(-46.04, -629),
        EachKeyValue(-45.97, -628), EachKeyValue(-45.9, -627), EachKeyValue(-45.82, -626), EachKeyValue(-45.75, -625), EachKeyValue(-45.68, -624),
        EachKeyValue(-45.6, -623), EachKeyValue(-45.53, -622), EachKeyValue(-45.46, -621), EachKeyValue(-45.38, -620), EachKeyValue(-45.31, -619),
        EachKeyValue(-45.24, -618), EachKeyValue(-45.16, -617), EachKeyValue(-45.09, -616), EachKeyValue(-45.02, -615), EachKeyValue(-44.94, -614),
        EachKeyValue(-44.87, -613), EachKeyValue(-44.8, -612), EachKeyValue(-44.73, -611), EachKeyValue(-44.65, -610), EachKeyValue(-44.58, -609),
        EachKeyValue(-44.51, -608), EachKeyValue(-44.43, -607), EachKeyValue(-44.36, -606), EachKeyValue(-44.29, -605), EachKeyValue(-44.21, -604),
        EachKeyValue(-44.14, -603), EachKeyValue(-44.07, -602), EachKeyValue(-43.99, -601), EachKeyValue(-43.92, -600), EachKeyValue(-43.85, -599),
        EachKeyValue(-43.77, -598), EachKeyValue(-43.7, -597), EachKeyValue(-43.63, -596), EachKeyValue(-43.55, -595), EachKeyValue(-43.48, -594),
        EachKeyValue(-43.41, -593), EachKeyValue(-43.33, -592), EachKeyValue(-43.26, -591), EachKeyValue(-43.19, -590), EachKeyValue(-43.11, -589),
        EachKeyValue(-43.04, -588), EachKeyValue(-42.97, -587), EachKeyValue(-42.9, -586), EachKeyValue(-42.82, -585), EachKeyValue(-42.75, -584),
        EachKeyValue(-42.68, -583), EachKeyValue(-42.6, -582), EachKeyValue(-42.53, -581), EachKeyValue(-42.46, -580), EachKeyValue(-42.38, -579),
        EachKeyValue(-42.31, -578), EachKeyValue(-42.24, -577), EachKeyValue(-42.16, -576), EachKeyValue(-42.09, -575), EachKeyValue(-42.02, -574),
        EachKeyValue(-41.94, -573), EachKeyValue(-41.87, -572), EachKeyValue(-41.8, -571), EachKeyValue(-41.72, -570), EachKeyValue(-41.65, -569),
        EachKeyValue(-41.58, -568), EachKeyValue(-41.5, -567), EachKeyValue(-41.43, -566), EachKeyValue(-41.36, -565), EachKeyValue(-41.28, -564),
        EachKeyValue(-41.21, -563), EachKeyValue(-41.14, -562), EachKeyValue(-41.07, -561), EachKeyValue(-40.99, -560), EachKeyValue(-40.92, -559),
        EachKeyValue(-40.85, -558), EachKeyValue(-40.77, -557), EachKeyValue(-40.7, -556), EachKeyValue(-40.63, -555), EachKeyValue(-40.55, -554),
        EachKeyValue(-40.48, -553), EachKeyValue(-40.41, -552), EachKeyValue(-40.33, -551), EachKeyValue(-40.26, -550), EachKeyValue(-40.19, -549),
        EachKeyValue(-40.11, -548), EachKeyValue(-40.04, -547), EachKeyValue(-39.97, -546), EachKeyValue(-39.89, -545), EachKeyValue(-39.82, -544),
        EachKeyValue(-39.75, -543), EachKeyValue(-39.67, -542), EachKeyValue(-39.6, -541), EachKeyValue(-39.53, -540), EachKeyValue(-39.45, -539),
        EachKeyValue(-39.38, -538), EachKeyValue(-39.31, -537), EachKeyValue(-39.24, -536), EachKeyValue(-39.16, -535), EachKeyValue(-39.09, -534),
        EachKeyValue(-39.02, -533), EachKeyValue(-38.94, -532), EachKeyValue(-38.87, -531), EachKeyValue(-38.8, -530), EachKeyValue(-38.72, -529),
        EachKeyValue(-38.65, -528), EachKeyValue(-38.58, -527), EachKeyValue(-38.5, -526), EachKeyValue(-38.43, -525), EachKeyValue(-38.36, -524),
        EachKeyValue(-38.28, -523), EachKeyValue(-38.21, -522), EachKeyValue(-38.14, -521), EachKeyValue(-38.06, -520), EachKeyValue(-37.99, -519),
        EachKeyValue(-37.92, -518), EachKeyValue(-37.84, -517), EachKeyValue(-37.77, -516), EachKeyValue(-37.7, -515), EachKeyValue(-37.62, -514),
        EachKeyValue(-37.55, -513), EachKeyValue(-37.48, -512), EachKeyValue(-37.41, -511), EachKeyValue(-37.33, -510), EachKeyValue(-37.26, -509),
        EachKeyValue(-37.19, -508), EachKeyValue(-37.11, -507), EachKeyValue(-37.04, -506), EachKeyValue(-36.97, -505), EachKeyValue(-36.89, -504),
        EachKeyValue(-36.82, -503), EachKeyValue(-36.75, -502), EachKeyValue(-36.67, -501), EachKeyValue(-36.6, -500), EachKeyValue(-36.53, -499),
        EachKeyValue(-36.45, -498), EachKeyValue(-36.38, -497), EachKeyValue(-36.31, -496), EachKeyValue(-36.23, -495), EachKeyValue(-36.16, -494),
        EachKeyValue(-36.09, -493), EachKeyValue(-36.01, -492), EachKeyValue(-35.94, -491), EachKeyValue(-35.87, -490), EachKeyValue(-35.79, -489),
        EachKeyValue(-35.72, -488), EachKeyValue(-35.65, -487), EachKeyValue(-35.58, -486), EachKeyValue(-35.5, -485), EachKeyValue(-35.43, -484),
        EachKeyValue(-35.36, -483), EachKeyValue(-35.28, -482), EachKeyValue(-35.21, -481), EachKeyValue(-35.14, -480), EachKeyValue(-35.06, -479),
        EachKeyValue(-34.99, -478), EachKeyValue(-34.92, -477), EachKeyValue(-34.84, -476), EachKeyValue(-34.77, -475), EachKeyValue(-34.7, -474),
        EachKeyValue(-34.62, -473), EachKeyValue(-34.55, -472), EachKeyValue(-34.48, -471), EachKeyValue(-34.4, -470), EachKeyValue(-34.33, -469),
        EachKeyValue(-34.26, -468), EachKeyValue(-34.18, -467), EachKeyValue(-34.11, -466), EachKeyValue(-34.04, -465), EachKeyValue(-33.96, -464),
        EachKeyValue(-33.89, -463), EachKeyValue(-33.82, -462), EachKeyValue(-33.75, -461), EachKeyValue(-33.67, -460), EachKeyValue(-33.6, -459),
        EachKeyValue(-33.53, -458), EachKeyValue(-33.45, -457), EachKeyValue(-33.38, -456), EachKeyValue(-33.31, -455), EachKeyValue(-33.23, -454),
        EachKeyValue(-33.16, -453), EachKeyValue(-33.09, -452), EachKeyValue(-33.01, -451), EachKeyValue(-32.94, -450), EachKeyValue(-32.87, -449),
        EachKeyValue(-32.79, -448), EachKeyValue(-32.72, -447), EachKeyValue(-32.65, -446), EachKeyValue(-32.57, -445), EachKeyValue(-32.5, -444),
        EachKeyValue(-32.43, -443), EachKeyValue(-32.35, -442), EachKeyValue(-32.28, -441), EachKeyValue(-32.21, -440), EachKeyValue(-32.13, -439),
        EachKeyValue(-32.06, -438), EachKeyValue(-31.99, -437), EachKeyValue(-31.92, -436), EachKeyValue(-31.84, -435), EachKeyValue(-31.77, -434),
        EachKeyValue(-31.7, -433), EachKeyValue(-31.62, -432), EachKeyValue(-31.55, -431), EachKeyValue(-31.48, -430), EachKeyValue(-31.4, -429),
        EachKeyValue(-31.33, -428), EachKeyValue(-31.26, -427), EachKeyValue(-31.18, -426), EachKeyValue(-31.11, -425), EachKeyValue(-31.04, -424),
        EachKeyValue(-30.96, -423), EachKeyValue(-30.89, -422), EachKeyValue(-30.82, -421), EachKeyValue(-30.74, -420), EachKeyValue(-30.67, -419),
        EachKeyValue(-30.6, -418), EachKeyValue(-30.52, -417), EachKeyValue(-30.45, -416), EachKeyValue(-30.38, -415), EachKeyValue(-30.3, -414),
        EachKeyValue(-30.23, -413), EachKeyValue(-30.16, -412), EachKeyValue(-30.09, -411), EachKeyValue(-30.01, -410), EachKeyValue(-29.94, -409),
        EachKeyValue(-29.87, -408), EachKeyValue(-29.79, -407), EachKeyValue(-29.72, -406), EachKeyValue(-29.65, -405), EachKeyValue(-29.57, -404),
        EachKeyValue(-29.5, -403), EachKeyValue(-29.43, -402), EachKeyValue(-29.35, -401), EachKeyValue(-29.28, -400), EachKeyValue(-29.21, -399),
        EachKeyValue(-29.13, -398), EachKeyValue(-29.06, -397), EachKeyValue(-28.99, -396), EachKeyValue(-28.91, -395), EachKeyValue(-28.84, -394),
        EachKeyValue(-28.77, -393), EachKeyValue(-28.69, -392), EachKeyValue(-28.62, -391), EachKeyValue(-28.55, -390), EachKeyValue(-28.47, -389),
        EachKeyValue(-28.4, -388), EachKeyValue(-28.33, -387), EachKeyValue(-28.26, -386), EachKeyValue(-28.18, -385), EachKeyValue(-28.11, -384),
        EachKeyValue(-28.04, -383), EachKeyValue(-27.96, -382), EachKeyValue(-27.89, -381), EachKeyValue(-27.82, -380), EachKeyValue(-27.74, -379),
        EachKeyValue(-27.67, -378), EachKeyValue(-27.6, -377), EachKeyValue(-27.52, -376), EachKeyValue(-27.45, -375), EachKeyValue(-27.38, -374),
        EachKeyValue(-27.3, -373), EachKeyValue(-27.23, -372), EachKeyValue(-27.16, -371), EachKeyValue(-27.08, -370), EachKeyValue(-27.01, -369),
        EachKeyValue(-26.94, -368), EachKeyValue(-26.86, -367), EachKeyValue(-26.79, -366), EachKeyValue(-26.72, -365), EachKeyValue(-26.64, -364),
        EachKeyValue(-26.57, -363), EachKeyValue(-26.5, -362), EachKeyValue(-26.43, -361), EachKeyValue(-26.35, -360), EachKeyValue(-26.28, -359),
        EachKeyValue(-26.21, -358), EachKeyValue(-26.13, -357), EachKeyValue(-26.06, -356), EachKeyValue(-25.99, -355), EachKeyValue(-25.91, -354),
        EachKeyValue(-25.84, -353), EachKeyValue(-25.77, -352), EachKeyValue(-25.69, -351), EachKeyValue(-25.62, -350), EachKeyValue(-25.55, -349),
        EachKeyValue(-25.47, -348), EachKeyValue(-25.4, -347), EachKeyValue(-25.33, -346), EachKeyValue(-25.25, -345), EachKeyValue(-25.18, -344),
        EachKeyValue(-25.11, -343), EachKeyValue(-25.03, -342), EachKeyValue(-24.96, -341), EachKeyValue(-24.89, -340), EachKeyValue(-24.81, -339),
        EachKeyValue(-24.74, -338), EachKeyValue(-24.67, -337), EachKeyValue(-24.6, -336), EachKeyValue(-24.52, -335), EachKeyValue(-24.45, -334),
        EachKeyValue(-24.38, -333), EachKeyValue(-24.3, -332), EachKeyValue(-24.23, -331), EachKeyValue(-24.16, -330), EachKeyValue(-24.08, -329),
        EachKeyValue(-24.01, -328), EachKeyValue(-23.94, -327), EachKeyValue(-23.86, -326), EachKeyValue(-23.79, -325), EachKeyValue(-23.72, -324),
        EachKeyValue(-23.64, -323), EachKeyValue(-23.57, -322), EachKeyValue(-23.5, -321), EachKeyValue(-23.42, -320), EachKeyValue(-23.35, -319),
        EachKeyValue(-23.28, -318), EachKeyValue(-23.2, -317), EachKeyValue(-23.13, -316), EachKeyValue(-23.06, -315), EachKeyValue(-22.98, -314),
        EachKeyValue(-22.91, -313), EachKeyValue(-22.84, -312), EachKeyValue(-22.77, -311), EachKeyValue(-22.69, -310), EachKeyValue(-22.62, -309),
        EachKeyValue(-22.55, -308), EachKeyValue(-22.47, -307), EachKeyValue(-22.4, -306), EachKeyValue(-22.33, -305), EachKeyValue(-22.25, -304),
        EachKeyValue(-22.18, -303), EachKeyValue(-22.11, -302), EachKeyValue(-22.03, -301), EachKeyValue(-21.96, -300), EachKeyValue(-21.89, -299),
        EachKeyValue(-21.81, -298), EachKeyValue(-21.74, -297), EachKeyValue(-21.67, -296), EachKeyValue(-21.59, -295), EachKeyValue(-21.52, -294),
        EachKeyValue(-21.45, -293), EachKeyValue(-21.37, -292), EachKeyValue(-21.3, -291), EachKeyValue(-21.23, -290), EachKeyValue(-21.15, -289),
        EachKeyValue(-21.08, -288), EachKeyValue(-21.01, -287), EachKeyValue(-20.94, -286), EachKeyValue(-20.86, -285), EachKeyValue(-20.79, -284),
        EachKeyValue(-20.72, -283), EachKeyValue(-20.64, -282), EachKeyValue(-20.57, -281), EachKeyValue(-20.5, -280), EachKeyValue(-20.42, -279),
        EachKeyValue(-20.35, -278), EachKeyValue(-20.28, -277), EachKeyValue(-20.2, -276), EachKeyValue(-20.13, -275), EachKeyValue(-20.06, -274),
        EachKeyValue(-19.98, -273), EachKeyValue(-19.91, -272), EachKeyValue(-19.84, -271), EachKeyValue(-19.76, -270), EachKeyValue(-19.69, -269),
        EachKeyValue(-19.62, -268), EachKeyValue(-19.54, -267), EachKeyValue(-19.47, -266), EachKeyValue(-19.4, -265), EachKeyValue(-19.32, -264),
        EachKeyValue(-19.25, -263), EachKeyValue(-19.18, -262), EachKeyValue(-19.11, -261), EachKeyValue(-19.03, -260), EachKeyValue(-18.96, -259),
        EachKeyValue(-18.89, -258), EachKeyValue(-18.81, -257), EachKeyValue(-18.74, -256), EachKeyValue(-18.67, -255), EachKeyValue(-18.59, -254),
        EachKeyValue(-18.52, -253), EachKeyValue(-18.45, -252), EachKeyValue(-18.37, -251), EachKeyValue(-18.3, -250), EachKeyValue(-18.23, -249),
        EachKeyValue(-18.15, -248), EachKeyValue(-18.08, -247), EachKeyValue(-18.01, -246), EachKeyValue(-17.93, -245), EachKeyValue(-17.86, -244),
        EachKeyValue(-17.79, -243), EachKeyValue(-17.71, -242), EachKeyValue(-17.64, -241), EachKeyValue(-17.57, -240), EachKeyValue(-17.49, -239),
        EachKeyValue(-17.42, -238), EachKeyValue(-17.35, -237), EachKeyValue(-17.28, -236), EachKeyValue(-17.2, -235), EachKeyValue(-17.13, -234),
        EachKeyValue(-17.06, -233), EachKeyValue(-16.98, -232), EachKeyValue(-16.91, -231), EachKeyValue(-16.84, -230), EachKeyValue(-16.76, -229),
        EachKeyValue(-16.69, -228), EachKeyValue(-16.62, -227), EachKeyValue(-16.54, -226), EachKeyValue(-16.47, -225), EachKeyValue(-16.4, -224),
        EachKeyValue(-16.32, -223), EachKeyValue(-16.25, -222), EachKeyValue(-16.18, -221), EachKeyValue(-16.1, -220), EachKeyValue(-16.03, -219),
        EachKeyValue(-15.96, -218), EachKeyValue(-15.88, -217), EachKeyValue(-15.81, -216), EachKeyValue(-15.74, -215), EachKeyValue(-15.66, -214),
        EachKeyValue(-15.59, -213), EachKeyValue(-15.52, -212), EachKeyValue(-15.45, -211), EachKeyValue(-15.37, -210), EachKeyValue(-15.3, -209),
        EachKeyValue(-15.23, -208), EachKeyValue(-15.15, -207), EachKeyValue(-15.08, -206), EachKeyValue(-15.01, -205), EachKeyValue(-14.93, -204),
        EachKeyValue(-14.86, -203), EachKeyValue(-14.79, -202), EachKeyValue(-14.71, -201), EachKeyValue(-14.64, -200), EachKeyValue(-14.57, -199),
        EachKeyValue(-14.49, -198), EachKeyValue(-14.42, -197), EachKeyValue(-14.35, -196), EachKeyValue(-14.27, -195), EachKeyValue(-14.2, -194),
        EachKeyValue(-14.13, -193), EachKeyValue(-14.05, -192), EachKeyValue(-13.98, -191), EachKeyValue(-13.91, -190), EachKeyValue(-13.83, -189),
        EachKeyValue(-13.76, -188), EachKeyValue(-13.69, -187), EachKeyValue(-13.62, -186), EachKeyValue(-13.54, -185), EachKeyValue(-13.47, -184),
        EachKeyValue(-13.4, -183), EachKeyValue(-13.32, -182), EachKeyValue(-13.25, -181), EachKeyValue(-13.18, -180), EachKeyValue(-13.1, -179),
        EachKeyValue(-13.03, -178), EachKeyValue(-12.96, -177), EachKeyValue(-12.88, -176), EachKeyValue(-12.81, -175), EachKeyValue(-12.74, -174),
        EachKeyValue(-12.66, -173), EachKeyValue(-12.59, -172), EachKeyValue(-12.52, -171), EachKeyValue(-12.44, -170), EachKeyValue(-12.37, -169),
        EachKeyValue(-12.3, -168), EachKeyValue(-12.22, -167), EachKeyValue(-12.15, -166), EachKeyValue(-12.08, -165), EachKeyValue(-12.0, -164),
        EachKeyValue(-11.93, -163), EachKeyValue(-11.86, -162), EachKeyValue(-11.79, -161), EachKeyValue(-11.71, -160), EachKeyValue(-11.64, -159),
        EachKeyValue(-11.57, -158), EachKeyValue(-11.49, -157), EachKeyValue(-11.42, -156), EachKeyValue(-11.35, -155), EachKeyValue(-11.27, -154),
        EachKeyValue(-11.2, -153), EachKeyValue(-11.13, -152), EachKeyValue(-11.05, -151), EachKeyValue(-10.98, -150), EachKeyValue(-10.91, -149),
        EachKeyValue(-10.83, -148), EachKeyValue(-10.76, -147), EachKeyValue(-10.69, -146), EachKeyValue(-10.61, -145), EachKeyValue(-10.54, -144),
        EachKeyValue(-10.47, -143), EachKeyValue(-10.39, -142), EachKeyValue(-10.32, -141), EachKeyValue(-10.25, -140), EachKeyValue(-10.17, -139),
        EachKeyValue(-10.1, -138), EachKeyValue(-10.03, -137), EachKeyValue(-9.96, -136), EachKeyValue(-9.88, -135), EachKeyValue(-9.81, -134),
        EachKeyValue(-9.74, -133), EachKeyValue(-9.66, -132), EachKeyValue(-9.59, -131), EachKeyValue(-9.52, -130), EachKeyValue(-9.44, -129),
        EachKeyValue(-9.37, -128), EachKeyValue(-9.3, -127), EachKeyValue(-9.22, -126), EachKeyValue(-9.15, -125), EachKeyValue(-9.08, -124),
        EachKeyValue(-9.0, -123), EachKeyValue(-8.93, -122), EachKeyValue(-8.86, -121), EachKeyValue(-8.78, -120), EachKeyValue(-8.71, -119),
        EachKeyValue(-8.64, -118), EachKeyValue(-8.56, -117), EachKeyValue(-8.49, -116), EachKeyValue(-8.42, -115), EachKeyValue(-8.34, -114),
        EachKeyValue(-8.27, -113), EachKeyValue(-8.2, -112), EachKeyValue(-8.13, -111), EachKeyValue(-8.05, -110), EachKeyValue(-7.98, -109),
        EachKeyValue(-7.91, -108), EachKeyValue(-7.83, -107), EachKeyValue(-7.76, -106), EachKeyValue(-7.69, -105), EachKeyValue(-7.61, -104),
        EachKeyValue(-7.54, -103), EachKeyValue(-7.47, -102), EachKeyValue(-7.39, -101), EachKeyValue(-7.32, -100), EachKeyValue(-7.25, -99),
        EachKeyValue(-7.17, -98), EachKeyValue(-7.1, -97), EachKeyValue(-7.03, -96), EachKeyValue(-6.95, -95), EachKeyValue(-6.88, -94),
        EachKeyValue(-6.81, -93), EachKeyValue(-6.73, -92), EachKeyValue(-6.66, -91), EachKeyValue(-6.59, -90), EachKeyValue(-6.51, -89),
        EachKeyValue(-6.44, -88), EachKeyValue(-6.37, -87), EachKeyValue(-6.3, -86), EachKeyValue(-6.22, -85), EachKeyValue(-6.15, -84),
        EachKeyValue(-6.08, -83), EachKeyValue(-6.0, -82), EachKeyValue(-5.93, -81), EachKeyValue(-5.86, -80), EachKeyValue(-5.78, -79),
        EachKeyValue(-5.71, -78), EachKeyValue(-5.64, -77), EachKeyValue(-5.56, -76), EachKeyValue(-5.49, -75), EachKeyValue(-5.42, -74),
        EachKeyValue(-5.34, -73), EachKeyValue(-5.27, -72), EachKeyValue(-5.2, -71), EachKeyValue(-5.12, -70), EachKeyValue(-5.05, -69),
        EachKeyValue(-4.98, -68), EachKeyValue(-4.9, -67), EachKeyValue(-4.83, -66), EachKeyValue(-4.76, -65), EachKeyValue(-4.68, -64),
        EachKeyValue(-4.61, -63), EachKeyValue(-4.54, -62), EachKeyValue(-4.47, -61), EachKeyValue(-4.39, -60), EachKeyValue(-4.32, -59),
        EachKeyValue(-4.25, -58), EachKeyValue(-4.17, -57), EachKeyValue(-4.1, -56), EachKeyValue(-4.03, -55), EachKeyValue(-3.95, -54),
        EachKeyValue(-3.88, -53), EachKeyValue(-3.81, -52), EachKeyValue(-3.73, -51), EachKeyValue(-3.66, -50), EachKeyValue(-3.59, -49),
        EachKeyValue(-3.51, -48), EachKeyValue(-3.44, -47), EachKeyValue(-3.37, -46), EachKeyValue(-3.29, -45), EachKeyValue(-3.22, -44),
        EachKeyValue(-3.15, -43), EachKeyValue(-3.07, -42), EachKeyValue(-3.0, -41), EachKeyValue(-2.93, -40), EachKeyValue(-2.85, -39),
        EachKeyValue(-2.78, -38), EachKeyValue(-2.71, -37), EachKeyValue(-2.64, -36), EachKeyValue(-2.56, -35), EachKeyValue(-2.49, -34),
        EachKeyValue(-2.42, -33), EachKeyValue(-2.34, -32), EachKeyValue(-2.27, -31), EachKeyValue(-2.2, -30), EachKeyValue(-2.12, -29),
        EachKeyValue(-2.05, -28), EachKeyValue(-1.98, -27), EachKeyValue(-1.9, -26), EachKeyValue(-1.83, -25), EachKeyValue(-1.76, -24),
        EachKeyValue(-1.68, -23), EachKeyValue(-1.61, -22), EachKeyValue(-1.54, -21), EachKeyValue(-1.46, -20), EachKeyValue(-1.39, -19),
        EachKeyValue(-1.32, -18), EachKeyValue(-1.24, -17), EachKeyValue(-1.17, -16), EachKeyValue(-1.1, -15), EachKeyValue(-1.02, -14),
        EachKeyValue(-0.95, -13), EachKeyValue(-0.88, -12), EachKeyValue(-0.81, -11), EachKeyValue(-0.73, -10), EachKeyValue(-0.66, -9),
        EachKeyValue(-0.59, -8), EachKeyValue(-0.51, -7), EachKeyValue(-0.44, -6), EachKeyValue(-0.37, -5), EachKeyValue(-0.29, -4),
        EachKeyValue(-0.22, -3), EachKeyValue(-0.15, -2), EachKeyValue(-0.07, -1), EachKeyValue(0.0, 0), EachKeyValue(0.07, 1),
        EachKeyValue(0.15, 2), EachKeyValue(0.22, 3), EachKeyValue(0.29, 4), EachKeyValue(0.37, 5), EachKeyValue(0.44, 6),
        EachKeyValue(0.51, 7), EachKeyValue(0.59, 8), EachKeyValue(0.66, 9), EachKeyValue(0.73, 10), EachKeyValue(0.81, 11),
        EachKeyValue(0.88, 12), EachKeyValue(0.95, 13), EachKeyValue(1.02, 14), EachKeyValue(1.1, 15), EachKeyValue(1.17, 16),
        EachKeyValue(1.24, 17), EachKeyValue(1.32, 18), EachKeyValue(1.39, 19), EachKeyValue(1.46, 20), EachKeyValue(1.54, 21),
        EachKeyValue(1.61, 22), EachKeyValue(1.68, 23), EachKeyValue(1.76, 24), EachKeyValue(1.83, 25), EachKeyValue(1.9, 26),
        EachKeyValue(1.98, 27), EachKeyValue(2.05, 28), EachKeyValue(2.12, 29), EachKeyValue(2.2, 30), EachKeyValue(2.27, 31),
        EachKeyValue(2.34, 32), EachKeyValue(2.42, 33), EachKeyValue(2.49, 34), EachKeyValue(2.56, 35), EachKeyValue(2.64, 36),
        EachKeyValue(2.71, 37), EachKeyValue(2.78, 38), EachKeyValue(2.85, 39), EachKeyValue(2.93, 40), EachKeyValue(3.0, 41),
        EachKeyValue(3.07, 42), EachKeyValue(3.15, 43), EachKeyValue(3.22, 44), EachKeyValue(3.29, 45), EachKeyValue(3.37, 46),
        EachKeyValue(3.44, 47), EachKeyValue(3.51, 48), EachKeyValue(3.59, 49), EachKeyValue(3.66, 50), EachKeyValue(3.73, 51),
        EachKeyValue(3.81, 52), EachKeyValue(3.88, 53), EachKeyValue(3.95, 54), EachKeyValue(4.03, 55), EachKeyValue(4.1, 56),
        EachKeyValue(4.17, 57), EachKeyValue(4.25, 58), EachKeyValue(4.32, 59), EachKeyValue(4.39, 60), EachKeyValue(4.47, 61),
        EachKeyValue(4.54, 62), EachKeyValue(4.61, 63), EachKeyValue(4.68, 64), EachKeyValue(4.76, 65), EachKeyValue(4.83, 66),
        EachKeyValue(4.9, 67), EachKeyValue(4.98, 68), EachKeyValue(5.05, 69), EachKeyValue(5.12, 70), EachKeyValue(5.2, 71),
        EachKeyValue(5.27, 72), EachKeyValue(5.34, 73), EachKeyValue(5.42, 74), EachKeyValue(5.49, 75), EachKeyValue(5.56, 76),
        EachKeyValue(5.64, 77), EachKeyValue(5.71, 78), EachKeyValue(5.78, 79), EachKeyValue(5.86, 80), EachKeyValue(5.93, 81),
        EachKeyValue(6.0, 82), EachKeyValue(6.08, 83), EachKeyValue(6.15, 84), EachKeyValue(6.22, 85), EachKeyValue(6.3, 86),
        EachKeyValue(6.37, 87), EachKeyValue(6.44, 88), EachKeyValue(6.51, 89), EachKeyValue(6.59, 90), EachKeyValue(6.66, 91),
        EachKeyValue(6.73, 92), EachKeyValue(6.81, 93), EachKeyValue(6.88, 94), EachKeyValue(6.95, 95), EachKeyValue(7.03, 96),
        EachKeyValue(7.1, 97), EachKeyValue(7.17, 98), EachKeyValue(7.25, 99), EachKeyValue(7.32, 100), EachKeyValue(7.39, 101),
        EachKeyValue(7.47, 102), EachKeyValue(7.54, 103), EachKeyValue(7.61, 104), EachKeyValue(7.69, 105), EachKeyValue(7.76, 106),
        EachKeyValue(7.83, 107), EachKeyValue(7.91, 108), EachKeyValue(7.98, 109), EachKeyValue(8.05, 110), EachKeyValue(8.13, 111),
        EachKeyValue(8.2, 112), EachKeyValue(8.27, 113), EachKeyValue(8.34, 114), EachKeyValue(8.42, 115), EachKeyValue(8.49, 116),
        EachKeyValue(8.56, 117), EachKeyValue(8.64, 118), EachKeyValue(8.71, 119), EachKeyValue(8.78, 120), EachKeyValue(8.86, 121),
        EachKeyValue(8.93, 122), EachKeyValue(9.0, 123), EachKeyValue(9.08, 124), EachKeyValue(9.15, 125), EachKeyValue(9.22, 126),
        EachKeyValue(9.3, 127), EachKeyValue(9.37, 128), EachKeyValue(9.44, 129), EachKeyValue(9.52, 130), EachKeyValue(9.59, 131),
        EachKeyValue(9.66, 132), EachKeyValue(9.74, 133), EachKeyValue(9.81, 134), EachKeyValue(9.88, 135), EachKeyValue(9.96, 136),
        EachKeyValue(10.03, 137), EachKeyValue(10.1, 138), EachKeyValue(10.17, 139), EachKeyValue(10.25, 140), EachKeyValue(10.32, 141),
        EachKeyValue(10.39, 142), EachKeyValue(10.47, 143), EachKeyValue(10.54, 144), EachKeyValue(10.61, 145), EachKeyValue(10.69, 146),
        EachKeyValue(10.76, 147), EachKeyValue(10.83, 148), EachKeyValue(10.91, 149), EachKeyValue(10.98, 150), EachKeyValue(11.05, 151),
        EachKeyValue(11.13, 152), EachKeyValue(11.2, 153), EachKeyValue(11.27, 154), EachKeyValue(11.35, 155), EachKeyValue(11.42, 156),
        EachKeyValue(11.49, 157), EachKeyValue(11.57, 158), EachKeyValue(11.64, 159), EachKeyValue(11.71, 160), EachKeyValue(11.79, 161),
        EachKeyValue(11.86, 162), EachKeyValue(11.93, 163), EachKeyValue(12.0, 164), EachKeyValue(12.08, 165), EachKeyValue(12.15, 166),
        EachKeyValue(12.22, 167), EachKeyValue(12.3, 168), EachKeyValue(12.37, 169), EachKeyValue(12.44, 170), EachKeyValue(12.52, 171),
        EachKeyValue(12.59, 172), EachKeyValue(12.66, 173), EachKeyValue(12.74, 174), EachKeyValue(12.81, 175), EachKeyValue(12.88, 176),
        EachKeyValue(12.96, 177), EachKeyValue(13.03, 178), EachKeyValue(13.1, 179), EachKeyValue(13.18, 180), EachKeyValue(13.25, 181),
        EachKeyValue(13.32, 182), EachKeyValue(13.4, 183), EachKeyValue(13.47, 184), EachKeyValue(13.54, 185), EachKeyValue(13.62, 186),
        EachKeyValue(13.69, 187), EachKeyValue(13.76, 188), EachKeyValue(13.83, 189), EachKeyValue(13.91, 190), EachKeyValue(13.98, 191),
        EachKeyValue(14.05, 192), EachKeyValue(14.13, 193), EachKeyValue(14.2, 194), EachKeyValue(14.27, 195), EachKeyValue(14.35, 196),
        EachKeyValue(14.42, 197), EachKeyValue(14.49, 198), EachKeyValue(14.57, 199), EachKeyValue(14.64, 200), EachKeyValue(14.71, 201),
        EachKeyValue(14.79, 202), EachKeyValue(14.86, 203), EachKeyValue(14.93, 204), EachKeyValue(15.01, 205), EachKeyValue(15.08, 206),
        EachKeyValue(15.15, 207), EachKeyValue(15.23, 208), EachKeyValue(15.3, 209), EachKeyValue(15.37, 210), EachKeyValue(15.45, 211),
        EachKeyValue(15.52, 212), EachKeyValue(15.59, 213), EachKeyValue(15.66, 214), EachKeyValue(15.74, 215), EachKeyValue(15.81, 216),
        EachKeyValue(15.88, 217), EachKeyValue(15.96, 218), EachKeyValue(16.03, 219), EachKeyValue(16.1, 220), EachKeyValue(16.18, 221),
        EachKeyValue(16.25, 222), EachKeyValue(16.32, 223), EachKeyValue(16.4, 224), EachKeyValue(16.47, 225), EachKeyValue(16.54, 226),
        EachKeyValue(16.62, 227), EachKeyValue(16.69, 228), EachKeyValue(16.76, 229), EachKeyValue(16.84, 230), EachKeyValue(16.91, 231),
        EachKeyValue(16.98, 232), EachKeyValue(17.06, 233), EachKeyValue(17.13, 234), EachKeyValue(17.2, 235), EachKeyValue(17.28, 236),
        EachKeyValue(17.35, 237), EachKeyValue(17.42, 238), EachKeyValue(17.49, 239), EachKeyValue(17.57, 240), EachKeyValue(17.64, 241),
        EachKeyValue(17.71, 242), EachKeyValue(17.79, 243), EachKeyValue(17.86, 244), EachKeyValue(17.93, 245), EachKeyValue(18.01, 246),
        EachKeyValue(18.08, 247), EachKeyValue(18.15, 248), EachKeyValue(18.23, 249), EachKeyValue(18.3, 250), EachKeyValue(18.37, 251),
        EachKeyValue(18.45, 252), EachKeyValue(18.52, 253), EachKeyValue(18.59, 254), EachKeyValue(18.67, 255), EachKeyValue(18.74, 256),
        EachKeyValue(18.81, 257), EachKeyValue(18.89, 258), EachKeyValue(18.96, 259), EachKeyValue(19.03, 260), EachKeyValue(19.11, 261),
        EachKeyValue(19.18, 262), EachKeyValue(19.25, 263), EachKeyValue(19.32, 264), EachKeyValue(19.4, 265), EachKeyValue(19.47, 266),
        EachKeyValue(19.54, 267), EachKeyValue(19.62, 268), EachKeyValue(19.69, 269), EachKeyValue(19.76, 270), EachKeyValue(19.84, 271),
        EachKeyValue(19.91, 272), EachKeyValue(19.98, 273), EachKeyValue(20.06, 274), EachKeyValue(20.13, 275), EachKeyValue(20.2, 276),
        EachKeyValue(20.28, 277), EachKeyValue(20.35, 278), EachKeyValue(20.42, 279), EachKeyValue(20.5, 280), EachKeyValue(20.57, 281),
        EachKeyValue(20.64, 282), EachKeyValue(20.72, 283), EachKeyValue(20.79, 284), EachKeyValue(20.86, 285), EachKeyValue(20.94, 286),
        EachKeyValue(21.01, 287), EachKeyValue(21.08, 288), EachKeyValue(21.15, 289), EachKeyValue(21.23, 290), EachKeyValue(21.3, 291),
        EachKeyValue(21.37, 292), EachKeyValue(21.45, 293), EachKeyValue(21.52, 294), EachKeyValue(21.59, 295), EachKeyValue(21.67, 296),
        EachKeyValue(21.74, 297), EachKeyValue(21.81, 298), EachKeyValue(21.89, 299), EachKeyValue(21.96, 300), EachKeyValue(22.03, 301),
        EachKeyValue(22.11, 302), EachKeyValue(22.18, 303), EachKeyValue(22.25, 304), EachKeyValue(22.33, 305), EachKeyValue(22.4, 306),
        EachKeyValue(22.47, 307), EachKeyValue(22.55, 308), EachKeyValue(22.62, 309), EachKeyValue(22.69, 310), EachKeyValue(22.77, 311),
        EachKeyValue(22.84, 312), EachKeyValue(22.91, 313), EachKeyValue(22.98, 314), EachKeyValue(23.06, 315), EachKeyValue(23.13, 316),
        EachKeyValue(23.2, 317), EachKeyValue(23.28, 318), EachKeyValue(23.35, 319), EachKeyValue(23.42, 320), EachKeyValue(23.5, 321),
        EachKeyValue(23.57, 322), EachKeyValue(23.64, 323), EachKeyValue(23.72, 324), EachKeyValue(23.79, 325), EachKeyValue(23.86, 326),
        EachKeyValue(23.94, 327), EachKeyValue(24.01, 328), EachKeyValue(24.08, 329), EachKeyValue(24.16, 330), EachKeyValue(24.23, 331),
        EachKeyValue(24.3, 332), EachKeyValue(24.38, 333), EachKeyValue(24.45, 334), EachKeyValue(24.52, 335), EachKeyValue(24.6, 336),
        EachKeyValue(24.67, 337), EachKeyValue(24.74, 338), EachKeyValue(24.81, 339), EachKeyValue(24.89, 340), EachKeyValue(24.96, 341),
        EachKeyValue(25.03, 342), EachKeyValue(25.11, 343), EachKeyValue(25.18, 344), EachKeyValue(25.25, 345), EachKeyValue(25.33, 346),
        EachKeyValue(25.4, 347), EachKeyValue(25.47, 348), EachKeyValue(25.55, 349), EachKeyValue(25.62, 350), EachKeyValue(25.69, 351),
        EachKeyValue(25.77, 352), EachKeyValue(25.84, 353), EachKeyValue(25.91, 354), EachKeyValue(25.99, 355), EachKeyValue(26.06, 356),
        EachKeyValue(26.13, 357), EachKeyValue(26.21, 358), EachKeyValue(26.28, 359), EachKeyValue(26.35, 360), EachKeyValue(26.43, 361),
        EachKeyValue(26.5, 362), EachKeyValue(26.57, 363), EachKeyValue(26.64, 364), EachKeyValue(26.72, 365), EachKeyValue(26.79, 366),
        EachKeyValue(26.86, 367), EachKeyValue(26.94, 368), EachKeyValue(27.01, 369), EachKeyValue(27.08, 370), EachKeyValue(27.16, 371),
        EachKeyValue(27.23, 372), EachKeyValue(27.3, 373), EachKeyValue(27.38, 374), EachKeyValue(27.45, 375), EachKeyValue(27.52, 376),
        EachKeyValue(27.6, 377), EachKeyValue(27.67, 378), EachKeyValue(27.74, 379), EachKeyValue(27.82, 380), EachKeyValue(27.89, 381),
        EachKeyValue(27.96, 382), EachKeyValue(28.04, 383), EachKeyValue(28.11, 384), EachKeyValue(28.18, 385), EachKeyValue(28.26, 386),
        EachKeyValue(28.33, 387), EachKeyValue(28.4, 388), EachKeyValue(28.47, 389), EachKeyValue(28.55, 390), EachKeyValue(28.62, 391),
        EachKeyValue(28.69, 392), EachKeyValue(28.77, 393), EachKeyValue(28.84, 394), EachKeyValue(28.91, 395), EachKeyValue(28.99, 396),
        EachKeyValue(29.06, 397), EachKeyValue(29.13, 398), EachKeyValue(29.21, 399), EachKeyValue(29.28, 400), EachKeyValue(29.35, 401),
        EachKeyValue(29.43, 402), EachKeyValue(29.5, 403), EachKeyValue(29.57, 404), EachKeyValue(29.65, 405), EachKeyValue(29.72, 406),
        EachKeyValue(29.79, 407), EachKeyValue(29.87, 408), EachKeyValue(29.94, 409), EachKeyValue(30.01, 410), EachKeyValue(30.09, 411),
        EachKeyValue(30.16, 412), EachKeyValue(30.23, 413), EachKeyValue(30.3, 414), EachKeyValue(30.38, 415), EachKeyValue(30.45, 416),
        EachKeyValue(30.52, 417), EachKeyValue(30.6, 418), EachKeyValue(30.67, 419), EachKeyValue(30.74, 420), EachKeyValue(30.82, 421),
        EachKeyValue(30.89, 422), EachKeyValue(30.96, 423), EachKeyValue(31.04, 424), EachKeyValue(31.11, 425), EachKeyValue(31.18, 426),
        EachKeyValue(31.26, 427), EachKeyValue(31.33, 428), EachKeyValue(31.4, 429), EachKeyValue(31.48, 430), EachKeyValue(31.55, 431),
        EachKeyValue(31.62, 432), EachKeyValue(31.7, 433), EachKeyValue(31.77, 434), EachKeyValue(31.84, 435), EachKeyValue(31.92, 436),
        EachKeyValue(31.99, 437), EachKeyValue(32.06, 438), EachKeyValue(32.13, 439), EachKeyValue(32.21, 440), EachKeyValue(32.28, 441),
        EachKeyValue(32.35, 442), EachKeyValue(32.43, 443), EachKeyValue(32.5, 444), EachKeyValue(32.57, 445), EachKeyValue(32.65, 446),
        EachKeyValue(32.72, 447), EachKeyValue(32.79, 448), EachKeyValue(32.87, 449), EachKeyValue(32.94, 450), EachKeyValue(33.01, 451),
        EachKeyValue(33.09, 452), EachKeyValue(33.16, 453), EachKeyValue(33.23, 454), EachKeyValue(33.31, 455), EachKeyValue(33.38, 456),
        EachKeyValue(33.45, 457), EachKeyValue(33.53, 458), EachKeyValue(33.6, 459), EachKeyValue(33.67, 460), EachKeyValue(33.75, 461),
        EachKeyValue(33.82, 462), EachKeyValue(33.89, 463), EachKeyValue(33.96, 464), EachKeyValue(34.04, 465), EachKeyValue(34.11, 466),
        EachKeyValue(34.18, 467), EachKeyValue(34.26, 468), EachKeyValue(34.33, 469), EachKeyValue(34.4, 470), EachKeyValue(34.48, 471),
        EachKeyValue(34.55, 472), EachKeyValue(34.62, 473), EachKeyValue(34.7, 474), EachKeyValue(34.77, 475), EachKeyValue(34.84, 476),
        EachKeyValue(34.92, 477), EachKeyValue(34.99, 478), EachKeyValue(35.06, 479), EachKeyValue(35.14, 480), EachKeyValue(35.21, 481),
        EachKeyValue(35.28, 482), EachKeyValue(35.36, 483), EachKeyValue(35.43, 484), EachKeyValue(35.5, 485), EachKeyValue(35.58, 486),
        EachKeyValue(35.65, 487), EachKeyValue(35.72, 488), EachKeyValue(35.79, 489), EachKeyValue(35.87, 490), EachKeyValue(35.94, 491),
        EachKeyValue(36.01, 492), EachKeyValue(36.09, 493), EachKeyValue(36.16, 494), EachKeyValue(36.23, 495), EachKeyValue(36.31, 496),
        EachKeyValue(36.38, 497), EachKeyValue(36.45, 498), EachKeyValue(36.53, 499), EachKeyValue(36.6, 500), EachKeyValue(36.67, 501),
        EachKeyValue(36.75, 502), EachKeyValue(36.82, 503), EachKeyValue(36.89, 504), EachKeyValue(36.97, 505), EachKeyValue(37.04, 506),
        EachKeyValue(37.11, 507), EachKeyValue(37.19, 508), EachKeyValue(37.26, 509), EachKeyValue(37.33, 510), EachKeyValue(37.41, 511),
        EachKeyValue(37.48, 512), EachKeyValue(37.55, 513), EachKeyValue(37.62, 514), EachKeyValue(37.7, 515), EachKeyValue(37.77, 516),
        EachKeyValue(37.84, 517), EachKeyValue(37.92, 518), EachKeyValue(37.99, 519), EachKeyValue(38.06, 520), EachKeyValue(38.14, 521),
        EachKeyValue(38.21, 522), EachKeyValue(38.28, 523), EachKeyValue(38.36, 524), EachKeyValue(38.43, 525), EachKeyValue(38.5, 526),
        EachKeyValue(38.58, 527), EachKeyValue(38.65, 528), EachKeyValue(38.72, 529), EachKeyValue(38.8, 530), EachKeyValue(38.87, 531),
        EachKeyValue(38.94, 532), EachKeyValue(39.02, 533), EachKeyValue(39.09, 534), EachKeyValue(39.16, 535), EachKeyValue(39.24, 536),
        EachKeyValue(39.31, 537), EachKeyValue(39.38, 538), EachKeyValue(39.45, 539), EachKeyValue(39.53, 540), EachKeyValue(39.6, 541),
        EachKeyValue(39.67, 542), EachKeyValue(39.75, 543), EachKeyValue(39.82, 544), EachKeyValue(39.89, 545), EachKeyValue(39.97, 546),
        EachKeyValue(40.04, 547), EachKeyValue(40.11, 548), EachKeyValue(40.19, 549), EachKeyValue(40.26, 550), EachKeyValue(40.33, 551),
        EachKeyValue(40.41, 552), EachKeyValue(40.48, 553), EachKeyValue(40.55, 554), EachKeyValue(40.63, 555), EachKeyValue(40.7, 556),
        EachKeyValue(40.77, 557), EachKeyValue(40.85, 558), EachKeyValue(40.92, 559), EachKeyValue(40.99, 560), EachKeyValue(41.07, 561),
        EachKeyValue(41.14, 562), EachKeyValue(41.21, 563), EachKeyValue(41.28, 564), EachKeyValue(41.36, 565), EachKeyValue(41.43, 566),
        EachKeyValue(41.5, 567), EachKeyValue(41.58, 568), EachKeyValue(41.65, 569), EachKeyValue(41.72, 570), EachKeyValue(41.8, 571),
        EachKeyValue(41.87, 572), EachKeyValue(41.94, 573), EachKeyValue(42.02, 574), EachKeyValue(42.09, 575), EachKeyValue(42.16, 576),
        EachKeyValue(42.24, 577), EachKeyValue(42.31, 578), EachKeyValue(42.38, 579), EachKeyValue(42.46, 580), EachKeyValue(42.53, 581),
        EachKeyValue(42.6, 582), EachKeyValue(42.68, 583), EachKeyValue(42.75, 584), EachKeyValue(42.82, 585), EachKeyValue(42.9, 586),
        EachKeyValue(42.97, 587), EachKeyValue(43.04, 588), EachKeyValue(43.11, 589), EachKeyValue(43.19, 590), EachKeyValue(43.26, 591),
        EachKeyValue(43.33, 592), EachKeyValue(43.41, 593), EachKeyValue(43.48, 594), EachKeyValue(43.55, 595), EachKeyValue(43.63, 596),
        EachKeyValue(43.7, 597), EachKeyValue(43.77, 598), EachKeyValue(43.85, 599), EachKeyValue(43.92, 600), EachKeyValue(43.99, 601),
        EachKeyValue(44.07, 602), EachKeyValue(44.14, 603), EachKeyValue(44.21, 604), EachKeyValue(44.29, 605), EachKeyValue(44.36, 606),
        EachKeyValue(44.43, 607), EachKeyValue(44.51, 608), EachKeyValue(44.58, 609), EachKeyValue(44.65, 610), EachKeyValue(44.73, 611),
        EachKeyValue(44.8, 612), EachKeyValue(44.87, 613), EachKeyValue(44.94, 614), EachKeyValue(45.02, 615), EachKeyValue(45.09, 616),
        EachKeyValue(45.16, 617), EachKeyValue(45.24, 618), EachKeyValue(45.31, 619), EachKeyValue(45.38, 620), EachKeyValue(45.46, 621),
        EachKeyValue(45.53, 622), EachKeyValue(45.6, 623), EachKeyValue(45.68, 624), EachKeyValue(45.75, 625), EachKeyValue(45.82, 626),
        EachKeyValue(45.9, 627), EachKeyValue(45.97, 628), EachKeyValue(46.04, 629), EachKeyValue(46.12, 630), EachKeyValue(46.19, 631),
        EachKeyValue(46.26, 632), EachKeyValue(46.34, 633), EachKeyValue(46.41, 634), EachKeyValue(46.48, 635), EachKeyValue(46.56, 636),
        EachKeyValue(46.63, 637), EachKeyValue(46.7, 638), EachKeyValue(46.77, 639), EachKeyValue(46.85, 640), EachKeyValue(46.92, 641),
        EachKeyValue(46.99, 642), EachKeyValue(47.07, 643), EachKeyValue(47.14, 644), EachKeyValue(47.21, 645), EachKeyValue(47.29, 646),
        EachKeyValue(47.36, 647), EachKeyValue(47.43, 648), EachKeyValue(47.51, 649), EachKeyValue(47.58, 650), EachKeyValue(47.65, 651),
        EachKeyValue(47.73, 652), EachKeyValue(47.8, 653), EachKeyValue(47.87, 654), EachKeyValue(47.95, 655), EachKeyValue(48.02, 656),
        EachKeyValue(48.09, 657), EachKeyValue(48.17, 658), EachKeyValue(48.24, 659), EachKeyValue(48.31, 660), EachKeyValue(48.39, 661),
        EachKeyValue(48.46, 662), EachKeyValue(48.53, 663), EachKeyValue(48.6, 664), EachKeyValue(48.68, 665), EachKeyValue(48.75, 666),
        EachKeyValue(48.82, 667), EachKeyValue(48.9, 668), EachKeyValue(48.97, 669), EachKeyValue(49.04, 670), EachKeyValue(49.12, 671),
        EachKeyValue(49.19, 672), EachKeyValue(49.26, 673), EachKeyValue(49.34, 674), EachKeyValue(49.41, 675), EachKeyValue(49.48, 676),
        EachKeyValue(49.56, 677), EachKeyValue(49.63, 678), EachKeyValue(49.7, 679), EachKeyValue(49.78, 680), EachKeyValue(49.85, 681),
        EachKeyValue(49.92, 682), EachKeyValue(50.00, 683)
)

/**
 * 65 pairs whose Int runs from −32 to 32. Each Double equals its Int times 0.375, which is 12/32,
 * so a pair's position in the list is its Int plus 32. For example, Int 1 gives 0.375, Int 8 gives
 * 3.0 and Int −32 gives −12.0. 0.375 is 3/8, so every Double here is exactly representable and,
 * unlike fineTable, none is rounded. A value computed as Int × 0.375 therefore compares exactly
 * equal to its entry. Both columns rise strictly, and the table is symmetric about the (0.0, 0)
 * pair.
 */
val coarseTable: List<EachKeyValue> = listOf(
        EachKeyValue(-12.0, -32), EachKeyValue(-11.625, -31), EachKeyValue(-11.25, -30), EachKeyValue(-10.875, -29),
        EachKeyValue(-10.5, -28), EachKeyValue(-10.125, -27), EachKeyValue(-9.75, -26), EachKeyValue(-9.375, -25), EachKeyValue(-9.0, -24),
        EachKeyValue(-8.625, -23), EachKeyValue(-8.25, -22), EachKeyValue(-7.875, -21), EachKeyValue(-7.5, -20), EachKeyValue(-7.125, -19),
        EachKeyValue(-6.75, -18), EachKeyValue(-6.375, -17), EachKeyValue(-6.0, -16), EachKeyValue(-5.625, -15), EachKeyValue(-5.25, -14),
        EachKeyValue(-4.875, -13), EachKeyValue(-4.5, -12), EachKeyValue(-4.125, -11), EachKeyValue(-3.75, -10), EachKeyValue(-3.375, -9),
        EachKeyValue(-3.00, -8), EachKeyValue(-2.625, -7), EachKeyValue(-2.25, -6), EachKeyValue(-1.875, -5), EachKeyValue(-1.5, -4),
        EachKeyValue(-1.125, -3), EachKeyValue(-0.75, -2), EachKeyValue(-0.375, -1), EachKeyValue(0.0, 0), EachKeyValue(0.375, 1),
        EachKeyValue(0.75, 2), EachKeyValue(1.125, 3), EachKeyValue(1.5, 4), EachKeyValue(1.875, 5), EachKeyValue(2.25, 6),
        EachKeyValue(2.625, 7), EachKeyValue(3.0, 8), EachKeyValue(3.375, 9), EachKeyValue(3.75, 10), EachKeyValue(4.125, 11),
        EachKeyValue(4.5, 12), EachKeyValue(4.875, 13), EachKeyValue(5.25, 14), EachKeyValue(5.625, 15), EachKeyValue(6.0, 16),
        EachKeyValue(6.375, 17), EachKeyValue(6.75, 18), EachKeyValue(7.125, 19), EachKeyValue(7.5, 20), EachKeyValue(7.875, 21),
        EachKeyValue(8.25, 22), EachKeyValue(8.625, 23), EachKeyValue(9.0, 24), EachKeyValue(9.375, 25), EachKeyValue(9.75, 26),
        EachKeyValue(10.125, 27), EachKeyValue(10.5, 28), EachKeyValue(10.875, 29), EachKeyValue(11.25, 30), EachKeyValue(11.625, 31),
        EachKeyValue(12.0, 32)
)

// Maps a stored setting index to a lyric language; unknown indices fall back to Auto.
fun LyricLanguage.Companion.toLyricLanguage(data: Int): LyricLanguage =
        when (data) {
            // Index 0 names Auto explicitly. The else branch gives the same value, but this line
            // keeps 0 mapped to Auto even if the fallback value is changed.
            0 -> LyricLanguage.Auto
            // Index 1 is the only input that yields International. Any code that saves a
            // LyricLanguage as an Int must use this same 0/1/2 numbering for the value to come
            // back unchanged, because nothing here checks where the number came from.
            1 -> LyricLanguage.International
            // Index 2 is the only input that yields Japanese. Every other Int falls into else and
            // becomes Auto, including negatives, 3 and above, and Int.MIN_VALUE. An unexpected
            // stored value is therefore read as Auto rather than raising an exception.
            2 -> LyricLanguage.Japanese
            else -> LyricLanguage.Auto
        }

// Maps a stored setting index to an audio format; unknown indices fall back to AAC.
fun AudioFormat.Companion.toCodec(data: Int): AudioFormat =
        when (data) {
            // Index 0 yields AAC. Because the function is declared on AudioFormat.Companion, it is
            // called as AudioFormat.toCodec(n), and it compiles only while AudioFormat has a
            // companion object. The same holds for the LyricLanguage converter above.
            0 -> AudioFormat.AAC
            // Index 1 also yields AAC, so the returned value alone cannot tell a stored 0 from a
            // stored 1. Code that needs that difference has to look at the raw Int before
            // converting it.
            1 -> AudioFormat.AAC
            // Index 2 is the only input that yields WAV. Any other value, including negatives and
            // numbers of 3 or more, goes to else and becomes AAC, so out-of-range data never
            // throws here. For example, toCodec(2) gives WAV, while toCodec(5) and toCodec(-1)
            // both give AAC.
            2 -> AudioFormat.WAV
            else -> AudioFormat.AAC
        }
