/*
 * Builds one ViewPager page per vachan string, showing the text parsed from HTML with a 1-based
 * "||वचन n||" label in bundled fonts. getCount follows the list passed in, so the pager shows
 * exactly the list that Vachan_Display holds.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class Vachan_PagerAdapter extends PagerAdapter{

	ArrayList<String> vachans;
	Context context;
	LayoutInflater inflater;

	public Vachan_PagerAdapter(Context context,ArrayList<String> vachans){
		this.context = context;
		this.vachans = vachans;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Casts the page to LinearLayout, so the root of vachan_pageradapter has to be one;
		// isViewFromObject relies on the same cast.
		container.removeView((LinearLayout) object);
	}

	@Override
	public int getCount() {
		return vachans.size();
	}

	public  Object instantiateItem(ViewGroup container, int position) {
		// attachToRoot is false, so the page is added just once, by the addView below.
		View page = inflater.inflate(R.layout.vachan_pageradapter,container,false);
		TextView link_title = (TextView)page.findViewById(R.id.txt_title);
		TextView link_field = (TextView)page.findViewById(R.id.txt_field);
		TextView link_shloka = (TextView)page.findViewById(R.id.txt_shloka);

		// The typefaces are loaded from assets again for every page built.
		link_title.setTypeface(Typeface.createFromAsset(context.getAssets(),"TrajanPro3-Regular.otf"));
		link_shloka.setTypeface(Typeface.createFromAsset(context.getAssets(),"TrajanPro3-Bold.otf"));
		link_field.setTypeface(Typeface.createFromAsset(context.getAssets(),"TrajanPro3-Regular.otf"));

		link_field.setText(Html.fromHtml(vachans.get(position)));
		link_shloka.setText("||वचन "+(position+1)+"||");
		// This value is overwritten for every page built, and the pager also builds the pages next
		// to the visible one, so it holds the label of the last page created.
		Vachan_Display.share_vachan = "||वचन "+(position+1)+"||";
		container.addView(page);
		return page;}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((LinearLayout) object);
	}
}
