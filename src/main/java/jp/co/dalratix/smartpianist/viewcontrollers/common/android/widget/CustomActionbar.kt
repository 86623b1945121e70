/*
 * A Toolbar subclass adding no behaviour; attrs may be null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar

class CustomActionbar(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs)
