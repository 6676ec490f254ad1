package com.telvoto.bis.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvoto.bis.model.Ads;

import java.util.List;

/**
 * One TestFragment a page, each showing one ad's picture.
 */
public class TestFragmentAdapter extends FragmentPagerAdapter {

	private List<Ads> adsList;

	public TestFragmentAdapter(FragmentManager fm, List<Ads> adsList) {
		super(fm);
		this.adsList = adsList;
	}

	@Override
	public Fragment getItem(int position) {
		return TestFragment.newInstance(adsList.get(position).getPhotoBitmap());
	}

	@Override
	public int getCount() {
		return adsList.size();
	}
}
