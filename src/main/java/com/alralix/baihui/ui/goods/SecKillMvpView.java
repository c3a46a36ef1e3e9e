/*
 * View contract through which a loaded Seckill response is delivered to the screen.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.Seckill;
import com.alralix.baihui.ui.base.MvpView;

public interface SecKillMvpView extends MvpView {
    void getSeckillList(Seckill bean);
}
