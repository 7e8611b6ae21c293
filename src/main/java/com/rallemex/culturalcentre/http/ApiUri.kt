/*
 * Holds every server address the app uses as compile-time string constants in one object. BASE_URL
 * is built from DOMAIN, and MEDIA, DOWNURL, USERPROTOCOL and GAMEWORKS are built from BASE_URL, so
 * the host changes in one place. Most other entries are relative API paths with no host, grouped
 * by the server segment after "port2/" or "live/". The two WeChat entries are complete addresses
 * on another host. Nothing here is computed at run time: the constants are inlined wherever they
 * are referenced.
 */
package com.rallemex.culturalcentre.http

/**
 * 接口地址
 */

object ApiUri {
    const val DOMAIN="www.culturecenter.example"

    const val BASE_URL = "https://${DOMAIN}/"
    /**
     * Prefix for uploaded files. Appending a server-relative file name gives its full address
     * under "uploads/".
     */
    const val MEDIA = "${BASE_URL}uploads/"

    /**
     * Pages opened directly rather than called as API paths, so they are stored already joined to
     * BASE_URL. The + form here and the template form in MEDIA are both constant expressions,
     * which is why either is allowed in a const.
     */
    const val DOWNURL = BASE_URL + "index/index/app_download.html"
    const val USERPROTOCOL = BASE_URL + "port2/text/userProtocol.html"

    /**
     * These two WeChat OAuth endpoints are absolute and live outside BASE_URL, so they must be
     * used as complete addresses and never joined to it. Request parameters are added by the
     * caller.
     */
    const val WX_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token"
    const val WX_USER_INFO = "https://api.weixin.qq.com/sns/userinfo"
    /**
     * Ends in "pro_id=", so the caller appends a work id. Because that text comes after "#", it
     * belongs to the URL fragment, which the page reads in the browser and which is not sent to
     * the server as a query.
     */
    const val GAMEWORKS = BASE_URL + "wx/#/activeOnlineWorks?pro_id="
    /**
     * From here on, entries are relative paths resolved against BASE_URL. The "port2/<segment>/"
     * part picks the server module, so moving an endpoint to another module means changing that
     * segment.
     */
    const val LOGINOUT = "port2/login/logout"      // 登出登录
    const val SENDVERIFY = "port2/login/sendVerify" // 发送验证码
    const val CHECKACCOUNT = "port2/login/checkAccount" // 检测账号是否可使用
    const val TELREGISTER = "port2/login/telRegister"      // 手机号注册
    const val ACCOUNTLOGIN = "port2/login/accountLogin"      // 账号登录
    const val WXLOGIN = "port2/login/wxLogin"      // 微信登录
    const val MODIFYPASSWORD = "port2/login/modifyPassword"      // 修改密码登录
    const val CHECKVERIFY = "port2/login/checkVerify"      // 检测验证码是否可用
    const val GETUSERINFO = "port2/personalCenter/getUserInfo"   //获取用户信息
    const val MYCHECKLIST = "port2/myCheck/myCheckList"      //我的打卡列表
    const val USERSIGN = "port2/personalCenter/userSign"      //签到
    const val GETSYSTEMDETAIL = "port2/personalCenter/getSystemDetail"      //系统配置
    const val MYPLAYHISTORY = "port2/personalCenter/myPlayHistory"      //播放记录
    const val QRCODE = "port2/personalCenter/qrCode"      //二维码
    const val INTEGRALLIST = "port2/personalCenter/integralList"      //积分记录
    const val COMMONUPLOADIMGS = "port2/uploadsImg/commonUploadImgs"     //上传头像
    const val UPUSERHEAD = "port2/personalCenter/modifyHeadImg"     //修改头像
    const val UPGRADEVRSION = "port2/version/upgrade_version"      //更新版本
    const val CERTIFICATION = "port2/login/certification"      //实名制
    const val GROUPDETAIL = "port2/group/groupDetail" //群组详情
    const val CHANGETEAM = "port2/group/groupEdit" //删除修改群组
    const val CREATETEAM = "port2/group/createGroup" //创建群组
    const val GROUPUSERDETAIL = "port2/group/groupUserDetail" //群成员
    const val GROUPSEARCHUSER = "port2/group/groupSearchUser" //搜索群成员
    const val GROUPINVITATION = "port2/group/groupInvitation" //邀请好友
    const val GROUPUSERQUIT = "port2/group/groupUserQuit" //群成员退出
    const val GROUPMANDATORYQUIT = "port2/group/groupMandatoryQuit" //强制退出群
    const val CONTESTTYPE = "port2/online/contestType"  //比赛模块
    const val PRODETAILS = "port2/online/proDetail"    //参赛作品详情
    const val PROVOTE = "port2/online/proVote"  //申请投票列表
    const val CONTRIBUTE = "port2/online/contribute"    //评论投稿
    const val GETONLINEGAMEDETAILS = "port2/online/guidelines"  //线上大赛

   const val WORKCANCEL = "port2/online/workCancel"  //线上大赛作品撤销
    const val MEGAGAMELIST = "port2/online/megagameList"    //线上大赛

    const val GETSERIESLIST = "port2/mkvideo/getSeriesList"   //所有系列
    const val GETVIDEOTYPE = "port2/mkvideo/getVideoType"    //视频策展
    const val MKVIDEOLIST = "port2/mkvideo/mkVideoList"  //栏目
    const val MKVIDEODETAIL = "port2/mkvideo/mkVideoDetail"   //栏目详情
    const val SCREENLIST = "port2/activity/screenList"  //规格列表
    const val TOGROUP = "port2/activity/toGroup" //申请加入大赛
    const val APPLYCANCEL = "port2/activity/applyCancel" //取消报名
    const val PRODUCTIONDETAIL = "port2/Exhibition/productionDetail"  //作品详情

    /**
     * The live-streaming control calls use the "live/liveservice/" prefix instead of "port2/".
     * Replay and type listings stay under "port2/livevideo/".
     */
    const val FINISHLIVE = "live/liveservice/finishLive"    //结束直播
    const val CREATELIVE = "live/liveservice/create"    //开始直播
    const val GETLIVESTATE = "live/liveservice/getLiveState"    //直播状态
    const val GETLIVETYPE = "port2/livevideo/getVideoType"    //申请直播
    const val LOOKBACKLIST = "port2/livevideo/lookBackList"  //回看列表
    const val VIDEODETAIL = "port2/livevideo/videoDetail"  //回看日期
    const val VIDEOLISTBYTYPEID = "port2/livevideo/videoListByTypeId"   //回看频道列表

    const val GETBRANCHDETAIL = "port2/branchInfo/getBranchDetail"   //文化馆模块-详情
    const val GETBRANCHLIST = "port2/branchInfo/getBranchList"  //文化馆模块-文化馆列表
    const val SYSTEMMESSAGELIST= "port2/personalCenter/systemMessageList"   //系统消息
    const val SYSTEMREADALL = "port2/personalCenter/systemReadAll"   //系统消息全部已读
    const val PROBLEMLIST= "port2/personalCenter/problemList"   //问题答案
    const val USERVOLUNTEERINFOMODIFY= "port2/volunteer/userVolunteerInfoModify" //编辑志愿者信息
    const val GETUSERVOLUNTEERINFO= "port2/volunteer/getUserVolunteerInfo"  //志愿者信息
    const val VOLUNTEERDETAILS= "port2/volunteer/volunteerDetails" //志愿者详情
    const val VOLUNTEERAPPLY= "port2/volunteer/volunteerApply"  //志愿者详情时间安排
    const val GETVOLUNTEERSERVER= "port2/volunteer/getVolunteerServer"  //志愿者服务内容
    const val VOLUNTEERELEGANTLIST= "port2/volunteer/volunteerElegantList"  //背后故事列表
    const val VOLUNTEERELEGANTDETAIL= "port2/volunteer/volunteerElegantDetail" //背后故事详情
    const val VOLUNTEERHISTORY= "port2/volunteer/volunteerHistory"  //发展轨迹列表

    const val GETHOMEDATA = "port2/index/info"  //首页数据
    const val GETMODULECONFIGURATIONBEAN = "port2/index/getParamInfo"

    const val GETCITYALL = "port2/index/getCityAll"  //城市

    const val GETSEARCHDATA = "port2/search/getSearchData" //搜索
    const val HERITAGELIST = "port2/heritage/heritageList" //名录
    const val HERITAGEDETAIL = "port2/heritage/heritageDetail" //遗产
    const val INHERITORLIST = "port2/heritage/inheritorList" //传承人
    const val INHERITORDETAIL = "port2/heritage/inheritorDetail" //传承人详情
    const val TEACHERLIST = "port2/makeInfo/teacherList" //老师
    const val EQUIPMENTLIST = "port2/makeInfo/equipmentList" //器材
    const val CLASSROOMLIST = "port2/makeInfo/classroomList" //教室
    const val TEACHERDETAIL = "port2/makeInfo/teacherDetail" //老师详情
    const val EQUIPMENTDETAIL = "port2/makeInfo/equipmentDetail" //器材详情
    const val CLASSROOMDETAIL = "port2/makeInfo/classroomDetail" //教室详情

    /**
     * COLLECT lives under makeInfo while COLLECTLIST lives under mycollect. Each constant carries
     * its own full module segment instead of sharing a prefix with its neighbours.
     */
    const val COLLECT = "port2/makeInfo/collect" //收藏检验
    const val COLLECTLIST = "port2/mycollect/collectList" //收藏列表
    const val MINEINFO = "port2/myHomePage/mine" //我的主页
    const val LIKE = "port2/index/like" //点赞
    const val SURVEYADDANSWER = "port2/survey/surveyAddAnswer"//添加问卷
    const val SURVEYLIST = "port2/survey/surveyList"    //问卷列表
    const val SURVEYDETAIL = "port2/survey/surveyDetail"    //问卷详情
    const val NEWS_LIST= "port2/news/newsList"           //资讯/公示公告列表
    const val NEWS_TYPE= "port2/news/newsType"          //资讯/公示公告分类
    const val NEWS_DETAILS= "port2/news/newsDetails"          //资讯/公示公告详情
    const val GETMAKETYPE = "port2/makeInfo/getMakeType" //检验
    const val MYMAKECLASSROOM = "port2/mymake/myMakeClassroom" //临时查询
    const val MYMAKEEQUIPMENT = "port2/MyMake/myMakeEquipment"
    const val MYMAKETEACHER = "port2/MyMake/myMakeTeacher"
    const val ESSAYLIST = "port2/article/actList"   //文章/活动报名列表
    const val ESSAYDETAILS = "port2/article/actDetail" //文章/活动报名详情
    const val ACTIVITYDETAIL = "port2/activity/activityDetail" //活动详情

    const val CULTURALDATABASELIST = "port2/culture/cultureList" //数据库列表
    const val CULTURALDATABASEDETAILS =  "port2/culture/cultureDetail"  //数据库详情

    const val ACTIVITYLIST = "port2/activity/activityList"  //待参与活动列表

    const val MAKEINFO = "port2/makeInfo/makeInfo" //学习照片
    const val CHECKUSERINFO = "port2/index/checkUserInfo" //检测用户信息


    const val EXHIBITONYEAR = "port2/Exhibition/exhibitonYear"  //艺术展览 年份
    const val PRODUCTIONLIST = "port2/Exhibition/productionList"    //展览作品
    const val PROLIST = "port2/online/proList"  //参赛作品

    /**
     * The path strings are used exactly as written, letter case included. For example, this one
     * has "Volunteer" while VOLUNTEERDETAILS has "volunteer". Copy a segment verbatim when adding
     * a sibling endpoint.
     */
    const val VOLUNTEERLIST = "port2/Volunteer/volunteerList"  //志愿团队
    const val MYACTIVITYMYLIST = "port2/activity/myActivityMoList" //个人报名
    const val MYPROLIST = "port2/online/myProList"   //我的作品


    //艺文名家
    const val ELEGANTLIST= "port2/cultureElegant/elegantList"    //艺文名家列表
    /**
     * Paired with ELEGANTLIST. Both sit under "port2/cultureElegant/", matching the
     * list-then-detail naming used by the other modules.
     */
    const val ELEGANTDETAIL= "port2/cultureElegant/elegantDetail"   //艺文名家详情
}
