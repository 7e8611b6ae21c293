/*
 * Response model carrying two lookup lists, class_type and teacher_talent. Their entries share the
 * same type-and-id shape but are kept as separate classes.
 */
package com.rallemex.culturalcentre.bean

class AppointmentTeacherOrClassTypeBean : CommonData() {
    /**
     * data : {"class_type":[{"type":"string","id":0}],"teacher_talent":[{"type":"string","id":0}]}
     * code : 1
     * msg : string
     */
    var data: DataBean? = null

    class DataBean {
        var class_type: List<ClassTypeBean>? = null
        var teacher_talent: List<TeacherTalentBean>? = null

        class ClassTypeBean  {
            /**
             * type : string
             * id : 0
             */
            var type: String? = null
            /**
             * Starts at 0 until a value is assigned.
             */
            var id: Int = 0
        }

        class TeacherTalentBean {
            /**
             * type : string
             * id : 0
             */
            var type: String? = null
            var id: Int = 0
        }
    }
}
