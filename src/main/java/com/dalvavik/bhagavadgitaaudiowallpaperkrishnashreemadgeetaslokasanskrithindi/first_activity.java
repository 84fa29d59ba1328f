/*
 * Lists the shlok descriptions of one chapter, chosen by the numeric "catagoryType" intent extra,
 * and closes when the toolbar's up button is pressed. onCreate opens the DatabaseAccess singleton
 * and reads the chapter name and one description per shlok from Shlok_table. It then hands the
 * name, the descriptions and the chapter number to AlbumsAdapter.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class first_activity extends AppCompatActivity
{
    String categoryType;

    String categoryName;

    DatabaseAccess databaseAccess;
    private AlbumsAdapter adapter;
    private RecyclerView recyclerView;
    ArrayList<String> shlokDescriptions;

    // Array of number of shloks for each category
    int [] shlokCounts = {0, 39, 71, 42, 42, 27, 42, 30, 28, 34, 40, 52, 16, 30, 24 , 19, 19, 26, 76};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config.hidestatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_wrapper);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView app_title= (TextView)findViewById(R.id.app_title);
        app_title.setText("Catagory");
        if (getSupportActionBar() != null)  getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize data base
        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        // Open shlok type based on selection from start
        Intent intentget= getIntent();
        // The extra must be a decimal number, or each Integer.parseInt below throws. It is both
        // the primary_id and the index into shlokCounts, so only 0 to 18 are in range.
        categoryType= intentget.getStringExtra("catagoryType");

        // Get Shlok heading i.e chapter/category name
        List<String> categoryNames= databaseAccess.getData("SELECT cat_name FROM Shlok_table where primary_id=" + Integer.parseInt(categoryType)+ " AND secondary_id=1");
        // This replaces the placeholder title. get(0) needs a row with secondary_id 1 for this
        // chapter.
        app_title.setText(categoryNames.get(0).replace("\n", ""));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Collecting description category wise
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        shlokDescriptions = new ArrayList<String>();
        // Runs one query per shlok. Chapter 2 gives 71 queries, for secondary_id 1 to 71. Chapter
        // 0 has a count of 0 and leaves the list empty.
        for(int i=0; i < shlokCounts[Integer.parseInt(categoryType)]; i++)
        {
            // Only the first row of each result is kept, and a missing secondary_id makes get(0)
            // throw.
            shlokDescriptions.add(i , databaseAccess.getData("SELECT shlok_desc FROM Shlok_table where primary_id=" + Integer.parseInt(categoryType) + " AND secondary_id=" + (i + 1)).get(0));
        }

        categoryName = categoryNames.get(0).replace("\n", "");
        adapter = new AlbumsAdapter(this, categoryName, shlokDescriptions, Integer.parseInt(categoryType));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate just closes this screen.
        if(id==android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
