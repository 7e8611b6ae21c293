/*
 * Pager adapter that builds each page by creating a new instance of the fragment given by that
 * position's FragmentInfo, with one argument passed in a Bundle. setPrimaryItem records the page
 * currently shown, and callers read it through getFragment.
 */
package com.rallemex.culturalcentre.view.viewpager;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<FragmentInfo> mFragmentInfo ;
    private Object fragment ;
    /**
     * POSITION and KEY hold the same string, so the position and the info or bean share one
     * argument key; a fragment tells them apart only by the value's type.
     */
    public static String POSITION = "key" ;
    public static String KEY = "key" ;
    public Object getFragment() {
        return  fragment;
    }

    public void setFragment(Object fragment) {
        this.fragment = fragment;
    }

    public ViewPagerAdapter(FragmentManager fm, List<FragmentInfo> list) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0.
        mFragmentInfo = list == null ? new ArrayList<FragmentInfo>() : list;
    }

    @Override
    public Fragment getItem(int position) {

        try {
            // If instantiation throws InstantiationException or IllegalAccessException, the trace
            // is printed and null is returned.
            Fragment fragment = (Fragment) mFragmentInfo.get(position).getFragment().newInstance() ;
            String info = mFragmentInfo.get(position).getInfo();
            Object bean = mFragmentInfo.get(position).getBean();
            Bundle bundle = new Bundle() ;

            // Only one argument is stored, in this order: the info string, else a Serializable
            // bean, else a Parcelable bean, else the position. For example, a null info with a
            // Serializable bean stores the bean.
            if(info != null){
                    bundle.putString(KEY,info);
            }else if(bean instanceof Serializable){
                bundle.putSerializable(KEY, (Serializable) bean);
            }else if(bean instanceof Parcelable){
                bundle.putParcelable(KEY, (Parcelable) bean);
            }else{
                bundle.putInt(POSITION,position);
            }
            fragment.setArguments(bundle);
            return fragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int getCount() {
        return mFragmentInfo == null ? 0 : mFragmentInfo.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentInfo.get(position).getTitle();
    }

    // 记录当前显示的fragment
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        this.fragment = object ;
        super.setPrimaryItem(container, position, object);
    }
}
