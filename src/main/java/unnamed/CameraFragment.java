package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.appkuma.como.library.App;

/**
 * The page of the openCamera/cameraView item: its page description and a button that takes a
 * photo with the camera app (after the CAMERA permission), shown under the button.
 */
public class CameraFragment extends Fragment {

    public static final int REQUEST_IMAGE_CAPTURE = 1;

    /** The navigation position; -1 until the adapter sets one. */
    public int position = -1;
    public ImageView photo;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mPos", position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("mPos");
        }
        String lang = AppUtils.getLanguage(StaffListFragment.prefs(getActivity()));
        LinearLayout root = StaffListFragment.pageView(getActivity(), App.newsConfig.localize(lang, App.navigation.getTitle(position)));
        root.addView(StaffListFragment.textView(getActivity(),
                App.newsConfig.localize(lang, App.pageInfo.getDescription(App.navigation.getPage(position)))));
        Button camera = new Button(getActivity());
        camera.setText("Camera");
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, null, null,
                        new PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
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
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }

    /**
     * The "Info" dialog of the page at navigation position: its localized description. It uses
     * only its arguments, since the caller may hold an instance that was never attached.
     */
    public void showInfo(Activity activity, int position) {
        SharedPreferences prefs = StaffListFragment.prefs(activity);
        String description = App.pageInfo.getDescription(App.navigation.getPage(position));
        new AlertDialog.Builder(activity).setTitle("Info")
                .setMessage(App.newsConfig.localize(AppUtils.getLanguage(prefs), description)).show();
    }
}
