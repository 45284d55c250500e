package com.pelreren.client3.user.certification;

import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.http.RetrofitClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Choosing the community by a search: the list shows the communities of the words typed last, even
 * when they were typed faster than the answers came, and a row tapped while a new word is on its way
 * is not a row of the earlier list; a next page that comes back empty keeps the communities listed. The
 * communities of a city chosen: a next page that failed with no network loads on the next tap.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationCityActivityTest {

    @Test
    public void aSearchListsTheCommunitiesOfTheWordsTypedLast() {
        LoginSession.seededUser();
        SelectLocationCityActivity page = Robolectric.buildActivity(SelectLocationCityActivity.class).setup().get();
        MainScreen.tap(page, "搜索小区名称");
        EditText search = page.findViewById(R.id.et_search);
        waitFor(search::isShown);
        ListView found = page.findViewById(R.id.lv_search_data);

        // two characters typed quickly: each sends a search, and only the last one's answer is listed
        search.setText("示");
        search.setText("示范");
        waitFor(() -> Rows.texts(found, R.id.tv_content).contains("示范花园"));
        SignedInUser.settle();
        assertEquals("[示范花园]", Rows.texts(found, R.id.tv_content).toString());

        // one more character, and the row still shown tapped before its answer comes
        search.setText("示范花");
        View row = found.getChildAt(found.getHeaderViewsCount());
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        found.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        found.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SignedInUser.settle();
        assertEquals("[示范花园]", Rows.texts(found, R.id.tv_content).toString());
    }

    @Test
    public void anEmptyNextPageKeepsTheCommunitiesListed() {
        LoginSession.seededUser();
        for (int i = 1; i <= 20; i++) {
            StandInData.add("communities", community(i));
        }
        SelectLocationCityActivity page = Robolectric.buildActivity(SelectLocationCityActivity.class).setup().get();
        MainScreen.tap(page, "搜索小区名称");
        EditText search = page.findViewById(R.id.et_search);
        waitFor(search::isShown);
        ListView found = page.findViewById(R.id.lv_search_data);

        // a full page of 20, then "查看更多" asks for the next page, which is empty
        search.setText("翠湖苑");
        waitFor(() -> Rows.texts(found, R.id.tv_content).size() == 20);
        Rows.tap(found, "查看更多");
        SignedInUser.settle();
        assertFalse(LoginSession.shows(page, "没有找到相关社区"));
        assertEquals(20, Rows.texts(found, R.id.tv_content).size());
        LoginSession.resetBackend();
    }

    @Test
    public void aNextPageOfTheCityThatFailedLoadsOnTheNextTap() throws ReflectiveOperationException {
        LoginSession.seededUser();
        for (int i = 1; i <= 19; i++) {
            StandInData.add("communities", community(i));
        }
        SelectLocationCityActivity page = Robolectric.buildActivity(SelectLocationCityActivity.class).setup().get();
        MainScreen.tap(page, "切换城市");
        Intent cities = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(page).receiveResult(cities, 99, new Intent().putExtra("CityName", "深圳市"));
        ListView nearby = page.findViewById(R.id.lv_nearby_data);
        waitFor(() -> Rows.texts(nearby, R.id.tv_content).size() == 20);

        // the next page fails with no network, then the network is back
        Field retrofit = RetrofitClient.class.getDeclaredField("mRetrofit");
        Field api = RetrofitClient.class.getDeclaredField("mApiService");
        retrofit.setAccessible(true);
        api.setAccessible(true);
        Retrofit online = (Retrofit) retrofit.get(null);
        Object onlineApi = api.get(RetrofitClient.getInstance());
        OkHttpClient noNetwork = ((OkHttpClient) online.callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    throw new IOException("no network");
                }).build();
        retrofit.set(null, online.newBuilder().client(noNetwork).build());
        api.set(RetrofitClient.getInstance(), null);
        try {
            Rows.tap(nearby, "查看更多");
            SignedInUser.settle();
        } finally {
            retrofit.set(null, online);
            api.set(RetrofitClient.getInstance(), onlineApi);
        }
        Rows.tap(nearby, "查看更多");
        waitFor(() -> Rows.texts(nearby, R.id.tv_content).size() == 21);
        SignedInUser.settle();
        LoginSession.resetBackend();
    }

    private static String community(int i) {
        return "{\"code\": \"Q" + i + "\", \"shortName\": \"翠湖苑" + i + "期\", \"projectCode\": \"Q" + i
                + "\", \"projectName\": \"翠湖苑" + i + "期\", \"cityName\": \"深圳市\", \"address\": \"深圳市南山区翠湖路" + i + "号\"}";
    }
}
