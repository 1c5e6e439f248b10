/*
 * Backs a grid for choosing images, holding image Uris and, while fewer than the limit are held,
 * one trailing add cell. getItemViewType and getItemCount use the same rule, so the add cell sits
 * at the index equal to the image count. Every cell is sized from setItemSize and scaled by
 * setScaleType. Image cells load their Uri as a rounded image and show a delete button, while the
 * add cell runs the add listener. getData and getDataString convert between strings and Uris.
 */
package com.lormetra.smallart.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.smallart.R;
import com.lormetra.smallart.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter<Uri> {

    /**
     * Static, so a value set through setMaxImageCount on any instance applies to every
     * ImageAdapter in the process.
     */
    public static int MAX_IMAGE_COUNT = 9;

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_IMAGE_ADD = 1;

    private View.OnClickListener mAddOnClickListener;
    private View.OnClickListener mPreviewClickListener;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Both start at 0 and are written into the image's layout params on every bind, so setItemSize
     * should be called before the grid is shown.
     */
    private int mItemWidth, mItemHeight;

    public void setMaxImageCount(int maxImageCount) {
        MAX_IMAGE_COUNT = maxImageCount;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_publish_circle_image;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View rootView, int viewType) {
        return new ImageAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        //设置ImageView的宽高
        ViewGroup.LayoutParams layoutParams = viewHolder.image.getLayoutParams();
        layoutParams.height = mItemHeight;
        layoutParams.width = mItemWidth;
        viewHolder.image.setScaleType(mScaleType);
        viewHolder.image.setLayoutParams(layoutParams);

        if (TYPE_IMAGE_ADD == viewType) {
            viewHolder.image.setImageResource(R.mipmap.icon_add_camera);
            viewHolder.image.setOnClickListener(mAddOnClickListener);
            // INVISIBLE keeps the delete view's space in the layout, so the add cell has the same
            // size as image cells.
            viewHolder.delete.setVisibility(View.INVISIBLE);
        } else {
            // Clears any picture left on a reused view before the rounded image is loaded from the
            // Uri's string form.
            viewHolder.image.setImageResource(0);
            viewHolder.image.setOnClickListener(mPreviewClickListener);
            viewHolder.delete.setVisibility(View.VISIBLE);
            viewHolder.delete.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    remove(position);
                    notifyDataSetChanged();
                }
            });
            GlideImageLoader.loadRoundImage(holder.itemView.getContext(), viewHolder.image, getItem(position).toString());
        }
    }

    @Override
    public int getItemViewType(int position) {
        int imageCount = super.getItemCount();
        // Example with a limit of 9: with 4 images getItemCount is 5 and position 4 is the add
        // cell; with 9 images the count is 9 and every position is an image.
        if (imageCount < MAX_IMAGE_COUNT) {
            if (position == imageCount) {
                return TYPE_IMAGE_ADD;
            }
        }
        return TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        int imageCount = super.getItemCount();
        if (imageCount < MAX_IMAGE_COUNT) {
            return imageCount + 1;
        } else {
            return MAX_IMAGE_COUNT;
        }
    }

    /**
     * Number of real images, without the add cell that getItemCount may include.
     */
    public int getImageCount(){
        return super.getItemCount();
    }

    public void setAddOnClickListener(View.OnClickListener addOnClickListener) {
        this.mAddOnClickListener = addOnClickListener;
    }

    public void setPreviewClickListener(View.OnClickListener previewClickListener) {
        mPreviewClickListener = previewClickListener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setItemSize(int width, int height) {
        this.mItemWidth = width;
        this.mItemHeight = height;
    }

    /**
     * Parses each string with Uri.parse into a new list; the adapter's own data is left untouched.
     */
    public List<Uri> getData(List<String> images) {
        List<Uri> imageUri = new ArrayList<>();
        for (String str : images) {
            imageUri.add(Uri.parse(str));
        }
        return imageUri;
    }

    /**
     * Inverse of getData over the adapter's current data set, using each Uri's toString.
     */
    public List<String> getDataString(){
        List<String> images = new ArrayList<>();
        for (Uri uri : getDataSet()){
            images.add(uri.toString());
        }
        return images;
    }


    /**
     * Both fields are filled by ButterKnife.bind through ImageAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_delete)
        ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
