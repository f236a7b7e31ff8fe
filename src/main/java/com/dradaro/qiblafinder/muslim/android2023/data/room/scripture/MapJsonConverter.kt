/*
 * Turns maps into JSON text and back, using a fresh Gson instance for each call.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapJsonConverter {

    fun toJson2(map: Map<*, *>): String {
        return Gson().toJson(map)
    }

    fun fromJson2(mapString: String): Map<String, String> {
        // The anonymous TypeToken subclass keeps the generic map type, which erasure would
        // otherwise lose.
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        return Gson().fromJson(mapString, mapType)
    }
}
