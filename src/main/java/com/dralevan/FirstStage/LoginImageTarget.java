/*
 * Receives the first image of a two-image splash from showSplash. On success it sets the bitmap
 * and fades it in over 800 ms; on failure it shows nothing. Either way, 1500 ms later
 * LoginImageLoadRunnable loads the second image using this target's activity, listener and splash
 * URL.
 */
package com.dralevan.FirstStage;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import unnamed.SplashListener;
import com.squareup.picasso.Target;
import unnamed.AppUtils;
import com.squareup.picasso.Picasso;

public class LoginImageTarget implements Target {
    public final FirstSplashActivity activity;
    public final SplashListener listener;
    public final String splashUrl;

    public LoginImageTarget(FirstSplashActivity activity, SplashListener listener, String splashUrl) {
        this.activity = activity;
        this.listener = listener;
        this.splashUrl = splashUrl;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        showNextLater();
    }

    @Override
    public void onPrepareLoad(Drawable placeholder) {
    }

    @Override
    public void onBitmapLoaded(Bitmap resource, Picasso.LoadedFrom from) {
        AppUtils.log("loading image", "animation");
        FirstSplashActivity.getSplashImage(activity).setImageBitmap(resource);
        ObjectAnimator objectAnim = ObjectAnimator.ofFloat(FirstSplashActivity.getSplashImage(activity), View.ALPHA, 0.0f, 1.0f);
        objectAnim.setDuration(800);
        objectAnim.start();

        showNextLater();
    }

    /**
     * The delay starts as soon as the image arrives, so the 800 ms fade ends about 700 ms before
     * the next load begins.
     */
    public final void showNextLater(){
        AppUtils.log("loading()", "load");
        new Handler().postDelayed(new LoginImageLoadRunnable(this), 1500);
    }
}
