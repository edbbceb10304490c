/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * keeps its items, their marker and their listener.
 */
package org.osmdroid.views.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

public class ItemizedIconOverlay<Item extends OverlayItem> extends Overlay {

	private final Drawable mDefaultMarker;
	private final List<Item> mItemList;
	private final OnItemGestureListener<Item> mOnItemGestureListener;

	public ItemizedIconOverlay(final Context pContext, final Drawable pDefaultMarker, final List<Item> pList,
			final OnItemGestureListener<Item> pOnItemGestureListener) {
		super(pContext);
		mDefaultMarker = pDefaultMarker;
		mItemList = pList;
		// Kept but never called here, unlike osmdroid, where tapping an item calls
		// onItemSingleTapUp.
		mOnItemGestureListener = pOnItemGestureListener;
	}

	public Drawable getDefaultMarker() {
		return mDefaultMarker;
	}

	public int size() {
		return mItemList.size();
	}

	public Item getItem(final int position) {
		return mItemList.get(position);
	}

	public interface OnItemGestureListener<T> {
		boolean onItemSingleTapUp(final int index, final T item);

		boolean onItemLongPress(final int index, final T item);
	}
}
