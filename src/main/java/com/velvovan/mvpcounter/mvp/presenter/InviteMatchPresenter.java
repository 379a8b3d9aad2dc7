/*
 * Drives the invite screen: it turns a match link into a QR code with the app logo embedded and
 * shares either that image or the link through the system share sheet. init must run first,
 * because shareQrCodePic saves mQrCodeBitmap to a file only when one is needed and caches it in
 * mQrFile for later shares. This presenter owns both bitmaps and the temp file and releases them
 * in onDestroy, so the view must not draw the shown bitmap after the presenter is destroyed. It
 * also requests storage permissions through XXPermissions with the app's PermissionInterceptor.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.king.zxing.util.CodeUtils;
import com.velvovan.cytero_utils_library.KbAppUtil;
import com.velvovan.cytero_utils_library.KbBitmapUtils;
import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.cytero_utils_library.KbFileUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.base_path.BasePathType;
import com.velvovan.mvpcounter.app.base_path.BasePathUtils;
import com.velvovan.mvpcounter.app.permission.PermissionInterceptor;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.InviteMatchContract;
import com.velvovan.mvpcounter.mvp.ui.helper.WaiteHelper;

import gdut.bsx.share2.FileUtil;
import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InviteMatchPresenter extends BasePresenter<InviteMatchContract.Model, InviteMatchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Produced by loadQrCodePic and recycled in onDestroy; it must not be drawn after that.
     */
    private Bitmap mQrCodeBitmap;
    private Bitmap mLogoBitmap;
    /**
     * Saved copy of the QR image, reused across shares and deleted in onDestroy.
     */
    private File mQrFile;
    /**
     * Extension added to the time-based file name built in getQrFile.
     */
    private static final String SUFFIX = ".jpeg";

    @Inject
    public InviteMatchPresenter(InviteMatchContract.Model model, InviteMatchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Recycles the bitmaps before nulling the references, then deletes the saved share file and
     * clears mQrFile.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
        recycleBitmap(mQrCodeBitmap);
        recycleBitmap(mLogoBitmap);
        mQrCodeBitmap = null;
        mLogoBitmap = null;
        delTempFile();
    }

    public void init(String matchLink) {
        loadQrCodePic(matchLink);
    }

    /**
     * Picks the permission set by SDK level. Devices at Android R or newer are asked for the
     * write/read storage pair, and older ones are asked for MANAGE_EXTERNAL_STORAGE.
     */
    public void reqPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.READ_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Permission.MANAGE_EXTERNAL_STORAGE
            };
        }
        XXPermissions.with(getActivity())
                .permission(permissions)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * Shows a wait dialog and decodes the logo from resources. It then encodes the link into a QR
     * bitmap, sized by KbDensityUtil.dip2px(140) and passed the logo, shows it, and closes the
     * dialog, all on the calling thread.
     */
    private void loadQrCodePic(String link) {
        WaiteHelper.showWait(getActivity(), "生成二维码...");
        Resources resources = mApplication.getResources();
        mLogoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.app_logo_216);
        mQrCodeBitmap = CodeUtils.createQRCode(link, KbDensityUtil.dip2px(140), mLogoBitmap);
        mRootView.showQrCode(mQrCodeBitmap);
        WaiteHelper.delWaite();
    }

    /**
     * Writes the image only when KbFileUtil.isNotFile reports mQrFile missing, so repeated shares
     * reuse one file. The second check catches a failed write, such as no directory or no bitmap,
     * and shows share_failed instead of opening the share sheet.
     */
    public void shareQrCodePic() {
        if (KbFileUtil.isNotFile(mQrFile)) {
            mQrFile = getQrFile(mQrCodeBitmap);
        }
        if (KbFileUtil.isNotFile(mQrFile)) {
            ToastManager.setToast2(mRootView.getActivity().getResources().getString(R.string.share_failed));
        } else {
            // Builds the Uri that the share intent hands to the receiving app, declared as an
            // image.
            Uri uri = FileUtil.getFileUri(mApplication, "image/*", mQrFile);
            new Share2.Builder(getActivity()).setContentType("image/*").setShareFileUri(uri).setTitle("比赛分享").build().shareBySystem();
        }
    }

    /**
     * Returns null when either the QR_CODE_PIC_DIR directory or the bitmap is missing. The name is
     * the current time in tenths of a second, so a reading of 123456789 ms gives "/1234567.jpeg"
     * under that directory. The File is returned without checking what saveImage did, which is why
     * the caller re-checks it.
     */
    private File getQrFile(Bitmap bitmap) {
        String dirPath = BasePathUtils.getDirPathByType(mApplication, BasePathType.QR_CODE_PIC_DIR);
        if (dirPath != null && bitmap != null) {
            String fileName = File.separator + ((System.currentTimeMillis() / 100L)) + SUFFIX;
            String path = dirPath + fileName;
            KbBitmapUtils.saveImage(path, bitmap);
            return new File(path);
        }
        return null;
    }

    /**
     * A null link only shows contest_link_not_exist. Otherwise the link is copied to the clipboard
     * first, and the text share sheet opens only when KbAppUtil.copyStr returns true; a false
     * result shows share_failed.
     */
    public void shareLink(String matchLink) {
        if (matchLink == null) {
            ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.contest_link_not_exist));
        } else {
            if (KbAppUtil.copyStr(mApplication, matchLink)) {
                new Share2.Builder(getActivity()).setContentType("text/plain").setTextContent(matchLink).setTitle("比赛分享").build().shareBySystem();
            } else ToastManager.setToast2(mRootView.getActivity().getResources().getString(R.string.share_failed));
        }
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) bitmap.recycle();
    }

    /**
     * Nulls mQrFile after deleting it, so a later shareQrCodePic would write a new file. Any
     * exception is only printed.
     */
    private void delTempFile() {
        try {
            if (mQrFile != null) {
                mQrFile.delete();
                mQrFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null once the view has been released.
     */
    private Activity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
