/*
 * Message carrying the index of the tab that was double-clicked; equal positions give equal
 * events.
 */
package com.cydeno.airconditionerremotecontrol.data.event

data class TabDoubleClickEvent(val tabPosition: Int)
