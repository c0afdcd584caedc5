/*
 * Builds a page with a localized title and a VideoView below it that plays mp4Url, with a
 * MediaController anchored to the video. setVideoParams must fill the address and title before the
 * view is made, and onSaveInstanceState keeps both so a recreated fragment can rebuild its view.
 * Playback follows the visibility hint: it starts on creation only if the page is in sight, and
 * setUserVisibleHint later starts or pauses it.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.appkuma.como.library.App;

/**
 * Plays one video (the item's function route, an mp4 address) under its title. Only the page in
 * sight plays: the pager keeps its neighbours alive.
 */
public class VideoFragment extends PositionFragment {

    public String mp4Url;
    public String title;
    public VideoView videoView;

    /** The theme and client keys are the App's own; this page needs only the address and title. */
    public void setVideoParams(String mp4Url, ThemeConfig theme, String title, String clientId, String clientKey) {
        this.mp4Url = mp4Url;
        this.title = title;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fragmentTitle", title);
        outState.putString("videoUrl", mp4Url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A restored fragment is built without a setVideoParams call, so the address and title
        // come back from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("fragmentTitle");
            mp4Url = savedInstanceState.getString("videoUrl");
        }
        LinearLayout root = StaffListFragment.pageView(getActivity(),
                App.newsConfig.localize(AppUtils.getLanguage(AppUtils.getPrefs(getActivity())), title));
        videoView = new VideoView(getActivity());
        MediaController controller = new MediaController(getActivity());
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(mp4Url));
        // Height 0 with weight 1 gives the video all the space left under the title.
        root.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (getUserVisibleHint()) {
            videoView.start();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView or after onDestroyView, when there is no view to
        // start or pause.
        if (videoView != null) {
            if (isVisibleToUser) {
                videoView.start();
            } else {
                videoView.pause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoView.stopPlayback();
        // Clearing the field makes later visibility changes skip playback until a new view is
        // made.
        videoView = null;
    }
}
