/*
 * Pairs an integer code with a text label; both fields stay public.
 */
package app.player;

/**
 * 类名称：ValueTag<br>
 * 类描述：自定义标签<br>
 */
public class ValueTag {
	public String text;
	public int code;

	public ValueTag(int code, String text) {
		this.text = text;
		this.code = code;
	}
}
