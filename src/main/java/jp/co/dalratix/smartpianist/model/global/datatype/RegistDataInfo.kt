package jp.co.dalratix.smartpianist.model.global.datatype

import java.util.Date

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory

/**
 * レジストデータ情報モデル
 *
 * @property id ID
 * @property name 名称
 * @property createdDate データ作成日時
 * @property categories カテゴリ一覧
 * @property selectedApp 選択中アプリ
 * @property canSelectPianoApp ピアノアプリを選択可能か
 * @property mainVoiceID メインボイスID
 * @property leftVoiceID レフトボイスID
 * @property layerVoiceID レイヤーボイスID
 * @property styleID スタイルID
 * @property songID ソングID
 * @property arrangePattern アレンジパターン
 * @property arrangeType アレンジタイプ
 * @property arrangeVariation アレンジバリエーション
 * @property voiceDisplayModeIsReversal 反転状態
 */
data class RegistDataInfo(var id: String,
                          var name: String,
                          var createdDate: Date,
                          var categories: List<RegistCategory>,
                          var selectedApp: MainAppType,
                          var canSelectPianoApp: Boolean,
                          var mainVoiceID: Int,
                          var leftVoiceID: Int?,
                          var layerVoiceID: Int?,
                          var styleID: Int,
                          var songID: String,
                          var arrangePattern: Int?,
                          var arrangeType: Int?,
                          var arrangeVariation: Int?,
                          var voiceDisplayModeIsReversal: Boolean?)
