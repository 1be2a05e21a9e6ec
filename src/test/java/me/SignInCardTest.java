package me;

import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.waitFor;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dravator.basic.dao.model.response.user.ActivityDetail;
import com.dravator.basic.me.widget.ActivitySignInView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/**
 * J-me-26: the daily sign-in card, given the reader's state in an activity, reads the activity's published rules
 * and shows the cycle's count and the strip of this month's days.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInCardTest extends ServerTest {

    /** A plain screen with a lifecycle, as the card's requests are bound to their screen's. */
    public static class Host extends RxAppCompatActivity {
    }

    @Test
    public void cardShowsTheWeeksCountAndTheDaysStrip() throws Exception {
        // Its host (the Me layout) is not in the build: the card sits in a plain screen.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ActivitySignInView card = new ActivitySignInView(host);
        host.setContentView(card);
        ActivityDetail detail = new ActivityDetail();
        detail.id = "sign-01";
        detail.cumulativeDays = 3;
        card.setActivityDetail(detail);
        waitFor(() -> find(card, TextView.class, v -> "本周累计签到3天".contentEquals(v.getText().toString())));
        RecyclerView strip = find(card, RecyclerView.class, v -> true);
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), strip.getAdapter().getItemCount());
    }
}
