/*
 * Callback that takes no arguments and returns nothing; lambdas can implement it.
 */
package app.callback

fun interface VoidAction {
    fun run()
}
