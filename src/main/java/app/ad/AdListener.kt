/*
 * Marker interface with no members, so implementers need provide nothing.
 */
package app.ad

interface AdListener {
}
