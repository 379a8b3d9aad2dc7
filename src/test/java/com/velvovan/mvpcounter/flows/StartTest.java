/*
 * Drives the launcher activity through its consent dialogs with Robolectric, using the AppTest
 * helpers that run the main looper after each launch or click. Each test checks the stored consent
 * flag, which activity the app asks for next, and that the start screen finishes.
 */
package com.velvovan.mvpcounter.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.sp.OtherSp;
import com.velvovan.mvpcounter.mvp.ui.activity.MainActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.user.LoginActivity;
import com.velvovan.mvpcounter.test.AppTest;

import org.junit.Test;

/** The launch with its consent dialogs, and the way on to Main or Login. */
public class StartTest extends AppTest {

    @Test
    public void firstRunAsksForConsentThenGoesToLogin() {
        Activity start = launch();
        Dialog consent = dialog();
        click(consent.findViewById(R.id.tv_confirm_btn));
        // Confirming before the checkbox is ticked only shows a toast, and the dialog stays up.
        waitForToast(string(R.string.please_read_agreement));
        assertTrue(consent.isShowing());

        click(consent.findViewById(R.id.iv_cb_btn));
        click(consent.findViewById(R.id.tv_confirm_btn));
        assertFalse(consent.isShowing());
        assertTrue(OtherSp.getIsReadAgree());
        LoginActivity login = next(LoginActivity.class);
        // Login is handed Main's route in the toActivityPath extra.
        assertEquals("/ui/activity/MainActivity", login.getIntent().getStringExtra("toActivityPath"));
        assertTrue(start.isFinishing());
    }

    @Test
    public void withAdsOnAndNoAdToShowTheStartGoesStraightOnToMain() {
        // Consent is given and a user is signed in before launch, so no dialog shows. With no ad
        // to show, Main follows at once.
        OtherSp.setIsReadAgree(true);
        OtherSp.setIsOpenAd(true);
        signIn("u1", "Ann");
        Activity start = launch();
        next(MainActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void refusingConsentShowsTheSecondDialogWhoseCancelClosesTheAppAndConfirmConsents() {
        Activity start = launch();
        click(dialog().findViewById(R.id.tv_cancel_btn));
        Dialog second = dialog();
        assertTrue(((android.widget.TextView) second.findViewById(R.id.tv_dialog_content_1)).getText().toString()
                .contains(string(R.string.app_name)));
        click(second.findViewById(R.id.tv_cancel_btn));
        assertTrue(start.isFinishing());
        assertFalse(OtherSp.getIsReadAgree());

        // The flag is still unset, so a second launch shows the first dialog again. This time
        // confirm on the second dialog records consent.
        launch();
        click(dialog().findViewById(R.id.tv_cancel_btn));
        click(dialog().findViewById(R.id.tv_confirm_btn));
        assertTrue(OtherSp.getIsReadAgree());
    }
}
