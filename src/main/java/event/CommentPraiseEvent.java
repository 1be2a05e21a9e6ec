package event;

/**
 * A comment was praised or un-praised on another screen; the detail page updates the same
 * comment in its list.
 */
public class CommentPraiseEvent {

    private final String commentId;
    private final int praiseCount;
    private final boolean praise;

    public CommentPraiseEvent(String commentId, int praiseCount, boolean praise) {
        this.commentId = commentId;
        this.praiseCount = praiseCount;
        this.praise = praise;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public boolean isPraise() {
        return praise;
    }
}
