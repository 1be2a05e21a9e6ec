/*
 * Parcelable pair of ticket and token, with the ticket expiry in milliseconds.
 */
package com.dravator.basic.dao.model.response.user

import android.os.Parcel
import android.os.Parcelable

data class TokenInfoBean(val ticket: String, val ticketExpMillis: Long, val token: String) : Parcelable {
    // Written by hand: the build has no kotlin-parcelize compiler plugin.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticket)
        dest.writeLong(ticketExpMillis)
        dest.writeString(token)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TokenInfoBean> {
        /**
         * Fields are read in the same order writeToParcel writes them. A null string read back
         * becomes empty.
         */
        override fun createFromParcel(source: Parcel): TokenInfoBean =
            TokenInfoBean(source.readString() ?: "", source.readLong(), source.readString() ?: "")

        override fun newArray(size: Int): Array<TokenInfoBean?> = arrayOfNulls(size)
    }
}
