/*
 * Message carrying an index for an interstitial ad update; as a plain class, it compares by
 * identity only.
 */
package com.cydeno.airconditionerremotecontrol.data.event

class UpdateInterAdEvent(val index: Int)
