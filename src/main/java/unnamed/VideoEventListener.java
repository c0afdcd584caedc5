/*
 * Receives video renderer events. VideoEventDispatcher forwards each event from the calling thread
 * to a listener on a Handler's thread. Each public dispatcher method captures its arguments in a
 * Runnable posted to the handler, and that Runnable calls a private dispatch method, which invokes
 * the listener. Without a listener the handler is null, so every public method does nothing and
 * callers can hold a dispatcher either way. For the enable and disable events, ensureUpdated runs
 * on the DecoderCounters both before posting and again on the handler thread.
 */
package unnamed;

import android.os.Handler;
import android.view.Surface;

import com.google.android.gms.common.internal.Preconditions;

public interface VideoEventListener {
    void onRenderedFirstFrame(Surface surface);

    void onVideoEnabled(DecoderCounters decoderCounters);

    void onDroppedFrames(int count, long elapsed);

    void onFrameProcessed(long offset, int frameCount);

    void onVideoSizeChanged(int width, int height, int rotation, float ratio);

    void onDecoderInitialized(String decoderName, long initializedAt, long duration);

    void onInputFormatChanged(Format format);

    void onVideoDisabled(DecoderCounters decoderCounters);

    public static final class VideoEventDispatcher {

        /**
         * Null exactly when the listener is null. The public methods test only this field.
         */
        public final Handler handler;
        public final VideoEventListener listener;

        public VideoEventDispatcher(Handler handler, VideoEventListener videoEventListener) {
            // A non-null listener needs a non-null handler, or checkNotNull throws during
            // construction. With a null listener, any handler passed in is dropped.
            this.handler = videoEventListener != null ? Preconditions.checkNotNull(handler) : null;
            this.listener = videoEventListener;
        }

        private void dispatchDecoderInitialized(String decoderName, long initializedAt, long duration) {
            // Reached only from tasks posted while the handler was non-null, and a non-null
            // handler means the listener was non-null too.
            Casts.castNonNull(this.listener).onDecoderInitialized(decoderName, initializedAt, duration);
        }

        private void dispatchDroppedFrames(int count, long elapsed) {
            Casts.castNonNull(this.listener).onDroppedFrames(count, elapsed);
        }

        private void dispatchInputFormatChanged(Format format) {
            Casts.castNonNull(this.listener).onInputFormatChanged(format);
        }

        private void dispatchRenderedFirstFrame(Surface surface) {
            Casts.castNonNull(this.listener).onRenderedFirstFrame(surface);
        }

        private void dispatchVideoDisabled(DecoderCounters decoderCounters) {
            decoderCounters.ensureUpdated();
            Casts.castNonNull(this.listener).onVideoDisabled(decoderCounters);
        }

        private void dispatchVideoEnabled(DecoderCounters decoderCounters) {
            // As on the disable path, the counters are refreshed again on the handler thread just
            // before the listener reads them.
            decoderCounters.ensureUpdated();
            Casts.castNonNull(this.listener).onVideoEnabled(decoderCounters);
        }

        private void dispatchVideoSizeChanged(int width, int height, int rotation, float ratio) {
            Casts.castNonNull(this.listener).onVideoSizeChanged(width, height, rotation, ratio);
        }

        private void dispatchFrameProcessed(long offset, int frameCount) {
            Casts.castNonNull(this.listener).onFrameProcessed(offset, frameCount);
        }

        public void decoderInitialized(final String decoderName, final long initializedAt, final long duration) {
            if (handler != null) {
                // post returns at once. The listener runs later on the handler's thread, in the
                // order the events were posted.
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoEventDispatcher.this.dispatchDecoderInitialized(decoderName, initializedAt, duration);
                    }
                });
            }
        }

        public void videoEnabled(final DecoderCounters decoderCounters) {
            // Runs on the caller's thread even when there is no handler, so the counters are
            // refreshed whether or not a listener exists.
            decoderCounters.ensureUpdated();
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoEventDispatcher.this.dispatchVideoEnabled(decoderCounters);
                    }
                });
            }
        }

        public void droppedFrames(final int count, final long elapsed) {
            // The count and elapsed time are delivered exactly as passed. Nothing is added up
            // across calls here.
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoEventDispatcher.this.dispatchDroppedFrames(count, elapsed);
                    }
                });
            }
        }

        public void videoDisabled(final DecoderCounters decoderCounters) {
            // The final counts are published here and read back under the same lock on the
            // handler thread (dispatchVideoDisabled).
            decoderCounters.ensureUpdated();
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoEventDispatcher.this.dispatchVideoDisabled(decoderCounters);
                    }
                });
            }
        }

        public void inputFormatChanged(final Format format) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoEventDispatcher.this.dispatchInputFormatChanged(format);
                    }
                });
            }
        }

        public void renderedFirstFrame(final Surface surface) {
            // The surface reference itself is captured, so the listener receives the same object
            // the caller passed.
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoEventDispatcher.this.dispatchRenderedFirstFrame(surface);
                    }
                });
            }
        }

        public void frameProcessed(final long offset, final int frameCount) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoEventDispatcher.this.dispatchFrameProcessed(offset, frameCount);
                    }
                });
            }
        }

        /**
         * The primitive arguments are copied into the Runnable when it is created, so the listener
         * sees the values as they were at this call.
         */
        public void videoSizeChanged(final int width, final int height, final int rotation, final float ratio) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoEventDispatcher.this.dispatchVideoSizeChanged(width, height, rotation, ratio);
                    }
                });
            }
        }
    }
}
