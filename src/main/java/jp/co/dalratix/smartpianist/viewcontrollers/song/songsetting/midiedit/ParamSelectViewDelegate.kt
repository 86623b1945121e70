/*
 * Marker type with no members; ParamSelectView keeps an optional reference to it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

interface ParamSelectViewDelegate
