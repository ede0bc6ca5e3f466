package com.callevex.nativead.vivo;

import android.graphics.Bitmap;

public class VivoUIBean {
	public int getAppStatus() {
		return appStatus;
	}

	public void setAppStatus(int appStatus) {
		this.appStatus = appStatus;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	private int type;
	private int appStatus;
	private String iconUrl;
	private String title;
	private String imgUrl;
	private Bitmap logo;
	private String desc;

	public VivoUIBean(String iconUrl, String title, String imgUrl, Bitmap logo, String desc) {
		this.iconUrl = iconUrl;
		this.title = title;
		this.imgUrl = imgUrl;
		this.logo = logo;
		this.desc = desc;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Bitmap getLogo() {
		return logo;
	}

	public void setLogo(Bitmap logo) {
		this.logo = logo;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
