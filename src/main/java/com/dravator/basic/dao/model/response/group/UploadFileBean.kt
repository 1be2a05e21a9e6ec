package com.dravator.basic.dao.model.response.group

data class UploadFileBean(
    val fileName: String,/*文件名称*/
    val fileType: Int,/*文件类型*/
    val height: Int,/*高度*/
    val id: String,/*ID*/
    val suffix: String,/*后缀名*/
    val url: String,/*地址*/
    val width: Int,/*宽度*/
)
