/*
 * Lists every row of the score settings screen and maps each one to its title or guide message and
 * to the cell data that draws it. uiTextId gives titles for the setting rows and null for the
 * explanation rows, while messageId does the reverse. toCellData picks the cell type and parameter
 * ids, and uses messageId only for the four message rows. Adding an entry needs a branch in
 * toCellData, because its when has no else.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.score

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedMsgProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType

enum class ScoreMenu : LocalizedUIProtocol, LocalizedMsgProtocol {
    size, part, grandStaff, chord, lyric, scoreExp,
    quantize, quantizeExp,
    autoChannelSet, rightChannel, leftChannel, scoreChannelMsg,
    pageTurning, pageTurningMsg;

    /**
     * Returns null for scoreExp, quantizeExp, scoreChannelMsg and pageTurningMsg, which show only
     * a message.
     */
    override val uiTextId: Int? get() = when (this) {
        size -> R.string.song_menu_score_size_title_text
        part -> R.string.song_menu_score_part_title_text
        grandStaff -> R.string.song_menu_score_grandstaff
        chord -> R.string.song_menu_score_chord
        lyric -> R.string.song_menu_score_lyric
        rightChannel -> R.string.song_menu_score_channel_right
        leftChannel -> R.string.song_menu_score_channel_left
        autoChannelSet -> R.string.song_menu_score_channel_auto_set
        quantize -> R.string.song_menu_score_quantize_title_text
        pageTurning -> R.string.setting_menu_simple_pedal_page_turn
        else -> null
    }

    /**
     * The row that shows this menu with its parameter. The part row is the custom two-part cell and
     * the grand staff switch has no parameter (the app state keeps it); the other switches and lists
     * show their parameter, and the explanation rows their message.
     */
    fun toCellData(): SettingDetailCellData = when (this) {
        size -> SettingDetailCellData(SettingDetailCellType.segmentForIntegerParam, uiTextId, Pid.SONG_SCORE_SIZE)
        // Passes no single parameter but both part ids, right before left, for the custom cell to
        // read.
        part -> SettingDetailCellData(SettingDetailCellType.custom, uiTextId, null, listOf(Pid.SONG_SCORE_PART_RIGHT, Pid.SONG_SCORE_PART_LEFT))
        grandStaff -> SettingDetailCellData(SettingDetailCellType.switchParam, uiTextId)
        chord -> SettingDetailCellData(SettingDetailCellType.switchParam, uiTextId, Pid.SONG_SCORE_CHORD_ON_OFF)
        lyric -> SettingDetailCellData(SettingDetailCellType.switchParam, uiTextId, Pid.SONG_SCORE_LYRIC_ON_OFF)
        // Quantize and the two channel rows are the only rows built with checked = true. Quantize
        // opens an image list, and the channel rows open a plain list.
        quantize -> SettingDetailCellData(SettingDetailCellType.openListWithImage, uiTextId, Pid.SONG_SCORE_QUANTIZE, checked = true)
        autoChannelSet -> SettingDetailCellData(SettingDetailCellType.switchParam, uiTextId, Pid.SONG_SCORE_AUTO_CHANNEL_SET)
        rightChannel -> SettingDetailCellData(SettingDetailCellType.openList, uiTextId, Pid.SONG_SCORE_CHANNEL_SET_TR1, checked = true)
        leftChannel -> SettingDetailCellData(SettingDetailCellType.openList, uiTextId, Pid.SONG_SCORE_CHANNEL_SET_TR2, checked = true)
        pageTurning -> SettingDetailCellData(SettingDetailCellType.switchParam, uiTextId, Pid.PEDAL_TURN_SCORE)
        // These rows take messageId instead of uiTextId, which is null for them.
        scoreExp, quantizeExp, scoreChannelMsg, pageTurningMsg -> SettingDetailCellData(SettingDetailCellType.message, messageId)
    }

    /**
     * Non-null only for the four explanation rows, and the message branch of toCellData depends on
     * that.
     */
    override val messageId get() = when (this) {
        scoreExp -> R.string.guide_songsetting_score_exp
        scoreChannelMsg -> R.string.guide_songsetting_channelsetfortwopartsong
        quantizeExp -> R.string.guide_songsetting_score_quantize_exp
        pageTurningMsg -> R.string.guide_songsetting_pageturn_score
        else -> null
    }
}
