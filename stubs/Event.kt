// Stand-in for the game server's API.
package org.bukkit.event

interface Listener

annotation class EventHandler
