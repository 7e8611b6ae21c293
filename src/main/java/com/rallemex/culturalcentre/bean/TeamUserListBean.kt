/*
 * Adds a circle's member list to CommonData, with members grouped under first_letter and each
 * group holding its users.
 */
package com.rallemex.culturalcentre.bean

class TeamUserListBean : CommonData() {
    var data: DataBean? = null

    class DataBean {
        var group_head = false
        var group_name: String? = null
        var group_user_info: List<GroupUserInfoBean>? = null
        /**
         * A plain Int that defaults to 0 and is not computed from group_user_info.
         */
        var group_user_num = 0

        class GroupUserInfoBean {
            var first_letter: String? = null
            var user: List<UserBeanEntity>? = null

        }
    }
}
