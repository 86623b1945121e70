/*
 * MPVolumeView subclass that adds only a Context-only constructor.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.balance

import android.content.Context

class CenteredMPVolumeView : MPVolumeView {

    constructor(context: Context) : super(context)
}
