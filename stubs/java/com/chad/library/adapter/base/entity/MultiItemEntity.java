// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not served by any registry),
// written from the tree's implementations (Podcast, SearchAutoBean): an item that names its view
// type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
