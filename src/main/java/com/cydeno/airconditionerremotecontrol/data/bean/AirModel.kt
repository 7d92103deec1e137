/*
 * Mutable Parcelable holder of airName, nameWord and three Boolean flags that default to true;
 * @Parcelize generates its parceling code.
 */
package com.cydeno.airconditionerremotecontrol.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AirModel(
    var airName:String? = null,
    var nameWord:String? = null,
    var isVisible:Boolean = true,
    var isShowReward:Boolean = true,
    var isShow:Boolean = true
): Parcelable
