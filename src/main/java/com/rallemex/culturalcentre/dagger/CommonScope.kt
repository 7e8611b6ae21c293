package com.rallemex.culturalcentre.dagger

import javax.inject.Scope

/**
 * Scope of CommonComponent. DaggerCommonComponent caches nothing under it, so it only marks the
 * component; it binds no object to a lifetime.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CommonScope
