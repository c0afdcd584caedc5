/*
 * Shows one news list in a pull-to-refresh RecyclerView with a back-to-top button. onCreate opens
 * the shared preferences and onCreateView builds the views with the list hidden. onActivityCreated
 * copies config from App statics and restores position and title. It then either fetches data via
 * onRefresh or shows the cached App.newsHolder data via onReload. onReload caches incoming data in
 * App.newsHolder and either creates the adapter or refreshes it. setPositionAndTitle must run
 * before onActivityCreated, unless state is restored; otherwise position stays -1 and no load or
 * display happens.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appkuma.como.library.App;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NewsListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ReloadListener, NewsPage {

    public View rootView;
    public RecyclerView newsRecyclerView;
    public NewsAdapter adapter;
    public NewsLoadTask loadTask;
    public SwipeRefreshLayout refreshLayout;
    public ThemeConfig themeConfig;
    public NewsConfig newsConfig;
    public TextView statusText;
    /**
     * A value of -1 means no page was assigned; onRefresh, loadNewsFrom and onActivityCreated all
     * skip loading while it holds.
     */
    public int position = -1;

    public String clientId;
    public String clientKey;

    public String title;
    public SharedPreferences preferences;

    public String logTag = NewsListFragment.class.getSimpleName();

    public FloatingActionButton backToTopButton;

    /**
     * Static accessors used by the anonymous listeners attached in onActivityCreated.
     */
    public static RecyclerView getNewsRecyclerView(NewsListFragment newsListFragment) {
        return newsListFragment.newsRecyclerView;
    }

    public static FloatingActionButton getBackToTopButton(NewsListFragment newsListFragment) {
        return newsListFragment.backToTopButton;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys "mPos" and "fragmentTitle" are the ones onActivityCreated reads back after
        // recreation.
        outState.putInt("mPos", position);
        outState.putString("fragmentTitle", title);
    }

    public void setPositionAndTitle(int pos, String title) {
        position = pos;
        this.title = title;
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner stops at once and no task is created.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // Any missing config or a -1 position stops the spinner too, since no load task runs.
            if (position == -1 || themeConfig == null ||
                    newsConfig == null || clientId == null || clientKey == null) {
                refreshLayout.setRefreshing(false);
                return;
            }

            // The image height is 45% of the stored screen height: with the default 1280 it is
            // (int)(0.45*1280)=576, and the default width is 720. This path passes refreshLayout
            // and a null origin, unlike loadNewsFrom.
            loadTask = new NewsLoadTask(getActivity(), this, refreshLayout,
                    clientId, clientKey, themeConfig, newsConfig, title,
                    AppUtils.getLanguage(preferences),
                    (int) (0.45 * preferences.getInt("screenHeight", 1280)),
                    preferences.getInt("screenWidth", 720), AppUtils.getAppVersion(getActivity()),
                    this, null);
            // The task is kept in loadTask so onDestroyView can cancel it.
            loadTask.execute();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (getActivity() != null) {
                // These statics must already be set on App; if any is null, the guarded block
                // below skips colouring and loading.
                themeConfig = App.themeConfig;
                newsConfig = App.newsConfig;
                clientId = App.clientId;
                clientKey = App.clientKey;

                if (savedInstanceState != null) {
                    AppUtils.log(logTag, "onActivityCreated______STATE RECOVER");
                    // Restore value of members from saved state
                    position = savedInstanceState.getInt("mPos");
                    title = savedInstanceState.getString("fragmentTitle");
                }
                // Only when every loading prerequisite is present are the theme colour applied and
                // data loaded; the listeners below are attached regardless.
                if (position != -1 && themeConfig != null &&
                        newsConfig != null && clientId != null && clientKey != null) {
                    AppUtils.log(logTag, "onActivityCreated______STATE NEW CREATE");
                    refreshLayout.setColorSchemeColors(themeConfig.getColor("Header"));
                    backToTopButton.setBackgroundTintList(ColorStateList.valueOf(themeConfig.getColor("Header")));
                    // A fetch happens only when App is ready and nothing is cached. Otherwise the
                    // cached data goes to onReload, which does nothing if App is not ready or the
                    // data is null.
                    if (App.isReady() && App.newsHolder.newsData == null) {
                        onRefresh();
                    } else {
                        onReload(App.newsHolder.newsData);
                    }
                }

                backToTopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // SNAP_TO_START aligns item 0 with the top of the list instead of
                            // scrolling it only until it is just visible.
                            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                                @Override public int getVerticalSnapPreference() {
                                    return LinearSmoothScroller.SNAP_TO_START;
                                }
                            };
                            smoothScroller.setTargetPosition(0);
                            getNewsRecyclerView(NewsListFragment.this).getLayoutManager().startSmoothScroll(smoothScroller);

                            // Hidden after the tap; the scroll listener below shows it again on
                            // the next upward scroll.
                            getBackToTopButton(NewsListFragment.this).hide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView rv, int newState) {
                        super.onScrollStateChanged(rv, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        // show the button while scrolling towards the top, hide it otherwise
                        if (dy < 0 ) {
                            // A dy of 0 leaves the button's visibility unchanged.
                            getBackToTopButton(NewsListFragment.this).show();
                        } else if (dy > 0) {
                            getBackToTopButton(NewsListFragment.this).hide();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadNewsFrom(ReloadListener from) {
        if (!AppUtils.isNetworkAvailable(getActivity()) || position == -1 ||
                themeConfig == null || newsConfig == null || clientId == null || clientKey == null) return;
        loadTask = new NewsLoadTask(getActivity(), this, null,
                clientId, clientKey, themeConfig, newsConfig, title,
                AppUtils.getLanguage(preferences),
                (int) (0.45 * preferences.getInt("screenHeight", 1280)),
                preferences.getInt("screenWidth", 720), AppUtils.getAppVersion(getActivity()), this, from);
        loadTask.execute();
    }

    @Override
    public void onReload(Object data) {
        try {
            NewsData newsData  = (NewsData) data;
            if (!App.isReady()) return;
            if (newsData == null) return;
            // Caching here lets a later onActivityCreated show this data instead of fetching
            // again.
            App.newsHolder.newsData = newsData;
            // An attached adapter means the list was set up earlier, so only the data is swapped;
            // otherwise this is the first display.
            if (newsRecyclerView.getAdapter() != null) {
                backToTopButton.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                newsRecyclerView.setVisibility(View.VISIBLE);
                adapter.setData(newsData);
                adapter.notifyDataSetChanged();
            } else {
                AppUtils.log("getNews", "OK");
                // An empty result shows the placeholder text and hides the list. No adapter is
                // created, so the next non-empty result takes this first-display branch again.
                if (newsData.getCount() == 0) {
                    statusText.setText("Preparing Content... \n資料內容準備中...");
                    statusText.setVisibility(View.VISIBLE);
                    newsRecyclerView.setVisibility(View.GONE);
                    backToTopButton.setVisibility(View.GONE);
                } else {
                    // Without an activity, adapter keeps its previous value, which is null on the
                    // first display.
                    if (getActivity() != null)
                        adapter = new NewsAdapter(getActivity(), (NewsListener) getActivity(), this, clientId, clientKey,
                                newsData, themeConfig, newsConfig, title, AppUtils.getLanguage(preferences),
                                (int) (0.45 * preferences.getInt("screenHeight", 1280)),
                                preferences.getInt("screenWidth", 720));
                    backToTopButton.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    newsRecyclerView.setVisibility(View.VISIBLE);
                    newsRecyclerView.setAdapter(adapter);
                }
            }
            // Runs after both branches; the null check covers the empty-result path, where no
            // adapter exists yet.
            if (adapter != null) adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This preference file supplies the language and the stored screenWidth and screenHeight
        // used when building tasks and the adapter.
        preferences = getActivity().getSharedPreferences(
                getString(StringIds.KEY), Context.MODE_PRIVATE
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters come from the fragment container when
        // it attaches the view.
        rootView = inflater.inflate(LayoutIds.m_general_recycle_layout_refresh_with_text, null);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(ViewIds.mPullRefreshView);
        backToTopButton = (FloatingActionButton) rootView.findViewById(ViewIds.backToTop);

        // set refresh method.
        refreshLayout.setOnRefreshListener(this);
        // setup recycler view.
        newsRecyclerView = (RecyclerView) rootView.findViewById(ViewIds.newsRecycleView);
        // The list stays hidden until onReload has data to show.
        newsRecyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), ColorIds.white));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        newsRecyclerView.setLayoutManager(linearLayoutManager);

        statusText = (TextView) rootView.findViewById(ViewIds.textView1);
        statusText.setVisibility(View.GONE);
        // The list stays hidden until onReload has data to show.
        newsRecyclerView.setVisibility(View.GONE);

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the spinner, cancels a still-running task with interruption allowed, and drops the
        // reference so it is not cancelled twice.
        if (loadTask != null) {
            refreshLayout.setRefreshing(false);
            loadTask.cancel(true);
            loadTask = null;
        }
    }

}
