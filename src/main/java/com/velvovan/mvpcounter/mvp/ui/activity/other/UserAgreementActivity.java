/*
 * Shows one of three agreement pages in a WebView, chosen by an integer intent extra. The extra
 * selects both the toolbar title and the URL: 0 is the user agreement, 1 is the privacy policy,
 * and any other value is the membership agreement. onCreate reads the extra, sets the title, then
 * builds and loads the WebView. If the page under the agreement base URL fails to load, a local
 * text version is shown instead. A blocking wait dialog stays up while each page loads.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.other;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kongzue.dialog.v3.WaitDialog;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;

@Route(path = ARouterPathConstant.ACTIVITY_URL_USER_AGREEMENT)
public class UserAgreementActivity extends AppCompatActivity {

    /**
     * Assigned in initWebView during onCreate, then destroyed and cleared in onDestroy, so it is
     * non-null for the whole visible life of the activity.
     */
    private WebView mWebView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // Read once here and passed on, so the title and the URL always come from the same code.
        int userAgreement = getUserAgreement();
        setBarTitle(userAgreement);
        initWebView(userAgreement);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView's own history first. The activity closes only when no
        // earlier page remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setBarTitle(int isUserAgreement) {
        CustomToolbarView barView = findViewById(R.id.toolbar_view);
        barView.setLeftViewClickListener(v -> finish());
        // Any value other than 0 or 1 falls through to the literal membership-agreement title.
        barView.setTitle(isUserAgreement == 0 ? getString(R.string.title_user_agreement) : (isUserAgreement == 1 ? getString(R.string.title_privacy_policy) : "会员协议"));
    }

    private void initWebView(int isUserAgreement) {
        mWebView = findViewById(R.id.web_view);
        mWebView.loadUrl(getUrl(isUserAgreement));
        //设置WebView属性
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        //设置编码
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request != null && request.getUrl() != null) {
                    String url = request.getUrl().toString();
                    // Only failures whose URL starts with the agreement base URL trigger the local
                    // text. Errors from other resources, such as images or scripts on other hosts,
                    // are ignored.
                    String kernelUrl = getResources().getString(R.string.agreement_base_url);
                    // The agreement page itself failed, so its local text is shown instead.
                    if (url.startsWith(kernelUrl)) {
                        initTvContent(getUserAgreement());
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown on each page start and not cancelable, so the user waits until
                // onPageFinished dismisses it.
                WaitDialog.showWait(UserAgreementActivity.this, "正在加载...").setCancelable(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Reveals the hidden scroll view over the page. Only code 0 gets the user-agreement text;
     * every other code, including the membership code, gets the privacy-policy text.
     */
    private void initTvContent(int isUserAgreement) {
        findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        TextView tvContent = findViewById(R.id.tv_agreement_content);
        if (isUserAgreement == 0) {
            tvContent.setText(R.string.common_user_agreement_content);
        } else {
            tvContent.setText(R.string.common_privacy_policy_content);
        }
    }

    /**
     * Picks a format string resource and fills in the app name as its single argument. For
     * example, code 1 selects privacy_policy_url, formatted with app_name.
     */
    private String getUrl(int isUserAgreement) {
        String appName = getResources().getString(R.string.app_name);
        int appURL;
        if (isUserAgreement == 0) {
            appURL = R.string.user_agreement_url;
        } else if (isUserAgreement == 1) {
            appURL = R.string.privacy_policy_url;
        } else {
            appURL = R.string.vip_url;
        }
        return getResources().getString(appURL, appName);
    }

    private int getUserAgreement() {
        // Defaults to 0 (user agreement) when the caller supplied no code.
        return getIntent().getIntExtra(KeyConstants.AGREEMENT_CODE, 0);
    }
}
