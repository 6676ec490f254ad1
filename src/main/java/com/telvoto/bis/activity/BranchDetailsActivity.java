/*
 * Shows one branch, received as a Parcelable extra under the ".model.branch" key that
 * BranchsActivity uses. onCreate copies the branch fields into members and fills the views. It
 * hides the phone row and call button when there is no phone number. A single click listener
 * switches on the view id to build share, dial or map intents from those members, so the members
 * must be filled before any button is pressed.
 */
package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.fragment.HeaderFragment;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.model.Branch;

public class BranchDetailsActivity extends Activity {

	LinearLayout phoneLinearLayout;
	Button shareButton; 
	Button callButton; 
	Button driveButton; 
	TextView branchsNameTextView;
	TextView branchsAddressTextView;
	TextView branchsphoneTextView;
	String branchName;
	String branchAddress;
	String branchPhone;
	double branchLatitude;
	double branchLongitude;
	String branchSerial;
	Branch branch;
	

	
	/**
	 * One listener serves all three buttons. The switch uses the id of the clicked view to pick
	 * the intent.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.share_button:
			{
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = null;
				// CurrentLanguage must be non-null here. When it equals MainActivity.L1 ignoring
				// case, fixed English text with AppConstant.branch_url is used. Otherwise the text
				// is built from localized string resources with branch_url_ar.
				if(Settings.CurrentLanguage.compareToIgnoreCase(MainActivity.L1)==0)
				{
			     shareBody = "I would Like to Share This Branch With You,\nName : "+ branchName +
						"\n Address : "+branchAddress+
						"\n Tele :"+branchPhone + 
						"\nlink "+ AppConstant.branch_url+branchSerial+"\nThank you,";
			}
				else
				{
				shareBody =getString(R.string.Msg_Sharebranch) + " " +
										branchName + "\n" +
					     			 " " +getString(R.string.Msg_Shareaddress) + branchAddress + "\n" +
					     			 " " +getString(R.string.Msg_Sharephone)+branchPhone + "\n" +
					     			 AppConstant.branch_url_ar+branchSerial+"\n" +
					     			 getString(R.string.thankyou);
				}
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "BIS Branch : " + branchName);
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));			
			}
			break;
			case R.id.call_button:
			{
				// An empty phone number does nothing. The call button is also hidden in onCreate
				// for that case.
				if(!branchPhone.isEmpty())
				{
					Intent callIntent = new Intent(Intent.ACTION_DIAL);
					// "02" is prefixed to the stored number, so "1234567" dials "tel:021234567".
					// ACTION_DIAL only opens the dialer and does not place the call.
					callIntent.setData(Uri.parse("tel:02"+branchPhone));
					startActivity(callIntent);
				}
			}
			break;
			case R.id.drive_button:{
				// Builds a geo URI that searches for the coordinates with the name as a label:
				// latitude 30.1, longitude 31.2 and name X give "geo:0,0?q=30.1,31.2 (X)".
				Intent intent = 
						   new Intent(android.content.Intent.ACTION_VIEW,
							Uri.parse("geo:0,0?q=" +
									branchLatitude +
									"," +
									branchLongitude +
									" (" + 
									branchName + 
									")"
									)
							);
							startActivity(intent);
			}
			break;
			default:
				break;
			}
			
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_branche_details);
		HeaderFragment headerFragment = (HeaderFragment)getFragmentManager()
				.findFragmentById(R.id.fragmentheader);

		headerFragment.setTitle(4);
		phoneLinearLayout = (LinearLayout)findViewById(R.id.phone_layout);
		branchsNameTextView = (TextView)findViewById(R.id.textView_branche_name);
		branchsAddressTextView = (TextView)findViewById(R.id.textView_address_content);
		branchsphoneTextView = (TextView)findViewById(R.id.textView_phone_number);
		callButton = (Button)findViewById(R.id.call_button);
		driveButton = (Button)findViewById(R.id.drive_button);
		shareButton = (Button)findViewById(R.id.share_button);
		callButton.setOnClickListener(onClickListener);
		driveButton.setOnClickListener(onClickListener);
		shareButton.setOnClickListener(onClickListener);
		// Extras must be present and hold the branch under this exact key. If getExtras returns
		// null, onCreate throws.
		branch = getIntent().getExtras().getParcelable(".model.branch");
		branchName 	 = branch.getName();
		branchAddress= branch.getAddress();
		branchPhone  = branch.getPhone();
		// Coordinates arrive as strings and must parse as decimals; a null or non-numeric value
		// makes onCreate throw.
		branchLongitude = Double.parseDouble(branch.getLocationLongitude());
		branchLatitude = Double.parseDouble(branch.getLocationLatitude());
		branchSerial = branch.getSerial();
		branchsNameTextView.setText(branchName);
		branchsAddressTextView.setText(branchAddress);
		// With no phone number, both the phone row and the call button are removed from the layout
		// rather than showing an empty number.
		if(branchPhone.isEmpty())
		{
			phoneLinearLayout.setVisibility(View.GONE);
			callButton.setVisibility(View.GONE);
			
		}
		else
		branchsphoneTextView.setText(branchPhone);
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
