/*
 * Mutable running total that add increases by any signed amount.
 */
package toggle

data class DeltaCounter( var count:Int = 0){
    fun add(count:Int){
        this.count += count
    }
}
