/*
 * Checks small library classes one at a time. A Payload is written to and read back from a Parcel,
 * and StringInterleaver merges two strings by alternating characters. ListenerKey equality is
 * tested, and VideoEventDispatcher must forward each event to its listener on the handler's
 * thread. The dispatcher test also checks that a dispatcher with a null listener posts nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Parcel;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void payloadSurvivesParcelRoundTrip() {
        Payload payload = new Payload.Builder().setValue("#offer").build();
        Parcel parcel = Parcel.obtain();
        payload.writeToParcel(parcel, 0);
        // The read position must be rewound to 0 before CREATOR reads. Otherwise reading starts
        // after the written data.
        parcel.setDataPosition(0);
        assertEquals("#offer", Payload.CREATOR.createFromParcel(parcel).getValue());
        parcel.recycle();
    }

    @Test
    public void stringsInterleaveAndBadLengthsAreRejected() {
        // Characters alternate starting with the first string: "ace" and "bd" give a,b,c,d,e. The
        // first may be equal in length or one longer; "a" with "bc" is rejected.
        assertEquals("abcde", StringInterleaver.interleave("ace", "bd"));
        assertEquals("abcd", StringInterleaver.interleave("ac", "bd"));
        assertThrows(IllegalArgumentException.class, () -> StringInterleaver.interleave("a", "bc"));
    }

    @Test
    public void listenerKeysMatchByListenerIdentity() {
        Object listener = new StringBuilder("x");
        // Keys match only for the same listener object and the same name. StringBuilder does not
        // override equals, so an equal-content builder shows that the match is by identity.
        assertEquals(key(listener, "k"), key(listener, "k"));
        assertEquals(key(listener, "k").hashCode(), key(listener, "k").hashCode());
        assertNotEquals(key(listener, "k"), key(new StringBuilder("x"), "k"));
        assertNotEquals(key(listener, "k"), key(listener, "j"));
    }

    private static ListenerKey<Object> key(Object listener, String name) {
        ListenerKey<Object> key = new ListenerKey<>();
        key.listener = listener;
        key.key = name;
        return key;
    }

    @Test
    public void videoEventsReachListenerOnHandlerThread() {
        final List<String> events = new CopyOnWriteArrayList<>();
        // A dynamic proxy records every listener method called, tagged with the name of the thread
        // it ran on.
        VideoEventListener listener = (VideoEventListener) Proxy.newProxyInstance(
                VideoEventListener.class.getClassLoader(), new Class<?>[] {VideoEventListener.class},
                (proxy, method, args) -> {
                    events.add(method.getName() + "@" + Thread.currentThread().getName());
                    return null;
                });
        HandlerThread thread = new HandlerThread("video");
        thread.start();
        VideoEventListener.VideoEventDispatcher dispatcher =
                new VideoEventListener.VideoEventDispatcher(new Handler(thread.getLooper()), listener);
        // Each dispatcher call posts to the handler, and idling the thread's looper runs them. The
        // expected list holds one listener call per dispatch, in posting order, all on the thread
        // named "video".
        dispatcher.decoderInitialized("decoder", 1L, 2L);
        dispatcher.videoEnabled(new DecoderCounters());
        dispatcher.inputFormatChanged(new Format());
        dispatcher.droppedFrames(3, 40L);
        dispatcher.videoSizeChanged(640, 480, 0, 1f);
        dispatcher.renderedFirstFrame(null);
        dispatcher.frameProcessed(5L, 2);
        dispatcher.videoDisabled(new DecoderCounters());
        shadowOf(thread.getLooper()).idle();
        assertEquals(Arrays.asList("onDecoderInitialized@video", "onVideoEnabled@video",
                "onInputFormatChanged@video", "onDroppedFrames@video", "onVideoSizeChanged@video",
                "onRenderedFirstFrame@video", "onFrameProcessed@video", "onVideoDisabled@video"), events);

        final int[] posted = new int[1];
        // post and sendMessage both pass through sendMessageAtTime. Counting there shows that a
        // null listener leads to no message at all.
        Handler counting = new Handler(thread.getLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                posted[0]++;
                return super.sendMessageAtTime(message, uptimeMillis);
            }
        };
        new VideoEventListener.VideoEventDispatcher(counting, null).droppedFrames(1, 1L);
        assertEquals(0, posted[0]);
        // Quitting stops the extra looper thread started for this test.
        thread.quit();
    }
}
