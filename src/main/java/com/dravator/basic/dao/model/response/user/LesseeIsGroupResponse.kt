/*
 * Parcelable response holding a single lesseeIsGroup integer.
 */
package com.dravator.basic.dao.model.response.user

import com.dravator.basic.common.base.BaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class LesseeIsGroupResponse(var lesseeIsGroup: Int) : BaseResponse()
