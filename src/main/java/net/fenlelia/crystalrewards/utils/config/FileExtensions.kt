/*
 * Loads and saves config objects as JSON files through one shared Json instance; a missing or
 * undecodable file is overwritten on disk with the given default, which is then returned.
 */
package net.fenlelia.crystalrewards.utils.config

import java.io.File
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.io.readText
import kotlin.io.writeText

inline fun <reified T : Any> File.loadConfig(default: T) : T {
    if (exists()) return try {
        json.decodeFromString(this.readText())
    }catch (e: Exception){
        // Unreadable config: overwrite it with the default
        saveConfig(default)
        return default
    }
    saveConfig(default)
    return default
}

inline fun <reified T : Any> File.saveConfig(config: T) {
    if (!exists() && parentFile != null) parentFile.mkdirs()
    this.writeText(json.encodeToString(config))
}

/**
 * Unknown keys are skipped when decoding, and fields equal to their defaults are still written.
 */
val json = Json {
    prettyPrint = true
    ignoreUnknownKeys = true
    encodeDefaults = true
}
