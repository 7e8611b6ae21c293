/*
 * Carries two filter option lists, condition and number, each made of id and name pairs. The
 * sample comments show id 0 named 全部 (all).
 */
package com.rallemex.culturalcentre.bean

class ActivitiesTypeBean : CommonData() {
    var data: DataBean? = null

    class DataBean {
        var condition: List<ConditionBean>? = null
        var number: List<NumberBean>? = null

        class ConditionBean {
            /**
             * id : 0
             * name : 全部
             */
            var id = 0
            var name: String? = null

        }

        class NumberBean {
            /**
             * id : 0
             * name : 全部
             */
            var id = 0
            var name: String? = null

        }
    }
}
