package com.velvovan.mvpcounter.jobs;

import static org.junit.Assert.assertTrue;

import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.test.AppTest;

import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void launches() {
        launch();
        assertTrue(dialog().isShowing());
        assertTrue(dialog().findViewById(R.id.tv_confirm_btn) != null);
    }
}
