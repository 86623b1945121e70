package com.dalratix.sp_front

import android.app.Activity

/**
 * The activity of the store/presenter layer's front end; its callers use it as the activity that
 * asks for the app's permissions.
 */
class MainActivity : Activity()
