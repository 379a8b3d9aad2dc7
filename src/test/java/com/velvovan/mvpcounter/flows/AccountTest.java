/*
 * Robolectric flow tests for the Me tab and the screens behind it, built on AppTest's helpers and
 * its stub server. Each test drives screens by clicks, then checks toasts, the user stored in
 * CurUserManager and what the server recorded. Some tests stop or restart the server mid-flow to
 * reach error paths.
 */
package com.velvovan.mvpcounter.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.ui.activity.MainActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.other.AboutUsActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.other.CeSiActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.other.CommonProblemActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.other.FeedbackActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.user.LoginActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.user.LogoffActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.user.VipCenterActivity;
import com.velvovan.mvpcounter.mvp.ui.fragment.main.UserCenterFragment;
import com.velvovan.mvpcounter.test.AppTest;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** The Me tab, the account and the information screens. */
public class AccountTest extends AppTest {

    /** The first run up to the login screen, consent given. */
    private LoginActivity toLogin() {
        launch();
        // The first launch shows the consent dialog; its checkbox is ticked before confirm, and
        // the flow then lands on the login screen.
        click(dialog().findViewById(R.id.iv_cb_btn));
        click(dialog().findViewById(R.id.tv_confirm_btn));
        return next(LoginActivity.class);
    }

    @Test
    public void loginWithQqNeedsTheAgreementThenRegistersAndStoresTheUser() {
        LoginActivity login = toLogin();
        click(login, R.id.ll_qq_login_btn);
        // Without the agreement ticked, the QQ button answers with the please-read-agreement
        // toast.
        waitForToast(string(R.string.please_read_agreement));

        click(login, R.id.iv_select_btn);
        click(login, R.id.ll_qq_login_btn);
        // After ticking, the login succeeds and finishes the login screen, and MainActivity opens.
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The account is captured now so it can be compared once the cached user is gone.
        String account = CurUserManager.getAccount();
        next(MainActivity.class);
        // stored: a new process reads the same user back
        CurUserManager.setCurUserInfo(null);
        assertEquals(account, CurUserManager.getAccount());
    }

    @Test
    public void testAccountLogsInFromTheLoginScreen() {
        LoginActivity login = toLogin();
        click(login, R.id.iv_select_btn);
        click(login, R.id.tv_cesi);
        CeSiActivity ceSi = next(CeSiActivity.class);
        click(ceSi, R.id.tv_cesi_login_btn);
        // A successful test login finishes both the test screen and the login screen, and stores
        // the fixed sample account as a VIP.
        waitFor(ceSi::isFinishing);
        assertTrue(login.isFinishing());
        CurUserInfo user = CurUserManager.getCurUser();
        assertEquals("sample_account", user.getAccount());
        assertEquals("账号登录", user.getUserName());
        assertTrue(user.isVip());
    }

    @Test
    public void meTabShowsVipCopiesTheAccountSharesTheAppAndLogsOut() {
        // VIP days are set for u1 before the Me tab opens, so the tab shows an end date 30 days
        // from now in yyyy-MM-dd, computed the same way below.
        setVipDays("u1", 30);
        MainActivity main = openMain("u1", "Ann");
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)));
        waitFor(() -> text(main, R.id.tv_login_info).equals(string(R.string.uc_vip_end_time, end)));
        assertEquals("Ann", text(main, R.id.tv_user_name_btn));

        // A long press on the avatar copies the account, u1, to the clipboard and shows a toast.
        main.findViewById(R.id.iv_head_btn).performLongClick();
        waitForToast(string(R.string.your_key_have_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("u1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A package named like WeChat's is installed in the shadow package manager before sharing,
        // so the share dialog runs with it present.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(main.getPackageManager()).installPackage(weChat);
        click(main, R.id.rl_share_app_btn);
        RecyclerView platforms = null;
        // The share dialog is a child fragment of UserCenterFragment under the tag bottom_dialog,
        // so the tabs are searched for it.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof UserCenterFragment) {
                platforms = tab.getChildFragmentManager().findFragmentByTag("bottom_dialog").requireView().findViewById(R.id.rv_shape_platform);
            }
        }
        assertEquals(5, platforms.getAdapter().getItemCount());
        // RecyclerView creates item views only during layout, so a manual measure and layout is
        // needed before getChildAt(0) returns a view.
        platforms.measure(0, 0);
        platforms.layout(0, 0, 1000, 1000);
        click(platforms.getChildAt(0));
        // Tapping the first of the five platforms starts a chooser intent.
        Intent share = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        click(main, R.id.rl_logout_btn);
        // Logout asks for confirmation; afterwards no account is stored and the name label falls
        // back to the click-to-login hint.
        click(dialog().findViewById(R.id.tv_confirm_btn));
        assertNull(CurUserManager.getAccount());
        assertEquals(string(R.string.uc_hint_click_login), text(main, R.id.tv_user_name_btn));
    }

    @Test
    public void deletingTheAccountLogsItOffAndClearsTheUserButNotTheQuota() {
        // Four games are created for u1 through the stub server before the account is deleted.
        for (int i = 0; i < 4; i++) {
            post("game/CreateGame", "{\"title\":\"篮球\",\"creator\":\"u1\"}");
        }
        MainActivity main = openMain("u1", "Ann");
        click(main, R.id.rl_logoff_btn);
        LogoffActivity logoff = next(LogoffActivity.class);
        click(logoff, R.id.btn_logoff);
        click(dialog().findViewById(R.id.tv_confirm_btn));
        // Deleting asks for confirmation, shows a toast that the match data is cleared, and leaves
        // no logged-in user.
        waitForToast("比赛信息已清除");
        assertNull(CurUserManager.getAccount());
        assertTrue(CurUserManager.isNotLogin());

        // Logging back in as u1 must still end in buyMatchDialog, so the four earlier games keep
        // counting after the deletion.
        grantStorage();
        buyMatchDialog(openMain("u1", "Ann"));
    }

    @Test
    public void buyingVipNeedsTheAgreementAndAPriceAndEndsUnpaid() {
        MainActivity main = openMain("u1", "Ann");
        click(main, R.id.rl_open_vip_btn);
        VipCenterActivity vip = next(VipCenterActivity.class);
        RecyclerView prices = vip.findViewById(R.id.rv_price);
        // The price list loads asynchronously, so the test waits for its three entries before
        // tapping.
        waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 3);

        // The agreement is checked before the price: paying with neither shows the agreement
        // toast, and with only the agreement, the select-a-price toast.
        click(vip, R.id.tv_pay_btn);
        waitForToast("请先阅读并同意会员协议");
        click(vip, R.id.iv_select_btn);
        click(vip, R.id.tv_pay_btn);
        waitForToast(string(R.string.select_price));

        prices.measure(0, 0);
        prices.layout(0, 0, 1000, 1000);
        click(prices.getChildAt(1));
        click(vip, R.id.tv_pay_btn);
        // The toast is the text of WXPay's NO_OR_LOW_WX case, since nothing provides WeChat here;
        // the screen stays open and the server holds no order.
        waitForToast("未安装微信或微信版本过低");
        assertFalse(vip.isFinishing());
        assertTrue(server.orders().isEmpty());
    }

    @Test
    public void commonProblemsComeFromTheServerExpandAndReloadAfterAnError() throws Exception {
        MainActivity main = openMain("u1", "Ann");
        // With the server down, the first fetch fails and the load button appears.
        server.stop();
        click(main, R.id.rl_problem_btn);
        CommonProblemActivity faq = next(CommonProblemActivity.class);
        waitFor(() -> faq.findViewById(R.id.btn_load).isShown());

        // A fresh stub server is assigned to server, and the load button then fetches the two
        // entries.
        server = stubserver.StubServer.start();
        click(faq, R.id.btn_load);
        RecyclerView list = faq.findViewById(R.id.rv_problem);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Entries start collapsed; the expand button opens the first answer, whose text is then
        // checked.
        ExpandableLayout answer = list.getChildAt(0).findViewById(R.id.el);
        assertFalse(answer.isExpanded());
        click(list.getChildAt(0).findViewById(R.id.ib_expandable_btn));
        assertTrue(answer.isExpanded());
        assertEquals("在创建比赛页点击加号，\n分享二维码或比赛链接给好友。",
                text(faq, R.id.tv_problem_content));
    }

    @Test
    public void aboutUsShowsTheVersionAndLeadsToFeedback() throws Exception {
        MainActivity main = openMain("u1", "Ann");
        click(main, R.id.rl_about_us_btn);
        AboutUsActivity about = next(AboutUsActivity.class);
        // The version text comes from about_version filled with the build's VERSION_NAME.
        assertEquals("版本 1.2.0", text(about, R.id.tv_version));

        click(about, R.id.rl_feedback_btn);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        EditText input = feedback.findViewById(R.id.et_feedback);
        // Empty text gives feedback_hint_1 and a short text gives feedback_hint_2; neither reaches
        // the server, whose first recorded entry is the later text.
        click(feedback, R.id.tv_submit_btn);
        waitForToast(string(R.string.feedback_hint_1));
        input.setText("太短了");
        click(feedback, R.id.tv_submit_btn);
        waitForToast(string(R.string.feedback_hint_2));

        input.setText("希望可以支持更多的比赛类型");
        // Stopping the server makes the send fail with feedback_submit_fail while the text stays
        // in the field.
        server.stop();
        click(feedback, R.id.tv_submit_btn);
        waitForToast(string(R.string.feedback_submit_fail));
        // a failed text can be sent again
        server = stubserver.StubServer.start();
        click(feedback, R.id.tv_submit_btn);
        waitFor(feedback::isFinishing);
        assertEquals(string(R.string.feedback_submit_success), ShadowToast.getTextOfLatestToast());
        // The server received the text together with the user's account, u1, as userPhone.
        assertEquals("希望可以支持更多的比赛类型", server.feedback().get(0).get("feedback").getAsString());
        assertEquals("u1", server.feedback().get(0).get("userPhone").getAsString());
    }
}
