/*
 * Declares three no-argument, void callbacks that an implementing class must define.
 */
package com.rallemex.culturalcentre.common.callback;

/**
 * 申请权限的回调
 */

public interface PermissionView {

    void doThing();

    void onCancel();

    void onSetting();
}
