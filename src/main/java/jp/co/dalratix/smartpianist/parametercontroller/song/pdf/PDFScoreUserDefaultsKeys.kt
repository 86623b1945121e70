package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

/**
 * PDFScoreのユーザーデフォルトのキー名
 */
class PDFScoreUserDefaultsKeys
