/*
 * Plain holder for one app entry with id, name, package and icon strings, plus a getter and setter
 * for each field. The constructor takes them in the order id, name, package, icon.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

public class app_list
{
	public String app_id;
	public String app_pkg;
	public String app_name;
	public String app_icon;

	public app_list(String app_id,String app_name,String app_pkg,String app_icon)
	{
		this.app_id = app_id;
		this.app_name = app_name;
		this.app_pkg = app_pkg;
		this.app_icon = app_icon;
	}

	public String get_id() {
		return app_id;
	}

	public void set_id(String app_id) {
		this.app_id = app_id;
	}

	public String get_name() {
		return app_name;
	}

	public void set_name(String app_name) {
		this.app_name = app_name;
	}

	public String get_pkg() {
		return app_pkg;
	}

	public void set_pkg(String app_pkg) {
		this.app_pkg = app_pkg;
	}

	public String get_icon() {
		return app_icon;
	}

	public void set_icon(String app_icon) {
		this.app_icon = app_icon;
	}

}
