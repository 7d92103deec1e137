/*
 * Holds one integer list and one string-keyed map for the whole process, which any caller can read
 * and change.
 */
package network

object SharedData {
    val integers = mutableListOf<Int>()

    val values = mutableMapOf<String, Any?>()
}
