/*
 * Pages a picture viewer: each page is inflated anew in instantiateItem, added to the container
 * and returned as its own key, so isViewFromObject can match by identity and destroyItem removes
 * the same view; a bean's drawable is preferred over its path.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ItemLookPictureBinding;
import cn.selritor.note.util.ImageLoader;

import java.util.List;

/**
 * One page per picture: the drawable when the bean holds one, else the path; a tap closes the
 * viewer.
 */
public class LookPictureAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<LookPictureBean> mList;

    public LookPictureAdapter(Context context, List<LookPictureBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page's root view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Not attached on inflate; it is added to the container explicitly below.
        ItemLookPictureBinding binding = ItemLookPictureBinding.inflate(LayoutInflater.from(mContext), container, false);
        LookPictureBean bean = mList.get(position);
        if (bean.getDrawable() != null) {
            binding.iv.setImageDrawable(bean.getDrawable());
        } else {
            ImageLoader.loadImage(mContext, bean.getPath(), binding.iv);
        }
        // The context must be a LookPictureMessageActivity, otherwise the cast throws on tap.
        binding.iv.setOnClickListener(v -> ((LookPictureMessageActivity) mContext).clickFinish());
        // The pager expects the page added to the container before it is returned.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
