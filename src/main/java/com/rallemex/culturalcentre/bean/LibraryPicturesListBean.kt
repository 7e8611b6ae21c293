/*
 * Wraps a CommonData response whose data is a nullable list of LibraryPicturesEntity items.
 */
package com.rallemex.culturalcentre.bean

class LibraryPicturesListBean :CommonData(){


    var data: List<LibraryPicturesEntity>? = null

}
