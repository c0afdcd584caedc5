package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.appkuma.como.library.App;

/**
 * The pages of a grouped video page (NewsTabsFragment): one VideoFragment per entry of config
 * page content, titled with the entry's name in lang, playing the entry's function route.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public String content;
    public ThemeConfig themeConfig;
    public CategoryRepository repository;
    public String clientId;
    public String clientKey;
    public String lang;

    public TabPagerAdapter(FragmentManager fm, String content, ThemeConfig themeConfig, CategoryRepository repository,
                           String clientId, String clientKey, String lang) {
        super(fm);
        this.content = content;
        this.themeConfig = themeConfig;
        this.repository = repository;
        this.clientId = clientId;
        this.clientKey = clientKey;
        this.lang = lang;
    }

    @Override
    public int getCount() {
        return repository.getCategory(content).getLocalizedNames(lang).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return repository.getCategory(content).getLocalizedNames(lang).get(position);
    }

    @Override
    public Fragment getItem(int position) {
        VideoFragment videoFragment = new VideoFragment();
        videoFragment.setPosition(position);
        videoFragment.setVideoParams(App.functions.getRoute(repository.getItemKey(content, position)), themeConfig,
                getPageTitle(position).toString(), clientId, clientKey);
        return videoFragment;
    }
}
