/*
 * Adds a list of questionnaires, null until assigned, to the CommonData fields.
 */
package com.rallemex.culturalcentre.bean

//问卷列表
class QuestionnaireListBean : CommonData() {
    var data: List<QuestionnaireEntity>? = null

}
