/*
 * Binds a list of strings to catagory_row rows for the Start screen. Each title is drawn in a font
 * loaded from assets, and each row plays a left-to-right animation. Clicking a row calls a method
 * on the host activity chosen by the row's position, so the Context passed in must be a Start.
 * Positions 0 to 2 show an interstitial and then apply a push-left transition. Positions 3 and 4
 * open other screens without that transition.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class startlist_adaptor extends RecyclerView.Adapter<startlist_adaptor.MyViewHolder> {
    SharedPreferences preferences ;
    private Context mContext;
    private ArrayList<String> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,count;
        public LinearLayout relativeMain;


        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);

            relativeMain = (LinearLayout) view.findViewById(R.id.relativeMain);

        }
    }

    /**
     * The list is kept by reference, so later changes show up in getItemCount and binding once the
     * adapter is notified.
     */
    public startlist_adaptor(Context mContext, ArrayList<String> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.catagory_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        preferences = mContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // The font file is read from assets again on every bind. The file name must match the
        // asset exactly, including the spaces.
        Typeface typeFace=Typeface.createFromAsset(mContext.getAssets(),"Ananda Namaste.ttf");
        holder.title.setTypeface(typeFace);

        holder.title.setText(albumList.get(position));

        // A row layout without a relativeMain view gets neither a click handler nor the animation.
        if (holder.relativeMain != null) {
            holder.relativeMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time picks the action. Row 1 calls
                    // showInterstitial3 and row 2 calls showInterstitial2, so the method numbers
                    // do not follow the row order.
                    switch (position) {
                        case 0: {
                            ((Start) mContext).showInterstitial();
                            break;
                        }
                        case 1: {
                            ((Start) mContext).showInterstitial3();
                            break;
                        }
                        case 2: {
                            ((Start) mContext).showInterstitial2();
                            break;
                        }
                        // Cases 3 and 4 return early and skip the transition below. The default
                        // case does the same, so any position past 4 does nothing.
                        case 3: {
                            ((Start) mContext).BlinkAct();
                            return;
                        }
                        case 4: {
                            ((Start) mContext).WallAct();
                            return;
                        }
                        default:
                            return;
                    }

                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
            // Apply animation
            Animation swipe_left = AnimationUtils.loadAnimation(mContext, R.anim.lefttoright);
            // This runs on every bind, so rows that scroll back into view animate again.
            holder.itemView.startAnimation(swipe_left);
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
