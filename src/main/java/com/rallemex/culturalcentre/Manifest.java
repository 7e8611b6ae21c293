/*
 * Exposes the custom message permission name as a compile-time string constant.
 */
package com.rallemex.culturalcentre;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.rallemex.culturalcentreofnanming.permission.JPUSH_MESSAGE";
    }
}
