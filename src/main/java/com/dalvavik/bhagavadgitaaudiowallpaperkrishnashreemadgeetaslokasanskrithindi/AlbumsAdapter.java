/*
 * Lists a category's shloks as numbered rows and turns a tap on a row into a second_activity
 * launch on that shlok. The constructor's list drives both the row count and the row text. The
 * category's id and title go into every tap's intent, so the reader can query the same chapter and
 * show its title, and the row's position becomes the reader's starting page.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row per shlok of a category, numbered from 1. A tap opens the reader on that shlok.
 */
public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    private Context mContext;
    private String categoryName;
    /**
     * Row i shows entry i, so this order must match the reader's page order for a tap to land on
     * the shlok the row names.
     */
    private ArrayList<String> shlokDescriptions;
    private int categoryType;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout relativeMain;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            relativeMain = (LinearLayout) view.findViewById(R.id.relativeMain);
        }
    }

    public AlbumsAdapter(Context mContext, String categoryName, ArrayList<String> shlokDescriptions, int categoryType) {
        this.mContext = mContext;
        this.categoryName = categoryName;
        this.shlokDescriptions = shlokDescriptions;
        this.categoryType = categoryType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.catagory_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows are numbered from 1 while positions start at 0: position 0 with text "X" shows "1.
        // X".
        holder.title.setText((position + 1) + ". " + shlokDescriptions.get(position));
        holder.relativeMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, second_activity.class);
                intent.putExtra("cat_id", categoryType);
                intent.putExtra("page_title", categoryName);
                // The position is the reader's starting page index, not the shlok's number.
                intent.putExtra("pos", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shlokDescriptions.size();
    }
}
