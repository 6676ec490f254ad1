package com.telvoto.bis.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvoto.bis.R;
import com.telvoto.bis.model.Ads;

import java.util.List;

/**
 * The main screen's pager: one page an ad, its picture as the page's background.
 */
public class Help_Activity_Adapter extends PagerAdapter {

	private Context context;
	private List<Ads> adsList;

	public Help_Activity_Adapter(Context context, List<Ads> adsList) {
		this.context = context;
		this.adsList = adsList;
	}

	@Override
	public int getCount() {
		return adsList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.custom_home_icon, container, false);
		RelativeLayout img_ads = (RelativeLayout) view.findViewById(R.id.img_ads);
		img_ads.setBackground(new BitmapDrawable(context.getResources(), adsList.get(position).getPhotoBitmap()));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
