/*
 * Lists, in the "more" tab, the navigation items that have no bottom-bar tab, from index
 * FIRST_ITEM on. Each row shows the item's decoded icon and localized title. A tap builds a tab
 * adapter over every navigation item, takes the page for that item's index and hands it to the
 * listener's showFragment. The listener is set by the caller; a recreated page falls back to the
 * host activity, which must then implement NewsListener.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appkuma.como.library.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" tab: lists the navigation items that have no tab of their own (from index FIRST_ITEM
 * on). A tap builds that item's page as the tab adapter does and shows it above the pager.
 */
public class MoreFragment extends Fragment {

    /** The bottom bar has four item tabs before "more". */
    public static final int FIRST_ITEM = 4;

    /**
     * Set through setListener by whoever creates the page; it is not saved with the fragment.
     */
    public NewsListener listener;

    public static MoreFragment newInstance(String title) {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(NewsListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final SharedPreferences prefs = AppUtils.getPrefs(getActivity());
        final String lang = AppUtils.getLanguage(prefs);
        LinearLayout root = StaffListFragment.pageView(getActivity(), getArguments().getString("title"));

        // The list is inflated with root as parent for its layout params but not attached; it is
        // added at the end of onCreateView.
        ListView listView = (ListView) inflater.inflate(LayoutIds.contact_list, root, false);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // With 6 navigation items the list has 2 rows, for items 4 and 5; with fewer than
                // FIRST_ITEM items it has none rather than a negative count.
                return Math.max(0, App.navigation.getLength() - FIRST_ITEM);
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup parent) {
                if (view == null) {
                    view = inflater.inflate(LayoutIds.contact_row, parent, false);
                }
                // Row i maps to navigation item FIRST_ITEM + i, so row 0 is item 4.
                int index = FIRST_ITEM + i;
                // An unknown icon id gives "", which decodes to an empty array; decodeByteArray
                // then returns null and the row shows no icon.
                byte[] icon = Base64.decode(App.icons.getIconData(App.navigation.getIconId(index)), Base64.DEFAULT);
                ((ImageView) view.findViewById(ViewIds.row_icon)).setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
                TextView title = (TextView) view.findViewById(ViewIds.row_title);
                title.setText(App.newsConfig.localize(lang, App.navigation.getTitle(index)));
                title.setTypeface(App.contentTypeface);
                title.setTextColor(App.themeConfig.getColor("Font_main"));
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // A page recreated by the pager has lost its listener; the host activity is it.
                NewsListener host = listener != null ? listener : (NewsListener) getActivity();
                // The same row-to-item mapping as in getView, so the page opened matches the row
                // tapped.
                int index = FIRST_ITEM + i;
                // A new adapter is made per tap, so the page is built from the App config as it is
                // now.
                host.showFragment(false, pageAdapter(host, prefs).getItem(index), index);
            }
        });
        root.addView(listView);
        return root;
    }

    /** A tab adapter over every navigation item, so position i builds navigation item i's page. */
    public AppTabPagerAdapter pageAdapter(NewsListener host, SharedPreferences prefs) {
        // The four lists are parallel: entry i in each belongs to navigation item i.
        List<String> actions = new ArrayList<String>();
        List<String> views = new ArrayList<String>();
        List<String> pages = new ArrayList<String>();
        List<String> titles = new ArrayList<String>();
        // Every item is included, not only those from FIRST_ITEM on, so an adapter position equals
        // a navigation index.
        for (int i = 0; i < App.navigation.getLength(); i++) {
            String function = App.navigation.getFunctionId(i);
            actions.add(App.functions.getAction(function));
            views.add(App.functions.getView(function));
            pages.add(App.navigation.getPage(i));
            titles.add(App.navigation.getTitle(i));
        }
        // The child fragment manager ties the built pages to this fragment.
        return new AppTabPagerAdapter(host, prefs, AppUtils.getPackageName(getActivity()), getChildFragmentManager(),
                actions, views, pages, titles, App.themeConfig, App.newsConfig, App.pageInfo, App.navigation,
                App.moduleConfig, App.functions, App.adminMode, App.clientId, App.clientKey);
    }
}
