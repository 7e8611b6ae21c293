/*
 * Holds teacher, classroom and equipment bookings in three groups, each pairing a count with its
 * list of entries.
 */
package com.rallemex.culturalcentre.bean

class MyCollAppointmentBean : CommonData() {
    var data: DataBeanXXX? = null

    class DataBeanXXX {
        var teacher_list: TeacherListBean? = null
        var class_room_list: ClassRoomListBean? = null
        var equipment_list: EquipmentListBean? = null

        class TeacherListBean {
            /**
             * count is its own field; nothing here ties it to the size of data, and it stays 0 if
             * unset.
             */
            var count = 0
            var data: List<AppointmentTeacherEntity>? = null
        }

        class ClassRoomListBean {
            var count = 0
            var data: List<AppointmentClassEntity>? = null
        }

        class EquipmentListBean {
            var count = 0
            var data: List<AppointmentEquipmentEntity>? = null
        }
    }
}
