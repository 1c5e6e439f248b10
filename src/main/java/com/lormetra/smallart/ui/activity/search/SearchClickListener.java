/*
 * Callbacks for list taps on the search screen: onCheck for hot-keyword items and onClick for
 * history tag strings.
 */
package com.lormetra.smallart.ui.activity.search;

import com.lormetra.smallart.bean.KeyWordBean;

public interface SearchClickListener {
    void onCheck(int position, KeyWordBean bean);
    void onClick(int position, String tag);
}
