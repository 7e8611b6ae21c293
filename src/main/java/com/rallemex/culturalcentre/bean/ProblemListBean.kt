/*
 * Response wrapper whose entries each pair a title with an answer, both nullable.
 */
package com.rallemex.culturalcentre.bean

class ProblemListBean : CommonData() {

    var data: MutableList<DataBean?>? = null

    class DataBean {

        var title: String? = null
        var answer: String? = null
    }
}
