package com.dravator.basic.dao.model.response.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * As a data class, equality compares ticket, expiry and token.
 */
@Parcelize
data class TokenInfoBean(val ticket: String, val ticketExpMillis: Long, val token: String) : Parcelable
