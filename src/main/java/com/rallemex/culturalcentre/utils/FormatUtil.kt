package com.rallemex.culturalcentre.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Input format checks.
 */
object FormatUtil {

    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /**
     * Mainland China mobile number: 11 digits, 1 then 3 to 9 (e.g. 13812345678).
     */
    @JvmStatic
    fun isPhone(phone: String?): Boolean = phone != null && PHONE.matches(phone)

    /** Province codes (first two digits) of mainland China, Taiwan, Hong Kong, Macau and abroad. */
    private val AREA_CODES = setOf(
        11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37, 41, 42, 43, 44, 45, 46,
        50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91
    )
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /**
     * Resident identity card number. 18 characters: a known province code, a real birth date
     * (yyyyMMdd, from 1900 up to today), and the ISO 7064 MOD 11-2 check character last (0-9 or
     * X, either case). The older 15-digit form (birth date yyMMdd in the 1900s, no check
     * character) passes on its province code and date.
     */
    @JvmStatic
    fun IDCardValidate(idCard: String?): Boolean {
        val id = idCard?.trim() ?: return false
        return when (id.length) {
            18 -> {
                if (!id.substring(0, 17).all { it in '0'..'9' }) return false
                if (!validArea(id) || !validBirthday(id.substring(6, 14))) return false
                var sum = 0
                for (i in 0 until 17) {
                    sum += (id[i] - '0') * WEIGHTS[i]
                }
                CHECK_CODES[sum % 11] == id[17].uppercaseChar()
            }
            15 -> {
                id.all { it in '0'..'9' } && validArea(id) && validBirthday("19" + id.substring(6, 12))
            }
            else -> false
        }
    }

    private fun validArea(id: String): Boolean = id.substring(0, 2).toInt() in AREA_CODES

    private fun validBirthday(yyyyMMdd: String): Boolean {
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        format.isLenient = false
        val date: Date = try {
            format.parse(yyyyMMdd) ?: return false
        } catch (e: ParseException) {
            return false
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR) >= 1900 && !date.after(Date())
    }
}
