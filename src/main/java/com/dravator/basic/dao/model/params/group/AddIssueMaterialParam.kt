package com.dravator.basic.dao.model.params.group

/**
 * Only description and type are optional and default to null; the other four must be given.
 */
data class AddIssueMaterialParam(
    val topicsId: String,/*话题ID*/
    val path: String,/*路径*/
    val name: String,/*素材名称*/
    val originalName: String,/*原始名称*/
    val description: String? = null,/*描述*/
    val type: Int? = null,/*类型*/
)
