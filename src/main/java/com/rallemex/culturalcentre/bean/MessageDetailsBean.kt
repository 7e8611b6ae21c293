/*
 * Wraps a CommonData response whose nullable data holds a single MessageEntity.
 */
package com.rallemex.culturalcentre.bean

class MessageDetailsBean : CommonData(){

    var data: MessageEntity? = null
}
