package com.aldavik.android.pager;

import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v4.b.w;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentCachingPagerAdapter extends w {

	/**
	 * Keyed by page position, holding only pages that are currently instantiated.
	 */
	private SparseArray<m> fragments;

	public FragmentCachingPagerAdapter(r fm) {
		super(fm);
		fragments = new SparseArray<>();
	}

	// Creates the page item and remembers its fragment.
	@Override
	public Object a(ViewGroup container, int position) {
		// The superclass creates or reattaches the fragment; caching it here lets callers reach
		// the live page by position.
		m fragment = (m) super.a(container, position);
		fragments.put(position, fragment);
		return fragment;
	}

	// Forgets the fragment before the page item is destroyed.
	@Override
	public void a(ViewGroup container, int position, Object object) {
		// Removed before the superclass detaches it, so the cache never returns a destroyed page.
		fragments.remove(position);
		super.a(container, position, object);
	}

	/**
	 * Returns null for a position that is not instantiated right now.
	 */
	public m getCachedFragment(int position) {
		return fragments.get(position);
	}
}
