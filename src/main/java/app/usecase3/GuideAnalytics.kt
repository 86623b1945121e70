package app.usecase3

import app.settings7.KeyFollowMode

/**
 * The label that the guide type change sends with its "GuideOn" analytics event: the mode's name.
 */
object GuideAnalytics {
    fun analyticsValue(value: KeyFollowMode): String = value.name
}
