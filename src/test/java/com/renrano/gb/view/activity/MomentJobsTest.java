package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.backend;
import static com.renrano.gb.TestHost.type;
import static com.renrano.gb.TestHost.waitFor;
import static com.renrano.gb.view.activity.Social.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.renrano.gb.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** Jobs 65 to 71: the moments feed, publishing, a moment's page, activities, lotteries and rankings. */
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest {

    @Test
    public void feedShowsFollowedMomentsAndLikesOne() {
        backend();
        SubscribeTraceActivity feed = feed("新入手的球鞋");
        assertNotNull(text(feed, "周末打球去"));
        assertNull(text(feed, "今天的穿搭"));

        tap(row(feed, "周末打球去").findViewById(R.id.likeNum));

        waitFor("the like", () -> BackendServer.state().likes("80060003") == 1
                && "1".contentEquals(((TextView) row(feed, "周末打球去").findViewById(R.id.likeNum)).getText()));
    }

    @Test
    public void publishesMomentWithPhotoTextLocationAndActivity() throws Exception {
        backend();
        gallery("shoe.png");
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setAddrStr("北京市东城区");
        LocationClient.setDeviceLocation(here);
        SubscribeTraceActivity feed = feed("周末打球去");

        tap(feed, "发布");
        tap(feed, "从相册选择");
        pick(feed);
        PublishTraceActivity publish = open(feed, PublishTraceActivity.class);
        waitFor("the location", () -> text(publish, "北京市东城区") != null);
        type(publish, R.id.trendContent, "新鞋到了");
        tap(publish, "选择活动");
        SelectEventActivity events = open(publish, SelectEventActivity.class);
        waitFor("the activities", () -> text(events, "晒出你的球鞋") != null);
        tap(row(events, "晒出你的球鞋"));
        close(events);
        assertNotNull(text(publish, "晒出你的球鞋"));
        tap(publish, "发布");

        waitFor("the moment to be published", publish::isFinishing);
        TraceDetailActivity detail = open(publish, TraceDetailActivity.class);
        waitFor("the moment", () -> text(detail, "新鞋到了") != null);
        Store.Moment m = BackendServer.state().moments.values().stream()
                .filter(x -> "新鞋到了".equals(x.content)).findFirst().get();
        assertEquals("10000001", m.custNo);
        assertEquals(1, m.medium.size());
        assertEquals(List.of("90010001"), m.actIds);
        assertEquals("北京市东城区", m.location);
        assertEquals("39.9", m.latitude);
    }
}
