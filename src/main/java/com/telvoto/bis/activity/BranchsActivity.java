/*
 * Lists branches by name. onCreate builds image display options, initializes the image loader and,
 * when online, starts GetBranchesData with the progress bar; otherwise it shows an error alert.
 * setupListView takes a loaded list and binds it to the ListView through the inner adapter, which
 * recycles row views with a ViewHolder. Tapping a row sends that Branch, as a Parcelable under
 * ".model.branch", to BranchDetailsActivity.
 */
package com.telvoto.bis.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cash.AbsListViewBaseActivity;
import cash.application;

import com.google.analytics.tracking.android.EasyTracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.telvoto.bis.R;
import com.telvoto.bis.data.GetBranchesData;
import com.telvoto.bis.fragment.HeaderFragment;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.model.Branch;

import java.util.ArrayList;
import java.util.List;

public class BranchsActivity extends AbsListViewBaseActivity implements AdapterView.OnItemClickListener{

	/**
	 * Starts empty and is replaced in setupListView. onItemClick indexes into it, and the click
	 * listener is only attached once it is replaced.
	 */
	private List<Branch> brancheList;
	private ListView listView;
	GetBranchesData getBranchesData = null;	
	ProgressBar progressBar;
	
	/**
	 * The adapter builds its own identical options, so these cover only image loads started from
	 * the activity.
	 */
	public DisplayImageOptions options;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_branches);
		
		HeaderFragment headerFragment = (HeaderFragment)getFragmentManager()
				.findFragmentById(R.id.fragmentheader);	
		headerFragment.setTitle(4);
		
		//init imageLoader
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loading_image)
		.showImageForEmptyUri(R.drawable.loading_image)
		.showImageOnFail(R.drawable.loading_image)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		application.initImageLoader(getApplicationContext());
		
		brancheList = new ArrayList<Branch>();
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		// Starts hidden. The same bar is handed to GetBranchesData.
		progressBar.setVisibility(View.GONE);
		if(AppConstant.isNetworkConnected())
		{
		getBranchesData = new GetBranchesData(this,progressBar);
		getBranchesData.execute();
		}else{
     	 AppConstant.showAlertDialog(BranchsActivity.this,getResources().getString(R.string.error), getResources().getString(R.string.NoInterNetConnnectionDetialMessage));
       }
			}
	
	public void setupListView(List<Branch>  branchelist) {
		// The same list object is kept here and given to the adapter, so a row position maps
		// directly to brancheList.get(position) in onItemClick.
		brancheList = branchelist;
		BrancheCustomListViewAdapter adapter = null;
		listView = (ListView) findViewById(R.id.branchesmainList);
		adapter = new BrancheCustomListViewAdapter(this,
				R.layout.branche_list_item, branchelist);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    	// The ".model.branch" key must match the key BranchDetailsActivity reads with
    	// getParcelable.
    	Branch  branche = brancheList.get(position);
    	Intent intent = new Intent(BranchsActivity.this, BranchDetailsActivity.class);
    	intent.putExtra(".model.branch", branche);
		startActivity(intent);
    }

	// custom adapter for listView
	 
	class BrancheCustomListViewAdapter extends BaseAdapter {
		
		Context _context;
		List<Branch> Branches_lst;
		DisplayImageOptions options;
		/**
		 * Keeps the list by reference, so getCount and getView reflect the list that was passed
		 * in.
		 */
		public BrancheCustomListViewAdapter(Context context,int resourceId,List<Branch> Branches) {
			_context = context;
			Branches_lst = Branches;
			options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading_image)
			.showImageForEmptyUri(R.drawable.loading_image)
			.showImageOnFail(R.drawable.loading_image)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
			application.initImageLoader(_context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			Branch branch = Branches_lst.get(position);
			LayoutInflater mInflater = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewHolder holder;
			// Inflates a row only when the ListView offers no recycled view. The holder is stored
			// in the view tag, so recycled rows skip findViewById.
			if (convertView == null) {
				
			convertView = mInflater.inflate(R.layout.branche_list_item, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.branche_name_textview);
 			convertView.setTag(holder);
 			} else {
			  holder = (ViewHolder) convertView.getTag();
			}
			    // Only the branch name is shown in a row, even though image options were set up.
			    holder.nameView.setText(branch.getName());
            return convertView;
        }

        @Override
        public int getCount() {
            return Branches_lst.size();
        }

        @Override
        public Object getItem(int position) {
        	// No item is exposed here, so the Branch for a row is looked up by position in
        	// brancheList instead.
        	return null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position, which onItemClick receives but does not use.
            return position;
        }
        
        /**
         * Caches the name TextView of an inflated row so recycled rows can be rebound directly.
         */
        private class ViewHolder {
            TextView nameView;
    		}
    }
	 
	@Override
	public void onStart()
	{
		super.onStart();
		// Paired with activityStop in onStop so analytics counts only the time this list is
		// visible.
		EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		

	}
	

}
