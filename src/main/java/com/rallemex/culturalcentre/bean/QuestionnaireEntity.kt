/*
 * Models a questionnaire as nested classes: the survey holds a list of problems, and each problem
 * holds its own list of answers.
 */
package com.rallemex.culturalcentre.bean

class QuestionnaireEntity {
    var create_time: String? = null
    var end_time: String? = null
    var id = 0
    var intro: String? = null
    var problem: List<ProblemBean>? = null
    var start_time: String? = null
    var status = 0
    var survey_name: String? = null

    class ProblemBean {
        var answers: List<AnswersBean>? = null
        var pro_id = 0
        var problem: String? = null
        var type = 0

        class AnswersBean {
            var ans_id = 0
            var answer: String? = null
            /**
             * Starts false for each newly built answer.
             */
            var tag = false
        }
    }
}
