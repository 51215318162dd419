/*
 * Holds an immutable record of optional strings and string-keyed maps, two strings defaulting to
 * empty.
 */
package com.ixnelix.push

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class VestConfig(
    val UMENG_APP_KEY: String?,
    val appType: Map<String, Map<String, Int>>,
    val host: String?,
    val fieldCol: String? = "",
    val backgroundCol: String? = "",
    val code: String?,
    val h5: Map<String, String>
)
