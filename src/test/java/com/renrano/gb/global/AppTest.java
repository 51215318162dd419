package com.renrano.gb.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrano.gb.model.dao.DataBaseHelper;
import com.renrano.gb.model.domain.member.UserBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void applicationStartsWithComponentAndDatabase() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertNotNull(app.getHttpClient().getDataManager().getHttpHelper());
        assertTrue(EventBus.getDefault().isRegistered(app));

        UserBean user = new UserBean();
        user.setCustNo("C1");
        DataBaseHelper.instatnce().getUserBeanDao().insert(user);
        assertEquals("C1", app.getHttpClient().getDataManager().getDataBaseHelper()
                .getUserBeanDao().queryBuilder().list().get(0).getCustNo());
    }
}
