/*
 * Receives the single configured splash image from showSplash and cross-fades it into the splash
 * view, replacing the white_splash image. Whether the load succeeds or fails, SplashRetryRunnable
 * calls showFacebookDialog with the same listener 1500 ms later. A broken image URL therefore only
 * skips the picture.
 */
package com.dralevan.FirstStage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import unnamed.SplashListener;
import com.squareup.picasso.Target;
import unnamed.AppUtils;
import com.squareup.picasso.Picasso;

public class SplashImageTarget implements Target {
    public final FirstSplashActivity activity;
    public final SplashListener listener;

    public SplashImageTarget(FirstSplashActivity activity, SplashListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // On failure nothing new is shown; the white_splash image stays while the flow continues.
        showNextLater();
    }

    @Override
    public void onPrepareLoad(Drawable placeholder) {
    }

    @Override
    public void onBitmapLoaded(Bitmap resource, Picasso.LoadedFrom from) {
        AppUtils.log("loading image", "animation");
        // The fade-out and fade-in take 800 ms each, so the swap happens at 800 ms and the image
        // is fully shown at 1600 ms.
        ObjectAnimator objectAnimOut = ObjectAnimator.ofFloat(FirstSplashActivity.getSplashImage(activity), View.ALPHA, 1.0f, 0.0f);
        objectAnimOut.setDuration(800);
        final ObjectAnimator objectAnimIn = ObjectAnimator.ofFloat(FirstSplashActivity.getSplashImage(activity), View.ALPHA, 0.0f, 1.0f);
        objectAnimIn.setDuration(800);
        // The new image replaces the old one once that has faded out, then fades in.
        objectAnimOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                FirstSplashActivity.getSplashImage(activity).setImageBitmap(resource);
                objectAnimIn.start();
            }
        });
        objectAnimOut.start();

        // Scheduled when the image arrives, not after the fades, so the dialog step begins about
        // 100 ms before the fade-in ends.
        showNextLater();
    }

    public final void showNextLater() {
        AppUtils.log("loading()", "load");
        new Handler().postDelayed(new SplashRetryRunnable(this), 1500);

    }
}
