/*
 * Sets up rich-text editing for subclass screens. init creates one instance of each style item:
 * bold, italic, underline, font size and font color, numbered and bulleted lists, left, center and
 * right alignment, and the At item. It adds them all to the toolbar the subclass supplies, then
 * attaches that toolbar to the editor the subclass supplies. Each getter is called once per init,
 * so both views must exist when init runs.
 */
package com.rallemex.culturalcentre.base

import com.chinalwb.are.AREditText
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentCenter
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentLeft
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentRight
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_At
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Bold
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_FontColor
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_FontSize
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Italic
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListBullet
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListNumber
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Underline

abstract class BaseRichActivity<T : BasePresenter<*, *>> : BaseActivity<T>() {

    abstract fun getAREditText(): AREditText
    abstract fun getARE_ToolbarDefault(): ARE_ToolbarDefault

    /**
     * This override does not call super.init, so any setup in the base init is skipped for
     * rich-text screens.
     */
    override fun init() {

        val mEditText = getAREditText()

        val mToolBar = getARE_ToolbarDefault()

        val bold = ARE_ToolItem_Bold()
        val italic = ARE_ToolItem_Italic()
        val underline = ARE_ToolItem_Underline()
        val fontSize = ARE_ToolItem_FontSize()
        val fontColor = ARE_ToolItem_FontColor()

        val listNumber = ARE_ToolItem_ListNumber()
        val listBullet = ARE_ToolItem_ListBullet()

        val alignmentLeft = ARE_ToolItem_AlignmentLeft()
        val alignmentCenter = ARE_ToolItem_AlignmentCenter()
        val alignmentRight = ARE_ToolItem_AlignmentRight()

        val toolItem_at = ARE_ToolItem_At()

        // Items are added in a fixed order: text styles, then font size and color, then lists,
        // then alignments, then the At item.
        mToolBar.addToolbarItem(bold)
        mToolBar.addToolbarItem(italic)
        mToolBar.addToolbarItem(underline)

        mToolBar.addToolbarItem(fontSize)
        mToolBar.addToolbarItem(fontColor)

        mToolBar.addToolbarItem(listNumber)
        mToolBar.addToolbarItem(listBullet)

        mToolBar.addToolbarItem(alignmentLeft)
        mToolBar.addToolbarItem(alignmentCenter)
        mToolBar.addToolbarItem(alignmentRight)

        // The toolbar gets its full item set before the editor is attached to it.
        mToolBar.addToolbarItem(toolItem_at)

        // 将此工具栏设置到编辑器中
        mEditText.setToolbar(mToolBar)


    }


}
