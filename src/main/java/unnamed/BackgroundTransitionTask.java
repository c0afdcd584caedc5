/*
 * Records the app moving to the background. It checks it is on the worker thread and logs a debug
 * line. When TRACK_BACKGROUND is enabled, it sets the inBackground preference. Unless engagement
 * tracking is disabled, it updates engagement state and records engagement. Finally it logs the
 * "_ab" event with origin "auto" at the captured timestamp.
 */
package unnamed;

import android.os.Bundle;

public final class BackgroundTransitionTask implements Runnable {
    public final BackgroundEventData data;

    public BackgroundTransitionTask(BackgroundEventData backgroundEventData) {
        this.data = backgroundEventData;
    }

    @Override
    public final void run() {
        BackgroundEventData backgroundEventData = this.data;
        BackgroundController controller = backgroundEventData.controller;
        // The wall-clock timestamp stamps the "_ab" event, while elapsedRealtime drives all
        // engagement arithmetic.
        long timestamp = backgroundEventData.timestamp;
        long elapsedRealtime = backgroundEventData.elapsedRealtime;
        controller.service.checkOnWorkerThread();
        controller.service.getLogger().getDebugLogger().log("Application going to the background");
        boolean trackBackground = controller.service.getConfig().isEnabled(ConfigFlags.TRACK_BACKGROUND);
        // Stays true only when ENGAGEMENT_ON_BACKGROUND is enabled; otherwise recordEngagement is
        // told not to include engagement.
        boolean withEngagement = true;
        if (trackBackground) {
            controller.service.getPreferences().inBackground.set(true);
        }
        // Left empty when engagement tracking is disabled or ENGAGEMENT_ON_BACKGROUND is off, so
        // "_ab" is then logged without "_et" or screen parameters.
        Bundle bundle = new Bundle();
        if (!controller.service.getConfig().isEngagementTrackingDisabled()) {
            controller.service.engagementTracker.update(elapsedRealtime);
            if (controller.service.getConfig().isEnabled(ConfigFlags.ENGAGEMENT_ON_BACKGROUND)) {
                // Engagement time and current-screen parameters are read at the same
                // elapsedRealtime passed to recordEngagement below.
                bundle.putLong("_et", controller.service.getEngagementTime(elapsedRealtime));
                ScreenParams.addToBundle(controller.service.getScreenTracker().getCurrentScreen(true), bundle, true);
            } else {
                withEngagement = false;
            }
            controller.service.recordEngagement(false, withEngagement, elapsedRealtime);
        }
        controller.service.getEventLogger().logEvent("auto", "_ab", timestamp, bundle);
    }
}
