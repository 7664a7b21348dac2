/*
 * Pager adapter that defers real fragments: every page other than the ViewPager's current item
 * gets a placeholder, and lazyGetItem is asked only for the current item. A scroll listener,
 * getItemId and getItemPosition work together so that, once scrolling stops on a page with no real
 * fragment, notifyDataSetChanged swaps the placeholder out. An int bitmask marks positions holding
 * a real fragment: getItem sets a bit and destroyItem clears it. New real fragments fade in
 * through a reflective handle on the superclass's pending transaction.
 */
package cn.selritor.note.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * LLFragmentPagerAdapter extends FragmentPager,
 * 1,实现了Fragment的懒加载;
 * 2,为Fragment的切换设置了淡入动画;
 */
public abstract class LLFragmentPagerAdapter extends FragmentPagerAdapter {

    private ViewPager viewPager;
    /**
     * Bit n set means position n holds a real fragment. Shift counts are taken modulo 32, so only
     * positions 0–31 get distinct bits.
     */
    private int hasLoaded = 0;//标记Fragment是否已经加载过了
    private static Field mCurTransactionField;




    public LLFragmentPagerAdapter(FragmentManager fm, ViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                //滚动停止后, 当前页面尚未加载时刷新, 以加载真实的Fragment
                if (state == ViewPager.SCROLL_STATE_IDLE && !hasLoaded(viewPager.getCurrentItem())) {
                    // Makes getItemPosition run for each page. The placeholder at the idle
                    // position answers POSITION_NONE and is rebuilt through getItem, this time as
                    // the real fragment.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public final Fragment getItem(int position) {

        //如果当前位置要被滚动到的位置不等, 返回一个占位的空白Fragment
        if (viewPager.getCurrentItem() != position) {
            return PlaceHolderFragment.getInstance();
        }
        setHasLoaded(position);

        //处理Fragment切换动画
        hookAndSetTransition();

        //加载真实的Fragment
        return lazyGetItem(position);
    }

    /*---------------------------------解决Fragment 切换动画----------------------------------*/
    private void hookAndSetTransition() {
        try {
            if (mCurTransactionField != null) {
                //强制改变Fragment屏幕切换动画
                ((FragmentTransaction) (mCurTransactionField.get(this)))
                        .setCustomAnimations(android.R.anim.fade_in, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 类静态变量存放FragmentPagerAdapter的成员变量mCurTransaction的Field
     */
    static{
        // Looked up once, when the class loads. If the field is absent, mCurTransactionField stays
        // null and hookAndSetTransition does nothing.
        try {
            //获得FragmentPagerAdapter对象的mCurTransaction对象
            mCurTransactionField = FragmentPagerAdapter.class
                    .getDeclaredField("mCurTransaction");
            //修改FragmentPagerAdapter对象的mCurTransaction对象访问权限为可直接访问
            mCurTransactionField.setAccessible(true);
        } catch (NoSuchFieldException e) {
        }
    }

    /*------------------------------解决界面刷新过程中的BUG-------------------------------*/
    /**
     * 非当前位置的占位Fragment使用单独的ID, 与真实Fragment区分开
     *
     * @return 负数或者最大值
     */
    @Override
    public long getItemId(int position) {
        // The current item keeps the normal id; the others add Long.MAX_VALUE, which overflows:
        // position 0 gives Long.MAX_VALUE, 1 gives Long.MIN_VALUE, 2 gives Long.MIN_VALUE + 1. The
        // placeholder and the real fragment at one position therefore never share an id.
        if (position == viewPager.getCurrentItem()) {
            return super.getItemId(position);
        }
        //占位Fragment的ID
        return position + Long.MAX_VALUE;
    }
    /**
     * 当前位置上是占位Fragment时返回POSITION_NONE(-2), 使其被重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        //此处当前位置是从0开始的
        int currentPosition = viewPager.getCurrentItem();
        //当前的object是占位Fragment, 需要重新构建

        if ((object instanceof PlaceHolderFragment) &&
                object.toString().contains(String.valueOf(Long.MAX_VALUE + currentPosition))) {
            // Reached when the placeholder's string form contains the id that getItemId gives a
            // placeholder at the current position; all other objects keep their place.
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;//-1 表示Fragment 位置/实例没有变化
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        super.destroyItem(container, position, object);
        // 将已经加载过的Fragment移除（也就是恢复成未加载的状态），否则，如果此后要展示此Fragment，就会展示成空白内容
        if (!(object instanceof PlaceHolderFragment)) {
            // Clearing the bit lets the idle check reload this position when it becomes current
            // again.
            setNotLoaded(position);
        }
    }


    public abstract Fragment lazyGetItem(int position);
    /*----------------------------- 存取Fragment 加载标志的方法 --------------------------------*/
    public boolean hasLoaded(int position) {
        //判断Fragment（页面）是否被加载
        return (this.hasLoaded & (1 << position)) != 0;
    }

    public void setHasLoaded(int position) {
        this.hasLoaded |= 1 << position;
    }
    public void setNotLoaded(int position) {
        this.hasLoaded &= ~(1 << position);
    }
}
