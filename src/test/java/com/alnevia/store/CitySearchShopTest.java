/*
 * Exercises the city picker, shop search and shop page screens under Robolectric. The city tests
 * cover the grouped list and the picked city's return. They also check that a granted location
 * becomes a city name through a shadowed geocoder, with the location client stopped afterwards,
 * and that a refused permission is not asked for again on resume. The search test checks keyword
 * highlighting and the kept history, and the shop test checks the product list and which product
 * details open. row forces a layout so a given adapter position has a bound view.
 */
package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnevia.store.app.App;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.support.Screen;
import com.alnevia.store.ui.Common;
import com.alnevia.store.ui.activity.business.HomeLocationActivity;
import com.alnevia.store.ui.activity.business.HomeSearchShopActivity;
import com.alnevia.store.ui.activity.business.HomeShopActivity;
import com.alnevia.store.ui.activity.common.WebViewActivity;
import com.alnevia.store.ui.viewmodel.HomeShopModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.Locale;

public class CitySearchShopTest extends AppTest {

    private static View row(RecyclerView list, int position) {
        // Measuring at 1080 px wide and up to 4000 px tall, then laying out, binds the rows that
        // fit, so findViewHolderForAdapterPosition can find them; a row beyond that height gives
        // null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void citiesByLetterAndPickingOneReturnsIt() {
        HomeLocationActivity activity = Robolectric.buildActivity(HomeLocationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Header row plus every city, grouped by initial in letter order.
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 13);
        RecyclerView hot = activity.findViewById(R.id.hot_city_recyclerview);
        assertEquals(4, hot.getAdapter().getItemCount());

        // Position 1 is the first city under the header: the letter B comes first.
        row(list, 1).performClick();
        assertEquals("北京", Common.INSTANCE.getCity());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** The device's geocoder, which knows one city. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class ShanghaiGeocoder {
        @org.robolectric.annotation.Implementation
        protected java.util.List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("上海市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ShanghaiGeocoder.class)
    public void theLocatedCityShowsOnceLocationIsGranted() {
        Context app = App.application;
        // Consent is recorded and the SDK set up before the screen opens, and both location
        // permissions are granted up front.
        com.alnevia.store.manager.LoginManager.getInstance().agree();
        App.application.initSdk();
        shadowOf(App.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        // The fix is timestamped now and served as the network provider's last known location.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        // The controller is kept so the first screen can be taken through pause, stop and destroy
        // before the second visit.
        org.robolectric.android.controller.ActivityController<HomeLocationActivity> first = Robolectric.buildActivity(HomeLocationActivity.class).setup();
        TextView located = first.get().findViewById(R.id.location_header_location);
        Screen.waitFor(() -> "上海市".contentEquals(located.getText()));
        assertEquals(121.4737, Common.INSTANCE.getLng(), 1e-6);
        // After the city appears the location client has stopped, so only one fix was taken.
        assertFalse(com.alnevia.store.utils.AMapUtil.mLocationClient.isStarted());

        // A second visit builds a new client, which locates once as well.
        first.pause().stop().destroy();
        Robolectric.buildActivity(HomeLocationActivity.class).setup();
        Screen.advance(100);
        assertFalse(com.alnevia.store.utils.AMapUtil.mLocationClient.isStarted());
    }

    @Test
    public void aRefusedLocationIsNotAskedForAgainOnResume() {
        org.robolectric.android.controller.ActivityController<HomeLocationActivity> controller = Robolectric.buildActivity(HomeLocationActivity.class).setup();
        HomeLocationActivity activity = controller.get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, asked.requestCode);
        // The result repeats the request code the screen used, and both entries are denied, after
        // which the header shows 无法定位.
        activity.onRequestPermissionsResult(1001, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("无法定位", ((TextView) activity.findViewById(R.id.location_header_location)).getText().toString());
        // The permission dialog closing resumes the screen.
        controller.pause().resume();
        // The same request object means resuming asked for nothing new.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void searchHighlightsTheKeywordAndKeepsTheHistoryNewestFirst() {
        HomeSearchShopActivity activity = Robolectric.buildActivity(HomeSearchShopActivity.class).setup().get();
        RecyclerView hot = activity.binding.recyclerview;
        Screen.waitFor(() -> hot.getAdapter().getItemCount() == 5);

        RecyclerView results = activity.binding.recyclerview2;
        search(activity, "咖啡");
        // The first search, 咖啡, must show the results list with one match before the second search
        // runs.
        Screen.waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 1);
        search(activity, "茶");
        Screen.waitFor(() -> "三里屯茶饮".contentEquals(((TextView) row(results, 0).findViewById(R.id.item_search_content)).getText()));
        TextView name = row(results, 0).findViewById(R.id.item_search_content);
        Spanned spanned = (Spanned) name.getText();
        // ForegroundColorSpan is the highlight kind; spans of other kinds are not counted.
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // In 三里屯茶饮 the keyword 茶 is the fourth character, index 3, and the single span starts
        // there.
        assertEquals(3, spanned.getSpanStart(spans[0]));

        // A new visit reads the kept history back, newest first.
        HomeSearchShopActivity again = Robolectric.buildActivity(HomeSearchShopActivity.class).setup().get();
        // Two searches were made, so the history holds two entries.
        Screen.waitFor(() -> again.binding.recyclerview3.getAdapter().getItemCount() == 2);
        TextView first = row(again.binding.recyclerview3, 0).findViewById(R.id.item_search_content);
        // 茶 was searched last, so it heads the list.
        assertEquals("茶", first.getText().toString());

        // The delete button clears it for good.
        again.binding.shopDel.performClick();
        // The list empties at once on the tap.
        assertEquals(0, again.binding.recyclerview3.getAdapter().getItemCount());
        HomeSearchShopActivity third = Robolectric.buildActivity(HomeSearchShopActivity.class).setup().get();
        Screen.advance(100);
        // A third visit finds no history and hides the list.
        assertEquals(View.GONE, third.binding.recyclerview3.getVisibility());
    }

    /**
     * Types the keyword and taps the search action, as a person would.
     */
    private static void search(HomeSearchShopActivity activity, String keyword) {
        activity.binding.shopSearchInput.setText(keyword);
        activity.binding.shopSearchAction.performClick();
    }

    @Test
    public void shopPageShowsItsProductsAndOpensAllowedDetails() throws Exception {
        // Opens shop 101, whose page lists three products.
        android.content.Intent intent = new android.content.Intent(App.application, HomeShopActivity.class)
                .putExtra(HomeShopActivity.Companion.getSHOP_ID(), "101");
        HomeShopActivity shop = Robolectric.buildActivity(HomeShopActivity.class, intent).setup().get();
        Screen.waitFor(() -> shop.binding.shopRecyclerview.getAdapter().getItemCount() == 3);
        assertEquals("老北京炸酱面馆", shop.binding.shopName.getText().toString());
        // The count field shows the same number as the list holds.
        assertEquals("3", shop.binding.shopNum.getText().toString());
        assertEquals(View.GONE, shop.binding.shopEmptyLayout.getVisibility());

        // Product 5001 may be opened; 5004's detail is held back by the server.
        shop.onItemClick("5004");
        // Its answer is handed on before the next tap, as two answers posted together give one.
        java.lang.reflect.Field field = HomeShopActivity.class.getDeclaredField("model");
        // The model field is private, so reflection reads it to wait on its review answer.
        field.setAccessible(true);
        HomeShopModel model = (HomeShopModel) field.get(shop);
        Screen.waitFor(() -> model.getShopIsReViewLiveData().getValue() != null);
        shop.onItemClick("5001");
        Screen.waitFor(() -> {
            // Until a screen is started there is nothing to check and the wait goes on; the
            // started screen must be WebViewActivity with the product id at the end of its URL.
            android.content.Intent next = nextStarted();
            if (next == null) {
                return false;
            }
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("extra_url").endsWith("id=5001"));
            return true;
        });
    }
}
