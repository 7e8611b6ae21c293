package com.rallemex.culturalcentre.utils

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLConnection

/**
 * Builds upload parts for the multipart requests of ApiService.
 */
object FileToPart {

    /**
     * A form-data part named name ("head_img", "cover", ...) that carries the file under its own
     * file name, with a content type guessed from the name (application/octet-stream when
     * unknown). The file is read when the request is written, not here.
     */
    @JvmStatic
    fun getBodyByFile(name: String, file: File): MultipartBody.Part {
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val body = RequestBody.create(MediaType.parse(type), file)
        return MultipartBody.Part.createFormData(name, file.name, body)
    }
}
