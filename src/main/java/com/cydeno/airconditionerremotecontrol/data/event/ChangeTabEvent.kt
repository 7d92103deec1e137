/*
 * Message carrying the index of the tab to switch to; being a data class, equal positions compare
 * equal.
 */
package com.cydeno.airconditionerremotecontrol.data.event

data class ChangeTabEvent(val tabPosition: Int)
