/*
 * Drives the main activity's tab shell, its home grid and the agreement pages. Checks are made on
 * views, on the shared test server's statistics and on Robolectric shadows. Each test starts from
 * openMain or the router helper and follows each new screen with next, so its checks run in the
 * order the screens open.
 */
package com.velvovan.mvpcounter.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.sp.OtherSp;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.mvp.ui.activity.MainActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.AllMatchTypeActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.other.UserAgreementActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.user.LoginActivity;
import com.velvovan.mvpcounter.mvp.ui.helper.AdHandler;
import com.velvovan.mvpcounter.test.AppTest;

import org.junit.Test;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The main shell, the home tab and the agreement pages. */
public class MainTest extends AppTest {

    @Test
    public void mainShellHasTwoTabsExitsOnDoubleBackAndReports() {
        MainActivity main = openMain("u1", "Ann");
        ViewPager vp = main.findViewById(R.id.vp);
        // The pager holds exactly two pages. Selecting the user-centre item in the bottom
        // navigation must move the pager to the second page, index 1.
        assertEquals(2, vp.getAdapter().getCount());
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_user_center);
        idle();
        assertEquals(1, vp.getCurrentItem());

        // Nothing else is checked until the server has counted four statistics posts, so the
        // checks that follow run after those posts have landed.
        waitFor(() -> server.statistics().size() == 4);
        assertEquals(string(R.string.uc_hint_not_open_vip), text(main, R.id.tv_login_info));
        // Back is pressed only after both the in-memory ad flag and the stored one read false.
        waitFor(() -> !AdHandler.isOpenAd() && !OtherSp.getIsOpenAd());

        // The first back press only shows the press-again toast and keeps the activity open. The
        // second press, sent right after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForToast(string(R.string.click_exit_program_again));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTheBuiltInTypesAndLeadsToCreateAndJoin() {
        MainActivity main = openMain("u1", "Ann");
        RecyclerView types = main.findViewById(R.id.rv_match);
        // The home grid lists nine built-in match types.
        assertEquals(9, types.getAdapter().getItemCount());

        click(main, R.id.iv_create_match_btn);
        next(AllMatchTypeActivity.class);

        // While signed in, the create button opened the type list. After sign-out, the join button
        // leads to login instead.
        signOut();
        click(main, R.id.iv_join_match_btn);
        next(LoginActivity.class);
    }

    @Test
    public void agreementPagesLoadTheirUrls() throws IOException {
        // The expected URLs are indexed by the code passed to the router: 0 is the user agreement,
        // 1 the privacy policy and 2 the VIP page. Each format string takes the app name.
        String[] urls = {string(R.string.user_agreement_url, string(R.string.app_name)),
                string(R.string.privacy_policy_url, string(R.string.app_name)),
                string(R.string.vip_url, string(R.string.app_name))};
        for (int code = 0; code < 3; code++) {
            ARouterHelper.toAgreementActivity(code);
            UserAgreementActivity page = next(UserAgreementActivity.class);
            WebView web = page.findViewById(R.id.web_view);
            // For each code, the web view's last loaded URL must equal the expected one.
            assertEquals(urls[code], shadowOf(web).getLastLoadedUrl());
            // The same URL is also fetched with a plain OkHttp call outside the web view, so a
            // page that is not actually served fails the test. Try-with-resources closes the
            // response.
            try (Response served = new OkHttpClient().newCall(new Request.Builder().url(urls[code]).build()).execute()) {
                assertTrue(served.isSuccessful());
            }
        }
    }
}
