/*
 * Integer codes for the message types posted on the app's RxBus; UserHelper.outlogin, for example,
 * posts LOGIN_CHANGE. The numbers are not in declaration order, so each new code must be checked
 * against all the others to keep it distinct.
 */
package com.rallemex.culturalcentre.rx

object RxMessageConstants {
     const val LOGIN_CHANGE = 1
     /**
      * 刷新喜欢or取消喜欢
      */
     const val LIKE_CHANGE = 3
     const val WX_LOGIN_SUCCESS = 4
     /**
      * 收藏状态改变
      */
     const val COLL_CHANGE = 6
     /**
      * 志愿者报名，取消报名或停止招募
      */
     const val VOLUNTEER_CHANGE = 5
     /**
      * 文化团队创建或删除
      */
     const val TEAM_CREATE_OR_DELETE = 7
     /**
      * 界面状态改变 报名参加
      */
     const val ACTIVITIES_JOIN = 8
     /**
      * 文化场馆
      */
     const val LIBRARY_CHANGE = 9
     /**
      * 首页关键词搜索
      */
     const val SEARCH_HOME = 10

     const val LOGIN_AGAIN = 11
}
