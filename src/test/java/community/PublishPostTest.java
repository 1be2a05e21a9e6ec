/*
 * Tests of the board's post form: openForm passes the publish button's login gate, and publish
 * fills the form, answers the gallery pick with a ClipData of files written into the cache dir,
 * submits and refreshes the board. Calls must run in that order, because each step uses the intent
 * the previous step started, read with nextStarted. shown taps the board's first post row and
 * returns that row together with the first child of the detail page's media container, so tests
 * can compare one picture with several. The last two tests build CreateDynamicsActivity directly,
 * to check recreation while the chooser is open and a deletion made in the picture preview.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.idle;
import static start.Screens.waitFor;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.dao.model.response.strait.PostData;
import com.google.gson.Gson;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.dravator.topics.R;
import net.dravator.topics.activity.CreateDynamicsActivity;
import net.dravator.topics.activity.PostDetailActivity;
import net.dravator.topics.activity.ReleaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import topic.adapter.MediaFilesAdapter;
import topics.fragment.InteractionTopicFragment;

/**
 * J-community-03 publishing a forum post with pictures from a board's publish button, shown in the board's row and on
 * the post's page; the form's required fields.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest extends CommunityScreens {

    /** The publish form as a board's publish button opens it, after the login gate that button has. */
    private static ReleaseActivity openForm(InteractionTopicFragment board) throws Exception {
        // The first tap while signed out starts the login screen; after logInOn the same button
        // opens the form.
        board.requireView().findViewById(R.id.iv_publish).performClick();
        logInOn(nextStarted());
        board.requireView().findViewById(R.id.iv_publish).performClick();
        return start(nextStarted());
    }

    /**
     * Publishes "Lost keys" with these pictures, picked in the system gallery that the form's media chooser opens;
     * the board, refreshed, then lists it first.
     */
    private static PostData publish(InteractionTopicFragment board, String... pictures) throws Exception {
        // The board must hold exactly one post first, so that two posts after the refresh shows
        // the new one was added.
        posts(board, 1);
        ReleaseActivity form = openForm(board);
        ((EditText) form.findViewById(R.id.et_title)).setText("Lost keys");
        ((EditText) form.findViewById(R.id.et_desc)).setText("A ring of three keys by the mailboxes.");
        // The picture button may appear after the form starts, hence the wait; its tap shows the
        // media chooser as a dialog.
        waitFor(() -> form.<View>findViewById(R.id.iv_image)).performClick();
        idle();
        // The chooser's line_two option starts the gallery pick, which is the intent the result
        // below answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.line_two).performClick();
        ClipData picked = null;
        for (String name : pictures) {
            File picture = new File(form.getCacheDir(), name);
            // Each picture is a small four-byte file in the form's cache dir; its Uri goes into
            // the pick result.
            Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(picture));
            // The first picture creates the ClipData with its image/png type, and every later one
            // is added as a further item, so two names give two items.
            if (picked == null) {
                picked = new ClipData("pictures", new String[]{"image/png"}, item);
            } else {
                picked.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // The result is delivered to the gallery intent the chooser started, as if the reader had
        // picked the files.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, result);
        form.findViewById(R.id.tv_submit).performClick();
        // Submitting uploads and then finishes the form with RESULT_OK; waiting for isFinishing
        // avoids reading the result code too early.
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The board does not pick up the new post until it is refreshed; the new post is then
        // first of the two.
        board.onRefresh(board.refreshLayout);
        return posts(board, 2).get(0);
    }

    /** The board's first row, and the page a tap on it opens: their picture views. */
    private static View[] shown(InteractionTopicFragment board) throws Exception {
        View row = waitFor(() -> board.recyclerView.findViewHolderForAdapterPosition(board.adapter.getHeaderLayoutCount())).itemView;
        row.performClick();
        PostDetailActivity page = start(nextStarted());
        ViewGroup media = page.findViewById(R.id.lj_fl_container);
        // The media container's first child is an ImageView for one picture and a RecyclerView for
        // two, which is how the two tests tell them apart.
        return new View[]{row, waitFor(() -> media.getChildAt(0))};
    }

    @Test
    public void signedInReaderPublishesAPostWithAPictureOnTheBoard() throws Exception {
        InteractionTopicFragment board = openBoard("{\"code\":\"wenda\",\"name\":\"问答 Q&A\",\"pageStyle\":0}");
        PostData mine = publish(board, "keys.png");
        assertEquals("Lost keys", mine.title);
        assertEquals("小林 Lin", mine.userName);
        // A path starting with the server's base URL shows that the picture was uploaded and not
        // kept as a local file.
        assertTrue(mine.files.get(0).getPath().startsWith(server.baseUrl()));

        View[] shown = shown(board);
        assertTrue(shown[0].findViewById(R.id.lj_image).isShown());
        assertTrue(shown[1] instanceof ImageView);
    }

    @Test
    public void postWithTwoPicturesShowsBothOnTheBoardAndItsPage() throws Exception {
        InteractionTopicFragment board = openBoard("{\"code\":\"wenda\",\"name\":\"问答 Q&A\",\"pageStyle\":0}");
        publish(board, "keys.png", "mailboxes.png");

        View[] shown = shown(board);
        assertEquals(2, ((RecyclerView) shown[0].findViewById(R.id.lj_images)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) shown[1]).getAdapter().getItemCount());
    }

    @Test
    public void formRefusesAnEmptyTitleOrTextWithTheFieldsHint() throws Exception {
        InteractionTopicFragment board = openBoard("{\"code\":\"wenda\",\"name\":\"问答 Q&A\",\"pageStyle\":0}");
        ReleaseActivity form = openForm(board);
        EditText title = form.findViewById(R.id.et_title);
        EditText text = form.findViewById(R.id.et_desc);
        text.setText("Text without a title");
        form.findViewById(R.id.tv_submit).performClick();
        // With an empty title, the form's refusal toast is the title field's own hint text.
        assertEquals(title.getHint().toString(), ShadowToast.getTextOfLatestToast());

        title.setText("A title");
        // Text made only of spaces counts as empty, so this time the toast is the text field's
        // hint and the form stays open.
        text.setText("  ");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(text.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    /** The media chooser that the post form shows as Android recreates the form (a rotation) closes; the form goes on. */
    @Test
    public void formRecreatedWhileItsMediaChooserShowsGoesOnWithoutIt() throws Exception {
        // setup() takes the form through create, start and resume, so its picture list is laid out
        // before the tap.
        ActivityController<CreateDynamicsActivity> form = Robolectric.buildActivity(CreateDynamicsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateDynamicsActivity.class)).setup();
        RecyclerView list = form.get().findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.iv_image).performClick();
        idle();
        // Recreation stands in for a rotation while the chooser shows; afterwards no
        // CommonDialogFragment may remain among the fragments.
        form.recreate();
        idle();
        assertTrue(form.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CommonDialogFragment));
    }

    /** A picture deleted in the preview that the edit form of a post opens leaves the form's pictures. */
    @Test
    public void pictureDeletedInThePreviewLeavesTheEditedPost() throws Exception {
        PostData post = new Gson().fromJson("{\"id\":\"p-40\",\"content\":\"Selling my old bike\",\"files\":["
                + "{\"path\":\"/a.jpg\",\"id\":\"f1\",\"fileType\":1},{\"path\":\"/b.jpg\",\"id\":\"f2\",\"fileType\":1}]}", PostData.class);
        // The post to edit arrives as the EDIT_POST_DATA extra with two pictures, f1 at /a.jpg and
        // f2 at /b.jpg.
        CreateDynamicsActivity form = start(new Intent(RuntimeEnvironment.getApplication(), CreateDynamicsActivity.class)
                .putExtra("EDIT_POST_DATA", post));
        RecyclerView list = form.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        idle();
        // Tapping the first picture starts the preview for a result; the reply's MEDIA_LIST keeps
        // only /b.jpg, as if /a.jpg had been deleted there.
        Intent preview = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(preview, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("MEDIA_LIST", new ArrayList<>(List.of("/b.jpg"))));
        idle();
        assertEquals(List.of("/b.jpg"), ((MediaFilesAdapter) list.getAdapter()).getPathList());
    }
}
