/*
 * Parcelable user record with department, contact, admin and lessee fields, plus an optional btns
 * string list.
 */
package com.dravator.basic.dao.model.response.user

import com.dravator.basic.common.base.BaseResponse
import kotlinx.parcelize.Parcelize

/**
 * btns is the only nullable field, so it may be missing in the response.
 */
@Parcelize
data class UserDeptResult(
        val addr: String,
        val code: String,
        val createtime: String,
        val deptId: String,
        val deptName: String,
        val email: String,
        val headimg: String,
        val id: String,
        val isAdmin: Int,
        val isClose: String,
        val lesseeId: String,
        val passwordTime: String,
        val sex: String,
        val sort: String,
        val telephone: String,
        val username: String,
        val btns: List<String>?
) : BaseResponse()
