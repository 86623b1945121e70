/*
 * Chooses the piano-room background image for a reverb id and a screen orientation, with a
 * landscape variant for each matched id.
 */
@file:JvmName("SymbolMapper")

package app.mapping

import images.ImageKey
import app.state.Reverb

fun Reverb.toSymbol(landscape: Boolean): ImageKey {
    // The literals are Long because the pair compares by value, and an Int 280 would never equal
    // the Long id. Several ids share an image: 257, 260 and 273 all give the concert-hall pair.
    val pair = Pair(this.id, landscape)
    return when (pair) {
        280L to true -> ImageKey.LandBgPianoroomMainRecitalhall
        280L to false -> ImageKey.BgPianoroomMainRecitalhall
        260L to true -> ImageKey.LandBgPianoroomMainConcertHal
        260L to false -> ImageKey.BgPianoroomMainConcerthall
        536L to true -> ImageKey.LandBgPianoroomMainChamber
        536L to false -> ImageKey.BgPianoroomMainChamber
        261L to true -> ImageKey.LandBgPianoroomMainCathedral
        261L to false -> ImageKey.BgPianoroomMainCathedral
        792L to true -> ImageKey.LandBgPianoroomMainClub
        792L to false -> ImageKey.BgPianoroomMainClub
        257L to true -> ImageKey.LandBgPianoroomMainConcertHal
        257L to false -> ImageKey.BgPianoroomMainConcerthall
        272L to true -> ImageKey.LandBgPianoroomMainRecitalhall
        272L to false -> ImageKey.BgPianoroomMainRecitalhall
        273L to true -> ImageKey.LandBgPianoroomMainConcertHal
        273L to false -> ImageKey.BgPianoroomMainConcerthall
        279L to true -> ImageKey.LandBgPianoroomMainCathedral
        279L to false -> ImageKey.BgPianoroomMainCathedral
        519L to true -> ImageKey.LandBgPianoroomMainRoom
        519L to false -> ImageKey.BgPianoroomMainRoom
        // Unlisted ids fall to BgPianoroomMainOff, which has no landscape variant, so landscape
        // gets that same image.
        528L to true -> ImageKey.LandBgPianoroomMainRoom
        528L to false -> ImageKey.BgPianoroomMainRoom
        else -> ImageKey.BgPianoroomMainOff
    }
}
