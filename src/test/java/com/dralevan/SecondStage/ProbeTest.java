package com.dralevan.SecondStage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    public void drawer() {
        StandIn.server();
        MainActivity main = MainWithConfig.start("com.dralevan.drawer", "en").get();
        Screens.waitFor(() -> false);
        Screens.print(main);
        System.out.println("finishing " + main.isFinishing() + " drawer " + main.drawerLayout + " items " + main.drawerLayout.getDrawerItems());
        System.out.println("cur " + main.viewPager.getCurrentItem() + " title " + main.titleView.getText());
        main.drawerLayout.openDrawer();
        Screens.waitFor(() -> false);
        Screens.print(main);
    }
    @Test
    public void tabs() {
        StandIn.server();
        MainActivity main = MainWithConfig.start("com.dralevan", "en").get();
        System.out.println("tabs0 " + main.tabHost.getTabWidget().getChildCount()+" "+main.tabHost.getTabWidget().getTabCount()+" "+(main.tabHost==main.findViewById(android.R.id.tabhost)) + " fin " + main.isFinishing());
        Screens.waitFor(() -> false);
        System.out.println("tabs1 " + main.tabHost.getTabWidget().getChildCount()+" "+main.tabHost.getTabWidget().getTabCount()+" "+(main.tabHost==main.findViewById(android.R.id.tabhost)));
        System.out.println("tabs " + main.tabHost.getTabWidget().getChildCount());
    }
}
