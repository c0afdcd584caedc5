/*
 * Lists the contact entries of one category and opens each entry in an external app, an email
 * chooser, the dialer, or an in-app web fragment. onCreateView inflates the ListView.
 * onActivityCreated restores the saved position when needed, copies shared config objects from
 * App, maps the position to a category name through the navigation config, and attaches the
 * adapter and a click listener. The adapter reads the count, icon names and titles for that
 * category from the data source. The click listener turns each entry's key into an action name and
 * a route through the link resolver. The position has to come from setPosition or the saved "mPos"
 * value before onActivityCreated runs.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.appkuma.como.library.App;

public class ContactUsFragment extends Fragment {

  /**
   * -1 means no category is chosen. onActivityCreated does no setup while the value stays -1.
   */
  public int position = -1;

  /**
   * Reads everything live from the data source on each call. getItem returns null, so item
   * handling works from the position alone, and each item id equals its position.
   */
  public class ContactAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      // Needs dataSource and category, which onActivityCreated sets before it attaches this
      // adapter.
      return getDataSource(ContactUsFragment.this).getCategory(ContactUsFragment.this.category)
          .getEntries().size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
      // Reuses a recycled row when one is given and inflates contact_row only when there is none.
      if (view == null) {
        view = ContactUsFragment.this.getActivity().getLayoutInflater()
            .inflate(LayoutIds.contact_row, viewGroup, false);
      }
      ImageView imageView = (ImageView) view.findViewById(ViewIds.row_icon);
      String iconName = getDataSource(ContactUsFragment.this).getIconName(ContactUsFragment.this.category, i);
      AppUtils.log("uri", iconName);
      imageView
          .setImageResource(ContactUsFragment.this.getResources().getIdentifier(iconName, "drawable", ContactUsFragment.this.getActivity().getPackageName()));
      TextView textView = (TextView) view.findViewById(ViewIds.row_title);
      textView.setText(getDataSource(ContactUsFragment.this).getTitle(ContactUsFragment.this.category, i));
      textView.setTypeface(App.contentTypeface);
      textView.setTextColor(getThemeConfig(ContactUsFragment.this).getColor("Font_main"));
      return view;
    }
  }

  /**
   * This field and the config fields below stay null until onActivityCreated runs with a position
   * other than -1. The adapter and the click listener depend on them.
   */
  public CategoryRepository dataSource;

  public RouteProvider linkResolver;

  public ListView listView = null;

  public NavigationConfig navigation;

  public ThemeConfig themeConfig;

  public NewsConfig newsConfig;

  public AppInfo appInfo;

  public String viewTag = "ContactUsListView";

  public String category;

  public static CategoryRepository getDataSource(
      ContactUsFragment contactUsFragment) {
    return contactUsFragment.dataSource;
  }

  public static RouteProvider getLinkResolver(
      ContactUsFragment contactUsFragment) {
    return contactUsFragment.linkResolver;
  }

  public static ThemeConfig getThemeConfig(ContactUsFragment contactUsFragment) {
    return contactUsFragment.themeConfig;
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // Saved under mPos so that onActivityCreated can restore it after recreation.
    bundle.putInt("mPos", this.position);
  }

  /**
   * Sets the position of the contact category to show.
   */
  public void setPosition(int position) {
    this.position = position;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A position set before recreation takes priority. The saved value is used only while position
    // is still -1; for example, saved 2 with setPosition(5) called earlier keeps 5.
    if (savedInstanceState != null && this.position == -1) {
      this.position = savedInstanceState.getInt("mPos");
    }
    if (this.position != -1) {
      this.themeConfig = App.themeConfig;
      this.newsConfig = App.newsConfig;
      this.appInfo = App.moduleConfig;
      this.linkResolver = App.functions;
      this.dataSource = App.pageInfo;
      this.navigation = App.navigation;
      // The navigation page at this position names the category that the adapter and clicks use.
      this.category = this.navigation.getPage(this.position);
      // listView is assigned in onCreateView and must already be non-null here.
      this.listView.setAdapter(new ContactAdapter());
      this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id) {
          // Any failure while opening an entry is printed and swallowed, so one bad entry cannot
          // crash the list.
          try {
            // Clicks that arrive after the fragment has left its activity are ignored.
            if (ContactUsFragment.this.getActivity() == null) {
              return;
            }
            String key = ContactUsFragment.getDataSource(ContactUsFragment.this)
                .getItemKey(ContactUsFragment.this.category, position);
            Intent intent;
            // A null action makes the String switch throw NullPointerException, which the outer
            // catch prints.
            switch (ContactUsFragment.getLinkResolver(ContactUsFragment.this).getAction(key)) {
              case "facebookClient":
                String url = ContactUsFragment.getLinkResolver(ContactUsFragment.this)
                    .getRoute(key);
                Uri pageUri = Uri.parse(url);
                Intent intent2 = new Intent("android.intent.action.VIEW",
                    Uri.parse("fb://facewebmodal/f?href=".concat(String.valueOf(pageUri))));
                intent2.setPackage("com.facebook.katana");
                try {
                  ContactUsFragment.this.startActivity(intent2);
                  return;
                } catch (ActivityNotFoundException e) {
                  // Without that app, the plain URL goes to any VIEW handler. If none exists, the
                  // exception reaches the outer catch.
                  intent = new Intent();
                  intent.setAction("android.intent.action.VIEW");
                  intent.setData(Uri.parse(url));
                  ContactUsFragment.this.startActivity(intent);
                  return;
                }
              case "instagramClient":
                String instagramUrl = ContactUsFragment.getLinkResolver(ContactUsFragment.this)
                    .getRoute(key);
                Uri instagramUri = Uri.parse(instagramUrl.replaceAll("https://instagram.com/", "http://instagram.com/_u/"));
                Intent intent3 = new Intent("android.intent.action.VIEW", instagramUri);
                intent3.setPackage("com.instagram.android");
                try {
                  ContactUsFragment.this.startActivity(intent3);
                } catch (ActivityNotFoundException e2) {
                  intent = new Intent();
                  intent.setAction("android.intent.action.VIEW");
                  intent.setData(Uri.parse(instagramUrl));
                  ContactUsFragment.this.startActivity(intent);
                }
                // Both the app path and the browser fallback end here.
                return;
              case "defaultEmailClient":
                String email = ContactUsFragment.getLinkResolver(ContactUsFragment.this)
                    .getRoute(key);
                // The message/rfc822 type narrows the chooser to mail apps, and the subject and
                // body are fixed texts.
                Intent intent4 = new Intent("android.intent.action.SEND");
                intent4.setType("message/rfc822");
                intent4.putExtra("android.intent.extra.EMAIL", new String[]{email});
                intent4.putExtra("android.intent.extra.SUBJECT",
                    "subject of email");
                intent4.putExtra("android.intent.extra.TEXT", "body of email");
                try {
                  ContactUsFragment.this.startActivity(Intent.createChooser(intent4, "Send mail..."));
                  return;
                } catch (ActivityNotFoundException e3) {
                  // Raised when nothing can take the chooser, in which case the user sees a short
                  // toast instead.
                  Toast.makeText(ContactUsFragment.this.getActivity(),
                      "There are no email clients installed.", Toast.LENGTH_SHORT)
                      .show();
                  return;
                }
              case "defaultPhoneClient":
                Intent intent5 = new Intent("android.intent.action.DIAL", Uri
                    .parse("tel:" + ContactUsFragment.getLinkResolver(ContactUsFragment.this).getRoute(key)));
                // Dials only when some activity resolves the DIAL intent; otherwise the click does
                // nothing.
                if (ContactUsFragment.this.getActivity().getPackageManager()
                    .queryIntentActivities(intent5, 0)
                    .size() > 0) {
                  ContactUsFragment.this.startActivity(intent5);
                }
                return;
              case "webView":
                WebFragment webFragment = WebFragment.newInstance(ContactUsFragment.getLinkResolver(ContactUsFragment.this).getRoute(key),
                    ContactUsFragment.getThemeConfig(ContactUsFragment.this).getColor("Header_Font"),
                    ContactUsFragment.getThemeConfig(ContactUsFragment.this).getColor("Header"));
                // The cast throws ClassCastException when the activity is not a NewsListener, and
                // the outer catch prints it.
                NewsListener newsListener = (NewsListener) ContactUsFragment.this.getActivity();
                if (newsListener != null) {
                  newsListener.showFragment(true, webFragment, 0);
                }
                return;
              case "whatsappClient":
                String phone = ContactUsFragment.getLinkResolver(ContactUsFragment.this)
                    .getRoute(key).replaceAll("\\+", "");
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phone));
                ContactUsFragment.this.startActivity(intent);
                return;
              case "lineClient":
                String lineId = ContactUsFragment.getLinkResolver(ContactUsFragment.this)
                    .getRoute(key);
                Intent intent6 = new Intent();
                intent6.setAction("android.intent.action.VIEW");
                intent6.setData(Uri.parse("https://line.me/R/ti/p/%40".concat(String.valueOf(lineId))));
                ContactUsFragment.this.startActivity(intent6);
                return;
              // Unknown actions do nothing.
              default:
                return;
            }
          } catch (Exception e4) {
            e4.printStackTrace();
          }
        }
      });
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    // onActivityCreated uses this list, so the view must exist before the adapter is attached.
    this.listView = (ListView) layoutInflater
        .inflate(LayoutIds.contact_list, viewGroup, false);
    this.listView.setBackgroundResource(android.R.color.white);
    return this.listView;
  }
}
