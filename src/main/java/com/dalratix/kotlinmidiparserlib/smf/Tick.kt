/*
 * Tick is another name for DeltaTime, used here for event positions.
 */
package com.dalratix.kotlinmidiparserlib.smf

typealias Tick = DeltaTime
