/*
 * Wraps a CommonData response whose data is a nullable list of MessageEntity items.
 */
package com.rallemex.culturalcentre.bean

class MessageListBean :CommonData(){

    var data: List<MessageEntity>? = null

}
