/*
 * Shows a member sign-in form and checks it with the server. onCreateView builds the title page
 * with e-mail and password fields, a button and a message line; a click starts an AsyncTask that
 * calls the memberLogin action with the package name as app id. A null answer or a status other
 * than "1" puts a message under the form. On success the member's ids and e-mail are saved in the
 * prefs and the activity is recreated, so the pages it builds next read the signed-in state.
 */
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


import com.appkuma.como.library.App;

import org.json.JSONObject;


/**
 * The member sign-in form (e-mail, password), checked by the server's memberLogin action. A
 * member signed in is kept in the prefs the tab adapters and UserSession read, and the activity is
 * recreated so the signed-in tab set applies.
 */
public class MemberLoginFragment extends PositionFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final SharedPreferences prefs = AppUtils.getPrefs(getActivity());
        // The page title is navigation item position's title, localized for the language stored in
        // the prefs.
        LinearLayout root = StaffListFragment.pageView(getActivity(),
                App.newsConfig.localize(AppUtils.getLanguage(prefs), App.navigation.getTitle(position)));

        final EditText email = new EditText(getActivity());
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(email);
        final EditText password = new EditText(getActivity());
        password.setHint("Password");
        // The password variation hides the typed characters.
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
                // Clears the last outcome so an old error is not left showing during a new
                // attempt.
                message.setText("");
                // The arguments arrive in execute's order: params[0] is the package name used as
                // app id, params[1] the e-mail, params[2] the password.
                new AsyncTask<String, Void, JSONObject>() {
                    @Override
                    protected JSONObject doInBackground(String... params) {
                        try {
                            // Each value is URL-encoded so an @ or & cannot break the query; any
                            // error, network or JSON, is logged and gives null.
                            return new JSONObject(ReaderUtils.readUrl(AppUtils.getApiUrl(getActivity())
                                    + "?action=memberLogin&appId=" + AppUtils.encode(params[0])
                                    + "&email=" + AppUtils.encode(params[1]) + "&password=" + AppUtils.encode(params[2])));
                        } catch (Exception e) {
                            AppUtils.log("memberLogin", String.valueOf(e));
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(JSONObject answer) {
                        // Null means the request or parsing failed; a status other than "1" shows
                        // the server's own message, which may be empty.
                        if (answer == null) {
                            message.setText("The server could not be reached.");
                        } else if (!"1".equals(answer.optString("status"))) {
                            message.setText(answer.optString("message"));
                        } else {
                            // Both login flags are set together with the ids, and commit writes
                            // synchronously so the recreated activity reads them.
                            prefs.edit().putBoolean("HKShop_Member_login", true).putBoolean("Fb_plus_Member_login", true)
                                    .putString("vendorID", answer.optString("vendorId"))
                                    .putString("userId", answer.optString("userId"))
                                    .putString("email", answer.optString("email")).commit();
                            // The fragment may have been detached while the request ran, leaving
                            // getActivity() null; then nothing is recreated.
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
