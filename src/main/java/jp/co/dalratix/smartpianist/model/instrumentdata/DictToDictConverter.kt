/*
 * Declares a singleton object that has no members of its own.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata

object DictToDictConverter
