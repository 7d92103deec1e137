/*
 * Gives a named subclass of TypeToken, fixed to Map<String, Any>.
 */
package com.welsalia.common.util

import com.welsalia.base.net.convert.TypeToken

class MapConverter : TypeToken<Map<String, Any>>()
