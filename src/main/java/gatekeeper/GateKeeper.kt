/*
 * One named boolean gate. The data class compares name and value.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
