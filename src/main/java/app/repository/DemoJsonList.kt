/*
 * Serializable wrapper for a list of DemoJson items, each serialized by DemoJson's companion
 * serializer.
 */
package app.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalratix.sp_front.repository.DemoJsonList")
data class DemoJsonList(val data: List<@Serializable(with = DemoJson.Companion::class) DemoJson>)
