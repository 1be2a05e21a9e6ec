package app.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.main.R;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;
import app.download.ToastUtils2;
import comment.CommentPresenter;

/**
 * Bottom sheet with the first-level comments of one content and, when the content takes
 * comments, an input that posts a new one. isComment 0 closes the input; isShield 1 hides the
 * list. Each comment posted here reports +1 through the count listener.
 */
public class CommentDialog extends BottomSheetDialogFragment
        implements CommentPresenter.CommentRequestListener, CommentPresenter.CommentActionListener {

    /** Told how many comments were added (1 per successful post). */
    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

    private static final String KEY_ID = "id";
    private static final String KEY_IS_COMMENT = "isComment";
    private static final String KEY_IS_SHIELD = "isShield";
    private static final String KEY_PAGE_INFO = "pageInfo";

    private String contentId;
    private int isComment;
    private int isShield;
    private PageInfoBean pageInfo;
    private OnCountChangedListener onCountChanged;
    private CommentPresenter presenter;

    private RecyclerView recyclerView;
    private TextView emptyView;
    private EditText inputView;
    private final CommentAdapter adapter = new CommentAdapter();

    public static CommentDialog newInstance(String id, int isComment, int isShield, PageInfoBean pageInfo) {
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        args.putInt(KEY_IS_COMMENT, isComment);
        args.putInt(KEY_IS_SHIELD, isShield);
        args.putParcelable(KEY_PAGE_INFO, pageInfo);
        CommentDialog dialog = new CommentDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCountChanged(OnCountChangedListener listener) {
        this.onCountChanged = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, CommentDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getString(KEY_ID);
            isComment = args.getInt(KEY_IS_COMMENT);
            isShield = args.getInt(KEY_IS_SHIELD);
            pageInfo = args.getParcelable(KEY_PAGE_INFO);
        }
        presenter = new CommentPresenter(requireContext());
        presenter.setCommentRequestListener(this);
        presenter.setCommentActionListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_flycard_comment, container, false);
        recyclerView = root.findViewById(R.id.rvCommentDialog);
        emptyView = root.findViewById(R.id.tvCommentDialogEmpty);
        inputView = root.findViewById(R.id.etCommentDialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        View inputBar = root.findViewById(R.id.llCommentDialogInput);
        inputBar.setVisibility(isComment == 1 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.tvCommentDialogSend).setOnClickListener(v -> sendComment());

        if (isShield == 1) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setText(R.string.comment_dialog_closed);
            emptyView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(contentId)) {
            GetFirstCommentListParams params = new GetFirstCommentListParams();
            params.setId(contentId);
            presenter.requestFirstCommentList(params);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        return root;
    }

    private void sendComment() {
        String text = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(contentId)) {
            return;
        }
        AddCommentParams params = new AddCommentParams();
        params.setContentId(contentId);
        params.setTxt(text);
        presenter.addComment(params);
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
        List<CommentBean> list = result.getList();
        adapter.setList(list == null ? new ArrayList<>() : list);
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleNormalChildComments(CommentListResult result) {
    }

    @Override
    public void handleRequestError(String message, int code) {
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        ToastUtils2.showShort(message);
    }

    @Override
    public void addCommentSuccess(String message) {
        onCommentAdded(message, null);
    }

    @Override
    public void addCommentSuccess(String message, CommentBean commentBean, String replyId) {
        onCommentAdded(message, commentBean);
    }

    private void onCommentAdded(String message, CommentBean commentBean) {
        String text = inputView.getText().toString().trim();
        inputView.setText("");
        ToastUtils2.showShort(message);
        if (commentBean != null && isShield != 1) {
            adapter.addData(0, commentBean);
            emptyView.setVisibility(View.GONE);
            recyclerView.scrollToPosition(0);
        }
        if (pageInfo != null) {
            AnalyticsTracker.getInstance().trackComment(contentId, pageInfo.getChannelId(), pageInfo.getChannelName(),
                    pageInfo.getTitle(), pageInfo.getUrl(), text);
        }
        if (onCountChanged != null) {
            onCountChanged.onCountChanged(1);
        }
    }

    @Override
    public void addCommentFailure(int code, String message) {
        ToastUtils2.showShort(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    private static class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
        CommentAdapter() {
            super(R.layout.item_flycard_comment);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CommentBean item) {
            holder.setText(R.id.tvCommentUser, item.getUserName());
            holder.setText(R.id.tvCommentContent, item.getContent());
            holder.setText(R.id.tvCommentTime, item.getCreateTime());
        }
    }
}
