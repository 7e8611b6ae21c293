/*
 * Stateless text helpers. They complete media addresses, convert characters to and from
 * backslash-u escapes, collect img sources from HTML, and reformat a phone number in an EditText
 * while it is typed.
 */
package com.rallemex.culturalcentre.utils

import android.widget.EditText

import com.rallemex.culturalcentre.Constant.Constant

import java.util.regex.Pattern

object StringUtils {
    /**
     * 补全媒体地址
     */
    fun checkMidiaUrl(url: String?): String {
        // Values starting with exactly http, HTTP or rtmp (https included) are kept. Any other
        // non-null value, such as a/b.jpg, gets the fixed upload base in front, and null gives an
        // empty string.
        if (url != null
            && !(url.startsWith("http")
                    || url.startsWith("HTTP")
                    || url.startsWith("rtmp"))
        ) {
            return "http://www.media-host.example/uploads/" + url
        }
        return url ?: ""
    }

    /**
     * Unicode 转 汉字
     */
    fun unicodeToString(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }

        var tmpStr = str
        val p = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))")
        val m = p.matcher(tmpStr)
        while (m.find()) {
            val ch = Integer.parseInt(m.group(2), 16).toChar()
            tmpStr = tmpStr?.replace(m.group(1), ch + "", false)
        }
        return tmpStr ?: ""
    }

    /**
     * 字符串转换unicode
     */
    fun stringToUnicode(s: String): String {
        var tmpStr = ""
        val len = s.length
        for (i in 0 until len) {
            val ch = s[i]

            if (ch.toInt() > 255)
                tmpStr += "\\u" + Integer.toHexString(ch.toInt()).padStart(4, '0')
            else
                tmpStr += s[i]
        }
        return tmpStr
    }

    /**
     * 根据链接提取图片
     */
    fun returnImageUrlsFromHtml(webContent: String): ArrayList<String>? {
        val tagFormat =
            "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>"
        val p = Pattern.compile(tagFormat, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(webContent)
        val imgSrcList = ArrayList<String>()
        while (m.find()) {
            val quote = m.group(1)
            // An unquoted value can run into other attributes: for <img src=a.png alt=x>, group 2
            // is a.png alt=x, which is cut to a.png.
            val src = if (quote.isNullOrBlank()) {
                // 无引号时取第一个空白之前的部分
                m.group(2).split(Regex("\\s+")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            } else {
                m.group(2)
            }
            imgSrcList.add(src)
        }
        // No match gives null rather than an empty list.
        if (imgSrcList.size == 0) {
            return null
        }
        return imgSrcList
    }


    /**
     * 电话号文本改变
     */
    fun telTextChangeListener(
        editTel: EditText,
        s: CharSequence?,
        start: Int,
        before: Int
    ) {
        if (s.isNullOrEmpty()) {
            return
        }
        //去除游标，拼接字符串
        val newString = StringBuilder()
        // Separators are dropped except at positions 3 and 8, and one is inserted before the
        // fourth and ninth kept characters, so typing 1381 gives 138, a separator, then 1.
        for (i in s.indices) {
            //去掉光标
            if (i != 3 && i != 8 && s[i] == Constant.KONG_CHAR) {
                continue
            } else {
                newString.append(s[i])
                newString.let {
                    if (it.length == 4 || it.length == 9) {
                        //判断前一位是不是光标
                        if (it[it.length - 1] != Constant.KONG_CHAR) {
                            //拼光标
                            it.insert(it.length - 1, Constant.KONG_CHAR)
                        }
                    }
                }
            }
        }
        // Returning when nothing changed keeps the setText below from re-triggering this listener
        // endlessly.
        if (newString.toString() == s.toString()) {
            return
        }
        var index = start + 1
        if (newString.length <= start) {
            return
        }
        // A separator at start is stepped over, forward on insert (before 0) and back on delete.
        // Typing the fourth digit of 1381 has start 3, so the cursor lands at 5, after the 1.
        if (newString[start] == Constant.KONG_CHAR) {
            //0是增长移动，1是删除移动
            if (before == 0) {
                index++
            } else {
                index--
            }
        } else {
            if (before == 1) {
                index--
            }
        }
        editTel.setText(newString.toString())
        editTel.setSelection(index)
    }

}
