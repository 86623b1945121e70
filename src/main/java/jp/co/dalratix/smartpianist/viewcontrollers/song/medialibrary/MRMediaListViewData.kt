/*
 * Declares an empty class that has no members or behavior.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

class MRMediaListViewData
