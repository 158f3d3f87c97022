/*
 * Holds the activity-center response: a list of entries, each with title, URL, share data, image,
 * start time and an open flag. FindActivityCenterAdapter reads these through getters only; title
 * and URL are the only entry fields with setters.
 */
package com.talveza.artifact.find.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Describe: 活动中心 实体类
 */
public class ActivitiesCenterModel extends BaseModel {
	/**
	 * FindActivityCenterAdapter takes this list in its constructor and sizes itself by it.
	 */
	private List<ActivitiesCenter> list;

	public List<ActivitiesCenter> getList() {
		return list;
	}

	public void setList(List<ActivitiesCenter> list) {
		this.list = list;
	}

	public static class ActivitiesCenter {
		private String title;
		private String url;
		/**
		 * The adapter forwards all four only when shareUrl is non-empty.
		 */
		private String shareTitle, shareSonTitle, shareUrl, shareImg;
		private String wondefulImg; //图片地址
		private String startTime;
		private String overSign; //0：开启

		public String getStartTime() {
			return startTime;
		}

		public String getWondefulImg() {
			return wondefulImg;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getOverSign() {
			return overSign;
		}

		public String getShareTitle() {
			return shareTitle;
		}

		public String getShareSonTitle() {
			return shareSonTitle;
		}

		public String getShareUrl() {
			return shareUrl;
		}

		public String getShareImg() {
			return shareImg;
		}
	}
}
