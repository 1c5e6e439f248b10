/*
 * Shows second-level replies under a comment as the author's nickname with a colon appended,
 * followed by the reply text. Tapping the name opens that user's space page. The second argument
 * is true only when the role equals "USER".
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ChildComment;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;

public class CommentItemAdapter extends BaseQuickAdapter<ChildComment, BaseExtendViewHolder> {

    public CommentItemAdapter() {
        super(R.layout.item_text2);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        ChildComment item = getItem(position);
                        SpaceActivity2.start(item.getUser_id(), item.getUser_role().equals("USER"));
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ChildComment item) {
        helper.addOnClickListener(R.id.tv_name);
        // For example, the nickname "Ann" is shown as "Ann:".
        helper.setText(R.id.tv_name, item.getUser_nickname().concat(":"));
        helper.setText(R.id.tv_comment_content, item.getComment_content());
    }
}
