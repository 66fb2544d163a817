// Stand-in for the game server's API.
package org.bukkit.persistence

import org.bukkit.NamespacedKey

class PersistentDataType<T> { companion object { val STRING = PersistentDataType<String>(); val DOUBLE = PersistentDataType<Double>(); val BOOLEAN = PersistentDataType<Boolean>() } }

class PersistentDataContainer {
    private val values = HashMap<NamespacedKey, Any>()
    /**
     * The type is ignored here, unlike Bukkit, which also requires the stored value to match it.
     */
    fun has(key: NamespacedKey, type: PersistentDataType<*>) = key in values
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: NamespacedKey, type: PersistentDataType<T>) = values[key] as T?
    fun <T : Any> set(key: NamespacedKey, type: PersistentDataType<T>, value: T) { values[key] = value }
}
