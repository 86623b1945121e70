/*
 * Defines the fixed set of keys that select style background pictures.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager

/**
 * backgroundPictureKey
 */
enum class StyleBackgroundPictureKey {
    pop, rock, popRock70_60_50s, popRockBallad, worship_ChillOut_EasyListening_World, soul_Blues,
    modernRB, dance_Disco, trance, modernCountry, tradCountry_CountryBallad, gospel,
    jazzCombo_OrchestraSwing_JazzWaltz, bigBand, dixieTradJazz_Fusion, movieShow, ballroom, organ,
    holiday, schlager, brazil_LatinPop, cuba_Caribbean, mexico, european_Celtic_TradWaltz,
    classic, marchPolka;

    /**
     * The empty companion object lets other files add functions that are called on the enum type
     * itself.
     */
    companion object
}
