/*
 * A BaseDialog whose onViewCreated joins the SeekBar and the captcha view through
 * SwipeCaptchaListener and CaptchaSeekBarListener, then fetches the first puzzle. The refresh icon
 * runs the same fetch. loadImage needs owner, which onAttach sets before the views exist. The
 * request runs on the io scheduler and reaches ImageVerifyCallback on the main thread.
 */
package ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.widget.RxSwipeCaptcha;

import api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The slide captcha: the server's captcha is fetched, the bar drags the piece, and a match calls
 * clickListener with the captcha view and closes; a miss draws a new puzzle.
 */
public class CaptchaDialog extends BaseDialog {
    public RxSwipeCaptcha captchaView;
    public View.OnClickListener clickListener;
    public FragmentActivity owner;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_verify;
    }

    @Override
    public int getDialogStyle() {
        return R.style.update_dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity; a plain Activity makes this cast throw.
        owner = (FragmentActivity) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        captchaView = findViewById(R.id.swipe_captcha_view);
        SeekBar dragBar = findViewById(R.id.drag_bar);
        // Both listeners receive this dialog; the match listener also gets the bar.
        captchaView.matchListener = new SwipeCaptchaListener(dragBar, this);
        dragBar.setOnSeekBarChangeListener(new CaptchaSeekBarListener(this));
        findViewById(R.id.iv_refresh).setOnClickListener(v -> loadImage());
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        // The first puzzle is requested as soon as the views exist.
        loadImage();
    }

    public void loadImage() {
        // Each call starts a new request. The result is observed on the main thread, so
        // ImageVerifyCallback can update views directly.
        ApiClient.get().requestVerifyCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageVerifyCallback(this, owner));
    }

    @Override
    public void setWindowAttributes(Window window) {
        // Only the width is changed: the dialog spans the screen, and its height comes from the
        // style and the layout.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }
}
