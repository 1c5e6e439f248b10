/*
 * Declares the two-way link between the upload screen and its presenter. The presenter's video
 * calls run as upload, then getStart, then uploadURL once per block, and updateFile is separate
 * for images. The view receives results through showUpdateResult and showImage.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.UpdateResultBean;

import java.io.File;

public interface UpdateContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseContract.BaseView {
        //显示上传结果
        void showUpdateResult(UpdateResultBean bean);

        /**
         * 显示图片
         *
         * @param imageUrl
         */
        void showImage(String imageUrl);
    }

    //Presenter
    interface Presenter extends BaseContract.BasePresenter<View> {
        void upload(String filePath, long size);

        void getStart(long size, String uploadURL, String token, String filePath);

        void updateFile(File file);

        void uploadURL(long offset, long size, String url, String token, String filePath);
    }
}
