package com.lenovo.thinkplus.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.HomeActivity;
import com.lenovo.thinkplus.activity.message.ChatJobsTest;

import java.time.Duration;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** O1, O2: the contacts tab, friend requests, finding a colleague and the person's page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContactJobsTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /** Lets the app's double-click guard pass the next tap. */
    public static void tick() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void contactsTabListsContactsAndLeadsToRequests() {
        ChatJobsTest.storeUser();
        Backend.answer("address-server/v2/contact/getMyContacts",
                "{\"_code\":200,\"_data\":[{\"name\":\"王五\",\"lenovoId\":\"10003\"},{\"name\":\"李四\",\"lenovoId\":\"10002\"}]}");
        Backend.answer("address-server/v2/friendRequest/countNewFriendRequests", "{\"_code\":200,\"_data\":2}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView tabs = home.findViewById(R.id.ll_rv);
        Host.waitFor(() -> tabs.getChildCount() == 2);
        tabs.getChildAt(1).findViewById(R.id.item_dialog_ff).performClick();
        assertEquals("通讯录", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = home.findViewById(R.id.lv);
        // sorted by pinyin under their letters: 李四 (L) comes before 王五 (W)
        Host.waitFor(() -> ChatJobsTest.shows(list, "李四"));
        assertTrue(ChatJobsTest.shows(list, "L"));
        Host.waitFor(() -> ChatJobsTest.shows(list, "2"));

        tick();
        home.findViewById(R.id.ll_new_apply).performClick();
        Intent apply = shadowOf(home).getNextStartedActivity();
        assertEquals(NewApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(2, apply.getBundleExtra("bundleParam").getInt("fricount"));

        tick();
        list.findContainingItemView(ChatJobsTest.find(list, "李四")).performClick();
        Intent person = shadowOf(home).getNextStartedActivity();
        assertEquals(NewPersonDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("10002", person.getBundleExtra("bundleParam").getString("lenovoId"));
    }
}
