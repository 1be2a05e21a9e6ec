package reply;

/**
 * Common base of every reply a logic request hands back to a presenter (BasePresenter.handleReply).
 */
public class BaseReply {
}
