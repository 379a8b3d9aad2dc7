/*
 * Shows a match screen's right-side option popup and handles the export-to-image option.
 * showRightMenu anchors a popup at a view; when an option is tapped, it closes the popup and
 * passes the option title to the listener held by the instance. exportMatchAsImg is static and
 * works on its own. The three title constants are plain strings that callers can put in the title
 * list and compare against the clicked title.
 */
package com.velvovan.mvpcounter.mvp.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.permission.PermissionInterceptor;
import com.velvovan.mvpcounter.app.utils.MatchExportImgUtils;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.ui.widget.MatchRightOptionsPopupView;

import java.util.List;

public class MatchMenuOptionHandler {
    public static final String OPTION_EXPORT_IMG = "导出图片";
    public static final String OPTION_DEL_MATCH = "删除比赛";
    public static final String OPTION_HELP = "帮助";
    private OnMenuOptionClickListener mOptionClickListener;

    public void showRightMenu(Context context, List<String> titleList, View atView) {
        MatchRightOptionsPopupView popupContent = new MatchRightOptionsPopupView(context, titleList);
        BasePopupView show = new XPopup.Builder(context).hasShadowBg(false).hasBlurBg(false).hasStatusBarShadow(false)
                .borderRadius(8)
                .atView(atView).asCustom(popupContent).show();
        // The listener field is read at click time, not when the menu is shown, so
        // setOptionClickListener may be called before or after showRightMenu; with no listener
        // set, a click only closes the popup.
        popupContent.setOptionClickListener(optionTitle -> {
            show.dismiss();
            if (mOptionClickListener != null) {
                mOptionClickListener.onOptionClick(optionTitle);
            }
        });
    }

    /**
     * Asks for storage read and write access first; the image is built only once both are granted.
     */
    public static void exportMatchAsImg(Activity activity, MatchBean matchBean) {
        XXPermissions.with(activity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant, where all is false, does nothing and shows no toast.
                        if (all) {
                            MatchExportImgUtils matchExportImgUtils = new MatchExportImgUtils(activity, matchBean);
                            // The chain runs measure, layout and draw before saving, and release
                            // follows whether or not saving worked; a null Uri from savePic means
                            // the export failed.
                            Uri msg = matchExportImgUtils.measure().layout().draw().savePic();
                            matchExportImgUtils.release();
                            ToastManager.setToast(activity.getResources().getString(msg != null ?
                                    R.string.export_successfully : R.string.export_failed));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastManager.setToast(activity.getResources().getString(R.string.grant_storage_permission));
                    }
                });
    }

    public void setOptionClickListener(OnMenuOptionClickListener listener) {
        mOptionClickListener = listener;
    }

    public interface OnMenuOptionClickListener {
        void onOptionClick(String optionTitle);
    }


}
