/*
 * Receives the second splash image loaded by LoginImageLoadRunnable and cross-fades it into the
 * splash view. Whether the load succeeds or fails, LoginImageRetryRunnable opens the dialog step
 * 1500 ms later, reaching the activity and listener through loader.target.
 */
package com.dralevan.FirstStage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.squareup.picasso.Target;
import unnamed.AppUtils;
import com.squareup.picasso.Picasso;

public class LoginImageTargetInner implements Target {
    public final LoginImageLoadRunnable loader;

    public LoginImageTargetInner(LoginImageLoadRunnable loader){
        this.loader = loader;
    }
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // A failed load keeps the first image on screen and moves on anyway.
        showNextLater();
    }

    @Override
    public void onPrepareLoad(Drawable placeholder) {
    }

    @Override
    public void onBitmapLoaded(Bitmap resource, Picasso.LoadedFrom from) {
        AppUtils.log("loading image", "animation");
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(FirstSplashActivity.getSplashImage(loader.target.activity), View.ALPHA, 1.0f, 0.0f);
        outAnim.setDuration(800);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(FirstSplashActivity.getSplashImage(loader.target.activity), View.ALPHA, 0.0f, 1.0f);
        animator.setDuration(800);
        // The new image replaces the old one once that has faded out, then fades in.
        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                FirstSplashActivity.getSplashImage(loader.target.activity).setImageBitmap(resource);
                animator.start();
            }
        });
        outAnim.start();

        // The 1500 ms delay runs from arrival, so the dialog step starts about 100 ms before the
        // 1600 ms of fade-out plus fade-in ends.
        showNextLater();
    }

    public final void showNextLater() {
        AppUtils.log("loading()", "load");
        new Handler().postDelayed(new LoginImageRetryRunnable(this), 1500);
    }
}
