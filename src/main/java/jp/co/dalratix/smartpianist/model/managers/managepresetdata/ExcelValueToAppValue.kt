package jp.co.dalratix.smartpianist.model.managers.managepresetdata

/**
 * Empty marker interface; CLPVoiceSetParameter implements it together with its convertToAppValue
 * override.
 */
interface ExcelValueToAppValue
