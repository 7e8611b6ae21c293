package com.rallemex.culturalcentre.bean

/**
 * name	string	名称
 * describe	string	描述
 */
class ModuleConfigurationEntity(
    var name: String? = null,
    var describe: String? = null
)
