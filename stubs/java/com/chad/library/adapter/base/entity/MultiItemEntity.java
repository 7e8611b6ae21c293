// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: only the member this app calls.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which of its registered layouts to use. */
public interface MultiItemEntity {
    int getItemType();
}
