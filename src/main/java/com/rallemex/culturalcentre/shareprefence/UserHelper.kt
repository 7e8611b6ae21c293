/*
 * Keeps the login state and user profile fields in a separate SPUtils store. login writes every
 * field at once. outlogin posts LOGIN_CHANGE on RxBus and then resets the fields.
 * isLoginOrPerfection gates actions on login state: it sends the user to the login screen or to
 * finish registration, shows a toast, and returns false, and it returns true only when both checks
 * pass.
 */
package com.rallemex.culturalcentre.shareprefence

import android.content.Context
import android.content.Intent

import com.rallemex.culturalcentre.operation.ui.home.LoginOrRegisterActivity
import com.rallemex.culturalcentre.operation.ui.home.RegisterActivity
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.RxToast

class UserHelper {
    // 是否登录
    private val mIsLogin = "isLoginOrPerfection"
    // 用户Id
    private val mUserId = "userid"
    // 别名
    private val mAlias = "alias"
    //是否是志愿者 0:非志愿者
    private val mVolunteer = "volunteer"
    //登录账号
    private val mUseAccount = "useAccount"
    //是否完善了信息
    private val mPerfection = "perfection"


    /**
     * This store name keeps the login state apart from PowerHelper's settings store.
     */
    private val ls = SPUtils("culturalcentre_of_nanming_login_status")

    /**
     * 昵称
     */
    var alias: String
        get() = ls.getString(mAlias, "")
        set(alias) {
            ls.put(mAlias, alias)
        }

    /**
     * Read-only here. It only changes through login and outlogin.
     */
    val isLogin: Boolean
        get() = ls.getBoolean(mIsLogin, false)

    /**
     * Holds the value passed to login as token.
     */
    val userId: String
        get() = ls.getString(mUserId, "")

    /**
     * 是否补全信息
     */
    var perfection: Boolean
        get() = ls.getBoolean(mPerfection, false)
        set(perfection) {
            ls.put(mPerfection, perfection)
        }

    /**
     * 是否登录或者完善信息
     */
    fun isLoginOrPerfection(context: Context?): Boolean {
        // The login check comes first, so the perfection flag only matters for a logged-in user.
        if(!isLogin){
            context?.startActivity(Intent(context, LoginOrRegisterActivity::class.java))
            RxToast.info("需要先登录")
            return false
        }else if (!perfection){
            // If context is null, no screen opens, but the toast still shows and false is
            // returned.
            if (context != null) {
                val intent = Intent(context, RegisterActivity::class.java)
                intent.putExtra("type","3")
                context.startActivity(intent)
            }
            RxToast.info("该账号需要补全信息")
            return false
        }else{
            return true
        }
    }

    /**
     * 是否是志愿者
     */
    var volunteer:Int
        get() = ls.getInt(mVolunteer, 0)
        set(isVolunteer) {
            ls.put(mVolunteer, isVolunteer)
        }

    /**
     * 登录账号
     */
    var useAccount:String
        get() = ls.getString(mUseAccount, "")
        set(useAccount) {
            ls.put(mUseAccount, useAccount)
        }


    /**
     * All six keys are written together, so a logged-in state always comes with a full set of
     * profile values.
     */
    fun login(alias:String,token:String,account:String,isVolunteer:Int,perfection: Boolean) {
        ls.put(mIsLogin, true)
        ls.put(mAlias,alias)
        ls.put(mUserId,token)
        ls.put(mUseAccount,account)
        ls.put(mVolunteer,isVolunteer)
        ls.put(mPerfection,perfection)
    }

    //退出登录
    fun outlogin(){
        RxBus.getDefault().post(RxMessageConstants.LOGIN_CHANGE)
        ls.put(mIsLogin, false)
        ls.put(mAlias,"")
        ls.put(mUserId,"")
        ls.put(mUseAccount,"")
        ls.put(mVolunteer,0)
        // Perfection is reset to true, not false. A logged-out user is still refused by
        // isLoginOrPerfection because isLogin is checked first.
        ls.put(mPerfection,true)
    }
}
