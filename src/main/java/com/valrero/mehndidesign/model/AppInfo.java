package com.valrero.mehndidesign.model;

/**
 * One entry of the apps list: its name, icon, store link, category API, package, short
 * description and title.
 */
public class AppInfo {
	private String name;
	private String icon;
	private String link;
	private String api;
	private String packageName;
	private String shortDescription;
	private String title;

	public AppInfo(String name, String icon, String link, String api, String packageName, String shortDescription, String title) {
		this.name = name;
		this.icon = icon;
		this.link = link;
		this.api = api;
		this.packageName = packageName;
		this.shortDescription = shortDescription;
		this.title = title;
	}

	public String getName() {
		return name;
	}

	/**
	 * The app's store link.
	 */
	public String getUrl() {
		return link;
	}

	/**
	 * The API URL of the app's category menu.
	 */
	public String getMenuUrl() {
		return api;
	}

	public String getImageUrl() {
		return icon;
	}

	public String getDescription() {
		return shortDescription;
	}

	@Override
	public String toString() {
		return "AppInfo{" +
				"name='" + name + '\'' +
				", icon='" + icon + '\'' +
				", link='" + link + '\'' +
				", api='" + api + '\'' +
				", packageName='" + packageName + '\'' +
				", shortDescription='" + shortDescription + '\'' +
				", title='" + title + '\'' +
				'}';
	}
}
