/*
 * Second stage of the two-image splash. After LoginImageTarget's delay, it loads the splash URL at
 * screen size into a new LoginImageTargetInner, which is tagged on the splash view so Picasso
 * keeps it alive.
 */
package com.dralevan.FirstStage;

import com.appkuma.como.library.App;

import unnamed.AppUtils;

public class LoginImageLoadRunnable implements Runnable{
    public final LoginImageTarget target;
    public LoginImageLoadRunnable(LoginImageTarget target){
        this.target = target;
    }
    @Override
    public void run() {
        LoginImageTargetInner inner = new LoginImageTargetInner(this);
        FirstSplashActivity.getSplashImage(target.activity).setTag(inner);
        App.imageLoader.load(target.splashUrl).noFade().resize(AppUtils.getScreenWidth(target.activity),
                AppUtils.getScreenHeight(target.activity)).centerCrop().onlyScaleDown().into(inner);
    }

}
