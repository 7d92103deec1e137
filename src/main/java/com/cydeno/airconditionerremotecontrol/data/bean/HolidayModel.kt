/*
 * Holiday record with seven nullable fields, each defaulting to null, so any of them may be
 * absent.
 */
package com.cydeno.airconditionerremotecontrol.data.bean

data class HolidayModel(
    val after: Boolean? = null,
    val date: String? = null,
    val holiday: Boolean? = null,
    val name: String? = null,
    val rest: Int? = null,
    val target: String? = null,
    val wage: Int? = null
)
