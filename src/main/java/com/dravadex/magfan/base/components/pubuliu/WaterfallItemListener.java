/*
 * Callback the waterfall calls with the data object of the tapped item.
 */
package com.dravadex.magfan.base.components.pubuliu;

import com.dravadex.magfan.vo.PuBuVO;

/**
 * Told when a waterfall item is tapped.
 */
public interface WaterfallItemListener {
	void onItemClick(PuBuVO vo);
}
