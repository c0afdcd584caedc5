package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.appkuma.como.library.App;
import com.dralevan.SecondStage.MainActivity;

/**
 * The page of the openCamera/cameraView item: its page description and a button that takes a
 * photo with the camera app (after the CAMERA permission), shown under the button.
 */
public class CameraFragment extends PositionFragment {

    /**
     * Matched in onActivityResult; other requests from this fragment need a different code.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;

    public ImageView photo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String lang = AppUtils.getLanguage(AppUtils.getPrefs(getActivity()));
        // Title and description are localized to the prefs language; the description may be an
        // "@key".
        LinearLayout root = StaffListFragment.pageView(getActivity(), App.newsConfig.localize(lang, App.navigation.getTitle(position)));
        root.addView(StaffListFragment.textView(getActivity(),
                App.newsConfig.localize(lang, App.pageInfo.getDescription(App.navigation.getPage(position)))));
        Button camera = new Button(getActivity());
        camera.setText("Camera");
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture starts only in onPermissionGranted, so a refused permission takes no
                // photo.
                PermissionHelper.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, null, null,
                        new PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // With no camera app installed, resolveActivity is null and the
                                // tap does nothing.
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    // The fragment's own call, so the result reaches this
                                    // fragment's onActivityResult.
                                    startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
                                }
                            }
                        });
            }
        });
        root.addView(camera);
        photo = new ImageView(getActivity());
        root.addView(photo);
        return root;
    }

    /** The camera app answers with a thumbnail of the photo in the extra "data". */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or missing extras leaves the shown photo as it was. Only the
        // thumbnail is shown, never a full-size file.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }

    /**
     * The "Info" dialog of the page at navigation position: its localized description. It uses
     * only its arguments, since the caller may hold an instance that was never attached.
     */
    public void showInfo(Activity activity, int position) {
        ((MainActivity) activity).showInfoDialog(activity, position);
    }
}
