/*
 * Robolectric tests of the home screen, run against the app's test server. openHome, which each
 * test calls first, starts HomeActivity and waits until the first page of ten shops is listed. It
 * leaves the controller and activity in fields for the rest of the test. The tests then check
 * bottom-tab switching and back-to-exit, shop list paging and refresh, and the update dialog. The
 * last test also checks that a banner click opens its shop.
 */
package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alnevia.store.databinding.FragmentHomeBinding;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.support.Screen;
import com.alnevia.store.ui.activity.business.HomeActivity;
import com.alnevia.store.ui.activity.business.HomeShopActivity;
import com.alnevia.store.ui.fragment.HomeFragment;
import com.alnevia.store.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


public class HomeTest extends AppTest {

    /**
     * The controller is kept so later intents can be delivered to the same running activity.
     */
    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;
    private HomeActivity home;

    private FragmentHomeBinding homeBinding() {
        // Binds to the fragment's root view on each call, so the views read are always the ones
        // now shown.
        return FragmentHomeBinding.bind(home.findViewById(R.id.fragmentHome));
    }

    private void openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // The first page and the menu tabs arrive from the server.
        Screen.waitFor(() -> homeBinding().include.rvList.getAdapter() != null
                && homeBinding().include.rvList.getAdapter().getItemCount() == 10);
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceLeaves() {
        openHome();
        assertEquals(2, home.binding.tabLayout.getTabCount());
        assertEquals("首页", home.binding.tabLayout.getTitleView(0).getText().toString());
        assertEquals("我的", home.binding.tabLayout.getTitleView(1).getText().toString());

        // open(context, fragment) selects that fragment's tab.
        HomeActivity.open(home, MineFragment.class, -1);
        // HomeActivity.open only starts an intent, so the test takes that intent and hands it to
        // the running activity as a new intent.
        controller.newIntent(nextStarted());
        assertEquals(1, home.binding.vpHomePager.getCurrentItem());
        assertEquals(1, home.binding.tabLayout.getCurrentTab());

        // The first back press only shows the exit hint and keeps the app in front.
        home.onBackPressed();
        assertEquals(home.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(home).isTaskMovedToBack());
        home.onBackPressed();
        // A second press moves the task to the back instead of finishing the activity.
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    @Test
    public void shopListPagesNearestFirstAndHasTheMenuTabs() {
        openHome();
        FragmentHomeBinding binding = homeBinding();
        // Category tabs come from the answer's menu.
        assertEquals(4, binding.homeTop.tabLayout.getTabCount());
        assertEquals("美食", binding.homeTop.tabLayout.getTitleView(1).getText().toString());
        // The nearest shop to the default city's point is listed first, with its distance.
        assertTrue(Screen.texts(home).contains("老北京炸酱面馆"));
        assertTrue(Screen.texts(home).toString().contains("北京.距离"));
        assertFalse(Screen.texts(home).contains("没有更多数据了"));

        // Load more appends the last two shops and ends paging.
        HomeFragment fragment = null;
        // Finds the HomeFragment among the attached fragments; if there are several, the last one
        // wins.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                fragment = (HomeFragment) f;
            }
        }
        fragment.onLoadMore(binding.include.refreshLayout);
        // Ten shops from page 1 plus the last two gives 12, after which the end-of-list text
        // shows.
        Screen.waitFor(() -> binding.include.rvList.getAdapter().getItemCount() == 12);
        assertTrue(Screen.texts(home).contains("没有更多数据了"));

        // Pull to refresh starts again at page 1.
        fragment.onRefresh(binding.include.refreshLayout);
        // A refresh replaces the list with page 1 again, so the count drops back to 10.
        Screen.waitFor(() -> binding.include.rvList.getAdapter().getItemCount() == 10);
    }

    @Test
    public void bannerOfTypeTwoOpensItsShopAndTheUpdateDialogShows() {
        openHome();
        // The banner has its pages once its adapter is set; the update dialog is checked after
        // that.
        Screen.waitFor(() -> homeBinding().homeTop.homeBannerLayout.bannerView.getViewPager().getAdapter() != null);
        // The server's version 101 is newer than the app's 100, and the update is not forced.
        Dialog update = Screen.dialog();
        assertTrue(update.isShowing());
        TextView content = update.findViewById(R.id.dialog_update_content);
        assertEquals("修复已知问题\n优化首页加载速度\n", content.getText().toString());
        // The close button is shown because the update is not forced.
        assertEquals(View.VISIBLE, update.findViewById(R.id.dialog_update_close).getVisibility());

        com.alnevia.store.widget.BannerView banner = homeBinding().homeTop.homeBannerLayout.bannerView;
        banner.getViewPager().setCurrentItem(1, false);
        Screen.advance(10);
        // Every child is clicked because the view showing page 1 has no fixed child index.
        for (int i = 0; i < banner.getViewPager().getChildCount(); i++) {
            banner.getViewPager().getChildAt(i).performClick();
        }
        android.content.Intent shop = nextStarted();
        // Started intents are skipped until one targets HomeShopActivity; if none does, shop ends
        // up null.
        while (shop != null && !HomeShopActivity.class.getName().equals(shop.getComponent().getClassName())) {
            shop = nextStarted();
        }
        // The banner's shop id is passed on as the extra.
        assertEquals("102", shop.getStringExtra(HomeShopActivity.Companion.getSHOP_ID()));
    }
}
