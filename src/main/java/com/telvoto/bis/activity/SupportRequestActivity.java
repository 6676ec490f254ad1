/*
 * Collects a support request (name, email, a category, subcategory and item picked from three
 * single-choice dialogs, and a description) and sends it as one JSON string. Each picker list is
 * requested through a loader object started with execute() after a network check. The
 * handleresponse methods turn the static lists Categories, SubCategories and Products into name
 * arrays and rebuild the matching dialog; each must run only after its list has been filled. The
 * selected_* indices point into those lists and form a chain: a category is needed before
 * subcategories load, and a subcategory before items. In the rebuilt dialogs, changing a higher
 * choice clears the lower ones.
 */
package com.telvoto.bis.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.fragment.HeaderFragment;
import com.telvoto.bis.helper.AppConstant;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportRequestActivity extends Activity {
	EditText edit_name, edit_email,edit_description;
	/**
	 * The three picker fields are EditTexts whose taps open dialogs; send builds the Category
	 * value from their text, not from the list entries.
	 */
	EditText txt_category, txt_subcategory, txt_item;
	Button btn_send;
	ProgressBar progressBar1;
	/**
	 * Static lists that the handleresponse methods and the subcategory and item tap handlers index
	 * with the selected_* fields; while a list is still null, its handleresponse method throws on
	 * size().
	 */
	public static List<SerialName> Categories, SubCategories, Products;
	/**
	 * Name arrays parallel to the lists: entry i is getName() of list element i, so a tapped
	 * dialog row is also an index into the list.
	 */
	String[] Categories_arr;
	String[] Sub_Categories_arr;
	String[] Products_arr;
	/**
	 * Rebuilt on each matching handleresponse call; the row listeners reach the current dialog
	 * through these fields to dismiss it.
	 */
	AlertDialog ad_Categories;
	AlertDialog ad_Sub_Categories;
	AlertDialog ad_Products;
	/**
	 * -1 means nothing picked; otherwise an index into Categories, SubCategories or Products and
	 * the row checked when the dialog is built. send and the tap handlers use -1 to block later
	 * steps.
	 */
	int selected_Categories = -1;
	int selected_Sub_Categories = -1;
	int selected_Products = -1;
	/**
	 * Regex pattern for matching email address
	 */
	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
					+ "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

	/**
	 * Looks up the views and starts the first category load if a network is up. Builds empty
	 * subcategory and item dialogs, and sets tap handlers that each check the network before
	 * starting a load.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_support_request);
		edit_name = (EditText) findViewById(R.id.edit_name);
		edit_email = (EditText) findViewById(R.id.edit_email);
		txt_category = (EditText) findViewById(R.id.txt_category);
		txt_subcategory = (EditText) findViewById(R.id.txt_subcategory);
		txt_item = (EditText) findViewById(R.id.txt_item);
		edit_description = (EditText) findViewById(R.id.edit_description);

		btn_send = (Button) findViewById(R.id.btn_send);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		HeaderFragment fragment = (HeaderFragment) getFragmentManager()
				.findFragmentById(R.id.fragmentheader);
		fragment.setTitle(3);
		// Without a network only an error dialog shows and no categories load, so a later tap on
		// the category field is the way to retry.
		if (!AppConstant.isNetworkConnected()) {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
			dlgAlert.setMessage(getString(R.string.NoInterNetConnnectionDetialMessage));
			dlgAlert.setTitle(getString(R.string.error));
			dlgAlert.setPositiveButton(getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

						}
					});

			dlgAlert.setCancelable(true);
			dlgAlert.create().show();

		} else {
			// The bar goes visible before the loader starts; onFinishDataLoading hides it again.
			onStartDataLoading();
			supportrequestCategoriesDataLoader loader = new supportrequestCategoriesDataLoader(
					SupportRequestActivity.this, "home");
			loader.execute();
		}

		// This first handler reloads the categories on every tap; handleresponse_Categories and
		// handleresponse_Categories_show replace it with one that only shows the built dialog.
		txt_category.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!AppConstant.isNetworkConnected()) {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
							SupportRequestActivity.this);
					dlgAlert.setMessage(getString(R.string.NoInterNetConnnectionDetialMessage));
					dlgAlert.setTitle(getString(R.string.Msg_ErrorTitle));
					dlgAlert.setPositiveButton(
							getString(R.string.Msg_OK),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							});

					dlgAlert.setIcon(R.drawable.ic_launcher);
					dlgAlert.setCancelable(true);
					dlgAlert.create().show();
				} else {
					onStartDataLoading();
					supportrequestCategoriesDataLoader loader = new supportrequestCategoriesDataLoader(
							SupportRequestActivity.this, "");
					loader.execute();
				}

			}
		});
		// selected_Categories still holds its starting -1 here, so the title comes from the
		// subcategory string.
		String sub_title = getString(R.string.subcategory);
		if (selected_Categories != -1)
			sub_title = Categories.get(selected_Categories).getName();
		// With an empty array this dialog has no rows; handleresponse_Sub_Categories replaces
		// ad_Sub_Categories with one built from SubCategories.
		Sub_Categories_arr = new String[0];
		ad_Sub_Categories = new AlertDialog.Builder(this)
				.setSingleChoiceItems(Sub_Categories_arr, selected_Sub_Categories,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The listener reads the field, not the array given to the
								// builder, so a row index goes to whichever array the field holds
								// at tap time.
								txt_subcategory
										.setText(Sub_Categories_arr[which]);
								selected_Sub_Categories = which;
								ad_Sub_Categories.dismiss();

							}
						}).setIcon(R.drawable.ic_launcher).setTitle(sub_title)
				.create();
		txt_subcategory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!AppConstant.isNetworkConnected()) {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
							SupportRequestActivity.this);
					dlgAlert.setMessage(getString(R.string.NoInterNetConnnectionDetialMessage));
					dlgAlert.setTitle(getString(R.string.Msg_ErrorTitle));
					dlgAlert.setPositiveButton(
							getString(R.string.Msg_OK),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							});

					dlgAlert.setIcon(R.drawable.ic_launcher);
					dlgAlert.setCancelable(true);
					dlgAlert.create().show();
				} else {
					// Subcategories load only for a picked category, keyed by that category's
					// serial; otherwise the user is told to pick a category first.
					if (selected_Categories != -1) {
						onStartDataLoading();
						supportrequestSubCategoriesDataLoader loader = new supportrequestSubCategoriesDataLoader(
								SupportRequestActivity.this,
								Categories.get(selected_Categories).getSerial());
						loader.execute();
					}

					else {
						AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
								SupportRequestActivity.this);
						dlgAlert.setMessage(getString(R.string.selectcategoryfirst));
						dlgAlert.setTitle(getString(R.string.app_name));
						dlgAlert.setPositiveButton(
								getString(R.string.Msg_OK),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

									}
								});
						dlgAlert.setCancelable(true);
						dlgAlert.setIcon(R.drawable.ic_launcher);
						dlgAlert.create().show();
					}
				}

			}
		});
		// selected_Sub_Categories is still -1 here, so the title is the item string.
		String product_title = getString(R.string.item);
		if (selected_Sub_Categories != -1)
			product_title = SubCategories.get(selected_Sub_Categories).getName();
		Products_arr = new String[0];
		ad_Products = new AlertDialog.Builder(this)
				.setSingleChoiceItems(Products_arr, selected_Products,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								txt_item.setText(Products_arr[which]);
								selected_Products = which;
								ad_Products.dismiss();

							}
						}).setIcon(R.drawable.ic_launcher).setTitle(product_title)
				.create();
		txt_item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!AppConstant.isNetworkConnected()) {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
							SupportRequestActivity.this);
					dlgAlert.setMessage(getString(R.string.NoInterNetConnnectionDetialMessage));
					dlgAlert.setTitle(getString(R.string.Msg_ErrorTitle));
					dlgAlert.setPositiveButton(
							getString(R.string.Msg_OK),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							});

					dlgAlert.setCancelable(true);
					dlgAlert.setIcon(R.drawable.ic_launcher);
					dlgAlert.create().show();
				} else {
					// Items load for the picked subcategory's serial, which needs SubCategories to
					// still be the list that selected_Sub_Categories indexes.
					if (selected_Sub_Categories != -1) {
						onStartDataLoading();
						supportrequestProductssDataLoader loader = new supportrequestProductssDataLoader(
								SupportRequestActivity.this,
								SubCategories.get(selected_Sub_Categories).getSerial());
						loader.execute();
					} else {
						AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
								SupportRequestActivity.this);
						dlgAlert.setMessage(getString(R.string.selectsubcategoryfirst));
						dlgAlert.setTitle(getString(R.string.app_name));
						dlgAlert.setPositiveButton(
								getString(R.string.Msg_OK),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

									}
								});

						dlgAlert.setCancelable(true);
						dlgAlert.setIcon(R.drawable.ic_launcher);
						dlgAlert.create().show();
					}
				}

			}
		});

	}

	/**
	 * Validates in a fixed order and shows only the first failure as a toast. Any category whose
	 * text is not "others" (any case, in the current language: the categories come in it) also
	 * needs a subcategory, an item and a description. For "others", only the description is
	 * checked after the category.
	 */
	public void send(View v) {
		// Name and email are compared with the empty string, so text of only spaces passes. The
		// email regex must match the whole text. That means 1 to 256 local-part characters, @, a
		// label of 1 to 65 characters, then one or more dot-separated labels of 1 to 26
		// characters, so a domain with no dot, or a trailing space, fails.
		if (edit_name.getText().toString().equalsIgnoreCase(""))
			Toast.makeText(SupportRequestActivity.this, getString(R.string.Msg_RequiredFullName),
					Toast.LENGTH_SHORT).show();
		else if (edit_email.getText().toString().equalsIgnoreCase(""))
			Toast.makeText(SupportRequestActivity.this, getString(R.string.Msg_RequiredEmail),
					Toast.LENGTH_SHORT).show();
		else if (!(EMAIL_ADDRESS_PATTERN.matcher(edit_email.getText())
				.matches()))
			Toast.makeText(SupportRequestActivity.this, getString(R.string.Msg_FormateEmail),
					Toast.LENGTH_SHORT).show();
		else if (selected_Categories == -1)
			Toast.makeText(SupportRequestActivity.this, getString(R.string.selectcategoryfirst),
					Toast.LENGTH_SHORT).show();
		else if (!txt_category.getText().toString().equalsIgnoreCase(getString(R.string.others))) {
			// For any other category the chain must be complete: a subcategory, then an item, then
			// a description.
			if (selected_Sub_Categories == -1)
				Toast.makeText(SupportRequestActivity.this, getString(R.string.selectsubcategoryfirst),
						Toast.LENGTH_SHORT).show();
			else if (selected_Products == -1)
				Toast.makeText(SupportRequestActivity.this, getString(R.string.selectproductfirst),
						Toast.LENGTH_SHORT).show();
			else if(edit_description.getText().toString().equalsIgnoreCase("")) {
				Toast.makeText(SupportRequestActivity.this, getString(R.string.Msg_RequiredDescription),
						Toast.LENGTH_SHORT).show();
			} else {
				// Each put sits in its own try, so a failing key is logged and the others are
				// still added.
				JSONObject object = new JSONObject();
				try {
					object.put("Name", edit_name.getText().toString());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				try {
					object.put("Email", edit_email.getText().toString());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				try {
					// The same fixed suffix is appended to every description before it is sent.
					object.put("Description", edit_description.getText().toString()+"#&#&#");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				// Category is the three picked texts joined by hyphens: category Printers,
				// subcategory Laser and item X1 give Printers-Laser-X1.
				if (!txt_category.getText().toString()
						.equalsIgnoreCase(getString(R.string.others))) {
					try {
						object.put(
								"Category",
								txt_category.getText().toString()
										+ "-"
										+ txt_subcategory.getText().toString()
										+ "-" + txt_item.getText().toString());
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				} else {
					try {
						object.put("Category", txt_category.getText().toString());
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
				// The network is checked again at send time, since it may have dropped after the
				// lists loaded; with none, the JSON built here is not sent.
				if (!AppConstant.isNetworkConnected()) {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
					dlgAlert.setMessage(getString(R.string.NoInterNetConnnectionDetialMessage));
					dlgAlert.setTitle(getString(R.string.Msg_ErrorTitle));
					dlgAlert.setPositiveButton(getString(R.string.Msg_OK),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							});

					dlgAlert.setCancelable(true);
					dlgAlert.create().show();
				} else {
					if (selected_Products != -1) {

						onStartDataLoading();
						// The loader receives the request as the JSON object's string form.
						supportrequestDataLoader loader = new supportrequestDataLoader(
								object.toString(), SupportRequestActivity.this);
						loader.execute();
					} else {
						AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
						dlgAlert.setMessage(getString(R.string.selectcategoryfirst));
						dlgAlert.setTitle(getString(R.string.app_name));
						dlgAlert.setPositiveButton(getString(R.string.Msg_OK),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

									}
								});

						dlgAlert.setCancelable(true);
						dlgAlert.setIcon(R.drawable.ic_launcher);
						dlgAlert.create().show();
					}
				}
			}
		} else if(edit_description.getText().toString().equalsIgnoreCase("")){
			// For the others category the subcategory and item are skipped, but a description is
			// still required.
			Toast.makeText(SupportRequestActivity.this, getString(R.string.Msg_RequiredDescription),
					Toast.LENGTH_SHORT).show();
		} else {
			JSONObject object = new JSONObject();
			try {
				object.put("Name", edit_name.getText().toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			try {
				object.put("Email", edit_email.getText().toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			try {
				object.put("Description", edit_description.getText().toString()+"#&#&#");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			if (!txt_category.getText().toString().equalsIgnoreCase(getString(R.string.others))) {
				try {
					object.put(
							"Category",
							txt_category.getText().toString()
									+ "-"
									+ txt_subcategory.getText().toString()
									+ "-" + txt_item.getText().toString());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			} else {
				try {
					// Here the category text equals others, so Category holds only that text, with
					// no hyphenated parts.
					object.put("Category", txt_category.getText().toString());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			if (!AppConstant.isNetworkConnected()) {
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
				dlgAlert.setMessage(getString(R.string.NoInterNetConnnectionDetialMessage));
				dlgAlert.setTitle(getString(R.string.Msg_ErrorTitle));
				dlgAlert.setPositiveButton(getString(R.string.Msg_OK),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});

				dlgAlert.setCancelable(true);
				dlgAlert.create().show();
			} else {

				if (selected_Categories != -1) {
					onStartDataLoading();
					supportrequestDataLoader loader = new supportrequestDataLoader(
							object.toString(), SupportRequestActivity.this);
					loader.execute();
				} else {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
					dlgAlert.setMessage(getString(R.string.selectcategoryfirst));
					dlgAlert.setTitle(getString(R.string.app_name));
					dlgAlert.setPositiveButton(getString(R.string.Msg_OK),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							});

					dlgAlert.setCancelable(true);
					dlgAlert.setIcon(R.drawable.ic_launcher);
					dlgAlert.create().show();
				}
			}
		}
	}

	/**
	 * The bar stays visible until onFinishDataLoading is called.
	 */
	public void onStartDataLoading() {
		progressBar1.setVisibility(View.VISIBLE);
	}

	public void onFinishDataLoading() {
		progressBar1.setVisibility(View.GONE);
	}

	/**
	 * The analytics start and stop calls are paired with the activity's visible lifecycle.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Builds the category dialog from Categories without showing it, with the row at
	 * selected_Categories checked (none when -1). It then swaps the category field's handler so
	 * later taps open this dialog instead of reloading.
	 */
	public void handleresponse_Categories() {
		Categories_arr = new String[Categories.size()];
		for (int i = 0; i < Categories.size(); i++) {
			Categories_arr[i] = Categories.get(i).getName();

		}
		ad_Categories = new AlertDialog.Builder(this)
				.setSingleChoiceItems(Categories_arr, selected_Categories,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The text is set before the comparison below, while
								// selected_Categories still holds the old index.
								txt_category.setText(Categories_arr[which]);
								if (which != selected_Categories) {
									// the subcategory and item chosen belong to the old category
									selected_Sub_Categories = selected_Products = -1;
									txt_subcategory.setText("");
									txt_item.setText("");
								}
								selected_Categories = which;
								// The subcategory field appears once a category is picked.
								txt_subcategory.setVisibility(View.VISIBLE);
								ad_Categories.dismiss();

							}
						}).setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.pleaseselect).create();
		txt_category.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Scrolls the list to the checked row before showing.
				ad_Categories.getListView().setSelection(selected_Categories);
				ad_Categories.show();

			}
		});

	}

	/**
	 * Same build as handleresponse_Categories, then shows the dialog at once.
	 */
	public void handleresponse_Categories_show() {
		Categories_arr = new String[Categories.size()];
		for (int i = 0; i < Categories.size(); i++) {
			Categories_arr[i] = Categories.get(i).getName();

		}
		ad_Categories = new AlertDialog.Builder(this)
				.setSingleChoiceItems(Categories_arr, selected_Categories,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								txt_category.setText(Categories_arr[which]);
								if (which != selected_Categories) {
									// the subcategory and item chosen belong to the old category
									selected_Sub_Categories = selected_Products = -1;
									txt_subcategory.setText("");
									txt_item.setText("");
								}
								selected_Categories = which;
								txt_subcategory.setVisibility(View.VISIBLE);
								ad_Categories.dismiss();

							}
						}).setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.pleaseselect).create();
		txt_category.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ad_Categories.getListView().setSelection(selected_Categories);
				ad_Categories.show();

			}
		});
		ad_Categories.getListView().setSelection(selected_Categories);
		ad_Categories.show();

	}

	/**
	 * Each call rebuilds the dialog from the current SubCategories, titled with the picked
	 * category's name, and shows it. Picking a different row clears the chosen item.
	 */
	public void handleresponse_Sub_Categories() {
		String sub_title = getString(R.string.subcategory);
		if (selected_Categories != -1)
			sub_title = Categories.get(selected_Categories).getName();
		Sub_Categories_arr = new String[SubCategories.size()];
		for (int i = 0; i < SubCategories.size(); i++) {
			Sub_Categories_arr[i] = SubCategories.get(i).getName();

		}

		ad_Sub_Categories = new AlertDialog.Builder(this)
				.setSingleChoiceItems(Sub_Categories_arr, selected_Sub_Categories,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								txt_subcategory
										.setText(Sub_Categories_arr[which]);
								if (which != selected_Sub_Categories) {
									selected_Products = -1;
									txt_item.setText("");
								}
								selected_Sub_Categories = which;
								// The item field appears once a subcategory is picked.
								txt_item.setVisibility(View.VISIBLE);
								ad_Sub_Categories.dismiss();

							}
						}).setIcon(R.drawable.ic_launcher).setTitle(sub_title)
				.create();
		ad_Sub_Categories.getListView().setSelection(selected_Sub_Categories);
		ad_Sub_Categories.show();
	}

	/**
	 * Rebuilds and shows the item dialog from Products, titled with the picked subcategory's name;
	 * items are the last level, so picking one clears nothing.
	 */
	public void handleresponse_Products() {
		String product_title = getString(R.string.item);
		if (selected_Sub_Categories != -1)
			product_title = SubCategories.get(selected_Sub_Categories).getName();

		Products_arr = new String[Products.size()];
		for (int i = 0; i < Products.size(); i++) {
			Products_arr[i] = Products.get(i).getName();

		}
		ad_Products = new AlertDialog.Builder(this)
				.setSingleChoiceItems(Products_arr, selected_Products,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								txt_item.setText(Products_arr[which]);
								selected_Products = which;
								ad_Products.dismiss();

							}
						}).setIcon(R.drawable.ic_launcher).setTitle(product_title)
				.create();
		ad_Products.getListView().setSelection(selected_Products);
		ad_Products.show();
	}

	/**
	 * Shows the success dialog. OK starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes
	 * this activity and any above an existing MainActivity in the task. Dismissing with back
	 * leaves the form open.
	 */
	public void HandleResponse() {
		AlertDialog alert = new AlertDialog.Builder(this).create();
		alert.setTitle(getString(R.string.app_name));
		alert.setMessage(getString(R.string.Msg_EmailSuccess));
		alert.setButton(getString(R.string.Msg_OK),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(SupportRequestActivity.this,
								MainActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

					}
				});
		alert.setIcon(R.drawable.ic_launcher);
		alert.show();

	}
}
