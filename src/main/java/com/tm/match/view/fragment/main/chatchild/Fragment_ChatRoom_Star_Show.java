/*
 * Hosts five ranking pages behind a sliding tab strip over a custom pager. initAllMembersView
 * fills names with five titles and then calls initTab. initTab builds one child fragment per
 * title, in the same order, and hands the titles and fragments to the tab layout, which pairs them
 * by position. The binder sets chatRoomStartTl and chatroomVp before initTab uses them.
 */
package com.tm.match.view.fragment.main.chatchild;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.match.R;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.view.fragment.main.startshowchild.Fragment_CP;
import com.tm.match.view.fragment.main.startshowchild.Fragment_Guard;
import com.tm.match.view.fragment.main.startshowchild.Fragment_LuckList;
import com.tm.match.view.fragment.main.startshowchild.Fragment_Nobility;
import com.tm.match.view.fragment.main.startshowchild.Fragment_True_Love;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ChatRoom_Star_Show extends BaseFragment {
    Activity activity;
    @BindView(R.id.chat_room_start_tl)
    SlidingTabLayout chatRoomStartTl;
    @BindView(R.id.chat_room_vp)
    CustomViewPager chatroomVp;

    /**
     * The order of this list is the tab order. initTab reads indexes 0 to 4, so it needs at least
     * five entries.
     */
    private List<String> names = new ArrayList<String>();
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.activity= (Activity) context ;
    }
    /**
     * The value is stored under the "from" key of the arguments Bundle, which the framework
     * restores when it recreates the fragment.
     */
    public static Fragment_ChatRoom_Star_Show newInstance(String from) {
        Fragment_ChatRoom_Star_Show fragment = new Fragment_ChatRoom_Star_Show();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_chattoom_star_show;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Each title at index i here is passed to the fragment that initTab adds at the same
        // index, so title and page stay matched.
        names.add("真爱");
        names.add("守护");
        names.add("CP");
        names.add("爵位");
        names.add("手气榜");
        initTab();
    }
    private void initTab() {
        // A copy of names is made, and getArr then turns that copy into the String array form that
        // setViewPager takes.
        List<String> mTitles = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            mTitles.add(names.get(i));
        }
        String[] mTabTitles = getArr(mTitles);
        Fragment_True_Love fragment_True_Love = Fragment_True_Love.newInstance(names.get(0));
        Fragment_Guard fragment_Guard = Fragment_Guard.newInstance(names.get(1));
        Fragment_CP fragment_CP = Fragment_CP.newInstance(names.get(2));
        Fragment_Nobility fragment_Nobility = Fragment_Nobility.newInstance(names.get(3));
        Fragment_LuckList fragment_LuckList = Fragment_LuckList.newInstance(names.get(4));
        // The order of the adds must match the order in names; for example, index 2 is both the
        // "CP" title and Fragment_CP.
        mFragments.add(fragment_True_Love);
        mFragments.add(fragment_Guard);
        mFragments.add(fragment_CP);
        mFragments.add(fragment_Nobility);
        mFragments.add(fragment_LuckList);
        // Titles and fragments are matched by array index, five of each.
        chatRoomStartTl.setViewPager(chatroomVp, mTabTitles, getActivity(), mFragments);
    }
    /**
     * The result has the same length and order as list. An empty list gives an empty array, and a
     * null list throws NullPointerException on size().
     */
    public static String[] getArr(List<String> list) {
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
