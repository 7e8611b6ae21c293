/*
 * Maps a message type to the page that shows it and starts that page with the matching extras. The
 * two overloads that take a type pick the target class and the extra keys and values. They then
 * hand these to the Class-based startActivity, which builds the intent and pairs each key with the
 * value at the same index.
 */
package com.rallemex.culturalcentre.operation.ui.msg

import android.content.Context
import android.content.Intent
import android.util.Log

import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.activities.TeamUserListActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentClassDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentEquipmentDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentTeacherDetailsActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameWorksDetailsActivity

object MessageToUtils {
    @JvmStatic
    fun startActivity(context: Context, type: Int, node: String) {
        // The three-argument form has only one id, so node is passed as both comId and id.
        when(type){
            // type 20 has no target page
            20 -> {
            }
            else -> startActivity(context, type, node, node)
        }

    }
    // Opens the page matching the message type; unknown types open the system message details
    fun startActivity(context: Context, type: Int?, comId: String, id: String){
        // A null type falls to the else branch.
        when(type){
            1-> startActivity(context, AppointmentTeacherDetailsActivity::class.java,
                    arrayOf("id","tag"), arrayOf(comId,"YES"))

            2-> startActivity(context, AppointmentClassDetailsActivity::class.java,
                    arrayOf("id","tag"), arrayOf(comId,"YES"))

            3-> startActivity(context, AppointmentEquipmentDetailsActivity::class.java,
                    arrayOf("id","tag"), arrayOf(comId,"YES"))

            4,5,13,14,15,19-> startActivity(context, ActivitiesDetailsActivity::class.java,
                    arrayOf("id","type"), arrayOf(comId,"1"))

            6,7,18->   startActivity(context, ActivitiesDetailsActivity::class.java,
                    arrayOf("id","type"), arrayOf(comId,"2"))

            12 -> startActivity(context, OnlineGameWorksDetailsActivity::class.java,
                    arrayOf("ismy","pro_id"), arrayOf("YES",comId))

            16 -> startActivity(context, TeamUserListActivity::class.java,null,null)

            20 -> {
            }

            else -> startActivity(context, MessageDetailsActivity::class.java,
                    arrayOf("id"), arrayOf(id))
        }
    }

    fun startActivity(context: Context?, classs: Class<*>, tag: Array<String>?, data: Array<String>?){
        // A null context returns without starting anything.
        val intent= Intent(context ?: return, classs)
        // The new-task flag lets this start a page from a Context that is not an Activity.
        intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
        // Extras are added only when tag and data have the same non-zero length, or when both are
        // null as with type 16. Otherwise none are added, the mismatch is logged unless tag is
        // empty, and the page is still started.
        if (tag != null && tag.size==0 || tag?.size!=data?.size){
            if ((tag == null || tag.size!=0) && tag?.size!=data?.size)
                Log.e("startactivity","tag.size != data.size")
        }else{
            tag?.forEachIndexed{
                index: Int, s: String ->
                intent.putExtra(s,data!![index])
            }
        }
        context?.startActivity(intent)
    }
}
