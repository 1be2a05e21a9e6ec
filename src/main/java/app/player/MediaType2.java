package app.player;

/**
 * 类名称：MediaType2<br>
 * 类描述：媒体分类<br>
 */
public enum MediaType2 {
	/**
	 * Constant names are matched as play-tag prefixes in VideoPlaybackManager, so renaming one
	 * changes that matching.
	 */
	video,  // 视频
	audio,  // 音频
	rftMedia,
	voice,  // 语音播报
	record,;
}
