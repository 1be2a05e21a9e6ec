/*
 * Carries a request to award points for a user action. It pairs a numeric type with an option type
 * taken from the OPT_ constants, and adds an optional item id and a push-message flag. Callers
 * choose one of two constructors, depending on whether they have an item id or the push flag. The
 * field the chosen constructor doesn't set keeps its default, and the setters can fill it in
 * later.
 */
package com.dravator.basic.dao.model.events;

public class AddIntegralEvent {
	//前端固定的code
	public final static String CODE_ONLINE = "keepOnLine"; //在线阅读
	public final static String CODE_FOLLOW = "follow"; //关注主播或媒体
	public final static String CODE_VIDEO_HZ = "hzVideo"; //互助视频
	public final static String CODE_COLLECT_HZ = "hzCollect"; //互助收藏
	//选项类型常量
	public final static int OPT_READ = 0;//稿件阅读类型
	public final static int OPT_SHARE = 1;//分享类型
	public final static int OPT_PRAISE = 2;//点赞
	public final static int OPT_COMMENT = 3;//评论
	public final static int OPT_VOTE = 4;//投票
	public final static int OPT_ENTRY = 5;//报名
	public final static int OPT_SURVEY = 6;//调查
	public final static int OPT_POLITICS = 7;//两会活动
	public final static int OPT_LOGIN = 8;//登录
	public final static int OPT_FQA = 9;//发布问答
	public final static int OPT_CQA = 10;//评论问答
	public final static int OPT_REGISTER = 11;//登记
	public final static int OPT_COTINUOUS = 12;//连续登录
	public final static int OPT_FINGERPRINT = 13;//指纹密码
	public final static int OPT_PPUP = 14;//手动开启推送
	public final static int OPT_ONLINE = 15;//在线阅读
	public final static int OPT_COLLECT = 16;//收藏稿件
	/**
	 * Option values skip from 16 to 100, so these two sit apart from the 0 to 16 run.
	 */
	public final static int OPT_FOLLOW = 100;//关注主播或媒体
	public final static int OPT_VIDEO_HZ = 101;//互助视频

	private String id;
	private int type;
	private boolean isPushMessage;
	private int optionType;

	/**
	 * Leaves isPushMessage false.
	 */
	public AddIntegralEvent(String id, int type, int optionType) {
		this.id = id;
		this.type = type;
		this.optionType = optionType;
	}

	/**
	 * Leaves id null, so getId returns null for events built this way until setId is called.
	 */
	public AddIntegralEvent(int type,int optionType, boolean isPushMessage) {
		this.type = type;
		this.optionType = optionType;
		this.isPushMessage = isPushMessage;
	}

	public String getId() {
		return id;
	}

	public int getOptionType() {
		return optionType;
	}

	public int getType() {
		return type;
	}

	public boolean isPushMessage() {
		return isPushMessage;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOptionType(int optionType) {
		this.optionType = optionType;
	}

	public void setPushMessage(boolean pushMessage) {
		isPushMessage = pushMessage;
	}

	public void setType(int type) {
		this.type = type;
	}
}
