/*
 * Holds a volunteer's profile on top of the inherited CommonData fields, in a nullable data
 * object. Its strings and lists default to null and its sex and volun_status default to 0 until
 * they are set.
 */
package com.rallemex.culturalcentre.bean

class VolunteerUserInfoBean : CommonData() {
    var data: DataBean? = null

    class DataBean {
        var address: String? = null
        var birth: String? = null
        var city: String? = null
        var degree: DegreeBean? = null
        var district: String? = null
        var graduate: String? = null
        var id_card: String? = null
        var intro: String? = null
        var province: String? = null
        var reason: String? = null
        var server_intention: List<ServerIntentionBean>? = null
        var server_time: List<ServerTimeBean>? = null

        var sex: Int = 0
        var speciality: String? = null
        var tel: String? = null
        var username: String? = null
        var volun_status: Int = 0

        /**
         * The degree, service intention and service time entries each pair an integer id with a
         * display name.
         */
        class DegreeBean {
            var id: Int = 0
            var name: String? = null
        }

        class ServerIntentionBean {
            var id: Int = 0
            var name: String? = null
        }

        class ServerTimeBean {
            var id: Int = 0
            var name: String? = null
        }
    }
}
