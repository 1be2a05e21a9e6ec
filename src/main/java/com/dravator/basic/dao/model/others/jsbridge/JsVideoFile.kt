/*
 * Holds video data text and a size that defaults to 0.
 */
package com.dravator.basic.dao.model.others.jsbridge

data class JsVideoFile(
        var videoData: String?,
        var size: Long = 0
)
