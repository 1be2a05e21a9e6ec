package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.idle;
import static start.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import com.dravator.basic.dao.model.response.strait.PostData;
import java.io.File;
import java.nio.file.Files;
import net.dravator.topics.R;
import net.dravator.topics.activity.ReleaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import topics.fragment.InteractionTopicFragment;

/** J-community-03 publishing a forum post with a picture from a board's publish button; the form's required fields. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest extends CommunityScreens {

    /** The publish form as a board's publish button opens it, after the login gate that button has. */
    private static ReleaseActivity openForm(InteractionTopicFragment board) throws Exception {
        board.requireView().findViewById(R.id.iv_publish).performClick();
        logInOn(nextStarted());
        board.requireView().findViewById(R.id.iv_publish).performClick();
        return start(nextStarted());
    }

    @Test
    public void signedInReaderPublishesAPostWithAPictureOnTheBoard() throws Exception {
        InteractionTopicFragment board = openBoard("{\"code\":\"wenda\",\"name\":\"问答 Q&A\",\"pageStyle\":0}");
        posts(board, 1);
        ReleaseActivity form = openForm(board);
        ((EditText) form.findViewById(R.id.et_title)).setText("Lost keys");
        ((EditText) form.findViewById(R.id.et_desc)).setText("A ring of three keys by the mailboxes.");
        // A picture from the system gallery that the form's media chooser opens.
        waitFor(() -> form.<View>findViewById(R.id.iv_image)).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.line_two).performClick();
        File picture = new File(form.getCacheDir(), "keys.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        board.onRefresh(board.refreshLayout);
        PostData mine = posts(board, 2).get(0);
        assertEquals("Lost keys", mine.title);
        assertEquals("小林 Lin", mine.userName);
        assertTrue(mine.files.get(0).getPath().startsWith(server.baseUrl()));
    }

    @Test
    public void formRefusesAnEmptyTitleOrTextWithTheFieldsHint() throws Exception {
        InteractionTopicFragment board = openBoard("{\"code\":\"wenda\",\"name\":\"问答 Q&A\",\"pageStyle\":0}");
        ReleaseActivity form = openForm(board);
        EditText title = form.findViewById(R.id.et_title);
        EditText text = form.findViewById(R.id.et_desc);
        text.setText("Text without a title");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(title.getHint().toString(), ShadowToast.getTextOfLatestToast());

        title.setText("A title");
        text.setText("  ");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(text.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }
}
