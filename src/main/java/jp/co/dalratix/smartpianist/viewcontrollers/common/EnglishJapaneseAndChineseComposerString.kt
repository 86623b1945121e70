package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * Marker type with no members. Implementers are only tagged by it.
 */
interface EnglishJapaneseAndChineseComposerString
