/*
 * Validates and submits user feedback: submitCheck requires a logged-in account and text of at
 * least 10 characters and refuses a repeat of the last text sent, then reqSubmit uploads it on the
 * io scheduler with retries. Results are reported by toast; success closes the view and any
 * failure clears the remembered text so the same text can be sent again.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.cytero_utils_library.KbViewUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.FeedbackContract;
import com.velvovan.mvpcounter.mvp.model.entity.resp.Feedback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Last text handed to reqSubmit; null when nothing was sent yet or after a failed send.
     */
    private String mFeedbackStr;

    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mFeedbackStr = null;
    }

    public void submitCheck(EditText editText) {
        String accoutId = CurUserManager.getAccount();
        if (accoutId == null) {
            ToastManager.setToast(R.string.feedback_please_login_first);
            return;
        }

        String feedbackStr = KbViewUtil.getEtValue(editText);
        // A null value counts as empty input; length is counted in chars, so 9 characters is
        // rejected and 10 passes.
        if (feedbackStr == null) {
            ToastManager.setToast(R.string.feedback_hint_1);
            return;
        } else if (feedbackStr.length() < 10) {
            ToastManager.setToast(R.string.feedback_hint_2);
            return;
        }

        // The text is remembered before the request is sent, so another tap with the same text is
        // refused while submitting. A failed request forgets it again.
        if (mFeedbackStr == null) {
            mFeedbackStr = feedbackStr;
        } else if (mFeedbackStr.equals(feedbackStr)) {
            ToastManager.setToast(R.string.feedback_hint_3);
            return;
        } else {
            mFeedbackStr = feedbackStr;
        }

        // !请检查通过,请求提交意见反馈
        reqSubmit(feedbackStr, accoutId);
    }

    // !request submit
    private void reqSubmit(String feedbackStr, String accountId) {
        // Two retries one second apart happen before onError; onError passes the error to the base
        // handler before the failure toast.
        mModel.submit(feedbackStr, accountId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Feedback>(mErrorHandler) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull Feedback feedback) {
                        if (Feedback.isNotNull(feedback)) {
                            ToastManager.setToast(R.string.feedback_submit_success);
                            // The view may already be detached when the reply arrives.
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            ToastManager.setToast(R.string.feedback_submit_fail);
                            mFeedbackStr = null;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        ToastManager.setToast(R.string.feedback_submit_fail);
                        mFeedbackStr = null;
                    }
                });


    }


}
