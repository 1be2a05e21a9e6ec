/*
 * Walks one UserManager through a session in order: nothing stored, a user without an id, a user
 * with an id and phone, then cleared with null. The singleton keeps its state between steps, so
 * each assertion depends on the steps before it.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.download.AppContext;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session store: a stored user with an id is the logged-in user until it is cleared. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void storedUserIsTheSessionUntilCleared() {
        // This test does not extend ServerTest, so it sets up the app context itself before first
        // using UserManager.
        AppContext.init(RuntimeEnvironment.getApplication());
        UserManager users = UserManager.getInstance();
        assertFalse(users.isLogin());
        // With nothing stored, the id is the empty string, not null.
        assertEquals("", users.getUserId());

        UserInfoBean noId = new UserInfoBean();
        noId.username = "guest";
        users.saveUserInfo(noId);
        // A stored user without an id does not count as logged in.
        assertFalse(users.isLogin());

        UserInfoBean user = new UserInfoBean();
        user.id = "u1";
        user.phone = "13800000001";
        users.saveUserInfo(user);
        assertTrue(users.isLogin());
        assertTrue(users.isBindPhone());
        assertTrue(users.isCurrentUser("u1"));
        assertFalse(users.isCurrentUser("u2"));
        assertEquals("13800000001", users.getUserInfo().getPhone());

        // Saving null clears the session.
        users.saveUserInfo(null);
        assertFalse(users.isLogin());
        assertFalse(users.isCurrentUser("u1"));
    }
}
