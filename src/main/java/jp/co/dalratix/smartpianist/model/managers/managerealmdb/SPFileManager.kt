/*
 * Declares an empty singleton with no members or state.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

object SPFileManager
