package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appkuma.como.library.App;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * The member sign-in form (e-mail, password), checked by the server's memberLogin action. A
 * member signed in is kept in the prefs the tab adapters and UserSession read, and the activity is
 * recreated so the signed-in tab set applies.
 */
public class MemberLoginFragment extends Fragment {

    /** The navigation position; -1 until the adapter sets one. */
    public int position = -1;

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
        final SharedPreferences prefs = StaffListFragment.prefs(getActivity());
        LinearLayout root = StaffListFragment.pageView(getActivity(),
                App.newsConfig.localize(AppUtils.getLanguage(prefs), App.navigation.getTitle(position)));

        final EditText email = new EditText(getActivity());
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(email);
        final EditText password = new EditText(getActivity());
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(password);
        Button login = new Button(getActivity());
        login.setText("Login");
        root.addView(login);
        final TextView message = StaffListFragment.textView(getActivity(), "");
        root.addView(message);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.setText("");
                new AsyncTask<String, Void, JSONObject>() {
                    @Override
                    protected JSONObject doInBackground(String... params) {
                        HttpURLConnection conn = null;
                        try {
                            String url = prefs.getString("apiUrlInUse", AppUtils.API_URL) + "?action=memberLogin&appId="
                                    + URLEncoder.encode(params[0], "UTF-8") + "&email=" + URLEncoder.encode(params[1], "UTF-8")
                                    + "&password=" + URLEncoder.encode(params[2], "UTF-8");
                            conn = (HttpURLConnection) new URL(url).openConnection();
                            InputStream in = conn.getInputStream();
                            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                        } catch (Exception e) {
                            AppUtils.log("memberLogin", String.valueOf(e));
                            return null;
                        } finally {
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }

                    @Override
                    protected void onPostExecute(JSONObject answer) {
                        if (answer == null) {
                            message.setText("The server could not be reached.");
                        } else if (!"1".equals(answer.optString("status"))) {
                            message.setText(answer.optString("message"));
                        } else {
                            prefs.edit().putBoolean("HKShop_Member_login", true).putBoolean("Fb_plus_Member_login", true)
                                    .putString("vendorID", answer.optString("vendorId"))
                                    .putString("userId", answer.optString("userId"))
                                    .putString("email", answer.optString("email")).commit();
                            if (getActivity() != null) {
                                getActivity().recreate();
                            }
                        }
                    }
                }.execute(AppUtils.getPackageName(getActivity()), email.getText().toString(), password.getText().toString());
            }
        });
        return root;
    }
}
