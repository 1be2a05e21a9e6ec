package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.dao.model.response.news.CommentBean;

/** A VOD comment: the comment list's rows (CommentListAdapter) read it as a comment. */
public class RftProgramCommentBean extends CommentBean {
}
