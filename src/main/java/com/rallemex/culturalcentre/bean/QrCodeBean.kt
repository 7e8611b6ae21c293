/*
 * Response wrapper whose data holds the account, username, head_img, qrCode and whg_title strings.
 * Only the inner DataBean is Parcelable, so that part can be passed on its own through a Parcel.
 */
package com.rallemex.culturalcentre.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 我的二维码bean
 */
class QrCodeBean : CommonData() {
    var data: DataBean? = null

    class DataBean() : Parcelable {
        var account: String? = null
        var username: String? = null
        var head_img: String? = null
        var qrCode: String? = null
        var whg_title: String? = null

        /**
         * Reads the five strings in the same order that writeToParcel writes them. Reordering
         * either side swaps field values.
         */
        constructor(parcel: Parcel) : this() {
            account = parcel.readString()
            username = parcel.readString()
            head_img = parcel.readString()
            qrCode = parcel.readString()
            whg_title = parcel.readString()
        }



        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(account)
            parcel.writeString(username)
            parcel.writeString(head_img)
            parcel.writeString(qrCode)
            parcel.writeString(whg_title)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * CREATOR is the name Android's Parcelable lookup expects. newArray returns an all-null
         * array of the given size.
         */
        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                return DataBean(parcel)
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
