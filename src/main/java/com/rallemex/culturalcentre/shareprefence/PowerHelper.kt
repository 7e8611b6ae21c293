/*
 * Keeps the module configuration in its own SPUtils store: the chosen library's id and name, and
 * three lists of module entries for the up, below and search button areas. Each list is stored as
 * one string of "name|describe" pairs, each followed by "#%#", and is parsed back on every read.
 * getModularName finds a module's description by searching all three lists. The companion
 * constants are the module names that callers match against.
 */
package com.rallemex.culturalcentre.shareprefence

import com.rallemex.culturalcentre.bean.ModuleConfigurationEntity

class PowerHelper {
    companion object {
        const val INDEX = "index"
        const val XWGG = "news"
        const val XSZZ = "exhibition"
        const val BGKK = "branch_info"
        const val XSDS = "online"
        const val FYWH = "heritage"
        const val MY = "my"
        const val WJDC = "survey"
        const val WHZYZ = "volunteer"
        const val MWXS = "article"
        const val VIDEO = "video"
        const val WHYSSJK = "culture"
        const val MKSP = "mkvideo"
        const val ACTIVITY = "activity"
        const val WHZB = "livevideo"
        const val MAKEINFO = "makeinfo"
        const val BANENR = "banner"
        const val HDFC = "culture_elegant"

        const val TEACHER_MAKE = "teacher_make"
        const val EQUIPMENT_MAKE = "equipment_make"
        const val CLASSROOM_MAKE = "classroom_make"
    }

    /**
     * This store name keeps these settings apart from the login store used by UserHelper.
     */
    private val ls = SPUtils("culturalcentre_of_nanming_power_status")

    private val LIBID = "libid"
    private val LIBNAME = "libname"
    private val UPBUTTO = "up_butto"
    private val BELOWBUTTON = "below_button"
    private val SEARCHBUTTON = "search_button"

    /**
     * Reads "0" when no library has been saved yet.
     */
    var libraryId: String
        get() = ls.getString(LIBID, "0")
        set(value) {
            ls.put(LIBID, value)
        }

    /**
     * Reads "全部" when no library name has been saved yet.
     */
    var libraryName: String
        get() = ls.getString(LIBNAME, "全部")
        set(value) {
            ls.put(LIBNAME, value)
        }

    /**
     * All three lists are scanned with no early exit, so a later match overwrites an earlier one
     * and the search list wins over the others; the result is "" when the name is not found.
     */
    fun getModularName(name: String): String {
        var str = ""
        upButton?.forEach {
            if (it.name == name) {
                str = it.describe ?: ""
            }
        }
        belowButton?.forEach {
            if (it.name == name) {
                str = it.describe ?: ""
            }
        }
        searchButton?.forEach {
            if (it.name == name) {
                str = it.describe ?: ""
            }
        }
        return str
    }

    var upButton: ArrayList<ModuleConfigurationEntity>?
        get() {
            val list = ArrayList<ModuleConfigurationEntity>()
            // Each read builds a new list from the stored string. For "a|A#%#b|B#%#", splitting
            // gives "a|A", "b|B" and a trailing "", so the empty piece is skipped and two entities
            // come back. A piece that does not split into exactly two parts on "|" is dropped.
            ls.getString(UPBUTTO).split("#%#").forEach {
                if (it.isNotEmpty()) {
                    val split = it.split("|")
                    if (split.size == 2) {
                        list.add(ModuleConfigurationEntity(split[0], split[1]))
                    }
                }
            }
            return list
        }
        set(value) {
            // Each entry is written with a trailing "#%#". A null list is stored as "", which the
            // getter reads back as an empty list rather than null.
            var s = ""
            if (value != null) {
                for (ceEntity in value) {
                    s += ceEntity.name + "|" + ceEntity.describe + "#%#"
                }
            }
            ls.put(UPBUTTO, s)
        }
    /**
     * Stored and parsed with the same "name|describe#%#" format as upButton, under its own key.
     */
    var belowButton: ArrayList<ModuleConfigurationEntity>?
        get() {
            val list = ArrayList<ModuleConfigurationEntity>()
            ls.getString(BELOWBUTTON).split("#%#").forEach {
                if (it.isNotEmpty()) {
                    val split = it.split("|")
                    if (split.size == 2) {
                        list.add(ModuleConfigurationEntity(split[0], split[1]))
                    }
                }
            }
            return list
        }
        set(value) {
            var s = ""
            if (value != null) {
                for (ceEntity in value) {
                    s += ceEntity.name + "|" + ceEntity.describe + "#%#"
                }
            }
            ls.put(BELOWBUTTON, s)
        }

    /**
     * Uses the same format again. getModularName checks this list last, so its descriptions take
     * priority.
     */
    var searchButton: ArrayList<ModuleConfigurationEntity>?
        get() {
            val list = ArrayList<ModuleConfigurationEntity>()
            ls.getString(SEARCHBUTTON).split("#%#").forEach {
                if (it.isNotEmpty()) {
                    val split = it.split("|")
                    if (split.size == 2) {
                        list.add(ModuleConfigurationEntity(split[0], split[1]))
                    }
                }
            }
            return list
        }
        set(value) {
            var s = ""
            if (value != null) {
                for (ceEntity in value) {
                    s += ceEntity.name + "|" + ceEntity.describe + "#%#"
                }
            }
            ls.put(SEARCHBUTTON, s)
        }

}
