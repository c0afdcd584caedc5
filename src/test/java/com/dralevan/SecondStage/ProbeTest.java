package com.dralevan.SecondStage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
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
        Screens.waitFor(() -> false);
        Screens.print(main);
        System.out.println("tabs " + main.tabHost.getTabWidget().getChildCount());
    }
}
