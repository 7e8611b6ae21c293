/*
 * Holds one online activity's details and lets the object travel through an Android Parcel. The
 * Parcel constructor reads the fields in exactly the order that writeToParcel writes them, and
 * CREATOR rebuilds instances from that stream. getStateTxt turns the numeric state into a Chinese
 * display label.
 */
package com.rallemex.culturalcentre.bean

import android.os.Parcel
import android.os.Parcelable

/**
  * 内容管理实体bean
 * */
class OnlineGameEntity() : Parcelable {
    var id: Int = 0//活动id
    var title: String? = null //线上文化活动名称
    var app_img: String? = null //app展示图
    var host_handle: String? = null //主办单位
    var bear_handle: String? = null //承办单位
    var tel: String? = null//	联系电话
    var con_start_time: String? = null//投稿开始时间
    var con_end_time: String? = null//投稿结束时间
    var vote_start_time: String? = null//投票开始时间
    var vote_end_time: String? = null//投票结束时间
    var create_time: String? = null //活动添加时间
    var state: Int = 0 //活动状态：1-未开始 2-投稿中 3-投稿结束，未进入投票 4-投票中 5-投票结束
    var rule_content: String? = null //投稿规则
    var original:String? = null //投稿声明
    var promise:String? = null

    /**
     * Reads must keep the same order and types as writeToParcel. A new field needs the matching
     * position on both sides, or every later value shifts into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        app_img = parcel.readString()
        host_handle = parcel.readString()
        bear_handle = parcel.readString()
        tel = parcel.readString()
        con_start_time = parcel.readString()
        con_end_time = parcel.readString()
        vote_start_time = parcel.readString()
        vote_end_time = parcel.readString()
        create_time = parcel.readString()
        state = parcel.readInt()
        rule_content = parcel.readString()
        original = parcel.readString()
        promise = parcel.readString()
    }

    /**
     * Maps state 1–5 to a display label. For example, state 4 gives "投票期", while 0 or any other
     * value gives an empty string.
     */
    fun getStateTxt():String{
        when(state){
            1->return "未开始"
            2->return "投稿期"
            3->return "投稿已结束"
            4->return "投票期"
            5->return "已结束"
        }
        return ""
    }

    /**
     * flags is unused here. id and state are written as ints, and every other field as a nullable
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(app_img)
        parcel.writeString(host_handle)
        parcel.writeString(bear_handle)
        parcel.writeString(tel)
        parcel.writeString(con_start_time)
        parcel.writeString(con_end_time)
        parcel.writeString(vote_start_time)
        parcel.writeString(vote_end_time)
        parcel.writeString(create_time)
        parcel.writeInt(state)
        parcel.writeString(rule_content)
        parcel.writeString(original)
        parcel.writeString(promise)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it. newArray returns an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<OnlineGameEntity> {
        override fun createFromParcel(parcel: Parcel): OnlineGameEntity {
            return OnlineGameEntity(parcel)
        }

        override fun newArray(size: Int): Array<OnlineGameEntity?> {
            return arrayOfNulls(size)
        }
    }

}
