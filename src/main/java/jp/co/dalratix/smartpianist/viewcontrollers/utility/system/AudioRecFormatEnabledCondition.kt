/*
 * Yields the negation of MediaSessionCompat.x(), so it is true exactly when backupEnabledCondition
 * is false.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

internal fun audioRecFormatEnabledCondition()
        = run { !MediaSessionCompat.x() }
