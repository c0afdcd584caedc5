/*
 * Runs the dialog step for a SplashImageTarget after its delay, using that target's activity and
 * listener.
 */
package com.dralevan.FirstStage;

public class SplashRetryRunnable implements Runnable{
    public final SplashImageTarget target;
    public SplashRetryRunnable(SplashImageTarget target){
        this.target = target;
    }
    @Override
    public void run() {
        target.activity.showFacebookDialog(target.listener);
    }

}
