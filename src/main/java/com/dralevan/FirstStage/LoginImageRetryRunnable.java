/*
 * Opens the dialog step with the original listener once the second splash image has had its 1500
 * ms.
 */
package com.dralevan.FirstStage;

public class LoginImageRetryRunnable implements Runnable{
    public final LoginImageTargetInner inner;
    public LoginImageRetryRunnable(LoginImageTargetInner inner){
        this.inner = inner;
    }
    @Override
    public void run() {
        inner.loader.target.activity.showFacebookDialog(inner.loader.target.listener);
    }
}
