package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;


import com.appkuma.como.library.App;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;

/**
 * The settings page: the language (prefs "language", one of the config's text tables) and
 * whether pushes are shown (prefs "notification"). A new language recreates the activity, so
 * every page is built again in it.
 */
public class SettingFragment extends PositionFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final SharedPreferences prefs = AppUtils.getPrefs(getActivity());
        String lang = AppUtils.getLanguage(prefs);
        LinearLayout root = StaffListFragment.pageView(getActivity(), App.newsConfig.localize(lang, App.navigation.getTitle(position)));

        root.addView(StaffListFragment.textView(getActivity(), "Language"));
        JSONObject texts = App.configSource.optJSONObject("texts");
        // "first", the value before any choice, stands for the config's default language.
        final String current = "first".equals(lang) ? texts.optString("default") : lang;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        RadioGroup languages = new RadioGroup(getActivity());
        languages.setPadding(padding, 0, padding, padding);
        for (Iterator<String> codes = texts.keys(); codes.hasNext(); ) {
            final String code = codes.next();
            if (code.equals("default")) {
                continue;
            }
            RadioButton button = new RadioButton(getActivity());
            // The language's own name for itself; a code Java does not know shows as it is.
            button.setText(new Locale(code).getDisplayLanguage(new Locale(code)));
            languages.addView(button);
            button.setChecked(code.equals(current));
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    if (isChecked && !code.equals(current)) {
                        prefs.edit().putString("language", code).commit();
                        getActivity().recreate();
                    }
                }
            });
        }
        root.addView(languages);

        Switch notification = new Switch(getActivity());
        notification.setText("Notifications");
        notification.setPadding(padding, padding, padding, padding);
        notification.setChecked(prefs.getBoolean("notification", true));
        notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                prefs.edit().putBoolean("notification", isChecked).commit();
            }
        });
        root.addView(notification);
        return root;
    }
}
