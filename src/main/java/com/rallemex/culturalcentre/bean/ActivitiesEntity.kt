/*
 * Holds one activity's data and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. That order differs from the declaration order (child_info comes near the
 * end), so both lists must change together. CREATOR rebuilds instances for the framework, and
 * getStatusTxt turns the numeric status into a display label.
 */
package com.rallemex.culturalcentre.bean

import android.os.Parcel
import android.os.Parcelable

open class ActivitiesEntity() : Parcelable {
    /**
     * Defaults to -1 rather than 0; in the parcel it is the fourth value, right after img.
     */
    var number: Int = -1
    var child_info = 2//是否孩子随行 0是 1否 默认2
    var id = 0
    var title: String? = null
    var img: String? = null
    var apply_number: Int = 0 //已报名人数
    var apply_start_time: String? = null //报名 开始时间
    var apply_end_time: String? = null //报名 结束时间
    var start_time: String? = null //活动 开始时间
    var end_time: String? = null //活动 结束时间
    var address: String? = null
    var degree: List<String>? = null
    var age_limit: String? = null
    var astrict_sex: String? = null
    var lon: String? = null
    var lat: String? = null
    var tel_username: String? = null
    var browse_num = 0
    var intro: String? = null
    var create_time: String? = null
    var status: Int = 0//报名状态 1未开始 2报名中 3已满员 4报名结束 5直接前往 6活动结束
    var act_time: String? = null
    var apply_status = 0//是否报名 0未报名 1已报名
    var label: List<String>? = null
    var tel: String? = null
    var reason: String? = null
    var group_status: Int = 0

    var objects: Int = 0 //参与对象 0所有人可参与 1中年人群 2青年人群

    var head_img: String? = null
    var type_name: String? = null

    var volun_status: Int = 0 //是否志愿者 1是 0否

    /**
     * Reads in the same sequence writeToParcel writes. A Parcel carries no field names, so a
     * missing, extra or reordered read shifts every later value. Lists written as null come back
     * as null from createStringArrayList.
     */
    constructor(parcel: Parcel) : this() {

        id = parcel.readInt()
        title = parcel.readString()
        img = parcel.readString()
        number = parcel.readInt()
        apply_number = parcel.readInt()
        apply_start_time = parcel.readString()
        apply_end_time = parcel.readString()
        start_time = parcel.readString()
        end_time = parcel.readString()
        address = parcel.readString()
        degree = parcel.createStringArrayList()
        age_limit = parcel.readString()
        astrict_sex = parcel.readString()
        lon = parcel.readString()
        lat = parcel.readString()
        tel_username = parcel.readString()
        browse_num = parcel.readInt()
        intro = parcel.readString()
        create_time = parcel.readString()
        status = parcel.readInt()
        act_time = parcel.readString()
        apply_status = parcel.readInt()
        label = parcel.createStringArrayList()
        tel = parcel.readString()
        reason = parcel.readString()
        group_status = parcel.readInt()
        objects = parcel.readInt()
        child_info = parcel.readInt()
        head_img = parcel.readString()
        type_name = parcel.readString()
        volun_status = parcel.readInt()
    }

    /**
     * 报名状态 1未开始 2报名中 3已满员 4报名结束 5直接前往 6活动结束
     */
    fun getStatusTxt(): String {
        // The default status 0 and any code outside 1 to 6 fall to the else branch, so a freshly
        // built entity shows 未知 (unknown); for example, status 3 gives 已满员.
        return when (status) {
            1 -> {
                "未开始"
            }
            2 -> {
                "报名中"
            }
            3 -> {
                "已满员"
            }
            4 -> {
                "报名结束"
            }
            5 -> {
                "直接前往"
            }
            6 -> {
                "活动结束"
            }
            else -> {
                "未知"
            }
        }
    }

    /**
     * Writes all 31 declared fields and ignores flags. A new field is lost across a round trip
     * unless it is written here and read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(img)
        parcel.writeInt(number)

        parcel.writeInt(apply_number)
        parcel.writeString(apply_start_time)
        parcel.writeString(apply_end_time)
        parcel.writeString(start_time)
        parcel.writeString(end_time)
        parcel.writeString(address)
        parcel.writeStringList(degree)
        parcel.writeString(age_limit)
        parcel.writeString(astrict_sex)
        parcel.writeString(lon)
        parcel.writeString(lat)
        parcel.writeString(tel_username)
        parcel.writeInt(browse_num)
        parcel.writeString(intro)
        parcel.writeString(create_time)
        parcel.writeInt(status)
        parcel.writeString(act_time)
        parcel.writeInt(apply_status)
        parcel.writeStringList(label)
        parcel.writeString(tel)
        parcel.writeString(reason)
        parcel.writeInt(group_status)
        parcel.writeInt(objects)
        parcel.writeInt(child_info)
        parcel.writeString(head_img)
        parcel.writeString(type_name)
        parcel.writeInt(volun_status)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator by the name CREATOR. It always builds a plain
     * ActivitiesEntity through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ActivitiesEntity> {
        override fun createFromParcel(parcel: Parcel): ActivitiesEntity {
            return ActivitiesEntity(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<ActivitiesEntity?> {
            return arrayOfNulls(size)
        }
    }


}
