/*
 * Groups the score menu rows into four sections of the score settings screen, each with an
 * optional heading. menuList returns the rows of one section in display order. menus calls
 * menuList with the default instrument type.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.score

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianistcore.InstrumentType

enum class ScoreSection : LocalizedUIProtocol {
    score, quantize, scoreChannel, simplePedal;

    /**
     * Only score and scoreChannel have a heading, and quantize and simplePedal return null.
     */
    override val uiTextId: Int? get() = when (this) {
        score -> R.string.song_menu_score_title
        scoreChannel -> R.string.song_menu_score_sub_title
        else -> null
    }

    /**
     * The default argument reads the current instrument type from dbManagerProvider on each call,
     * so every read of menus queries it again.
     */
    fun menuList(
        instType: InstrumentType = dbManagerProvider.getCurrentInstType()
    ) = when (this) {
        score -> listOf(
            ScoreMenu.size,
            ScoreMenu.part,
            ScoreMenu.grandStaff,
            ScoreMenu.chord,
            ScoreMenu.lyric,
            ScoreMenu.scoreExp
        )

        quantize -> listOf(
            ScoreMenu.quantize, ScoreMenu.quantizeExp
        )

        scoreChannel -> listOf(
            ScoreMenu.autoChannelSet, ScoreMenu.rightChannel, ScoreMenu.leftChannel,
            ScoreMenu.scoreChannelMsg
        )

        simplePedal -> listOf(
            ScoreMenu.pageTurning, ScoreMenu.pageTurningMsg
        )
    }

    /** The rows of the section for the connected model. */
    val menus: List<ScoreMenu>
        get() = menuList()

    companion object
}
