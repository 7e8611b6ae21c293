/*
 * Adds video filter options to CommonData as three lists, of types, teachers and durations, where
 * each item is an id with one label string.
 */
package com.rallemex.culturalcentre.bean

//视频列表类型
class VideoTypeBean : CommonData() {
    var data: DataBean? = null

    class DataBean {
        var type: List<TypeBean>? = null
        var teacher: List<TeacherBean>? = null
        var duration: List<DurationBean>? = null

        /**
         * Each option class pairs an Int id that defaults to 0 with a nullable label.
         */
        class TypeBean {
            var id = 0
            var type_name: String? = null
        }

        class TeacherBean {
            var id = 0
            var username: String? = null
        }

        class DurationBean {
            var id = 0
            var time: String? = null
        }
    }
}
