/*
 * Holds a media file's cover, path, thumbnail data, name, type and size.
 */
package com.dravator.basic.dao.model.others.jsbridge

data class JsMediaFile(
        var cover: String? = null,
        var path: String?,
        var thumbBase64Data: String?,
        var name: String?,
        var fileType: String?,
        var size: Long = 0
)
