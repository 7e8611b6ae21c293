/*
 * Response wrapper for three option lists, degrees, times and intentions, each entry an id and a
 * name.
 */
package com.rallemex.culturalcentre.bean

class JoinVolunteerVarBean : CommonData() {
    var data: DataBean? = null

    class DataBean {
        var degrees: List<DegreesBean>? = null
        var times: List<TimesBean>? = null
        var intentions: List<IntentionsBean>? = null

        /**
         * DegreesBean, TimesBean and IntentionsBean have the same id and name fields but are
         * separate types, so a list of one cannot be assigned to another.
         */
        class DegreesBean {
            var id: Int = 0
            var name: String? = null
        }

        class TimesBean {
            var id: Int = 0
            var name: String? = null
        }

        class IntentionsBean {
            var id: Int = 0
            var name: String? = null
        }
    }
}
