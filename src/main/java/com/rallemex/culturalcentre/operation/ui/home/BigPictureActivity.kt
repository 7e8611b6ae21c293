/*
 * Full-screen swipeable viewer for a list of image paths. startActivity packs the paths and the
 * starting page into the Intent. initView reads them, installs SamplePagerAdapter and keeps the
 * "n/total" title in step with the selected page. Each page is a zoomable PhotoView whose matrix
 * changes update the shared leftPoint field. The tap handler reads leftPoint to decide whether a
 * tap closes the viewer.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.content.Context
import android.content.Intent
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.bar.StatusBarUtil

import kotlinx.android.synthetic.main.activity_big_picture.*

import uk.co.senab.photoview.PhotoView

class BigPictureActivity : AbstractBaseActivity() {

    /**
     * Last left edge of the displayed image's rectangle, reported by whichever page most recently
     * changed its matrix. One value serves all pages.
     */
    var leftPoint = 0f

    /**
     * @param context      上下文
     * @param currentPage  当前显示页
     * @param paths        图片路径数组
     **/
    companion object {
        fun startActivity(context: Context?, currentPage: Int, paths: ArrayList<String>) {
            // A null context ends the call without starting anything.
            val intent = Intent(context ?: return, BigPictureActivity::class.java)
            intent.putStringArrayListExtra("paths", paths)
            intent.putExtra("currentPage", currentPage)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        //设置状态栏颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setStatusBar(this, R.color.black)
            StatusBarUtil.setStatusTextColor(true, this)
        }

        this.finishActivity()
        val paths = intent.getStringArrayListExtra("paths")
        val currentPage = intent.getIntExtra("currentPage", 0)

        view_pager.adapter = SamplePagerAdapter(paths)
        val length = paths.size
        // The counter appears only when there is more than one image. A start page past the end
        // counts as the first: 3 images with currentPage 3 show "1/3".
        if (length > 1) {
            txt_bar_title.text = "查看图片${(if (currentPage >= length) 0 else currentPage) + 1}/$length"
        }
        // Registered before currentItem is set, so a jump to a later start page also updates the
        // title through onPageSelected.
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {//停留后回调

            }


            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {//滑动翻页时回调

            }

            override fun onPageSelected(position: Int) {//第一次显示和跳转显示回调
                txt_bar_title.text = "查看图片${position + 1}/$length"
            }
        })

        // Uses the same clamp as the title, so an out-of-range start page opens the first image.
        view_pager.currentItem = if (currentPage >= length) {//下一页超出长度时 返回第一个出来
            0
        } else {
            currentPage
        }

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_big_picture
    }


    internal inner class SamplePagerAdapter(private val paths: ArrayList<String>?) : PagerAdapter() {

        /**
         * A null list gives no pages.
         */
        override fun getCount(): Int = paths?.size ?: 0

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val photoView = PhotoView(container.context)

            photoView.scaleType = ImageView.ScaleType.FIT_CENTER

            // A tap closes the viewer only when leftPoint is 0 or more. Taps on an image zoomed
            // and dragged so its left edge lies off-screen to the left do not close it.
            photoView.setOnViewTapListener { view, x, y ->
                if (leftPoint >= 0) {
                    finish()
                }
            }


            photoView.setOnMatrixChangeListener { rect ->
                leftPoint = rect.left
            }

            // The path goes through StringUtils.checkMidiaUrl before Glide loads it, fitted to the
            // centre.
            GlideUtils.loadImageOfFitCenter(mContext, StringUtils.checkMidiaUrl(paths?.get(position)), photoView)

            // Now just add PhotoView to ViewPager and return it

            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

            // The view itself is the page key, which isViewFromObject compares by identity and
            // destroyItem removes from the container.
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return super.getPageTitle(position)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
}
