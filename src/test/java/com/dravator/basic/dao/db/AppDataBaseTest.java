/*
 * Checks the Room database's DAOs against the singleton in the Robolectric application. Saving
 * common services replaces the whole list, and a media follow can be inserted twice, looked up and
 * removed. At the end the test closes and clears the singleton, so the next getInstance opens a
 * fresh database.
 */
package com.dravator.basic.dao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Room database, through its hand-kept implementation and DAOs. */
@RunWith(RobolectricTestRunner.class)
public class AppDataBaseTest {

    /**
     * Uses the same id for the row and its bean, so the test can check that the bean survives the
     * round trip with its id.
     */
    private static ServiceData service(String id) {
        ServiceData data = new ServiceData();
        data.setServiceId(id);
        data.setServiceBean(new ServiceBean(id));
        return data;
    }

    @Test
    public void commonServicesAreReplacedWholeAndMediaFollowsTrackFollowAndUnfollow() {
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());

        db.postPraiseDao().saveAll(Arrays.asList(service("a"), service("b")));
        // Saving [c] after [a, b] leaves only c, so saveAll replaces the stored list rather than
        // adding to it.
        db.postPraiseDao().saveAll(Arrays.asList(service("c")));
        List<ServiceData> all = db.postPraiseDao().getAll();
        assertEquals(1, all.size());
        assertEquals("c", all.get(0).getServiceId());
        assertEquals("c", all.get(0).getServiceBean().getId());
        db.postPraiseDao().deleteById("c");
        assertEquals(0, db.postPraiseDao().getAll().size());

        db.serviceDao().insert(new MediaFollowData("m1"));
        // The second insert of m1 must not throw, and m1 is still found afterwards.
        db.serviceDao().insert(new MediaFollowData("m1"));
        assertNotNull(db.mediaFollowDao().findByMediaId("m1"));
        assertNull(db.mediaFollowDao().findByMediaId("m2"));
        db.serviceDao().delete("m1");
        assertNull(db.mediaFollowDao().findByMediaId("m1"));
        // Closing alone would leave the closed database in the static field. Clearing the field
        // lets a later getInstance build a new database.
        AppDataBase.instance.close();
        AppDataBase.instance = null;
    }
}
