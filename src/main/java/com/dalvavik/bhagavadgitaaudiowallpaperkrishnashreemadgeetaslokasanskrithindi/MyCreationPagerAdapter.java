/*
 * Supplies ViewPager pages, one per entry of the body-text list. Each page shows a title, the body
 * text and a shloka framed by "||", in fonts loaded from assets. Tapping a page hides the vertical
 * seek bar of second_activity and of Fav_Display wherever those are set. The page in front writes
 * its shloka into a static share field of one of those screens.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MyCreationPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList <String> titles;
    ArrayList<String> shlokas;
    ArrayList <String> fieldTexts;
    LayoutInflater inflater;
    /**
     * Static and reassigned for every inflated page, so they refer to the page created last. That
     * can be a preloaded neighbour rather than the page on screen.
     */
    public static ScrollView scrollView;
    public static LinearLayout lay;


    /**
     * Argument order differs from field order: list becomes the body texts, titleList the titles
     * and str the shlokas. The page count follows list, so the other two need at least as many
     * entries.
     */
    public MyCreationPagerAdapter(Context context, ArrayList<String> list, ArrayList<String> titleList, ArrayList<String> str) {
        this.context = context;
        fieldTexts = list;
        titles = titleList;
        shlokas = str;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by their root view, so the inflated layout's root must be a
        // LinearLayout, here and in destroyItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return fieldTexts.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.light_studio_image_pageradapter, container, false);

        TextView title = (TextView) view.findViewById(R.id.txt_title);
        TextView text = (TextView) view.findViewById(R.id.txt_field);
        TextView shlokas = (TextView)view.findViewById(R.id.txt_shloka);

        lay = view.findViewById(R.id.lay);
        scrollView = view.findViewById(R.id.scrol);

        title.setTypeface(Typeface.createFromAsset(context.getAssets(), "TrajanPro3-Regular.otf"));
        shlokas.setTypeface(Typeface.createFromAsset(context.getAssets(), "TrajanPro3-Bold.otf"));
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), "TrajanPro3-Regular.otf"));

        text.setText(this.fieldTexts.get(position));
        title.setText(this.titles.get(position));
        shlokas.setText("||"+this.shlokas.get(position)+"||");

        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(second_activity.seek_vert != null) {
                    second_activity.seek_vert.setVisibility(View.GONE);
                }
                if(Fav_Display.seek_vert != null) {
                    Fav_Display.seek_vert.setVisibility(View.GONE);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Written for the page on screen, not for a preloaded neighbour, so the share text holds
        // the shloka being read, wrapped in "||".
        if (Utils.isfav_act) {
            // Utils.isfav_act chooses which screen's field receives the text.
            Fav_Display.slok_share = "||" + shlokas.get(position) + "||";
        } else {
            second_activity.slok_share = "||" + shlokas.get(position) + "||";
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
