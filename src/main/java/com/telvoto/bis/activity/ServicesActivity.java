package com.telvoto.bis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import cash.AbsListViewBaseActivity;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.data.GetServicesData;
import com.telvoto.bis.fragment.HeaderFragment;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.model.Services;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the service names and opens the details screen for the tapped row.
 */
public class ServicesActivity extends AbsListViewBaseActivity implements AdapterView.OnItemClickListener {

	private List<Services> servicesList;
	GetServicesData getServicesData = null;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_services);

		HeaderFragment headerFragment = (HeaderFragment)getFragmentManager()
				.findFragmentById(R.id.fragmentheader);
		headerFragment.setTitle(1);

		servicesList = new ArrayList<Services>();
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.GONE);
		if(AppConstant.isNetworkConnected())
		{
		getServicesData = new GetServicesData(this, progressBar);
		getServicesData.execute();
		}else{
		AppConstant.showAlertDialog(ServicesActivity.this,getResources().getString(R.string.error), getResources().getString(R.string.NoInterNetConnnectionDetialMessage));
		}
	}

	public void setupListView(List<Services> serviceslist) {
		// onItemClick looks rows up in servicesList by position.
		servicesList = serviceslist;
		List<String> names = new ArrayList<String>();
		for (Services services : serviceslist)
			names.add(services.getName());
		ListView listView = (ListView) findViewById(R.id.servicesmainList);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.branche_list_item, R.id.branche_name_textview, names));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Services services = servicesList.get(position);
		Intent intent = new Intent(ServicesActivity.this, ServicesDetailsActivity.class);
		intent.putExtra("names", services.getName());
		intent.putExtra("desc", services.getDescription());
		intent.putExtra("image_id", services.getImageURL());
		intent.putExtra("serial", services.getSerial());
		startActivity(intent);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
