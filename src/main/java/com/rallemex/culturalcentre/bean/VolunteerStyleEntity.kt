/*
 * Describes one volunteer-style post: id and browse count default to 0, and the text fields are
 * nullable strings.
 */
package com.rallemex.culturalcentre.bean

class VolunteerStyleEntity {
    var browse_num = 0
    var content: String? = null
    var create_time: String? = null
    var id = 0
    var img: String? = null
    var title: String? = null
}
