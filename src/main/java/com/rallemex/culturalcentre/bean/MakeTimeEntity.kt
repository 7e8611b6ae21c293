/*
 * Represents a bookable date with its weekday, an is_make flag and a list of quantum slots, each
 * slot carrying its own flag and remaining count.
 */
package com.rallemex.culturalcentre.bean

/**
 * 预约时间段
 */
class MakeTimeEntity {

    var date: String? = null
    var week: String? = null
    var is_make: Boolean = false
    var quantum: List<QuantumBean>? = null

    class QuantumBean {

        var stage: String? = null
        var is_make: Boolean = false
        /**
         * surplus_number is nullable despite its default of 0, so code that reads it must handle
         * null.
         */
        var surplus_number: Int? = 0
    }
}
