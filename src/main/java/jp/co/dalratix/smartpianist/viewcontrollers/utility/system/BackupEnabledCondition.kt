/*
 * Returns MediaSessionCompat.x() unchanged; audioRecFormatEnabledCondition returns its negation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

internal fun backupEnabledCondition()
        = run { MediaSessionCompat.x() }
