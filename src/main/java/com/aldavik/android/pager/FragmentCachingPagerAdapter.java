/*
 * Keeps a position-to-fragment map alongside FragmentStatePagerAdapter so callers can reach the
 * fragment currently shown at a page. instantiateItem records whatever fragment the base class
 * returns and destroyItem drops it, so the map holds only live pages.
 */
package com.aldavik.android.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentCachingPagerAdapter extends FragmentStatePagerAdapter {

	private SparseArray<Fragment> fragments;

	public FragmentCachingPagerAdapter(FragmentManager fm) {
		super(fm);
		fragments = new SparseArray<>();
	}

	// Creates the page item and remembers its fragment.
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		fragments.put(position, fragment);
		return fragment;
	}

	// Forgets the fragment before the page item is destroyed.
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	/**
	 * Returns null for a page that is not instantiated at the moment.
	 */
	public Fragment getCachedFragment(int position) {
		return fragments.get(position);
	}
}
