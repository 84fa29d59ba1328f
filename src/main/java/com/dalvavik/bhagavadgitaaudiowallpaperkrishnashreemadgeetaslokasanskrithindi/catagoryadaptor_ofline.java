/*
 * RecyclerView adapter for a chapter list. Each row shows its 1-based number, a count from shloks,
 * a title taken from the album string, and a SeekBar whose maximum comes from num and whose
 * progress is read from "MyPref" under the row number as key. Tapping a row calls
 * MainActivity.start(position) only while Utils.report is 0, and the context must be a
 * MainActivity for that cast to succeed.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class catagoryadaptor_ofline extends RecyclerView.Adapter<catagoryadaptor_ofline.MyViewHolder>
{

	private Context mContext;
	private ArrayList<String> albumList;
	SharedPreferences preferences;
	String titleParts[];


	public class MyViewHolder extends RecyclerView.ViewHolder 
	{
		public TextView title,count;
		TextView t_no,audio_sloka;
		SeekBar seekBar;
		public LinearLayout relativeMain;
		
		
		public MyViewHolder(View view) 
		{
			super(view);
			title = (TextView) view.findViewById(R.id.title);
			t_no=(TextView)view.findViewById(R.id.txt_no);
			audio_sloka=(TextView)view.findViewById(R.id.txt_shlok);
			seekBar=(SeekBar)view.findViewById(R.id.seekBar);
			relativeMain = (LinearLayout)view.findViewById(R.id.relativeMain);
		}
	}

	/**
	 * Both arrays have 18 entries and are indexed by position. A list longer than 18 throws
	 * ArrayIndexOutOfBoundsException when binding.
	 */
	String num[] = { "40", "70", "42", "41", "27", "47", "29", "27", "34", "40", "52", "18", "33", "27", "20", "23", "28","75" };
	String shloks[] = { "47", "72", "43", "42", "29", "47", "30", "28", "34", "42", "55", "20", "34", "27", "20", "24", "28","78" };
	
	public catagoryadaptor_ofline(Context mContext, ArrayList<String> albumList) 
	{
		this.mContext = mContext;
		this.albumList = albumList;
	}
	
	/**
	 * Gives every position its own view type, so a holder is never reused for another position.
	 * onCreateViewHolder ignores the type and inflates the same layout.
	 */
	@Override
	public int getItemViewType(int position) 
	{
		return position;
	}
	
	@Override
	public catagoryadaptor_ofline.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
	{
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.catagory_row_first	, parent, false);
	
		return new MyViewHolder(itemView);
	}
	
	public boolean isOnline() 
	{
		ConnectivityManager cm = (ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	
	
	@Override
	public void onBindViewHolder(catagoryadaptor_ofline.MyViewHolder holder, final int position) 
	{
         preferences = this.mContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		 // Example: position 0 shows "1", with a SeekBar maximum of 40 and the progress stored
		 // under key "1".
		 int p=position+1;
		holder.t_no.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "Ananda Namaste.ttf"));
		holder.t_no.setText(""+p);
		holder.audio_sloka.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "Ananda Namaste.ttf"));
		holder.audio_sloka.setText("\u0936\u094d\u0932\u094b\u0915 "+shloks[position]);
		holder.seekBar.setMax(Integer.valueOf((num[position])));
		holder.seekBar.setProgress(preferences.getInt(String.valueOf(p),0));

		holder.title.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "Ananda Namaste.ttf"));
		
		try {
			// The text after the first "~" becomes the title. An entry without "~" throws at index
			// 1, the exception is logged, and the title keeps its earlier text.
			titleParts = albumList.get(position).split("~");
			holder.title.setText(titleParts[1]);

		} catch (Exception e) {
			e.printStackTrace();
		}

		if(holder.relativeMain!=null) {
			holder.relativeMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
			    if (Utils.report == 0) {
						((MainActivity) mContext).start(position);
				}
				}
			});
		}
	}

	@Override
	public int getItemCount() 
	{
		return albumList.size();
	}
}
