/*
 * Adds one questionnaire, null until assigned, to the CommonData fields.
 */
package com.rallemex.culturalcentre.bean

//问卷详情
class QuestionnaireDetailsBean : CommonData() {
    var data: QuestionnaireEntity? = null
}
