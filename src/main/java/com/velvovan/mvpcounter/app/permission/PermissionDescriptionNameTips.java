/*
 * Maps a permission string to a display name and an explanatory hint shown to users, and both
 * lookups treat the read, write and manage external-storage permissions as one storage group.
 */
package com.velvovan.mvpcounter.app.permission;

import com.hjq.permissions.Permission;

public final class PermissionDescriptionNameTips {

    /**
     * 获取对应的权限名称
     */
    public static String descriptionName(String permission) {
        // Any permission not listed falls through to the empty string, and a null argument makes
        // the String switch throw NullPointerException.
        switch (permission) {
            case Permission.CAMERA: {
                /** 申请摄像头权限 */
                return "相机权限";
            }
            case Permission.RECORD_AUDIO: {
                /** 申请录音权限 */
                return "麦克风权限";
            }

            case Permission.READ_EXTERNAL_STORAGE:
            case Permission.WRITE_EXTERNAL_STORAGE:
            case Permission.MANAGE_EXTERNAL_STORAGE: {
                /** 申请存储卡权限 */
                return "存储权限";
            }

            default:
        }
        return "";
    }

    /**
     * 获取对应的提示文字内容
     */
    public static String descriptionTips(String permission) {
        // For example, Permission.WRITE_EXTERNAL_STORAGE gets the same file-access hint as
        // READ_EXTERNAL_STORAGE, and an unlisted permission gets "".
        switch (permission) {
            case Permission.CAMERA: {
                /** 申请摄像头权限 */
                return "需要此权限进行拍照";
            }
            case Permission.RECORD_AUDIO: {
                /** 申请录音权限 */
                return "需要此权限进行录音";
            }

            case Permission.READ_EXTERNAL_STORAGE:
            case Permission.WRITE_EXTERNAL_STORAGE:
            case Permission.MANAGE_EXTERNAL_STORAGE: {
                /** 申请存储卡权限 */
                return "需要此权限进行访问文件，创建文件";
            }

            default:
        }
        return "";
    }

}
