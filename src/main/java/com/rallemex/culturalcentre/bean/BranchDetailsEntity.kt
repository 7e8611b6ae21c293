/*
 * Branch record that can pass between Android components as a Parcelable, with its nested
 * SectionBean list parcelled the same way. writeToParcel flattens the fields in a fixed order, and
 * the Parcel constructor, reached through the CREATOR companion, reads them back in that same
 * order. Both sides must be changed together whenever a field is added, removed or moved.
 */
package com.rallemex.culturalcentre.bean

import android.os.Parcel
import android.os.Parcelable

class BranchDetailsEntity() : Parcelable {
    /**
     * id : 2
     * name : 江北福利院
     * lat : 111.2222
     * lon : -222.222
     * dispark_time : 九点至八点
     * intro :     收费至￥410-300
     * section : [{"id":0,"name":"博物馆","subhead":"厅内外游乐设施多样,游玩体验项目丰富","intro":"厅内游乐设施体验区占地面积2000平米，主要包括攀岩、蹦床、儿童游乐区等，厅外游乐设施主要包括农场牧场、亲子烧烤区、篝火烧烤区等。以儿童户外活动及亲子活动为主题，设置动物、果蔬采摘区等多个区域，每个区域均有多个活动项目，具有周末两日露营资质。 "},{"id":0,"name":"体育部","subhead":"厅内外游乐设施多样,游玩体验项目丰富","intro":"厅内游乐设施体验区占地面积2000平米，主要包括攀岩、蹦床、儿童游乐区等，厅外游乐设施主要包括农场牧场、亲子烧烤区、篝火烧烤区等。以儿童户外活动及亲子活动为主题，设置动物、果蔬采摘区等多个区域，每个区域均有多个活动项目，具有周末两日露营资质。 "},{"id":8,"name":"自然博物馆中的一个部门","subhead":"这里保存了自然界各种繁缤划一的品质，这里囚禁了自然的生命","intro":"馆以传播科学文化知识为己任，宣传普及各门类自然科学知识，展示自然界的演变发展历程及人类社会发展和科学技术进步的辉煌业绩，以礼仪为先锋，以知识为号召，时刻处于不败之地"}]
     */
    var id: Int = 0
    var img: String? = null
    var name: String? = null
    var address: String? = null
    var lat :String ?= null
    var lon :String ?= null
    var is_head: Boolean = false
    var intro: String? = null
    var dispark_time: String? = null
    var tel: String? = null
    var tel_username: String? = null
    var section: List<SectionBean>? = null
    /**
     * Reads fields in exactly the order writeToParcel writes them, since a Parcel carries no field
     * names; swapping two string reads would silently put lat into lon, for example.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        img = parcel.readString()
        name = parcel.readString()
        address = parcel.readString()
        lat = parcel.readString()
        lon = parcel.readString()
        // The flag was written as byte 1 or 0, so any nonzero byte becomes true.
        is_head = parcel.readByte() != 0.toByte()
        intro = parcel.readString()
        dispark_time = parcel.readString()
        tel = parcel.readString()
        tel_username = parcel.readString()
        // Rebuilds the list through SectionBean.CREATOR; a null section written by writeTypedList
        // comes back as null, not as an empty list.
        section = parcel.createTypedArrayList(SectionBean.CREATOR)
    }

    /**
     * Any change here needs the matching change in the Parcel constructor, or every later field is
     * read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(img)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(lat)
        parcel.writeString(lon)
        // Stores is_head as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (is_head) 1 else 0)
        parcel.writeString(intro)
        parcel.writeString(dispark_time)
        parcel.writeString(tel)
        parcel.writeString(tel_username)
        parcel.writeTypedList(section)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Section entry with its own Parcelable support, which the outer writeTypedList and
     * createTypedArrayList calls rely on.
     */
    class SectionBean() :Parcelable{
        /**
         * id : 0
         * name : 博物馆
         * subhead : 厅内外游乐设施多样,游玩体验项目丰富
         * intro : 厅内游乐设施体验区占地面积2000平米，主要包括攀岩、蹦床、儿童游乐区等，厅外游乐设施主要包括农场牧场、亲子烧烤区、篝火烧烤区等。以儿童户外活动及亲子活动为主题，设置动物、果蔬采摘区等多个区域，每个区域均有多个活动项目，具有周末两日露营资质。
         */
        var id: Int = 0
        var name: String? = null
        var subhead: String? = null
        var intro: String? = null
        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            name = parcel.readString()
            subhead = parcel.readString()
            intro = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(subhead)
            parcel.writeString(intro)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SectionBean> {
            override fun createFromParcel(parcel: Parcel): SectionBean {
                return SectionBean(parcel)
            }

            override fun newArray(size: Int): Array<SectionBean?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Named CREATOR so that it is the static field the platform looks up when unmarshalling this
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<BranchDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): BranchDetailsEntity {
            return BranchDetailsEntity(parcel)
        }

        override fun newArray(size: Int): Array<BranchDetailsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
