/*
 * Holds the latest gate list for each app id in concurrent maps. A store fills a new map before
 * swapping it in, so a reader sees either the old map or the complete new one.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    
    private val gateKeepersByAppId: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()
    
    /**
     * Returns null for an unknown app id and an empty list for an empty stored list. Order follows
     * the map, not the stored list.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeepersMap = gateKeepersByAppId[appId] ?: return null
        val result: MutableList<GateKeeper> = ArrayList(gateKeepersMap.size)
        for ((_, gk) in gateKeepersMap) {
            result.add(gk)
        }
        return result
    }
    
    fun storeGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val currentGateKeeperList: ConcurrentHashMap<String, GateKeeper> = ConcurrentHashMap()
        for (gateKeeper in gateKeeperList) {
            // Duplicate names keep the last entry.
            currentGateKeeperList[gateKeeper.name] = gateKeeper
        }
        gateKeepersByAppId[appId] = currentGateKeeperList
    }

}
