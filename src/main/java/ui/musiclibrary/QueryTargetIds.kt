package ui.musiclibrary

import com.dalratix.kotlinmusiclibrarylib.QueryTarget

/** The artwork request's target type, under the name the song select detail rows use. */
fun queryTargetId(target: QueryTarget): Long = ScreenMapper.targetId(target)
