/*
 * Shows one online contest, fetched by the id passed in the launching intent. init stores that id
 * and calls refresh, which asks the presenter for the details. The presenter answers through
 * getOnlineGameDetails, or through fail on error. A passing response sets up the optional submit
 * button and the cover image, which opens a full-size viewer when tapped. It also builds two tabs,
 * whose order depends on the contest state. A later refresh sends the request again with the same
 * stored id.
 */
package com.rallemex.culturalcentre.operation.ui.onlinegame

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.OnlineGameDetailsBean
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.OnlineGameDetailsPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo

class OnlineGameDetailsActivity :BaseActivity<OnlineGameDetailsPresenter>(), ViewInterface.OnlineGameDetailsActivityView{


    /**
    获取参数
     *id           线上大赛id
     */
    companion object {
        /**
         * Intent extra key read in init; the list screens launch this activity with the literal
         * "id", so that literal must stay equal to this value.
         */
        const val ID ="id"
    }

    /**
     * Set only in init; refresh and the submit click both read it, so init must assign it before
     * calling refresh.
     */
    lateinit var id:String


    override fun getOnlineGameDetails(t: OnlineGameDetailsBean) {
        if(checkData(t,true)){
            t.data?.let {
                // Only state 2 makes the submit button visible and wires its click; for any other
                // state the button keeps its layout visibility and gets no handler here.
                when(it.state){
                    2->{
                        findViewById<RadioButton>(R.id.radio_ok).visibility=View.VISIBLE
                        findViewById<RadioButton>(R.id.radio_ok).text="投稿"
                        RxViewUtils.throttleFirstClick(findViewById<View>(R.id.radio_ok),object :
                            RxViewUtils.RxViewOnClickListener{
                            override fun onClick(view: View?) {
                                // Opens the join screen only when isLoginOrPerfection returns
                                // true; the contest id goes under the key "con_id", not "id".
                                if (mUserHelper.isLoginOrPerfection(this@OnlineGameDetailsActivity)){
                                    startActivity(mContext,JoinOnlineGameActivity::class.java, arrayOf("con_id"), arrayOf(id))
                                }
                            }

                        })

                    }
                }
                // The same checkMidiaUrl-processed address feeds both the thumbnail and the
                // full-size viewer, so both show the same picture.
                GlideUtils.loadImage(this@OnlineGameDetailsActivity,StringUtils.checkMidiaUrl(it.app_img),findViewById<ImageView>(R.id.image_view))
                RxViewUtils.throttleFirstClick(findViewById<View>(R.id.image_view),object : RxViewUtils.RxViewOnClickListener{
                    override fun onClick(view: View?) {
                        // The viewer gets a one-item list and start index 0.
                        BigPictureActivity.startActivity(mContext,0,arrayListOf(StringUtils.checkMidiaUrl(it.app_img)))
                    }
                })
                initViewPager( this@OnlineGameDetailsActivity,findViewById(R.id.view_pager),findViewById(R.id.tab_layout),
                        when(it.state){
                            1,2->{
                                arrayListOf(
                                        FragmentInfo("大赛须知", OnlineGameDetailsInfoFragment::class.java, it),
                                        FragmentInfo("作品展示", OnlineGameWorksListFragment::class.java,it.id.toString())
                                )
                            }
                            else->{
                                arrayListOf(
                                        FragmentInfo("作品展示", OnlineGameWorksListFragment::class.java,it.id.toString()),
                                        FragmentInfo("大赛须知", OnlineGameDetailsInfoFragment::class.java, it)
                                )
                            }
                        }
                )
            }
        }
    }

    override fun fail(code: Int, e: Throwable) {
        // The third argument is true only when the error code is 0.
        showFailText(null,e,code == 0)
    }

    override fun init() {
        // The id must be read before refresh, because refresh sends it to the presenter.
        id =intent.getStringExtra(ID)
        setKongClick()
        refresh()
        barToWhite()
        findViewById<TextView>(R.id.txt_bar_title).text=mPowerHelper.getModularName("online")
    }

    override fun refresh() {
        // The base refresh runs before the new request is sent.
        super.refresh()
        mPresenter.getOnlineGameDetails(id)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds the common component with this activity as the module's view and injects this
        // activity's dependencies.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int =R.layout.activity_online_game_details


}
