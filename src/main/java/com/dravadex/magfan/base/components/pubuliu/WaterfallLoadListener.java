package com.dravadex.magfan.base.components.pubuliu;

/**
 * Told when the waterfall is scrolled to its end.
 */
public interface WaterfallLoadListener {
	void onLoadMore();
}
