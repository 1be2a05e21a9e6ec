package callback;

import comment.CommentPresenter;

/**
 * Praise results of a comment: the same contract as CommentPresenter.CommentStateListener
 * (praiseSuccess / delPraiseSuccess with the praise count and the comment id).
 */
public interface PraiseCallback extends CommentPresenter.CommentStateListener {
}
