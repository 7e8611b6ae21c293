/*
 * Serves both to create a team and to rename one: when the ID extra is absent the screen is in
 * create mode, otherwise in edit mode with the current name filled in. Pressing the confirm
 * button, or the IME previous action in the name field, opens a confirmation dialog. The dialog
 * calls the presenter's createTeam or changeTeam with the user id and the entered text. The
 * presenter answers through the JoinTeamActivityView callbacks: a rename sets RESULT_OK, and a
 * creation opens TeamUserListActivity and posts a team-change event on RxBus.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.JoinTeamPresenter
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.utils.IMEUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.dialog.CommonDialog

class CreateOrChangeTeamActivity : BaseActivity<JoinTeamPresenter>(), ViewInterface.JoinTeamActivityView {

  /**
   * Only its nullness is used, as the mode switch; the presenter calls receive the user id, not
   * this id.
   */
  var id: String? = null
  var teamName: String? = null

  override fun changeTeam(t: CommonData) {
    // Nothing happens unless checkData accepts the response; the server's msg is preferred over
    // the default toast text.
    if (checkData(t, false)) {
      val str = t.msg
      if (str != null)
        RxToast.success(str)
      else
        RxToast.success("修改成功")
      // RESULT_OK tells the caller the rename succeeded before this screen closes.
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  override fun createTeam(t: CommonData) {
    if (checkData(t, false)) {
      if (t.msg != null)
        RxToast.success(t.msg!!)
      else {
        RxToast.success("创建成功")
      }

      startActivity(this,TeamUserListActivity::class.java)

      // Subscribers to TEAM_CREATE_OR_DELETE are notified, with payload true, that a team now
      // exists.
      RxBus.getDefault().post(RxMessageObject(RxMessageConstants.TEAM_CREATE_OR_DELETE,true))
      finish()
    }
  }

  /**
   * The error code is ignored; only the throwable is passed on for display.
   */
  override fun fail(code: Int, e: Throwable) {
    showFailText(null, e, false)
  }

  companion object {
    const val ID = "id"
    /**
     * Intent keys callers use to pass the team id and its current name.
     */
    const val TEAM_NAME = "teamname"
  }
  override fun setLayoutId(): Int {
    return R.layout.activity_join_team
  }

  override fun init() {
    barToWhite()

    teamName = intent.getStringExtra(TEAM_NAME)
    id = intent.getStringExtra(ID)

    initDifferentView()

    findViewById<RadioButton>(R.id.radio_ok).text = "确认"
    findViewById<RadioButton>(R.id.radio_ok).visibility = View.VISIBLE

    // This activity is passed as the listener, so taps reach onClick below, which handles
    // radio_ok.
    RxViewUtils.throttleFirstClick(this, findViewById<RadioButton>(R.id.radio_ok))
    // Any other editor action returns false, leaving its default handling in place.
    findViewById<EditText>(R.id.tv_content).setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
        showPopWindow()
        return@setOnEditorActionListener true
      }
      return@setOnEditorActionListener false
    }
  }

  private fun initDifferentView() {
    if (id == null) {
      findViewById<TextView>(R.id.txt_bar_title).text = "创建团队"

    } else {
      findViewById<TextView>(R.id.txt_bar_title).text = "修改资料"
      findViewById<EditText>(R.id.tv_content).setText(teamName ?: "")

    }
  }

  // 确认后创建团队或修改团队名称
  private fun showPopWindow() {
    // The mode is fixed when the dialog opens, but the name is read only when the user confirms.
    val isCreate = id == null
    CommonDialog(this, if (isCreate) "你确定要创建团队吗？" else "你确定要修改吗？", CallBack {
      if (isCreate) {
        mPresenter.createTeam(mUserHelper.userId, findViewById<EditText>(R.id.tv_content).text.toString())
      } else {
        mPresenter.changeTeam(mUserHelper.userId, findViewById<EditText>(R.id.tv_content).text.toString())
      }

    }).show()

  }

  override fun onClick(v: View?) {
    super.onClick(v)

    when (v?.id) {
      com.rallemex.culturalcentreofnanming.R.id.radio_ok -> {
        showPopWindow()
        // Hides the keyboard once the confirmation dialog is shown.
        IMEUtils.hideSoftInput(findViewById<EditText>(R.id.tv_content))
      }

    }
  }

  /**
   * This injection supplies the mPresenter that showPopWindow calls.
   */
  override fun setActivityComponent(appComponent: AppComponent) {
    DaggerCommonComponent
            .builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
  }
}
